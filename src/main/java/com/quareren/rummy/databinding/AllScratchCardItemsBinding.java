/*
 * Gives typed access to the views of the all_scratch_card_items layout and holds the
 * TotalScratchCards item shown in it. Callers get an instance from inflate, which builds the
 * layout, or from bind, which wraps a view already built from it. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the ones that take it,
 * which pass the layout id to ViewDataBinding. After that, setData supplies the item and getData
 * returns whatever was last supplied.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.TotalScratchCards;

public abstract class AllScratchCardItemsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAmountWon;

  @NonNull
  public final FrameLayout flCloseInactiveCard;

  @NonNull
  public final FrameLayout flExpiredSC;

  @NonNull
  public final FrameLayout flScTicketsWon;

  @NonNull
  public final ImageView ivCloseCard;

  @NonNull
  public final TextView tvBonusWin;

  @NonNull
  public final TextView tvTicketsWon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWinSc;

  @NonNull
  public final TextView tvWonTickets;

  /**
   * Holds the last value given to setData, possibly null; the subclass reads it each time it
   * refreshes the views.
   */
  @Bindable
  public TotalScratchCards mData;

  /**
   * Stores each view argument in the final field of the same name; the component, root and count
   * go to ViewDataBinding unchanged.
   */
  public AllScratchCardItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAmountWon, FrameLayout flCloseInactiveCard, FrameLayout flExpiredSC,
      FrameLayout flScTicketsWon, ImageView ivCloseCard, TextView tvBonusWin,
      TextView tvTicketsWon, TextView tvTime, TextView tvWinSc, TextView tvWonTickets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAmountWon = flAmountWon;
    this.flCloseInactiveCard = flCloseInactiveCard;
    this.flExpiredSC = flExpiredSC;
    this.flScTicketsWon = flScTicketsWon;
    this.ivCloseCard = ivCloseCard;
    this.tvBonusWin = tvBonusWin;
    this.tvTicketsWon = tvTicketsWon;
    this.tvTime = tvTime;
    this.tvWinSc = tvWinSc;
    this.tvWonTickets = tvWonTickets;
  }

  /**
   * Has no body here; in AllScratchCardItemsBindingImpl it stores the value in mData, marks it
   * dirty and schedules a rebind, and it accepts null.
   */
  public abstract void setData(@Nullable TotalScratchCards data);

  @Nullable
  public TotalScratchCards getData() {
    return mData;
  }

  @NonNull
  public static AllScratchCardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllScratchCardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllScratchCardItemsBinding>inflateInternal(inflater, R.layout.all_scratch_card_items, root, attachToRoot, component);
  }

  @NonNull
  public static AllScratchCardItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllScratchCardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view comes back unattached to any parent.
    return ViewDataBinding.<AllScratchCardItemsBinding>inflateInternal(inflater, R.layout.all_scratch_card_items, null, false, component);
  }

  @NonNull
  public static AllScratchCardItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllScratchCardItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns a plain ViewDataBinding, hence the cast.
    return (AllScratchCardItemsBinding)bind(component, view, R.layout.all_scratch_card_items);
  }
}
