/*
 * Abstract binding for the activity_audio_list layout that holds its back image, frame container
 * and RecyclerView as public final fields set once in the constructor. Callers get an instance
 * through the static inflate or bind factories. The overloads without a component look up
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.activity_audio_list to ViewDataBinding, and ActivityAudioListBindingImpl supplies the
 * concrete views.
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

/**
 * Holds one final reference for each view with an id in activity_audio_list.
 */
public abstract class ActivityAudioListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final FrameLayout inflateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the subclass calls this, with views it has already located; the local field count goes
     * to ViewDataBinding, and ActivityAudioListBindingImpl passes 0 because it observes nothing.
     */
    protected ActivityAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, FrameLayout inflateLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.inflateLayout = inflateLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot true the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and returns the binding made for it, typed through the type
        // argument.
        return ViewDataBinding.<ActivityAudioListBinding>inflateInternal(inflater, R.layout.activity_audio_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag leave the inflated view unattached, so the caller
        // must place getRoot() into a container.
        return ViewDataBinding.<ActivityAudioListBinding>inflateInternal(inflater, R.layout.activity_audio_list, null, false, component);
    }

    public static ActivityAudioListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAudioListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for an already inflated view,
        // and the result is cast down to this type.
        return (ActivityAudioListBinding)bind(component, view, R.layout.activity_audio_list);
    }
}
