/*
 * Exposes fourteen views of the fragment_profile layout as final typed fields: one ImageView, two
 * CTextViewBold and eleven CTextView. A subclass constructor finds each view in the inflated tree
 * and passes it in the protected constructor's fixed order. The static inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in fragment_profile.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final CTextView changePhoto;

    @NonNull
    public final CTextView downloads;

    @NonNull
    public final CTextView editEmail;

    @NonNull
    public final CTextView editName;

    @NonNull
    public final CTextView editNumber;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final CTextView language;

    @NonNull
    public final CTextView membership;

    @NonNull
    public final CTextView purchaseHistory;

    @NonNull
    public final CTextView setting;

    @NonNull
    public final CTextView txtEmail;

    @NonNull
    public final CTextViewBold txtName;

    @NonNull
    public final CTextView txtPhone;

    @NonNull
    public final CTextViewBold verifyEmail;

    /**
     * Thirteen of the fourteen view parameters are CTextView or CTextViewBold, so their positional
     * order matters. For example, swapping editEmail and editName still compiles but makes each
     * field point at the other view.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextView changePhoto, CTextView downloads, CTextView editEmail, CTextView editName, CTextView editNumber, ImageView imgProfile, CTextView language, CTextView membership, CTextView purchaseHistory, CTextView setting, CTextView txtEmail, CTextViewBold txtName, CTextView txtPhone, CTextViewBold verifyEmail) {
        // The base class is set up first and the view fields are filled only afterwards, so
        // nothing in the base constructor can reach them.
        super(_bindingComponent, _root, _localFieldCount);
        this.changePhoto = changePhoto;
        this.downloads = downloads;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editNumber = editNumber;
        this.imgProfile = imgProfile;
        this.language = language;
        this.membership = membership;
        this.purchaseHistory = purchaseHistory;
        this.setting = setting;
        this.txtEmail = txtEmail;
        this.txtName = txtName;
        this.txtPhone = txtPhone;
        this.verifyEmail = verifyEmail;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Without an explicit component, the default one from DataBindingUtil is used, which stays
        // null unless the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must add the
        // returned root to a hierarchy.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_profile tree for all fourteen ids to be found.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
