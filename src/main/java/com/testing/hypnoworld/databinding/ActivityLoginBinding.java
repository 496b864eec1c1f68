/*
 * Exposes the seven views with ids in the login layout as public final fields: two CEditText
 * inputs, a LinearLayout, two RelativeLayouts and two CTextViewBold views. Static factories create
 * the binding. Callers either inflate R.layout.activity_login through one of four inflate
 * overloads, or wrap an already inflated view with bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that take one. A
 * subclass fills the fields through the protected constructor, and the fields do not change after
 * that.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds one final reference for each view with an id in activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final CEditText edtName;

    @NonNull
    public final CEditText edtPassword;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final RelativeLayout rrFb;

    @NonNull
    public final RelativeLayout rrGoogle;

    @NonNull
    public final CTextViewBold txtForgotPassword;

    @NonNull
    public final CTextViewBold txtSignUp;

    /**
     * Each field is assigned exactly once here. The names come in alphabetical order, so llLogin
     * sits between edtPassword and rrFb even though the implementation gives it slot 4, after
     * txtForgotPassword at slot 3.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CEditText edtName, CEditText edtPassword, LinearLayout llLogin, RelativeLayout rrFb, RelativeLayout rrGoogle, CTextViewBold txtForgotPassword, CTextViewBold txtSignUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.llLogin = llLogin;
        this.rrFb = rrFb;
        this.rrGoogle = rrGoogle;
        this.txtForgotPassword = txtForgotPassword;
        this.txtSignUp = txtSignUp;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Looks up the binding for an already inflated view, using the default component and the
     * activity_login layout id.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
