/*
 * Binds the race_track_right_profile layout to typed fields: a LinearLayout root plus a
 * CircleImageView, a RelativeLayout and a TextView. Its ids and steps match
 * RaceTrackLeftProfileBinding, and only the inflated layout resource differs. Both inflate methods
 * end in bind, which checks the three ids in field order and throws a NullPointerException naming
 * the first absent one.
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

public final class RaceTrackRightProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id in bind and cast to the library's CircleImageView class; any other class under
   * this id fails that cast.
   */
  @NonNull
  public final CircleImageView ivRankPlayerProfile;

  @NonNull
  public final RelativeLayout rlRankSp;

  @NonNull
  public final TextView tvRankSkillPoints;

  /**
   * Instances come only from bind, so all three child fields are non-null.
   */
  private RaceTrackRightProfileBinding(@NonNull LinearLayout rootView,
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
   * Delegates with a null parent and no attachment; the result still has to be placed into a view
   * hierarchy by the caller.
   */
  @NonNull
  public static RaceTrackRightProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceTrackRightProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource here is the only line that differs from the left-profile binding's inflate.
    View root = inflater.inflate(R.layout.race_track_right_profile, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceTrackRightProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The label block lets each failed lookup jump straight to the throw with id already set to
    // the missing view's id.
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

      // The casts in this method run only after every lookup has succeeded.
      return new RaceTrackRightProfileBinding((LinearLayout) rootView, ivRankPlayerProfile,
          rlRankSp, tvRankSkillPoints);
    }
    // Reports the first missing id by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
