/*
 * Holds final references to the eight id'd views of activity_setting and provides static factory
 * methods for the binding. Inflation runs through ViewDataBinding.inflateInternal with
 * R.layout.activity_setting. Wrapping an existing view runs through the library's bind with the
 * same layout id. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Through those two
 * library calls, all creation reaches the subclass constructor, which calls the protected
 * constructor here.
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
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Named AboutUs, with a capital letter, to match its view id exactly.
     */
    @NonNull
    public final CTextView AboutUs;

    @NonNull
    public final CTextView helpOrContact;

    @NonNull
    public final ImageView imgBack;

    /**
     * Despite its name, this field is declared as a bold text view, not an image.
     */
    @NonNull
    public final CTextViewBold imgLogout;

    @NonNull
    public final CTextView privacyPolicy;

    @NonNull
    public final CTextView returnRefund;

    @NonNull
    public final CTextView termsAndCondition;

    @NonNull
    public final CTextView versionText;

    /**
     * The parameter order is the field order; a subclass must match each argument to its name,
     * because the slot numbers it reads views from differ.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextView AboutUs, CTextView helpOrContact, ImageView imgBack, CTextViewBold imgLogout, CTextView privacyPolicy, CTextView returnRefund, CTextView termsAndCondition, CTextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AboutUs = AboutUs;
        this.helpOrContact = helpOrContact;
        this.imgBack = imgBack;
        this.imgLogout = imgLogout;
        this.privacyPolicy = privacyPolicy;
        this.returnRefund = returnRefund;
        this.termsAndCondition = termsAndCondition;
        this.versionText = versionText;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Standard LayoutInflater behavior: true attaches the tree to root, and false uses root
        // only for layout parameters.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, returning a detached root.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting is needed since the library's bind returns the base type; the layout id
        // determines the binding class.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
