/*
 * Abstract binding for the activity_edit_number layout that exposes its country code picker, back
 * image, number input and bold submit text as public final fields fixed at construction. The
 * static inflate and bind factories are the entry points. Those without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which hand
 * R.layout.activity_edit_number to ViewDataBinding. ActivityEditNumberBindingImpl locates the
 * views and passes them up.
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
import com.hbb20.CountryCodePicker;
import com.testing.hypnoworld.utils.customView.CEditText;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_edit_number.
 */
public abstract class ActivityEditNumberBinding extends ViewDataBinding {
    @NonNull
    public final CountryCodePicker countryCodePicker;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final CEditText numberEdittext;

    @NonNull
    public final CTextViewBold submit;

    /**
     * Receives the four views from the subclass in the order declared here; the field count goes
     * to ViewDataBinding, and ActivityEditNumberBindingImpl passes 0.
     */
    protected ActivityEditNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, CountryCodePicker countryCodePicker, ImageView imgBack, CEditText numberEdittext, CTextViewBold submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.imgBack = imgBack;
        this.numberEdittext = numberEdittext;
        this.submit = submit;
    }

    @NonNull
    public static ActivityEditNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component; root may be null, and attachToRoot decides whether
        // the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the resulting binding through the type argument.
        return ViewDataBinding.<ActivityEditNumberBinding>inflateInternal(inflater, R.layout.activity_edit_number, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false leaves the inflated tree unattached, so the caller must place
        // getRoot() into a container.
        return ViewDataBinding.<ActivityEditNumberBinding>inflateInternal(inflater, R.layout.activity_edit_number, null, false, component);
    }

    public static ActivityEditNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the given view, and the
        // result is cast down to this type.
        return (ActivityEditNumberBinding)bind(component, view, R.layout.activity_edit_number);
    }
}
