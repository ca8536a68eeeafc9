/*
 * Binds a coupon item layout and exposes its RelativeLayout root, one text view used as a button,
 * four other text views and a plain background View as final fields. Callers get an instance from
 * either inflate overload or by calling bind on an existing view, and every path ends in bind.
 * bind checks each required child in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. The root is stored twice, once as rootView for getRoot
 * and once as rlCouponItem, and both refer to the same object.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBonusCodesBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns the same object held in rlCouponItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApplyCode;

  @NonNull
  public final RelativeLayout rlCouponItem;

  @NonNull
  public final TextView tvCouponBody;

  @NonNull
  public final TextView tvCouponHeading;

  @NonNull
  public final TextView tvCouponPercentOff;

  @NonNull
  public final TextView tvInstantCoupon;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final View vPercentOffBack;

  private ItemBonusCodesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnApplyCode,
      @NonNull RelativeLayout rlCouponItem, @NonNull TextView tvCouponBody,
      @NonNull TextView tvCouponHeading, @NonNull TextView tvCouponPercentOff,
      @NonNull TextView tvInstantCoupon, @NonNull TextView tvMiddleText,
      @NonNull View vPercentOffBack) {
    this.rootView = rootView;
    this.btnApplyCode = btnApplyCode;
    this.rlCouponItem = rlCouponItem;
    this.tvCouponBody = tvCouponBody;
    this.tvCouponHeading = tvCouponHeading;
    this.tvCouponPercentOff = tvCouponPercentOff;
    this.tvInstantCoupon = tvInstantCoupon;
    this.tvMiddleText = tvMiddleText;
    this.vPercentOffBack = vPercentOffBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attachToRoot is false; attaching happens only
    // in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bonus_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusCodesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed, so the code after the
    // block reports that view. A full pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.btnApplyCode;
      TextView btnApplyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCode == null) {
        break missingId;
      }

      // The root is this view, so it is taken by cast instead of by an id lookup; a root of
      // another type fails here with a ClassCastException rather than the missing-view message.
      RelativeLayout rlCouponItem = (RelativeLayout) rootView;

      id = R.id.tvCouponBody;
      TextView tvCouponBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBody == null) {
        break missingId;
      }

      id = R.id.tvCouponHeading;
      TextView tvCouponHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponHeading == null) {
        break missingId;
      }

      id = R.id.tvCouponPercentOff;
      TextView tvCouponPercentOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPercentOff == null) {
        break missingId;
      }

      id = R.id.tvInstantCoupon;
      TextView tvInstantCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstantCoupon == null) {
        break missingId;
      }

      id = R.id.tvMiddleText;
      TextView tvMiddleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleText == null) {
        break missingId;
      }

      id = R.id.vPercentOffBack;
      // This lookup has no cast, so a view of any type with this id is accepted.
      View vPercentOffBack = ViewBindings.findChildViewById(rootView, id);
      if (vPercentOffBack == null) {
        break missingId;
      }

      return new ItemBonusCodesBinding((RelativeLayout) rootView, btnApplyCode, rlCouponItem,
          tvCouponBody, tvCouponHeading, tvCouponPercentOff, tvInstantCoupon, tvMiddleText,
          vPercentOffBack);
    }
    // Example: if btnApplyCode and tvCouponBody are found but tvCouponHeading is absent, id still
    // equals R.id.tvCouponHeading, so the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
