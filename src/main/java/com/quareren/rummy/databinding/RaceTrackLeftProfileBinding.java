/*
 * Binds the race_track_left_profile layout: a LinearLayout root with a CircleImageView, a
 * RelativeLayout and a TextView, each reached by id. The inflate methods only produce a root view
 * and then delegate to bind. bind searches for ivRankPlayerProfile, then rlRankSp, then
 * tvRankSkillPoints, and throws a NullPointerException naming the first one it cannot find.
 * RaceTrackRightProfileBinding uses the same three ids and the same steps against a different
 * layout resource.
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class RaceTrackLeftProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library. bind casts the found view to it, so a
   * different class under this id fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivRankPlayerProfile;

  @NonNull
  public final RelativeLayout rlRankSp;

  @NonNull
  public final TextView tvRankSkillPoints;

  /**
   * Private; bind is the only caller, and it passes arguments in field order.
   */
  private RaceTrackLeftProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivRankPlayerProfile, @NonNull RelativeLayout rlRankSp,
      @NonNull TextView tvRankSkillPoints) {
    this.rootView = rootView;
    this.ivRankPlayerProfile = ivRankPlayerProfile;
    this.rlRankSp = rlRankSp;
    this.tvRankSkillPoints = tvRankSkillPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither uses a parent's layout params nor attaches the view.
   */
  @NonNull
  public static RaceTrackLeftProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceTrackLeftProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so any attaching happens through the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.race_track_left_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceTrackLeftProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // On a break, id names whichever of the three lookups failed first; for example, a missing
    // rlRankSp leaves id equal to R.id.rlRankSp.
    missingId: {
      id = R.id.ivRankPlayerProfile;
      CircleImageView ivRankPlayerProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRankPlayerProfile == null) {
        break missingId;
      }

      id = R.id.rlRankSp;
      RelativeLayout rlRankSp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRankSp == null) {
        break missingId;
      }

      id = R.id.tvRankSkillPoints;
      TextView tvRankSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankSkillPoints == null) {
        break missingId;
      }

      // All three children are checked before the root is cast to LinearLayout.
      return new RaceTrackLeftProfileBinding((LinearLayout) rootView, ivRankPlayerProfile,
          rlRankSp, tvRankSkillPoints);
    }
    // Builds the exception message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
