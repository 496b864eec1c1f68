/*
 * Gives typed access to the views of adapter_explore_list: a CardView, an ImageView and a
 * CTextView, each kept in a final field the constructor sets once. An instance comes from
 * inflating the layout through an inflate overload or from wrapping an already inflated root with
 * bind. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * ones that take one. Those hand R.layout.adapter_explore_list to ViewDataBinding, which returns
 * the binding for that layout.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;

/**
 * Holds one final reference for each view with an id in adapter_explore_list.
 */
public abstract class AdapterExploreListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CTextView txtMoodName;

    /**
     * Parameters follow the field names in alphabetical order, which here matches the slots 1, 2
     * and 3 that the subclass assigns.
     */
    protected AdapterExploreListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView image, CTextView txtMoodName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
        this.txtMoodName = txtMoodName;
    }

    @NonNull
    public static AdapterExploreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterExploreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterExploreListBinding>inflateInternal(inflater, R.layout.adapter_explore_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterExploreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterExploreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters apply.
        return ViewDataBinding.<AdapterExploreListBinding>inflateInternal(inflater, R.layout.adapter_explore_list, null, false, component);
    }

    public static AdapterExploreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterExploreListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an adapter_explore_list layout, because the layout
        // id decides the binding type.
        return (AdapterExploreListBinding)bind(component, view, R.layout.adapter_explore_list);
    }
}
