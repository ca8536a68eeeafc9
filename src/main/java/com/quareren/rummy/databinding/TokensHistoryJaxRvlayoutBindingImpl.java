/*
 * Concrete binding for the tokens history row. It maps the inflated view tree into an array by id,
 * hands the views to the parent constructor and then keeps only a bit mask of pending work. The
 * mask starts dirty, invalidateAll marks it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock. setData stores the model without touching the mask or
 * requesting a rebind, and executeBindings writes nothing to the views, so this class never copies
 * model values into them.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel;

public class TokensHistoryJaxRvlayoutBindingImpl extends TokensHistoryJaxRvlayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit mask of pending bind work. The value -1 sets every bit, so a new instance counts as
     * pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.cvHeader, 1);
        sViewsWithIds.put(R.id.flHeader, 2);
        sViewsWithIds.put(R.id.entryNoTv, 3);
        sViewsWithIds.put(R.id.tvTotalGamePlayed, 4);
        sViewsWithIds.put(R.id.balanceTVLabel, 5);
        sViewsWithIds.put(R.id.balanceTV, 6);
        sViewsWithIds.put(R.id.tryAgainTv, 7);
        sViewsWithIds.put(R.id.closedTv, 8);
        sViewsWithIds.put(R.id.flJaxHistoryExpand, 9);
        sViewsWithIds.put(R.id.ivJaxHistoryExpand, 10);
        sViewsWithIds.put(R.id.cvJaxHistoryInnerList, 11);
        sViewsWithIds.put(R.id.tokenHistoryInnerRV, 12);
        sViewsWithIds.put(R.id.negative_tv1, 13);
    }

    public TokensHistoryJaxRvlayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings needs 14 slots: the root plus the 13 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TokensHistoryJaxRvlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are reordered to match the parent's parameter order. For example, slot 6
        // (balanceTV) comes first and slot 1 (cvHeader) fourth.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (CardView) bindings[1], (CardView) bindings[11], (TextView) bindings[3], (FrameLayout) bindings[2], (FrameLayout) bindings[9], (ImageView) bindings[10], (TextView) bindings[13], (RecyclerView) bindings[12], (TextView) bindings[7], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root. setRootTag then stores this binding on the
        // root view so the library can look it up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only value 2 is set; hasPendingBindings checks nothing but whether the mask is
            // nonzero.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted. Any other id returns false, so the caller knows it was
        // not handled here.
        if (3 != variableId) {
            return false;
        }
        setData((TokensHistoryModel) variable);
        return true;
    }

    @Override
    public void setData(TokensHistoryModel Data) {
        // Stores the model only: no dirty bit is set and no rebind is requested.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending mask. No expressions are evaluated here, so no view is touched.
            this.mDirtyFlags = 0;
        }
    }
}
