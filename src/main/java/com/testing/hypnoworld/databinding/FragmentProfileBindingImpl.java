/*
 * Connects the views of fragment_profile to the fields of FragmentProfileBinding; the layout has
 * no binding expressions, so no view is ever written. A static id table gives each view a slot in
 * the array that mapBindings fills, and the private constructor casts those slots in the
 * superclass's parameter order. One dirty bit is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings only reports whether it is set.
 */
package com.testing.hypnoworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.utils.customView.CTextView;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Binding for fragment_profile with no variables and no observed fields.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the casts in the private constructor. Slot 0, the root
        // ScrollView, has no entry and is read from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProfile, 1);
        sViewsWithIds.put(R.id.changePhoto, 2);
        sViewsWithIds.put(R.id.txtName, 3);
        sViewsWithIds.put(R.id.txtEmail, 4);
        sViewsWithIds.put(R.id.txtPhone, 5);
        sViewsWithIds.put(R.id.verifyEmail, 6);
        sViewsWithIds.put(R.id.editName, 7);
        sViewsWithIds.put(R.id.editEmail, 8);
        sViewsWithIds.put(R.id.editNumber, 9);
        sViewsWithIds.put(R.id.language, 10);
        sViewsWithIds.put(R.id.membership, 11);
        sViewsWithIds.put(R.id.purchaseHistory, 12);
        sViewsWithIds.put(R.id.downloads, 13);
        sViewsWithIds.put(R.id.setting, 14);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slot 0 for the root plus the 14 ids above at slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass parameter
        // order, not slot order, so bindings[2] (changePhoto) comes first.
        super(bindingComponent, root, 0
            , (CTextView) bindings[2]
            , (CTextView) bindings[13]
            , (CTextView) bindings[8]
            , (CTextView) bindings[7]
            , (CTextView) bindings[9]
            , (ImageView) bindings[1]
            , (CTextView) bindings[10]
            , (CTextView) bindings[11]
            , (CTextView) bindings[12]
            , (CTextView) bindings[14]
            , (CTextView) bindings[4]
            , (CTextViewBold) bindings[3]
            , (CTextView) bindings[5]
            , (CTextViewBold) bindings[6]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, which the first executeBindings only clears.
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
