/*
 * Binds the request_location_permission_dialog layout, a RelativeLayout root with two buttons and
 * two text views. The inflate pair builds the view tree and hands it to bind. bind finds
 * btnIgnore, btnOk, tvLocationDesc and tvLocationTitle in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class RequestLocationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No listeners are set here; the binding only exposes the two buttons for callers to wire.
   */
  @NonNull
  public final Button btnIgnore;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * Private; instances exist only after bind has found all four children.
   */
  private RequestLocationPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnIgnore, @NonNull Button btnOk, @NonNull TextView tvLocationDesc,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.btnOk = btnOk;
    this.tvLocationDesc = tvLocationDesc;
    this.tvLocationTitle = tvLocationTitle;
  }

  /**
   * Returns the root with its RelativeLayout type, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static RequestLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done by the explicit addView below, and
    // only when requested.
    View root = inflater.inflate(R.layout.request_location_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestLocationPermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // If btnOk is absent but btnIgnore is present, the block exits with id equal to R.id.btnOk,
    // and that name appears in the message.
    missingId: {
      id = R.id.btnIgnore;
      Button btnIgnore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvLocationDesc;
      TextView tvLocationDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null views; the root is cast to
      // RelativeLayout here.
      return new RequestLocationPermissionDialogBinding((RelativeLayout) rootView, btnIgnore, btnOk,
          tvLocationDesc, tvLocationTitle);
    }
    // Turns the id of the first absent view into its resource name and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
