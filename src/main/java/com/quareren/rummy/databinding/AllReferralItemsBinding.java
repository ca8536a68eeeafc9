/*
 * Abstract binding for a referral list item that exposes three text views as fields and declares
 * no variables, so nothing in the binding writes their text. The static factories inflate or bind
 * the all_referral_items layout, and the short overloads supply DataBindingUtil's default
 * component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class AllReferralItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * The subclass passes the views in this order, which differs from their slot order in its id
   * table.
   */
  public AllReferralItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTv, TextView mobileTv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.mobileTv = mobileTv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static AllReferralItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllReferralItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllReferralItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllReferralItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates all_referral_items into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<AllReferralItemsBinding>inflateInternal(inflater, R.layout.all_referral_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AllReferralItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the item view comes back unattached.
    return ViewDataBinding.<AllReferralItemsBinding>inflateInternal(inflater, R.layout.all_referral_items, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AllReferralItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from all_referral_items.
    return (AllReferralItemsBinding)bind(component, view, R.layout.all_referral_items);
  }
}
