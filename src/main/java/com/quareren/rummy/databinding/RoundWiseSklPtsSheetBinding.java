/*
 * Binds the round_wise_skl_pts_sheet layout, whose root is a FrameLayout. Inflate builds the tree
 * and passes it to bind. bind looks up eleven descendants by id, takes rootLayout from the root
 * itself, and hands everything to the private constructor. If a lookup fails, bind throws a
 * NullPointerException naming the first missing id; otherwise every public field is set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RoundWiseSklPtsSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView ivRWClose;

  @NonNull
  public final LinearLayout llLbRankTabs;

  @NonNull
  public final RelativeLayout rlRoundWiseSPHeader;

  /**
   * The same object as rootView and getRoot(). It is taken by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvMyGames;

  @NonNull
  public final TextView tvGameSkillPoints;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvRoundSkillPoints;

  @NonNull
  public final TextView tvRoundWiseHeader;

  @NonNull
  public final TextView tvRoundWiseNoRounds;

  /**
   * The arguments are positional and match bind's call order. rootView and rootLayout receive the
   * same FrameLayout.
   */
  private RoundWiseSklPtsSheetBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull AppCompatImageView ivRWClose, @NonNull LinearLayout llLbRankTabs,
      @NonNull RelativeLayout rlRoundWiseSPHeader, @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvMyGames, @NonNull TextView tvGameSkillPoints,
      @NonNull TextView tvGameStatus, @NonNull TextView tvRound,
      @NonNull TextView tvRoundSkillPoints, @NonNull TextView tvRoundWiseHeader,
      @NonNull TextView tvRoundWiseNoRounds) {
    this.rootView = rootView;
    this.content = content;
    this.ivRWClose = ivRWClose;
    this.llLbRankTabs = llLbRankTabs;
    this.rlRoundWiseSPHeader = rlRoundWiseSPHeader;
    this.rootLayout = rootLayout;
    this.rvMyGames = rvMyGames;
    this.tvGameSkillPoints = tvGameSkillPoints;
    this.tvGameStatus = tvGameStatus;
    this.tvRound = tvRound;
    this.tvRoundSkillPoints = tvRoundSkillPoints;
    this.tvRoundWiseHeader = tvRoundWiseHeader;
    this.tvRoundWiseNoRounds = tvRoundWiseNoRounds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundWiseSklPtsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundWiseSklPtsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated sheet root rather than parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.round_wise_skl_pts_sheet, parent, false);
    // The view is attached before bind runs, so a bind failure leaves it in parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundWiseSklPtsSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each break missingId skips to the error code with id holding the lookup that failed. The
    // block is only left normally by its return.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivRWClose;
      AppCompatImageView ivRWClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRWClose == null) {
        break missingId;
      }

      id = R.id.llLbRankTabs;
      LinearLayout llLbRankTabs = ViewBindings.findChildViewById(rootView, id);
      if (llLbRankTabs == null) {
        break missingId;
      }

      id = R.id.rlRoundWiseSPHeader;
      RelativeLayout rlRoundWiseSPHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlRoundWiseSPHeader == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is never looked up and can never be reported missing.
      // A non-FrameLayout root throws ClassCastException here, but only after the first four
      // lookups succeed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Lookups resume after the cast. If rvMyGames is missing, id is R.id.rvMyGames and the error
      // message names it.
      id = R.id.rvMyGames;
      RecyclerView rvMyGames = ViewBindings.findChildViewById(rootView, id);
      if (rvMyGames == null) {
        break missingId;
      }

      id = R.id.tvGameSkillPoints;
      TextView tvGameSkillPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSkillPoints == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvRoundSkillPoints;
      TextView tvRoundSkillPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundSkillPoints == null) {
        break missingId;
      }

      id = R.id.tvRoundWiseHeader;
      TextView tvRoundWiseHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundWiseHeader == null) {
        break missingId;
      }

      id = R.id.tvRoundWiseNoRounds;
      TextView tvRoundWiseNoRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundWiseNoRounds == null) {
        break missingId;
      }

      // This repeats the cast made for rootLayout, so both constructor arguments are the same
      // object.
      return new RoundWiseSklPtsSheetBinding((FrameLayout) rootView, content, ivRWClose,
          llLbRankTabs, rlRoundWiseSPHeader, rootLayout, rvMyGames, tvGameSkillPoints, tvGameStatus,
          tvRound, tvRoundSkillPoints, tvRoundWiseHeader, tvRoundWiseNoRounds);
    }
    // Reached only through a break. The id of the failing lookup is converted to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
