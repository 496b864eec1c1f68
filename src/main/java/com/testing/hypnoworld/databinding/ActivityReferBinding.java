/*
 * Declares the view fields for activity_refer: an edit field and two bold text views. It also
 * declares the static methods that produce a binding holding them. The inflate methods create the
 * tree via ViewDataBinding.inflateInternal using R.layout.activity_refer. The bind methods wrap a
 * view that was already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one. The fields
 * are final and set only by the protected constructor.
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
import com.testing.hypnoworld.utils.customView.CEditText;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Holds one final reference for each view with an id in activity_refer.
 */
public abstract class ActivityReferBinding extends ViewDataBinding {
    @NonNull
    public final CEditText referCode;

    @NonNull
    public final CTextViewBold skip;

    @NonNull
    public final CTextViewBold submit;

    /**
     * The parameters follow field order (referCode, skip, submit); a subclass must pass each view
     * to the parameter of the same name.
     */
    protected ActivityReferBinding(Object _bindingComponent, View _root, int _localFieldCount, CEditText referCode, CTextViewBold skip, CTextViewBold submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referCode = referCode;
        this.skip = skip;
        this.submit = submit;
    }

    @NonNull
    public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the new tree is added to root; if false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityReferBinding>inflateInternal(inflater, R.layout.activity_refer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned root view is detached.
        return ViewDataBinding.<ActivityReferBinding>inflateInternal(inflater, R.layout.activity_refer, null, false, component);
    }

    public static ActivityReferBinding bind(@NonNull View view) {
        // Wraps an existing view and uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReferBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast required because the library's bind returns ViewDataBinding; the layout id selects
        // which binding to construct.
        return (ActivityReferBinding)bind(component, view, R.layout.activity_refer);
    }
}
