/*
 * Concrete binding for the referral history row, with no variables or expressions. The constructor
 * maps six slots through sViewsWithIds, casts them into the base fields in the parent
 * constructor's parameter order, tags the root and calls invalidateAll. mDirtyFlags is the only
 * state and is guarded by synchronized(this). executeBindings just resets it.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ReferralReferralHistoryItemviewBindingImpl extends ReferralReferralHistoryItemviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout's view order, and slot 0 is the root. Example: nextView is
     * slot 5, so bindings[5] is cast to ImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.month, 1);
        sViewsWithIds.put(R.id.referrals, 2);
        sViewsWithIds.put(R.id.prizes_layout, 3);
        sViewsWithIds.put(R.id.prizes, 4);
        sViewsWithIds.put(R.id.nextView, 5);
    }

    /**
     * Starts fully set so that a binding which was never run reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ReferralReferralHistoryItemviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers the root at 0 and the views at slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReferralReferralHistoryItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots appear out of order (1, 5, 4, 3, 2) because they follow the parent
        // constructor's parameters, not the slot numbers; swapping two of them would put a view in
        // the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's layout tag after mapping; setRootTag then links the root to this
        // binding instance.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit stands for any change.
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
        // The id is not stored and true is returned, since the layout has no variables.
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
            // With no expressions there is nothing to update beyond clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
