/*
 * Keeps typed references to the views of the banned_state_bottom_sheet layout: the OK button, the
 * caution and close images, four text views and a plain view1. Inflating passes the root to bind.
 * bind finds all eight views in the order written, or throws a NullPointerException naming the
 * first one that is missing. A returned binding therefore has every field non-null and never
 * changes them.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BannedStateBottomSheetBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton btnLocationOk;

  public final ImageView ivCaution;

  public final AppCompatImageView ivClose;

  public final TextView tvCash;

  public final TextView tvCaution;

  public final TextView tvFreeCash;

  public final TextView tvLocationMsg;

  /**
   * Kept as a plain View, so bind casts nothing for it and any view class is accepted under this
   * id.
   */
  public final View view1;

  private BannedStateBottomSheetBinding(RelativeLayout rootView,
      AppCompatButton btnLocationOk, ImageView ivCaution,
      AppCompatImageView ivClose, TextView tvCash, TextView tvCaution,
      TextView tvFreeCash, TextView tvLocationMsg, View view1) {
    this.rootView = rootView;
    this.btnLocationOk = btnLocationOk;
    this.ivCaution = ivCaution;
    this.ivClose = ivClose;
    this.tvCash = tvCash;
    this.tvCaution = tvCaution;
    this.tvFreeCash = tvFreeCash;
    this.tvLocationMsg = tvLocationMsg;
    this.view1 = view1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BannedStateBottomSheetBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  public static BannedStateBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params for that parent,
    // while addView attaches it. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.banned_state_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannedStateBottomSheetBinding bind(View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break keeps that
    // id for the message.
    missingId: {
      // The id btn_locationOk is bound to the field btnLocationOk; the error text uses the id
      // spelling.
      id = R.id.btn_locationOk;
      AppCompatButton btnLocationOk = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLocationOk == null) {
        break missingId;
      }

      id = R.id.ivCaution;
      ImageView ivCaution = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCaution == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCaution;
      TextView tvCaution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaution == null) {
        break missingId;
      }

      id = R.id.tvFreeCash;
      TextView tvFreeCash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCash == null) {
        break missingId;
      }

      id = R.id.tvLocationMsg;
      TextView tvLocationMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMsg == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; a root that is not a RelativeLayout fails at
      // this cast.
      return new BannedStateBottomSheetBinding((RelativeLayout) rootView, btnLocationOk, ivCaution,
          ivClose, tvCash, tvCaution, tvFreeCash, tvLocationMsg, view1);
    }
    // Converts the id left by the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
