/*
 * Each constructor sets Typeface.DEFAULT_BOLD after its super call. That replaces any typeface
 * applied from XML attributes or styles during construction, while a later setTypeface call still
 * overrides it.
 */
package com.testing.hypnoworld.utils.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's bold text view, used for titles.
 */
public class CTextViewBold extends AppCompatTextView {

    public CTextViewBold(Context context) {
        super(context);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public CTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public CTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
