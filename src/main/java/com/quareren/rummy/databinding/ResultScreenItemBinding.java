/*
 * Binds the result_screen_item layout. Inflate builds the view tree, bind finds each of its 42
 * required descendant views by id, and the private constructor stores them in public final fields
 * for callers to use directly. Both inflate overloads end in bind, so every instance goes through
 * the same lookups. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find, so callers never get a partly filled
 * binding. The root must be a RelativeLayout, which is checked by a cast only when the constructor
 * is called.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding always points at the one view tree it was bound to.
 */
public final class ResultScreenItemBinding implements ViewBinding {
  /**
   * The RelativeLayout handed to bind, returned by getRoot(). It is the root itself, cast rather
   * than looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its type comes from the circleimageview library. R.id.civPlayerPic is looked up first in bind,
   * so a layout missing it reports this id before any other.
   */
  @NonNull
  public final CircleImageView civPlayerPic;

  @NonNull
  public final FrameLayout flRejoinSplit;

  @NonNull
  public final FrameLayout flTimer;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout llBoosters;

  @NonNull
  public final LinearLayout llCountValues;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llPlayerView;

  @NonNull
  public final LinearLayout llSkillPointsValues;

  @NonNull
  public final LinearLayout llTotalValues;

  @NonNull
  public final LinearLayout llWinLoses;

  /**
   * The seven LottieAnimationView fields are found by id like the rest. bind loads and starts no
   * animation, so playback is left to callers.
   */
  @NonNull
  public final LottieAnimationView lvCount;

  @NonNull
  public final LottieAnimationView lvRocketAnim;

  @NonNull
  public final LottieAnimationView lvRoundWinner;

  @NonNull
  public final LottieAnimationView lvSparklesAnim;

  @NonNull
  public final LottieAnimationView lvSplitRejoinStatus;

  @NonNull
  public final LottieAnimationView lvTotal;

  @NonNull
  public final LottieAnimationView lvWaitingForCards;

  /**
   * The rl fields are RelativeLayout descendants found by id. They are distinct from rootView,
   * which is the root RelativeLayout itself.
   */
  @NonNull
  public final RelativeLayout rlBoostersValue;

  @NonNull
  public final RelativeLayout rlCardsDetails;

  @NonNull
  public final RelativeLayout rlGameCount;

  @NonNull
  public final RelativeLayout rlSection2;

  @NonNull
  public final RelativeLayout rlSection3;

  @NonNull
  public final RelativeLayout rlUserDetails;

  @NonNull
  public final RelativeLayout rlWinningAmount;

  /**
   * The only RecyclerView in this binding. bind sets no adapter or layout manager, so callers have
   * to provide both before it shows items.
   */
  @NonNull
  public final RecyclerView rvCardDetails;

  @NonNull
  public final TextView tvBoostersValue;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvSpTitle;

  @NonNull
  public final TextView tvSpValue;

  @NonNull
  public final TextView tvSplitRejoinText;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvUserName;

  /**
   * tvWinLoss1 to tvWinLoss5 are five separate fields rather than an array, so code that fills
   * them must address each one by name.
   */
  @NonNull
  public final TextView tvWinLoss1;

  @NonNull
  public final TextView tvWinLoss2;

  @NonNull
  public final TextView tvWinLoss3;

  @NonNull
  public final TextView tvWinLoss4;

  @NonNull
  public final TextView tvWinLoss5;

  @NonNull
  public final TextView tvWinningAmount;

