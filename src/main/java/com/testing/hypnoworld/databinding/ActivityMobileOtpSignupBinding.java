/*
 * Holds typed references to the six views with ids in the mobile OTP signup layout, a
 * CountryCodePicker among them alongside the app's CEditText and CTextViewBold views. It also
 * supplies the factories that create or attach the binding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those inflate
 * R.layout.activity_mobile_otp_signup through inflateInternal or bind an existing view. The
 * subclass fills each field through the protected constructor.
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
import com.hbb20.CountryCodePicker;
import com.testing.hypnoworld.utils.customView.CEditText;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_mobile_otp_signup.
 */
public abstract class ActivityMobileOtpSignupBinding extends ViewDataBinding {
    @NonNull
    public final CEditText countryCodeEditText;

    @NonNull
    public final CountryCodePicker countryCodePicker;

    @NonNull
    public final CTextViewBold nextButton;

    @NonNull
    public final RelativeLayout rrFb;

    @NonNull
    public final RelativeLayout rrGoogle;

    @NonNull
    public final CTextViewBold txtEmailLogin;

    /**
     * Parameters are in alphabetical order by field name. So countryCodeEditText comes before
     * countryCodePicker, even though the picker has the lower slot in the implementation.
     */
    protected ActivityMobileOtpSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, CEditText countryCodeEditText, CountryCodePicker countryCodePicker, CTextViewBold nextButton, RelativeLayout rrFb, RelativeLayout rrGoogle, CTextViewBold txtEmailLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodeEditText = countryCodeEditText;
        this.countryCodePicker = countryCodePicker;
        this.nextButton = nextButton;
        this.rrFb = rrFb;
        this.rrGoogle = rrGoogle;
        this.txtEmailLogin = txtEmailLogin;
    }

    @NonNull
    public static ActivityMobileOtpSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMobileOtpSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, typed by
        // the type argument.
        return ViewDataBinding.<ActivityMobileOtpSignupBinding>inflateInternal(inflater, R.layout.activity_mobile_otp_signup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMobileOtpSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMobileOtpSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMobileOtpSignupBinding>inflateInternal(inflater, R.layout.activity_mobile_otp_signup, null, false, component);
    }

    public static ActivityMobileOtpSignupBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMobileOtpSignupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMobileOtpSignupBinding)bind(component, view, R.layout.activity_mobile_otp_signup);
    }
}
