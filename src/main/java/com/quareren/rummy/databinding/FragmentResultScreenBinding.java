/*
 * Wraps the inflated result-screen layout, whose root is a RelativeLayout, and hands out typed
 * references to its child views so callers need no lookups of their own. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up every required child by id in a
 * fixed order and only then calls the private constructor, the only place the fields are set. So
 * every public field of a returned object is non-null and points at the same view for the object's
 * whole life. If any child is absent, bind throws before any object exists and names the first
 * missing id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, so holding one means the whole set of views was found under a
 * single root.
 */
public final class FragmentResultScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View that was passed to bind, cast to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Only a reference to the animation view; nothing here loads or starts playback, so the caller
   * controls when it runs.
   */
  public final LottieAnimationView fireworks1;

  public final LottieAnimationView fireworks2;

  public final AppCompatImageView ivJoker;

  public final AppCompatImageView ivPrizePool;

  public final LinearLayout llJoker;

  /**
   * Typed as CardView to match the cast in bind; if the layout gives this id another view class,
   * bind fails with ClassCastException rather than the missing-view error.
   */
  public final CardView llJokerValue;

  public final LinearLayout llPrizePool;

  public final LinearLayout llRound;

  public final LinearLayout llSkillPoints;

  public final LinearLayout llTotalSkillPoints;

  public final LinearLayout llTurn;

  public final LinearLayout llWinningAnimation;

  public final LottieAnimationView lvSp;

  public final LottieAnimationView lvTotalSp;

  public final LinearLayout rlResultsFooter;

  public final RelativeLayout rlResultsHeader;

  public final LinearLayout rlRoundsData;

  public final RelativeLayout rlUserDetails;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so the
   * caller must supply both before any rows appear.
   */
  public final RecyclerView rvResults;

  public final TextView tvButton1;

  public final TextView tvButton2;

  public final TextView tvCurrentRound;

  public final TextView tvJokerHeader;

  public final TextView tvJokerValue;

  public final TextView tvMiddleText1;

  public final TextView tvPrizePool;

  public final TextView tvResultStatus;

  public final TextView tvRoundTitle;

  public final TextView tvSkillPointsHeader;

  public final TextView tvSkillPointsValue;

  public final TextView tvTotalRounds;

  public final TextView tvTotalSkillPointsHeader;

  public final TextView tvTotalSkillPointsValue;

  public final TextView tvTurnHeader;

  public final TextView tvTurnValue;

  /**
   * Stores each argument as given, with no checks; nulls are ruled out by bind, its only caller,
   * which rejects any missing view before reaching here.
   */
  private FragmentResultScreenBinding(RelativeLayout rootView,
      LottieAnimationView fireworks1, LottieAnimationView fireworks2,
      AppCompatImageView ivJoker, AppCompatImageView ivPrizePool,
      LinearLayout llJoker, CardView llJokerValue,
      LinearLayout llPrizePool, LinearLayout llRound,
      LinearLayout llSkillPoints, LinearLayout llTotalSkillPoints,
      LinearLayout llTurn, LinearLayout llWinningAnimation,
      LottieAnimationView lvSp, LottieAnimationView lvTotalSp,
      LinearLayout rlResultsFooter, RelativeLayout rlResultsHeader,
      LinearLayout rlRoundsData, RelativeLayout rlUserDetails,
      RecyclerView rvResults, TextView tvButton1, TextView tvButton2,
      TextView tvCurrentRound, TextView tvJokerHeader,
      TextView tvJokerValue, TextView tvMiddleText1,
      TextView tvPrizePool, TextView tvResultStatus,
      TextView tvRoundTitle, TextView tvSkillPointsHeader,
      TextView tvSkillPointsValue, TextView tvTotalRounds,
      TextView tvTotalSkillPointsHeader, TextView tvTotalSkillPointsValue,
      TextView tvTurnHeader, TextView tvTurnValue) {
    this.rootView = rootView;
    this.fireworks1 = fireworks1;
    this.fireworks2 = fireworks2;
    this.ivJoker = ivJoker;
    this.ivPrizePool = ivPrizePool;
    this.llJoker = llJoker;
    this.llJokerValue = llJokerValue;
    this.llPrizePool = llPrizePool;
    this.llRound = llRound;
    this.llSkillPoints = llSkillPoints;
    this.llTotalSkillPoints = llTotalSkillPoints;
    this.llTurn = llTurn;
    this.llWinningAnimation = llWinningAnimation;
    this.lvSp = lvSp;
    this.lvTotalSp = lvTotalSp;
    this.rlResultsFooter = rlResultsFooter;
    this.rlResultsHeader = rlResultsHeader;
    this.rlRoundsData = rlRoundsData;
    this.rlUserDetails = rlUserDetails;
    this.rvResults = rvResults;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvCurrentRound = tvCurrentRound;
    this.tvJokerHeader = tvJokerHeader;
    this.tvJokerValue = tvJokerValue;
    this.tvMiddleText1 = tvMiddleText1;
    this.tvPrizePool = tvPrizePool;
    this.tvResultStatus = tvResultStatus;
    this.tvRoundTitle = tvRoundTitle;
    this.tvSkillPointsHeader = tvSkillPointsHeader;
    this.tvSkillPointsValue = tvSkillPointsValue;
    this.tvTotalRounds = tvTotalRounds;
    this.tvTotalSkillPointsHeader = tvTotalSkillPointsHeader;
    this.tvTotalSkillPointsValue = tvTotalSkillPointsValue;
    this.tvTurnHeader = tvTurnHeader;
    this.tvTurnValue = tvTurnValue;
  }

  /**
   * Returns the root handed to bind, the view a fragment would return as its content.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when the parent is known.
   */
  public static FragmentResultScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  public static FragmentResultScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater build layout params from the parent
    // without adding the view, and makes it return the inflated root itself rather than the
    // parent; the manual addView below then attaches it, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_result_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated tree; rootView must be a RelativeLayout or the cast in the
   * constructor call throws ClassCastException, and that cast runs only after every lookup has
   * succeeded.
   */
  public static FragmentResultScreenBinding bind(View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path below with one break, instead of nesting an if for each view.
    missingId: {
      id = R.id.fireworks1;
      // A null result, not an exception, signals that no view with this id exists in the tree; a
      // view that exists but has another class makes the cast throw ClassCastException instead.
      LottieAnimationView fireworks1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (fireworks1 == null) {
        break missingId;
      }

      id = R.id.fireworks2;
      LottieAnimationView fireworks2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (fireworks2 == null) {
        break missingId;
      }

      id = R.id.ivJoker;
      AppCompatImageView ivJoker = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJoker == null) {
        break missingId;
      }

      id = R.id.ivPrizePool;
      AppCompatImageView ivPrizePool = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrizePool == null) {
        break missingId;
      }

      id = R.id.llJoker;
      LinearLayout llJoker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJoker == null) {
        break missingId;
      }

      id = R.id.llJokerValue;
      CardView llJokerValue = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (llJokerValue == null) {
        break missingId;
      }

      id = R.id.llPrizePool;
      LinearLayout llPrizePool = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrizePool == null) {
        break missingId;
      }

      id = R.id.llRound;
      LinearLayout llRound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.llSkillPoints;
      LinearLayout llSkillPoints = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSkillPoints == null) {
        break missingId;
      }

      id = R.id.llTotalSkillPoints;
      LinearLayout llTotalSkillPoints = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTotalSkillPoints == null) {
        break missingId;
      }

      id = R.id.llTurn;
      LinearLayout llTurn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTurn == null) {
        break missingId;
      }

      id = R.id.llWinningAnimation;
      LinearLayout llWinningAnimation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWinningAnimation == null) {
        break missingId;
      }

      id = R.id.lvSp;
      LottieAnimationView lvSp = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvSp == null) {
        break missingId;
      }

      id = R.id.lvTotalSp;
      LottieAnimationView lvTotalSp = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvTotalSp == null) {
        break missingId;
      }

      id = R.id.rlResultsFooter;
      LinearLayout rlResultsFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlResultsFooter == null) {
        break missingId;
      }

      id = R.id.rlResultsHeader;
      RelativeLayout rlResultsHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlResultsHeader == null) {
        break missingId;
      }

      id = R.id.rlRoundsData;
      LinearLayout rlRoundsData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRoundsData == null) {
        break missingId;
      }

      id = R.id.rlUserDetails;
      RelativeLayout rlUserDetails = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUserDetails == null) {
        break missingId;
      }

      id = R.id.rvResults;
      RecyclerView rvResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      // Order matters for the error: if both tvButton1 and tvTurnValue were absent, the break here
      // leaves id at R.id.tvButton1 and the later lookups never run, so only tvButton1 is
      // reported.
      id = R.id.tvButton1;
      TextView tvButton1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvButton2;
      TextView tvButton2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentRound;
      TextView tvCurrentRound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRound == null) {
        break missingId;
      }

      id = R.id.tvJokerHeader;
      TextView tvJokerHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJokerHeader == null) {
        break missingId;
      }

      id = R.id.tvJokerValue;
      TextView tvJokerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJokerValue == null) {
        break missingId;
      }

      id = R.id.tvMiddleText1;
      TextView tvMiddleText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleText1 == null) {
        break missingId;
      }

      id = R.id.tvPrizePool;
      TextView tvPrizePool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePool == null) {
        break missingId;
      }

      id = R.id.tvResultStatus;
      TextView tvResultStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultStatus == null) {
        break missingId;
      }

      id = R.id.tvRoundTitle;
      TextView tvRoundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoundTitle == null) {
        break missingId;
      }

      id = R.id.tvSkillPointsHeader;
      TextView tvSkillPointsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPointsHeader == null) {
        break missingId;
      }

      id = R.id.tvSkillPointsValue;
      TextView tvSkillPointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPointsValue == null) {
        break missingId;
      }

      id = R.id.tvTotalRounds;
      TextView tvTotalRounds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRounds == null) {
        break missingId;
      }

      id = R.id.tvTotalSkillPointsHeader;
      TextView tvTotalSkillPointsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSkillPointsHeader == null) {
        break missingId;
      }

      id = R.id.tvTotalSkillPointsValue;
      TextView tvTotalSkillPointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSkillPointsValue == null) {
        break missingId;
      }

      id = R.id.tvTurnHeader;
      TextView tvTurnHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTurnHeader == null) {
        break missingId;
      }

      id = R.id.tvTurnValue;
      TextView tvTurnValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTurnValue == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the rootView cast to RelativeLayout happens
      // here, after the searches.
      return new FragmentResultScreenBinding((RelativeLayout) rootView, fireworks1, fireworks2,
          ivJoker, ivPrizePool, llJoker, llJokerValue, llPrizePool, llRound, llSkillPoints,
          llTotalSkillPoints, llTurn, llWinningAnimation, lvSp, lvTotalSp, rlResultsFooter,
          rlResultsHeader, rlRoundsData, rlUserDetails, rvResults, tvButton1, tvButton2,
          tvCurrentRound, tvJokerHeader, tvJokerValue, tvMiddleText1, tvPrizePool, tvResultStatus,
          tvRoundTitle, tvSkillPointsHeader, tvSkillPointsValue, tvTotalRounds,
          tvTotalSkillPointsHeader, tvTotalSkillPointsValue, tvTurnHeader, tvTurnValue);
    }
    // Reached only through a break; id still holds the failed lookup's id, and getResourceName
    // turns it into a full name of the form package:id/entry, for example ending in id/tvTurnValue
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller can hold a binding with a null field; the message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
