/*
 * Abstract binding for the activity_intro layout that holds a ViewPager plus skip and next text
 * views as public final fields set in the constructor. The static inflate and bind factories
 * without a component take DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those give R.layout.activity_intro to ViewDataBinding, and ActivityIntroBindingImpl
 * finds the views and passes them up.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_intro.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
    @NonNull
    public final CTextViewBold next;

    @NonNull
    public final CTextView skip;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive from the subclass in this parameter order, and the field count it passes is 0.
     */
    protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextViewBold next, CTextView skip, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.next = next;
        this.skip = skip;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component; attachToRoot true adds the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and returns the matching binding, typed by the type argument.
        return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and a false attach flag leave the view without a parent for the caller to
        // place.
        return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
    }

    public static ActivityIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class for the existing view, and the result is cast to
        // this type.
        return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
    }
}
