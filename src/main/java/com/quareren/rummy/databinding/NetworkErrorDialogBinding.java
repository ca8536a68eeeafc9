/*
 * Gives typed access to the six required child views of the network_error_dialog layout, whose
 * root must be a LinearLayout. The one-argument inflate passes a null parent to the three-argument
 * form. That form inflates the view, attaches it if asked, and always finishes in bind. bind
 * checks btRetry first and tvTitle last, and the first id it cannot find ends the search with a
 * NullPointerException naming it.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class NetworkErrorDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was handed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final AppCompatImageView ivNoNetwork;

  @NonNull
  public final LottieAnimationView lvNoNetwork;

  @NonNull
  public final TextView tvMsgError;

  @NonNull
  public final TextView tvPleaseCheckBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so every field is known to be non-null once an instance exists.
   */
  private NetworkErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull AppCompatImageView ivNoNetwork, @NonNull LottieAnimationView lvNoNetwork,
      @NonNull TextView tvMsgError, @NonNull TextView tvPleaseCheckBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.ivNoNetwork = ivNoNetwork;
    this.lvNoNetwork = lvNoNetwork;
    this.tvMsgError = tvMsgError;
    this.tvPleaseCheckBack = tvPleaseCheckBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the root is added at most once,
    // by the addView call below.
    View root = inflater.inflate(R.layout.network_error_dialog, parent, false);
    // Callers asking to attach must supply a parent, because addView is called on it without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in field order, and a later view is never searched for once an earlier one is
    // absent.
    missingId: {
      id = R.id.btRetry;
      Button btRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.ivNoNetwork;
      AppCompatImageView ivNoNetwork = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetwork == null) {
        break missingId;
      }

      id = R.id.lvNoNetwork;
      LottieAnimationView lvNoNetwork = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvNoNetwork == null) {
        break missingId;
      }

      id = R.id.tvMsgError;
      TextView tvMsgError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgError == null) {
        break missingId;
      }

      id = R.id.tvPleaseCheckBack;
      TextView tvPleaseCheckBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseCheckBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NetworkErrorDialogBinding((LinearLayout) rootView, btRetry, ivNoNetwork,
          lvNoNetwork, tvMsgError, tvPleaseCheckBack, tvTitle);
    }
    // Converts the id of the first absent view into its resource name before throwing, so the
    // message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
