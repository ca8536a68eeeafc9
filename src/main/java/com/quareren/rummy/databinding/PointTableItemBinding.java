/*
 * Typed binding for point_table_item, exposing eight child views (text views, a LinearLayout and a
 * Button) and one bindable PointsPlans.Info plan. The subclass fills these view fields and
 * implements setPlan, and getPlan returns the stored mPlan. Instances come from inflate or bind.
 * Both pass point_table_item to ViewDataBinding, so the matching subclass is created.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.lobby.model.PointsPlans;

public abstract class PointTableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameStarts;

  @NonNull
  public final LinearLayout llPlayJoined;

  @NonNull
  public final Button tvBetAmount;

  @NonNull
  public final TextView tvMorePlayers;

  @NonNull
  public final TextView tvOnlinePlayers;

  @NonNull
  public final TextView tvSpotsFilled;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWaitingForPlayers;

  /**
   * Holds the plan last passed to setPlan; the subclass reads it during each binding pass to build
   * the row's texts and picture.
   */
  @Bindable
  public PointsPlans.Info mPlan;

  /**
   * The parameter order must match the casts in the subclass constructor, which takes each view
   * from a fixed slot of the bindings array.
   */
  public PointTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameStarts, LinearLayout llPlayJoined, Button tvBetAmount, TextView tvMorePlayers,
      TextView tvOnlinePlayers, TextView tvSpotsFilled, TextView tvStatus,
      TextView tvWaitingForPlayers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameStarts = gameStarts;
    this.llPlayJoined = llPlayJoined;
    this.tvBetAmount = tvBetAmount;
    this.tvMorePlayers = tvMorePlayers;
    this.tvOnlinePlayers = tvOnlinePlayers;
    this.tvSpotsFilled = tvSpotsFilled;
    this.tvStatus = tvStatus;
    this.tvWaitingForPlayers = tvWaitingForPlayers;
  }

  /**
   * The subclass implements this; it also marks the plan as dirty so the row is rebound.
   */
  public abstract void setPlan(@Nullable PointsPlans.Info plan);

  @Nullable
  public PointsPlans.Info getPlan() {
    return mPlan;
  }

  @NonNull
  public static PointTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PointTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PointTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PointTableItemBinding>inflateInternal(inflater, R.layout.point_table_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PointTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointTableItemBinding>inflateInternal(inflater, R.layout.point_table_item, null, false, component);
  }

  public static PointTableItemBinding bind(@NonNull View view) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static PointTableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper choose the concrete class; the cast assumes the
    // view came from point_table_item.
    return (PointTableItemBinding)bind(component, view, R.layout.point_table_item);
  }
}
