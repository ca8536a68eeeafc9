/*
 * Wraps a layout whose root is a RelativeLayout and gives typed access to that root and its single
 * required image child. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up the child by id and either stores the root and child in a new instance or throws a
 * NullPointerException that names the missing id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  private ItemBannerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root is attached to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater never attaches the view itself and the parent is
    // used only for layout params; when attachToParent is true, the parent must be non-null or the
    // addView call below fails.
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this labeled block leaves the
    // failing id for the message built after it.
    missingId: {
      id = R.id.ivBanner;
      AppCompatImageView ivBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new ItemBannerImageBinding((RelativeLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
