/*
 * Abstract binding for the activity_landingscreen layout that exposes its single image view with
 * an id, imgG, as a public final field. The static factories without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads. Those hand
 * R.layout.activity_landingscreen to ViewDataBinding for inflation or for binding an existing
 * view.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;

/**
 * Holds one final reference for each view with an id in activity_landingscreen.
 */
public abstract class ActivityLandingscreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgG;

    /**
     * A subclass passes in the located image view and the local field count for ViewDataBinding.
     */
    protected ActivityLandingscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgG) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgG = imgG;
    }

    @NonNull
    public static ActivityLandingscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component; root may be null, and attachToRoot decides whether
        // the new view is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandingscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and returns the binding typed through the type argument.
        return ViewDataBinding.<ActivityLandingscreenBinding>inflateInternal(inflater, R.layout.activity_landingscreen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLandingscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandingscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, leaving placement of getRoot() to the caller.
        return ViewDataBinding.<ActivityLandingscreenBinding>inflateInternal(inflater, R.layout.activity_landingscreen, null, false, component);
    }

    public static ActivityLandingscreenBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_landingscreen, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLandingscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build, and the result is cast to
        // this type.
        return (ActivityLandingscreenBinding)bind(component, view, R.layout.activity_landingscreen);
    }
}
