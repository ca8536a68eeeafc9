/*
 * Holds the views of the special_lb_winner_list_items layout together with one nullable binding
 * variable, poolPrice, of type SpecialLeaderboardDetails.WinDistribution. Subclasses implement
 * setPoolPrice to store the value and schedule a rebind; getPoolPrice returns it as stored. The
 * static bind and inflate overloads without a component forward with a null component to the
 * deprecated ones, which call ViewDataBinding with this layout's id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails;

public abstract class SpecialLbWinnerListItemsBinding extends ViewDataBinding {
  /**
   * cardView is declared as a LinearLayout, so the layout must use that class at the view mapped
   * to it.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView freeEntryPlusTv;

  @NonNull
  public final TextView freeEntryText;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView tvIssuedBonus;

  @NonNull
  public final View viewDivider;

  /**
   * Writing this public field directly sets no dirty bit and requests no rebind, so the views
   * change only through setPoolPrice.
   */
  public SpecialLeaderboardDetails.WinDistribution mPoolPrice;

  /**
   * The view parameters are positional; the subclass must pass each mapped view in this order.
   */
  public SpecialLbWinnerListItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardView, TextView freeEntryPlusTv, TextView freeEntryText,
      TextView prize, TextView tvIssuedBonus, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.freeEntryPlusTv = freeEntryPlusTv;
    this.freeEntryText = freeEntryText;
    this.prize = prize;
    this.tvIssuedBonus = tvIssuedBonus;
    this.viewDivider = viewDivider;
  }

  @NonNull
  @Deprecated
  public static SpecialLbWinnerListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the result of ViewDataBinding.bind is cast to
    // this type.
    return (SpecialLbWinnerListItemsBinding)bind(component, view, R.layout.special_lb_winner_list_items);
  }

  @NonNull
  @Deprecated
  public static SpecialLbWinnerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SpecialLbWinnerListItemsBinding>inflateInternal(inflater, R.layout.special_lb_winner_list_items, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SpecialLbWinnerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, then returns the binding for the new root.
    return ViewDataBinding.<SpecialLbWinnerListItemsBinding>inflateInternal(inflater, R.layout.special_lb_winner_list_items, null, false, component);
  }

  @Nullable
  public SpecialLeaderboardDetails.WinDistribution getPoolPrice() {
    // Returns whatever setPoolPrice last stored, or null before any call.
    return mPoolPrice;
  }

  /**
   * Implementations store the value and mark it dirty, so the bound views pick it up on the next
   * binding pass.
   */
  public abstract void setPoolPrice(@Nullable SpecialLeaderboardDetails.WinDistribution poolPrice);

  @NonNull
  public static SpecialLbWinnerListItemsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static SpecialLbWinnerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static SpecialLbWinnerListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null component.
    return inflate(inflater, null);
  }
}
