/*
 * Gives typed access to the views of the activity_free_trial layout: an ImageView, a FrameLayout,
 * a RecyclerView, a RelativeLayout, and a CTextView inside its own LinearLayout. Instances come
 * from the static inflate and bind methods, which go through AndroidX Data Binding to inflate or
 * wrap the layout and return this type. A subclass fills the six final fields once in its
 * constructor, and after that callers read them directly for as long as the view tree exists. The
 * deprecated overloads take the binding component as a plain Object, and the others pass the
 * library default to them.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;

/**
 * Abstract so that callers only see the view fields, while the view lookup and the rebinding live
 * in a subclass.
 */
public abstract class ActivityFreeTrialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final FrameLayout inflateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relMainHeader;

    @NonNull
    public final CTextView startFreeTrial;

    @NonNull
    public final LinearLayout startFreeTrialLayout;

    /**
     * Parameters are ordered by field name, from imgBack to startFreeTrialLayout, and a subclass
     * must pass its views in that order. The int is the number of observable fields.
     */
    protected ActivityFreeTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgBack, FrameLayout inflateLayout, RecyclerView recyclerView,
        RelativeLayout relMainHeader, CTextView startFreeTrial, LinearLayout startFreeTrialLayout) {
        // Must precede the assignments; it records the component and root that ViewDataBinding
        // uses when rebinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.inflateLayout = inflateLayout;
        this.recyclerView = recyclerView;
        this.relMainHeader = relMainHeader;
        this.startFreeTrial = startFreeTrial;
        this.startFreeTrialLayout = startFreeTrialLayout;
    }

    /**
     * With a parent, its layout params apply; the view joins the parent only when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_trial, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_free_trial and returns its binding, typed
        // through the generic argument.
        return ViewDataBinding.<ActivityFreeTrialBinding>inflateInternal(inflater, R.layout.activity_free_trial, root, attachToRoot, component);
    }

    /**
     * The view is made without a parent, so binding.getRoot() must be attached by the caller.
     */
    @NonNull
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the Object overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_trial, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the parent-aware call with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityFreeTrialBinding>inflateInternal(inflater, R.layout.activity_free_trial, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout; no new view is made.
     */
    public static ActivityFreeTrialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityFreeTrialBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library choose the binding class, and the cast narrows the result
        // to this type.
        return (ActivityFreeTrialBinding)bind(component, view, R.layout.activity_free_trial);
    }
}
