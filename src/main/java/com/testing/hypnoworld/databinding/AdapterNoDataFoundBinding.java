/*
 * Gives typed access to the single title view of the adapter_no_data_found layout, plus the static
 * ways to get a binding for it. The inflate overloads without a component delegate to the
 * deprecated ones with the default component, and those call inflateInternal with
 * R.layout.adapter_no_data_found. bind(view) likewise resolves through the base bind for the same
 * layout.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;

/**
 * Holds one final reference for each view with an id in adapter_no_data_found.
 */
public abstract class AdapterNoDataFoundBinding extends ViewDataBinding {
    @NonNull
    public final CTextView title;

    /**
     * Called from the subclass constructor with the title view it found, after the base class
     * stores the root and the observed-field count.
     */
    protected AdapterNoDataFoundBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static AdapterNoDataFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterNoDataFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterNoDataFoundBinding>inflateInternal(inflater, R.layout.adapter_no_data_found, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterNoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterNoDataFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterNoDataFoundBinding>inflateInternal(inflater, R.layout.adapter_no_data_found, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from adapter_no_data_found, using the default
     * component.
     */
    public static AdapterNoDataFoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNoDataFoundBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterNoDataFoundBinding)bind(component, view, R.layout.adapter_no_data_found);
    }
}
