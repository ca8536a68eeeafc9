/*
 * Concrete binding for the cash games item layout. It finds each id'd view in the inflated tree,
 * hands the views to the parent constructor in a fixed order, and tracks whether a rebind is
 * pending. A static table maps view ids to slots in an array that mapBindings fills, with the root
 * RelativeLayout at slot 0. setPlan only stores the value and executeBindings only clears the
 * dirty flags, so this class never updates a view from the plan.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class CashGamesNewItemviewBindingImpl extends CashGamesNewItemviewBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond the id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot, from 1 to 37. For example, R.id.tvBetAmount is slot 16, and
        // the constructor passes bindings[16] as the tvBetAmount argument. Adding a view needs a
        // new id, a new slot and a larger count than the 38 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivNewBadge, 1);
        sViewsWithIds.put(R.id.fl_cashGames, 2);
        sViewsWithIds.put(R.id.rake_discount, 3);
        sViewsWithIds.put(R.id.iv_free_tokens, 4);
        sViewsWithIds.put(R.id.rl_cashGames, 5);
        sViewsWithIds.put(R.id.fl_players, 6);
        sViewsWithIds.put(R.id.cv_players, 7);
        sViewsWithIds.put(R.id.playersTv, 8);
        sViewsWithIds.put(R.id.discountAmountTV, 9);
        sViewsWithIds.put(R.id.cv_type_free_contest, 10);
        sViewsWithIds.put(R.id.tv_freeContestType, 11);
        sViewsWithIds.put(R.id.newTag, 12);
        sViewsWithIds.put(R.id.splLbIconIv, 13);
        sViewsWithIds.put(R.id.fl_joinBtn, 14);
        sViewsWithIds.put(R.id.flPlayNowBtn, 15);
        sViewsWithIds.put(R.id.tvBetAmount, 16);
        sViewsWithIds.put(R.id.fl_playNowBtnTickets, 17);
        sViewsWithIds.put(R.id.playNowBtnTickets, 18);
        sViewsWithIds.put(R.id.fl_playNowBtnTokens, 19);
        sViewsWithIds.put(R.id.playNowBtnTokens, 20);
        sViewsWithIds.put(R.id.unregisterTv, 21);
        sViewsWithIds.put(R.id.rl_gameStatus, 22);
        sViewsWithIds.put(R.id.fl_gameStatus, 23);
        sViewsWithIds.put(R.id.tvWaitingForPlayers, 24);
        sViewsWithIds.put(R.id.tv_gamesInProgress, 25);
        sViewsWithIds.put(R.id.ll_cashGameType, 26);
        sViewsWithIds.put(R.id.iv_game_type, 27);
        sViewsWithIds.put(R.id.discreteSV1_cgitem, 28);
        sViewsWithIds.put(R.id.spotsFilledTv, 29);
        sViewsWithIds.put(R.id.tv_activePlayers, 30);
        sViewsWithIds.put(R.id.llCashGamesLeaderboardView, 31);
        sViewsWithIds.put(R.id.ivTrophy, 32);
        sViewsWithIds.put(R.id.tvLeaderboardPrizePool, 33);
        sViewsWithIds.put(R.id.ivLeaderboardTimer, 34);
        sViewsWithIds.put(R.id.tvLeaderboardTimeLeft, 35);
        sViewsWithIds.put(R.id.progressbarParent, 36);
        sViewsWithIds.put(R.id.progressbar_cash_games, 37);
    }
    /**
     * Slot 0 of the bindings array, kept here because the parent class has no field for the outer
     * RelativeLayout.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts at -1, so every bit reads dirty until the constructor's invalidateAll replaces it.
     * Any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's tree and returns a 38-entry array indexed by the slots in
     * sViewsWithIds, with the root at index 0. A slot whose id is not found stays null.
     */
    public CashGamesNewItemviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private CashGamesNewItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent expects, and a cast throws ClassCastException if
        // the layout's view at that id has another type. The 0 is the observable field count,
        // which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[7], (androidx.cardview.widget.CardView) bindings[10], (android.widget.TextView) bindings[9], (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[28], (android.widget.RelativeLayout) bindings[2], (android.widget.FrameLayout) bindings[23], (android.widget.FrameLayout) bindings[14], (android.widget.LinearLayout) bindings[15], (android.widget.FrameLayout) bindings[17], (android.widget.FrameLayout) bindings[19], (android.widget.FrameLayout) bindings[6], (android.widget.ImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[27], (androidx.appcompat.widget.AppCompatImageView) bindings[34], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[32], (android.widget.LinearLayout) bindings[26], (android.widget.RelativeLayout) bindings[31], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[8], (android.widget.ProgressBar) bindings[37], (androidx.constraintlayout.widget.ConstraintLayout) bindings[36], (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[22], (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[21]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on root, so later
        // lookups from that view return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written and read under the binding's own lock, so hasPendingBindings and
        // executeBindings running on other threads see a consistent value.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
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
        // Only BR.plan is handled; any other id returns false, telling the caller this layout has
        // no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (com.quareren.rummy.BR.plan == variableId) {
            setPlan((com.quareren.rummy.ui.new_lobby.model.CashGamesPlans) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.quareren.rummy.ui.new_lobby.model.CashGamesPlans Plan) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mPlan = Plan;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout reads nothing from the plan, so running the bindings only clears the
            // pending state. hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
