/*
 * Declares the view fields and the factory methods for R.layout.positive_negative_popup_layout.
 * The inflate and bind overloads that take no component forward to the deprecated overloads that
 * take one, passing null. Those then call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id. A concrete subclass supplies the six views through the constructor, which
 * stores each one once in a final field.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class PositiveNegativePopupLayoutBinding extends ViewDataBinding {

  public final AppCompatImageView aivPopupClose1;

  public final AppCompatImageView aivPopupStatus1;

  public final Button btnPopupNegativeButton;

  public final Button btnPopupPositiveButton;

  public final TextView title;

  public final TextView tvPopupMessage1;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored as
   * given, with no null check.
   */
  public PositiveNegativePopupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aivPopupClose1,
      AppCompatImageView aivPopupStatus1,
      Button btnPopupNegativeButton,
      Button btnPopupPositiveButton, TextView title,
      TextView tvPopupMessage1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivPopupClose1 = aivPopupClose1;
    this.aivPopupStatus1 = aivPopupStatus1;
    this.btnPopupNegativeButton = btnPopupNegativeButton;
    this.btnPopupPositiveButton = btnPopupPositiveButton;
    this.title = title;
    this.tvPopupMessage1 = tvPopupMessage1;
  }

  public static PositiveNegativePopupLayoutBinding inflate(
      LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // With a null literal as the second argument, the only two-argument match is
    // inflate(LayoutInflater, Object). So this builds the layout with no parent, not attached, and
    // with no binding component.
    return inflate(inflater, null);
  }

  public static PositiveNegativePopupLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes root and attachToParent through unchanged. When attachToParent is false, root only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToParent, null);
  }

  @Deprecated
  public static PositiveNegativePopupLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToParent, Object component) {
    // Both deprecated inflate forms end at this call. The overload with attachToParent always
    // passes a null component.
    return (PositiveNegativePopupLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.positive_negative_popup_layout, root, attachToParent, component);
  }

  @Deprecated
  public static PositiveNegativePopupLayoutBinding inflate(
      LayoutInflater inflater, Object component) {
    return (PositiveNegativePopupLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.positive_negative_popup_layout, null, false, component);
  }

  @Deprecated
  public static PositiveNegativePopupLayoutBinding bind(View root,
      Object component) {
    return (PositiveNegativePopupLayoutBinding)ViewDataBinding.bind(component, root, R.layout.positive_negative_popup_layout);
  }

  public static PositiveNegativePopupLayoutBinding bind(View root) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Builds the binding over views that already exist under root instead of inflating new ones.
    return bind(root, null);
  }

}
