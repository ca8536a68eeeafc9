/*
 * Concrete binding for the reward-history layout. It finds the layout's views once, hands them to
 * the abstract parent, and keeps a dirty-flag word whose only job is to record that a rebind is
 * pending. The layout binds no variables, so executeBindings just clears the flags and setVariable
 * reports any id as handled.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public class ActivityRewardHistoryBindingImpl extends ActivityRewardHistoryBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a binding pass is due; guarded by synchronized (this) in every method that
     * reads or writes it.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to any view, so a pass consists only of clearing the pending state.
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Maps each layout id to its slot in the array built by mapBindings; these indices are the
        // ones the private constructor reads.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(com.quareren.rummy.R.id.textView31, 2);
        sparseIntArray.put(com.quareren.rummy.R.id.linearLayout13, 3);
        sparseIntArray.put(com.quareren.rummy.R.id.tv_month, 4);
        sparseIntArray.put(com.quareren.rummy.R.id.jax_points, 5);
        sparseIntArray.put(com.quareren.rummy.R.id.winning, 6);
        sparseIntArray.put(com.quareren.rummy.R.id.btn_can_claim, 7);
        sparseIntArray.put(com.quareren.rummy.R.id.not_for_claim, 8);
        sparseIntArray.put(com.quareren.rummy.R.id.btn_claimed, 9);
        sparseIntArray.put(com.quareren.rummy.R.id.rv_reward_history, 10);
    }

    public ActivityRewardHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and returns an 11-slot array, with slot 0 the root and
        // slots 1 to 10 taken from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRewardHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are reordered to match the parent's parameter order; for example, slot 7
        // (btn_can_claim) becomes btnCanClaim and slot 1 becomes toolbar. Zero observed local
        // fields are declared.
        super(dataBindingComponent, view, 0, (TextView) objArr[7], (TextView) objArr[9], (TextView) objArr[5], (LinearLayout) objArr[3], (TextView) objArr[8], (RecyclerView) objArr[10], (TextView) objArr[2], (View) objArr[1], (TextView) objArr[4], (TextView) objArr[6]);
        // Every bit starts set, so the binding counts as pending until invalidateAll narrows the
        // flag to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        // Clears the root's own tag first, then setRootTag records this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here; it keeps hasPendingBindings true until
            // executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public boolean setVariable(int i, Object obj) {
        // Returns true for every id, so a caller setting any variable sees it accepted even though
        // nothing is stored.
        return true;
    }
}
