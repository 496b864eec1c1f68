/*
 * Declares typed access to the adapter_membership_plan views, plus the factory methods that create
 * or attach a binding for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.adapter_membership_plan. Both bind overloads go through the base bind with the same
 * layout id, so callers get an instance whose amount and title fields already point at the views.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in adapter_membership_plan.
 */
public abstract class AdapterMembershipPlanBinding extends ViewDataBinding {
    @NonNull
    public final CTextView amount;

    @NonNull
    public final CTextViewBold title;

    /**
     * Stores the view references found by the subclass; they cannot change after construction
     * because the fields are final.
     */
    protected AdapterMembershipPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextView amount, CTextViewBold title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.title = title;
    }

    @NonNull
    public static AdapterMembershipPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMembershipPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterMembershipPlanBinding>inflateInternal(inflater, R.layout.adapter_membership_plan, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterMembershipPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMembershipPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<AdapterMembershipPlanBinding>inflateInternal(inflater, R.layout.adapter_membership_plan, null, false, component);
    }

    public static AdapterMembershipPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterMembershipPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterMembershipPlanBinding)bind(component, view, R.layout.adapter_membership_plan);
    }
}
