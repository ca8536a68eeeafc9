/*
 * Declares the binding for the fragment_new_offers layout: twenty-nine final view references and
 * static factories that either inflate the layout or attach to an existing view. A single
 * constructor sets all the references once. The fields let callers reach each view directly by
 * name. No bindable variables are declared.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class FragmentNewOffersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayoutOffers;

  @NonNull
  public final FrameLayout flProgressThumbParent;

  @NonNull
  public final FrameLayout flSkillHowItWorks;

  /**
   * The only image view in the binding.
   */
  @NonNull
  public final AppCompatImageView ivBonusDetails;

  /**
   * Four LinearLayout fields follow, then one RelativeLayout.
   */
  @NonNull
  public final LinearLayout jaxClubHeader;

  @NonNull
  public final LinearLayout llDepositOffersHeading;

  @NonNull
  public final LinearLayout llSkillBar;

  @NonNull
  public final LinearLayout llSkillBarParent;

  @NonNull
  public final RelativeLayout rlSkillBar;

  /**
   * The binding's only RecyclerView; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvCouponsList;

  /**
   * TextView fields run from here through tvWageredBonusHeader in alphabetical order, matching the
   * constructor's parameter order.
   */
  @NonNull
  public final TextView tvCurrentPoints;

  /**
   * Values and their headers are separate fields, such as tvExpiredBonus and tvExpiredBonusHeader,
   * so each must be set on its own.
   */
  @NonNull
  public final TextView tvExpiredBonus;

  @NonNull
  public final TextView tvExpiredBonusHeader;

  @NonNull
  public final TextView tvPendingBonus;

  @NonNull
  public final TextView tvPendingBonusHeader;

  @NonNull
  public final TextView tvPoolSkillMeter;

  @NonNull
  public final TextView tvProgressThumb;

  @NonNull
  public final TextView tvRewardDesc;

  /**
   * tvSkillRange0 to tvSkillRange4 are five separate fields, not an array, so code that walks them
   * by index must list all five itself.
   */
  @NonNull
  public final TextView tvSkillRange0;

  @NonNull
  public final TextView tvSkillRange1;

  @NonNull
  public final TextView tvSkillRange2;

  @NonNull
  public final TextView tvSkillRange3;

  @NonNull
  public final TextView tvSkillRange4;

  @NonNull
  public final TextView tvTotalBonus;

  @NonNull
  public final TextView tvTotalBonusHeader;

  @NonNull
  public final TextView tvWageredBonus;

  @NonNull
  public final TextView tvWageredBonusHeader;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vIndicatorLeft;

  @NonNull
  public final View vIndicatorRight;

  /**
   * The 29 view parameters are in the same order as the fields. A subclass passing views must
   * follow that order exactly, since many share the TextView type and a swap would not fail any
   * cast.
   */
  public FragmentNewOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayoutOffers, FrameLayout flProgressThumbParent,
      FrameLayout flSkillHowItWorks, AppCompatImageView ivBonusDetails,
      LinearLayout jaxClubHeader, LinearLayout llDepositOffersHeading, LinearLayout llSkillBar,
      LinearLayout llSkillBarParent, RelativeLayout rlSkillBar, RecyclerView rvCouponsList,
      TextView tvCurrentPoints, TextView tvExpiredBonus, TextView tvExpiredBonusHeader,
      TextView tvPendingBonus, TextView tvPendingBonusHeader, TextView tvPoolSkillMeter,
      TextView tvProgressThumb, TextView tvRewardDesc, TextView tvSkillRange0,
      TextView tvSkillRange1, TextView tvSkillRange2, TextView tvSkillRange3,
      TextView tvSkillRange4, TextView tvTotalBonus, TextView tvTotalBonusHeader,
      TextView tvWageredBonus, TextView tvWageredBonusHeader, View vIndicatorLeft,
      View vIndicatorRight) {
    // _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayoutOffers = bannerLayoutOffers;
    this.flProgressThumbParent = flProgressThumbParent;
    this.flSkillHowItWorks = flSkillHowItWorks;
    this.ivBonusDetails = ivBonusDetails;
    this.jaxClubHeader = jaxClubHeader;
    this.llDepositOffersHeading = llDepositOffersHeading;
    this.llSkillBar = llSkillBar;
    this.llSkillBarParent = llSkillBarParent;
    this.rlSkillBar = rlSkillBar;
    this.rvCouponsList = rvCouponsList;
    this.tvCurrentPoints = tvCurrentPoints;
    this.tvExpiredBonus = tvExpiredBonus;
    this.tvExpiredBonusHeader = tvExpiredBonusHeader;
    this.tvPendingBonus = tvPendingBonus;
    this.tvPendingBonusHeader = tvPendingBonusHeader;
    this.tvPoolSkillMeter = tvPoolSkillMeter;
    this.tvProgressThumb = tvProgressThumb;
    this.tvRewardDesc = tvRewardDesc;
    this.tvSkillRange0 = tvSkillRange0;
    this.tvSkillRange1 = tvSkillRange1;
    this.tvSkillRange2 = tvSkillRange2;
    this.tvSkillRange3 = tvSkillRange3;
    this.tvSkillRange4 = tvSkillRange4;
    this.tvTotalBonus = tvTotalBonus;
    this.tvTotalBonusHeader = tvTotalBonusHeader;
    this.tvWageredBonus = tvWageredBonus;
    this.tvWageredBonusHeader = tvWageredBonusHeader;
    this.vIndicatorLeft = vIndicatorLeft;
    this.vIndicatorRight = vIndicatorRight;
  }

  @NonNull
  public static FragmentNewOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, inflates with no parent
    // and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding the library creates for fragment_new_offers, typed as this class.
    return ViewDataBinding.<FragmentNewOffersBinding>inflateInternal(inflater, R.layout.fragment_new_offers, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewOffersBinding>inflateInternal(inflater, R.layout.fragment_new_offers, null, false, component);
  }

  @NonNull
  public static FragmentNewOffersBinding bind(@NonNull View view) {
    // The cast in the two-argument overload assumes view is the root of fragment_new_offers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewOffersBinding)bind(component, view, R.layout.fragment_new_offers);
  }
}
