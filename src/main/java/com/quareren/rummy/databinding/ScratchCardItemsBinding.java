/*
 * Holds the views and the data variable for the scratch_card_items layout. mData holds the current
 * TotalScratchCards item. setData is abstract so that the concrete binding can record the change
 * and schedule a rebind, while getData just reads mData back. The static inflate and bind
 * factories resolve this layout resource through the library's mapper, which picks the concrete
 * class.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.TotalScratchCards;

public abstract class ScratchCardItemsBinding extends ViewDataBinding {
  /**
   * Holds whatever setData last received, possibly null; getData returns it unchanged.
   */
  public TotalScratchCards mData;

  public final FrameLayout flAmountWon;

  public final FrameLayout flCloseInactiveCard;

  public final FrameLayout flExpiredSC;

  public final FrameLayout flScTicketsWon;

  public final ImageView ivCloseCard;

  public final TextView tvBonusWin;

  public final TextView tvTicketsWon;

  public final TextView tvTime;

  public final TextView tvWinSc;

  public final TextView tvWonTickets;

  /**
   * The concrete binding passes its mapped views in this exact order, and several neighbouring
   * parameters share a type, so a swap would still compile.
   */
  public ScratchCardItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAmountWon, FrameLayout flCloseInactiveCard, FrameLayout flExpiredSC,
      FrameLayout flScTicketsWon, ImageView ivCloseCard, TextView tvBonusWin, TextView tvTicketsWon,
      TextView tvTime, TextView tvWinSc, TextView tvWonTickets) {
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
   * The concrete binding stores the value in mData, marks it dirty and requests a rebind, so the
   * text views change only after executeBindings runs.
   */
  public abstract void setData(TotalScratchCards data);

  /**
   * Returns the field directly, without checking whether a rebind is still pending.
   */
  public TotalScratchCards getData() {
    return mData;
  }

  /**
   * Passes a null binding component; when attachToRoot is false the tree is returned unattached.
   */
  public static ScratchCardItemsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so only the layout's own attributes apply until it is added to a
   * container.
   */
  public static ScratchCardItemsBinding inflate(LayoutInflater inflater) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ScratchCardItemsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here with the scratch card layout resource.
    return ViewDataBinding.<ScratchCardItemsBinding>inflateInternal(inflater, R.layout.scratch_card_items, root, attachToRoot, component);
  }

  @Deprecated
  public static ScratchCardItemsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ScratchCardItemsBinding>inflateInternal(inflater, R.layout.scratch_card_items, null, false, component);
  }

  /**
   * Binds an existing tree from this layout; any data set before is not carried over, so setData
   * is still needed.
   */
  public static ScratchCardItemsBinding bind(View view) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ScratchCardItemsBinding bind(View view, Object component) {
    // The cast assumes the mapper returns this binding type for the scratch card layout id.
    return (ScratchCardItemsBinding)bind(component, view, R.layout.scratch_card_items);
  }
}
