/*
 * Declares the binding for jax_round_item: two text views and a JaxRoundInfo variable, plus static
 * inflate and bind entry points keyed on that layout id. The round is read back through getRound
 * from mRound. setRound is left to a subclass, which decides how the value reaches the views.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.JaxRoundInfo;

public abstract class JaxRoundItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView roundNoTV;

  @NonNull
  public final TextView tvGamesCount;

  /**
   * Backing field for getRound; it is public, so code that writes it directly bypasses setRound.
   */
  public JaxRoundInfo mRound;

  /**
   * Positional views; a subclass passes them in this order.
   */
  public JaxRoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView roundNoTV, TextView tvGamesCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundNoTV = roundNoTV;
    this.tvGamesCount = tvGamesCount;
  }

  @NonNull
  public static JaxRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static JaxRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static JaxRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JaxRoundItemBinding>inflateInternal(inflater, R.layout.jax_round_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JaxRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JaxRoundItemBinding>inflateInternal(inflater, R.layout.jax_round_item, null, false, component);
  }

  public static JaxRoundItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static JaxRoundItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (JaxRoundItemBinding)bind(component, view, R.layout.jax_round_item);
  }

  /**
   * Abstract: the subclass decides how the round is stored and applied to the views; null is
   * accepted.
   */
  public abstract void setRound(@Nullable JaxRoundInfo Round);

  @Nullable
  public JaxRoundInfo getRound() {
    // Returns mRound directly, which is null if nothing has been assigned.
    return mRound;
  }
}
