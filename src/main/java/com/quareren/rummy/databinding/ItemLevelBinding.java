/*
 * Exposes the six views of the item_level layout: two AppCompatImageViews, a RelativeLayout and
 * three TextViews. Static inflate and bind methods return a binding for that layout. The overloads
 * without a component pass null to their deprecated twins. Those twins give R.layout.item_level to
 * the ViewDataBinding base, whose mapper creates the concrete subclass. Callers change the views
 * through these fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ItemLevelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView btnClaimLevelNow;

  @NonNull
  public final TextView claimedAmount;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final RelativeLayout rlClaimed;

  @NonNull
  public final TextView tvLevel;

  /**
   * The subclass passes the views in this order; swapping two arguments of the same type, such as
   * the two image views, would compile but bind the wrong views.
   */
  public ItemLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, TextView btnClaimLevelNow, TextView claimedAmount,
      AppCompatImageView ivLock, RelativeLayout rlClaimed, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.btnClaimLevelNow = btnClaimLevelNow;
    this.claimedAmount = claimedAmount;
    this.ivLock = ivLock;
    this.rlClaimed = rlClaimed;
    this.tvLevel = tvLevel;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Supplies a null component, so no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to the parent; if false the parent only
    // provides layout parameters.
    return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached with no parent layout parameters.
    return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, null, false, component);
  }

  public static ItemLevelBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ItemLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_level; the cast assumes the mapper
    // maps that layout id to a subclass of this type.
    return (ItemLevelBinding)bind(component, view, R.layout.item_level);
  }
}
