/*
 * Builds the level-up claim popup binding by mapping eight identified views and a FrameLayout root
 * from the inflated tree, then hands them to the base class in its parameter order. Its only state
 * is a dirty-flag word guarded by the instance lock. invalidateAll sets it and schedules a rebind,
 * and executeBindings only clears it, since setVariable stores nothing and onFieldChange handles
 * nothing.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class LevelUpClaimPopupBindingImpl extends LevelUpClaimPopupBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 8 with 0 kept for the root, which matches the array size of 9
     * given to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.tv_level, 2);
        sViewsWithIds.put(R.id.payment_status_image, 3);
        sViewsWithIds.put(R.id.iv_congratulation, 4);
        sViewsWithIds.put(R.id.claimedAmount, 5);
        sViewsWithIds.put(R.id.tv_bonus, 6);
        sViewsWithIds.put(R.id.payment_popup_close, 7);
        sViewsWithIds.put(R.id.animationView, 8);
    }
    private final android.widget.FrameLayout mboundView0;

    public LevelUpClaimPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LevelUpClaimPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers. For example, slot 8
        // (R.id.animationView) is passed first and slot 2 (R.id.tv_level) last.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared so that the root is then tied only to this binding
        // through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word starts as all ones and is narrowed here to bit 0x1, which
                // hasPendingBindings still counts as pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated, so a rebind only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
