/*
 * Keeps typed references to the views of the app_update_popup layout: the two update buttons, the
 * circular progress indicator and its FrameLayout, the percentage and message texts, the title,
 * and four LinearLayout sections. Either inflate overload builds the layout and passes the root to
 * bind. bind looks up all twelve views in a fixed order and throws a NullPointerException naming
 * the first one that is absent. No object is built unless every view is found, so every public
 * field of an instance is non-null.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AppUpdatePopupBinding implements ViewBinding {
  /**
   * Root of the popup, returned by getRoot; bind casts it to RelativeLayout, so a root of another
   * type fails with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button btUpdateLater;

  public final Button btnUpdate;

  public final CircularProgressIndicator circularProgressBar;

  public final FrameLayout flProgress;

  public final AppCompatImageView ivBeforeUpdate;

  public final LinearLayout llNewFeatures;

  public final LinearLayout llStartUpdate;

  public final LinearLayout llUpdateButtons;

  public final LinearLayout llUpdateInfo;

  public final TextView tvUpdateMessage;

  public final TextView tvUpdatePercentage;

  public final TextView tvUpdatePopupTitle;

  private AppUpdatePopupBinding(RelativeLayout rootView, Button btUpdateLater,
      Button btnUpdate, CircularProgressIndicator circularProgressBar,
      FrameLayout flProgress, AppCompatImageView ivBeforeUpdate,
      LinearLayout llNewFeatures, LinearLayout llStartUpdate,
      LinearLayout llUpdateButtons, LinearLayout llUpdateInfo,
      TextView tvUpdateMessage, TextView tvUpdatePercentage,
      TextView tvUpdatePopupTitle) {
    this.rootView = rootView;
    this.btUpdateLater = btUpdateLater;
    this.btnUpdate = btnUpdate;
    this.circularProgressBar = circularProgressBar;
    this.flProgress = flProgress;
    this.ivBeforeUpdate = ivBeforeUpdate;
    this.llNewFeatures = llNewFeatures;
    this.llStartUpdate = llStartUpdate;
    this.llUpdateButtons = llUpdateButtons;
    this.llUpdateInfo = llUpdateInfo;
    this.tvUpdateMessage = tvUpdateMessage;
    this.tvUpdatePercentage = tvUpdatePercentage;
    this.tvUpdatePopupTitle = tvUpdatePopupTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static AppUpdatePopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppUpdatePopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below does the attaching; parent is still passed in so
    // the root gets layout params that suit it. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.app_update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppUpdatePopupBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.btUpdateLater;
      Button btUpdateLater = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btUpdateLater == null) {
        break missingId;
      }

      // Some ids are not spelled like their fields, for example btn_update feeds btnUpdate and
      // tv_updatePercentage feeds tvUpdatePercentage. The id spelling is what shows up in the
      // error message.
      id = R.id.btn_update;
      Button btnUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      // Each cast assumes the found view has the stated class; a view of another type under this
      // id fails here with a ClassCastException, not with the missing-view error.
      CircularProgressIndicator circularProgressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivBeforeUpdate;
      AppCompatImageView ivBeforeUpdate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeUpdate == null) {
        break missingId;
      }

      id = R.id.llNewFeatures;
      LinearLayout llNewFeatures = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNewFeatures == null) {
        break missingId;
      }

      id = R.id.llStartUpdate;
      LinearLayout llStartUpdate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartUpdate == null) {
        break missingId;
      }

      id = R.id.llUpdateButtons;
      LinearLayout llUpdateButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpdateButtons == null) {
        break missingId;
      }

      id = R.id.llUpdateInfo;
      LinearLayout llUpdateInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvUpdateMessage;
      TextView tvUpdateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.tv_updatePercentage;
      TextView tvUpdatePercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePercentage == null) {
        break missingId;
      }

      id = R.id.tv_update_popup_title;
      TextView tvUpdatePopupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePopupTitle == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null views.
      return new AppUpdatePopupBinding((RelativeLayout) rootView, btUpdateLater, btnUpdate,
          circularProgressBar, flProgress, ivBeforeUpdate, llNewFeatures, llStartUpdate,
          llUpdateButtons, llUpdateInfo, tvUpdateMessage, tvUpdatePercentage, tvUpdatePopupTitle);
    }
    // Turns the numeric id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
