/*
 * Inflates seekbar_first_checkpoint_layout and binds its one required TextView, tvAmount, to a
 * holder whose getRoot returns the RelativeLayout at the top of that layout. The one-argument
 * inflate delegates to the three-argument form with no parent, and both routes finish in bind,
 * which either returns a complete holder or throws.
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

public final class SeekbarFirstCheckpointLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  private SeekbarFirstCheckpointLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarFirstCheckpointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarFirstCheckpointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seekbar_first_checkpoint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarFirstCheckpointLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.tvAmount;
      // The lookup searches below rootView, and the cast throws ClassCastException if the layout
      // gives tvAmount a type that is not a TextView.
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new SeekbarFirstCheckpointLayoutBinding((RelativeLayout) rootView, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id name comes from resources, for example "com.quareren.rummy:id/tvAmount", so the failure
    // names the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
