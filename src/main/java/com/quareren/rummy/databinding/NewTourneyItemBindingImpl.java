/*
 * Gives typed access to the views of one tourney list-item layout and carries one String variable,
 * data. The public constructor walks the inflated view tree with mapBindings. It uses
 * sViewsWithIds to put each view that has an id into a fixed slot of a 32-entry array, and the
 * private constructor casts those slots into the superclass view fields. Construction ends in
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later only
 * clears the dirty flags, so setting data changes no view here.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class NewTourneyItemBindingImpl extends NewTourneyItemBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root, which the constructor casts to LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.extra_cl goes to slot 1, so the view with that id lands in bindings[1]
        // and is passed as the ConstraintLayout argument to super.
        sViewsWithIds.put(R.id.extra_cl, 1);
        sViewsWithIds.put(R.id.tv1_extralayout, 2);
        sViewsWithIds.put(R.id.tv2_extralayout, 3);
        sViewsWithIds.put(R.id.tv3_extralayout, 4);
        sViewsWithIds.put(R.id.tv4_extralayout, 5);
        sViewsWithIds.put(R.id.tv5_extralayout, 6);
        sViewsWithIds.put(R.id.prizePoolLL, 7);
        sViewsWithIds.put(R.id.tv_discountPrizePool, 8);
        sViewsWithIds.put(R.id.tv_prizePool, 9);
        sViewsWithIds.put(R.id.tourneyLiveIndicator, 10);
        sViewsWithIds.put(R.id.tvRank, 11);
        sViewsWithIds.put(R.id.rl_progressBar, 12);
        sViewsWithIds.put(R.id.progress_bar_all_contests, 13);
        sViewsWithIds.put(R.id.tv_leftPositions, 14);
        sViewsWithIds.put(R.id.tv_totalPositions, 15);
        sViewsWithIds.put(R.id.fl_joinTourney, 16);
        sViewsWithIds.put(R.id.fl_money, 17);
        sViewsWithIds.put(R.id.ll_entryFee, 18);
        sViewsWithIds.put(R.id.tvDiscountApplicable, 19);
        sViewsWithIds.put(R.id.tv_entryFee, 20);
        sViewsWithIds.put(R.id.fl_tickets, 21);
        sViewsWithIds.put(R.id.btn_entry_tickets, 22);
        sViewsWithIds.put(R.id.btn_contest_joined_tickets, 23);
        sViewsWithIds.put(R.id.fl_playNowBtnTokens, 24);
        sViewsWithIds.put(R.id.playNowBtnTokens, 25);
        sViewsWithIds.put(R.id.btn_contest_joined_tokens, 26);
        sViewsWithIds.put(R.id.gameType, 27);
        sViewsWithIds.put(R.id.tv_timerLiveTourney, 28);
        sViewsWithIds.put(R.id.tvTimer, 29);
        sViewsWithIds.put(R.id.noOfPlayersTv_bottom, 30);
        // The highest slot is 31; together with root slot 0 that gives the 32 entries requested
        // from mapBindings.
        sViewsWithIds.put(R.id.tv_tourneyDesc, 31);
    }

    /**
     * Starts as all ones but is overwritten by invalidateAll in the constructor; any nonzero value
     * counts as pending work.
     */
    private long mDirtyFlags = -1L;

    public NewTourneyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 must cover every slot: the ids use 1 through 31 and the root uses 0, so a smaller
        // size would leave a mapped index outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private NewTourneyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to. Each array entry is cast to the type the superclass expects, so a view of
        // another type at that id throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[26]
                , (android.widget.Button) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[25]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[31]
               );
        // Clears the root layout's tag after mapping has read it. setRootTag then attaches this
        // binding to the root view so it can be looked up from that view.
        this.flTourney.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Reads and writes of the flags take the instance lock. Any nonzero value makes
            // hasPendingBindings report true until executeBindings resets it.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock; this schedules the pass that ends in executeBindings.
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
        if (com.quareren.rummy.BR.data == variableId) {
            // The cast throws ClassCastException for a value that is not a String; null passes
            // through and clears the data.
            setData((String) variable);
        } else {
            // Ids other than BR.data are refused by returning false rather than by throwing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable String Data) {
        // Only stores the value in the inherited mData field; it sets no dirty bit and requests no
        // rebind.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so no change ever
        // needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass: no view is written from mData.
            mDirtyFlags = 0;
        }
    }
}
