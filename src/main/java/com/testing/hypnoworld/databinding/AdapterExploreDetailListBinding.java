/*
 * Gives typed access to the views of adapter_explore_detail_list: a CTextView, an ImageView and a
 * CTextViewBold, each held in a final field set once by the constructor. Callers obtain an
 * instance by inflating the layout through an inflate overload or by wrapping an existing root
 * with bind. The overloads that lack a component argument pass
 * DataBindingUtil.getDefaultComponent() to those that take one. Those give
 * R.layout.adapter_explore_detail_list to ViewDataBinding, which returns the binding for that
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
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in adapter_explore_detail_list.
 */
public abstract class AdapterExploreDetailListBinding extends ViewDataBinding {
    @NonNull
    public final CTextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CTextViewBold title;

    /**
     * Parameters follow the alphabetical order of field names. For example, description comes
     * first although the subclass maps it to slot 3, the last one.
     */
    protected AdapterExploreDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextView description, ImageView image, CTextViewBold title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static AdapterExploreDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterExploreDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterExploreDetailListBinding>inflateInternal(inflater, R.layout.adapter_explore_detail_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterExploreDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterExploreDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the view detached and without parent layout parameters.
        return ViewDataBinding.<AdapterExploreDetailListBinding>inflateInternal(inflater, R.layout.adapter_explore_detail_list, null, false, component);
    }

    public static AdapterExploreDetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterExploreDetailListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an adapter_explore_detail_list layout, since this
        // layout id decides the binding type.
        return (AdapterExploreDetailListBinding)bind(component, view, R.layout.adapter_explore_detail_list);
    }
}
