/*
 * Holds final, non-null references to the id-bearing views of the
 * special_lb_active_completed_rv_item layout and offers static factories that inflate or bind that
 * layout. The constructor takes each view as a positional argument and stores it. The bind and
 * inflate overloads without a component forward to the deprecated overloads with a null component,
 * which reach ViewDataBinding.bind or inflateInternal with this layout's id. No binding variables
 * are declared, so callers fill the views directly through these fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

public abstract class SpecialLbActiveCompletedRvItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a binding instance stays tied to
   * the view tree it was built from.
   */
  @NonNull
  public final Button btnMoreInfo;

  @NonNull
  public final ConstraintLayout cl2Splc;

  @NonNull
  public final ConstraintLayout clMoreinfo;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout eligibilityItems;

  @NonNull
  public final TextView eligibilityTv;

  @NonNull
  public final LinearLayout endTimeLL;

  @NonNull
  public final TextView endTimeValue;

  @NonNull
  public final ConstraintLayout lbAmountCl;

  @NonNull
  public final TextView lbAmountTv;

  @NonNull
  public final TextView lbAmountValueTv;

  @NonNull
  public final ConstraintLayout lbCl;

  @NonNull
  public final ConstraintLayout lbFreezeCl;

  @NonNull
  public final TextView lbFreezeTimeTv;

  @NonNull
  public final TextView lbFreezeTv;

  @NonNull
  public final ConstraintLayout lbRankCl;

  @NonNull
  public final TextView lbRankTv;

  @NonNull
  public final TextView lbRankValueTv;

  @NonNull
  public final TextView lbStatusTv;

  @NonNull
  public final TextView leaderbardName;

  @NonNull
  public final LinearLayout llOnlinePlayerCount;

  @NonNull
  public final LinearLayout llSplLbTitleLL;

  @NonNull
  public final TextView onlineCountTv;

  @NonNull
  public final ConstraintLayout outerClSplLbActCmp;

  @NonNull
  public final CardView specialLBCl;

  @NonNull
  public final ImageView splLbIconIv;

  @NonNull
  public final LinearLayout startTimeLL;

  @NonNull
  public final TextView startTimeValue;

  /**
   * tourneyLiveIndicator is typed as LottieAnimationView, so the layout must use that class at
   * this id, or the cast done before this constructor runs fails.
   */
  @NonNull
  public final LottieAnimationView tourneyLiveIndicator;

  /**
   * view1 and view2 are typed only as View, so callers get no widget-specific methods on them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView winnersCountTv;

  @NonNull
  public final TextView winnings;

  /**
   * The parameter order must match the order in which the subclass passes its mapped views. Many
   * parameters share a type, such as the TextViews and ConstraintLayouts, so swapping two of them
   * still compiles but wires the wrong view. For example, descTv must receive the slot the id
   * table assigns to R.id.descTv.
   */
  public SpecialLbActiveCompletedRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMoreInfo, ConstraintLayout cl2Splc,
      ConstraintLayout clMoreinfo, TextView descTv, LinearLayout eligibilityItems,
      TextView eligibilityTv, LinearLayout endTimeLL, TextView endTimeValue,
      ConstraintLayout lbAmountCl, TextView lbAmountTv, TextView lbAmountValueTv,
      ConstraintLayout lbCl, ConstraintLayout lbFreezeCl, TextView lbFreezeTimeTv,
      TextView lbFreezeTv, ConstraintLayout lbRankCl, TextView lbRankTv, TextView lbRankValueTv,
      TextView lbStatusTv, TextView leaderbardName, LinearLayout llOnlinePlayerCount,
      LinearLayout llSplLbTitleLL, TextView onlineCountTv, ConstraintLayout outerClSplLbActCmp,
      CardView specialLBCl, ImageView splLbIconIv, LinearLayout startTimeLL,
      TextView startTimeValue, LottieAnimationView tourneyLiveIndicator, View view1, View view2,
      TextView winnersCountTv, TextView winnings) {
    // The component, root and local field count go to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreInfo = btnMoreInfo;
    this.cl2Splc = cl2Splc;
    this.clMoreinfo = clMoreinfo;
    this.descTv = descTv;
    this.eligibilityItems = eligibilityItems;
    this.eligibilityTv = eligibilityTv;
    this.endTimeLL = endTimeLL;
    this.endTimeValue = endTimeValue;
    this.lbAmountCl = lbAmountCl;
    this.lbAmountTv = lbAmountTv;
    this.lbAmountValueTv = lbAmountValueTv;
    this.lbCl = lbCl;
    this.lbFreezeCl = lbFreezeCl;
    this.lbFreezeTimeTv = lbFreezeTimeTv;
    this.lbFreezeTv = lbFreezeTv;
    this.lbRankCl = lbRankCl;
    this.lbRankTv = lbRankTv;
    this.lbRankValueTv = lbRankValueTv;
    this.lbStatusTv = lbStatusTv;
    this.leaderbardName = leaderbardName;
    this.llOnlinePlayerCount = llOnlinePlayerCount;
    this.llSplLbTitleLL = llSplLbTitleLL;
    this.onlineCountTv = onlineCountTv;
    this.outerClSplLbActCmp = outerClSplLbActCmp;
    this.specialLBCl = specialLBCl;
    this.splLbIconIv = splLbIconIv;
    this.startTimeLL = startTimeLL;
    this.startTimeValue = startTimeValue;
    this.tourneyLiveIndicator = tourneyLiveIndicator;
    this.view1 = view1;
    this.view2 = view2;
    this.winnersCountTv = winnersCountTv;
    this.winnings = winnings;
  }

  @NonNull
  @Deprecated
  public static SpecialLbActiveCompletedRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id, and the result is cast to this type, so the
    // view passed in must have been inflated from this layout.
    return (SpecialLbActiveCompletedRvItemBinding)bind(component, view, R.layout.special_lb_active_completed_rv_item);
  }

  @NonNull
  @Deprecated
  public static SpecialLbActiveCompletedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
    // true, and returns the binding for the new root.
    return ViewDataBinding.<SpecialLbActiveCompletedRvItemBinding>inflateInternal(inflater, R.layout.special_lb_active_completed_rv_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SpecialLbActiveCompletedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the inflated root has no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<SpecialLbActiveCompletedRvItemBinding>inflateInternal(inflater, R.layout.special_lb_active_completed_rv_item, null, false, component);
  }

  @NonNull
  public static SpecialLbActiveCompletedRvItemBinding bind(@NonNull View view) {
    // A null component selects the default binding component.
    return bind(view, null);
  }

  @NonNull
  public static SpecialLbActiveCompletedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with a null component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static SpecialLbActiveCompletedRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, null);
  }
}
