/*
 * Concrete binding for the win distribution row: it maps three views, keeps a two-bit dirty mask
 * and writes the distribution's formatted prize money into tvPrizeMoney. setDistribution and
 * setVariable store the value and set bit 0, invalidateAll sets bit 1, and executeBindings
 * snapshots and clears the mask under the lock, then updates the text when either bit was set.
 * rankTV and the root receive no data here.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.quareren.rummy.ui.tournys.models.JaxWinDistribution;

public class JaxClubWinDistributionItemBindingImpl extends JaxClubWinDistributionItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 (value 1) marks a changed distribution, bit 1 (value 2) a full invalidate; always read
     * and written while holding this.
     */
    private long mDirtyFlags;

    public JaxClubWinDistributionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, JaxClubWinDistributionItemBindingImpl.sIncludes, JaxClubWinDistributionItemBindingImpl.sViewsWithIds));
    }

    private JaxClubWinDistributionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvPrizeMoney sits in slot 1 and rankTV in slot 2, while the parent takes rankTV first,
        // hence the swapped indices.
        super(bindingComponent, root, 0, ((LinearLayout)bindings[0]), ((TextView)bindings[2]), ((TextView)bindings[1]));
        this.mDirtyFlags = -1L;
        this.llItemRoot.setTag(null);
        this.tvPrizeMoney.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the mask under one lock means a change arriving after this point sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String distributionPrizeMoneyFormatted = null;
        JaxWinDistribution.WinDistribution distribution = this.mDistribution;
        // Example: after setDistribution the mask is 1, after invalidateAll it is 2; both give a
        // nonzero result against 3, so the text is rewritten.
        long dirtyFlagsForDistribution = dirtyFlags & 3L;
        if (dirtyFlagsForDistribution != 0L && distribution != null) {
            // With a null distribution the formatted string stays null, and null is what setText
            // receives.
            distributionPrizeMoneyFormatted = distribution.getPrizeMoneyFormatted();
        }

        if (dirtyFlagsForDistribution != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeMoney, distributionPrizeMoneyFormatted);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int detail) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.quareren.rummy.BR.distribution == variableId) {
            this.setDistribution((JaxWinDistribution.WinDistribution)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setDistribution(JaxWinDistribution.WinDistribution Distribution) {
        // The field is written before the flag is set, so a pass triggered by the flag reads the
        // new value.
        this.mDistribution = Distribution;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies property listeners of the distribution id, then schedules the pass that runs
        // executeBindings.
        this.notifyPropertyChanged(com.quareren.rummy.BR.distribution);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only rankTV is mapped by id; tvPrizeMoney reaches slot 1 through its view tag, which the
        // constructor clears after mapping.
        JaxClubWinDistributionItemBindingImpl.sViewsWithIds.put(com.quareren.rummy.R.id.rankTV, 2);
    }
}
