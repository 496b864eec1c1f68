/*
 * Exposes twenty-one views of the fragment_home layout as final typed fields: one ImageView, six
 * FrameLayouts, six RecyclerViews, six CTextViewBold and two CTextView. A subclass constructor
 * finds each view in the inflated tree and passes it through the protected constructor in that
 * constructor's fixed parameter order. The static inflate overloads build a new tree from
 * fragment_home through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that
 * is already inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never reassigned, so code holding this
     * binding can cache the references for the binding's lifetime.
     */
    @NonNull
    public final ImageView bannerImg;

    @NonNull
    public final FrameLayout inflateLayout1;

    @NonNull
    public final FrameLayout inflateLayout2;

    @NonNull
    public final FrameLayout inflateLayout3;

    @NonNull
    public final FrameLayout inflateLayout4;

    @NonNull
    public final FrameLayout inflateLayout5;

    @NonNull
    public final CTextViewBold inflaterTextview1;

    @NonNull
    public final CTextViewBold inflaterTextview2;

    @NonNull
    public final CTextViewBold inflaterTextview3;

    @NonNull
    public final CTextViewBold inflaterTextview4;

    @NonNull
    public final CTextViewBold inflaterTextview5;

    @NonNull
    public final RecyclerView recFeature;

    @NonNull
    public final RecyclerView recProductRecent;

    @NonNull
    public final RecyclerView recRecentlyUpdate;

    @NonNull
    public final RecyclerView recRecommended;

    @NonNull
    public final RecyclerView topDisplayUpdate;

    @NonNull
    public final RecyclerView topFreeAudio;

    @NonNull
    public final FrameLayout topdisplayLayout;

    @NonNull
    public final CTextView txtLabel;

    @NonNull
    public final CTextView txtLabel2;

    @NonNull
    public final CTextViewBold txtName;

    /**
     * The twenty-one view arguments are positional and several share a type, so swapping two
     * FrameLayout or RecyclerView arguments still compiles but binds the wrong views. For example,
     * passing the second frame in the inflateLayout1 position would make inflateLayout1 refer to
     * that second frame.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImg, FrameLayout inflateLayout1, FrameLayout inflateLayout2, FrameLayout inflateLayout3, FrameLayout inflateLayout4, FrameLayout inflateLayout5, CTextViewBold inflaterTextview1, CTextViewBold inflaterTextview2, CTextViewBold inflaterTextview3, CTextViewBold inflaterTextview4, CTextViewBold inflaterTextview5, RecyclerView recFeature, RecyclerView recProductRecent, RecyclerView recRecentlyUpdate, RecyclerView recRecommended, RecyclerView topDisplayUpdate, RecyclerView topFreeAudio, FrameLayout topdisplayLayout, CTextView txtLabel, CTextView txtLabel2, CTextViewBold txtName) {
        // _localFieldCount reaches the base class before any field here is set, so the base
        // constructor cannot see these views.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImg = bannerImg;
        this.inflateLayout1 = inflateLayout1;
        this.inflateLayout2 = inflateLayout2;
        this.inflateLayout3 = inflateLayout3;
        this.inflateLayout4 = inflateLayout4;
        this.inflateLayout5 = inflateLayout5;
        this.inflaterTextview1 = inflaterTextview1;
        this.inflaterTextview2 = inflaterTextview2;
        this.inflaterTextview3 = inflaterTextview3;
        this.inflaterTextview4 = inflaterTextview4;
        this.inflaterTextview5 = inflaterTextview5;
        this.recFeature = recFeature;
        this.recProductRecent = recProductRecent;
        this.recRecentlyUpdate = recRecentlyUpdate;
        this.recRecommended = recRecommended;
        this.topDisplayUpdate = topDisplayUpdate;
        this.topFreeAudio = topFreeAudio;
        this.topdisplayLayout = topdisplayLayout;
        this.txtLabel = txtLabel;
        this.txtLabel2 = txtLabel2;
        this.txtName = txtName;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which may be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and the caller must
        // add it to a hierarchy.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing tree, so the view passed must be the root of a fragment_home inflation
        // for every id above to be found.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
