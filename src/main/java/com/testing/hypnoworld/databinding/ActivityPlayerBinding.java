/*
 * Exposes the seven id'd views of activity_player as final fields and provides static factories
 * for the binding. The inflate overloads create the view tree from R.layout.activity_player via
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view that already
 * exists. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart, so every path
 * ends in inflateInternal or the library's bind. Fields are assigned only in the protected
 * constructor, so a subclass decides which view fills each one.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_player.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
    /**
     * Filled from the view whose id is audio_name; underscore ids appear here in camel case.
     */
    @NonNull
    public final CTextViewBold audioName;

    @NonNull
    public final CTextView endTime;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView musicBanner;

    /**
     * Filled from the view with id play_btn.
     */
    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final CTextView startTime;

    /**
     * The parameter order matches the field declarations, not the slot order a subclass reads
     * views in; each argument must be the view for the field of the same name.
     */
    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextViewBold audioName, CTextView endTime, ImageView imgClose, ImageView musicBanner, ImageView playBtn, SeekBar seekBar, CTextView startTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioName = audioName;
        this.endTime = endTime;
        this.imgClose = imgClose;
        this.musicBanner = musicBanner;
        this.playBtn = playBtn;
        this.seekBar = seekBar;
        this.startTime = startTime;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned binding's root is a detached view.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
    }

    public static ActivityPlayerBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating; it delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library's bind returns ViewDataBinding; the layout id
        // selects the binding to build.
        return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
    }
}
