/*
 * Concrete binding for activity_intro_detail with no variables or observed fields. The static
 * table gives the thirteen views that have ids slots 1 to 13. mapBindings fills a fourteen-slot
 * array from the root, with the root LinearLayout in slot 0. The private constructor reorders
 * those slots into the superclass's alphabetical parameters before attaching itself to the root
 * and requesting a first pass. The dirty flag only tracks that pass, and executeBindings clears
 * it.
 */
package com.testing.hypnoworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Binding for activity_intro_detail with no variables and no observed fields.
 */
public class ActivityIntroDetailBindingImpl extends ActivityIntroDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every slot number here must match the index the private constructor casts for that view.
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.favourite, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.checkbox, 7);
        sViewsWithIds.put(R.id.freeTrialMsg, 8);
        sViewsWithIds.put(R.id.play, 9);
        sViewsWithIds.put(R.id.share, 10);
        sViewsWithIds.put(R.id.download, 11);
        sViewsWithIds.put(R.id.startFreeTrialLayout, 12);
        sViewsWithIds.put(R.id.startFreeTrial, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityIntroDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is slot 0 plus slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityIntroDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, checkbox, the first parameter, reads slot 7, and title, the last, reads
        // slot 4.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (CTextView) bindings[6]
            , (CTextViewBold) bindings[11]
            , (CTextView) bindings[5]
            , (ImageView) bindings[3]
            , (CTextView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (CTextViewBold) bindings[10]
            , (CTextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (CTextViewBold) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit marks the whole layout for a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
