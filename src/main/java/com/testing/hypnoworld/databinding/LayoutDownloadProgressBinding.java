/*
 * Declares the public ProgressBar field of layout_download_progress and the static factories that
 * produce a binding for it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Those inflate R.layout.layout_download_progress through
 * inflateInternal, and bind wraps a view already inflated from that layout and casts the result.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;

/**
 * Holds one final reference for each view with an id in layout_download_progress.
 */
public abstract class LayoutDownloadProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    /**
     * progressBar arrives already cast by the subclass and is final.
     */
    protected LayoutDownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root only gives layout parameters unless attachToRoot is true.
        return ViewDataBinding.<LayoutDownloadProgressBinding>inflateInternal(inflater, R.layout.layout_download_progress, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the XML root's layout parameters are not applied until the view is added
        // somewhere.
        return ViewDataBinding.<LayoutDownloadProgressBinding>inflateInternal(inflater, R.layout.layout_download_progress, null, false, component);
    }

    public static LayoutDownloadProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDownloadProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of layout_download_progress.
        return (LayoutDownloadProgressBinding)bind(component, view, R.layout.layout_download_progress);
    }
}
