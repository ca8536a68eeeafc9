/*
 * Binds the one AppCompatImageView of the meme_circular_layout layout under a ConstraintLayout
 * root. It follows the same inflate-then-bind flow as the binding for meme_circular_layout2. bind
 * finds the image by id and throws with its resource name if it is absent; otherwise the private
 * constructor stores the image and the root.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MemeCircularLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView memeCircularIv;

  private MemeCircularLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView memeCircularIv) {
    this.rootView = rootView;
    this.memeCircularIv = memeCircularIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemeCircularLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemeCircularLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's own root. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.meme_circular_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemeCircularLayoutBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.meme_circular_iv;
      // The cast requires the view with this id to be an AppCompatImageView. A plain ImageView
      // there throws ClassCastException instead of reaching the missing-view path.
      AppCompatImageView memeCircularIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (memeCircularIv == null) {
        break missingId;
      }

      // Reached only when the image was found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MemeCircularLayoutBinding((ConstraintLayout) rootView, memeCircularIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
