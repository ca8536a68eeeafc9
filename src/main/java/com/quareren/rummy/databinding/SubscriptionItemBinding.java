/*
 * Holds a typed reference to the one AppCompatImageView, ivPackage, in the subscription_item
 * layout, together with static entry points that create or attach the binding. The short inflate
 * and bind overloads supply a null component and delegate to the deprecated long forms. Those
 * forms call inflateInternal or ViewDataBinding.bind with the layout id, and the binder mapper
 * returns the concrete subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPackage;

  /**
   * ivPackage comes from the subclass constructor and is final, so it cannot be replaced later.
   */
  public SubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPackage = ivPackage;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component selects the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view is inflated with no parent and no attaching, so layout parameters on the root of
    // the XML are dropped.
    return inflate(inflater, null);
  }

  public static SubscriptionItemBinding bind(@NonNull View view) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view must come from subscription_item for the mapper to return this binding type.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the mapper which binding class to create.
    return ViewDataBinding.<SubscriptionItemBinding>inflateInternal(inflater, R.layout.subscription_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionItemBinding>inflateInternal(inflater, R.layout.subscription_item, null, false, component);
  }

  @Deprecated
  public static SubscriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because ViewDataBinding.bind returns the general binding type.
    return (SubscriptionItemBinding)bind(component, view, R.layout.subscription_item);
  }
}
