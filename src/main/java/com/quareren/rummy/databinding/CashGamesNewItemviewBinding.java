/*
 * Declares the binding for the cash games item layout. It holds one final reference per view that
 * has an id in that layout, plus a slot for a CashGamesPlans value. Every static inflate and bind
 * method resolves to R.layout.cash_games_new_itemview: inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Both return an
 * instance of a concrete subclass, which fills these fields in its constructor. Callers hand over
 * a plan through the abstract setPlan, which the subclass implements, and read it back with
 * getPlan.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class CashGamesNewItemviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPlayers;

  @NonNull
  public final CardView cvTypeFreeContest;

  @NonNull
  public final TextView discountAmountTV;

  @NonNull
  public final DiscreteScrollView discreteSV1Cgitem;

  @NonNull
  public final RelativeLayout flCashGames;

  @NonNull
  public final FrameLayout flGameStatus;

  @NonNull
  public final FrameLayout flJoinBtn;

  /**
   * Typed as LinearLayout, unlike the FrameLayout fields next to it, so the subclass cast and the
   * layout's element for this id must both stay a LinearLayout.
   */
  @NonNull
  public final LinearLayout flPlayNowBtn;

  @NonNull
  public final FrameLayout flPlayNowBtnTickets;

  @NonNull
  public final FrameLayout flPlayNowBtnTokens;

  @NonNull
  public final FrameLayout flPlayers;

  @NonNull
  public final ImageView ivFreeTokens;

  @NonNull
  public final AppCompatImageView ivGameType;

  @NonNull
  public final AppCompatImageView ivLeaderboardTimer;

  @NonNull
  public final AppCompatImageView ivNewBadge;

  @NonNull
  public final AppCompatImageView ivTrophy;

  @NonNull
  public final LinearLayout llCashGameType;

  @NonNull
  public final RelativeLayout llCashGamesLeaderboardView;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final TextView playNowBtnTickets;

  @NonNull
  public final TextView playNowBtnTokens;

  @NonNull
  public final TextView playersTv;

  @NonNull
  public final ProgressBar progressbarCashGames;

  @NonNull
  public final ConstraintLayout progressbarParent;

  @NonNull
  public final TextView rakeDiscount;

  @NonNull
  public final RelativeLayout rlCashGames;

  @NonNull
  public final RelativeLayout rlGameStatus;

  @NonNull
  public final ImageView splLbIconIv;

  @NonNull
  public final TextView spotsFilledTv;

  @NonNull
  public final TextView tvActivePlayers;

  @NonNull
  public final TextView tvBetAmount;

  @NonNull
  public final TextView tvFreeContestType;

  @NonNull
  public final TextView tvGamesInProgress;

  @NonNull
  public final TextView tvLeaderboardPrizePool;

  @NonNull
  public final TextView tvLeaderboardTimeLeft;

  @NonNull
  public final TextView tvWaitingForPlayers;

  @NonNull
  public final TextView unregisterTv;

  /**
   * Last value passed to setPlan, and null until then; getPlan returns it unchanged. It is public
   * and non-final, so a direct write bypasses setPlan.
   */
  public CashGamesPlans mPlan;

  /**
   * The parameter order must match the subclass call exactly. Many neighbouring parameters share a
   * type, such as the long run of TextViews, so a swap would still compile but put the wrong view
   * in a field.
   */
  public CashGamesNewItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPlayers, CardView cvTypeFreeContest, TextView discountAmountTV,
      DiscreteScrollView discreteSV1Cgitem, RelativeLayout flCashGames, FrameLayout flGameStatus,
      FrameLayout flJoinBtn, LinearLayout flPlayNowBtn, FrameLayout flPlayNowBtnTickets,
      FrameLayout flPlayNowBtnTokens, FrameLayout flPlayers, ImageView ivFreeTokens,
      AppCompatImageView ivGameType, AppCompatImageView ivLeaderboardTimer,
      AppCompatImageView ivNewBadge, AppCompatImageView ivTrophy, LinearLayout llCashGameType,
      RelativeLayout llCashGamesLeaderboardView, TextView newTag, TextView playNowBtnTickets,
      TextView playNowBtnTokens, TextView playersTv, ProgressBar progressbarCashGames,
      ConstraintLayout progressbarParent, TextView rakeDiscount, RelativeLayout rlCashGames,
      RelativeLayout rlGameStatus, ImageView splLbIconIv, TextView spotsFilledTv,
      TextView tvActivePlayers, TextView tvBetAmount, TextView tvFreeContestType,
      TextView tvGamesInProgress, TextView tvLeaderboardPrizePool, TextView tvLeaderboardTimeLeft,
      TextView tvWaitingForPlayers, TextView unregisterTv) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPlayers = cvPlayers;
    this.cvTypeFreeContest = cvTypeFreeContest;
    this.discountAmountTV = discountAmountTV;
    this.discreteSV1Cgitem = discreteSV1Cgitem;
    this.flCashGames = flCashGames;
    this.flGameStatus = flGameStatus;
    this.flJoinBtn = flJoinBtn;
    this.flPlayNowBtn = flPlayNowBtn;
    this.flPlayNowBtnTickets = flPlayNowBtnTickets;
    this.flPlayNowBtnTokens = flPlayNowBtnTokens;
    this.flPlayers = flPlayers;
    this.ivFreeTokens = ivFreeTokens;
    this.ivGameType = ivGameType;
    this.ivLeaderboardTimer = ivLeaderboardTimer;
    this.ivNewBadge = ivNewBadge;
    this.ivTrophy = ivTrophy;
    this.llCashGameType = llCashGameType;
    this.llCashGamesLeaderboardView = llCashGamesLeaderboardView;
    this.newTag = newTag;
    this.playNowBtnTickets = playNowBtnTickets;
    this.playNowBtnTokens = playNowBtnTokens;
    this.playersTv = playersTv;
    this.progressbarCashGames = progressbarCashGames;
    this.progressbarParent = progressbarParent;
    this.rakeDiscount = rakeDiscount;
    this.rlCashGames = rlCashGames;
    this.rlGameStatus = rlGameStatus;
    this.splLbIconIv = splLbIconIv;
    this.spotsFilledTv = spotsFilledTv;
    this.tvActivePlayers = tvActivePlayers;
    this.tvBetAmount = tvBetAmount;
    this.tvFreeContestType = tvFreeContestType;
    this.tvGamesInProgress = tvGamesInProgress;
    this.tvLeaderboardPrizePool = tvLeaderboardPrizePool;
    this.tvLeaderboardTimeLeft = tvLeaderboardTimeLeft;
    this.tvWaitingForPlayers = tvWaitingForPlayers;
    this.unregisterTv = unregisterTv;
  }

  /**
   * Abstract, so the concrete binding decides what storing a plan triggers.
   */
  public abstract void setPlan(@Nullable CashGamesPlans Plan);

  @Nullable
  public CashGamesPlans getPlan() {
    return mPlan;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters for the new root view.
   */
  @NonNull
  public static CashGamesNewItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised; the default component is null
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Deprecated form that takes an explicit component. Each inflate overload ends here or in the
   * two-argument form, and both pass the fixed layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static CashGamesNewItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashGamesNewItemviewBinding>inflateInternal(inflater, R.layout.cash_games_new_itemview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes are not applied until a caller
   * adds it to a parent.
   */
  @NonNull
  public static CashGamesNewItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CashGamesNewItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the one-argument inflate.
    return ViewDataBinding.<CashGamesNewItemviewBinding>inflateInternal(inflater, R.layout.cash_games_new_itemview, null, false, component);
  }

  /**
   * Wraps a view already inflated from cash_games_new_itemview instead of inflating a new one.
   */
  public static CashGamesNewItemviewBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static CashGamesNewItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id, which builds the matching binding from
    // the view's tree; the cast assumes that binding is of this type.
    return (CashGamesNewItemviewBinding)bind(component, view, R.layout.cash_games_new_itemview);
  }
}
