/*
 * Builds the player bonus binding by mapping the inflated tree once into an array of views and
 * passing them to the parent constructor by position. After that, it only tracks whether a rebind
 * is pending. The layout has no variables or expressions. So invalidateAll sets the shared
 * mDirtyFlags and requests a rebind, and executeBindings simply clears them again. The flags are
 * read and written under the object's lock.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public class ActivityPlayerBonusBindingImpl extends ActivityPlayerBonusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the array that mapBindings fills, and slot 0 holds the
        // root. Every slot number must match the cast on bindings[n] in the private constructor,
        // or the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.llBonusStats, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvTotalBonus, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvTotalBonusHeader, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvWageredBonus, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvWageredBonusHeader, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvPendingBonus, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvPendingBonusHeader, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvExpiredBonus, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvExpiredBonusHeader, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.rv_bonus_details, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPlayerBonusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: the root at index 0 plus indices 1 to 11. The count must stay
        // one above the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which observes nothing. Arguments follow the
        // parent constructor's order, not slot order. For example, llBonusStats comes first but is
        // slot 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (View) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call sets it to 0x1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
        // There are no layout variables, so every id is reported as set and nothing is stored.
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
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
