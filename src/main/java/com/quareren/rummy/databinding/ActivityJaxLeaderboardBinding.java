/*
 * Declares typed access to the views of the activity_jax_leaderboard layout through public final
 * fields that the constructor sets once. Static inflate and bind factories pass the layout
 * resource to ViewDataBinding, which creates the concrete subclass. There are no bindable
 * variables and no nested bindings, so the layout's views only receive content from code that
 * holds this binding and writes to them directly.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

/**
 * Abstract so callers depend on this type while ActivityJaxLeaderboardBindingImpl supplies the
 * mapping from array slots to fields.
 */
public abstract class ActivityJaxLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivMyRank;

  /**
   * Typed as AppCompatImageView, unlike the plain ImageView fields above, because that is the
   * class cast from its slot.
   */
  @NonNull
  public final AppCompatImageView ivMyWinnings;

  /**
   * Here a plain RelativeLayout, not the nested binding that has the same name in
   * ActivityJaxClubDetailsBinding.
   */
  @NonNull
  public final RelativeLayout jaxClubHeader;

  @NonNull
  public final LinearLayout llMyRank;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView myJaxPoints;

  @NonNull
  public final TextView myRank;

  @NonNull
  public final TextView myRupee;

  @NonNull
  public final TextView myWinnings;

  @NonNull
  public final RelativeLayout rlMyWinnings;

  @NonNull
  public final RecyclerView rvWholeLeaderboard;

  /**
   * Typed only as View, so toolbar-specific calls need a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvMyJaxPoints;

  @NonNull
  public final TextView tvMyWinning;

  @NonNull
  public final TextView userJaxPoints;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final TextView userUsername;

  @NonNull
  public final TextView userWinnings;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must pass its casted
   * views in this same order. It passes 0 for _localFieldCount because nothing here is observed.
   */
  public ActivityJaxLeaderboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView info, ImageView ivMyRank,
      AppCompatImageView ivMyWinnings, RelativeLayout jaxClubHeader, LinearLayout llMyRank,
      LinearLayout llTitle, TextView myJaxPoints, TextView myRank, TextView myRupee,
      TextView myWinnings, RelativeLayout rlMyWinnings, RecyclerView rvWholeLeaderboard,
      View toolbar, TextView tvMyJaxPoints, TextView tvMyWinning, TextView userJaxPoints,
      TextView userRank, TextView userUsername, TextView userWinnings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.info = info;
    this.ivMyRank = ivMyRank;
    this.ivMyWinnings = ivMyWinnings;
    this.jaxClubHeader = jaxClubHeader;
    this.llMyRank = llMyRank;
    this.llTitle = llTitle;
    this.myJaxPoints = myJaxPoints;
    this.myRank = myRank;
    this.myRupee = myRupee;
    this.myWinnings = myWinnings;
    this.rlMyWinnings = rlMyWinnings;
    this.rvWholeLeaderboard = rvWholeLeaderboard;
    this.toolbar = toolbar;
    this.tvMyJaxPoints = tvMyJaxPoints;
    this.tvMyWinning = tvMyWinning;
    this.userJaxPoints = userJaxPoints;
    this.userRank = userRank;
    this.userUsername = userUsername;
    this.userWinnings = userWinnings;
  }

  @NonNull
  public static ActivityJaxLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJaxLeaderboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJaxLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.<ActivityJaxLeaderboardBinding>inflateInternal(inflater, R.layout.activity_jax_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJaxLeaderboardBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityJaxLeaderboardBinding>inflateInternal(inflater, R.layout.activity_jax_leaderboard, null, false, component);
  }

  public static ActivityJaxLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJaxLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree inflated from activity_jax_leaderboard and casts the base
    // result to this type.
    return (ActivityJaxLeaderboardBinding)bind(component, view, R.layout.activity_jax_leaderboard);
  }
}
