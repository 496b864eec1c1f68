/*
 * Adds nothing to AppCompatEditText. Its three constructors pass straight through, so the view
 * inflates from XML with or without a default style attribute.
 */
package com.testing.hypnoworld.utils.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's edit text. It draws with the default typeface.
 */
public class CEditText extends AppCompatEditText {

    public CEditText(Context context) {
        super(context);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
