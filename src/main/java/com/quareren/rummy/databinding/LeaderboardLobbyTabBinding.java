/*
 * Binds the three child views of the leaderboard_lobby_tab layout under a LinearLayout root: a
 * Lottie animation view, a TextView and an image. inflate builds the tree and passes its root to
 * bind. bind looks the children up by id in order and throws at the first absent one; otherwise
 * the private constructor stores them.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LeaderboardLobbyTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException after the three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView tabIcon;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final AppCompatImageView zeroCommissionIc;

  private LeaderboardLobbyTabBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView tabIcon, @NonNull TextView tabText,
      @NonNull AppCompatImageView zeroCommissionIc) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
    this.zeroCommissionIc = zeroCommissionIc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardLobbyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardLobbyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so root is the layout's own root. A
    // true flag then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.leaderboard_lobby_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardLobbyTabBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tabIcon;
      LottieAnimationView tabIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // This id is written in snake_case while the field is camelCase, so an error message shows
      // zero_commission_ic rather than the field name.
      id = R.id.zero_commission_ic;
      AppCompatImageView zeroCommissionIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (zeroCommissionIc == null) {
        break missingId;
      }

      return new LeaderboardLobbyTabBinding((LinearLayout) rootView, tabIcon, tabText,
          zeroCommissionIc);
    }
    // id still holds whichever lookup failed. For example, if tabIcon was found but tabText was
    // not, this is tabText's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
