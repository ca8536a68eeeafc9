/*
 * Holds typed references to the views of the activity_experiment_withdraw layout and the static
 * factories that produce a binding for it. The views include images, plain Views, layouts, a
 * scroll view, a button and texts. The inflate overloads call ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads call ViewDataBinding.bind. The result is the concrete
 * subclass, which passes the views into this constructor. Overloads without a component read
 * DataBindingUtil.sMapper and forward null as the component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ActivityExperimentWithdrawBinding extends ViewDataBinding {
  /**
   * Every field is final, NonNull and assigned once in the constructor.
   */
  @NonNull
  public final ImageView back;

  /**
   * background, background2, lineLeft and lineRight are held as plain Views, so widget-specific
   * calls on them need a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View background2;

  @NonNull
  public final LinearLayout benefitView;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final TextView clubEarningsText;

  @NonNull
  public final ImageView jx;

  @NonNull
  public final ImageView jxSmall;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView winningText;

  /**
   * A subclass must pass views in exactly this parameter order, or they would land in the wrong
   * fields. _localFieldCount is the count of observable fields the base class tracks.
   */
  public ActivityExperimentWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, View background, View background2,
      LinearLayout benefitView, Button btnPayNow, TextView clubEarningsText, ImageView jx,
      ImageView jxSmall, View lineLeft, View lineRight, ScrollView scrollView, TextView textView26,
      TextView textView27, TextView textView28, LinearLayout topLayout, TextView winningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.background = background;
    this.background2 = background2;
    this.benefitView = benefitView;
    this.btnPayNow = btnPayNow;
    this.clubEarningsText = clubEarningsText;
    this.jx = jx;
    this.jxSmall = jxSmall;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.scrollView = scrollView;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.topLayout = topLayout;
    this.winningText = winningText;
  }

  @NonNull
  public static ActivityExperimentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates with a null binding component.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityExperimentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the root is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityExperimentWithdrawBinding>inflateInternal(inflater, R.layout.activity_experiment_withdraw, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityExperimentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Keeps the caller's parent and attach choice and forwards a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityExperimentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout params. With attachToRoot true, the inflated view is also
    // added to that root.
    return ViewDataBinding.<ActivityExperimentWithdrawBinding>inflateInternal(inflater, R.layout.activity_experiment_withdraw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExperimentWithdrawBinding bind(@NonNull View view) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Binds an already inflated hierarchy with a null component.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityExperimentWithdrawBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from activity_experiment_withdraw, the layout id passed here.
    return (ActivityExperimentWithdrawBinding)bind(bindingComponent, view, R.layout.activity_experiment_withdraw);
  }
}
