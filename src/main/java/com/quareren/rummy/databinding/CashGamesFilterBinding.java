/*
 * Declares the typed binding for the cash_games_filter layout: one TextView and a bindable String,
 * plus static factories that inflate or bind that layout. The factories without a component fetch
 * DataBindingUtil's default component and forward it to the deprecated Object-typed overloads.
 * Those overloads call ViewDataBinding's inflateInternal or bind with R.layout.cash_games_filter.
 * The concrete subclass supplies setData and the view mapping.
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

public abstract class CashGamesFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFilter;

  /**
   * Holds the last value passed to setData, which getData returns. It stays null until something
   * is set.
   */
  @Bindable
  public String mData;

  public CashGamesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilter = tvFilter;
  }

  /**
   * Left abstract so the concrete binding decides whether storing the value also schedules a
   * rebind.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static CashGamesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default component has been registered, and that
    // null is passed straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CashGamesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CashGamesFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashGamesFilterBinding>inflateInternal(inflater, R.layout.cash_games_filter, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and its root layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<CashGamesFilterBinding>inflateInternal(inflater, R.layout.cash_games_filter, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast holds only when the view is the
    // root of a cash_games_filter layout.
    return (CashGamesFilterBinding)bind(component, view, R.layout.cash_games_filter);
  }
}
