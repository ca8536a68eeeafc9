/*
 * Gives the activity_transaction_history screen typed access to its views: five AppCompatButtons,
 * a HorizontalScrollView, a progress FrameLayout, the shared toolbar, a LinearLayout, a
 * RecyclerView, a ShimmerFrameLayout and a TextView. inflate turns the resource into a view tree
 * and hands it to bind. bind checks each of its twelve looked-up children and builds the object in
 * one step, so a partly filled binding is never returned. The toolbar part is handed to
 * ActivityToolbarBinding.bind, and the root RelativeLayout is exposed both through getRoot and
 * through the main field.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btAll;

  @NonNull
  public final AppCompatButton btBonus;

  @NonNull
  public final AppCompatButton btGame;

  @NonNull
  public final AppCompatButton btLeaderboard;

  @NonNull
  public final AppCompatButton btWallet;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * This is the nested binding for the toolbar, created during bind; its views are reached through
   * it, as in header.ivBack.
   */
  @NonNull
  public final ActivityToolbarBinding header;

  @NonNull
  public final LinearLayout llNoTransactions;

  /**
   * Typed as HorizontalScrollView, so the view under R.id.llTxnFilters must be one for the cast in
   * bind to pass.
   */
  @NonNull
  public final HorizontalScrollView llTxnFilters;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvWalletHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvNoTransactions;

  /**
   * The constructor is private, so bind is the only way to build one. It takes the root plus
   * thirteen values in field order, with main being the root again.
   */
  private ActivityTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btAll, @NonNull AppCompatButton btBonus,
      @NonNull AppCompatButton btGame, @NonNull AppCompatButton btLeaderboard,
      @NonNull AppCompatButton btWallet, @NonNull FrameLayout flProgressBar,
      @NonNull ActivityToolbarBinding header, @NonNull LinearLayout llNoTransactions,
      @NonNull HorizontalScrollView llTxnFilters, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvWalletHistory, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvNoTransactions) {
    this.rootView = rootView;
    this.btAll = btAll;
    this.btBonus = btBonus;
    this.btGame = btGame;
    this.btLeaderboard = btLeaderboard;
    this.btWallet = btWallet;
    this.flProgressBar = flProgressBar;
    this.header = header;
    this.llNoTransactions = llNoTransactions;
    this.llTxnFilters = llTxnFilters;
    this.main = main;
    this.rvWalletHistory = rvWalletHistory;
    this.shimmerLayout = shimmerLayout;
    this.tvNoTransactions = tvNoTransactions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent's layout params; the addView step below
    // decides attachment separately.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    // If parent is null while attachToParent is true, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, reported when that view is missing.
    int id;
    // Each step sets id before its lookup, so after a break, id names the first absent view in the
    // order the buttons, flProgressBar, header, llNoTransactions, llTxnFilters, the list, the
    // shimmer and the text.
    missingId: {
      id = R.id.btAll;
      AppCompatButton btAll = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btAll == null) {
        break missingId;
      }

      id = R.id.btBonus;
      AppCompatButton btBonus = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btBonus == null) {
        break missingId;
      }

      id = R.id.btGame;
      AppCompatButton btGame = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btGame == null) {
        break missingId;
      }

      id = R.id.btLeaderboard;
      AppCompatButton btLeaderboard = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btLeaderboard == null) {
        break missingId;
      }

      id = R.id.btWallet;
      AppCompatButton btWallet = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btWallet == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the toolbar is incomplete, this call throws with the toolbar's own missing ID (for
      // example R.id.tvHeaderTitle), and the remaining lookups below are skipped.
      ActivityToolbarBinding binding_header = ActivityToolbarBinding.bind(header);

      id = R.id.llNoTransactions;
      LinearLayout llNoTransactions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoTransactions == null) {
        break missingId;
      }

      id = R.id.llTxnFilters;
      HorizontalScrollView llTxnFilters = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (llTxnFilters == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. id still holds R.id.llTxnFilters here, but no
      // break can happen before id is set again.
      RelativeLayout main = (RelativeLayout) rootView;

      // Field names are the IDs in camel case: rv_wallet_history becomes rvWalletHistory, and
      // shimmer_layout becomes shimmerLayout.
      id = R.id.rv_wallet_history;
      RecyclerView rvWalletHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWalletHistory == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvNoTransactions;
      TextView tvNoTransactions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      return new ActivityTransactionHistoryBinding((RelativeLayout) rootView, btAll, btBonus,
          btGame, btLeaderboard, btWallet, flProgressBar, binding_header, llNoTransactions,
          llTxnFilters, main, rvWalletHistory, shimmerLayout, tvNoTransactions);
    }
    // getResourceName turns the int ID back into its package:type/entry name so the message can
    // name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
