/*
 * Declares the public view handles for activity_payment and the static entry points that produce
 * them. The inflate overloads build the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it, so every
 * path ends in one of those two library calls. The three fields are set once, in the protected
 * constructor, which only a subclass can call.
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

/**
 * Holds one final reference for each view with an id in activity_payment.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout paytm;

    @NonNull
    public final LinearLayout razor;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the payment
     * implementation passes 0.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, LinearLayout paytm, LinearLayout razor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.paytm = paytm;
        this.razor = razor;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, so callers without a custom DataBindingComponent need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: with attachToRoot true the inflated view is added to root;
        // with false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and the root's layout parameters are
        // not resolved against any container.
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
    }

    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a plain ViewDataBinding, hence the cast; the layout id tells it
        // which binding to build for the view.
        return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
    }
}
