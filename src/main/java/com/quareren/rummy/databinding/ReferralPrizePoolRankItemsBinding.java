/*
 * Holds the view references for the referral_prize_pool_rank_items layout and the static factories
 * that create them. Each inflate overload ends in inflateInternal with this layout resource, which
 * builds a fresh view tree. The bind overloads end in the library's bind lookup, which wraps a
 * tree that already exists. In both cases the library's mapper picks the concrete binding class.
 * The view fields are final and are set once in the constructor, so callers read them and never
 * replace them.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ReferralPrizePoolRankItemsBinding extends ViewDataBinding {
  /**
   * Root of the layout; the concrete binding fills it from slot 0 of its mapped views array.
   */
  public final LinearLayout cardView;

  public final TextView tvFirstPlusSign;

  public final TextView tvRank;

  public final TextView tvReferralBonus;

  public final TextView tvReferralCash;

  public final TextView tvReferralTickets;

  public final TextView tvSecondPlusSign;

  public final View viewDivider;

  /**
   * _localFieldCount is the number of observable fields the binding listens to, and the concrete
   * subclass passes 0. The views must already be resolved from the inflated tree because every
   * field here is final.
   */
  public ReferralPrizePoolRankItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardView, TextView tvFirstPlusSign, TextView tvRank, TextView tvReferralBonus,
      TextView tvReferralCash, TextView tvReferralTickets, TextView tvSecondPlusSign, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvFirstPlusSign = tvFirstPlusSign;
    this.tvRank = tvRank;
    this.tvReferralBonus = tvReferralBonus;
    this.tvReferralCash = tvReferralCash;
    this.tvReferralTickets = tvReferralTickets;
    this.tvSecondPlusSign = tvSecondPlusSign;
    this.viewDivider = viewDivider;
  }

  /**
   * Uses no binding component; when attachToRoot is false, root only provides layout params and
   * the new tree comes back unattached.
   */
  public static ReferralPrizePoolRankItemsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes no parent, so the root view has no parent layout params until it is added to a
   * container.
   */
  public static ReferralPrizePoolRankItemsBinding inflate(LayoutInflater inflater) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ReferralPrizePoolRankItemsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the resource and asks the mapper for the binding that matches it,
    // so the layout id here has to be the one this class describes.
    return ViewDataBinding.<ReferralPrizePoolRankItemsBinding>inflateInternal(inflater, R.layout.referral_prize_pool_rank_items, root, attachToRoot, component);
  }

  @Deprecated
  public static ReferralPrizePoolRankItemsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ReferralPrizePoolRankItemsBinding>inflateInternal(inflater, R.layout.referral_prize_pool_rank_items, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout; the lookup is keyed by the
   * layout resource, not by the view's class.
   */
  public static ReferralPrizePoolRankItemsBinding bind(View view) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ReferralPrizePoolRankItemsBinding bind(View view, Object component) {
    // The cast depends on the mapper returning this layout's binding type for the given resource
    // id.
    return (ReferralPrizePoolRankItemsBinding)bind(component, view, R.layout.referral_prize_pool_rank_items);
  }
}
