/*
 * Gives typed access to the topBanner ImageView of the adapter_top_banner_list layout, plus the
 * static methods that make or attach a binding for it. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and fall through to the deprecated overloads. Those pass
 * R.layout.adapter_top_banner_list to inflateInternal or the base bind and cast the result to this
 * type.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;

/**
 * Holds one final reference for each view with an id in adapter_top_banner_list.
 */
public abstract class AdapterTopBannerListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topBanner;

    /**
     * Receives the image view found by the subclass; the base constructor keeps the root and the
     * observed-field count.
     */
    protected AdapterTopBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView topBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBanner = topBanner;
    }

    @NonNull
    public static AdapterTopBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTopBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // R.layout.adapter_top_banner_list fixes which layout is inflated, whatever root is given.
        return ViewDataBinding.<AdapterTopBannerListBinding>inflateInternal(inflater, R.layout.adapter_top_banner_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterTopBannerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTopBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterTopBannerListBinding>inflateInternal(inflater, R.layout.adapter_top_banner_list, null, false, component);
    }

    /**
     * Builds a binding over a view already inflated from adapter_top_banner_list, using the
     * default component.
     */
    public static AdapterTopBannerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTopBannerListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterTopBannerListBinding)bind(component, view, R.layout.adapter_top_banner_list);
    }
}
