/*
 * Builds the activity_kycstatus binding: twenty-two ids are mapped to slots 1 to 22, mapBindings
 * fills a 23-entry array with slot 0 as the root, and the private constructor casts each entry
 * into the parent's parameter list. The only state is mDirtyFlags, which the synchronized blocks
 * guard between invalidateAll, executeBindings and hasPendingBindings. No variables or observed
 * fields exist, so a rebind does nothing but clear the flag.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityKycstatusBindingImpl extends ActivityKycstatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order ids are registered here, not the parent's parameter order. For
        // example, R.id.btnVerifyPan maps to 16, and bindings[16] is the second argument below,
        // btnVerifyPan, while the last argument, tvUsername, comes from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.header, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_profile, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll1_profilefrag, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_username, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_userPhoneNumber, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_userEmail, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_invalid_for_withdraw, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvKycStatus, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.rlAddressVerification, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_state, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvState1, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnVerifyAddress, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.rlPanVerification, 13);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_pan_number, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvPanNumber1, 15);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnVerifyPan, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.rlFullName, 17);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_fullNameTitle, 18);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvFullName, 19);
        sViewsWithIds.put(com.quareren.rummy.R.id.rlDOB, 20);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDOBTitle, 21);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDOB, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityKycstatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 to 22, with slot 0 reserved for the root, which has no entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityKycstatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the parent to observe nothing. Every cast must agree with
        // the view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root ConstraintLayout from slot 0 has its tag cleared, and then root is tagged with
        // this binding so the binding can be found from that view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind so the binding starts in a consistent state.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only resets the flag and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count passed to the parent is 0, so no field can report a
        // change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
