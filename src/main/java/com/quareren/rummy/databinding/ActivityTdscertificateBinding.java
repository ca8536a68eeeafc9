/*
 * Gives code typed handles to the views of the activity_tdscertificate layout. Besides a header,
 * tvSelectYear and spinner, the layout has four parallel quarter blocks, Q1 to Q4. Each block has
 * a RelativeLayout container, a locked LinearLayout, lock and certificate icons, a download label
 * and a view icon. Every static inflate and bind factory ends in ViewDataBinding with that layout
 * id, using DataBindingUtil's default component when none is given. The resulting binding passes
 * each view into the constructor, which keeps it in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Abstract, so instances come only through the static factories. Every view field is final and set
 * once in the constructor.
 */
public abstract class ActivityTdscertificateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * Q1's icons have no suffix (ivLock, ivTdsCertificate, viewCertificate), while
   * llCertificateLockedQ1, rlQ1TDS and tvDownloadQ1 do. Code that picks views by quarter must pair
   * these by hand.
   */
  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivLockQ2;

  @NonNull
  public final AppCompatImageView ivLockQ3;

  @NonNull
  public final AppCompatImageView ivLockQ4;

  @NonNull
  public final AppCompatImageView ivTdsCertificate;

  @NonNull
  public final AppCompatImageView ivTdsCertificateQ2;

  @NonNull
  public final AppCompatImageView ivTdsCertificateQ3;

  @NonNull
  public final AppCompatImageView ivTdsCertificateQ4;

  @NonNull
  public final LinearLayout llCertificateLockedQ1;

  @NonNull
  public final LinearLayout llCertificateLockedQ2;

  @NonNull
  public final LinearLayout llCertificateLockedQ3;

  @NonNull
  public final LinearLayout llCertificateLockedQ4;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlQ1TDS;

  @NonNull
  public final RelativeLayout rlQ2TDS;

  @NonNull
  public final RelativeLayout rlQ3TDS;

  @NonNull
  public final RelativeLayout rlQ4TDS;

  /**
   * Typed as TextView, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView spinner;

  /**
   * Typed only as View, so toolbar-specific methods need a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDownloadQ1;

  @NonNull
  public final TextView tvDownloadQ2;

  @NonNull
  public final TextView tvDownloadQ3;

  @NonNull
  public final TextView tvDownloadQ4;

  @NonNull
  public final TextView tvSelectYear;

  @NonNull
  public final AppCompatImageView viewCertificate;

  @NonNull
  public final AppCompatImageView viewCertificateQ2;

  @NonNull
  public final AppCompatImageView viewCertificateQ3;

  @NonNull
  public final AppCompatImageView viewCertificateQ4;

  /**
   * Parameters follow the alphabetical order of the fields and are filled by position. Two
   * arguments of the same type swapped in the caller would compile but give the wrong quarter's
   * view.
   */
  public ActivityTdscertificateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerLayout, AppCompatImageView ivLock,
      AppCompatImageView ivLockQ2, AppCompatImageView ivLockQ3, AppCompatImageView ivLockQ4,
      AppCompatImageView ivTdsCertificate, AppCompatImageView ivTdsCertificateQ2,
      AppCompatImageView ivTdsCertificateQ3, AppCompatImageView ivTdsCertificateQ4,
      LinearLayout llCertificateLockedQ1, LinearLayout llCertificateLockedQ2,
      LinearLayout llCertificateLockedQ3, LinearLayout llCertificateLockedQ4,
      RelativeLayout rlHeader, RelativeLayout rlQ1TDS, RelativeLayout rlQ2TDS,
      RelativeLayout rlQ3TDS, RelativeLayout rlQ4TDS, TextView spinner, View toolbar,
      TextView tvDownloadQ1, TextView tvDownloadQ2, TextView tvDownloadQ3, TextView tvDownloadQ4,
      TextView tvSelectYear, AppCompatImageView viewCertificate,
      AppCompatImageView viewCertificateQ2, AppCompatImageView viewCertificateQ3,
      AppCompatImageView viewCertificateQ4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.ivLock = ivLock;
    this.ivLockQ2 = ivLockQ2;
    this.ivLockQ3 = ivLockQ3;
    this.ivLockQ4 = ivLockQ4;
    this.ivTdsCertificate = ivTdsCertificate;
    this.ivTdsCertificateQ2 = ivTdsCertificateQ2;
    this.ivTdsCertificateQ3 = ivTdsCertificateQ3;
    this.ivTdsCertificateQ4 = ivTdsCertificateQ4;
    this.llCertificateLockedQ1 = llCertificateLockedQ1;
    this.llCertificateLockedQ2 = llCertificateLockedQ2;
    this.llCertificateLockedQ3 = llCertificateLockedQ3;
    this.llCertificateLockedQ4 = llCertificateLockedQ4;
    this.rlHeader = rlHeader;
    this.rlQ1TDS = rlQ1TDS;
    this.rlQ2TDS = rlQ2TDS;
    this.rlQ3TDS = rlQ3TDS;
    this.rlQ4TDS = rlQ4TDS;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tvDownloadQ1 = tvDownloadQ1;
    this.tvDownloadQ2 = tvDownloadQ2;
    this.tvDownloadQ3 = tvDownloadQ3;
    this.tvDownloadQ4 = tvDownloadQ4;
    this.tvSelectYear = tvSelectYear;
    this.viewCertificate = viewCertificate;
    this.viewCertificateQ2 = viewCertificateQ2;
    this.viewCertificateQ3 = viewCertificateQ3;
    this.viewCertificateQ4 = viewCertificateQ4;
  }

  /**
   * Goes through the two-argument overload with the default component. That inflates with no
   * parent and no attachment, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ActivityTdscertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the view is also added to
   * it. The default component is filled in before delegating.
   */
  @NonNull
  public static ActivityTdscertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTdscertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityTdscertificateBinding>inflateInternal(inflater, R.layout.activity_tdscertificate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTdscertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view without a parent.
    return ViewDataBinding.<ActivityTdscertificateBinding>inflateInternal(inflater, R.layout.activity_tdscertificate, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityTdscertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTdscertificateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from activity_tdscertificate.
    return (ActivityTdscertificateBinding)bind(component, view, R.layout.activity_tdscertificate);
  }
}
