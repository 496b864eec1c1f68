/*
 * Gives typed access to the views of the activity_explore_details layout: an ImageView, a bold
 * text view, a divider View, a FrameLayout and a RecyclerView inside a LinearLayout, and a text
 * view inside another LinearLayout. Callers get an instance only through the static inflate or
 * bind methods, which hand off to AndroidX Data Binding to inflate or wrap the layout and return
 * this type. After construction the nine view fields are final and are read directly, so each
 * reference stays tied to the one view tree the binding was made from.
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
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Abstract so that the view fields live here while a subclass supplies the view lookup and the
 * rebinding logic; callers only need this type.
 */
public abstract class ActivityExploreDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final FrameLayout inflateLayout;

    @NonNull
    public final LinearLayout recyclerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relMainHeader;

    @NonNull
    public final CTextView startFreeTrial;

    @NonNull
    public final LinearLayout startFreeTrialLayout;

    @NonNull
    public final CTextViewBold title;

    /**
     * Receives views that were already found in the tree and stores each one once. The arguments
     * come in field-name order, from divider to title, so a subclass must pass its views in
     * exactly that order or the casts it makes will fail.
     */
    protected ActivityExploreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, ImageView imgBack, FrameLayout inflateLayout, LinearLayout recyclerLayout,
        RecyclerView recyclerView, RelativeLayout relMainHeader, CTextView startFreeTrial,
        LinearLayout startFreeTrialLayout, CTextViewBold title) {
        // Must run before the assignments because Java requires it; it records the binding
        // component, the root view and the count of observable fields used by ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imgBack = imgBack;
        this.inflateLayout = inflateLayout;
        this.recyclerLayout = recyclerLayout;
        this.recyclerView = recyclerView;
        this.relMainHeader = relMainHeader;
        this.startFreeTrial = startFreeTrial;
        this.startFreeTrialLayout = startFreeTrialLayout;
        this.title = title;
    }

    /**
     * Parent-aware form: with attachToRoot false the parent only supplies layout params, while
     * with true the new view is also added to it.
     */
    @NonNull
    public static ActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which stays null unless it was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_explore_details, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_explore_details and returns the binding for
        // it, typed through the generic argument.
        return ViewDataBinding.<ActivityExploreDetailsBinding>inflateInternal(inflater, R.layout.activity_explore_details, root, attachToRoot, component);
    }

    /**
     * Parentless form: the view has no parent and is not attached, so the caller must place
     * binding.getRoot() itself, for example with setContentView.
     */
    @NonNull
    public static ActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_explore_details, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the parent-aware call with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityExploreDetailsBinding>inflateInternal(inflater, R.layout.activity_explore_details, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityExploreDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityExploreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view; the result is
        // then cast down to this type.
        return (ActivityExploreDetailsBinding)bind(component, view, R.layout.activity_explore_details);
    }
}
