/*
 * Binds the item_reward_history layout. A static id-to-slot table lets mapBindings collect five
 * id'd views plus the root. The private constructor then passes them to the superclass in its
 * parameter order. No variables or observed fields exist, so rebinding only sets and clears a
 * dirty flag.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ItemRewardHistoryBindingImpl extends ItemRewardHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.btn_can_claim is slot 4 and becomes the first parameter, btnCanClaim,
     * while R.id.tv_month is slot 1 and becomes the fourth, tvMonth.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month, 1);
        sViewsWithIds.put(R.id.jax_points, 2);
        sViewsWithIds.put(R.id.winning, 3);
        sViewsWithIds.put(R.id.btn_can_claim, 4);
        sViewsWithIds.put(R.id.btn_claimed, 5);
    }
    /**
     * Every bit set from the start, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRewardHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the highest slot, 5, plus one for the LinearLayout root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRewardHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root; setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with those in hasPendingBindings and executeBindings.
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
            // No variables exist, so true is returned for any id and the value is ignored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag ends the rebind, because nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }

}
