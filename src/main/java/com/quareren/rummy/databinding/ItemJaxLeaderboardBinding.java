/*
 * Exposes the four text views of the item_jax_leaderboard layout as typed final fields and offers
 * static entry points that return a binding for that layout. Each inflate or bind overload without
 * a component passes a null component to its deprecated twin. That twin hands the layout id to the
 * ViewDataBinding base, whose mapper picks the concrete subclass. The class sets no text itself;
 * callers fill the exposed views.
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

public abstract class ItemJaxLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView leaderboardJaxPoints;

  @NonNull
  public final TextView leaderboardRank;

  @NonNull
  public final TextView leaderboardUsername;

  @NonNull
  public final TextView leaderboardWinnings;

  /**
   * Keeps the view references resolved by the subclass; the base constructor receives the
   * component, the root and the number of observed fields.
   */
  public ItemJaxLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leaderboardJaxPoints, TextView leaderboardRank, TextView leaderboardUsername,
      TextView leaderboardWinnings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderboardJaxPoints = leaderboardJaxPoints;
    this.leaderboardRank = leaderboardRank;
    this.leaderboardUsername = leaderboardUsername;
    this.leaderboardWinnings = leaderboardWinnings;
  }

  @NonNull
  public static ItemJaxLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component means no custom binding component is supplied to the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemJaxLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout parameters; when true the
    // inflated tree is added to it.
    return ViewDataBinding.<ItemJaxLeaderboardBinding>inflateInternal(inflater, R.layout.item_jax_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJaxLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemJaxLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ItemJaxLeaderboardBinding>inflateInternal(inflater, R.layout.item_jax_leaderboard, null, false, component);
  }

  public static ItemJaxLeaderboardBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ItemJaxLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_jax_leaderboard; the cast depends on the mapper
    // resolving that layout id to a subclass of this type.
    return (ItemJaxLeaderboardBinding)bind(component, view, R.layout.item_jax_leaderboard);
  }
}
