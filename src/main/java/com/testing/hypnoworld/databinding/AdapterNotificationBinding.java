/*
 * Exposes the three text views of the adapter_notification layout, txtTitle, txtDate and
 * txtNotification, together with static factories. The inflate overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and fall through to the deprecated ones,
 * which call inflateInternal with R.layout.adapter_notification. The bind pair works the same way
 * through the base bind. The result is cast back to this type, and the concrete subclass assigns
 * the fields once in its constructor.
 */
package com.testing.hypnoworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in adapter_notification.
 */
public abstract class AdapterNotificationBinding extends ViewDataBinding {
    @NonNull
    public final CTextView txtDate;

    @NonNull
    public final CTextView txtNotification;

    @NonNull
    public final CTextViewBold txtTitle;

    /**
     * The subclass must pass views from its mapped array in this order: date, then notification,
     * then title.
     */
    protected AdapterNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, CTextView txtDate, CTextView txtNotification, CTextViewBold txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDate = txtDate;
        this.txtNotification = txtNotification;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; in both cases the
        // binding for it is returned.
        return ViewDataBinding.<AdapterNotificationBinding>inflateInternal(inflater, R.layout.adapter_notification, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterNotificationBinding>inflateInternal(inflater, R.layout.adapter_notification, null, false, component);
    }

    public static AdapterNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterNotificationBinding)bind(component, view, R.layout.adapter_notification);
    }
}
