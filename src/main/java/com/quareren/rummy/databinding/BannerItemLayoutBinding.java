/*
 * Wraps the banner_item_layout layout, whose ConstraintLayout root holds one image view. The
 * inflate overloads pass the root to bind. bind returns a binding only when bannerImage is found,
 * and otherwise throws a NullPointerException that names it.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BannerItemLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView bannerImage;

  private BannerItemLayoutBinding(ConstraintLayout rootView,
      AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BannerItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BannerItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerItemLayoutBinding bind(View rootView) {
    int id;
    // There is only one lookup, so a break here can only mean bannerImage is absent.
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new BannerItemLayoutBinding((ConstraintLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
