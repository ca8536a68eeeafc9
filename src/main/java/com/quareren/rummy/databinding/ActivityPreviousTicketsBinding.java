/*
 * Builds a typed handle over the activity_previous_tickets layout. inflate turns the layout
 * resource into a view tree, and bind looks up each required child by ID, casts it to its expected
 * widget type and stores it in a public final field. The toolbar found under R.id.header is
 * wrapped by ActivityToolbarBinding.bind, so the two bindings share that subtree. Callers reach
 * the tree's root through getRoot. The fields never change after construction, because only the
 * private constructor assigns them.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPreviousTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * Holds a nested binding, not a view; its root is the view found under R.id.header.
   */
  @NonNull
  public final ActivityToolbarBinding header;

  @NonNull
  public final LinearLayout llNoTickets;

  /**
   * Refers to the same RelativeLayout as rootView, because bind assigns the root itself here
   * instead of searching for it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvSupportTickets;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvNoTransactions;

  private ActivityPreviousTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgressBar, @NonNull ActivityToolbarBinding header,
      @NonNull LinearLayout llNoTickets, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvSupportTickets, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvNoTransactions) {
    this.rootView = rootView;
    this.flProgressBar = flProgressBar;
    this.header = header;
    this.llNoTickets = llNoTickets;
    this.main = main;
    this.rvSupportTickets = rvSupportTickets;
    this.shimmerLayout = shimmerLayout;
    this.tvNoTransactions = tvNoTransactions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviousTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviousTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root with parent's layout
    // params without adding it. Attaching happens afterwards through addView, so bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_previous_tickets, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviousTicketsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, reported when that view is missing.
    int id;
    // Each lookup sets id first, so when a step breaks out of this labelled block, id names the
    // view that was missing; success returns from inside the block and never reaches the throw.
    missingId: {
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
      // ActivityToolbarBinding.bind throws its own exception if the toolbar lacks one of its
      // children, and it does so before any later lookup here runs.
      ActivityToolbarBinding binding_header = ActivityToolbarBinding.bind(header);

      id = R.id.llNoTickets;
      LinearLayout llNoTickets = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoTickets == null) {
        break missingId;
      }

      // There is no lookup and no id update here, since the root itself is cast; a root that is
      // not a RelativeLayout fails with ClassCastException instead of the missing-view message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvSupportTickets;
      RecyclerView rvSupportTickets = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSupportTickets == null) {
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

      return new ActivityPreviousTicketsBinding((RelativeLayout) rootView, flProgressBar,
          binding_header, llNoTickets, main, rvSupportTickets, shimmerLayout, tvNoTransactions);
    }
    // For example, if the tree has no R.id.rvSupportTickets, id still holds that value here, and
    // getResourceName turns it into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
