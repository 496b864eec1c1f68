/*
 * Builds the mobile OTP signup binding. sViewsWithIds gives six views slots 1 to 6, mapBindings
 * fills a seven-slot array with the top-level LinearLayout at slot 0, and the private constructor
 * casts the slots into the parent's fields. The binding's only state is mDirtyFlags: invalidateAll
 * sets it to 0x1 and executeBindings resets it, both under this object's lock.
 */
package com.testing.hypnoworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.R;
import com.hbb20.CountryCodePicker;
import com.testing.hypnoworld.utils.customView.CEditText;
import com.testing.hypnoworld.utils.customView.CTextViewBold;

/**
 * Binding for activity_mobile_otp_signup with no variables and no observed fields.
 */
public class ActivityMobileOtpSignupBindingImpl extends ActivityMobileOtpSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryCodePicker, 1);
        sViewsWithIds.put(R.id.countryCodeEditText, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
        sViewsWithIds.put(R.id.rrGoogle, 4);
        sViewsWithIds.put(R.id.rrFb, 5);
        sViewsWithIds.put(R.id.txtEmailLogin, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMobileOtpSignupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six table entries plus slot 0 for the top-level view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMobileOtpSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. countryCodeEditText is slot 2 but
        // comes first, and rrFb at slot 5 comes before rrGoogle at slot 4.
        super(bindingComponent, root, 0
            , (CEditText) bindings[2]
            , (CountryCodePicker) bindings[1]
            , (CTextViewBold) bindings[3]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (CTextViewBold) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // Any set bit means a rebind is pending. Reading the flag under the lock keeps this
            // check consistent with invalidateAll running on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value.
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
