/*
 * Keeps typed references to the views of the attached_file layout: the attach icon, the remove
 * icon, the file-name container and the file-name text. The inflate overloads build the layout and
 * pass the root to bind. bind returns a binding only when all four views are found under the root.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AttachedFileBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivAttachFile;

  public final ImageView ivRemoveAttachment;

  public final RelativeLayout rlFileName;

  public final TextView tvAttachedFileName;

  private AttachedFileBinding(RelativeLayout rootView, ImageView ivAttachFile,
      ImageView ivRemoveAttachment, RelativeLayout rlFileName,
      TextView tvAttachedFileName) {
    this.rootView = rootView;
    this.ivAttachFile = ivAttachFile;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.rlFileName = rlFileName;
    this.tvAttachedFileName = tvAttachedFileName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AttachedFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AttachedFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView attaches the root afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.attached_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AttachedFileBinding bind(View rootView) {
    int id;
    // Lookups run in the order written, and id is updated before each one, so the error names the
    // first absent view.
    missingId: {
      id = R.id.ivAttachFile;
      ImageView ivAttachFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttachFile == null) {
        break missingId;
      }

      id = R.id.ivRemoveAttachment;
      ImageView ivRemoveAttachment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.rlFileName;
      RelativeLayout rlFileName = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFileName == null) {
        break missingId;
      }

      id = R.id.tvAttachedFileName;
      TextView tvAttachedFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedFileName == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws a ClassCastException.
      return new AttachedFileBinding((RelativeLayout) rootView, ivAttachFile, ivRemoveAttachment,
          rlFileName, tvAttachedFileName);
    }
    // Reached only after a break, and reports the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
