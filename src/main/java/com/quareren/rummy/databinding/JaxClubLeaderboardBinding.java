/*
 * Abstract binding for the jax_club_leaderboard layout, holding sixteen views as final fields and
 * two variables, a JaxClubConfig.Info and a Boolean. Subclasses receive the views through the
 * constructor and implement the two abstract setters; the getters read the public fields directly.
 * Static inflate overloads create the layout, bind overloads wrap a view that is already inflated,
 * and each non-deprecated form passes a null component to a deprecated one.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig;

public abstract class JaxClubLeaderboardBinding extends ViewDataBinding {
  public final LinearLayout llAddCash1;

  public final LinearLayout llAddCash2;

  public final LinearLayout llBenefit1;

  public final LinearLayout llBenefit2;

  public final LinearLayout llPurchaseJaxClub;

  public final RelativeLayout rlAddJaxCash1;

  public final RelativeLayout rlAddJaxCash2;

  public final TabLayout tabs;

  public final TextView tvAddCash1;

  public final TextView tvAddCash2;

  public final TextView tvBenefit2;

  public final TextView tvBenefit22;

  public final TextView tvBetAmount;

  public final View viewDivider1;

  public final View viewDivider2;

  public final ViewPager vp;

  /**
   * Backing value for the jaxConfig variable: getJaxConfig returns it and the subclass's
   * setJaxConfig writes it.
   */
  public JaxClubConfig.Info mJaxConfig;

  /**
   * Boxed Boolean, so it can hold null as well as true or false; it stays null until a value is
   * set.
   */
  public Boolean mCanBuy;

  /**
   * Each view parameter is assigned once; the subclass must pass views in exactly this order.
   */
  public JaxClubLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddCash1, LinearLayout llAddCash2, LinearLayout llBenefit1,
      LinearLayout llBenefit2, LinearLayout llPurchaseJaxClub, RelativeLayout rlAddJaxCash1,
      RelativeLayout rlAddJaxCash2, TabLayout tabs, TextView tvAddCash1, TextView tvAddCash2,
      TextView tvBenefit2, TextView tvBenefit22, TextView tvBetAmount, View viewDivider1,
      View viewDivider2, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddCash1 = llAddCash1;
    this.llAddCash2 = llAddCash2;
    this.llBenefit1 = llBenefit1;
    this.llBenefit2 = llBenefit2;
    this.llPurchaseJaxClub = llPurchaseJaxClub;
    this.rlAddJaxCash1 = rlAddJaxCash1;
    this.rlAddJaxCash2 = rlAddJaxCash2;
    this.tabs = tabs;
    this.tvAddCash1 = tvAddCash1;
    this.tvAddCash2 = tvAddCash2;
    this.tvBenefit2 = tvBenefit2;
    this.tvBenefit22 = tvBenefit22;
    this.tvBetAmount = tvBetAmount;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.vp = vp;
  }

  public static JaxClubLeaderboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static JaxClubLeaderboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.jax_club_leaderboard and returns the result typed as this class.
    return ViewDataBinding.<JaxClubLeaderboardBinding>inflateInternal(inflater, R.layout.jax_club_leaderboard, root, attachToRoot, component);
  }

  public static JaxClubLeaderboardBinding inflate(LayoutInflater inflater) {
    // The null argument picks the (LayoutInflater, Object) overload, so there is no parent and
    // attachToRoot is false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static JaxClubLeaderboardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<JaxClubLeaderboardBinding>inflateInternal(inflater, R.layout.jax_club_leaderboard, null, false, component);
  }

  public static JaxClubLeaderboardBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static JaxClubLeaderboardBinding bind(View view, Object component) {
    // Binds a view that is already inflated from this layout.
    return (JaxClubLeaderboardBinding)bind(component, view, R.layout.jax_club_leaderboard);
  }

  public Boolean getCanBuy() {
    // Returns the last value set, or null if none was.
    return mCanBuy;
  }

  /**
   * The subclass decides what storing the value does to the binding.
   */
  public abstract void setCanBuy(Boolean canBuy);

  public JaxClubConfig.Info getJaxConfig() {
    return mJaxConfig;
  }

  /**
   * Same contract as setCanBuy, for the config object.
   */
  public abstract void setJaxConfig(JaxClubConfig.Info jaxConfig);
}
