/*
 * Gives typed access to the six views of the back_account_view layout: account number and title
 * texts, a bank icon, change and set-as-default texts, and a LinearLayout. It declares no bound
 * variable, so it has no setData or getData, and any content goes through the view fields. inflate
 * builds the layout and bind wraps an existing view. The overloads without a component use
 * DataBindingUtil's default and forward to the ones taking it, which pass the layout id to
 * ViewDataBinding.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class BackAccountViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankAccountNumber;

  @NonNull
  public final TextView bankAccountTitle;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView changeButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView setAsDefaultButton;

  /**
   * Stores each view argument in the final field of the same name; the component, root and count
   * go to ViewDataBinding unchanged.
   */
  public BackAccountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bankAccountNumber, TextView bankAccountTitle, ImageView bankIcon,
      TextView changeButton, LinearLayout layout, TextView setAsDefaultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccountNumber = bankAccountNumber;
    this.bankAccountTitle = bankAccountTitle;
    this.bankIcon = bankIcon;
    this.changeButton = changeButton;
    this.layout = layout;
    this.setAsDefaultButton = setAsDefaultButton;
  }

  @NonNull
  public static BackAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackAccountViewBinding>inflateInternal(inflater, R.layout.back_account_view, root, attachToRoot, component);
  }

  @NonNull
  public static BackAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the view is returned without being attached to any parent.
    return ViewDataBinding.<BackAccountViewBinding>inflateInternal(inflater, R.layout.back_account_view, null, false, component);
  }

  @NonNull
  public static BackAccountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackAccountViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed since the helper returns a plain ViewDataBinding.
    return (BackAccountViewBinding)bind(component, view, R.layout.back_account_view);
  }
}
