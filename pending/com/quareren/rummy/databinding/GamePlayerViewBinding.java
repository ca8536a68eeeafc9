/*
 * Declares the typed handle to the game_player_view layout: twenty-four public view references,
 * set once in the constructor and never reassigned, plus a player variable that subclasses store
 * through setPlayer and getPlayer reads back. Callers get an instance through the inflate or bind
 * factories. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.game_player_view, so the library returns the concrete subclass it maps to that layout.
 * The short overloads fill in DataBindingUtil.getDefaultComponent(), and the deprecated ones take
 * an explicit component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;
import com.quareren.rummy.game.ui.views.PlayerView;
import com.landavo.waterwave.WaterWaveView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class GamePlayerViewBinding extends ViewDataBinding {
  public final AppCompatImageView ivActiveGlow;

  public final AppCompatImageView ivPlayerStatus;

  public final AppCompatImageView ivTossIndication;

  public final CircleImageView ivUserProfile;

  public final AppCompatImageView ivWinnerIndication;

  public final LottieAnimationView lavTossWinner;

  public final RelativeLayout rlDigitalTimer;

  public final RelativeLayout rlPlayerRoot;

  public final RelativeLayout rlPoints;

  public final RelativeLayout rlProfilePic;

  public final RelativeLayout rlUserDetails;

  public final RelativeLayout rlUserName;

  public final RecyclerView rvCardDetails;

  public final TextView tvAvatarCenter;

  public final TextView tvDealer;

  public final TextView tvPlayerCompulsory;

  public final TextView tvPlayerRejoin;

  public final TextView tvPlayerReset;

  public final TextView tvSkillPoints;

  public final TextView tvTextTimer;

  public final TextView tvTotalPoints;

  public final TextView tvUserName;

  public final ImageView tvZeroCommTag;

  public final WaterWaveView waterWaveView;

  /**
   * Player variable for this layout; it stays null until an implementation of setPlayer assigns
   * it, and getPlayer returns whatever was last stored here.
   */
  protected PlayerView mPlayer;

  /**
   * Takes the views that were already found, in a fixed order, and assigns each to its final
   * field. Callers must pass them in exactly this order, because neighbouring parameters share
   * types and a swap would compile but bind the wrong view. _localFieldCount goes to the
   * superclass as the number of observable fields it tracks.
   */
  public GamePlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivActiveGlow, AppCompatImageView ivPlayerStatus,
      AppCompatImageView ivTossIndication, CircleImageView ivUserProfile,
      AppCompatImageView ivWinnerIndication, LottieAnimationView lavTossWinner,
      RelativeLayout rlDigitalTimer, RelativeLayout rlPlayerRoot, RelativeLayout rlPoints,
      RelativeLayout rlProfilePic, RelativeLayout rlUserDetails, RelativeLayout rlUserName,
      RecyclerView rvCardDetails, TextView tvAvatarCenter, TextView tvDealer,
      TextView tvPlayerCompulsory, TextView tvPlayerRejoin, TextView tvPlayerReset,
      TextView tvSkillPoints, TextView tvTextTimer, TextView tvTotalPoints, TextView tvUserName,
      ImageView tvZeroCommTag, WaterWaveView waterWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActiveGlow = ivActiveGlow;
    this.ivPlayerStatus = ivPlayerStatus;
    this.ivTossIndication = ivTossIndication;
    this.ivUserProfile = ivUserProfile;
    this.ivWinnerIndication = ivWinnerIndication;
    this.lavTossWinner = lavTossWinner;
    this.rlDigitalTimer = rlDigitalTimer;
    this.rlPlayerRoot = rlPlayerRoot;
    this.rlPoints = rlPoints;
    this.rlProfilePic = rlProfilePic;
    this.rlUserDetails = rlUserDetails;
    this.rlUserName = rlUserName;
    this.rvCardDetails = rvCardDetails;
    this.tvAvatarCenter = tvAvatarCenter;
    this.tvDealer = tvDealer;
    this.tvPlayerCompulsory = tvPlayerCompulsory;
    this.tvPlayerRejoin = tvPlayerRejoin;
    this.tvPlayerReset = tvPlayerReset;
    this.tvSkillPoints = tvSkillPoints;
    this.tvTextTimer = tvTextTimer;
    this.tvTotalPoints = tvTotalPoints;
    this.tvUserName = tvUserName;
    this.tvZeroCommTag = tvZeroCommTag;
    this.waterWaveView = waterWaveView;
  }

  /**
   * Each implementation decides what storing the player does; getPlayer only reads mPlayer, so an
   * implementation must assign that field for the getter to see the value.
   */
  public abstract void setPlayer(PlayerView player);

  public PlayerView getPlayer() {
    return mPlayer;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static GamePlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamePlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<GamePlayerViewBinding>inflateInternal(inflater, R.layout.game_player_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout parameters are not resolved against any
   * container until the caller adds it somewhere.
   */
  public static GamePlayerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamePlayerViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<GamePlayerViewBinding>inflateInternal(inflater, R.layout.game_player_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must come from
   * game_player_view, since that layout id is passed along for the lookup.
   */
  public static GamePlayerViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamePlayerViewBinding bind(View view, Object component) {
    return (GamePlayerViewBinding)bind(component, view, R.layout.game_player_view);
  }
}
