/*
 * Exposes the five text views of the item_reward_history layout as typed final fields. Static
 * inflate and bind methods return a binding for that layout. The overloads without a component
 * pass a null component to their deprecated twins. Those twins give R.layout.item_reward_history
 * to the ViewDataBinding base, so the data binding mapper chooses the concrete subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ItemRewardHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCanClaim;

  @NonNull
  public final TextView btnClaimed;

  @NonNull
  public final TextView jaxPoints;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView winning;

  /**
   * All five views are TextViews, so only the argument order decides which field gets which view.
   */
  public ItemRewardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCanClaim, TextView btnClaimed, TextView jaxPoints, TextView tvMonth,
      TextView winning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCanClaim = btnCanClaim;
    this.btnClaimed = btnClaimed;
    this.jaxPoints = jaxPoints;
    this.tvMonth = tvMonth;
    this.winning = winning;
  }

  @NonNull
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component is passed, so no custom binding component is involved.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result joins the parent; with false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<ItemRewardHistoryBinding>inflateInternal(inflater, R.layout.item_reward_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<ItemRewardHistoryBinding>inflateInternal(inflater, R.layout.item_reward_history, null, false, component);
  }

  public static ItemRewardHistoryBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ItemRewardHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_reward_history; the cast needs the mapper to
    // return a subclass of this type for that id.
    return (ItemRewardHistoryBinding)bind(component, view, R.layout.item_reward_history);
  }
}
