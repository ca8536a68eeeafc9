/*
 * Defines the binding for the upi_apps_icon_rv_layout layout. It exposes two views, the
 * selectedItemBg ConstraintLayout and the upiIconIv ImageView, and declares no bindable variable.
 * Every inflate and bind factory ends in a ViewDataBinding call keyed by
 * R.layout.upi_apps_icon_rv_layout, using DataBindingUtil's default component when none is passed.
 * No layout expression writes these views, so any icon or background must be applied by code
 * holding the binding.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class UpiAppsIconRvLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout selectedItemBg;

  public final ImageView upiIconIv;

  /**
   * The two views are stored in argument order; callers cast them from slots 1 and 2 of the mapped
   * array, so swapping them breaks the field types.
   */
  public UpiAppsIconRvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout selectedItemBg, ImageView upiIconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedItemBg = selectedItemBg;
    this.upiIconIv = upiIconIv;
  }

  @NonNull
  public static UpiAppsIconRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload, so both inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpiAppsIconRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpiAppsIconRvLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpiAppsIconRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpiAppsIconRvLayoutBinding>inflateInternal(inflater, R.layout.upi_apps_icon_rv_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UpiAppsIconRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<UpiAppsIconRvLayoutBinding>inflateInternal(inflater, R.layout.upi_apps_icon_rv_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UpiAppsIconRvLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view is the root of this layout, since the lookup is keyed by
    // its layout id.
    return (UpiAppsIconRvLayoutBinding)bind(component, view, R.layout.upi_apps_icon_rv_layout);
  }
}
