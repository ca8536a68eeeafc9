/*
 * Holds typed references to six views of the subscription_buy_status_popup_rewamp2 layout: a
 * LottieAnimationView, a CardView, two ImageViews and two TextViews. The static inflate and bind
 * overloads pass a null component through to the deprecated long forms. Those forms call
 * inflateInternal or ViewDataBinding.bind with the layout id, and the binder mapper builds the
 * concrete subclass. The subclass supplies the views through the constructor, and the fields are
 * final, so each binding keeps the same views for its lifetime.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

public abstract class SubscriptionBuyStatusPopupRewamp2Binding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView paymentPopupButton;

  @NonNull
  public final ImageView paymentPopupClose;

  @NonNull
  public final ImageView paymentStatusImage;

  @NonNull
  public final TextView paymentStatusText;

  /**
   * The view arguments arrive in this parameter order regardless of their slot positions. Swapping
   * two views of the same type, such as the two ImageViews or the two TextViews, would still
   * compile but would point the fields at the wrong views.
   */
  public SubscriptionBuyStatusPopupRewamp2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, CardView cardView2,
      TextView paymentPopupButton, ImageView paymentPopupClose, ImageView paymentStatusImage,
      TextView paymentStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.cardView2 = cardView2;
    this.paymentPopupButton = paymentPopupButton;
    this.paymentPopupClose = paymentPopupClose;
    this.paymentStatusImage = paymentStatusImage;
    this.paymentStatusText = paymentStatusText;
  }

  @NonNull
  public static SubscriptionBuyStatusPopupRewamp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component means the binding uses the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SubscriptionBuyStatusPopupRewamp2Binding inflate(@NonNull LayoutInflater inflater) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // With a null parent, layout parameters from the root tag of the XML are ignored and the view
    // is left unattached.
    return inflate(inflater, null);
  }

  public static SubscriptionBuyStatusPopupRewamp2Binding bind(@NonNull View view) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Only works for a view inflated from this layout, because the mapper picks the binding by
    // layout id.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static SubscriptionBuyStatusPopupRewamp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which binding class is instantiated.
    return ViewDataBinding.<SubscriptionBuyStatusPopupRewamp2Binding>inflateInternal(inflater, R.layout.subscription_buy_status_popup_rewamp2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubscriptionBuyStatusPopupRewamp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionBuyStatusPopupRewamp2Binding>inflateInternal(inflater, R.layout.subscription_buy_status_popup_rewamp2, null, false, component);
  }

  @Deprecated
  public static SubscriptionBuyStatusPopupRewamp2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, hence the cast.
    return (SubscriptionBuyStatusPopupRewamp2Binding)bind(component, view, R.layout.subscription_buy_status_popup_rewamp2);
  }
}
