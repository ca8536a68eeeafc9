/*
 * Abstract binding for the jax_club_leaderboard_item layout that holds seven views and a
 * JaxRank.UserRank variable. Subclasses supply the views through the constructor and implement
 * setRank. The static inflate and bind overloads fall through to the deprecated, component-taking
 * forms with a null component, and these call ViewDataBinding with this layout's id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.JaxRank;

public abstract class JaxClubLeaderboardItemBinding extends ViewDataBinding {
  public final AppCompatImageView aivTrophy;

  public final TextView expelledText;

  public final FrameLayout flItemRoot;

  public final LinearLayout main;

  public final TextView rankTV;

  public final AppCompatImageView rankTVIcon;

  public final TextView skillPoints;

  /**
   * Backing value for the rank variable: getRank returns it, and it is null until set.
   */
  public JaxRank.UserRank mRank;

  /**
   * Assigns each view once, in the order the subclass passes them.
   */
  public JaxClubLeaderboardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aivTrophy, TextView expelledText,
      FrameLayout flItemRoot, LinearLayout main, TextView rankTV, AppCompatImageView rankTVIcon,
      TextView skillPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivTrophy = aivTrophy;
    this.expelledText = expelledText;
    this.flItemRoot = flItemRoot;
    this.main = main;
    this.rankTV = rankTV;
    this.rankTVIcon = rankTVIcon;
    this.skillPoints = skillPoints;
  }

  public static JaxClubLeaderboardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static JaxClubLeaderboardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the item layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<JaxClubLeaderboardItemBinding>inflateInternal(inflater, R.layout.jax_club_leaderboard_item, root, attachToRoot, component);
  }

  public static JaxClubLeaderboardItemBinding inflate(LayoutInflater inflater) {
    // The null argument resolves to the Object overload, so the view is inflated with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static JaxClubLeaderboardItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<JaxClubLeaderboardItemBinding>inflateInternal(inflater, R.layout.jax_club_leaderboard_item, null, false, component);
  }

  public static JaxClubLeaderboardItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static JaxClubLeaderboardItemBinding bind(View view,
      Object component) {
    // Wraps an existing view inflated from this layout.
    return (JaxClubLeaderboardItemBinding)bind(component, view, R.layout.jax_club_leaderboard_item);
  }

  public JaxRank.UserRank getRank() {
    // Returns the stored rank directly, with no copy.
    return mRank;
  }

  /**
   * What storing the rank does to the views is left to the subclass.
   */
  public abstract void setRank(JaxRank.UserRank rank);
}
