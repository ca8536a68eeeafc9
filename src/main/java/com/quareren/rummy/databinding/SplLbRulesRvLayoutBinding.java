/*
 * Holds typed references to the three TextViews of the spl_lb_rules_rv_layout layout and provides
 * static entry points that create or attach the binding. The short inflate and bind overloads only
 * pass a null component to the deprecated long forms. Those forms call inflateInternal or
 * ViewDataBinding.bind with the layout id, so the binder mapper chooses the concrete subclass. The
 * views are handed in by that subclass's constructor and never change afterward.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

public abstract class SplLbRulesRvLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cl1Tv1;

  @NonNull
  public final TextView cl1Tv2;

  @NonNull
  public final TextView cl1Tv3;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * straight to ViewDataBinding.
   */
  public SplLbRulesRvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cl1Tv1, TextView cl1Tv2, TextView cl1Tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1Tv1 = cl1Tv1;
    this.cl1Tv2 = cl1Tv2;
    this.cl1Tv3 = cl1Tv3;
  }

  @NonNull
  public static SplLbRulesRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component makes the binding use the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SplLbRulesRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // With a null parent and no attaching, the root's layout parameters from the XML are not
    // applied and the view is not added anywhere.
    return inflate(inflater, null);
  }

  public static SplLbRulesRvLayoutBinding bind(@NonNull View view) {
    // loads the class that holds the default mapper
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Fails if the view was not inflated from this layout, since the mapper then returns no
    // binding of this type.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static SplLbRulesRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the mapper creates; the generic parameter only
    // fixes the return type.
    return ViewDataBinding.<SplLbRulesRvLayoutBinding>inflateInternal(inflater, R.layout.spl_lb_rules_rv_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SplLbRulesRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplLbRulesRvLayoutBinding>inflateInternal(inflater, R.layout.spl_lb_rules_rv_layout, null, false, component);
  }

  @Deprecated
  public static SplLbRulesRvLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (SplLbRulesRvLayoutBinding)bind(component, view, R.layout.spl_lb_rules_rv_layout);
  }
}
