/*
 * Binds a leaderboard member item and exposes its LinearLayout root, two image views, a
 * CircleImageView and four text views. Both inflate overloads hand the inflated tree to bind. bind
 * resolves the children by id in a fixed order, with the root taken by cast partway through. It
 * returns a filled instance or throws a NullPointerException naming the first missing id. The root
 * is stored in two fields, rootView and root, which refer to the same object.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemLbMemberBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivRank;

  /**
   * The view with this id must be a CircleImageView from the circleimageview library, or bind's
   * cast throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserProfile;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root view instead of
   * searching by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSkillPoints;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWonAmount;

  /**
   * Parameter order must match bind's call; tvRank, tvSkillPoints, tvUserName and tvWonAmount are
   * all TextViews, so a reordering still compiles but mixes up the fields.
   */
  private ItemLbMemberBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivRank, @NonNull CircleImageView ivUserProfile,
      @NonNull LinearLayout root, @NonNull TextView tvRank, @NonNull TextView tvSkillPoints,
      @NonNull TextView tvUserName, @NonNull TextView tvWonAmount) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivRank = ivRank;
    this.ivUserProfile = ivUserProfile;
    this.root = root;
    this.tvRank = tvRank;
    this.tvSkillPoints = tvSkillPoints;
    this.tvUserName = tvUserName;
    this.tvWonAmount = tvWonAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLbMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLbMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching depends on attachToParent and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_lb_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLbMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the failing id, which the
    // code after the block reports. A full pass returns from inside.
    missingId: {
      id = R.id.ivNext;
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivRank;
      AppCompatImageView ivRank = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      CircleImageView ivUserProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      // This cast sits between the lookups but sets no id, so a wrong root type throws
      // ClassCastException and never reaches the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvRank;
      TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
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

      return new ItemLbMemberBinding((LinearLayout) rootView, ivNext, ivRank, ivUserProfile, root,
          tvRank, tvSkillPoints, tvUserName, tvWonAmount);
    }
    // Example: if ivNext, ivRank, ivUserProfile and tvRank are found but tvSkillPoints is not, id
    // equals R.id.tvSkillPoints here, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
