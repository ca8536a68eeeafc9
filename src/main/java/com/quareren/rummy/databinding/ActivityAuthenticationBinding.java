/*
 * Declares the typed view fields and factory methods for the activity_authentication layout under
 * Android data binding. The protected constructor sets twenty-three view references once, and a
 * concrete subclass created by the data binding runtime supplies them. inflate and bind go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id, so the runtime
 * picks and builds the concrete class. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Base type for activity_authentication (data-bound form, used by ui_new/AuthenticationActivity);
 * ActivityAuthenticationBindingImpl fills it. The layout has no variables.
 */
public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final android.widget.CheckBox cbAbove18;

  @NonNull
  public final android.widget.TextView ccp;

  @NonNull
  public final android.widget.TextView errorDescription;

  @NonNull
  public final android.widget.EditText etPhonenumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSupport;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.LinearLayout llLogo;

  @NonNull
  public final android.widget.LinearLayout llTerms;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loginLayout;

  @NonNull
  public final com.chaos.view.PinView otpEnterView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout otpLayout;

  @NonNull
  public final android.widget.TextView privacyPolicy;

  @NonNull
  public final android.widget.TextView resendOTP;

  @NonNull
  public final android.widget.RelativeLayout rlPhonenumber;

  @NonNull
  public final android.widget.TextView termsAndConditions;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView textView18;

  @NonNull
  public final android.widget.TextView tvChange;

  @NonNull
  public final android.widget.TextView tvItemMessage;

  @NonNull
  public final android.widget.TextView tvOtpMobile;

  @NonNull
  public final android.widget.TextView tvPhoneError;

  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      android.widget.CheckBox cbAbove18,
      android.widget.TextView ccp,
      android.widget.TextView errorDescription,
      android.widget.EditText etPhonenumber,
      androidx.appcompat.widget.AppCompatImageView ivLogo,
      androidx.appcompat.widget.AppCompatImageView ivSupport,
      android.widget.LinearLayout linearLayout,
      android.widget.LinearLayout llLogo,
      android.widget.LinearLayout llTerms,
      androidx.constraintlayout.widget.ConstraintLayout loginLayout,
      com.chaos.view.PinView otpEnterView,
      androidx.constraintlayout.widget.ConstraintLayout otpLayout,
      android.widget.TextView privacyPolicy,
      android.widget.TextView resendOTP,
      android.widget.RelativeLayout rlPhonenumber,
      android.widget.TextView termsAndConditions,
      android.widget.TextView textView,
      android.widget.TextView textView18,
      android.widget.TextView tvChange,
      android.widget.TextView tvItemMessage,
      android.widget.TextView tvOtpMobile,
      android.widget.TextView tvPhoneError) {
    // Java requires the super call first; the base records root, component and field count before
    // any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cbAbove18 = cbAbove18;
    this.ccp = ccp;
    this.errorDescription = errorDescription;
    this.etPhonenumber = etPhonenumber;
    this.ivLogo = ivLogo;
    this.ivSupport = ivSupport;
    this.linearLayout = linearLayout;
    this.llLogo = llLogo;
    this.llTerms = llTerms;
    this.loginLayout = loginLayout;
    this.otpEnterView = otpEnterView;
    this.otpLayout = otpLayout;
    this.privacyPolicy = privacyPolicy;
    this.resendOTP = resendOTP;
    this.rlPhonenumber = rlPhonenumber;
    this.termsAndConditions = termsAndConditions;
    this.textView = textView;
    this.textView18 = textView18;
    this.tvChange = tvChange;
    this.tvItemMessage = tvItemMessage;
    this.tvOtpMobile = tvOtpMobile;
    this.tvPhoneError = tvPhoneError;
  }

  /**
   * Preferred entry point, using the default component. As with LayoutInflater, a non-null root
   * with attachToRoot false still provides layout params to the inflated root.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component. inflateInternal inflates
   * R.layout.activity_authentication and returns the concrete binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the root stays detached.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, null, false, component);
  }

  /**
   * Binds an already inflated tree using the default component.
   */
  public static ActivityAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view is expected to come from activity_authentication.
   */
  @Deprecated
  public static ActivityAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthenticationBinding) bind(component, view, R.layout.activity_authentication);
  }
}
