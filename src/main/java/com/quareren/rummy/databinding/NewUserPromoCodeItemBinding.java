/*
 * Gives typed access to the new_user_promo_code_item layout, which exposes no named views and no
 * variables. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads end in the library's bind lookup, so the returned object is whatever
 * concrete subclass the library maps to the layout.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class NewUserPromoCodeItemBinding extends ViewDataBinding {
  public NewUserPromoCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewUserPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the library use its default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static NewUserPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, so the view is inflated with no parent and is never
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NewUserPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params, which is
    // the usual case for list items.
    return ViewDataBinding.<NewUserPromoCodeItemBinding>inflateInternal(inflater, R.layout.new_user_promo_code_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewUserPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewUserPromoCodeItemBinding>inflateInternal(inflater, R.layout.new_user_promo_code_item, null, false, component);
  }

  public static NewUserPromoCodeItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static NewUserPromoCodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (NewUserPromoCodeItemBinding)bind(component, view, R.layout.new_user_promo_code_item);
  }
}
