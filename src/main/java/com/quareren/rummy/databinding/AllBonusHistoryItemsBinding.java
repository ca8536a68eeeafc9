/*
 * Abstract binding for one bonus history item, keeping a direct reference to the days-left text
 * view and a bindable BonusHistory data variable. The static factories inflate or bind the
 * all_bonus_history_items layout, and the short overloads supply DataBindingUtil's default
 * component. setData is left to the subclass, which also fills the item's other text views from
 * the data.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.model.BonusHistory;

public abstract class AllBonusHistoryItemsBinding extends ViewDataBinding {
  /**
   * The only view with a public field; the other text views are private to the subclass and are
   * written from mData.
   */
  @NonNull
  public final TextView tvDaysLeft;

  /**
   * Null until setData is called; getData returns it exactly as stored.
   */
  @Bindable
  public BonusHistory mData;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  public AllBonusHistoryItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDaysLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDaysLeft = tvDaysLeft;
  }

  public abstract void setData(@Nullable BonusHistory data);

  @Nullable
  public BonusHistory getData() {
    return mData;
  }

  @NonNull
  public static AllBonusHistoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllBonusHistoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllBonusHistoryItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllBonusHistoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates all_bonus_history_items into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<AllBonusHistoryItemsBinding>inflateInternal(inflater, R.layout.all_bonus_history_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AllBonusHistoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the item view comes back unattached.
    return ViewDataBinding.<AllBonusHistoryItemsBinding>inflateInternal(inflater, R.layout.all_bonus_history_items, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AllBonusHistoryItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from all_bonus_history_items.
    return (AllBonusHistoryItemsBinding)bind(component, view, R.layout.all_bonus_history_items);
  }
}
