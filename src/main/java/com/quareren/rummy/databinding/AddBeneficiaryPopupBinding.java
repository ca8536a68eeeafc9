/*
 * Binds the add_beneficiary_popup layout, whose root is a CardView rather than a RelativeLayout,
 * so getRoot and the root cast in bind both use CardView. bind looks up a Button, an
 * AppCompatImageView, two RadioButtons and a RadioGroup in that order, and it stops at the first
 * one that is absent. The returned object only keeps references to these views; it registers no
 * listeners and reads no selection state.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class AddBeneficiaryPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btAddbeneficiary;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RadioButton rbBankAcc;

  @NonNull
  public final RadioButton rbUpi;

  /**
   * The group and its buttons are bound as separate fields, and nothing here checks that rbBankAcc
   * and rbUpi sit inside rgSelectBenficiary.
   */
  @NonNull
  public final RadioGroup rgSelectBenficiary;

  private AddBeneficiaryPopupBinding(@NonNull CardView rootView,
      @NonNull Button btAddbeneficiary, @NonNull AppCompatImageView ivClose,
      @NonNull RadioButton rbBankAcc, @NonNull RadioButton rbUpi,
      @NonNull RadioGroup rgSelectBenficiary) {
    this.rootView = rootView;
    this.btAddbeneficiary = btAddbeneficiary;
    this.ivClose = ivClose;
    this.rbBankAcc = rbBankAcc;
    this.rbUpi = rbUpi;
    this.rgSelectBenficiary = rgSelectBenficiary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBeneficiaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBeneficiaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only lends layout params during inflation; attachment happens
    // through addView.
    View root = inflater.inflate(R.layout.add_beneficiary_popup, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBeneficiaryPopupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, reported when that view is missing.
    int id;
    // For example, a layout lacking R.id.rbUpi passes the first three lookups, then breaks here
    // with id set to R.id.rbUpi, and the exception names that resource.
    missingId: {
      id = R.id.btAddbeneficiary;
      Button btAddbeneficiary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btAddbeneficiary == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbBankAcc;
      RadioButton rbBankAcc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBankAcc == null) {
        break missingId;
      }

      id = R.id.rbUpi;
      RadioButton rbUpi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbUpi == null) {
        break missingId;
      }

      id = R.id.rgSelectBenficiary;
      RadioGroup rgSelectBenficiary = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSelectBenficiary == null) {
        break missingId;
      }

      // This cast is unchecked, so bind must be handed a CardView root; otherwise it throws
      // ClassCastException after all the lookups have succeeded.
      return new AddBeneficiaryPopupBinding((CardView) rootView, btAddbeneficiary, ivClose, rbBankAcc,
          rbUpi, rgSelectBenficiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
