/*
 * Exposes the three views of the item_upgrade layout, an AppCompatImageView and two TextViews, as
 * typed final fields. Static inflate and bind methods return a binding for that layout. The
 * overloads without a component pass null to their deprecated twins. Those twins give
 * R.layout.item_upgrade to the ViewDataBinding base, whose mapper supplies the concrete subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ItemUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tooltip;

  /**
   * Stores the views resolved by the subclass; the two TextViews must arrive in text-then-tooltip
   * order.
   */
  public ItemUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, TextView text, TextView tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
    this.tooltip = tooltip;
  }

  @NonNull
  public static ItemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes a null component, so no custom binding component is supplied.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to the parent; false uses the parent only for layout
    // parameters.
    return ViewDataBinding.<ItemUpgradeBinding>inflateInternal(inflater, R.layout.item_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is returned detached.
    return ViewDataBinding.<ItemUpgradeBinding>inflateInternal(inflater, R.layout.item_upgrade, null, false, component);
  }

  public static ItemUpgradeBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ItemUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_upgrade; the cast relies on the mapper resolving
    // that id to a subclass of this type.
    return (ItemUpgradeBinding)bind(component, view, R.layout.item_upgrade);
  }
}
