/*
 * Binds the fragment_profile layout: a RelativeLayout root plus 30 required child views. They mix
 * image views, linear and relative layouts, text views and one CircleImageView from the hdodenhof
 * library. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each child by id in the order the fields are declared and passes them all to the private
 * constructor. If any lookup fails, bind stops at that id and throws, so a binding exists only
 * when every field is non-null. The class sets no view state itself; callers set text, images and
 * visibility through the public fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so it stays tied to the same
   * view for the life of the binding; a layout change that removes one of these ids makes bind
   * throw rather than leave a field null.
   */
  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final AppCompatImageView ivEditIcon;

  @NonNull
  public final AppCompatImageView ivEditUserName;

  @NonNull
  public final AppCompatImageView ivGameHistory;

  @NonNull
  public final AppCompatImageView ivHtp;

  @NonNull
  public final AppCompatImageView ivKyc;

  @NonNull
  public final AppCompatImageView ivLogout;

  /**
   * Unlike the neighbouring image fields this one is typed as CircleImageView; bind casts the
   * found view to that class, so the layout must declare it for this id or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivRAF;

  @NonNull
  public final AppCompatImageView ivRG;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivTAC;

  /**
   * The four llKyc layouts are bound as independent views; nothing here decides which of them is
   * visible, so any switching between them is left to the caller.
   */
  @NonNull
  public final LinearLayout llKycPending;

  @NonNull
  public final LinearLayout llKycUpload;

  @NonNull
  public final LinearLayout llKycVerified;

  @NonNull
  public final LinearLayout llKycVerifyNow;

  @NonNull
  public final LinearLayout llUserDetails;

  @NonNull
  public final RelativeLayout rlGameHistory;

  @NonNull
  public final RelativeLayout rlHtp;

  @NonNull
  public final RelativeLayout rlKyc;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlRAF;

  @NonNull
  public final RelativeLayout rlRG;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlTAC;

  @NonNull
  public final RelativeLayout rlUserProfile;

  @NonNull
  public final AppCompatImageView rng;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionUpdate;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * parameter order must match the argument order in bind's return statement, because most
   * parameters share a type and a swap would compile without error.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgressBar, @NonNull AppCompatImageView ivEditIcon,
      @NonNull AppCompatImageView ivEditUserName, @NonNull AppCompatImageView ivGameHistory,
      @NonNull AppCompatImageView ivHtp, @NonNull AppCompatImageView ivKyc,
      @NonNull AppCompatImageView ivLogout, @NonNull CircleImageView ivProfile,
      @NonNull AppCompatImageView ivRAF, @NonNull AppCompatImageView ivRG,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatImageView ivTAC,
      @NonNull LinearLayout llKycPending, @NonNull LinearLayout llKycUpload,
      @NonNull LinearLayout llKycVerified, @NonNull LinearLayout llKycVerifyNow,
      @NonNull LinearLayout llUserDetails, @NonNull RelativeLayout rlGameHistory,
      @NonNull RelativeLayout rlHtp, @NonNull RelativeLayout rlKyc,
      @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlRAF,
      @NonNull RelativeLayout rlRG, @NonNull RelativeLayout rlSettings,
      @NonNull RelativeLayout rlTAC, @NonNull RelativeLayout rlUserProfile,
      @NonNull AppCompatImageView rng, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvUserName, @NonNull TextView tvVersionUpdate) {
    this.rootView = rootView;
    this.flProgressBar = flProgressBar;
    this.ivEditIcon = ivEditIcon;
    this.ivEditUserName = ivEditUserName;
    this.ivGameHistory = ivGameHistory;
    this.ivHtp = ivHtp;
    this.ivKyc = ivKyc;
    this.ivLogout = ivLogout;
    this.ivProfile = ivProfile;
    this.ivRAF = ivRAF;
    this.ivRG = ivRG;
    this.ivSettings = ivSettings;
    this.ivTAC = ivTAC;
    this.llKycPending = llKycPending;
    this.llKycUpload = llKycUpload;
    this.llKycVerified = llKycVerified;
    this.llKycVerifyNow = llKycVerifyNow;
    this.llUserDetails = llUserDetails;
    this.rlGameHistory = rlGameHistory;
    this.rlHtp = rlHtp;
    this.rlKyc = rlKyc;
    this.rlLogout = rlLogout;
    this.rlRAF = rlRAF;
    this.rlRG = rlRG;
    this.rlSettings = rlSettings;
    this.rlTAC = rlTAC;
    this.rlUserProfile = rlUserProfile;
    this.rng = rng;
    this.tvMobileNumber = tvMobileNumber;
    this.tvUserName = tvUserName;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true: the parent is used only
    // to build the root's layout parameters, then the root is added explicitly, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing; it is reported below.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id never satisfies any of these lookups.
      id = R.id.flProgressBar;
      // Each cast assumes the view under that id has the declared class; a different class throws
      // ClassCastException here instead of being reported as a missing id.
      FrameLayout flProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.ivEditIcon;
      AppCompatImageView ivEditIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.ivEditUserName;
      AppCompatImageView ivEditUserName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditUserName == null) {
        break missingId;
      }

      id = R.id.ivGameHistory;
      AppCompatImageView ivGameHistory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGameHistory == null) {
        break missingId;
      }

      // Lookups run in field declaration order, and only the first missing id is reported. For
      // example, if both ivHtp and rlTAC are absent, the block breaks here after four successful
      // lookups, with id still holding R.id.ivHtp, and the message names ivHtp alone.
      id = R.id.ivHtp;
      AppCompatImageView ivHtp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHtp == null) {
        break missingId;
      }

      id = R.id.ivKyc;
      AppCompatImageView ivKyc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKyc == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      AppCompatImageView ivLogout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivRAF;
      AppCompatImageView ivRAF = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRAF == null) {
        break missingId;
      }

      id = R.id.ivRG;
      AppCompatImageView ivRG = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRG == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTAC;
      AppCompatImageView ivTAC = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTAC == null) {
        break missingId;
      }

      id = R.id.llKycPending;
      LinearLayout llKycPending = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKycPending == null) {
        break missingId;
      }

      id = R.id.llKycUpload;
      LinearLayout llKycUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKycUpload == null) {
        break missingId;
      }

      id = R.id.llKycVerified;
      LinearLayout llKycVerified = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKycVerified == null) {
        break missingId;
      }

      id = R.id.llKycVerifyNow;
      LinearLayout llKycVerifyNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKycVerifyNow == null) {
        break missingId;
      }

      id = R.id.llUserDetails;
      LinearLayout llUserDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserDetails == null) {
        break missingId;
      }

      id = R.id.rlGameHistory;
      RelativeLayout rlGameHistory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGameHistory == null) {
        break missingId;
      }

      id = R.id.rlHtp;
      RelativeLayout rlHtp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHtp == null) {
        break missingId;
      }

      id = R.id.rlKyc;
      RelativeLayout rlKyc = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlKyc == null) {
        break missingId;
      }

      id = R.id.rlLogout;
      RelativeLayout rlLogout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rlRAF;
      RelativeLayout rlRAF = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRAF == null) {
        break missingId;
      }

      id = R.id.rlRG;
      RelativeLayout rlRG = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRG == null) {
        break missingId;
      }

      id = R.id.rlSettings;
      RelativeLayout rlSettings = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rlTAC;
      RelativeLayout rlTAC = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTAC == null) {
        break missingId;
      }

      id = R.id.rlUserProfile;
      RelativeLayout rlUserProfile = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUserProfile == null) {
        break missingId;
      }

      id = R.id.rng;
      AppCompatImageView rng = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rng == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersionUpdate;
      TextView tvVersionUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null. The arguments are positional, so their
      // order must track the constructor's parameter list exactly. The root cast requires the
      // layout root to be a RelativeLayout.
      return new FragmentProfileBinding((RelativeLayout) rootView, flProgressBar, ivEditIcon,
          ivEditUserName, ivGameHistory, ivHtp, ivKyc, ivLogout, ivProfile, ivRAF, ivRG, ivSettings,
          ivTAC, llKycPending, llKycUpload, llKycVerified, llKycVerifyNow, llUserDetails,
          rlGameHistory, rlHtp, rlKyc, rlLogout, rlRAF, rlRG, rlSettings, rlTAC, rlUserProfile, rng,
          tvMobileNumber, tvUserName, tvVersionUpdate);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into the package:type/entry form, for example ending in id/tvUserName when that is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no try block; views found
    // before the failure are only locals and are not kept anywhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
