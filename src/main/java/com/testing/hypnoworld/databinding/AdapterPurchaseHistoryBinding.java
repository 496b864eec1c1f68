/*
 * Gives typed access to the six views of the adapter_purchase_history layout, five CTextView
 * fields and one CTextViewBold title, plus static ways to obtain a binding. The non-deprecated
 * inflate and bind calls supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those call inflateInternal or the base bind with
 * R.layout.adapter_purchase_history and cast the result. The concrete subclass finds the views and
 * passes them to the constructor, which stores them in final fields.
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
 * Holds one final reference for each view with an id in adapter_purchase_history.
 */
public abstract class AdapterPurchaseHistoryBinding extends ViewDataBinding {
    @NonNull
    public final CTextView amount;

    @NonNull
    public final CTextView date;

    @NonNull
    public final CTextView orderId;

    @NonNull
    public final CTextView paymentId;

    @NonNull
    public final CTextView paymentType;

    @NonNull
    public final CTextViewBold title;

    /**
     * The subclass passes views in this order: amount, date, orderId, paymentId, paymentType,
     * title. This order differs from their slot order in the mapped array.
     */
    protected AdapterPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextView amount, CTextView date, CTextView orderId, CTextView paymentId, CTextView paymentType, CTextViewBold title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.date = date;
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.paymentType = paymentType;
        this.title = title;
    }

    @NonNull
    public static AdapterPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Defaults the component, then uses the overload that inflates
        // R.layout.adapter_purchase_history.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterPurchaseHistoryBinding>inflateInternal(inflater, R.layout.adapter_purchase_history, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the inflated root gets no layout params from a parent
        // and is returned detached.
        return ViewDataBinding.<AdapterPurchaseHistoryBinding>inflateInternal(inflater, R.layout.adapter_purchase_history, null, false, component);
    }

    public static AdapterPurchaseHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterPurchaseHistoryBinding)bind(component, view, R.layout.adapter_purchase_history);
    }
}
