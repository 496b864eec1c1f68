/*
 * Builds the concrete binding for activity_explore_details. A single mapBindings pass over the
 * view tree collects the views with known ids into an array, and the private constructor casts
 * each slot into the parent's fields. The class has no variables and no observed fields, so
 * binding work only moves a dirty flag: construction and invalidateAll set it and request a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether that clear has
 * happened yet. Every read and write of the flag holds the instance lock.
 */
package com.testing.hypnoworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

public class ActivityExploreDetailsBindingImpl extends ActivityExploreDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slot 0 belongs to the root, so the
        // nine ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_main_header, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recycler_layout, 5);
        sViewsWithIds.put(R.id.inflateLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.startFreeTrialLayout, 8);
        sViewsWithIds.put(R.id.startFreeTrial, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExploreDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus nine mapped ids and must stay one more than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExploreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: divider comes from slot 4
        // and title from slot 3, as mapped above. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (CTextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (CTextViewBold) bindings[3]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared after mapBindings has used it, and
        // setRootTag then stores this binding on the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so 0x1 is the complete invalid state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view property is set, because no binding
        // expressions exist.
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
