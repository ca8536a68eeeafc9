/*
 * Inflates seekbar_text_layout and binds two required children, the RelativeLayout rlRankSp and
 * the TextView tvAmount, under a LinearLayout root. Both inflate overloads end in bind, which
 * looks the children up in a fixed order and throws if either is absent, so a holder never holds a
 * null view.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class SeekbarTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRankSp;

  @NonNull
  public final TextView tvAmount;

  private SeekbarTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRankSp, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.rlRankSp = rlRankSp;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only after inflation
    // succeeds, and addView throws a NullPointerException when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.seekbar_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    // Lookups run rlRankSp then tvAmount; if both are missing, only rlRankSp is reported, since
    // the first break leaves the block.
    missingId: {
      id = R.id.rlRankSp;
      RelativeLayout rlRankSp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRankSp == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new SeekbarTextLayoutBinding((LinearLayout) rootView, rlRankSp, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
