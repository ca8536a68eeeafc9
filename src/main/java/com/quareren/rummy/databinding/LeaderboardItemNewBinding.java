/*
 * Declares the typed handle for the leaderboard_item_new row, exposing 38 views. These include
 * text views for names, ranks, counts and scores, image views, Lottie animation views, a
 * CircleImageView, a RecyclerView and the containers that group them. Each field is final and set
 * once by the constructor, from arguments given in the same order the fields are declared. The
 * static inflate and bind methods route through the data binding library with
 * R.layout.leaderboard_item_new, which builds the matching concrete class. The shorter overloads
 * pass a null component to the deprecated longer ones.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LeaderboardItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animationCl;

  /**
   * awaitingSubmission1, boxingAnimVieww, splitStatus1, statusAnimationView and winnerCrackerAnim
   * are Lottie views. This class only holds references to them; nothing here starts or stops their
   * animations.
   */
  @NonNull
  public final LottieAnimationView awaitingSubmission1;

  @NonNull
  public final LottieAnimationView boxingAnimVieww;

  @NonNull
  public final LinearLayout countsLL;

  @NonNull
  public final CircleImageView dpLeaderboardnew;

  @NonNull
  public final FrameLayout flLeaderboardItem;

  @NonNull
  public final FrameLayout flNestedCard;

  @NonNull
  public final ImageView ivChips;

  /**
   * ivKoStatus is a TextView while tvKoStatus is an AppCompatImageView. Check the declared type,
   * not the prefix, before choosing between text and image setters.
   */
  @NonNull
  public final TextView ivKoStatus;

  @NonNull
  public final LinearLayoutCompat llLeaderboardItem;

  @NonNull
  public final LinearLayoutCompat llLeaderboardSubItem;

  @NonNull
  public final LinearLayoutCompat llRank;

  @NonNull
  public final AppCompatImageView rankImageIv;

  @NonNull
  public final LinearLayout rejoinSplitLl;

  /**
   * This class sets neither an adapter nor a layout manager on rvCardsViewGroup; whatever fills it
   * has to supply both.
   */
  @NonNull
  public final RecyclerView rvCardsViewGroup;

  @NonNull
  public final AppCompatImageView splLbIconIV;

  @NonNull
  public final LottieAnimationView splitStatus1;

  @NonNull
  public final TextView splitStatusTV1;

  @NonNull
  public final LottieAnimationView statusAnimationView;

  @NonNull
  public final ImageView statusIV;

  @NonNull
  public final FrameLayout timerBG;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final AppCompatImageView tvKoStatus;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSkillPointsScoreBoard;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LottieAnimationView winnerCrackerAnim;

  @NonNull
  public final FrameLayout winningStatus;

  @NonNull
  public final LinearLayoutCompat wldLl;

  /**
   * wldTv1 to wldTv5 are five separate fields, not an array, so code that fills them by position
   * has to address each one by name.
   */
  @NonNull
  public final TextView wldTv1;

  @NonNull
  public final TextView wldTv2;

  @NonNull
  public final TextView wldTv3;

  @NonNull
  public final TextView wldTv4;

  @NonNull
  public final TextView wldTv5;

  @NonNull
  public final ImageView wonIV;

  /**
   * Fourteen of the parameters are TextViews and several others share a type. Passing arguments
   * out of order therefore still compiles and silently stores views under the wrong fields.
   */
  public LeaderboardItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout animationCl, LottieAnimationView awaitingSubmission1,
      LottieAnimationView boxingAnimVieww, LinearLayout countsLL, CircleImageView dpLeaderboardnew,
      FrameLayout flLeaderboardItem, FrameLayout flNestedCard, ImageView ivChips,
      TextView ivKoStatus, LinearLayoutCompat llLeaderboardItem,
      LinearLayoutCompat llLeaderboardSubItem, LinearLayoutCompat llRank,
      AppCompatImageView rankImageIv, LinearLayout rejoinSplitLl, RecyclerView rvCardsViewGroup,
      AppCompatImageView splLbIconIV, LottieAnimationView splitStatus1, TextView splitStatusTV1,
      LottieAnimationView statusAnimationView, ImageView statusIV, FrameLayout timerBG,
      TextView tvCount, TextView tvCountTitle, AppCompatImageView tvKoStatus, TextView tvRank,
      TextView tvSkillPointsScoreBoard, TextView tvTotalCount, TextView tvTotalCountTitle,
      TextView userName, LottieAnimationView winnerCrackerAnim, FrameLayout winningStatus,
      LinearLayoutCompat wldLl, TextView wldTv1, TextView wldTv2, TextView wldTv3, TextView wldTv4,
      TextView wldTv5, ImageView wonIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationCl = animationCl;
    this.awaitingSubmission1 = awaitingSubmission1;
    this.boxingAnimVieww = boxingAnimVieww;
    this.countsLL = countsLL;
    this.dpLeaderboardnew = dpLeaderboardnew;
    this.flLeaderboardItem = flLeaderboardItem;
    this.flNestedCard = flNestedCard;
    this.ivChips = ivChips;
    this.ivKoStatus = ivKoStatus;
    this.llLeaderboardItem = llLeaderboardItem;
    this.llLeaderboardSubItem = llLeaderboardSubItem;
    this.llRank = llRank;
    this.rankImageIv = rankImageIv;
    this.rejoinSplitLl = rejoinSplitLl;
    this.rvCardsViewGroup = rvCardsViewGroup;
    this.splLbIconIV = splLbIconIV;
    this.splitStatus1 = splitStatus1;
    this.splitStatusTV1 = splitStatusTV1;
    this.statusAnimationView = statusAnimationView;
    this.statusIV = statusIV;
    this.timerBG = timerBG;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvKoStatus = tvKoStatus;
    this.tvRank = tvRank;
    this.tvSkillPointsScoreBoard = tvSkillPointsScoreBoard;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountTitle = tvTotalCountTitle;
    this.userName = userName;
    this.winnerCrackerAnim = winnerCrackerAnim;
    this.winningStatus = winningStatus;
    this.wldLl = wldLl;
    this.wldTv1 = wldTv1;
    this.wldTv2 = wldTv2;
    this.wldTv3 = wldTv3;
    this.wldTv4 = wldTv4;
    this.wldTv5 = wldTv5;
    this.wonIV = wonIV;
  }

  @NonNull
  public static LeaderboardItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the shared mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // This null picks the Object component overload, giving a detached view with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LeaderboardItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // layout_ attributes on the XML root are not applied to the returned row.
    return ViewDataBinding.<LeaderboardItemNewBinding>inflateInternal(inflater, R.layout.leaderboard_item_new, null, false, component);
  }

  @NonNull
  public static LeaderboardItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // For list rows, call this with the real parent and attachToRoot false. The row then gets its
    // layout parameters and is left for the list to attach.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LeaderboardItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaderboardItemNewBinding>inflateInternal(inflater, R.layout.leaderboard_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderboardItemNewBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The null resolves to the deprecated bind overload that takes a component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LeaderboardItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library building this layout's concrete binding, so the view passed
    // in must come from leaderboard_item_new.
    return (LeaderboardItemNewBinding)bind(component, view, R.layout.leaderboard_item_new);
  }
}
