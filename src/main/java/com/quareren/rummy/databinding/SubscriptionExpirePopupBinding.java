/*
 * Holds typed references to three TextViews of the subscription_expire_popup layout: btnPay,
 * continueBtn and tvDesc. It also provides static entry points that create or attach the binding.
 * The short overloads pass a null component to the deprecated long forms. Those forms call
 * inflateInternal or ViewDataBinding.bind with the layout id, so the binder mapper picks the
 * concrete subclass that supplies the views.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

public abstract class SubscriptionExpirePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView tvDesc;

  /**
   * The three views arrive in parameter order and are stored once, in final fields. Because all
   * three share the TextView type, a swapped argument would compile and bind the wrong view.
   */
  public SubscriptionExpirePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPay, TextView continueBtn, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.continueBtn = continueBtn;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static SubscriptionExpirePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component falls back to the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SubscriptionExpirePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null parent leaves the inflated view detached, and the layout parameters of its root are
    // not applied.
    return inflate(inflater, null);
  }

  public static SubscriptionExpirePopupBinding bind(@NonNull View view) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The mapper resolves the binding from the layout id recorded on the view, so views from other
    // layouts do not work here.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static SubscriptionExpirePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates subscription_expire_popup, optionally into root, and returns its binding.
    return ViewDataBinding.<SubscriptionExpirePopupBinding>inflateInternal(inflater, R.layout.subscription_expire_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubscriptionExpirePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionExpirePopupBinding>inflateInternal(inflater, R.layout.subscription_expire_popup, null, false, component);
  }

  @Deprecated
  public static SubscriptionExpirePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by ViewDataBinding.bind.
    return (SubscriptionExpirePopupBinding)bind(component, view, R.layout.subscription_expire_popup);
  }
}
