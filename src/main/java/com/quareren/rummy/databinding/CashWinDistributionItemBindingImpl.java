/*
 * Concrete binding for the win distribution row. A three-entry id table plus the root gives a
 * four-slot array from mapBindings, and the constructor passes the root in as llItemRoot instead
 * of keeping a separate field. A dirty-flag long records whether a rebind is pending.
 * setDistribution only stores the value and executeBindings only clears the flags.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class CashWinDistributionItemBindingImpl extends CashWinDistributionItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rankTV is slot 1, aivTrophy slot 2 and tv_prizeMoney slot 3. The constructor reads them
        // back in parameter order as slots 2, 0, 1 and 3.
        sViewsWithIds.put(R.id.rankTV, 1);
        sViewsWithIds.put(R.id.aivTrophy, 2);
        sViewsWithIds.put(R.id.tv_prizeMoney, 3);
    }
    private long mDirtyFlags = -1L;

    public CashWinDistributionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at index 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CashWinDistributionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]);
        // llItemRoot is the root here, so its plain tag is cleared through the parent's field
        // before setRootTag attaches this binding to root.
        this.llItemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value marks bindings as pending; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.distribution is handled; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (com.quareren.rummy.BR.distribution == variableId) {
            setDistribution((com.quareren.rummy.ui.new_lobby.model.CashGamesPlans.WinDistribution) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDistribution(@Nullable com.quareren.rummy.ui.new_lobby.model.CashGamesPlans.WinDistribution Distribution) {
        // Kept for getDistribution; no dirty bit is set and no rebind is requested.
        this.mDistribution = Distribution;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state; nothing from the distribution is written to the views.
            mDirtyFlags = 0;
        }
    }
}
