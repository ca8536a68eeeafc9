/*
 * Concrete binding for the cash game item layout. The constructor fills a 36-slot view array from
 * the id table, casts each slot to its field's type and passes them to the base constructor, then
 * clears the root tag and requests a full rebind. The plan variable reaches setPlan through
 * setVariable, and setPlan only stores it. executeBindings clears the dirty flags and writes
 * nothing to any view, so the views keep what the layout or other code gives them.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class CashGamesItemBindingImpl extends CashGamesItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to a slot in the mapBindings array. Slots run from 1 to 35, with slot
        // 0 reserved for the root, which gives the count of 36. For example, cv_players maps to
        // 10, so bindings[10] is cast to CardView and becomes cvPlayers.
        sViewsWithIds.put(R.id.extra_cl, 1);
        sViewsWithIds.put(R.id.tv1_extralayout, 2);
        sViewsWithIds.put(R.id.tv2_extralayout, 3);
        sViewsWithIds.put(R.id.tv3_extralayout, 4);
        sViewsWithIds.put(R.id.tv4_extralayout, 5);
        sViewsWithIds.put(R.id.tv5_extralayout, 6);
        sViewsWithIds.put(R.id.rake_discount, 7);
        sViewsWithIds.put(R.id.rl_cashGames, 8);
        sViewsWithIds.put(R.id.fl_players, 9);
        sViewsWithIds.put(R.id.cv_players, 10);
        sViewsWithIds.put(R.id.playersTv, 11);
        sViewsWithIds.put(R.id.tvBetAmount, 12);
        sViewsWithIds.put(R.id.discountAmountTV, 13);
        sViewsWithIds.put(R.id.cv_type_free_contest, 14);
        sViewsWithIds.put(R.id.tv_freeContestType, 15);
        sViewsWithIds.put(R.id.newTag, 16);
        sViewsWithIds.put(R.id.splLbIconIv, 17);
        sViewsWithIds.put(R.id.fl_joinBtn, 18);
        sViewsWithIds.put(R.id.fl_playNow_btn, 19);
        sViewsWithIds.put(R.id.playNow, 20);
        sViewsWithIds.put(R.id.fl_playNowBtnTickets, 21);
        sViewsWithIds.put(R.id.playNowBtnTickets, 22);
        sViewsWithIds.put(R.id.fl_playNowBtnTokens, 23);
        sViewsWithIds.put(R.id.playNowBtnTokens, 24);
        sViewsWithIds.put(R.id.unregisterTv, 25);
        sViewsWithIds.put(R.id.fl_gameStatus, 26);
        sViewsWithIds.put(R.id.tvWaitingForPlayers, 27);
        sViewsWithIds.put(R.id.tv_gamesInProgress, 28);
        sViewsWithIds.put(R.id.discreteSV1_cgitem, 29);
        sViewsWithIds.put(R.id.ll_cashGameType, 30);
        sViewsWithIds.put(R.id.tv_cashGameType, 31);
        sViewsWithIds.put(R.id.iv_drop_go_badge, 32);
        sViewsWithIds.put(R.id.tv_activePlayers, 33);
        sViewsWithIds.put(R.id.progressbar_cash_games, 34);
        sViewsWithIds.put(R.id.tv_bonusDesc, 35);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.plan is handled; other ids return false. A value that is not a CashGamesPlans
        // throws ClassCastException at the cast.
        if (com.quareren.rummy.BR.plan == variableId) {
            setPlan((CashGamesPlans) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public CashGamesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 36 must be one more than the highest slot in the id table, because slot 0
        // holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private CashGamesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 0 becomes
        // flCashGames, slot 1 extraCl and slot 29 discreteSV1Cgitem. Adding a view id needs a
        // table entry, a larger slot count, and an argument in the matching position here.
        super(bindingComponent, root, 0
            , (CardView) bindings[10]
            , (CardView) bindings[14]
            , (TextView) bindings[13]
            , (DiscreteScrollView) bindings[29]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[26]
            , (FrameLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (FrameLayout) bindings[21]
            , (FrameLayout) bindings[23]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[32]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[11]
            , (ProgressBar) bindings[34]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[33]
            , (TextView) bindings[12]
            , (TextView) bindings[35]
            , (TextView) bindings[31]
            , (TextView) bindings[15]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            );
        // flCashGames is slot 0, the root, so this clears the root's tag after mapping; setRootTag
        // then records this binding on the root view.
        this.flCashGames.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single full-rebind bit, so
                // hasPendingBindings stays true until executeBindings runs.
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
    public void setPlan(@Nullable CashGamesPlans plan) {
        // Sets no dirty bit and requests no rebind, so a new plan does not change any view by
        // itself.
        this.mPlan = plan;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables to react to.
        return false ;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
