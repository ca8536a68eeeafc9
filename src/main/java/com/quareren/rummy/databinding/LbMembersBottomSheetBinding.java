/*
 * Holds typed references to the views of the lb_members_bottom_sheet layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up all seventeen required child views by id and gives them, with the root, to the private
 * constructor. A caller can also call bind directly on a view tree it already has. If any child is
 * absent, bind throws instead of returning a partly filled binding, so every public field of a
 * returned instance is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LbMembersBottomSheetBinding implements ViewBinding {
  /**
   * Root of the bound tree, which getRoot returns. bind obtains it by casting the view it was
   * given, so a root that is not a RelativeLayout fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLbBack;

  @NonNull
  public final LinearLayout llLbRankTabs;

  @NonNull
  public final LinearLayout llRwSklPtsTabs;

  @NonNull
  public final LottieAnimationView lvNoGames;

  @NonNull
  public final RecyclerView rvMyGames;

  @NonNull
  public final RecyclerView rvRwSkillPoints;

  @NonNull
  public final TextView tvGameSkillPoints;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvHeader;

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
   * Private, so instances come only from bind, which has already checked each view for null. The
   * constructor itself only stores what it is given.
   */
  private LbMembersBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLbBack,
      @NonNull LinearLayout llLbRankTabs, @NonNull LinearLayout llRwSklPtsTabs,
      @NonNull LottieAnimationView lvNoGames, @NonNull RecyclerView rvMyGames,
      @NonNull RecyclerView rvRwSkillPoints, @NonNull TextView tvGameSkillPoints,
      @NonNull TextView tvGameStatus, @NonNull TextView tvHeader, @NonNull TextView tvRank,
      @NonNull TextView tvRound, @NonNull TextView tvRoundSkillPoints,
      @NonNull TextView tvRoundWiseNoRounds, @NonNull TextView tvSkillPoints,
      @NonNull TextView tvUserName, @NonNull TextView tvWonAmount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLbBack = ivLbBack;
    this.llLbRankTabs = llLbRankTabs;
    this.llRwSklPtsTabs = llRwSklPtsTabs;
    this.lvNoGames = lvNoGames;
    this.rvMyGames = rvMyGames;
    this.rvRwSkillPoints = rvRwSkillPoints;
    this.tvGameSkillPoints = tvGameSkillPoints;
    this.tvGameStatus = tvGameStatus;
    this.tvHeader = tvHeader;
    this.tvRank = tvRank;
    this.tvRound = tvRound;
    this.tvRoundSkillPoints = tvRoundSkillPoints;
    this.tvRoundWiseNoRounds = tvRoundWiseNoRounds;
    this.tvSkillPoints = tvSkillPoints;
    this.tvUserName = tvUserName;
    this.tvWonAmount = tvWonAmount;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout type, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LbMembersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbMembersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the returned view is the
    // layout's own root rather than the parent. When parent is non-null it still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.lb_members_bottom_sheet, parent, false);
    // A true flag with a null parent fails at this addView, so attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including one inflated elsewhere. It
   * checks the ids in a fixed order and stops at the first absent one, leaving the later ones
   * unchecked.
   */
  @NonNull
  public static LbMembersBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // that was not found. For example, if tvRank is absent, the break happens with id equal to
      // tvRank's id, and the six views after it are never searched.
      id = R.id.ivClose;
      // The cast assumes the layout's view type. A view with this id but of another class throws
      // ClassCastException rather than reaching the missing-view path.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLbBack;
      AppCompatImageView ivLbBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLbBack == null) {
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

      id = R.id.lvNoGames;
      LottieAnimationView lvNoGames = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvNoGames == null) {
        break missingId;
      }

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

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      // Reached only when all seventeen lookups returned non-null. The root is cast here, after
      // the children have been found.
      return new LbMembersBottomSheetBinding((RelativeLayout) rootView, ivClose, ivLbBack,
          llLbRankTabs, llRwSklPtsTabs, lvNoGames, rvMyGames, rvRwSkillPoints, tvGameSkillPoints,
          tvGameStatus, tvHeader, tvRank, tvRound, tvRoundSkillPoints, tvRoundWiseNoRounds,
          tvSkillPoints, tvUserName, tvWonAmount);
    }
    // Reached only through a break. The failing numeric id is turned into its full resource name
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
