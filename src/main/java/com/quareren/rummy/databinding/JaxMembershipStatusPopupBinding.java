/*
 * Holds the seven typed view handles of the jax_membership_status_popup layout, among them a
 * Lottie animation view, and the static inflate and bind entry points for it. The constructor
 * stores each view once. The inflate overloads reach inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, each with the jax_membership_status_popup layout id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

public abstract class JaxMembershipStatusPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView imageView12;

  /**
   * A LottieAnimationView from the Lottie library; the layout must hold that view class for the
   * implementation's cast to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  /**
   * Views are positional; JaxMembershipStatusPopupBindingImpl passes them in this order by slot.
   */
  public JaxMembershipStatusPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonView, ImageView closeView, AppCompatImageView image,
      ImageView imageView12, LottieAnimationView lottieImage, TextView textView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.closeView = closeView;
    this.image = image;
    this.imageView12 = imageView12;
    this.lottieImage = lottieImage;
    this.textView = textView;
    this.titleView = titleView;
  }

  @NonNull
  public static JaxMembershipStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated route that delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static JaxMembershipStatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static JaxMembershipStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JaxMembershipStatusPopupBinding>inflateInternal(inflater, R.layout.jax_membership_status_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JaxMembershipStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JaxMembershipStatusPopupBinding>inflateInternal(inflater, R.layout.jax_membership_status_popup, null, false, component);
  }

  public static JaxMembershipStatusPopupBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static JaxMembershipStatusPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from jax_membership_status_popup.
    return (JaxMembershipStatusPopupBinding)bind(component, view, R.layout.jax_membership_status_popup);
  }
}
