/*
 * Concrete binding for the rank-items layout, which has no variables and no binding expressions.
 * The constructor maps the inflated tree into an eight-slot array using sViewsWithIds, casts the
 * slots into the base-class fields, tags the root and calls invalidateAll. mDirtyFlags is the only
 * state and is read and written under synchronized(this). Because there are no expressions,
 * executeBindings does nothing except clear that flag.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ReferralPrizePoolRankItemsBindingImpl extends ReferralPrizePoolRankItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds the
     * root. For example, tv_first_plus_sign maps to 3, so bindings[3] becomes tvFirstPlusSign.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 1);
        sViewsWithIds.put(R.id.tv_referral_cash, 2);
        sViewsWithIds.put(R.id.tv_first_plus_sign, 3);
        sViewsWithIds.put(R.id.tv_referral_bonus, 4);
        sViewsWithIds.put(R.id.tv_second_plus_sign, 5);
        sViewsWithIds.put(R.id.tv_referral_tickets, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before its first bind; 0 means
     * up to date.
     */
    private long mDirtyFlags = -1L;

    public ReferralPrizePoolRankItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 sizes the array, and it has to cover slot 7, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReferralPrizePoolRankItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the root's layout tag once mapping is done. setRootTag then stores this binding
        // on the root, so a later bind on the same view finds this instance.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. requestRebind schedules executeBindings
                // instead of running it on the spot.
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
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change from them can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to write, clearing the flag is the whole rebind, and hasPendingBindings
        // becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
