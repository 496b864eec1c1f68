/*
 * Gives typed access to the two id-bearing views of adapter_audio_list, an ImageView and a
 * CTextView, each kept in a final field the constructor sets once. An instance is made either by
 * inflating the layout through an inflate overload or by wrapping an already inflated root with
 * bind. Overloads without a component argument forward DataBindingUtil.getDefaultComponent(). The
 * ones with a component pass R.layout.adapter_audio_list to ViewDataBinding, which returns the
 * binding for that layout.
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

/**
 * Holds one final reference for each view with an id in adapter_audio_list.
 */
public abstract class AdapterAudioListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView play;

    @NonNull
    public final CTextView title;

    /**
     * Parameter order follows the field names, play then title, which happens to match their slots
     * 1 and 2 in the subclass.
     */
    protected AdapterAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView play, CTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.play = play;
        this.title = title;
    }

    @NonNull
    public static AdapterAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the view takes its layout parameters from
        // root without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterAudioListBinding>inflateInternal(inflater, R.layout.adapter_audio_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterAudioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so no parent layout parameters are applied.
        return ViewDataBinding.<AdapterAudioListBinding>inflateInternal(inflater, R.layout.adapter_audio_list, null, false, component);
    }

    public static AdapterAudioListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterAudioListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an adapter_audio_list layout, because the layout id
        // here picks the binding type.
        return (AdapterAudioListBinding)bind(component, view, R.layout.adapter_audio_list);
    }
}
