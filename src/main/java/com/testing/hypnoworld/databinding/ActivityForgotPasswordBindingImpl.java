/*
 * Builds the concrete binding for activity_forgot_password. One mapBindings pass fills an array
 * with the root and the five views that have known ids, and the private constructor casts those
 * slots into the parent's fields. Rebinding only toggles a single dirty bit, because there are no
 * variables and no observed fields: it is set at construction and by invalidateAll, and cleared by
 * executeBindings. Access to the bit is synchronized on the instance.
 */
package com.testing.hypnoworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CEditText;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, so these five ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_main_header, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtmultigame, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.resetPassword, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityForgotPasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus five ids and has to stay one more than the highest slot in
        // the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order: edtEmail is taken from slot 4 and passed
        // first, and relMainHeader is taken from slot 1.
        super(bindingComponent, root, 0
            , (CEditText) bindings[4]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (CTextViewBold) bindings[3]
            );
        // The root RelativeLayout's tag is cleared after mapping, and setRootTag then stores this
        // binding on the root.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only bit 0 defined, 0x1 invalidates everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending until executeBindings has zeroed the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is the entire pass, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
