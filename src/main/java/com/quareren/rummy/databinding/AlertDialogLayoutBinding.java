/*
 * Keeps typed references to the views of the alert_dialog_layout layout, so callers can skip
 * repeated lookups. Both inflate paths build the layout and pass its root to bind. bind finds the
 * image, the parent LinearLayout, the title, subtitle, positive and negative text views and the
 * vCenter view, and fails fast when any of them is absent. Once built, an instance only hands back
 * those same views.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AlertDialogLayoutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to RelativeLayout, so
   * a root of any other type fails with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView ivImage;

  public final LinearLayout llParentDialog;

  public final TextView tvNegativeButton;

  public final TextView tvPositiveButton;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final View vCenter;

  private AlertDialogLayoutBinding(RelativeLayout rootView,
      AppCompatImageView ivImage, LinearLayout llParentDialog,
      TextView tvNegativeButton, TextView tvPositiveButton,
      TextView tvSubTitle, TextView tvTitle, View vCenter) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llParentDialog = llParentDialog;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vCenter = vCenter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AlertDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root, and
    // addView does the attaching. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertDialogLayoutBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view that
    // was missing. For example, if ivImage and tvTitle were both absent, only ivImage would be
    // reported.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llParentDialog;
      LinearLayout llParentDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llParentDialog == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      TextView tvNegativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      TextView tvPositiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveButton == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      return new AlertDialogLayoutBinding((RelativeLayout) rootView, ivImage, llParentDialog,
          tvNegativeButton, tvPositiveButton, tvSubTitle, tvTitle, vCenter);
    }
    // Only reached through a break; the id is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
