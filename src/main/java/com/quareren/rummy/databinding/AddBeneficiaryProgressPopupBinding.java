/*
 * Binds the add_beneficiary_progress_popup layout: a CardView holding the LinearLayouts
 * llVerifying and llInvalid, three TextViews, an AppCompatButton and a LottieAnimationView.
 * inflate produces the view tree. bind then checks the seven required children in field order and
 * casts each to its declared type, before the private constructor stores them. The binding only
 * holds references and changes no view state.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class AddBeneficiaryProgressPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatButton here, whereas AddBeneficiaryPopupBinding types its ivClose as
   * AppCompatImageView; each cast follows its own layout.
   */
  @NonNull
  public final AppCompatButton ivClose;

  @NonNull
  public final LinearLayout llInvalid;

  @NonNull
  public final LinearLayout llVerifying;

  @NonNull
  public final TextView tvInvalidText;

  @NonNull
  public final TextView tvVerfificationInProgress;

  /**
   * Typed as LottieAnimationView, so the view under R.id.tvVerified must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final LottieAnimationView tvVerified;

  @NonNull
  public final TextView tvVerifyingAcc;

  /**
   * The constructor is private; bind passes the root first, then the seven children in the same
   * order as the fields.
   */
  private AddBeneficiaryProgressPopupBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton ivClose, @NonNull LinearLayout llInvalid,
      @NonNull LinearLayout llVerifying, @NonNull TextView tvInvalidText,
      @NonNull TextView tvVerfificationInProgress, @NonNull LottieAnimationView tvVerified,
      @NonNull TextView tvVerifyingAcc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llInvalid = llInvalid;
    this.llVerifying = llVerifying;
    this.tvInvalidText = tvInvalidText;
    this.tvVerfificationInProgress = tvVerfificationInProgress;
    this.tvVerified = tvVerified;
    this.tvVerifyingAcc = tvVerifyingAcc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBeneficiaryProgressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBeneficiaryProgressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_beneficiary_progress_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBeneficiaryProgressPopupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, reported when that view is missing.
    int id;
    // The seven lookups run in order. If both llInvalid and tvVerified are missing, id is
    // R.id.llInvalid at the break, and only that one is reported.
    missingId: {
      id = R.id.ivClose;
      AppCompatButton ivClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llInvalid;
      LinearLayout llInvalid = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInvalid == null) {
        break missingId;
      }

      id = R.id.llVerifying;
      LinearLayout llVerifying = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVerifying == null) {
        break missingId;
      }

      id = R.id.tvInvalidText;
      TextView tvInvalidText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidText == null) {
        break missingId;
      }

      id = R.id.tvVerfificationInProgress;
      TextView tvVerfificationInProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerfificationInProgress == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      // If a view has this ID but is of another class, the cast fails with ClassCastException
      // instead of reaching the missing-view throw.
      LottieAnimationView tvVerified = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tvVerifyingAcc;
      TextView tvVerifyingAcc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyingAcc == null) {
        break missingId;
      }

      return new AddBeneficiaryProgressPopupBinding((CardView) rootView, ivClose, llInvalid,
          llVerifying, tvInvalidText, tvVerfificationInProgress, tvVerified, tvVerifyingAcc);
    }
    // This line is reached only through a break, so id is always one of the seven IDs looked up
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
