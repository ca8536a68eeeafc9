/*
 * Declares typed access to the views of the activity_jax_club_details layout and two bindable
 * values, canBuy and jaxConfig. The static inflate and bind factories pass that layout resource to
 * ViewDataBinding, which builds the concrete subclass and hands it the views it found in the tree.
 * The subclass then feeds those views into this constructor, which stores each one in a public
 * final field. The setters are abstract, so the subclass decides whether a new value schedules any
 * rebinding. The getters return whatever was last stored.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig;

/**
 * Abstract so callers can hold this type while ActivityJaxClubDetailsBindingImpl supplies the view
 * mapping and the binding logic.
 */
public abstract class ActivityJaxClubDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentLeaderboard;

  /**
   * A nested binding for an included layout rather than a plain View, so its inner views are
   * reached through it.
   */
  @NonNull
  public final JaxDetailsHeaderBinding jaxClubHeader;

  @NonNull
  public final RecyclerView jaxRv;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llPrizePool;

  @NonNull
  public final LinearLayout llPurchanseButton;

  @NonNull
  public final LinearLayout llRulesPointsDistribution;

  @NonNull
  public final LinearLayout llTablesParent;

  @NonNull
  public final NestedScrollView nsvRulesParent;

  @NonNull
  public final NestedScrollView nsvTPassParent;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView rvPrize;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final RecyclerView rvTPass;

  @NonNull
  public final RecyclerView rvTourneyPoints;

  @NonNull
  public final RecyclerView rvTournysTables;

  @NonNull
  public final LinearLayout titles;

  @NonNull
  public final TabLayout tlPrizeOrRules;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvPurchaseButton;

  @NonNull
  public final TextView tvTourneyPointsHeading;

  @NonNull
  public final TextView tvTourneyPointsTnC;

  @NonNull
  public final TextView tvUtilizedFreeGames;

  /**
   * A second nested binding for an included layout, which is invalidated and executed together
   * with this one.
   */
  @NonNull
  public final JaxTpassItemviewBinding userSubscription;

  /**
   * A boxed Boolean, so it stays null until a caller sets it; getCanBuy returns that null
   * unchanged.
   */
  @Bindable
  public Boolean mCanBuy;

  @Bindable
  public JaxClubConfig.Info mJaxConfig;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must pass its casted
   * views in exactly this order. _localFieldCount tells the base class how many observable slots
   * to track; the subclass passes 2, one for each nested binding.
   */
  public ActivityJaxClubDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentLeaderboard, JaxDetailsHeaderBinding jaxClubHeader, RecyclerView jaxRv,
      LinearLayout llFooter, LinearLayout llPrizePool, LinearLayout llPurchanseButton,
      LinearLayout llRulesPointsDistribution, LinearLayout llTablesParent,
      NestedScrollView nsvRulesParent, NestedScrollView nsvTPassParent,
      RelativeLayout progressBar, RecyclerView rvPrize, RecyclerView rvRules, RecyclerView rvTPass,
      RecyclerView rvTourneyPoints, RecyclerView rvTournysTables, LinearLayout titles,
      TabLayout tlPrizeOrRules, View toolbar, TextView tvPurchaseButton,
      TextView tvTourneyPointsHeading, TextView tvTourneyPointsTnC, TextView tvUtilizedFreeGames,
      JaxTpassItemviewBinding userSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLeaderboard = fragmentLeaderboard;
    this.jaxClubHeader = jaxClubHeader;
    this.jaxRv = jaxRv;
    this.llFooter = llFooter;
    this.llPrizePool = llPrizePool;
    this.llPurchanseButton = llPurchanseButton;
    this.llRulesPointsDistribution = llRulesPointsDistribution;
    this.llTablesParent = llTablesParent;
    this.nsvRulesParent = nsvRulesParent;
    this.nsvTPassParent = nsvTPassParent;
    this.progressBar = progressBar;
    this.rvPrize = rvPrize;
    this.rvRules = rvRules;
    this.rvTPass = rvTPass;
    this.rvTourneyPoints = rvTourneyPoints;
    this.rvTournysTables = rvTournysTables;
    this.titles = titles;
    this.tlPrizeOrRules = tlPrizeOrRules;
    this.toolbar = toolbar;
    this.tvPurchaseButton = tvPurchaseButton;
    this.tvTourneyPointsHeading = tvTourneyPointsHeading;
    this.tvTourneyPointsTnC = tvTourneyPointsTnC;
    this.tvUtilizedFreeGames = tvUtilizedFreeGames;
    this.userSubscription = userSubscription;
  }

  /**
   * Implemented in the subclass; callers can also reach it through setVariable with BR.canBuy.
   */
  public abstract void setCanBuy(@Nullable Boolean CanBuy);

  @Nullable
  public Boolean getCanBuy() {
    return mCanBuy;
  }

  @NonNull
  public static ActivityJaxClubDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJaxClubDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params to the inflated view, and attachToRoot decides whether the view is
   * also added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityJaxClubDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJaxClubDetailsBinding>inflateInternal(inflater, R.layout.activity_jax_club_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJaxClubDetailsBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // has no parent-derived layout params.
    return ViewDataBinding.<ActivityJaxClubDetailsBinding>inflateInternal(inflater, R.layout.activity_jax_club_details, null, false, component);
  }

  public abstract void setJaxConfig(@Nullable JaxClubConfig.Info JaxConfig);

  @Nullable
  public JaxClubConfig.Info getJaxConfig() {
    return mJaxConfig;
  }

  public static ActivityJaxClubDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJaxClubDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree inflated from activity_jax_club_details and casts the base
    // result to this type.
    return (ActivityJaxClubDetailsBinding)bind(component, view, R.layout.activity_jax_club_details);
  }
}
