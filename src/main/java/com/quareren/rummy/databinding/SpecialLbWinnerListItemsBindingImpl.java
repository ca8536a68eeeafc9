/*
 * Binds the poolPrice variable to the layout's special_lb_winner_list_items views by showing its
 * rank string in an unnamed TextView. setPoolPrice stores the value, sets dirty bit 0x1, notifies
 * listeners and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, reads getRankString only when poolPrice is non-null, and writes the
 * result into that TextView. The constructor maps seven slots and ends with invalidateAll, so the
 * first pass runs even if poolPrice was never set.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class SpecialLbWinnerListItemsBindingImpl extends SpecialLbWinnerListItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids cover slots 2 to 6; slot 0 (the root) and slot 1 (the rank TextView) have no entry
        // and are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prize, 2);
        sViewsWithIds.put(R.id.tv_issuedBonus, 3);
        sViewsWithIds.put(R.id.freeEntryPlusTv, 4);
        sViewsWithIds.put(R.id.freeEntryText, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public SpecialLbWinnerListItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 root, 1 the rank TextView, and 2 to 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SpecialLbWinnerListItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 is passed on as cardView; the others follow the parent's
        // parameter order, such as prize from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // cardView and mboundView1 carry binding tags, which are cleared once mapping has used
        // them.
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, but 0x2 still passes the 0x3 mask, so the
                // rank text is rewritten anyway.
                mDirtyFlags = 0x2L;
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
        // 15 is the binding id of "poolPrice"
        if (com.quareren.rummy.BR.poolPrice == variableId) {
            // A value of another type fails this cast with ClassCastException; any other id
            // returns false and stores nothing.
            setPoolPrice((com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails.WinDistribution) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoolPrice(@Nullable com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails.WinDistribution PoolPrice) {
        this.mPoolPrice = PoolPrice;
        synchronized(this) {
            // OR keeps a pending 0x2 invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.poolPrice);
        // The text is written later by executeBindings, so several calls before that pass end in
        // one write of the last value.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails.WinDistribution poolPrice = mPoolPrice;
        // Stays null when poolPrice is null, so the TextView then receives a null rank string.
        java.lang.String rankString = null;

        // Example: after setPoolPrice(p) the flags are 0x1, 0x1 & 0x3 = 1, so rankString becomes
        // p.getRankString().
        if ((dirtyFlags & 0x3L) != 0) {


                if (poolPrice != null) {
                    // read poolPrice.rankString
                    rankString = poolPrice.getRankString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rankString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poolPrice
        flag 1 (0x2L): null
    flag mapping end*/
}
