/*
 * Holds the three view references for the referral_prizes_itemview layout: the root LinearLayout
 * and two text views. The static factories either inflate that layout through inflateInternal or
 * wrap an existing tree through the library's bind lookup. The mapper chooses the concrete
 * binding, and the fields are final once the constructor has run.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ReferralPrizesItemviewBinding extends ViewDataBinding {
  public final LinearLayout layout;

  public final TextView prizes;

  public final TextView rank;

  /**
   * The concrete subclass passes 0 as the local field count and supplies views already found in
   * the inflated tree.
   */
  public ReferralPrizesItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView prizes, TextView rank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.prizes = prizes;
    this.rank = rank;
  }

  /**
   * The overload most callers use; it passes a null component, and root only supplies layout
   * params unless attachToRoot is true.
   */
  public static ReferralPrizesItemviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the root gets default layout params when it is later added.
   */
  public static ReferralPrizesItemviewBinding inflate(LayoutInflater inflater) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ReferralPrizesItemviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here with this layout resource, and the mapper uses it to choose the
    // matching binding.
    return ViewDataBinding.<ReferralPrizesItemviewBinding>inflateInternal(inflater, R.layout.referral_prizes_itemview, root, attachToRoot, component);
  }

  @Deprecated
  public static ReferralPrizesItemviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ReferralPrizesItemviewBinding>inflateInternal(inflater, R.layout.referral_prizes_itemview, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this same layout resource.
   */
  public static ReferralPrizesItemviewBinding bind(View view) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ReferralPrizesItemviewBinding bind(View view, Object component) {
    // The cast relies on the mapper returning this binding type for this resource id.
    return (ReferralPrizesItemviewBinding)bind(component, view, R.layout.referral_prizes_itemview);
  }
}
