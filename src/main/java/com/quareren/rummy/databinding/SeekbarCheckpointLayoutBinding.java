/*
 * Wraps the seekbar_checkpoint_layout layout in a typed holder: inflate turns the resource into
 * views, and bind checks that the single tvAmount child exists and stores it beside the
 * RelativeLayout root. Callers use either inflate, which ends in bind, or bind alone on a view
 * tree they already have.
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

public final class SeekbarCheckpointLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  private SeekbarCheckpointLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static SeekbarCheckpointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so bind always sees the
   * finished tree; passing true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static SeekbarCheckpointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seekbar_checkpoint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarCheckpointLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SeekbarCheckpointLayoutBinding((RelativeLayout) rootView, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tvAmount the message reads "Missing required view with ID:
    // com.quareren.rummy:id/tvAmount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
