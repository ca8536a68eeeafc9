/*
 * Binds slabs_progress_reached, a RelativeLayout root with one required TextView,
 * tvCenterProgress. The inflate overloads create that tree and hand it to bind, which returns a
 * holder only when tvCenterProgress is found and otherwise throws a NullPointerException carrying
 * the id's resource name.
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

public final class SlabsProgressReachedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers use this view directly but cannot replace the reference.
   */
  @NonNull
  public final TextView tvCenterProgress;

  private SlabsProgressReachedBinding(@NonNull RelativeLayout rootView,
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
  public static SlabsProgressReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlabsProgressReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build the root's layout params from
    // parent; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.slabs_progress_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlabsProgressReachedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.tvCenterProgress;
      TextView tvCenterProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenterProgress == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new SlabsProgressReachedBinding((RelativeLayout) rootView, tvCenterProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing id in full, e.g. "com.quareren.rummy:id/tvCenterProgress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
