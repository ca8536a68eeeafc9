/*
 * Binds the activity_toolbar layout, a RelativeLayout holding ivBack, ivBottomLine, ivJaxLogo and
 * tvHeaderTitle. Besides its own inflate path, its bind method is called by the screen bindings
 * that include this toolbar under R.id.header, with the included view passed as root. A toolbar
 * tree missing any of these four children therefore makes those outer bindings fail too, with this
 * class's missing-view message.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as a plain View, so any widget class under iv_bottom_line is accepted.
   */
  @NonNull
  public final View ivBottomLine;

  @NonNull
  public final AppCompatImageView ivJaxLogo;

  @NonNull
  public final TextView tvHeaderTitle;

  private ActivityToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull View ivBottomLine,
      @NonNull AppCompatImageView ivJaxLogo, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottomLine = ivBottomLine;
    this.ivJaxLogo = ivJaxLogo;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only lends layout params, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, reported when that view is missing.
    int id;
    // A failed lookup jumps past the return to the throw, and id then holds that view's ID; for
    // example, it holds R.id.iv_bottom_line when ivBottomLine is null.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom_line;
      // This is the only one of the four lookups with no cast, so the only way this step can fail
      // is if the view is absent.
      View ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = R.id.ivJaxLogo;
      AppCompatImageView ivJaxLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJaxLogo == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; when an outer binding calls this, the root is
      // the view that binding found under R.id.header.
      return new ActivityToolbarBinding((RelativeLayout) rootView, ivBack, ivBottomLine, ivJaxLogo,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
