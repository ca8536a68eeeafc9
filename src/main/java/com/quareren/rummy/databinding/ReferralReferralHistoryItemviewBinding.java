/*
 * Holds the view references for the referral_referral_history_itemview layout: the root
 * LinearLayout, three text views, an ImageView and a FrameLayout that contains the prizes text.
 * The inflate overloads funnel into inflateInternal with this layout resource to build a new tree.
 * The bind overloads wrap an existing tree through the library's lookup. The fields are final and
 * are assigned once by the constructor that the concrete binding calls.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ReferralReferralHistoryItemviewBinding extends ViewDataBinding {
  public final LinearLayout layout;

  public final TextView month;

  /**
   * The only ImageView in this layout; the concrete binding fills it from slot 5.
   */
  public final ImageView nextView;

  public final TextView prizes;

  /**
   * The container for the prizes text view; it is mapped separately from prizes so each can be
   * reached directly.
   */
  public final FrameLayout prizesLayout;

  public final TextView referrals;

  /**
   * The argument order is fixed, and the concrete binding has to pass the views in exactly this
   * order because adjacent parameters share the same type.
   */
  public ReferralReferralHistoryItemviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, TextView month, ImageView nextView,
      TextView prizes, FrameLayout prizesLayout, TextView referrals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.month = month;
    this.nextView = nextView;
    this.prizes = prizes;
    this.prizesLayout = prizesLayout;
    this.referrals = referrals;
  }

  /**
   * Passes a null component on to the deprecated overload; attachToRoot decides whether the new
   * tree is added to root.
   */
  public static ReferralReferralHistoryItemviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent container, so no parent layout params are applied.
   */
  public static ReferralReferralHistoryItemviewBinding inflate(LayoutInflater inflater) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ReferralReferralHistoryItemviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate paths converge here; the layout resource tells the mapper which binding class to
    // build.
    return ViewDataBinding.<ReferralReferralHistoryItemviewBinding>inflateInternal(inflater, R.layout.referral_referral_history_itemview, root, attachToRoot, component);
  }

  @Deprecated
  public static ReferralReferralHistoryItemviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ReferralReferralHistoryItemviewBinding>inflateInternal(inflater, R.layout.referral_referral_history_itemview, null, false, component);
  }

  /**
   * For a tree already inflated from this layout, for example one kept in a holder.
   */
  public static ReferralReferralHistoryItemviewBinding bind(View view) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ReferralReferralHistoryItemviewBinding bind(View view,
      Object component) {
    // The library bind call looks up or creates the binding for the view and the layout id, and
    // the cast assumes that layout id.
    return (ReferralReferralHistoryItemviewBinding)bind(component, view, R.layout.referral_referral_history_itemview);
  }
}
