/*
 * Gives typed access to the two id-bearing views of adapter_home, an ImageView and a
 * RelativeLayout, each kept in a final field the constructor sets once. A caller gets an instance
 * by inflating the layout with an inflate overload or by wrapping an already inflated root with
 * bind. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to those
 * that take one. Those give R.layout.adapter_home to ViewDataBinding, which returns the binding
 * for that layout.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;

/**
 * Holds one final reference for each view with an id in adapter_home.
 */
public abstract class AdapterHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final RelativeLayout rrMain;

    /**
     * Parameters follow the field names alphabetically, imgProduct then rrMain, regardless of
     * where the views sit in the layout.
     */
    protected AdapterHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgProduct, RelativeLayout rrMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProduct = imgProduct;
        this.rrMain = rrMain;
    }

    @NonNull
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the view takes layout parameters from root
        // without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterHomeBinding>inflateInternal(inflater, R.layout.adapter_home, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false produce a detached view with no parent layout parameters.
        return ViewDataBinding.<AdapterHomeBinding>inflateInternal(inflater, R.layout.adapter_home, null, false, component);
    }

    public static AdapterHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an adapter_home layout, since the layout id here
        // picks the binding type.
        return (AdapterHomeBinding)bind(component, view, R.layout.adapter_home);
    }
}
