/*
 * Exposes the dialog_plan_purchase layout's view with id ok as a typed field, and offers static
 * factories that either inflate the layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), which is whatever
 * default component the app registered, possibly null.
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

/**
 * Holds one final reference for each view with an id in dialog_plan_purchase.
 */
public abstract class DialogPlanPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final CTextView ok;

    /**
     * Subclasses pass the ok view after finding it in the inflated tree, and the final field keeps
     * that reference for the binding's lifetime.
     */
    protected DialogPlanPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextView ok) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ok = ok;
    }

    @NonNull
    public static DialogPlanPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPlanPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPlanPurchaseBinding>inflateInternal(inflater, R.layout.dialog_plan_purchase, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPlanPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPlanPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and with attachToRoot false, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<DialogPlanPurchaseBinding>inflateInternal(inflater, R.layout.dialog_plan_purchase, null, false, component);
    }

    public static DialogPlanPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPlanPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing view tree instead of inflating one, so the view passed must come from
        // dialog_plan_purchase for the ok field to be found.
        return (DialogPlanPurchaseBinding)bind(component, view, R.layout.dialog_plan_purchase);
    }
}
