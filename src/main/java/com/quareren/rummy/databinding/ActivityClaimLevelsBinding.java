/*
 * Declares the typed view references for the claim-levels layout and the static entry points that
 * produce them. The inflate overloads and bind resolve through ViewDataBinding helpers keyed by
 * R.layout.activity_claim_levels. Those helpers return an instance whose concrete subclass
 * supplies the views through this constructor. Each overload without a binding component first
 * reads DataBindingUtil.sMapper, then forwards null as the component to its fuller counterpart.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class ActivityClaimLevelsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the life of the binding.
   */
  @NonNull
  public final TextView earnedLevelUp;

  @NonNull
  public final TextView eligibleLevelUp;

  @NonNull
  public final ImageView infoLevel;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final RecyclerView levelRecycleview;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final TextView prizePoolTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLevelUp;

  @NonNull
  public final RelativeLayout rlLevelUpView;

  @NonNull
  public final RelativeLayout rlUtilizedLevelUp;

  /**
   * Held as a plain View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvCurrentPoints;

  @NonNull
  public final TextView tvEarned;

  @NonNull
  public final TextView tvEligibleLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvNextPoints;

  @NonNull
  public final TextView tvSkillPoints;

  /**
   * A subclass must pass the views in exactly this parameter order, or views would land in the
   * wrong fields or fail their casts. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  public ActivityClaimLevelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView earnedLevelUp, TextView eligibleLevelUp, ImageView infoLevel,
      AppCompatImageView ivLevel, RecyclerView levelRecycleview, LinearLayout llRewards,
      TextView prizePoolTitle, ProgressBar progressBar, RelativeLayout rlLevelUp,
      RelativeLayout rlLevelUpView, RelativeLayout rlUtilizedLevelUp, View toolbar,
      TextView tvCurrentLevel, TextView tvCurrentPoints, TextView tvEarned, TextView tvEligibleLevel,
      TextView tvLevel, TextView tvNextLevel, TextView tvNextPoints, TextView tvSkillPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earnedLevelUp = earnedLevelUp;
    this.eligibleLevelUp = eligibleLevelUp;
    this.infoLevel = infoLevel;
    this.ivLevel = ivLevel;
    this.levelRecycleview = levelRecycleview;
    this.llRewards = llRewards;
    this.prizePoolTitle = prizePoolTitle;
    this.progressBar = progressBar;
    this.rlLevelUp = rlLevelUp;
    this.rlLevelUpView = rlLevelUpView;
    this.rlUtilizedLevelUp = rlUtilizedLevelUp;
    this.toolbar = toolbar;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvCurrentPoints = tvCurrentPoints;
    this.tvEarned = tvEarned;
    this.tvEligibleLevel = tvEligibleLevel;
    this.tvLevel = tvLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvNextPoints = tvNextPoints;
    this.tvSkillPoints = tvSkillPoints;
  }

  @NonNull
  public static ActivityClaimLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates with a null binding component.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityClaimLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityClaimLevelsBinding>inflateInternal(inflater, R.layout.activity_claim_levels, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityClaimLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Works like the one-argument form but keeps the caller's parent and attach choice, again with
    // a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityClaimLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root lets its layout params apply to the inflated root. With attachToRoot true,
    // the inflated root is also added to that parent.
    return ViewDataBinding.<ActivityClaimLevelsBinding>inflateInternal(inflater, R.layout.activity_claim_levels, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityClaimLevelsBinding bind(@NonNull View view) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Binds a view hierarchy that is already inflated, using a null component.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityClaimLevelsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_claim_levels, the layout id passed
    // here.
    return (ActivityClaimLevelsBinding)bind(bindingComponent, view, R.layout.activity_claim_levels);
  }
}
