/*
 * Gives typed access to the fourteen child views of the item_my_lbs layout through final public
 * fields. The static entry points form a chain: inflate(inflater) delegates to the three-argument
 * inflate, which inflates the layout, optionally adds it to a parent, and then calls bind. bind
 * looks up each required child beneath the root and returns a binding only when all of them exist;
 * otherwise it throws an exception naming the absent id. Several ids, for example ivDelete and
 * tvWinningsValue, are shared with the item_my_games binding, but they are resolved here against
 * this layout's root.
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

public final class ItemMyLbsBinding implements ViewBinding {
  /**
   * The item's outermost view; it is the value getRoot returns and is never reassigned.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView ivDelete;

  public final AppCompatImageView ivResume;

  public final AppCompatImageView ivWinnings;

  public final LinearLayout llGameDetails;

  public final LinearLayout llWinningDetails;

  public final TextView tvBetAmountHeader;

  public final TextView tvBetAmountValue;

  public final TextView tvMyWinningsValue;

  public final TextView tvRounds;

  public final TextView tvSkillPointsHeader;

  public final TextView tvSkillPointsValue;

  public final TextView tvTimer;

  public final TextView tvWinningsHeader;

  public final TextView tvWinningsValue;

  /**
   * Only bind calls this constructor, after confirming that each view it passes is non-null, so no
   * field of a built binding is null.
   */
  private ItemMyLbsBinding(RelativeLayout rootView, AppCompatImageView ivDelete,
      AppCompatImageView ivResume, AppCompatImageView ivWinnings,
      LinearLayout llGameDetails, LinearLayout llWinningDetails,
      TextView tvBetAmountHeader, TextView tvBetAmountValue,
      TextView tvMyWinningsValue, TextView tvRounds,
      TextView tvSkillPointsHeader, TextView tvSkillPointsValue,
      TextView tvTimer, TextView tvWinningsHeader,
      TextView tvWinningsValue) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivResume = ivResume;
    this.ivWinnings = ivWinnings;
    this.llGameDetails = llGameDetails;
    this.llWinningDetails = llWinningDetails;
    this.tvBetAmountHeader = tvBetAmountHeader;
    this.tvBetAmountValue = tvBetAmountValue;
    this.tvMyWinningsValue = tvMyWinningsValue;
    this.tvRounds = tvRounds;
    this.tvSkillPointsHeader = tvSkillPointsHeader;
    this.tvSkillPointsValue = tvSkillPointsValue;
    this.tvTimer = tvTimer;
    this.tvWinningsHeader = tvWinningsHeader;
    this.tvWinningsValue = tvWinningsValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root gets no layout parameters from a container
   * and is not attached anywhere, so the caller must add getRoot() to a view itself.
   */
  public static ItemMyLbsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyLbsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. The passed parent is used
    // only so the root receives layout parameters suited to that container.
    View root = inflater.inflate(R.layout.item_my_lbs, parent, false);
    // Attaching by hand keeps root pointing at the item itself. A true attachToParent with a null
    // parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyLbsBinding bind(View rootView) {
    // Tracks the id being resolved; the error path after the block reads it to report which child
    // was absent.
    int id;
    // Any break leaves this block without constructing a binding, and control falls to the
    // exception below. The lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.ivDelete;
      // The lookup searches the root's descendants and skips the root itself, so the root's own id
      // can never satisfy it. A matching view of the wrong class throws ClassCastException at the
      // cast.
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

      id = R.id.tvMyWinningsValue;
      TextView tvMyWinningsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyWinningsValue == null) {
        break missingId;
      }

      id = R.id.tvRounds;
      TextView tvRounds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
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

      // tvTimer and tvWinningsHeader have no counterpart in the item_my_games binding; a layout
      // without them fails here even if the rest of the views are present.
      id = R.id.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWinningsHeader;
      TextView tvWinningsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinningsHeader == null) {
        break missingId;
      }

      id = R.id.tvWinningsValue;
      TextView tvWinningsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinningsValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. Casting the root to RelativeLayout throws
      // ClassCastException when the bound view is another layout type.
      return new ItemMyLbsBinding((RelativeLayout) rootView, ivDelete, ivResume, ivWinnings,
          llGameDetails, llWinningDetails, tvBetAmountHeader, tvBetAmountValue, tvMyWinningsValue,
          tvRounds, tvSkillPointsHeader, tvSkillPointsValue, tvTimer, tvWinningsHeader,
          tvWinningsValue);
    }
    // Converts the numeric id held in id into its resource name, so the exception message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
