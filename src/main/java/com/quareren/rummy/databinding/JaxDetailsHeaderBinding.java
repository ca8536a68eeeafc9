/*
 * Declares the typed view handles for the jax_details_header layout and the static ways to obtain
 * them. Each public field is set once by the constructor from views a subclass has already
 * located. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the jax_details_header layout id. The overloads without a component pass null for it, and the
 * ones taking a component are deprecated.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Abstract: JaxDetailsHeaderBindingImpl extends it and supplies the located views through the
 * constructor.
 */
public abstract class JaxDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final TextView entryCount;

  @NonNull
  public final AppCompatImageView ivInformation;

  @NonNull
  public final AppCompatImageView ivJaxType;

  @NonNull
  public final FrameLayout ivLabel;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final LinearLayout jaxStatsL;

  @NonNull
  public final LinearLayoutCompat jaxsConfig;

  @NonNull
  public final LinearLayout llPlayNGames;

  @NonNull
  public final LinearLayout llPrizePool;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView prize;

  @NonNull
  public final LinearLayout prizeLL;

  /**
   * The layout's root view; JaxDetailsHeaderBindingImpl passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTourney;

  @NonNull
  public final TextView timeStatus;

  @NonNull
  public final TextView timeTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tourneySep;

  @NonNull
  public final TextView tvBuyInNumber;

  @NonNull
  public final TextView tvEntryFee;

  @NonNull
  public final TextView tvGamesCounter;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMaxEntries;

  @NonNull
  public final TextView tvTourneyId;

  @NonNull
  public final AppCompatImageView typeImg;

  /**
   * Parameters are positional and must arrive in this exact order, since the subclass passes views
   * by slot index to match; _localFieldCount sets how many observable fields the parent tracks.
   */
  public JaxDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView background, TextView entryCount, AppCompatImageView ivInformation,
      AppCompatImageView ivJaxType, FrameLayout ivLabel, ImageView ivTrophy,
      LinearLayout jaxStatsL, LinearLayoutCompat jaxsConfig, LinearLayout llPlayNGames,
      LinearLayout llPrizePool, LinearLayout llTime, TextView prize, LinearLayout prizeLL,
      ConstraintLayout rlRoot, RelativeLayout rlTourney, TextView timeStatus, TextView timeTv,
      View tourneySep, TextView tvBuyInNumber, TextView tvEntryFee, TextView tvGamesCounter,
      TextView tvLevel, TextView tvMaxEntries, TextView tvTourneyId, AppCompatImageView typeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.entryCount = entryCount;
    this.ivInformation = ivInformation;
    this.ivJaxType = ivJaxType;
    this.ivLabel = ivLabel;
    this.ivTrophy = ivTrophy;
    this.jaxStatsL = jaxStatsL;
    this.jaxsConfig = jaxsConfig;
    this.llPlayNGames = llPlayNGames;
    this.llPrizePool = llPrizePool;
    this.llTime = llTime;
    this.prize = prize;
    this.prizeLL = prizeLL;
    this.rlRoot = rlRoot;
    this.rlTourney = rlTourney;
    this.timeStatus = timeStatus;
    this.timeTv = timeTv;
    this.tourneySep = tourneySep;
    this.tvBuyInNumber = tvBuyInNumber;
    this.tvEntryFee = tvEntryFee;
    this.tvGamesCounter = tvGamesCounter;
    this.tvLevel = tvLevel;
    this.tvMaxEntries = tvMaxEntries;
    this.tvTourneyId = tvTourneyId;
    this.typeImg = typeImg;
  }

  @NonNull
  public static JaxDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, giving a non-deprecated route to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static JaxDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so the view is inflated without
    // a parent and not attached, and the root's XML layout params are not applied.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static JaxDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.jax_details_header and returns its binding, typed by the generic argument.
    return ViewDataBinding.<JaxDetailsHeaderBinding>inflateInternal(inflater, R.layout.jax_details_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JaxDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JaxDetailsHeaderBinding>inflateInternal(inflater, R.layout.jax_details_header, null, false, component);
  }

  public static JaxDetailsHeaderBinding bind(@NonNull View view) {
    // Binds to a view already inflated from jax_details_header, with no component.
    return bind(view, null);
  }

  @Deprecated
  public static JaxDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast holds only
    // when the view was inflated from jax_details_header.
    return (JaxDetailsHeaderBinding)bind(component, view, R.layout.jax_details_header);
  }
}
