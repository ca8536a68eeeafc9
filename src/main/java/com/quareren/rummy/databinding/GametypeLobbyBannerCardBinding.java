/*
 * Holds typed references to the four views of the gametype_lobby_banner_card layout, which are two
 * ImageViews, a ConstraintLayout and a TextView, and offers static inflate and bind helpers. The
 * overloads without a component pass null to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.gametype_lobby_banner_card.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class GametypeLobbyBannerCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameTypeBannerIv;

  @NonNull
  public final ImageView heartIv;

  @NonNull
  public final ConstraintLayout likesCl;

  @NonNull
  public final TextView likesCountTv;

  /**
   * Views arrive ordered by field name; a subclass must pass them in that order or the fields will
   * hold the wrong views.
   */
  public GametypeLobbyBannerCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView gameTypeBannerIv, ImageView heartIv, ConstraintLayout likesCl,
      TextView likesCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameTypeBannerIv = gameTypeBannerIv;
    this.heartIv = heartIv;
    this.likesCl = likesCl;
    this.likesCountTv = likesCountTv;
  }

  @NonNull
  public static GametypeLobbyBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component means no custom DataBindingComponent is used.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static GametypeLobbyBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to the (LayoutInflater, Object) overload, so the layout is built with no parent and
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static GametypeLobbyBannerCardBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to the (View, Object) overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static GametypeLobbyBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.gametype_lobby_banner_card, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static GametypeLobbyBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.gametype_lobby_banner_card, null, false, component);
  }

  @Deprecated
  public static GametypeLobbyBannerCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from gametype_lobby_banner_card.
    return (GametypeLobbyBannerCardBinding) bind(component, view, R.layout.gametype_lobby_banner_card);
  }
}
