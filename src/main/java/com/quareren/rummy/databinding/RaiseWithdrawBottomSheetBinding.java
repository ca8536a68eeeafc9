/*
 * Binds the raise_withdraw_bottom_sheet layout, whose RelativeLayout root holds an amount field,
 * several images and text views, and an included beneficiary block. bind looks up sixteen child
 * ids in field order and stops at the first absent one, throwing a NullPointerException with its
 * resource name. layoutDefault is handled differently from the rest: the view found under that id
 * goes to WithdrawBeneficaryViewBinding.bind, and the nested binding is stored instead of the raw
 * view. Both inflate methods produce a root view and end in this same bind.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class RaiseWithdrawBottomSheetBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEnterAmount;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as ImageView while the other images use AppCompatImageView, so the cast in bind accepts
   * any ImageView subclass for this id.
   */
  @NonNull
  public final ImageView ivTdsCashBackInfo;

  @NonNull
  public final AppCompatImageView ivTdsDeduction;

  @NonNull
  public final AppCompatImageView ivYllGet;

  /**
   * A nested binding object rather than a view, built in bind from the view found under
   * R.id.layoutDefault.
   */
  @NonNull
  public final WithdrawBeneficaryViewBinding layoutDefault;

  @NonNull
  public final LinearLayout llAllBeneficiaries;

  @NonNull
  public final LinearLayout llBeneficiaries;

  @NonNull
  public final RelativeLayout rlWithdrawAmtSection;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final TextView tvMiddleText1;

  @NonNull
  public final TextView tvTdsDeductedValue;

  @NonNull
  public final TextView tvTdscashBack;

  @NonNull
  public final TextView tvWDYllGet;

  @NonNull
  public final TextView tvWdError;

  @NonNull
  public final TextView tvWithdrawButton;

  /**
   * The parameters follow field order, and the call at the end of bind passes them in that same
   * order.
   */
  private RaiseWithdrawBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEnterAmount, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivTdsCashBackInfo, @NonNull AppCompatImageView ivTdsDeduction,
      @NonNull AppCompatImageView ivYllGet, @NonNull WithdrawBeneficaryViewBinding layoutDefault,
      @NonNull LinearLayout llAllBeneficiaries, @NonNull LinearLayout llBeneficiaries,
      @NonNull RelativeLayout rlWithdrawAmtSection, @NonNull TextView tvMiddleText,
      @NonNull TextView tvMiddleText1, @NonNull TextView tvTdsDeductedValue,
      @NonNull TextView tvTdscashBack, @NonNull TextView tvWDYllGet, @NonNull TextView tvWdError,
      @NonNull TextView tvWithdrawButton) {
    this.rootView = rootView;
    this.etEnterAmount = etEnterAmount;
    this.ivClose = ivClose;
    this.ivTdsCashBackInfo = ivTdsCashBackInfo;
    this.ivTdsDeduction = ivTdsDeduction;
    this.ivYllGet = ivYllGet;
    this.layoutDefault = layoutDefault;
    this.llAllBeneficiaries = llAllBeneficiaries;
    this.llBeneficiaries = llBeneficiaries;
    this.rlWithdrawAmtSection = rlWithdrawAmtSection;
    this.tvMiddleText = tvMiddleText;
    this.tvMiddleText1 = tvMiddleText1;
    this.tvTdsDeductedValue = tvTdsDeductedValue;
    this.tvTdscashBack = tvTdscashBack;
    this.tvWDYllGet = tvWDYllGet;
    this.tvWdError = tvWdError;
    this.tvWithdrawButton = tvWithdrawButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds.
   */
  @NonNull
  public static RaiseWithdrawBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaiseWithdrawBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; attaching is done afterwards through addView when
    // requested.
    View root = inflater.inflate(R.layout.raise_withdraw_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaiseWithdrawBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Sixteen lookups follow. Each sets id first, so a break at any point leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.etEnterAmount;
      EditText etEnterAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEnterAmount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTdsCashBackInfo;
      ImageView ivTdsCashBackInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTdsCashBackInfo == null) {
        break missingId;
      }

      id = R.id.ivTdsDeduction;
      AppCompatImageView ivTdsDeduction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTdsDeduction == null) {
        break missingId;
      }

      id = R.id.ivYllGet;
      AppCompatImageView ivYllGet = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivYllGet == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      // Looked up as a plain View because it is only passed on to the nested bind call, which is
      // where its type matters.
      View layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }
      // This runs as soon as the included view is found and before the remaining eleven ids are
      // searched; id is still R.id.layoutDefault during this call.
      WithdrawBeneficaryViewBinding binding_layoutDefault = WithdrawBeneficaryViewBinding.bind(layoutDefault);

      id = R.id.llAllBeneficiaries;
      LinearLayout llAllBeneficiaries = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllBeneficiaries == null) {
        break missingId;
      }

      id = R.id.llBeneficiaries;
      LinearLayout llBeneficiaries = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBeneficiaries == null) {
        break missingId;
      }

      id = R.id.rlWithdrawAmtSection;
      RelativeLayout rlWithdrawAmtSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWithdrawAmtSection == null) {
        break missingId;
      }

      id = R.id.tvMiddleText;
      TextView tvMiddleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleText == null) {
        break missingId;
      }

      id = R.id.tvMiddleText1;
      TextView tvMiddleText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleText1 == null) {
        break missingId;
      }

      id = R.id.tvTdsDeductedValue;
      TextView tvTdsDeductedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTdsDeductedValue == null) {
        break missingId;
      }

      id = R.id.tvTdscashBack;
      TextView tvTdscashBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTdscashBack == null) {
        break missingId;
      }

      id = R.id.tvWDYllGet;
      TextView tvWDYllGet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWDYllGet == null) {
        break missingId;
      }

      id = R.id.tvWdError;
      TextView tvWdError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWdError == null) {
        break missingId;
      }

      id = R.id.tvWithdrawButton;
      TextView tvWithdrawButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawButton == null) {
        break missingId;
      }

      // The nested binding, not the raw layoutDefault view, goes to the constructor, and the root
      // is cast to RelativeLayout only at this point.
      return new RaiseWithdrawBottomSheetBinding((RelativeLayout) rootView, etEnterAmount, ivClose,
          ivTdsCashBackInfo, ivTdsDeduction, ivYllGet, binding_layoutDefault, llAllBeneficiaries,
          llBeneficiaries, rlWithdrawAmtSection, tvMiddleText, tvMiddleText1, tvTdsDeductedValue,
          tvTdscashBack, tvWDYllGet, tvWdError, tvWithdrawButton);
    }
    // Resolves the id of the first missing top-level view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
