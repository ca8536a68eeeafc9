/*
 * Binds a transaction history item and exposes its RelativeLayout root and seventeen required
 * child views: two image views, two LinearLayouts, two RelativeLayouts and eleven text views. The
 * inflate overloads create the tree and hand it to bind. bind resolves every child by id in the
 * same order as the fields and passes them all to the private constructor. The first child it
 * cannot find stops the process with a NullPointerException naming that id, so a partly bound
 * instance is never returned.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBonusTransactionHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way callers reach the top-level view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivTransaction;

  @NonNull
  public final LinearLayout llTransBalance;

  @NonNull
  public final LinearLayout llTransHeader;

  @NonNull
  public final RelativeLayout rlExpanded;

  /**
   * Unlike the root-alias fields in the other bindings, this field is found by an id lookup in
   * bind, not taken from rootView by cast.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView rvPendingOrExpiredText;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvIssuedDate;

  @NonNull
  public final TextView tvPendingOrExpiredValue;

  @NonNull
  public final TextView tvPendingOrPlayableText;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionExtraInfo;

  @NonNull
  public final TextView tvTransactionStatus;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvUtilisedBonus;

  /**
   * The parameters follow the same order as the arguments in bind's constructor call. Eleven of
   * them are TextViews, so swapping two still compiles but silently binds the wrong text to a
   * field; change both places together.
   */
  private ItemBonusTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivTransaction,
      @NonNull LinearLayout llTransBalance, @NonNull LinearLayout llTransHeader,
      @NonNull RelativeLayout rlExpanded, @NonNull RelativeLayout rlMain,
      @NonNull TextView rvPendingOrExpiredText, @NonNull TextView tvBonusAmount,
      @NonNull TextView tvIssuedDate, @NonNull TextView tvPendingOrExpiredValue,
      @NonNull TextView tvPendingOrPlayableText, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTransactionAmount, @NonNull TextView tvTransactionExtraInfo,
      @NonNull TextView tvTransactionStatus, @NonNull TextView tvTransactionType,
      @NonNull TextView tvUtilisedBonus) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivTransaction = ivTransaction;
    this.llTransBalance = llTransBalance;
    this.llTransHeader = llTransHeader;
    this.rlExpanded = rlExpanded;
    this.rlMain = rlMain;
    this.rvPendingOrExpiredText = rvPendingOrExpiredText;
    this.tvBonusAmount = tvBonusAmount;
    this.tvIssuedDate = tvIssuedDate;
    this.tvPendingOrExpiredValue = tvPendingOrExpiredValue;
    this.tvPendingOrPlayableText = tvPendingOrPlayableText;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionExtraInfo = tvTransactionExtraInfo;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvTransactionType = tvTransactionType;
    this.tvUtilisedBonus = tvUtilisedBonus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that attaching stays under the flag checked next; the
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_bonus_transaction_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it throws if the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup that returns null breaks out with id still set to the id that
    // failed. The code after the block turns that id into the error message, and a complete pass
    // returns before reaching it.
    missingId: {
      id = R.id.ivNext;
      // Each cast assumes the layout declares this id with a matching view class; a mismatch
      // throws ClassCastException here, not the missing-view exception.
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

      id = R.id.llTransHeader;
      LinearLayout llTransHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTransHeader == null) {
        break missingId;
      }

      id = R.id.rlExpanded;
      RelativeLayout rlExpanded = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlExpanded == null) {
        break missingId;
      }

      id = R.id.rlMain;
      // Checked after rlExpanded, so if both are absent, only rlExpanded is named in the error.
      RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvPendingOrExpiredText;
      TextView rvPendingOrExpiredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvPendingOrExpiredText == null) {
        break missingId;
      }

      id = R.id.tvBonusAmount;
      TextView tvBonusAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tvIssuedDate;
      TextView tvIssuedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssuedDate == null) {
        break missingId;
      }

      id = R.id.tvPendingOrExpiredValue;
      TextView tvPendingOrExpiredValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrExpiredValue == null) {
        break missingId;
      }

      id = R.id.tvPendingOrPlayableText;
      TextView tvPendingOrPlayableText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrPlayableText == null) {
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

      id = R.id.tvTransactionStatus;
      TextView tvTransactionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      TextView tvTransactionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.tvUtilisedBonus;
      TextView tvUtilisedBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUtilisedBonus == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only at this point, after all seventeen lookups
      // succeed, so a root of another type is reported only once every child is present.
      return new ItemBonusTransactionHistoryBinding((RelativeLayout) rootView, ivNext, ivTransaction,
          llTransBalance, llTransHeader, rlExpanded, rlMain, rvPendingOrExpiredText,
          tvBonusAmount, tvIssuedDate, tvPendingOrExpiredValue, tvPendingOrPlayableText,
          tvTotalAmount, tvTransactionAmount, tvTransactionExtraInfo, tvTransactionStatus,
          tvTransactionType, tvUtilisedBonus);
    }
    // Example: if the first six children resolve but R.id.rvPendingOrExpiredText is absent, id
    // still holds that value, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
