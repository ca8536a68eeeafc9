/*
 * Binds skill_points_child, whose RelativeLayout root holds a TableRow tableRow and the TextViews
 * tvGameCount and tvSkillPoints. inflate turns the resource into that tree and passes it to bind,
 * which finds the three children in order and builds the holder only when all exist, otherwise
 * throwing a NullPointerException for the first one missing.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class SkillPointsChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvSkillPoints;

  private SkillPointsChildBinding(@NonNull RelativeLayout rootView, @NonNull TableRow tableRow,
      @NonNull TextView tvGameCount, @NonNull TextView tvSkillPoints) {
    this.rootView = rootView;
    this.tableRow = tableRow;
    this.tvGameCount = tvGameCount;
    this.tvSkillPoints = tvSkillPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillPointsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens before bind runs, so if bind throws, the inflated view has already been
   * added to parent.
   */
  @NonNull
  public static SkillPointsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_points_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillPointsChildBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    // With tableRow found but tvGameCount and tvSkillPoints missing, the message names
    // tvGameCount, the first failed lookup.
    missingId: {
      id = R.id.tableRow;
      TableRow tableRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      id = R.id.tvGameCount;
      TextView tvGameCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameCount == null) {
        break missingId;
      }

      id = R.id.tvSkillPoints;
      TextView tvSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPoints == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is not a RelativeLayout throws ClassCastException
      // here, after all three lookups passed.
      return new SkillPointsChildBinding((RelativeLayout) rootView, tableRow, tvGameCount,
          tvSkillPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
