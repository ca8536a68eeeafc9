/*
 * Binds the seekbar_text_layout_rt layout: a LinearLayout root holding the RelativeLayout rlRankSp
 * and two TextViews, tvAmount and tvRankSkillPoints. The inflate overloads produce the view tree
 * and hand it to bind, which resolves the three children one after another and either builds the
 * holder or throws a NullPointerException naming the first child it could not find.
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

public final class SeekbarTextLayoutRtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRankSp;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRankSkillPoints;

  /**
   * Only bind calls this private constructor, after every view has passed its null check, which
   * keeps the NonNull fields true.
   */
  private SeekbarTextLayoutRtBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRankSp, @NonNull TextView tvAmount,
      @NonNull TextView tvRankSkillPoints) {
    this.rootView = rootView;
    this.rlRankSp = rlRankSp;
    this.tvAmount = tvAmount;
    this.tvRankSkillPoints = tvRankSkillPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarTextLayoutRtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarTextLayoutRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seekbar_text_layout_rt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarTextLayoutRtBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code after it, while the
    // success path returns from inside the block.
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

      // Checked last, so this id is reported only when rlRankSp and tvAmount were both found.
      id = R.id.tvRankSkillPoints;
      TextView tvRankSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankSkillPoints == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SeekbarTextLayoutRtBinding((LinearLayout) rootView, rlRankSp, tvAmount,
          tvRankSkillPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.quareren.rummy:id/tvRankSkillPoints".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
