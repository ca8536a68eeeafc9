/*
 * Wraps the avatar_selector layout, whose root is itself the CircleImageView, so no child lookup
 * is needed. rootView and cvAvatarImg always refer to the same object.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarSelectorBinding implements ViewBinding {
  private final CircleImageView rootView;

  public final CircleImageView cvAvatarImg;

  private AvatarSelectorBinding(CircleImageView rootView,
      CircleImageView cvAvatarImg) {
    this.rootView = rootView;
    this.cvAvatarImg = cvAvatarImg;
  }

  @Override
  public CircleImageView getRoot() {
    return rootView;
  }

  public static AvatarSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AvatarSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarSelectorBinding bind(View rootView) {
    // With no child lookup to fail, a null root is the only case rejected here, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image, so a root of another type fails at this cast.
    CircleImageView cvAvatarImg = (CircleImageView) rootView;

    return new AvatarSelectorBinding((CircleImageView) rootView, cvAvatarImg);
  }
}
