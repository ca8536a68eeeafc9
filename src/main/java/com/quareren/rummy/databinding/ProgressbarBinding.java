/*
 * Wraps the progressbar layout, whose LinearLayout root holds one required ProgressBar with id
 * progress_bar, and exposes the root under a second field name.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the root LinearLayout itself, so progressBarLoading and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout progressBarLoading;

  private ProgressbarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarLoading) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarLoading = progressBarLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Only progress_bar is searched for; if it is absent, id already holds R.id.progress_bar when
    // the block is left.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is done here: the root fills this field, so this step can fail only through the
      // cast.
      LinearLayout progressBarLoading = (LinearLayout) rootView;

      return new ProgressbarBinding((LinearLayout) rootView, progressBar, progressBarLoading);
    }
    // Reached only when progress_bar is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
