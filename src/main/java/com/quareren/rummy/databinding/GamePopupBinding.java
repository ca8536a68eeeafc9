/*
 * Holds typed references to the views of the game_popup layout and offers static ways to obtain
 * them: inflate builds the layout from a LayoutInflater, and bind wraps a view that is already
 * inflated. The overloads without a component pass null to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.game_popup. The constructor only stores
 * the views a subclass passes in.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class GamePopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView cross;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView nagitiveButton;

  @NonNull
  public final TextView nonSubPrizePool;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final RelativeLayout rlParentPopup;

  @NonNull
  public final RelativeLayout rlZeroCommission;

  @NonNull
  public final TextView subPrizePool;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNote;

  /**
   * Parameters are ordered by field name, so a subclass must pass each view in exactly that order
   * or the fields will point at the wrong views.
   */
  public GamePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, LinearLayout content, AppCompatImageView cross,
      AppCompatImageView icon, TextView message, TextView message2, TextView nagitiveButton,
      TextView nonSubPrizePool, TextView positiveButton, RelativeLayout rlParentPopup,
      RelativeLayout rlZeroCommission, TextView subPrizePool, TextView title, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.content = content;
    this.cross = cross;
    this.icon = icon;
    this.message = message;
    this.message2 = message2;
    this.nagitiveButton = nagitiveButton;
    this.nonSubPrizePool = nonSubPrizePool;
    this.positiveButton = positiveButton;
    this.rlParentPopup = rlParentPopup;
    this.rlZeroCommission = rlZeroCommission;
    this.subPrizePool = subPrizePool;
    this.title = title;
    this.tvNote = tvNote;
  }

  @NonNull
  public static GamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component means no custom DataBindingComponent is used for this binding.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static GamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to the (LayoutInflater, Object) overload, so the layout is built with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static GamePopupBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to the (View, Object) overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static GamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.game_popup, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static GamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout attributes have no container to be applied
    // against.
    return ViewDataBinding.inflateInternal(inflater, R.layout.game_popup, null, false, component);
  }

  @Deprecated
  public static GamePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from game_popup.
    return (GamePopupBinding) bind(component, view, R.layout.game_popup);
  }
}
