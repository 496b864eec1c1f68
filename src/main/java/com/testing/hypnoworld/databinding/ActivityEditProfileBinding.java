/*
 * Abstract binding for the activity_edit_profile layout that holds nine views as public final
 * fields. These are three CEditText inputs for first name, last name and email, their three
 * LinearLayout wrappers, the back image, and bold title and submit texts. Instances come from the
 * static inflate and bind factories. Those without a component use DataBindingUtil's default one
 * and forward to the deprecated overloads, which pass R.layout.activity_edit_profile to
 * ViewDataBinding, and ActivityEditProfileBindingImpl supplies the located views.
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
 * Holds one final reference for each view with an id in activity_edit_profile.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final CEditText edtEmail;

    @NonNull
    public final CEditText edtFirstName;

    @NonNull
    public final CEditText edtLastName;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout lastNameLayout;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final CTextViewBold submit;

    @NonNull
    public final CTextViewBold title;

    /**
     * Parameters come in alphabetical order, so the subclass must pass the views in exactly this
     * sequence, with a local field count of 0.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, CEditText edtEmail, CEditText edtFirstName, CEditText edtLastName, LinearLayout emailLayout, ImageView imgBack, LinearLayout lastNameLayout, LinearLayout nameLayout, CTextViewBold submit, CTextViewBold title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.emailLayout = emailLayout;
        this.imgBack = imgBack;
        this.lastNameLayout = lastNameLayout;
        this.nameLayout = nameLayout;
        this.submit = submit;
        this.title = title;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id and returns its binding as this type.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the inflated tree stays detached until the caller adds
        // getRoot() somewhere.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_edit_profile.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding creates the binding chosen by the layout id, and this method casts it
        // down.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
