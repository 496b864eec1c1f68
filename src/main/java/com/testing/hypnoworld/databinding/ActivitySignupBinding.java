/*
 * Gives typed access to the views of the activity_signup layout: four CEditText inputs, an
 * ImageView and a CTextViewBold, each kept in a final field that the constructor sets once. A
 * caller gets an instance either by inflating the layout with one of the inflate overloads or by
 * wrapping an already inflated root with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. Those hand
 * R.layout.activity_signup to ViewDataBinding, which returns the binding for that layout.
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
import com.testing.hypnoworld.utils.customView.CEditText;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_signup.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
    @NonNull
    public final CEditText edtEmail;

    @NonNull
    public final CEditText edtFirstName;

    @NonNull
    public final CEditText edtLastName;

    @NonNull
    public final CEditText edtPassword;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final CTextViewBold signUp;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. A subclass must therefore match each view to its parameter by name.
     */
    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount, CEditText edtEmail, CEditText edtFirstName, CEditText edtLastName, CEditText edtPassword, ImageView imgBack, CTextViewBold signUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPassword = edtPassword;
        this.imgBack = imgBack;
        this.signUp = signUp;
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the result is detached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
    }

    public static ActivitySignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_signup layout, since the layout id
        // passed here decides which binding type comes back.
        return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
    }
}
