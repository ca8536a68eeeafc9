/*
 * Binds the single ImageView of the meme_circular_layout2 layout under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind. bind finds the image by id and throws if it
 * is absent; otherwise the private constructor stores the image and the root.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MemeCircularLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, whereas the binding for meme_circular_layout types the same id as
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView memeCircularIv;

  private MemeCircularLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView memeCircularIv) {
    this.rootView = rootView;
    this.memeCircularIv = memeCircularIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemeCircularLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemeCircularLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.meme_circular_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemeCircularLayout2Binding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.meme_circular_iv;
      ImageView memeCircularIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (memeCircularIv == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MemeCircularLayout2Binding((ConstraintLayout) rootView, memeCircularIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
