/*
 * Binds the KYC screen layout, giving typed final references to its submit buttons, Aadhaar, PAN
 * and other-document inputs with their wrappers, error and prompt texts, document spinner,
 * progress and spinner frames, and the included toolbar. Both inflate overloads build the tree
 * from R.layout.activity_kyc and route it through bind, which resolves each child by id in a fixed
 * order and then calls the private constructor once with all of them. A layout missing any of
 * these ids makes bind throw, so each child field of a returned binding holds a view that a lookup
 * actually found.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityKycBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same object in again as main, so getRoot and main
   * refer to one view.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once by the constructor and holds the view found under the
   * R.id of the same name, except header, which holds a binding, and main, which is the root.
   */
  public final Button btnSubmitAadhar;

  public final Button btnSubmitOther;

  public final Button btnSubmitPan;

  public final EditText etAadhaarNumber;

  public final EditText etAadhaarOtp;

  public final EditText etOtherDob;

  public final EditText etOtherNumber;

  public final EditText etPanDob;

  public final EditText etPanNumber;

  /**
   * Both frames are held as FrameLayout, so a view of another type under either id fails the cast
   * in bind.
   */
  public final FrameLayout flProgressBar;

  public final FrameLayout flSpinner;

  /**
   * Holds a binding, not a view: the included toolbar's own children are reached through its
   * fields rather than looked up from this root.
   */
  public final ActivityToolbarBinding header;

  /**
   * Held as AppCompatImageView, so the layout must provide that class or a subclass under each of
   * the three image ids.
   */
  public final AppCompatImageView ivAadhaar;

  public final AppCompatImageView ivOther;

  public final AppCompatImageView ivPan;

  public final RelativeLayout main;

  public final RelativeLayout rlAadhaar;

  public final RelativeLayout rlAadhaarNumberOtpWrapper;

  public final RelativeLayout rlAadhaarNumberWrapper;

  public final RelativeLayout rlOther;

  public final RelativeLayout rlOtherDobWrapper;

  public final RelativeLayout rlOtherNumberWrapper;

  public final RelativeLayout rlPanDobWrapper;

  public final RelativeLayout rlPanLayout;

  public final RelativeLayout rlPanNumberWrapper;

  public final Spinner spDocuments;

  /**
   * Typed Button, so the view under this id must be a Button or a subclass; a plain TextView there
   * would make the cast in bind throw ClassCastException.
   */
  public final Button tvAadharMobileNotLinked;

  public final TextView tvDobError;

  public final TextView tvInvalidAadharNumber;

  public final TextView tvInvalidAadharOtp;

  public final TextView tvInvalidOtherDob;

  public final TextView tvInvalidOtherNumber;

  public final TextView tvInvalidPanNumber;

  /**
   * Also a Button, with the same cast rule as tvAadharMobileNotLinked.
   */
  public final Button tvNoPan;

  public final TextView tvResendOtp;

  public final TextView tvVerifyAadhaarText;

  public final TextView tvVerifyKYCText;

  public final TextView tvVerifyOtherText;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores each
   * argument as given and checks nothing, so any non-null rule rests on bind.
   */
  private ActivityKycBinding(RelativeLayout rootView, Button btnSubmitAadhar,
      Button btnSubmitOther, Button btnSubmitPan,
      EditText etAadhaarNumber, EditText etAadhaarOtp,
      EditText etOtherDob, EditText etOtherNumber, EditText etPanDob,
      EditText etPanNumber, FrameLayout flProgressBar,
      FrameLayout flSpinner, ActivityToolbarBinding header,
      AppCompatImageView ivAadhaar, AppCompatImageView ivOther,
      AppCompatImageView ivPan, RelativeLayout main,
      RelativeLayout rlAadhaar, RelativeLayout rlAadhaarNumberOtpWrapper,
      RelativeLayout rlAadhaarNumberWrapper, RelativeLayout rlOther,
      RelativeLayout rlOtherDobWrapper, RelativeLayout rlOtherNumberWrapper,
      RelativeLayout rlPanDobWrapper, RelativeLayout rlPanLayout,
      RelativeLayout rlPanNumberWrapper, Spinner spDocuments,
      Button tvAadharMobileNotLinked, TextView tvDobError,
      TextView tvInvalidAadharNumber, TextView tvInvalidAadharOtp,
      TextView tvInvalidOtherDob, TextView tvInvalidOtherNumber,
      TextView tvInvalidPanNumber, Button tvNoPan,
      TextView tvResendOtp, TextView tvVerifyAadhaarText,
      TextView tvVerifyKYCText, TextView tvVerifyOtherText) {
    this.rootView = rootView;
    this.btnSubmitAadhar = btnSubmitAadhar;
    this.btnSubmitOther = btnSubmitOther;
    this.btnSubmitPan = btnSubmitPan;
    this.etAadhaarNumber = etAadhaarNumber;
    this.etAadhaarOtp = etAadhaarOtp;
    this.etOtherDob = etOtherDob;
    this.etOtherNumber = etOtherNumber;
    this.etPanDob = etPanDob;
    this.etPanNumber = etPanNumber;
    this.flProgressBar = flProgressBar;
    this.flSpinner = flSpinner;
    this.header = header;
    this.ivAadhaar = ivAadhaar;
    this.ivOther = ivOther;
    this.ivPan = ivPan;
    this.main = main;
    this.rlAadhaar = rlAadhaar;
    this.rlAadhaarNumberOtpWrapper = rlAadhaarNumberOtpWrapper;
    this.rlAadhaarNumberWrapper = rlAadhaarNumberWrapper;
    this.rlOther = rlOther;
    this.rlOtherDobWrapper = rlOtherDobWrapper;
    this.rlOtherNumberWrapper = rlOtherNumberWrapper;
    this.rlPanDobWrapper = rlPanDobWrapper;
    this.rlPanLayout = rlPanLayout;
    this.rlPanNumberWrapper = rlPanNumberWrapper;
    this.spDocuments = spDocuments;
    this.tvAadharMobileNotLinked = tvAadharMobileNotLinked;
    this.tvDobError = tvDobError;
    this.tvInvalidAadharNumber = tvInvalidAadharNumber;
    this.tvInvalidAadharOtp = tvInvalidAadharOtp;
    this.tvInvalidOtherDob = tvInvalidOtherDob;
    this.tvInvalidOtherNumber = tvInvalidOtherNumber;
    this.tvInvalidPanNumber = tvInvalidPanNumber;
    this.tvNoPan = tvNoPan;
    this.tvResendOtp = tvResendOtp;
    this.tvVerifyAadhaarText = tvVerifyAadhaarText;
    this.tvVerifyKYCText = tvVerifyKYCText;
    this.tvVerifyOtherText = tvVerifyOtherText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast,
   * for example when passing it to setContentView.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from, and
   * nothing is attached.
   */
  public static ActivityKycBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityKycBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs; with it true the inflater would return parent instead. A non-null parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      // addView is called on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree inflated from this layout elsewhere; it either returns a binding with every
   * field filled or throws.
   */
  public static ActivityKycBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup skip the constructor call and fall through to the
    // error path with id still set. Lookups follow alphabetical field-name order and stop at the
    // first null, so when several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.btnSubmitAadhar;
      // Each cast assumes the view under the id has the declared type; a mismatch throws
      // ClassCastException instead of reaching the missing-view message.
      Button btnSubmitAadhar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAadhar == null) {
        break missingId;
      }

      id = R.id.btnSubmitOther;
      Button btnSubmitOther = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOther == null) {
        break missingId;
      }

      id = R.id.btnSubmitPan;
      Button btnSubmitPan = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPan == null) {
        break missingId;
      }

      id = R.id.etAadhaarNumber;
      EditText etAadhaarNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.etAadhaarOtp;
      EditText etAadhaarOtp = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarOtp == null) {
        break missingId;
      }

      id = R.id.etOtherDob;
      EditText etOtherDob = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOtherDob == null) {
        break missingId;
      }

      id = R.id.etOtherNumber;
      EditText etOtherNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOtherNumber == null) {
        break missingId;
      }

      id = R.id.etPanDob;
      EditText etPanDob = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPanDob == null) {
        break missingId;
      }

      id = R.id.etPanNumber;
      EditText etPanNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPanNumber == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.flSpinner;
      FrameLayout flSpinner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSpinner == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is only handed to ActivityToolbarBinding.bind, whose
      // result is what the header field stores.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the image and layout lookups, so an exception from the toolbar binding
      // surfaces before they are checked.
      ActivityToolbarBinding binding_header = ActivityToolbarBinding.bind(header);

      id = R.id.ivAadhaar;
      AppCompatImageView ivAadhaar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAadhaar == null) {
        break missingId;
      }

      id = R.id.ivOther;
      AppCompatImageView ivOther = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivPan;
      AppCompatImageView ivPan = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPan == null) {
        break missingId;
      }

      // main needs no lookup: the root itself fills it, and this cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rlAadhaar;
      RelativeLayout rlAadhaar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAadhaar == null) {
        break missingId;
      }

      id = R.id.rlAadhaarNumberOtpWrapper;
      RelativeLayout rlAadhaarNumberOtpWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAadhaarNumberOtpWrapper == null) {
        break missingId;
      }

      id = R.id.rlAadhaarNumberWrapper;
      RelativeLayout rlAadhaarNumberWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAadhaarNumberWrapper == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RelativeLayout rlOther = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rlOtherDobWrapper;
      RelativeLayout rlOtherDobWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOtherDobWrapper == null) {
        break missingId;
      }

      id = R.id.rlOtherNumberWrapper;
      RelativeLayout rlOtherNumberWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOtherNumberWrapper == null) {
        break missingId;
      }

      id = R.id.rlPanDobWrapper;
      RelativeLayout rlPanDobWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPanDobWrapper == null) {
        break missingId;
      }

      id = R.id.rlPanLayout;
      RelativeLayout rlPanLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPanLayout == null) {
        break missingId;
      }

      id = R.id.rlPanNumberWrapper;
      RelativeLayout rlPanNumberWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPanNumberWrapper == null) {
        break missingId;
      }

      id = R.id.spDocuments;
      // Nothing in bind sets this spinner's adapter or selection; it is passed on as found.
      Spinner spDocuments = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spDocuments == null) {
        break missingId;
      }

      id = R.id.tvAadharMobileNotLinked;
      Button tvAadharMobileNotLinked = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvAadharMobileNotLinked == null) {
        break missingId;
      }

      id = R.id.tvDobError;
      TextView tvDobError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDobError == null) {
        break missingId;
      }

      id = R.id.tvInvalidAadharNumber;
      TextView tvInvalidAadharNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidAadharNumber == null) {
        break missingId;
      }

      id = R.id.tvInvalidAadharOtp;
      TextView tvInvalidAadharOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidAadharOtp == null) {
        break missingId;
      }

      id = R.id.tvInvalidOtherDob;
      TextView tvInvalidOtherDob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidOtherDob == null) {
        break missingId;
      }

      id = R.id.tvInvalidOtherNumber;
      TextView tvInvalidOtherNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidOtherNumber == null) {
        break missingId;
      }

      id = R.id.tvInvalidPanNumber;
      TextView tvInvalidPanNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidPanNumber == null) {
        break missingId;
      }

      id = R.id.tvNoPan;
      Button tvNoPan = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvNoPan == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvVerifyAadhaarText;
      TextView tvVerifyAadhaarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAadhaarText == null) {
        break missingId;
      }

      id = R.id.tvVerifyKYCText;
      TextView tvVerifyKYCText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyKYCText == null) {
        break missingId;
      }

      id = R.id.tvVerifyOtherText;
      TextView tvVerifyOtherText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyOtherText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments must stay in constructor
      // parameter order: many neighbours share a type, such as the RelativeLayout wrappers and the
      // TextView messages, so a swap would still compile but bind the wrong views.
      return new ActivityKycBinding((RelativeLayout) rootView, btnSubmitAadhar, btnSubmitOther,
          btnSubmitPan, etAadhaarNumber, etAadhaarOtp, etOtherDob, etOtherNumber, etPanDob,
          etPanNumber, flProgressBar, flSpinner, binding_header, ivAadhaar, ivOther, ivPan, main,
          rlAadhaar, rlAadhaarNumberOtpWrapper, rlAadhaarNumberWrapper, rlOther, rlOtherDobWrapper,
          rlOtherNumberWrapper, rlPanDobWrapper, rlPanLayout, rlPanNumberWrapper, spDocuments,
          tvAadharMobileNotLinked, tvDobError, tvInvalidAadharNumber, tvInvalidAadharOtp,
          tvInvalidOtherDob, tvInvalidOtherNumber, tvInvalidPanNumber, tvNoPan, tvResendOtp,
          tvVerifyAadhaarText, tvVerifyKYCText, tvVerifyOtherText);
    }
    // id holds the last value set before the break, which is the lookup that failed.
    // getResourceName gives a package:type/entry string, so if etPanDob were absent the message
    // would end with id/etPanDob and no later lookup would have run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
