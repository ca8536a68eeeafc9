/*
 * Defines the binding for the tournys_winner_list_items layout: final references to six of its
 * views and one bindable WinDistributions variable, mPoolPrice. Each static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id. When the caller
 * gives no component, DataBindingUtil's default component is used. The concrete subclass
 * implements setPoolPrice, which stores the value and requests a rebind, while getPoolPrice only
 * reads the field back.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.WinDistributions;

public abstract class TournysWinnerListItemsBinding extends ViewDataBinding {
  public final LinearLayout cardView;

  public final TextView freeEntryPlusTv;

  public final TextView freeEntryText;

  public final TextView prize;

  public final TextView tvIssuedBonus;

  public final View viewDivider;

  @Bindable
  public WinDistributions mPoolPrice;

  /**
   * The views are stored exactly in the order received, so the caller must cast and pass them from
   * the matching slots of the mapped view array; swapping two arguments would attach the wrong
   * TextView to a field.
   */
  public TournysWinnerListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardView, TextView freeEntryPlusTv, TextView freeEntryText, TextView prize,
      TextView tvIssuedBonus, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.freeEntryPlusTv = freeEntryPlusTv;
    this.freeEntryText = freeEntryText;
    this.prize = prize;
    this.tvIssuedBonus = tvIssuedBonus;
    this.viewDivider = viewDivider;
  }

  public abstract void setPoolPrice(@Nullable WinDistributions poolName);

  @Nullable
  public WinDistributions getPoolPrice() {
    return mPoolPrice;
  }

  @NonNull
  public static TournysWinnerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, so both entry
    // points inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TournysWinnerListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through to the overload that uses a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TournysWinnerListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TournysWinnerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, which ties the binding to
    // R.layout.tournys_winner_list_items.
    return ViewDataBinding.<TournysWinnerListItemsBinding>inflateInternal(inflater, R.layout.tournys_winner_list_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TournysWinnerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TournysWinnerListItemsBinding>inflateInternal(inflater, R.layout.tournys_winner_list_items, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TournysWinnerListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view is the root of a tournys_winner_list_items layout, since
    // the lookup is keyed by that layout id.
    return (TournysWinnerListItemsBinding)bind(component, view, R.layout.tournys_winner_list_items);
  }
}
