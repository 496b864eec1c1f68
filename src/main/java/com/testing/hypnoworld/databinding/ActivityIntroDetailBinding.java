/*
 * Abstract binding for the activity_intro_detail layout that exposes thirteen views as public
 * final fields. They are four image views (close, image, favourite, play), seven text views
 * (title, duration, description, free trial message, share, download, start free trial), a
 * checkbox and the free trial LinearLayout. Access goes through the static inflate and bind
 * factories. The overloads without a component use DataBindingUtil's default component and call
 * the deprecated ones, which pass R.layout.activity_intro_detail to ViewDataBinding, and
 * ActivityIntroDetailBindingImpl supplies the views.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Holds one final reference for each view with an id in activity_intro_detail.
 */
public abstract class ActivityIntroDetailBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final CTextView description;

    @NonNull
    public final CTextViewBold download;

    @NonNull
    public final CTextView duration;

    @NonNull
    public final ImageView favourite;

    @NonNull
    public final CTextView freeTrialMsg;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView play;

    @NonNull
    public final CTextViewBold share;

    @NonNull
    public final CTextView startFreeTrial;

    @NonNull
    public final LinearLayout startFreeTrialLayout;

    @NonNull
    public final CTextViewBold title;

    /**
     * The thirteen views must be passed in this alphabetical parameter order; the subclass passes
     * a local field count of 0.
     */
    protected ActivityIntroDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, CTextView description, CTextViewBold download, CTextView duration, ImageView favourite, CTextView freeTrialMsg, ImageView image, ImageView imgClose, ImageView play, CTextViewBold share, CTextView startFreeTrial, LinearLayout startFreeTrialLayout, CTextViewBold title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.description = description;
        this.download = download;
        this.duration = duration;
        this.favourite = favourite;
        this.freeTrialMsg = freeTrialMsg;
        this.image = image;
        this.imgClose = imgClose;
        this.play = play;
        this.share = share;
        this.startFreeTrial = startFreeTrial;
        this.startFreeTrialLayout = startFreeTrialLayout;
        this.title = title;
    }

    @NonNull
    public static ActivityIntroDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component; attachToRoot true adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and returns the binding typed through the type argument.
        return ViewDataBinding.<ActivityIntroDetailBinding>inflateInternal(inflater, R.layout.activity_intro_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntroDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent, so the caller must attach getRoot() to a
        // container.
        return ViewDataBinding.<ActivityIntroDetailBinding>inflateInternal(inflater, R.layout.activity_intro_detail, null, false, component);
    }

    public static ActivityIntroDetailBinding bind(@NonNull View view) {
        // For a view already inflated from activity_intro_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntroDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding builds, and the result is cast down.
        return (ActivityIntroDetailBinding)bind(component, view, R.layout.activity_intro_detail);
    }
}
