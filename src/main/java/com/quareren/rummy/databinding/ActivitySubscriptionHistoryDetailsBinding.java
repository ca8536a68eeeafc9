/*
 * Gives code typed handles to the views of the activity_subscription_history_details layout, so it
 * can reach them without looking each one up by id. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When the caller
 * passes no component, the factory supplies DataBindingUtil's default one. The binding the library
 * builds then hands each view to the constructor, which stores it in a final field. The class
 * declares no binding variables and no observable state, so callers set text, images and
 * visibility on the fields directly.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Abstract, so instances come only through the static factories. Each public view field is final
 * and assigned once in the constructor, so a binding keeps pointing at the views of the one layout
 * it was built for.
 */
public abstract class ActivitySubscriptionHistoryDetailsBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order of name, and the constructor parameters follow the same
   * order. The subclass passes views by position, so keep the two orders in step when a view is
   * added or removed.
   */
  @NonNull
  public final TextView earnedLevelUp;

  @NonNull
  public final AppCompatImageView infoFreeRoll;

  @NonNull
  public final AppCompatImageView infoFreeRollWinnings;

  /**
   * Declared as a plain ImageView, unlike most icons here, so only ImageView methods are reachable
   * without a cast. infoTds is typed the same way.
   */
  @NonNull
  public final ImageView infoLevel;

  @NonNull
  public final AppCompatImageView infoSpecialBonus;

  @NonNull
  public final ImageView infoTds;

  @NonNull
  public final AppCompatImageView ivBonus;

  @NonNull
  public final AppCompatImageView ivExpire;

  @NonNull
  public final AppCompatImageView ivFreeRolls;

  @NonNull
  public final AppCompatImageView ivFreeRollsWinnings;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivSavings;

  @NonNull
  public final AppCompatImageView ivTds;

  @NonNull
  public final AppCompatImageView ivTotalEarning;

  @NonNull
  public final RelativeLayout jaxClubHeader;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView receivedNoCommission;

  @NonNull
  public final TextView receivedTdsCashback;

  @NonNull
  public final RelativeLayout rlExpire;

  @NonNull
  public final RelativeLayout rlFreeRoll;

  @NonNull
  public final RelativeLayout rlFreeRollWinnings;

  @NonNull
  public final RelativeLayout rlNoCommission;

  @NonNull
  public final RelativeLayout rlTdsCashback;

  @NonNull
  public final RelativeLayout rlTotalEarning;

  /**
   * Typed only as View, so anything specific to the toolbar's real class needs a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView totalEarnings;

  @NonNull
  public final TextView tvEarned;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvExpiresIn;

  @NonNull
  public final TextView tvFreeRolls;

  @NonNull
  public final TextView tvFreeRollsWinnings;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRakeSaving;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvReceivedRake;

  @NonNull
  public final TextView tvSaving;

  @NonNull
  public final TextView tvSpecialBonus;

  @NonNull
  public final TextView tvTds;

  @NonNull
  public final TextView tvTotalBonus;

  @NonNull
  public final TextView tvTotalEarning;

  @NonNull
  public final TextView tvUtilized;

  @NonNull
  public final TextView tvUtilizedFree;

  @NonNull
  public final TextView tvUtilizedFreeWinnings;

  @NonNull
  public final TextView txtTotalBonus;

  @NonNull
  public final TextView utilizedFreeRolls;

  @NonNull
  public final TextView utilizedFreeRollsWinnings;

  @NonNull
  public final TextView utilizedSpecialBonus;

  /**
   * Stores each view the subclass hands in. The views arrive by position, so swapping two
   * arguments of the same type would still compile but fill the wrong field. _localFieldCount
   * tells the base class how many observable objects to track.
   */
  public ActivitySubscriptionHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView earnedLevelUp, AppCompatImageView infoFreeRoll,
      AppCompatImageView infoFreeRollWinnings, ImageView infoLevel,
      AppCompatImageView infoSpecialBonus, ImageView infoTds, AppCompatImageView ivBonus,
      AppCompatImageView ivExpire, AppCompatImageView ivFreeRolls,
      AppCompatImageView ivFreeRollsWinnings, AppCompatImageView ivLevel,
      AppCompatImageView ivSavings, AppCompatImageView ivTds, AppCompatImageView ivTotalEarning,
      RelativeLayout jaxClubHeader, LinearLayout linearLayout7, TextView receivedNoCommission,
      TextView receivedTdsCashback, RelativeLayout rlExpire, RelativeLayout rlFreeRoll,
      RelativeLayout rlFreeRollWinnings, RelativeLayout rlNoCommission,
      RelativeLayout rlTdsCashback, RelativeLayout rlTotalEarning, View toolbar,
      TextView totalEarnings, TextView tvEarned, TextView tvExpire, TextView tvExpiresIn,
      TextView tvFreeRolls, TextView tvFreeRollsWinnings, TextView tvLevel, TextView tvRakeSaving,
      TextView tvReceived, TextView tvReceivedRake, TextView tvSaving, TextView tvSpecialBonus,
      TextView tvTds, TextView tvTotalBonus, TextView tvTotalEarning, TextView tvUtilized,
      TextView tvUtilizedFree, TextView tvUtilizedFreeWinnings, TextView txtTotalBonus,
      TextView utilizedFreeRolls, TextView utilizedFreeRollsWinnings, TextView utilizedSpecialBonus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earnedLevelUp = earnedLevelUp;
    this.infoFreeRoll = infoFreeRoll;
    this.infoFreeRollWinnings = infoFreeRollWinnings;
    this.infoLevel = infoLevel;
    this.infoSpecialBonus = infoSpecialBonus;
    this.infoTds = infoTds;
    this.ivBonus = ivBonus;
    this.ivExpire = ivExpire;
    this.ivFreeRolls = ivFreeRolls;
    this.ivFreeRollsWinnings = ivFreeRollsWinnings;
    this.ivLevel = ivLevel;
    this.ivSavings = ivSavings;
    this.ivTds = ivTds;
    this.ivTotalEarning = ivTotalEarning;
    this.jaxClubHeader = jaxClubHeader;
    this.linearLayout7 = linearLayout7;
    this.receivedNoCommission = receivedNoCommission;
    this.receivedTdsCashback = receivedTdsCashback;
    this.rlExpire = rlExpire;
    this.rlFreeRoll = rlFreeRoll;
    this.rlFreeRollWinnings = rlFreeRollWinnings;
    this.rlNoCommission = rlNoCommission;
    this.rlTdsCashback = rlTdsCashback;
    this.rlTotalEarning = rlTotalEarning;
    this.toolbar = toolbar;
    this.totalEarnings = totalEarnings;
    this.tvEarned = tvEarned;
    this.tvExpire = tvExpire;
    this.tvExpiresIn = tvExpiresIn;
    this.tvFreeRolls = tvFreeRolls;
    this.tvFreeRollsWinnings = tvFreeRollsWinnings;
    this.tvLevel = tvLevel;
    this.tvRakeSaving = tvRakeSaving;
    this.tvReceived = tvReceived;
    this.tvReceivedRake = tvReceivedRake;
    this.tvSaving = tvSaving;
    this.tvSpecialBonus = tvSpecialBonus;
    this.tvTds = tvTds;
    this.tvTotalBonus = tvTotalBonus;
    this.tvTotalEarning = tvTotalEarning;
    this.tvUtilized = tvUtilized;
    this.tvUtilizedFree = tvUtilizedFree;
    this.tvUtilizedFreeWinnings = tvUtilizedFreeWinnings;
    this.txtTotalBonus = txtTotalBonus;
    this.utilizedFreeRolls = utilizedFreeRolls;
    this.utilizedFreeRollsWinnings = utilizedFreeRollsWinnings;
    this.utilizedSpecialBonus = utilizedSpecialBonus;
  }

  /**
   * One-argument form: goes through the two-argument overload with the default component. That
   * inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivitySubscriptionHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when the layout goes inside a parent. root supplies the layout params, and
   * attachToRoot decides whether the inflated view is also added to it. It delegates to the
   * four-argument overload with the default component.
   */
  @NonNull
  public static ActivitySubscriptionHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a parent end here. inflateInternal inflates the layout id into root
   * and returns its binding, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ActivitySubscriptionHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionHistoryDetailsBinding>inflateInternal(inflater, R.layout.activity_subscription_history_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned root view has no parent yet.
   */
  @NonNull
  @Deprecated
  public static ActivitySubscriptionHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionHistoryDetailsBinding>inflateInternal(inflater, R.layout.activity_subscription_history_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivitySubscriptionHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id. The cast holds only when view was
   * inflated from activity_subscription_history_details.
   */
  @Deprecated
  public static ActivitySubscriptionHistoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySubscriptionHistoryDetailsBinding)bind(component, view, R.layout.activity_subscription_history_details);
  }
}
