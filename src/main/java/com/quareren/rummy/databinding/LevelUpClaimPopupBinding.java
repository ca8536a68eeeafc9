/*
 * Declares the binding type for the level-up claim popup layout, with one public final reference
 * per view and static factories that inflate or attach that layout. Each non-deprecated inflate or
 * bind overload forwards to a deprecated overload with the default binding component. Those
 * overloads call the ViewDataBinding inflate or bind helpers with R.layout.level_up_claim_popup,
 * and the concrete subclass supplies the views through the constructor.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

public abstract class LevelUpClaimPopupBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final TextView claimedAmount;

  public final ConstraintLayout constraintLayout;

  public final TextView ivCongratulation;

  public final ImageView paymentPopupClose;

  public final LottieAnimationView paymentStatusImage;

  public final TextView tvBonus;

  public final TextView tvLevel;

  public LevelUpClaimPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView claimedAmount, ConstraintLayout constraintLayout,
      TextView ivCongratulation, ImageView paymentPopupClose,
      LottieAnimationView paymentStatusImage, TextView tvBonus, TextView tvLevel) {
    // The views are assigned after super, so each field is set exactly once from the views the
    // subclass pulled out of the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.claimedAmount = claimedAmount;
    this.constraintLayout = constraintLayout;
    this.ivCongratulation = ivCongratulation;
    this.paymentPopupClose = paymentPopupClose;
    this.paymentStatusImage = paymentStatusImage;
    this.tvBonus = tvBonus;
    this.tvLevel = tvLevel;
  }

  public static LevelUpClaimPopupBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the deprecated overload inflates with a null root and attachToRoot
    // false, and the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LevelUpClaimPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LevelUpClaimPopupBinding inflate(LayoutInflater inflater, Object component) {
    return androidx.databinding.ViewDataBinding.<LevelUpClaimPopupBinding>inflateInternal(inflater, R.layout.level_up_claim_popup, null, false, component);
  }

  @Deprecated
  public static LevelUpClaimPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a root lets the layout parameters come from that parent even when attachToRoot is
    // false.
    return androidx.databinding.ViewDataBinding.<LevelUpClaimPopupBinding>inflateInternal(inflater, R.layout.level_up_claim_popup, root, attachToRoot, component);
  }

  public static LevelUpClaimPopupBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LevelUpClaimPopupBinding bind(View view, Object component) {
    // Binds a view that is already inflated against this layout id and casts the result to this
    // type.
    return (LevelUpClaimPopupBinding)bind(component, view, R.layout.level_up_claim_popup);
  }
}
