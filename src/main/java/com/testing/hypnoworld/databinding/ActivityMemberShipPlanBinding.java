/*
 * Exposes the membership plan layout's ImageView, FrameLayout and RecyclerView as non-null public
 * final fields. Factories inflate R.layout.activity_member_ship_plan or bind an existing view. The
 * overloads without a component take DataBindingUtil's default and delegate to the deprecated
 * overloads that accept one, so each path reaches inflateInternal or ViewDataBinding.bind with the
 * same layout id.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;

/**
 * Holds one final reference for each view with an id in activity_member_ship_plan.
 */
public abstract class ActivityMemberShipPlanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final FrameLayout inflateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three views arrive in alphabetical field order and are stored once. The subclass decides
     * which mapped slot feeds which parameter.
     */
    protected ActivityMemberShipPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, FrameLayout inflateLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.inflateLayout = inflateLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityMemberShipPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component. root may be null, and in that case attachToRoot has
        // nothing to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemberShipPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMemberShipPlanBinding>inflateInternal(inflater, R.layout.activity_member_ship_plan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMemberShipPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemberShipPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMemberShipPlanBinding>inflateInternal(inflater, R.layout.activity_member_ship_plan, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_member_ship_plan, using the default component.
     */
    public static ActivityMemberShipPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberShipPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMemberShipPlanBinding)bind(component, view, R.layout.activity_member_ship_plan);
    }
}
