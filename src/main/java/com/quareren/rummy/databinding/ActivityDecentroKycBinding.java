/*
 * Holds the typed views of a form layout and the static factories that create its binding. The
 * layout has three entry fields, error texts, wrappers and four buttons. The inflate overloads go
 * through ViewDataBinding.inflateInternal with the layout id, and bind goes through
 * ViewDataBinding.bind. Both return the concrete subclass, whose constructor fills these fields.
 * The overloads without a component read DataBindingUtil.sMapper, then forward null as the
 * component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ActivityDecentroKycBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor. The NonNull marks promise callers a view
   * in every field.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView aivPanPlaceholder;

  @NonNull
  public final Button btnSubmitAadhar;

  @NonNull
  public final Button btnSubmitPan;

  @NonNull
  public final EditText etAadharNumber;

  @NonNull
  public final EditText etPanDob;

  @NonNull
  public final EditText etPanNumber;

  /**
   * Held as a plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final RelativeLayout rlAadharNumberWrapper;

  @NonNull
  public final RelativeLayout rlPanDobWrapper;

  @NonNull
  public final RelativeLayout rlPanNumberWrapper;

  /**
   * Held as a Button, as is tvNoPan, so Button methods apply to both.
   */
  @NonNull
  public final Button tvAadharMobileNotLinked;

  @NonNull
  public final TextView tvDobError;

  @NonNull
  public final TextView tvInvalidAadharNumber;

  @NonNull
  public final TextView tvInvalidPanNumber;

  @NonNull
  public final Button tvNoPan;

  @NonNull
  public final TextView tvVerifyKYCText;

  /**
   * A subclass must pass the views in this parameter order. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  public ActivityDecentroKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView aivPanPlaceholder, Button btnSubmitAadhar,
      Button btnSubmitPan, EditText etAadharNumber, EditText etPanDob, EditText etPanNumber,
      View header, RelativeLayout rlAadharNumberWrapper, RelativeLayout rlPanDobWrapper,
      RelativeLayout rlPanNumberWrapper, Button tvAadharMobileNotLinked, TextView tvDobError,
      TextView tvInvalidAadharNumber, TextView tvInvalidPanNumber, Button tvNoPan,
      TextView tvVerifyKYCText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivPanPlaceholder = aivPanPlaceholder;
    this.btnSubmitAadhar = btnSubmitAadhar;
    this.btnSubmitPan = btnSubmitPan;
    this.etAadharNumber = etAadharNumber;
    this.etPanDob = etPanDob;
    this.etPanNumber = etPanNumber;
    this.header = header;
    this.rlAadharNumberWrapper = rlAadharNumberWrapper;
    this.rlPanDobWrapper = rlPanDobWrapper;
    this.rlPanNumberWrapper = rlPanNumberWrapper;
    this.tvAadharMobileNotLinked = tvAadharMobileNotLinked;
    this.tvDobError = tvDobError;
    this.tvInvalidAadharNumber = tvInvalidAadharNumber;
    this.tvInvalidPanNumber = tvInvalidPanNumber;
    this.tvNoPan = tvNoPan;
    this.tvVerifyKYCText = tvVerifyKYCText;
  }

  @NonNull
  public static ActivityDecentroKycBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates with a null binding component.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDecentroKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the root comes back detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityDecentroKycBinding>inflateInternal(inflater, R.layout.activity_decentro_kyc, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDecentroKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Keeps the caller's parent and attach choice, forwarding a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDecentroKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout params. With attachToRoot true, the inflated view is also
    // added to that root.
    return ViewDataBinding.<ActivityDecentroKycBinding>inflateInternal(inflater, R.layout.activity_decentro_kyc, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDecentroKycBinding bind(@NonNull View view) {
    // reading the field makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Binds an existing view hierarchy with a null component.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDecentroKycBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from the layout id passed here.
    return (ActivityDecentroKycBinding)bind(bindingComponent, view, R.layout.activity_decentro_kyc);
  }
}
