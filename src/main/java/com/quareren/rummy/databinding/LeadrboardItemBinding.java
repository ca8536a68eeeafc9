/*
 * Gives typed access to 15 views of the leadrboard_item layout: eight text views, two Lottie
 * animation views, a CircleImageView, an ImageView, and a linear, a frame and a horizontal scroll
 * container. The constructor stores each argument once into a final field. The static inflate and
 * bind methods resolve the concrete class through the data binding library using
 * R.layout.leadrboard_item. Calls without a component pass null to the deprecated overloads.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LeadrboardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  /**
   * awaitingSubmission1 is a Lottie view while awaitingSubmission2 is a TextView, so the numeric
   * suffix does not imply the same type.
   */
  @NonNull
  public final LottieAnimationView awaitingSubmission1;

  @NonNull
  public final TextView awaitingSubmission2;

  @NonNull
  public final LinearLayout cardBg;

  @NonNull
  public final FrameLayout cardsView;

  /**
   * A HorizontalScrollView accepts at most one direct child. Any views added to scroll sideways
   * have to go inside that single child.
   */
  @NonNull
  public final HorizontalScrollView cardsViewHS;

  @NonNull
  public final CircleImageView dp;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rankTV;

  @NonNull
  public final TextView splitAmount;

  @NonNull
  public final ImageView statusIV;

  @NonNull
  public final TextView tableWinnings;

  @NonNull
  public final TextView tournyrRnkTV;

  @NonNull
  public final TextView userName;

  /**
   * wonIV is declared as a LottieAnimationView, not a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView wonIV;

  /**
   * Eight of the parameters are TextViews, so swapping two of them still compiles and stores each
   * view under the other's field.
   */
  public LeadrboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, LottieAnimationView awaitingSubmission1, TextView awaitingSubmission2,
      LinearLayout cardBg, FrameLayout cardsView, HorizontalScrollView cardsViewHS,
      CircleImageView dp, TextView points, TextView rankTV, TextView splitAmount,
      ImageView statusIV, TextView tableWinnings, TextView tournyrRnkTV, TextView userName,
      LottieAnimationView wonIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.awaitingSubmission1 = awaitingSubmission1;
    this.awaitingSubmission2 = awaitingSubmission2;
    this.cardBg = cardBg;
    this.cardsView = cardsView;
    this.cardsViewHS = cardsViewHS;
    this.dp = dp;
    this.points = points;
    this.rankTV = rankTV;
    this.splitAmount = splitAmount;
    this.statusIV = statusIV;
    this.tableWinnings = tableWinnings;
    this.tournyrRnkTV = tournyrRnkTV;
    this.userName = userName;
    this.wonIV = wonIV;
  }

  @NonNull
  public static LeadrboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the shared mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // This null selects the Object component overload, so the row is inflated without a parent and
    // stays detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LeadrboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are not turned into layout parameters for
    // the returned view.
    return ViewDataBinding.<LeadrboardItemBinding>inflateInternal(inflater, R.layout.leadrboard_item, null, false, component);
  }

  @NonNull
  public static LeadrboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Pass the real container with attachToRoot false to keep the XML layout parameters without
    // adding the view yet.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LeadrboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeadrboardItemBinding>inflateInternal(inflater, R.layout.leadrboard_item, root, attachToRoot, component);
  }

  @NonNull
  public static LeadrboardItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The null resolves to the deprecated overload with a component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LeadrboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from leadrboard_item for the library to return this binding type and for
    // the cast to succeed.
    return (LeadrboardItemBinding)bind(component, view, R.layout.leadrboard_item);
  }
}
