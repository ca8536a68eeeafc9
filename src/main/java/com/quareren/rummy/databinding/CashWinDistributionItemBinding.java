/*
 * Declares the binding for one row of a win distribution list, layout cash_win_distribution_item.
 * It holds a trophy image, the row's root LinearLayout, a rank text and a prize text, plus a slot
 * for a CashGamesPlans.WinDistribution value. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. All of
 * them return the concrete subclass, which implements setDistribution.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans;

public abstract class CashWinDistributionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aivTrophy;

  /**
   * This is the layout's root view itself, so this field and getRoot refer to the same view.
   */
  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextView rankTV;

  @NonNull
  public final TextView tvPrizeMoney;

  /**
   * Null until setDistribution runs; getDistribution returns it unchanged.
   */
  public CashGamesPlans.WinDistribution mDistribution;

  /**
   * The parameter order must match the subclass call. rankTV and tvPrizeMoney share a type, so
   * swapping them would still compile but wire each field to the other's view.
   */
  public CashWinDistributionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aivTrophy, LinearLayout llItemRoot, TextView rankTV,
      TextView tvPrizeMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivTrophy = aivTrophy;
    this.llItemRoot = llItemRoot;
    this.rankTV = rankTV;
    this.tvPrizeMoney = tvPrizeMoney;
  }

  public abstract void setDistribution(@Nullable CashGamesPlans.WinDistribution Distribution);

  @Nullable
  public CashGamesPlans.WinDistribution getDistribution() {
    return mDistribution;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static CashWinDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised; the default component is null
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CashWinDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashWinDistributionItemBinding>inflateInternal(inflater, R.layout.cash_win_distribution_item, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout_ attributes are not applied until the row is added to one.
   */
  @NonNull
  public static CashWinDistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CashWinDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashWinDistributionItemBinding>inflateInternal(inflater, R.layout.cash_win_distribution_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from cash_win_distribution_item.
   */
  public static CashWinDistributionItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static CashWinDistributionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CashWinDistributionItemBinding)bind(component, view, R.layout.cash_win_distribution_item);
  }
}
