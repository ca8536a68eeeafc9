/*
 * Binds the views of the leaderboard_right_sheet layout, whose root is a FrameLayout, to twenty
 * typed public fields. An inflate overload builds the tree unattached, optionally adds it to a
 * parent, then calls bind. bind looks up nineteen children by id in a fixed order, breaking out at
 * the first absent one so the thrown message can name it. Otherwise it passes everything to the
 * private constructor. rootLayout is the one field not looked up: it is the root itself, so it and
 * getRoot() refer to the same object.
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

public final class LeaderboardRightSheetBinding implements ViewBinding {
  /**
   * Root of the tree, which getRoot returns. bind casts the given view to FrameLayout both for
   * this field and for rootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final AppCompatImageView ivLbBack;

  @NonNull
  public final AppCompatImageView ivLbClose;

  @NonNull
  public final LinearLayout llLbRankTabs;

  @NonNull
  public final LinearLayout llRwSklPtsTabs;

  @NonNull
  public final RelativeLayout rlLeaderboardNavHeader;

  /**
   * Same object as rootView, but publicly accessible. bind assigns it by casting the root, never
   * through an id lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvMyGames;

  @NonNull
  public final RecyclerView rvRwSkillPoints;

  @NonNull
  public final TextView tvGameSkillPoints;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvLbHeader;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvRoundSkillPoints;

  @NonNull
  public final TextView tvRoundWiseNoRounds;

  @NonNull
  public final TextView tvSkillPoints;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWonAmount;

  /**
   * Private, and only bind calls it, after every looked-up view has been checked for null. As a
   * result none of the stored fields is null.
   */
  private LeaderboardRightSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull FrameLayout flProgressBar,
      @NonNull AppCompatImageView ivLbBack, @NonNull AppCompatImageView ivLbClose,
      @NonNull LinearLayout llLbRankTabs, @NonNull LinearLayout llRwSklPtsTabs,
      @NonNull RelativeLayout rlLeaderboardNavHeader, @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvMyGames, @NonNull RecyclerView rvRwSkillPoints,
      @NonNull TextView tvGameSkillPoints, @NonNull TextView tvGameStatus,
      @NonNull TextView tvLbHeader, @NonNull TextView tvRank, @NonNull TextView tvRound,
      @NonNull TextView tvRoundSkillPoints, @NonNull TextView tvRoundWiseNoRounds,
      @NonNull TextView tvSkillPoints, @NonNull TextView tvUserName,
      @NonNull TextView tvWonAmount) {
    this.rootView = rootView;
    this.content = content;
    this.flProgressBar = flProgressBar;
    this.ivLbBack = ivLbBack;
    this.ivLbClose = ivLbClose;
    this.llLbRankTabs = llLbRankTabs;
    this.llRwSklPtsTabs = llRwSklPtsTabs;
    this.rlLeaderboardNavHeader = rlLeaderboardNavHeader;
    this.rootLayout = rootLayout;
    this.rvMyGames = rvMyGames;
    this.rvRwSkillPoints = rvRwSkillPoints;
    this.tvGameSkillPoints = tvGameSkillPoints;
    this.tvGameStatus = tvGameStatus;
    this.tvLbHeader = tvLbHeader;
    this.tvRank = tvRank;
    this.tvRound = tvRound;
    this.tvRoundSkillPoints = tvRoundSkillPoints;
    this.tvRoundWiseNoRounds = tvRoundWiseNoRounds;
    this.tvSkillPoints = tvSkillPoints;
    this.tvUserName = tvUserName;
    this.tvWonAmount = tvWonAmount;
  }

  /**
   * Returns the stored root typed as FrameLayout, the same instance held in rootLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in a container
   * itself.
   */
  @NonNull
  public static LeaderboardRightSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardRightSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the sheet's own FrameLayout
    // root rather than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.leaderboard_right_sheet, parent, false);
    // Attaches by hand after inflation. A true flag with a null parent fails here, so
    // attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids. Lookups run in a fixed order and stop at
   * the first one that returns null, so later views are not checked.
   */
  @NonNull
  public static LeaderboardRightSheetBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed. For
      // example, if ivLbClose is missing, the message names ivLbClose and nothing after it is
      // searched.
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.ivLbBack;
      AppCompatImageView ivLbBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLbBack == null) {
        break missingId;
      }

      id = R.id.ivLbClose;
      AppCompatImageView ivLbClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLbClose == null) {
        break missingId;
      }

      id = R.id.llLbRankTabs;
      LinearLayout llLbRankTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLbRankTabs == null) {
        break missingId;
      }

      id = R.id.llRwSklPtsTabs;
      LinearLayout llRwSklPtsTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRwSklPtsTabs == null) {
        break missingId;
      }

      id = R.id.rlLeaderboardNavHeader;
      RelativeLayout rlLeaderboardNavHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLeaderboardNavHeader == null) {
        break missingId;
      }

      // Unlike the other views, this is a cast of the root rather than a lookup, so it cannot
      // trigger the break. A root that is not a FrameLayout throws ClassCastException here, before
      // rvMyGames is searched.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rvMyGames;
      RecyclerView rvMyGames = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyGames == null) {
        break missingId;
      }

      id = R.id.rvRwSkillPoints;
      RecyclerView rvRwSkillPoints = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRwSkillPoints == null) {
        break missingId;
      }

      id = R.id.tvGameSkillPoints;
      TextView tvGameSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameSkillPoints == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      TextView tvGameStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tvLbHeader;
      TextView tvLbHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLbHeader == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvRoundSkillPoints;
      TextView tvRoundSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoundSkillPoints == null) {
        break missingId;
      }

      id = R.id.tvRoundWiseNoRounds;
      TextView tvRoundWiseNoRounds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoundWiseNoRounds == null) {
        break missingId;
      }

      id = R.id.tvSkillPoints;
      TextView tvSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPoints == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWonAmount;
      TextView tvWonAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonAmount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. rootView and rootLayout are passed as
      // the same object.
      return new LeaderboardRightSheetBinding((FrameLayout) rootView, content, flProgressBar,
          ivLbBack, ivLbClose, llLbRankTabs, llRwSklPtsTabs, rlLeaderboardNavHeader, rootLayout,
          rvMyGames, rvRwSkillPoints, tvGameSkillPoints, tvGameStatus, tvLbHeader, tvRank, tvRound,
          tvRoundSkillPoints, tvRoundWiseNoRounds, tvSkillPoints, tvUserName, tvWonAmount);
    }
    // Reached only through a break. The failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
