/*
 * Adds nothing to AppCompatTextView. Its three constructors pass straight through, so the view
 * inflates from XML with or without a default style attribute.
 */
package com.testing.hypnoworld.utils.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view. It draws with the default typeface.
 */
public class CTextView extends AppCompatTextView {

    public CTextView(Context context) {
        super(context);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
