/*
 * Implements the fragment_scratch_card binding. A static table maps twelve view IDs to slots 1 to
 * 12 of the array that mapBindings fills from the inflated tree, and slot 0 holds the root
 * FrameLayout. The private constructor passes those slots to the parent's fields. Dirty state is a
 * single long guarded by the instance monitor: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it, writing nothing to the views. setVariable routes the two BR ids
 * to setters that just store the value.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.TotalScratchCards;
import com.quareren.rummy.ui.offers.view.ScratchCardActivity;

public class FragmentScratchCardBindingImpl extends FragmentScratchCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers put here are the array indexes the constructor reads back; for example,
        // flScLoss is registered as 8 and taken from bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.flScWin, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvBonusWin, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvWinSc, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.flScTicketsWon, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvTicketsWon, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvWonTickets, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.flScLoss, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.scratchCard, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDescription1, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDescription2, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.lottieAnim_win, 12);
    }

    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentScratchCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentScratchCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (in.myinnos.androidscratchcard.ScratchCard) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the layout tag on the root after mapBindings has read it. setRootTag then records
        // this binding on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is a single flag bit, and any nonzero value keeps hasPendingBindings true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails the cast with ClassCastException.
        if (com.quareren.rummy.BR.viewModel == variableId) {
            setViewModel((ScratchCardActivity) variable);
        } else if (com.quareren.rummy.BR.data == variableId) {
            setData((TotalScratchCards) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable TotalScratchCards Data) {
        // Only stores the reference; no dirty flag is set and no rebind is requested here.
        this.mData = Data;
    }

    @Override
    public void setViewModel(@Nullable ScratchCardActivity ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so no observed field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock that invalidateAll uses, which makes
            // hasPendingBindings false afterward.
            mDirtyFlags = 0;
        }
    }
}
