/*
 * Gives typed access to the views of the activity_explore_search_view layout: two ImageViews, a
 * CEditText, a ProgressBar, a RecyclerView inside a FrameLayout, two CTextViews, a LinearLayout
 * and two RelativeLayouts. Instances come only from the static inflate or bind methods, which
 * route through AndroidX Data Binding to inflate or wrap the layout. A subclass fills the eleven
 * final fields once, in its constructor, and callers then read them directly for the life of the
 * view tree. The deprecated overloads take the binding component as a plain Object, and the others
 * pass the library's default component to them.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CEditText;
import com.testing.hypnoworld.utils.customView.CTextView;

/**
 * Abstract so that callers depend on the view fields alone, while a subclass does the view lookup
 * and handles rebinding.
 */
public abstract class ActivityExploreSearchViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final FrameLayout inflateLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rrSearch;

    @NonNull
    public final CEditText search;

    @NonNull
    public final CTextView searchData;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final CTextView searchText;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Stores views that were already found in the tree. Parameters are ordered by field name, from
     * imgBack to toolbar, and a subclass must supply its casts in that order. The int is the
     * number of observable fields.
     */
    protected ActivityExploreSearchViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imgBack, ImageView imgSearch, FrameLayout inflateLayout,
        ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rrSearch,
        CEditText search, CTextView searchData, LinearLayout searchLayout, CTextView searchText,
        RelativeLayout toolbar) {
        // The superclass call has to come first, and it keeps the component and root used by later
        // rebinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.inflateLayout = inflateLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rrSearch = rrSearch;
        this.search = search;
        this.searchData = searchData;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.toolbar = toolbar;
    }

    /**
     * Parent-aware form: the parent gives layout params, and the view is added to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityExploreSearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless it was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_explore_search_view, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityExploreSearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_explore_search_view through inflateInternal; the generic
        // argument types the result.
        return ViewDataBinding.<ActivityExploreSearchViewBinding>inflateInternal(inflater, R.layout.activity_explore_search_view, root, attachToRoot, component);
    }

    /**
     * The resulting view has no parent, so the caller must attach binding.getRoot() itself.
     */
    @NonNull
    public static ActivityExploreSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_explore_search_view, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityExploreSearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the parent-aware call with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityExploreSearchViewBinding>inflateInternal(inflater, R.layout.activity_explore_search_view, null, false, component);
    }

    /**
     * Used when the view is already inflated from this layout, so no new view is created.
     */
    public static ActivityExploreSearchViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     * 
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityExploreSearchViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding class for the view, and the cast narrows the returned
        // ViewDataBinding to this type.
        return (ActivityExploreSearchViewBinding)bind(component, view, R.layout.activity_explore_search_view);
    }
}
