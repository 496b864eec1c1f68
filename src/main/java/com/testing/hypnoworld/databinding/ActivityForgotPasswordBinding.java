/*
 * Gives typed access to the views of the activity_forgot_password layout: a CEditText, an
 * ImageView, a bold text view, a LinearLayout and a RelativeLayout. The static inflate and bind
 * methods are the only ways to obtain an instance, and each forwards to AndroidX Data Binding,
 * which inflates or wraps the layout and returns this type. A subclass sets the five final fields
 * once in its constructor, and callers read them directly afterwards.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CEditText;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Abstract so that the public surface is only the view fields and the factory methods, while a
 * subclass handles view lookup and rebinding.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final CEditText edtEmail;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout relMainHeader;

    @NonNull
    public final LinearLayout resetPassword;

    @NonNull
    public final CTextViewBold txtmultigame;

    /**
     * Takes the views in field-name order, from edtEmail to txtmultigame; a subclass passing them
     * in another order would fail on the casts it makes before this call.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CEditText edtEmail, ImageView imgBack, RelativeLayout relMainHeader,
        LinearLayout resetPassword, CTextViewBold txtmultigame) {
        // Runs first, as Java requires, and keeps the component, the root and the observable field
        // count for ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtEmail = edtEmail;
        this.imgBack = imgBack;
        this.relMainHeader = relMainHeader;
        this.resetPassword = resetPassword;
        this.txtmultigame = txtmultigame;
    }

    /**
     * With a parent, the view gets that parent's layout params, and it is added to the parent only
     * if attachToRoot is true.
     */
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null until DataBindingUtil.setDefaultComponent
        // sets it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_forgot_password and returns the binding for it through
        // inflateInternal.
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }

    /**
     * Creates a view with no parent; the caller must attach binding.getRoot(), for example by
     * passing it to setContentView.
     */
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the Object overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the parent-aware call with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout rather than inflating a new one.
     */
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityForgotPasswordBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding class for the view; the cast narrows the result to this
        // type.
        return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
    }
}
