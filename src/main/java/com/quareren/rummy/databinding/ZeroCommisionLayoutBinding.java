/*
 * Declares the abstract binding for zero_commision_layout, with one public final field for each of
 * its five views that have IDs, among them a LottieAnimationView. The inflate and bind factories
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.zero_commision_layout. ZeroCommisionLayoutBindingImpl supplies the views through the
 * constructor.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

/**
 * Binding for the zero commission layout; holds the views that have IDs in it.
 */
public abstract class ZeroCommisionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llProFeatures;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView zeroBody;

  /**
   * Stores the views as passed, without checks. The subclass passes 0 for _localFieldCount because
   * nothing in this layout is observed.
   */
  public ZeroCommisionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout llProFeatures, LottieAnimationView lottieAnim,
      TextView tvTitle, TextView zeroBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.llProFeatures = llProFeatures;
    this.lottieAnim = lottieAnim;
    this.tvTitle = tvTitle;
    this.zeroBody = zeroBody;
  }

  @NonNull
  public static ZeroCommisionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards a null component to the four-argument variant.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ZeroCommisionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false, through the null-component
    // two-argument variant, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ZeroCommisionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZeroCommisionLayoutBinding>inflateInternal(inflater, R.layout.zero_commision_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ZeroCommisionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZeroCommisionLayoutBinding>inflateInternal(inflater, R.layout.zero_commision_layout, null, false, component);
  }

  public static ZeroCommisionLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ZeroCommisionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.zero_commision_layout.
    return (ZeroCommisionLayoutBinding)bind(component, view, R.layout.zero_commision_layout);
  }
}
