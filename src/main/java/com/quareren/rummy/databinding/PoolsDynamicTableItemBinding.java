/*
 * Typed binding for pools_dynamic_table_item, exposing two text views, gameStarts and tvBetAmount,
 * and two bindable variables: a DynamicPlan and a PoolsPlans.Plan. Each variable has an abstract
 * setter for the concrete subclass and a getter that returns the stored field. The two can be set
 * independently, and either may stay null. inflate and bind create or attach an instance by
 * passing the layout id to ViewDataBinding.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.lobby.model.DynamicPlan;
import com.quareren.rummy.ui.lobby.model.PoolsPlans;

public abstract class PoolsDynamicTableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameStarts;

  @NonNull
  public final TextView tvBetAmount;

  /**
   * Stays null until setDynamicPlan is called; it is set apart from mPlan, and neither setter
   * touches the other field.
   */
  @Bindable
  public DynamicPlan mDynamicPlan;

  /**
   * Holds the last value given to setPlan; getPlan returns it unchanged, or null if setPlan was
   * never called.
   */
  @Bindable
  public PoolsPlans.Plan mPlan;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the two views come
   * already resolved from the subclass.
   */
  public PoolsDynamicTableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameStarts, TextView tvBetAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameStarts = gameStarts;
    this.tvBetAmount = tvBetAmount;
  }

  public abstract void setDynamicPlan(@Nullable DynamicPlan dynamicPlan);

  @Nullable
  public DynamicPlan getDynamicPlan() {
    return mDynamicPlan;
  }

  public abstract void setPlan(@Nullable PoolsPlans.Plan plan);

  @Nullable
  public PoolsPlans.Plan getPlan() {
    return mPlan;
  }

  @NonNull
  public static PoolsDynamicTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PoolsDynamicTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PoolsDynamicTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<PoolsDynamicTableItemBinding>inflateInternal(inflater, R.layout.pools_dynamic_table_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PoolsDynamicTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PoolsDynamicTableItemBinding>inflateInternal(inflater, R.layout.pools_dynamic_table_item, null, false, component);
  }

  public static PoolsDynamicTableItemBinding bind(@NonNull View view) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static PoolsDynamicTableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper choose the concrete class; the cast assumes the
    // view came from pools_dynamic_table_item.
    return (PoolsDynamicTableItemBinding)bind(component, view, R.layout.pools_dynamic_table_item);
  }
}
