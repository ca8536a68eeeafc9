/*
 * Binds the views of the my_games_bottom_popup layout to typed final fields so callers can reach
 * them without doing their own lookups. Both inflate methods end in bind. bind looks up ten
 * required child ids in a fixed order under the given root, casts each one to its expected type
 * and passes them all to the private constructor. If an id is not found, bind stops at that first
 * one and throws a NullPointerException naming its resource. The root must be a RelativeLayout,
 * because bind casts it before building the binding.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class MyGamesBottomPopupBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llGameTabs;

  @NonNull
  public final LottieAnimationView lvNoGames;

  @NonNull
  public final LottieAnimationView lvNoLbs;

  @NonNull
  public final RecyclerView rvMyGames;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPointsButton;

  /**
   * Typed as a plain View, so bind accepts any view class under this id without a cast;
   * tvPoolsSelected below works the same way.
   */
  @NonNull
  public final View tvPointsSelected;

  @NonNull
  public final TextView tvPoolsButton;

  @NonNull
  public final View tvPoolsSelected;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found under the root.
   */
  private MyGamesBottomPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llGameTabs,
      @NonNull LottieAnimationView lvNoGames, @NonNull LottieAnimationView lvNoLbs,
      @NonNull RecyclerView rvMyGames, @NonNull TextView tvHeader, @NonNull TextView tvPointsButton,
      @NonNull View tvPointsSelected, @NonNull TextView tvPoolsButton,
      @NonNull View tvPoolsSelected) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llGameTabs = llGameTabs;
    this.lvNoGames = lvNoGames;
    this.lvNoLbs = lvNoLbs;
    this.rvMyGames = rvMyGames;
    this.tvHeader = tvHeader;
    this.tvPointsButton = tvPointsButton;
    this.tvPointsSelected = tvPointsSelected;
    this.tvPoolsButton = tvPoolsButton;
    this.tvPoolsSelected = tvPoolsSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static MyGamesBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added by hand only when attachToParent is
   * true.
   */
  @NonNull
  public static MyGamesBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_games_bottom_popup, parent, false);
    // A non-null parent is required whenever this is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before it searches, so id still holds the absent view's id when a break
   * leaves the block. For example, if ivClose is found but llGameTabs is not, id is
   * R.id.llGameTabs at the break and that name is reported.
   */
  @NonNull
  public static MyGamesBottomPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llGameTabs;
      LinearLayout llGameTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGameTabs == null) {
        break missingId;
      }

      id = R.id.lvNoGames;
      LottieAnimationView lvNoGames = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvNoGames == null) {
        break missingId;
      }

      id = R.id.lvNoLbs;
      LottieAnimationView lvNoLbs = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvNoLbs == null) {
        break missingId;
      }

      id = R.id.rvMyGames;
      RecyclerView rvMyGames = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyGames == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPointsButton;
      TextView tvPointsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointsButton == null) {
        break missingId;
      }

      id = R.id.tvPointsSelected;
      View tvPointsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsSelected == null) {
        break missingId;
      }

      id = R.id.tvPoolsButton;
      TextView tvPoolsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoolsButton == null) {
        break missingId;
      }

      id = R.id.tvPoolsSelected;
      View tvPoolsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolsSelected == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root of the wrong class
      // therefore fails here with a ClassCastException, not with the missing-view message.
      return new MyGamesBottomPopupBinding((RelativeLayout) rootView, ivClose, llGameTabs, lvNoGames,
          lvNoLbs, rvMyGames, tvHeader, tvPointsButton, tvPointsSelected, tvPoolsButton,
          tvPoolsSelected);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
