/*
 * Data-binding class for the card_layout layout: it holds the FrameLayout and the image view and
 * exposes a CardView value named player. Inflate and bind calls go through ViewDataBinding, and
 * the overloads without a component use DataBindingUtil's default component. Two of the three
 * inflate overloads and the two-argument bind are deprecated in favour of the ones that take no
 * component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.game.ui.views.CardView;

public abstract class CardLayoutBinding extends ViewDataBinding {
  public final FrameLayout cardView;

  public final AppCompatImageView ivCardImage;

  /**
   * The value getPlayer returns. This class never assigns it, so it stays null until subclass
   * code, which can reach it as a protected field, sets it.
   */
  protected CardView mPlayer;

  public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, AppCompatImageView ivCardImage) {
    // _localFieldCount is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivCardImage = ivCardImage;
  }

  public abstract void setPlayer(CardView player);

  public CardView getPlayer() {
    return mPlayer;
  }

  public static CardLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves the rest to the deprecated overload, which does
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to CardLayoutBinding, so card_layout must map to a subclass of this
    // class.
    return (CardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_layout, root,
        attachToRoot, component);
  }

  @Deprecated
  public static CardLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_layout, null,
        false, component);
  }

  public static CardLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardLayoutBinding bind(View view, Object component) {
    // Resolves the binding for an existing view through ViewDataBinding's bind, with card_layout
    // as the expected layout.
    return (CardLayoutBinding)bind(component, view, R.layout.card_layout);
  }
}
