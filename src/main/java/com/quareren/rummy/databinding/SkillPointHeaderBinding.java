/*
 * Binds skill_point_header, a LinearLayout root with five required children: the TextViews
 * skillPointsHeader, tvGameCountHeader, tvSection1Plus and tvSkillPointsHeader and the TableRow
 * subHeader. inflate builds the tree from the resource and passes it to bind, which checks each
 * child in declaration order and returns a holder only when all five are present. A missing child
 * stops the checks at once and raises a NullPointerException naming that child's resource id, so
 * later children are not examined.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class SkillPointHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skillPointsHeader;

  @NonNull
  public final TableRow subHeader;

  @NonNull
  public final TextView tvGameCountHeader;

  @NonNull
  public final TextView tvSection1Plus;

  @NonNull
  public final TextView tvSkillPointsHeader;

  /**
   * Private, so bind is the only way to build a holder, and it passes in views already checked
   * against null.
   */
  private SkillPointHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skillPointsHeader, @NonNull TableRow subHeader,
      @NonNull TextView tvGameCountHeader, @NonNull TextView tvSection1Plus,
      @NonNull TextView tvSkillPointsHeader) {
    this.rootView = rootView;
    this.skillPointsHeader = skillPointsHeader;
    this.subHeader = subHeader;
    this.tvGameCountHeader = tvGameCountHeader;
    this.tvSection1Plus = tvSection1Plus;
    this.tvSkillPointsHeader = tvSkillPointsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; the caller decides where to add getRoot.
   */
  @NonNull
  public static SkillPointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillPointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_point_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillPointHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    // Order matters for reporting: with both subHeader and tvSection1Plus absent, the message
    // names subHeader because its break comes first.
    missingId: {
      id = R.id.skillPointsHeader;
      TextView skillPointsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skillPointsHeader == null) {
        break missingId;
      }

      id = R.id.subHeader;
      // Casts here and below throw ClassCastException if the layout declares a different widget
      // type under the id.
      TableRow subHeader = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.tvGameCountHeader;
      TextView tvGameCountHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameCountHeader == null) {
        break missingId;
      }

      id = R.id.tvSection1Plus;
      TextView tvSection1Plus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSection1Plus == null) {
        break missingId;
      }

      id = R.id.tvSkillPointsHeader;
      TextView tvSkillPointsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPointsHeader == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new SkillPointHeaderBinding((LinearLayout) rootView, skillPointsHeader, subHeader,
          tvGameCountHeader, tvSection1Plus, tvSkillPointsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.quareren.rummy:id/tvGameCountHeader".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
