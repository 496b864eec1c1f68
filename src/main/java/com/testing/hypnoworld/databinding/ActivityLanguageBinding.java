/*
 * Gives typed, non-null access to the four views with ids in the language layout, and provides the
 * static entry points that create or attach a binding for it. Each inflate overload that takes no
 * component fills in DataBindingUtil's default one and forwards to its deprecated twin. That twin
 * passes R.layout.activity_language to inflateInternal. bind works the same way for an already
 * inflated view. A concrete subclass supplies the views through the protected constructor.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_language.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
    @NonNull
    public final CTextViewBold continueBtn;

    @NonNull
    public final RadioButton english;

    @NonNull
    public final RadioButton hindi;

    @NonNull
    public final ImageView langimgBack;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views'
     * slots, so a subclass must match them by name. _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextViewBold continueBtn, RadioButton english, RadioButton hindi, ImageView langimgBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueBtn = continueBtn;
        this.english = english;
        this.hindi = hindi;
        this.langimgBack = langimgBack;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must place the
        // returned binding's root view in a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
    }

    public static ActivityLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
    }
}
