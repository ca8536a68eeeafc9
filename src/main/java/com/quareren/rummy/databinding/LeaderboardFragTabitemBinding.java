/*
 * Declares the typed handle for the leaderboard_frag_tabitem layout, holding a tab text view and a
 * bottom line view that are fixed at construction. The static inflate and bind methods all end in
 * the data binding library, which builds the concrete class for the layout id. The overloads
 * without a component forward a null one to the deprecated overloads that take it.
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

public abstract class LeaderboardFragTabitemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabText;

  @NonNull
  public final View vBottomLine;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * LeaderboardFragTabitemBindingImpl passes 0.
   */
  public LeaderboardFragTabitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabText, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabText = tvTabText;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static LeaderboardFragTabitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the shared mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // This null resolves to the two-argument overload taking an Object component, so the view is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LeaderboardFragTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeaderboardFragTabitemBinding>inflateInternal(inflater, R.layout.leaderboard_frag_tabitem, null, false, component);
  }

  @NonNull
  public static LeaderboardFragTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // When attachToRoot is false, root only supplies layout parameters to the inflated view; when
    // it is true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LeaderboardFragTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaderboardFragTabitemBinding>inflateInternal(inflater, R.layout.leaderboard_frag_tabitem, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderboardFragTabitemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // bind expects a view already inflated from leaderboard_frag_tabitem, and the library's result
    // is cast to this type.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LeaderboardFragTabitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LeaderboardFragTabitemBinding)bind(component, view, R.layout.leaderboard_frag_tabitem);
  }
}
