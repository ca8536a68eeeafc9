/*
 * Typed binding for the point_chip_item layout, whose only exposed view is the planAmt text view.
 * It declares no bindable variables. The static inflate and bind methods create or attach an
 * instance. The short overloads forward to the longer ones, which hand the layout id to
 * ViewDataBinding so it builds the concrete subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class PointChipItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView planAmt;

  /**
   * planAmt is supplied already resolved by the subclass; this class only keeps the reference.
   */
  public PointChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView planAmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planAmt = planAmt;
  }

  @NonNull
  public static PointChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PointChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PointChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then no parent layout parameters are applied and there is nothing to
    // attach to, whatever attachToRoot says.
    return ViewDataBinding.<PointChipItemBinding>inflateInternal(inflater, R.layout.point_chip_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PointChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointChipItemBinding>inflateInternal(inflater, R.layout.point_chip_item, null, false, component);
  }

  public static PointChipItemBinding bind(@NonNull View view) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static PointChipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper choose the concrete class; the cast assumes the
    // view came from point_chip_item.
    return (PointChipItemBinding)bind(component, view, R.layout.point_chip_item);
  }
}
