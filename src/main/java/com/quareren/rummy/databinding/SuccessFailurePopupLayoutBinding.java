/*
 * Binds success_failure_popup_layout, a FrameLayout root holding two AppCompatImageViews,
 * aivPopupClose and aivPopupStatus, a Button btnPopupButton and a TextView tvPopupMessage. inflate
 * creates the tree from the resource and hands it to bind, which looks the four children up in
 * that order and builds the holder only when every one is found. The first absent child ends the
 * search and is named in the thrown NullPointerException.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class SuccessFailurePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aivPopupClose;

  @NonNull
  public final AppCompatImageView aivPopupStatus;

  @NonNull
  public final Button btnPopupButton;

  @NonNull
  public final TextView tvPopupMessage;

  /**
   * Private; bind is its only caller and supplies views that have already passed their null
   * checks.
   */
  private SuccessFailurePopupLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aivPopupClose, @NonNull AppCompatImageView aivPopupStatus,
      @NonNull Button btnPopupButton, @NonNull TextView tvPopupMessage) {
    this.rootView = rootView;
    this.aivPopupClose = aivPopupClose;
    this.aivPopupStatus = aivPopupStatus;
    this.btnPopupButton = btnPopupButton;
    this.tvPopupMessage = tvPopupMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessFailurePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessFailurePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by addView after inflation, so with attachToParent true a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.success_failure_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessFailurePopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    // If aivPopupStatus and tvPopupMessage are both missing, the message names aivPopupStatus, the
    // earlier lookup.
    missingId: {
      id = R.id.aivPopupClose;
      AppCompatImageView aivPopupClose =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aivPopupClose == null) {
        break missingId;
      }

      id = R.id.aivPopupStatus;
      AppCompatImageView aivPopupStatus =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aivPopupStatus == null) {
        break missingId;
      }

      id = R.id.btnPopupButton;
      // Throws ClassCastException if the layout declares btnPopupButton as a view that is not a
      // Button.
      Button btnPopupButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPopupButton == null) {
        break missingId;
      }

      id = R.id.tvPopupMessage;
      TextView tvPopupMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SuccessFailurePopupLayoutBinding((FrameLayout) rootView, aivPopupClose,
          aivPopupStatus, btnPopupButton, tvPopupMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.quareren.rummy:id/btnPopupButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
