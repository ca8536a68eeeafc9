/*
 * Binds the image-processing screen layout, whose only exposed view is its ConstraintLayout root,
 * held as both rootView and main. inflate builds the tree from R.layout.activity_image_process and
 * passes it to bind, which needs no child lookups.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityImageProcessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout main;

  private ActivityImageProcessBinding(ConstraintLayout rootView,
      ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImageProcessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageProcessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageProcessBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityImageProcessBinding((ConstraintLayout) rootView, main);
  }
}
