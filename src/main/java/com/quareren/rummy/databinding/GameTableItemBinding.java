/*
 * Binds the game_table_item layout to typed fields without data binding: inflate builds the view
 * tree, bind looks up each named child under it, and the private constructor stores the results in
 * final fields. The root must be a RelativeLayout, and it is exposed both through getRoot and as
 * flMainLayout, which are the same object. If any required child is absent, bind throws a
 * NullPointerException naming the missing resource rather than returning a partly filled binding.
 * As a result, every public view field of a returned instance is non-null.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GameTableItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same view both here and in
   * flMainLayout.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout flMainLayout;

  /**
   * Declared as an AppCompatButton; bind casts the found view to this class, so the layout must
   * hold a view of that class under this id.
   */
  public final AppCompatButton ibRoundType;

  public final AppCompatImageView ibRoundTypePool;

  public final AppCompatImageView ivGameType;

  public final AppCompatImageView ivLeaderboardTimer;

  public final AppCompatImageView ivPoolTimer;

  public final AppCompatImageView ivTrophy;

  public final AppCompatImageView ivZeroCommIc;

  public final LinearLayout llBuyIns;

  public final LinearLayout llCenterLayout;

  /**
   * A RelativeLayout, because that is the class bind casts to; code that treats it as a
   * LinearLayout will not compile.
   */
  public final RelativeLayout llLeaderboardView;

  public final RelativeLayout llSklPoints;

  public final LinearLayout llWaitingPlayers;

  public final ProgressBar pbTableItem;

  public final RelativeLayout rlCenterArea;

  public final RelativeLayout rlCenterLayout;

  /**
   * A LinearLayout, because that is the class bind casts to; the layout must hold a view of that
   * class under this id.
   */
  public final LinearLayout rlPoolsFooter;

  public final RelativeLayout rlSpotsFilled;

  public final RelativeLayout rlTableBg;

  public final TextView tvActivePlayers;

  /**
   * An AppCompatImageView, because that is the class bind casts to; code that treats it as a
   * TextView will not compile.
   */
  public final AppCompatImageView tvActivePlayersImage;

  public final TextView tvKickStart;

  public final TextView tvLeaderboard;

  public final TextView tvLeaderboardPrizePool;

  public final TextView tvLeaderboardStatus;

  public final TextView tvLeaderboardTimeLeft;

  public final TextView tvPoolRoundCounter;

  public final TextView tvPoolsPrizePool;

  public final TextView tvSkillPoints;

  public final TextView tvSkillPointsValue;

  public final TextView tvSpotsFilled;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Keep the
   * parameter list in the same order as the argument list in bind: many neighbours share a type,
   * so a swap would compile silently.
   */
  private GameTableItemBinding(RelativeLayout rootView,
      RelativeLayout flMainLayout, AppCompatButton ibRoundType,
      AppCompatImageView ibRoundTypePool, AppCompatImageView ivGameType,
      AppCompatImageView ivLeaderboardTimer, AppCompatImageView ivPoolTimer,
      AppCompatImageView ivTrophy, AppCompatImageView ivZeroCommIc,
      LinearLayout llBuyIns, LinearLayout llCenterLayout,
      RelativeLayout llLeaderboardView, RelativeLayout llSklPoints,
      LinearLayout llWaitingPlayers, ProgressBar pbTableItem,
      RelativeLayout rlCenterArea, RelativeLayout rlCenterLayout,
      LinearLayout rlPoolsFooter, RelativeLayout rlSpotsFilled,
      RelativeLayout rlTableBg, TextView tvActivePlayers,
      AppCompatImageView tvActivePlayersImage, TextView tvKickStart,
      TextView tvLeaderboard, TextView tvLeaderboardPrizePool,
      TextView tvLeaderboardStatus, TextView tvLeaderboardTimeLeft,
      TextView tvPoolRoundCounter, TextView tvPoolsPrizePool,
      TextView tvSkillPoints, TextView tvSkillPointsValue,
      TextView tvSpotsFilled) {
    this.rootView = rootView;
    this.flMainLayout = flMainLayout;
    this.ibRoundType = ibRoundType;
    this.ibRoundTypePool = ibRoundTypePool;
    this.ivGameType = ivGameType;
    this.ivLeaderboardTimer = ivLeaderboardTimer;
    this.ivPoolTimer = ivPoolTimer;
    this.ivTrophy = ivTrophy;
    this.ivZeroCommIc = ivZeroCommIc;
    this.llBuyIns = llBuyIns;
    this.llCenterLayout = llCenterLayout;
    this.llLeaderboardView = llLeaderboardView;
    this.llSklPoints = llSklPoints;
    this.llWaitingPlayers = llWaitingPlayers;
    this.pbTableItem = pbTableItem;
    this.rlCenterArea = rlCenterArea;
    this.rlCenterLayout = rlCenterLayout;
    this.rlPoolsFooter = rlPoolsFooter;
    this.rlSpotsFilled = rlSpotsFilled;
    this.rlTableBg = rlTableBg;
    this.tvActivePlayers = tvActivePlayers;
    this.tvActivePlayersImage = tvActivePlayersImage;
    this.tvKickStart = tvKickStart;
    this.tvLeaderboard = tvLeaderboard;
    this.tvLeaderboardPrizePool = tvLeaderboardPrizePool;
    this.tvLeaderboardStatus = tvLeaderboardStatus;
    this.tvLeaderboardTimeLeft = tvLeaderboardTimeLeft;
    this.tvPoolRoundCounter = tvPoolRoundCounter;
    this.tvPoolsPrizePool = tvPoolsPrizePool;
    this.tvSkillPoints = tvSkillPoints;
    this.tvSkillPointsValue = tvSkillPointsValue;
    this.tvSpotsFilled = tvSpotsFilled;
  }

  /**
   * Satisfies ViewBinding with the root RelativeLayout, so callers get the whole item view to
   * attach or display.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a container
   * itself.
   */
  public static GameTableItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameTableItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done explicitly below, which keeps the returned view the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.game_table_item, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing child, the view has already been
      // added to parent.
      parent.addView(root);
    }
    // Inflation and lookup share one path: every inflate overload ends in bind.
    return bind(root);
  }

  /**
   * Works on any view inflated from game_table_item, not just one produced by inflate, so it can
   * wrap a view taken from an existing hierarchy.
   */
  public static GameTableItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: every failed lookup breaks out here, skipping the return and falling through
    // to the throw.
    missingId: {
      // The root itself fills flMainLayout, so no search is done for it and it can never be
      // reported missing; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout flMainLayout = (RelativeLayout) rootView;

      id = R.id.ibRoundType;
      // findChildViewById searches the views under rootView for the id. The cast then requires the
      // found view to be this class; a mismatch throws ClassCastException rather than the
      // missing-view error.
      AppCompatButton ibRoundType = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ibRoundType == null) {
        break missingId;
      }

      id = R.id.ibRoundTypePool;
      AppCompatImageView ibRoundTypePool = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ibRoundTypePool == null) {
        break missingId;
      }

      id = R.id.ivGameType;
      AppCompatImageView ivGameType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGameType == null) {
        break missingId;
      }

      id = R.id.ivLeaderboardTimer;
      AppCompatImageView ivLeaderboardTimer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderboardTimer == null) {
        break missingId;
      }

      id = R.id.ivPoolTimer;
      AppCompatImageView ivPoolTimer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoolTimer == null) {
        break missingId;
      }

      id = R.id.ivTrophy;
      AppCompatImageView ivTrophy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.ivZeroCommIc;
      AppCompatImageView ivZeroCommIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZeroCommIc == null) {
        break missingId;
      }

      id = R.id.llBuyIns;
      LinearLayout llBuyIns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyIns == null) {
        break missingId;
      }

      id = R.id.llCenterLayout;
      LinearLayout llCenterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCenterLayout == null) {
        break missingId;
      }

      id = R.id.llLeaderboardView;
      RelativeLayout llLeaderboardView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeaderboardView == null) {
        break missingId;
      }

      // The resource id is ll_sklPoints while the field is llSklPoints; renaming either side means
      // this line must change to match.
      id = R.id.ll_sklPoints;
      RelativeLayout llSklPoints = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSklPoints == null) {
        break missingId;
      }

      id = R.id.llWaitingPlayers;
      LinearLayout llWaitingPlayers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWaitingPlayers == null) {
        break missingId;
      }

      id = R.id.pbTableItem;
      ProgressBar pbTableItem = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTableItem == null) {
        break missingId;
      }

      id = R.id.rlCenterArea;
      RelativeLayout rlCenterArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCenterArea == null) {
        break missingId;
      }

      id = R.id.rlCenterLayout;
      RelativeLayout rlCenterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCenterLayout == null) {
        break missingId;
      }

      id = R.id.rlPoolsFooter;
      LinearLayout rlPoolsFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPoolsFooter == null) {
        break missingId;
      }

      id = R.id.rlSpotsFilled;
      RelativeLayout rlSpotsFilled = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSpotsFilled == null) {
        break missingId;
      }

      id = R.id.rlTableBg;
      RelativeLayout rlTableBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTableBg == null) {
        break missingId;
      }

      id = R.id.tvActivePlayers;
      TextView tvActivePlayers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivePlayers == null) {
        break missingId;
      }

      id = R.id.tvActivePlayersImage;
      AppCompatImageView tvActivePlayersImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivePlayersImage == null) {
        break missingId;
      }

      id = R.id.tvKickStart;
      TextView tvKickStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKickStart == null) {
        break missingId;
      }

      id = R.id.tvLeaderboard;
      TextView tvLeaderboard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardPrizePool;
      TextView tvLeaderboardPrizePool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardPrizePool == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardStatus;
      TextView tvLeaderboardStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardStatus == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardTimeLeft;
      TextView tvLeaderboardTimeLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvPoolRoundCounter;
      TextView tvPoolRoundCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoolRoundCounter == null) {
        break missingId;
      }

      id = R.id.tvPoolsPrizePool;
      TextView tvPoolsPrizePool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoolsPrizePool == null) {
        break missingId;
      }

      id = R.id.tvSkillPoints;
      TextView tvSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPoints == null) {
        break missingId;
      }

      id = R.id.tvSkillPointsValue;
      TextView tvSkillPointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPointsValue == null) {
        break missingId;
      }

      // Last of the 30 lookups; getting past it means every searched child was found.
      id = R.id.tvSpotsFilled;
      TextView tvSpotsFilled = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpotsFilled == null) {
        break missingId;
      }

      // rootView is cast again instead of reusing flMainLayout, but both refer to the same object.
      return new GameTableItemBinding((RelativeLayout) rootView, flMainLayout, ibRoundType,
          ibRoundTypePool, ivGameType, ivLeaderboardTimer, ivPoolTimer, ivTrophy, ivZeroCommIc,
          llBuyIns, llCenterLayout, llLeaderboardView, llSklPoints, llWaitingPlayers, pbTableItem,
          rlCenterArea, rlCenterLayout, rlPoolsFooter, rlSpotsFilled, rlTableBg, tvActivePlayers,
          tvActivePlayersImage, tvKickStart, tvLeaderboard, tvLeaderboardPrizePool,
          tvLeaderboardStatus, tvLeaderboardTimeLeft, tvPoolRoundCounter, tvPoolsPrizePool,
          tvSkillPoints, tvSkillPointsValue, tvSpotsFilled);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form; for a
    // missing tvKickStart, the message ends in :id/tvKickStart after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with null fields.
    // For example, with both tvKickStart and tvSpotsFilled absent, tvKickStart's lookup comes
    // first, so only that id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
