/*
 * Binds slabs_progress_value: a RelativeLayout root and its required TextView tvCenterProgress.
 * inflate creates the views from the resource and calls bind, and bind may also be called alone on
 * an existing tree; in both cases the holder exists only if tvCenterProgress is found.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns the RelativeLayout root, and tvCenterProgress is the only child this holder
 * exposes.
 */
public final class SlabsProgressValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCenterProgress;

  private SlabsProgressValueBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCenterProgress) {
    this.rootView = rootView;
    this.tvCenterProgress = tvCenterProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlabsProgressValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to the inflater and attaches afterwards with addView, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static SlabsProgressValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slabs_progress_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlabsProgressValueBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.tvCenterProgress;
      TextView tvCenterProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenterProgress == null) {
        break missingId;
      }

      // The success path returns inside the labeled block, so the code after it runs only for a
      // missing view.
      return new SlabsProgressValueBinding((RelativeLayout) rootView, tvCenterProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.quareren.rummy:id/tvCenterProgress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
