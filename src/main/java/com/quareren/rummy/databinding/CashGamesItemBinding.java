/*
 * Declares the typed binding for the cash_games_item layout, exposing 36 views as final fields and
 * one bindable CashGamesPlans value. The constructor only stores the views it receives, so which
 * layout view ends up in which field depends entirely on the argument order in the subclass's
 * super call. The static factories inflate or bind R.layout.cash_games_item. Those without a
 * component look up DataBindingUtil's default component and forward to the deprecated Object-typed
 * versions, which call ViewDataBinding's inflateInternal or bind.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class CashGamesItemBinding extends ViewDataBinding {
  /**
   * The view fields, like the constructor parameters, are sorted by name and not by mapping slot.
   * For example, cvPlayers comes first here but fills slot 10.
   */
  @NonNull
  public final CardView cvPlayers;

  @NonNull
  public final CardView cvTypeFreeContest;

  @NonNull
  public final TextView discountAmountTV;

  /**
   * A DiscreteScrollView from the discretescrollview library; nothing in this binding sets its
   * adapter or items.
   */
  @NonNull
  public final DiscreteScrollView discreteSV1Cgitem;

  @NonNull
  public final ConstraintLayout extraCl;

  /**
   * flCashGames is the layout's root view and fills slot 0 in the subclass's mapping.
   */
  @NonNull
  public final FrameLayout flCashGames;

  @NonNull
  public final FrameLayout flGameStatus;

  @NonNull
  public final FrameLayout flJoinBtn;

  /**
   * Typed as LinearLayout, unlike the FrameLayout fields around it.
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
  public final ImageView ivDropGoBadge;

  @NonNull
  public final LinearLayout llCashGameType;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final TextView playNow;

  @NonNull
  public final TextView playNowBtnTickets;

  @NonNull
  public final TextView playNowBtnTokens;

  @NonNull
  public final TextView playersTv;

  @NonNull
  public final ProgressBar progressbarCashGames;

  @NonNull
  public final TextView rakeDiscount;

  @NonNull
  public final RelativeLayout rlCashGames;

  @NonNull
  public final ImageView splLbIconIv;

  @NonNull
  public final TextView tv1Extralayout;

  @NonNull
  public final TextView tv2Extralayout;

  @NonNull
  public final TextView tv3Extralayout;

  @NonNull
  public final TextView tv4Extralayout;

  @NonNull
  public final TextView tv5Extralayout;

  @NonNull
  public final TextView tvActivePlayers;

  @NonNull
  public final TextView tvBetAmount;

  @NonNull
  public final TextView tvBonusDesc;

  @NonNull
  public final TextView tvCashGameType;

  @NonNull
  public final TextView tvFreeContestType;

  @NonNull
  public final TextView tvGamesInProgress;

  @NonNull
  public final TextView tvWaitingForPlayers;

  @NonNull
  public final TextView unregisterTv;

  @Bindable
  public CashGamesPlans mPlan;

  /**
   * The subclass passes these already cast. Any change to their order would silently swap views of
   * the same type, such as the many TextViews, with no compile error.
   */
  public CashGamesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPlayers, CardView cvTypeFreeContest, TextView discountAmountTV,
      DiscreteScrollView discreteSV1Cgitem, ConstraintLayout extraCl, FrameLayout flCashGames,
      FrameLayout flGameStatus, FrameLayout flJoinBtn, LinearLayout flPlayNowBtn,
      FrameLayout flPlayNowBtnTickets, FrameLayout flPlayNowBtnTokens, FrameLayout flPlayers,
      ImageView ivDropGoBadge, LinearLayout llCashGameType, TextView newTag, TextView playNow,
      TextView playNowBtnTickets, TextView playNowBtnTokens, TextView playersTv,
      ProgressBar progressbarCashGames, TextView rakeDiscount, RelativeLayout rlCashGames,
      ImageView splLbIconIv, TextView tv1Extralayout, TextView tv2Extralayout,
      TextView tv3Extralayout, TextView tv4Extralayout, TextView tv5Extralayout,
      TextView tvActivePlayers, TextView tvBetAmount, TextView tvBonusDesc, TextView tvCashGameType,
      TextView tvFreeContestType, TextView tvGamesInProgress, TextView tvWaitingForPlayers,
      TextView unregisterTv) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPlayers = cvPlayers;
    this.cvTypeFreeContest = cvTypeFreeContest;
    this.discountAmountTV = discountAmountTV;
    this.discreteSV1Cgitem = discreteSV1Cgitem;
    this.extraCl = extraCl;
    this.flCashGames = flCashGames;
    this.flGameStatus = flGameStatus;
    this.flJoinBtn = flJoinBtn;
    this.flPlayNowBtn = flPlayNowBtn;
    this.flPlayNowBtnTickets = flPlayNowBtnTickets;
    this.flPlayNowBtnTokens = flPlayNowBtnTokens;
    this.flPlayers = flPlayers;
    this.ivDropGoBadge = ivDropGoBadge;
    this.llCashGameType = llCashGameType;
    this.newTag = newTag;
    this.playNow = playNow;
    this.playNowBtnTickets = playNowBtnTickets;
    this.playNowBtnTokens = playNowBtnTokens;
    this.playersTv = playersTv;
    this.progressbarCashGames = progressbarCashGames;
    this.rakeDiscount = rakeDiscount;
    this.rlCashGames = rlCashGames;
    this.splLbIconIv = splLbIconIv;
    this.tv1Extralayout = tv1Extralayout;
    this.tv2Extralayout = tv2Extralayout;
    this.tv3Extralayout = tv3Extralayout;
    this.tv4Extralayout = tv4Extralayout;
    this.tv5Extralayout = tv5Extralayout;
    this.tvActivePlayers = tvActivePlayers;
    this.tvBetAmount = tvBetAmount;
    this.tvBonusDesc = tvBonusDesc;
    this.tvCashGameType = tvCashGameType;
    this.tvFreeContestType = tvFreeContestType;
    this.tvGamesInProgress = tvGamesInProgress;
    this.tvWaitingForPlayers = tvWaitingForPlayers;
    this.unregisterTv = unregisterTv;
  }

  /**
   * Abstract so the concrete binding decides whether a new plan schedules a rebind.
   */
  public abstract void setPlan(@Nullable CashGamesPlans plan);

  @Nullable
  public CashGamesPlans getPlan() {
    return mPlan;
  }

  @NonNull
  public static CashGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the Object-typed overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CashGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CashGamesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cash_games_item and returns the binding created for it,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<CashGamesItemBinding>inflateInternal(inflater, R.layout.cash_games_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the item view is returned detached.
    return ViewDataBinding.<CashGamesItemBinding>inflateInternal(inflater, R.layout.cash_games_item, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a cash_games_item layout, because the base
    // bind returns the binding registered for that layout id.
    return (CashGamesItemBinding)bind(component, view, R.layout.cash_games_item);
  }
}
