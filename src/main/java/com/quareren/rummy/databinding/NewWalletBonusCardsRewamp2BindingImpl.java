/*
 * Binds the rewamp_2 coupon card. Seven ids map to slots 1 to 7, and the root lands in slot 0. The
 * constructor passes the root to the parent as rlCouponItem instead of keeping a private copy.
 * With no variables, setVariable stores nothing and executeBindings only resets the dirty flags
 * that invalidateAll set.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewWalletBonusCardsRewamp2BindingImpl extends NewWalletBonusCardsRewamp2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left out because mapBindings puts the root there, so the numbering starts at
        // 1.
        sViewsWithIds.put(com.quareren.rummy.R.id.vPercentOffBack, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvCouponPercentOff, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvCouponHeading, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvInstantCoupon, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvMiddleText, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvCouponBody, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnApplyCode, 7);
    }

    public NewWalletBonusCardsRewamp2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private NewWalletBonusCardsRewamp2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order: bindings[7]
        // (btnApplyCode) comes first and bindings[0], the root, second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // rlCouponItem is the root, so this clears the root's layout tag before setRootTag stores
        // the binding on it.
        this.rlCouponItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings sets the
                // flags to 0.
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
        // Returns true for any id, although nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
