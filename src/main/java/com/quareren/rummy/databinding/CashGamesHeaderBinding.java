/*
 * Declares the typed binding for the cash_games_header layout: a titleTV TextView and a bindable
 * title String. Static factories build it either by inflating R.layout.cash_games_header or by
 * binding an already inflated view. Overloads without a component look up DataBindingUtil's
 * default component and hand it to the deprecated Object-typed versions, which call
 * ViewDataBinding's inflateInternal or bind. The subclass implements setTitle and the mapping from
 * layout views to fields.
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

public abstract class CashGamesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTV;

  @Bindable
  public String mTitle;

  public CashGamesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTV = titleTV;
  }

  /**
   * Abstract so the concrete binding controls dirty marking and rebind scheduling when the title
   * changes.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CashGamesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the Object-typed overload with the default component, which is null when none
    // has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CashGamesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CashGamesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashGamesHeaderBinding>inflateInternal(inflater, R.layout.cash_games_header, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is returned unattached and its
    // root layout parameters are not tied to a parent.
    return ViewDataBinding.<CashGamesHeaderBinding>inflateInternal(inflater, R.layout.cash_games_header, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashGamesHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view is the root of a cash_games_header layout, because the
    // base bind looks up the binding registered for that layout id.
    return (CashGamesHeaderBinding)bind(component, view, R.layout.cash_games_header);
  }
}
