/*
 * Binds the deals_table_item layout to one DealPlans.Info value and exposes eight views with ids
 * as final fields, among them a Button for the bet amount and a LinearLayout for joined players.
 * The static inflate and bind methods all end at the deals_table_item resource, using the default
 * binding component unless one is given. The abstract setPlan is implemented by
 * DealsTableItemBindingImpl, which schedules the refresh.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.lobby.model.DealPlans;

public abstract class DealsTableItemBinding extends ViewDataBinding {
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
   * Read during a binding pass; in DealsTableItemBindingImpl only setPlan marks it dirty, so
   * direct assignment does not refresh the views.
   */
  @Bindable
  public DealPlans.Info mPlan;

  /**
   * Views arrive already located; the subclass must pass its mapped slots in this parameter order,
   * or the casts and fields would mismatch.
   */
  public DealsTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The implementation stores the value, sets a dirty bit and requests a rebind rather than
   * updating views immediately.
   */
  public abstract void setPlan(@Nullable DealPlans.Info plan);

  @Nullable
  public DealPlans.Info getPlan() {
    return mPlan;
  }

  @NonNull
  public static DealsTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealsTableItemBinding>inflateInternal(inflater, R.layout.deals_table_item, root, attachToRoot, component);
  }

  @NonNull
  public static DealsTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the inflated view is returned on its own for the caller to
    // add.
    return ViewDataBinding.<DealsTableItemBinding>inflateInternal(inflater, R.layout.deals_table_item, null, false, component);
  }

  public static DealsTableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsTableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from deals_table_item.
    return (DealsTableItemBinding)bind(component, view, R.layout.deals_table_item);
  }
}