  /**
   * The parameters follow the same order as the field declarations and bind's lookups. Because the
   * list is positional, adding a view means changing the field, this signature and the call at the
   * end of bind together.
   */
  private ResultScreenItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civPlayerPic, @NonNull FrameLayout flRejoinSplit,
      @NonNull FrameLayout flTimer, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayout llBoosters, @NonNull LinearLayout llCountValues,
      @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llPlayerView,
      @NonNull LinearLayout llSkillPointsValues, @NonNull LinearLayout llTotalValues,
      @NonNull LinearLayout llWinLoses, @NonNull LottieAnimationView lvCount,
      @NonNull LottieAnimationView lvRocketAnim, @NonNull LottieAnimationView lvRoundWinner,
      @NonNull LottieAnimationView lvSparklesAnim,
      @NonNull LottieAnimationView lvSplitRejoinStatus, @NonNull LottieAnimationView lvTotal,
      @NonNull LottieAnimationView lvWaitingForCards, @NonNull RelativeLayout rlBoostersValue,
      @NonNull RelativeLayout rlCardsDetails, @NonNull RelativeLayout rlGameCount,
      @NonNull RelativeLayout rlSection2, @NonNull RelativeLayout rlSection3,
      @NonNull RelativeLayout rlUserDetails, @NonNull RelativeLayout rlWinningAmount,
      @NonNull RecyclerView rvCardDetails, @NonNull TextView tvBoostersValue,
      @NonNull TextView tvCongratulation, @NonNull TextView tvCountTitle,
      @NonNull TextView tvCountValue, @NonNull TextView tvSpTitle, @NonNull TextView tvSpValue,
      @NonNull TextView tvSplitRejoinText, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvTotalValue, @NonNull TextView tvUserName, @NonNull TextView tvWinLoss1,
      @NonNull TextView tvWinLoss2, @NonNull TextView tvWinLoss3, @NonNull TextView tvWinLoss4,
      @NonNull TextView tvWinLoss5, @NonNull TextView tvWinningAmount) {
    this.rootView = rootView;
    this.civPlayerPic = civPlayerPic;
    this.flRejoinSplit = flRejoinSplit;
    this.flTimer = flTimer;
    this.ivStatus = ivStatus;
    this.llBoosters = llBoosters;
    this.llCountValues = llCountValues;
    this.llEmptyView = llEmptyView;
    this.llPlayerView = llPlayerView;
    this.llSkillPointsValues = llSkillPointsValues;
    this.llTotalValues = llTotalValues;
    this.llWinLoses = llWinLoses;
    this.lvCount = lvCount;
    this.lvRocketAnim = lvRocketAnim;
    this.lvRoundWinner = lvRoundWinner;
    this.lvSparklesAnim = lvSparklesAnim;
    this.lvSplitRejoinStatus = lvSplitRejoinStatus;
    this.lvTotal = lvTotal;
    this.lvWaitingForCards = lvWaitingForCards;
    this.rlBoostersValue = rlBoostersValue;
    this.rlCardsDetails = rlCardsDetails;
    this.rlGameCount = rlGameCount;
    this.rlSection2 = rlSection2;
    this.rlSection3 = rlSection3;
    this.rlUserDetails = rlUserDetails;
    this.rlWinningAmount = rlWinningAmount;
    this.rvCardDetails = rvCardDetails;
    this.tvBoostersValue = tvBoostersValue;
    this.tvCongratulation = tvCongratulation;
    this.tvCountTitle = tvCountTitle;
    this.tvCountValue = tvCountValue;
    this.tvSpTitle = tvSpTitle;
    this.tvSpValue = tvSpValue;
    this.tvSplitRejoinText = tvSplitRejoinText;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvUserName = tvUserName;
    this.tvWinLoss1 = tvWinLoss1;
    this.tvWinLoss2 = tvWinLoss2;
    this.tvWinLoss3 = tvWinLoss3;
    this.tvWinLoss4 = tvWinLoss4;
    this.tvWinLoss5 = tvWinLoss5;
    this.tvWinningAmount = tvWinningAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout given to bind. The return type is narrowed from View, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ResultScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build matching layout params. With false, inflate returns the
    // inflated item view itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.result_screen_item, parent, false);
    // addView runs before bind, so if bind throws, the inflated view is already in parent. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as the view holds every id looked up below
   * and its root is a RelativeLayout.
   */
  @NonNull
  public static ResultScreenItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block acts as an early exit. Each break missingId jumps past the block to the
    // error code, with id still holding the id that failed. The block can only be left normally
    // through its return statement.
    missingId: {
      // id is assigned before every lookup, so the error code always knows which lookup failed.
      // For example, if civPlayerPic is present but flRejoinSplit is absent, the second break
      // leaves id equal to R.id.flRejoinSplit and the remaining 40 lookups never run.
      id = R.id.civPlayerPic;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment. A
      // view that has this id but another class throws ClassCastException, not the missing-id
      // exception.
      CircleImageView civPlayerPic = ViewBindings.findChildViewById(rootView, id);
      if (civPlayerPic == null) {
        break missingId;
      }

      id = R.id.flRejoinSplit;
      FrameLayout flRejoinSplit = ViewBindings.findChildViewById(rootView, id);
      if (flRejoinSplit == null) {
        break missingId;
      }

      id = R.id.flTimer;
      FrameLayout flTimer = ViewBindings.findChildViewById(rootView, id);
      if (flTimer == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llBoosters;
      LinearLayout llBoosters = ViewBindings.findChildViewById(rootView, id);
      if (llBoosters == null) {
        break missingId;
      }

      id = R.id.llCountValues;
      LinearLayout llCountValues = ViewBindings.findChildViewById(rootView, id);
      if (llCountValues == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.llPlayerView;
      LinearLayout llPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerView == null) {
        break missingId;
      }

      id = R.id.llSkillPointsValues;
      LinearLayout llSkillPointsValues = ViewBindings.findChildViewById(rootView, id);
      if (llSkillPointsValues == null) {
        break missingId;
      }

      id = R.id.llTotalValues;
      LinearLayout llTotalValues = ViewBindings.findChildViewById(rootView, id);
      if (llTotalValues == null) {
        break missingId;
      }

      id = R.id.llWinLoses;
      LinearLayout llWinLoses = ViewBindings.findChildViewById(rootView, id);
      if (llWinLoses == null) {
        break missingId;
      }

      // The Lottie lookups follow the LinearLayout ones. This order only decides which id gets
      // reported when several are missing at once.
      id = R.id.lvCount;
      LottieAnimationView lvCount = ViewBindings.findChildViewById(rootView, id);
      if (lvCount == null) {
        break missingId;
      }

      id = R.id.lvRocketAnim;
      LottieAnimationView lvRocketAnim = ViewBindings.findChildViewById(rootView, id);
      if (lvRocketAnim == null) {
        break missingId;
      }

      id = R.id.lvRoundWinner;
      LottieAnimationView lvRoundWinner = ViewBindings.findChildViewById(rootView, id);
      if (lvRoundWinner == null) {
        break missingId;
      }

      id = R.id.lvSparklesAnim;
      LottieAnimationView lvSparklesAnim = ViewBindings.findChildViewById(rootView, id);
      if (lvSparklesAnim == null) {
        break missingId;
      }

      id = R.id.lvSplitRejoinStatus;
      LottieAnimationView lvSplitRejoinStatus = ViewBindings.findChildViewById(rootView, id);
      if (lvSplitRejoinStatus == null) {
        break missingId;
      }

      id = R.id.lvTotal;
      LottieAnimationView lvTotal = ViewBindings.findChildViewById(rootView, id);
      if (lvTotal == null) {
        break missingId;
      }

      id = R.id.lvWaitingForCards;
      LottieAnimationView lvWaitingForCards = ViewBindings.findChildViewById(rootView, id);
      if (lvWaitingForCards == null) {
        break missingId;
      }

      id = R.id.rlBoostersValue;
      RelativeLayout rlBoostersValue = ViewBindings.findChildViewById(rootView, id);
      if (rlBoostersValue == null) {
        break missingId;
      }

      id = R.id.rlCardsDetails;
      RelativeLayout rlCardsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlCardsDetails == null) {
        break missingId;
      }

      id = R.id.rlGameCount;
      RelativeLayout rlGameCount = ViewBindings.findChildViewById(rootView, id);
      if (rlGameCount == null) {
        break missingId;
      }

      id = R.id.rlSection2;
      RelativeLayout rlSection2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSection2 == null) {
        break missingId;
      }

      id = R.id.rlSection3;
      RelativeLayout rlSection3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSection3 == null) {
        break missingId;
      }

      id = R.id.rlUserDetails;
      RelativeLayout rlUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlUserDetails == null) {
        break missingId;
      }

      id = R.id.rlWinningAmount;
      RelativeLayout rlWinningAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlWinningAmount == null) {
        break missingId;
      }

      // Same pattern for the RecyclerView. If the layout declares rvCardDetails as a different
      // view class, the assignment cast fails instead of the null check.
      id = R.id.rvCardDetails;
      RecyclerView rvCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvCardDetails == null) {
        break missingId;
      }

      id = R.id.tvBoostersValue;
      TextView tvBoostersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostersValue == null) {
        break missingId;
      }

      id = R.id.tvCongratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tvCountValue;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tvSpTitle;
      TextView tvSpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpTitle == null) {
        break missingId;
      }

      id = R.id.tvSpValue;
      TextView tvSpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpValue == null) {
        break missingId;
      }

      id = R.id.tvSplitRejoinText;
      TextView tvSplitRejoinText = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitRejoinText == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The five tvWinLoss views are checked one by one. If only tvWinLoss3 is absent, the error
      // names that id even though tvWinLoss1 and tvWinLoss2 were found.
      id = R.id.tvWinLoss1;
      TextView tvWinLoss1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLoss1 == null) {
        break missingId;
      }

      id = R.id.tvWinLoss2;
      TextView tvWinLoss2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLoss2 == null) {
        break missingId;
      }

      id = R.id.tvWinLoss3;
      TextView tvWinLoss3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLoss3 == null) {
        break missingId;
      }

      id = R.id.tvWinLoss4;
      TextView tvWinLoss4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLoss4 == null) {
        break missingId;
      }

      id = R.id.tvWinLoss5;
      TextView tvWinLoss5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLoss5 == null) {
        break missingId;
      }

      id = R.id.tvWinningAmount;
      TextView tvWinningAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningAmount == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all 42 children are found. A
      // layout with the right children but a different root type therefore fails here with
      // ClassCastException.
      return new ResultScreenItemBinding((RelativeLayout) rootView, civPlayerPic, flRejoinSplit,
          flTimer, ivStatus, llBoosters, llCountValues, llEmptyView, llPlayerView,
          llSkillPointsValues, llTotalValues, llWinLoses, lvCount, lvRocketAnim, lvRoundWinner,
          lvSparklesAnim, lvSplitRejoinStatus, lvTotal, lvWaitingForCards, rlBoostersValue,
          rlCardsDetails, rlGameCount, rlSection2, rlSection3, rlUserDetails, rlWinningAmount,
          rvCardDetails, tvBoostersValue, tvCongratulation, tvCountTitle, tvCountValue, tvSpTitle,
          tvSpValue, tvSplitRejoinText, tvTotalTitle, tvTotalValue, tvUserName, tvWinLoss1,
          tvWinLoss2, tvWinLoss3, tvWinLoss4, tvWinLoss5, tvWinningAmount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name, and throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the resource name in the message; for example, when tvUserName is absent, the
    // message ends in id/tvUserName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
