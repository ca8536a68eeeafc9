/*
 * Wraps the bonus-codes screen layout in an object whose final fields hold its coupon button,
 * coupon input, included toolbar, manual-coupon container and offers list. Either inflate overload
 * builds the tree from R.layout.activity_bonus_codes and hands its root to bind, which finds each
 * child by id and passes them all to the private constructor. bind can also be called directly on
 * a tree inflated elsewhere, and it throws rather than return a partly filled binding.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityBonusCodesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView applyCoupon;

  public final EditText etEnterCoupon;

  /**
   * Holds the binding built from the view under R.id.header, so the toolbar's own children are
   * reached through it rather than looked up here.
   */
  public final ActivityToolbarBinding header;

  /**
   * Set from the root itself in bind, so main and getRoot refer to one object.
   */
  public final RelativeLayout main;

  public final RelativeLayout rlManualCoupon;

  public final RecyclerView rvBonusOffers;

  private ActivityBonusCodesBinding(RelativeLayout rootView,
      TextView applyCoupon, EditText etEnterCoupon,
      ActivityToolbarBinding header, RelativeLayout main,
      RelativeLayout rlManualCoupon, RecyclerView rvBonusOffers) {
    this.rootView = rootView;
    this.applyCoupon = applyCoupon;
    this.etEnterCoupon = etEnterCoupon;
    this.header = header;
    this.main = main;
    this.rlManualCoupon = rlManualCoupon;
    this.rvBonusOffers = rvBonusOffers;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityBonusCodesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBonusCodesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root for bind, while a non-null
    // parent still lets it build layout params for that root; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_bonus_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBonusCodesBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical field-name order and stop at the first null, so with several
    // views missing only the first in that order is named.
    missingId: {
      // The field is applyCoupon but the id is apply_coupon, so if this view is absent the message
      // ends with id/apply_coupon.
      id = R.id.apply_coupon;
      TextView applyCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.etEnterCoupon;
      EditText etEnterCoupon = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEnterCoupon == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ActivityToolbarBinding binding_header = ActivityToolbarBinding.bind(header);

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rlManualCoupon;
      RelativeLayout rlManualCoupon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlManualCoupon == null) {
        break missingId;
      }

      id = R.id.rvBonusOffers;
      RecyclerView rvBonusOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBonusOffers == null) {
        break missingId;
      }

      return new ActivityBonusCodesBinding((RelativeLayout) rootView, applyCoupon, etEnterCoupon,
          binding_header, main, rlManualCoupon, rvBonusOffers);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
