/*
 * Gives typed access to the views of activity_verify_mobile_otp: a CEditText, an ImageView, a
 * CTextView and two CTextViewBold views, each kept in a final field that the constructor sets
 * once. An instance comes either from inflating the layout with an inflate overload or from
 * wrapping an existing root with bind. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the ones that take one. Those pass
 * R.layout.activity_verify_mobile_otp to ViewDataBinding, which returns the binding for that
 * layout.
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
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_verify_mobile_otp.
 */
public abstract class ActivityVerifyMobileOtpBinding extends ViewDataBinding {
    @NonNull
    public final CEditText edtOtp;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final CTextView resendOtp;

    @NonNull
    public final CTextViewBold submit;

    @NonNull
    public final CTextViewBold txtPhoneNumber;

    /**
     * Parameters are in alphabetical order of field name, not layout order. For example,
     * txtPhoneNumber comes last although the subclass maps it to slot 2.
     */
    protected ActivityVerifyMobileOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, CEditText edtOtp, ImageView imgBack, CTextView resendOtp, CTextViewBold submit, CTextViewBold txtPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtOtp = edtOtp;
        this.imgBack = imgBack;
        this.resendOtp = resendOtp;
        this.submit = submit;
        this.txtPhoneNumber = txtPhoneNumber;
    }

    @NonNull
    public static ActivityVerifyMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the layout is added to root. When false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerifyMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVerifyMobileOtpBinding>inflateInternal(inflater, R.layout.activity_verify_mobile_otp, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVerifyMobileOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerifyMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<ActivityVerifyMobileOtpBinding>inflateInternal(inflater, R.layout.activity_verify_mobile_otp, null, false, component);
    }

    public static ActivityVerifyMobileOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerifyMobileOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_verify_mobile_otp layout, since
        // the layout id here decides the binding type.
        return (ActivityVerifyMobileOtpBinding)bind(component, view, R.layout.activity_verify_mobile_otp);
    }
}
