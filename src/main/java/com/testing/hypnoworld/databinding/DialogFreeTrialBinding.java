/*
 * Offers static ways to inflate or bind the dialog_free_trial layout; the class declares no view
 * fields. The inflate and bind calls without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call inflateInternal or
 * the base bind with R.layout.dialog_free_trial and cast the result to this type.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;

/**
 * Holds one final reference for each view with an id in dialog_free_trial.
 */
public abstract class DialogFreeTrialBinding extends ViewDataBinding {
    /**
     * With no view fields declared, only the root and the observed-field count go to the base
     * class.
     */
    protected DialogFreeTrialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFreeTrialBinding>inflateInternal(inflater, R.layout.dialog_free_trial, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attach give a detached root that the caller must add itself.
        return ViewDataBinding.<DialogFreeTrialBinding>inflateInternal(inflater, R.layout.dialog_free_trial, null, false, component);
    }

    public static DialogFreeTrialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFreeTrialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to this abstract type; the concrete object comes from the base bind for
        // R.layout.dialog_free_trial.
        return (DialogFreeTrialBinding)bind(component, view, R.layout.dialog_free_trial);
    }
}
