/*
 * Binds the item_my_games layout to typed fields, so callers reach its fourteen child views
 * without repeated lookups. Both inflate methods inflate the layout and then hand the root to
 * bind; a caller that already has the inflated view can call bind directly. bind looks up every
 * child id in a fixed order. It builds the binding only when all of them are found, and otherwise
 * throws an exception naming the first id it could not find. After construction the root and every
 * field stay fixed, because all of them are final.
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

public final class ItemMyGamesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView ivDelete;

  public final AppCompatImageView ivResume;

  public final AppCompatImageView ivWinnings;

  public final LinearLayout llGameDetails;

  public final LinearLayout llWinningDetails;

  public final TextView tvBetAmountHeader;

  public final TextView tvBetAmountValue;

  public final TextView tvDelete;

  public final TextView tvResume;

  public final TextView tvRoundsHeader;

  public final TextView tvRoundsValue;

  public final TextView tvSkillPointsHeader;

  public final TextView tvSkillPointsValue;

  public final TextView tvWinningsValue;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ItemMyGamesBinding(RelativeLayout rootView, AppCompatImageView ivDelete,
      AppCompatImageView ivResume, AppCompatImageView ivWinnings,
      LinearLayout llGameDetails, LinearLayout llWinningDetails,
      TextView tvBetAmountHeader, TextView tvBetAmountValue,
      TextView tvDelete, TextView tvResume, TextView tvRoundsHeader,
      TextView tvRoundsValue, TextView tvSkillPointsHeader,
      TextView tvSkillPointsValue, TextView tvWinningsValue) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivResume = ivResume;
    this.ivWinnings = ivWinnings;
    this.llGameDetails = llGameDetails;
    this.llWinningDetails = llWinningDetails;
    this.tvBetAmountHeader = tvBetAmountHeader;
    this.tvBetAmountValue = tvBetAmountValue;
    this.tvDelete = tvDelete;
    this.tvResume = tvResume;
    this.tvRoundsHeader = tvRoundsHeader;
    this.tvRoundsValue = tvRoundsValue;
    this.tvSkillPointsHeader = tvSkillPointsHeader;
    this.tvSkillPointsValue = tvSkillPointsValue;
    this.tvWinningsValue = tvWinningsValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to turn the root's layout_ attributes
   * into layout parameters; when a container is at hand, the three-argument form keeps them.
   */
  public static ItemMyGamesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyGamesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the item's own root rather than the
    // parent, and bind gets the view it expects. The parent is still passed so the root's layout
    // parameters are built for that container type.
    View root = inflater.inflate(R.layout.item_my_games, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyGamesBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id of the child that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor. Because the lookups run in this order, with several views absent the earliest
    // is reported, so a layout missing both ivDelete and tvWinningsValue is reported as missing
    // ivDelete.
    missingId: {
      id = R.id.ivDelete;
      // findChildViewById searches the views beneath rootView, not rootView itself. If the id
      // exists but belongs to a view of another type, the cast throws ClassCastException instead
      // of reaching the null check.
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivResume;
      AppCompatImageView ivResume = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      id = R.id.ivWinnings;
      AppCompatImageView ivWinnings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinnings == null) {
        break missingId;
      }

      id = R.id.llGameDetails;
      LinearLayout llGameDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGameDetails == null) {
        break missingId;
      }

      id = R.id.llWinningDetails;
      LinearLayout llWinningDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWinningDetails == null) {
        break missingId;
      }

      id = R.id.tvBetAmountHeader;
      TextView tvBetAmountHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBetAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvBetAmountValue;
      TextView tvBetAmountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBetAmountValue == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvResume;
      TextView tvResume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tvRoundsHeader;
      TextView tvRoundsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoundsHeader == null) {
        break missingId;
      }

      id = R.id.tvRoundsValue;
      TextView tvRoundsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoundsValue == null) {
        break missingId;
      }

      id = R.id.tvSkillPointsHeader;
      TextView tvSkillPointsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPointsHeader == null) {
        break missingId;
      }

      id = R.id.tvSkillPointsValue;
      TextView tvSkillPointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPointsValue == null) {
        break missingId;
      }

      id = R.id.tvWinningsValue;
      TextView tvWinningsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinningsValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // RelativeLayout, even though every child was found.
      return new ItemMyGamesBinding((RelativeLayout) rootView, ivDelete, ivResume, ivWinnings,
          llGameDetails, llWinningDetails, tvBetAmountHeader, tvBetAmountValue, tvDelete, tvResume,
          tvRoundsHeader, tvRoundsValue, tvSkillPointsHeader, tvSkillPointsValue, tvWinningsValue);
    }
    // getResourceName turns the integer id into its full name, such as
    // com.quareren.rummy:id/ivDelete, so the message names the view rather than showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
