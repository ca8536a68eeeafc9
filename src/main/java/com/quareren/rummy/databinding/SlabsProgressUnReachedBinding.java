/*
 * Binds slabs_progress_un_reached, whose RelativeLayout root must contain the TextView
 * tvCenterProgress. Either inflate overload ends in bind, which looks that child up, builds the
 * holder when it is present, and throws a NullPointerException with the child's resource name when
 * it is not.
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

public final class SlabsProgressUnReachedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCenterProgress;

  private SlabsProgressUnReachedBinding(@NonNull RelativeLayout rootView,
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
  public static SlabsProgressUnReachedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the caller attaches getRoot
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlabsProgressUnReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slabs_progress_un_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlabsProgressUnReachedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.tvCenterProgress;
      // The search covers views below rootView, and a tvCenterProgress that is not a TextView
      // throws ClassCastException on this cast.
      TextView tvCenterProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenterProgress == null) {
        break missingId;
      }

      return new SlabsProgressUnReachedBinding((RelativeLayout) rootView, tvCenterProgress);
    }
    // Reached only through the break, when id still holds R.id.tvCenterProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
