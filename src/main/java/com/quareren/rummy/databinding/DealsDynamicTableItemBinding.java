/*
 * Binds the deals_dynamic_table_item layout to two model values, a DynamicPlan and a
 * DealPlans.Info, and exposes the layout's two views with ids as final fields. Callers get an
 * instance from the static inflate or bind methods, which all resolve to that same layout resource
 * and, unless given one, the default binding component. Models are then handed to the abstract
 * setters, which DealsDynamicTableItemBindingImpl implements by marking the value dirty and
 * scheduling a view refresh.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.lobby.model.DealPlans;
import com.quareren.rummy.ui.lobby.model.DynamicPlan;

public abstract class DealsDynamicTableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameStarts;

  @NonNull
  public final TextView tvBetAmount;

  /**
   * Read during each binding pass; assigning this field directly skips the dirty marking that
   * setDynamicPlan performs in DealsDynamicTableItemBindingImpl, so the views would not refresh.
   */
  @Bindable
  public DynamicPlan mDynamicPlan;

  @Bindable
  public DealPlans.Info mPlan;

  /**
   * Both views arrive already looked up by the subclass and are kept final, so they cannot be
   * replaced after construction.
   */
  public DealsDynamicTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameStarts, TextView tvBetAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameStarts = gameStarts;
    this.tvBetAmount = tvBetAmount;
  }

  /**
   * The implementation stores the value, sets its own dirty bit and requests a rebind rather than
   * writing views at once.
   */
  public abstract void setDynamicPlan(@Nullable DynamicPlan dynamicPlan);

  @Nullable
  public DynamicPlan getDynamicPlan() {
    return mDynamicPlan;
  }

  public abstract void setPlan(@Nullable DealPlans.Info plan);

  @Nullable
  public DealPlans.Info getPlan() {
    return mPlan;
  }

  @NonNull
  public static DealsDynamicTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsDynamicTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealsDynamicTableItemBinding>inflateInternal(inflater, R.layout.deals_dynamic_table_item, root, attachToRoot, component);
  }

  @NonNull
  public static DealsDynamicTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsDynamicTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated view is returned on its own for the caller to
    // add.
    return ViewDataBinding.<DealsDynamicTableItemBinding>inflateInternal(inflater, R.layout.deals_dynamic_table_item, null, false, component);
  }

  public static DealsDynamicTableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsDynamicTableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from deals_dynamic_table_item.
    return (DealsDynamicTableItemBinding)bind(component, view, R.layout.deals_dynamic_table_item);
  }
}
