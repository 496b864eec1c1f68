/*
 * Declares the public view fields of intro_screen8 (a title, a description and an image) and the
 * static factories that produce a binding for it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those inflate R.layout.intro_screen8
 * through inflateInternal or, for bind, wrap a view already inflated from that layout.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in intro_screen8.
 */
public abstract class IntroScreen8Binding extends ViewDataBinding {
    @NonNull
    public final CTextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CTextViewBold title;

    /**
     * Each view arrives already cast by the subclass, and the fields are final, so they cannot be
     * replaced after construction.
     */
    protected IntroScreen8Binding(Object _bindingComponent, View _root, int _localFieldCount, CTextView description, ImageView image, CTextViewBold title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static IntroScreen8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IntroScreen8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true; a caller that adds the
        // view itself, such as a pager adapter, passes false.
        return ViewDataBinding.<IntroScreen8Binding>inflateInternal(inflater, R.layout.intro_screen8, root, attachToRoot, component);
    }

    @NonNull
    public static IntroScreen8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IntroScreen8Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IntroScreen8Binding>inflateInternal(inflater, R.layout.intro_screen8, null, false, component);
    }

    public static IntroScreen8Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IntroScreen8Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of intro_screen8, since the library picks the binding by this
        // layout id and the result is cast.
        return (IntroScreen8Binding)bind(component, view, R.layout.intro_screen8);
    }
}
