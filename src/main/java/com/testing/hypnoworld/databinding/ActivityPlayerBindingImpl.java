/*
 * Builds the activity_player binding by walking the inflated tree once through mapBindings into an
 * eight-slot array: the root in slot 0 and seven id'd views after it. The private constructor
 * casts each slot to its view type and passes them up in the superclass's parameter order. It
 * keeps the root LinearLayout and then marks everything dirty. Since no variables or observables
 * exist, rebinding only toggles mDirtyFlags, which hasPendingBindings checks.
 */
package com.testing.hypnoworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Binding for activity_player with no variables and no observed fields.
 */
public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this table: imgClose 1, musicBanner 2, audio_name 3, seekBar 4,
        // startTime 5, endTime 6, play_btn 7.
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.musicBanner, 2);
        sViewsWithIds.put(R.id.audio_name, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.startTime, 5);
        sViewsWithIds.put(R.id.endTime, 6);
        sViewsWithIds.put(R.id.play_btn, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 equals the root slot plus the seven table entries; adding an id needs a matching
        // increase here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CTextViewBold) bindings[3]
            , (CTextView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (SeekBar) bindings[4]
            , (CTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the lookup tag the layout gave the root so mapBindings could find it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later lookups on that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag is bit 0, so 0x1 marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id is accepted and its value discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views need updating; clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
