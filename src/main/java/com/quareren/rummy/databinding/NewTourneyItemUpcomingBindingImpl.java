/*
 * Resolves the 61 views of the upcoming-tourney item layout into the fields declared by
 * NewTourneyItemUpcomingBinding. The static table gives each view id a slot from 1 to 60.
 * mapBindings fills a 61-entry array with slot 0 as the root. The private constructor then casts
 * each slot into its superclass argument. The dirty-flag handling matches the plain tourney item
 * binding: construction marks the binding dirty and requests a rebind. executeBindings only resets
 * the flags, so data is held but written to no view.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class NewTourneyItemUpcomingBindingImpl extends NewTourneyItemUpcomingBinding {

    /**
     * No included layouts, so no nested bindings are created during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot; the slot numbers decide which index the constructor must read for
     * each field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds tourney_group_title, which the constructor passes on as tourneyGroupTitle
        // from bindings[1].
        sViewsWithIds.put(R.id.tourney_group_title, 1);
        sViewsWithIds.put(R.id.tvTimer, 2);
        sViewsWithIds.put(R.id.extra_cl, 3);
        sViewsWithIds.put(R.id.tv1_extralayout, 4);
        sViewsWithIds.put(R.id.tv2_extralayout, 5);
        sViewsWithIds.put(R.id.tv3_extralayout, 6);
        sViewsWithIds.put(R.id.tv4_extralayout, 7);
        sViewsWithIds.put(R.id.tv5_extralayout, 8);
        sViewsWithIds.put(R.id.prizePoolLL, 9);
        sViewsWithIds.put(R.id.prize_pool_iv, 10);
        sViewsWithIds.put(R.id.tv_discountPrizePool, 11);
        // For example, tv_prizePool goes to slot 12, and bindings[12] is cast to AppCompatTextView
        // for the tvPrizePool field.
        sViewsWithIds.put(R.id.tv_prizePool, 12);
        sViewsWithIds.put(R.id.first_levels_cl, 13);
        sViewsWithIds.put(R.id.tv_tourneyDesc2, 14);
        sViewsWithIds.put(R.id.tourneyLiveIndicator, 15);
        sViewsWithIds.put(R.id.live_tourney_info_tv, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.view2, 18);
        sViewsWithIds.put(R.id.cl1_upcomingTourney, 19);
        sViewsWithIds.put(R.id.first_iv, 20);
        sViewsWithIds.put(R.id.first_title_tv, 21);
        sViewsWithIds.put(R.id.first_value_tv, 22);
        sViewsWithIds.put(R.id.cl2_upcomingTourney, 23);
        sViewsWithIds.put(R.id.levels_title_tv, 24);
        sViewsWithIds.put(R.id.levels_value_tv, 25);
        sViewsWithIds.put(R.id.fl_joinTourney, 26);
        sViewsWithIds.put(R.id.rejoin_tourney_cl, 27);
        sViewsWithIds.put(R.id.tvRejoinTourneyActive, 28);
        sViewsWithIds.put(R.id.tvRejoinTourneyInActive, 29);
        sViewsWithIds.put(R.id.tvLevelStartsIn, 30);
        sViewsWithIds.put(R.id.tvEliminated, 31);
        sViewsWithIds.put(R.id.tvOngoing, 32);
        sViewsWithIds.put(R.id.fl_money, 33);
        sViewsWithIds.put(R.id.ll_entryFee, 34);
        sViewsWithIds.put(R.id.tvDiscountApplicable, 35);
        sViewsWithIds.put(R.id.tv_entryFee, 36);
        sViewsWithIds.put(R.id.fl_tickets, 37);
        sViewsWithIds.put(R.id.btn_entry_tickets, 38);
        sViewsWithIds.put(R.id.btn_contest_joined_tickets, 39);
        sViewsWithIds.put(R.id.fl_playNowBtnTokens, 40);
        sViewsWithIds.put(R.id.playNowBtnTokens, 41);
        sViewsWithIds.put(R.id.btn_contest_joined_tokens, 42);
        sViewsWithIds.put(R.id.fl_eventTickets, 43);
        sViewsWithIds.put(R.id.btn_entry_event_tickets, 44);
        sViewsWithIds.put(R.id.btn_contest_joined_event_tickets, 45);
        sViewsWithIds.put(R.id.joinfree_tv, 46);
        sViewsWithIds.put(R.id.fl_free, 47);
        sViewsWithIds.put(R.id.ll_entryFeeFree, 48);
        sViewsWithIds.put(R.id.tv_entryFeeFree, 49);
        sViewsWithIds.put(R.id.joinfreetourney_tv, 50);
        sViewsWithIds.put(R.id.gameTypeLL, 51);
        sViewsWithIds.put(R.id.gameType, 52);
        sViewsWithIds.put(R.id.iv_drop_go_badge, 53);
        sViewsWithIds.put(R.id.tv_timerLiveTourney, 54);
        sViewsWithIds.put(R.id.noOfPlayersTv_bottom, 55);
        sViewsWithIds.put(R.id.tv_tourneyDesc, 56);
        sViewsWithIds.put(R.id.rl_progressBar, 57);
        sViewsWithIds.put(R.id.progress_bar_all_contests, 58);
        sViewsWithIds.put(R.id.tv_leftPositions, 59);
        // The highest slot is 60; with root slot 0 that makes the 61 entries requested from
        // mapBindings.
        sViewsWithIds.put(R.id.tv_totalPositions, 60);
    }

    /**
     * Replaced by 0x2 in the constructor through invalidateAll, so the starting all-ones value is
     * never read.
     */
    private long mDirtyFlags = -1L;

    public NewTourneyItemUpcomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 61 must equal the highest slot plus one; adding an id at slot 61 without raising it
        // would put that index outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    private NewTourneyItemUpcomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameter list, not slot order: the first argument
        // is bindings[45] (btnContestJoinedEventTickets) and the root bindings[0] is the
        // nineteenth argument (flTourney). A view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[42]
                , (android.widget.Button) bindings[44]
                , (android.widget.Button) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.FrameLayout) bindings[43]
                , (android.widget.FrameLayout) bindings[47]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.FrameLayout) bindings[33]
                , (android.widget.FrameLayout) bindings[40]
                , (android.widget.FrameLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[52]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[48]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[41]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[58]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[57]
                , (android.widget.TextView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
               );
        // Clears the root's tag once mapping is finished. setRootTag then stores this binding on
        // the root view so it can be found from that view.
        this.flTourney.setTag(null);
        setRootTag(root);
        // Comes last, so the scheduled pass only starts once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags under the instance lock; hasPendingBindings treats any nonzero value
            // as pending.
            mDirtyFlags = 0x2L;
        }
        // Schedules the binding pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings call resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable id is recognised; a value that is not a String makes the cast
        // throw ClassCastException.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((String) variable);
        } else {
            // Other ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable String Data) {
        // Stores into the superclass field read by getData, with no dirty bit set and no rebind
        // requested.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is no observed field whose change would need a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass resets the flags and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
}
