/*
 * Binds the item_transaction_history layout, giving typed access to nine views beneath a
 * RelativeLayout root. Inflation goes through one of the inflate methods and always ends in bind.
 * bind resolves each child id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws an exception naming the first id it could not find, and no binding
 * is created.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  /**
   * The outer RelativeLayout returned by getRoot; it is a different view from rlMain.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView ivNext;

  public final AppCompatImageView ivTransaction;

  public final LinearLayout llTransBalance;

  /**
   * A nested RelativeLayout found beneath the root, not the root itself, because the lookup never
   * matches rootView.
   */
  public final RelativeLayout rlMain;

  public final TextView tvTotalAmount;

  public final TextView tvTransactionAmount;

  public final TextView tvTransactionExtraInfo;

  public final TextView tvTransactionTime;

  public final TextView tvTransactionType;

  /**
   * Called only from bind, where every argument has already passed its null check.
   */
  private ItemTransactionHistoryBinding(RelativeLayout rootView,
      AppCompatImageView ivNext, AppCompatImageView ivTransaction,
      LinearLayout llTransBalance, RelativeLayout rlMain,
      TextView tvTotalAmount, TextView tvTransactionAmount,
      TextView tvTransactionExtraInfo, TextView tvTransactionTime,
      TextView tvTransactionType) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivTransaction = ivTransaction;
    this.llTransBalance = llTransBalance;
    this.rlMain = rlMain;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionExtraInfo = tvTransactionExtraInfo;
    this.tvTransactionTime = tvTransactionTime;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes produce no layout parameters; use the
   * three-argument form when a container is available.
   */
  public static ItemTransactionHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTransactionHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the item root, which bind requires;
    // parent only supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    // Manual attach; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTransactionHistoryBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so the failure path knows which view to name.
    int id;
    // The first null lookup breaks here. The order below means a layout lacking both ivNext and
    // tvTransactionType reports ivNext.
    missingId: {
      id = R.id.ivNext;
      // Each cast assumes the id names a view of the declared class; a different class throws
      // ClassCastException rather than the missing-view error.
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivTransaction;
      AppCompatImageView ivTransaction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTransaction == null) {
        break missingId;
      }

      id = R.id.llTransBalance;
      LinearLayout llTransBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTransBalance == null) {
        break missingId;
      }

      // The resource id here is rl_main, with an underscore, while the field is rlMain; the error
      // message would report rl_main.
      id = R.id.rl_main;
      RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionAmount;
      TextView tvTransactionAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionExtraInfo;
      TextView tvTransactionExtraInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvTransactionTime;
      TextView tvTransactionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      TextView tvTransactionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ItemTransactionHistoryBinding((RelativeLayout) rootView, ivNext, ivTransaction,
          llTransBalance, rlMain, tvTotalAmount, tvTransactionAmount, tvTransactionExtraInfo,
          tvTransactionTime, tvTransactionType);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.quareren.rummy:id/rl_main, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
