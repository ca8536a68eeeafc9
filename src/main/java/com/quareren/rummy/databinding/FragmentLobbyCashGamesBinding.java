/*
 * Declares the binding for the fragment_lobby_cash_games layout as eight final view references
 * plus static factories. The inflate overloads fill in the default component and end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads end in
 * ViewDataBinding.bind on an existing view. No bindable variables are declared.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class FragmentLobbyCashGamesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton jaxCash;

  @NonNull
  public final AppCompatButton jaxDeals;

  @NonNull
  public final AppCompatButton jaxFun;

  @NonNull
  public final AppCompatButton jaxPoints;

  @NonNull
  public final AppCompatButton jaxPools;

  @NonNull
  public final LinearLayout jaxTabs;

  @NonNull
  public final FrameLayout tablesFL;

  /**
   * Typed as a plain Button, not as an AppCompatButton like the jax buttons.
   */
  @NonNull
  public final Button tvHiLoSort;

  /**
   * Parameters are in alphabetical name order, which is the order a subclass must pass its cast
   * views in.
   */
  public FragmentLobbyCashGamesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton jaxCash, AppCompatButton jaxDeals,
      AppCompatButton jaxFun, AppCompatButton jaxPoints, AppCompatButton jaxPools,
      LinearLayout jaxTabs, FrameLayout tablesFL, Button tvHiLoSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jaxCash = jaxCash;
    this.jaxDeals = jaxDeals;
    this.jaxFun = jaxFun;
    this.jaxPoints = jaxPoints;
    this.jaxPools = jaxPools;
    this.jaxTabs = jaxTabs;
    this.tablesFL = tablesFL;
    this.tvHiLoSort = tvHiLoSort;
  }

  @NonNull
  public static FragmentLobbyCashGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLobbyCashGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLobbyCashGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding the library creates for fragment_lobby_cash_games, typed as this class.
    return ViewDataBinding.<FragmentLobbyCashGamesBinding>inflateInternal(inflater, R.layout.fragment_lobby_cash_games, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLobbyCashGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<FragmentLobbyCashGamesBinding>inflateInternal(inflater, R.layout.fragment_lobby_cash_games, null, false, component);
  }

  @NonNull
  public static FragmentLobbyCashGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLobbyCashGamesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (FragmentLobbyCashGamesBinding)bind(component, view, R.layout.fragment_lobby_cash_games);
  }
}
