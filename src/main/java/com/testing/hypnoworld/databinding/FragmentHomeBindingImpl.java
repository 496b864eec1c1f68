/*
 * Binds fragment_home by mapping its LinearLayout root and twenty-one descendants with ids into a
 * twenty-two-slot array, then reordering those slots into the base constructor's parameter order.
 * The static table fixes which slot each id lands in, and the private constructor reads the same
 * slot numbers back, so the two must change together. There are no variables or observed fields,
 * so rebinding only clears the single dirty bit that construction and invalidateAll set.
 */
package com.testing.hypnoworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Binding for fragment_home with no variables and no observed fields.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered from 1 because index 0 is the root. Their order here does not follow
        // the constructor's argument order: inflaterTextview5 takes slot 5 while inflaterTextview1
        // takes slot 8.
        sViewsWithIds.put(R.id.bannerImg, 1);
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.txtLabel, 3);
        sViewsWithIds.put(R.id.txtLabel2, 4);
        sViewsWithIds.put(R.id.inflaterTextview5, 5);
        sViewsWithIds.put(R.id.inflateLayout5, 6);
        sViewsWithIds.put(R.id.topFreeAudio, 7);
        sViewsWithIds.put(R.id.inflaterTextview1, 8);
        sViewsWithIds.put(R.id.inflateLayout1, 9);
        sViewsWithIds.put(R.id.recRecentlyUpdate, 10);
        sViewsWithIds.put(R.id.topdisplayLayout, 11);
        sViewsWithIds.put(R.id.topDisplayUpdate, 12);
        sViewsWithIds.put(R.id.inflaterTextview2, 13);
        sViewsWithIds.put(R.id.inflateLayout2, 14);
        sViewsWithIds.put(R.id.recRecommended, 15);
        sViewsWithIds.put(R.id.inflaterTextview3, 16);
        sViewsWithIds.put(R.id.inflateLayout3, 17);
        sViewsWithIds.put(R.id.recProductRecent, 18);
        sViewsWithIds.put(R.id.inflaterTextview4, 19);
        sViewsWithIds.put(R.id.inflateLayout4, 20);
        sViewsWithIds.put(R.id.recFeature, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 ids put into sViewsWithIds, so adding an id to the table
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot from the table above: bannerImg is slot 1, inflateLayout1
        // is slot 9 and inflateLayout5 is slot 6. The list therefore runs out of numeric order to
        // match the parameter order of FragmentHomeBinding.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[20]
            , (FrameLayout) bindings[6]
            , (CTextViewBold) bindings[8]
            , (CTextViewBold) bindings[13]
            , (CTextViewBold) bindings[16]
            , (CTextViewBold) bindings[19]
            , (CTextViewBold) bindings[5]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[7]
            , (FrameLayout) bindings[11]
            , (CTextView) bindings[3]
            , (CTextView) bindings[4]
            , (CTextViewBold) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already used the root's layout tag, so the tag is cleared before
        // setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated because none depends on a variable. Clearing the flag under the
        // monitor keeps hasPendingBindings consistent with invalidateAll calls from other threads.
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
