/*
 * Binds item_banner_anim: inflate builds the tree, bind finds the single LottieAnimationView under
 * the RelativeLayout root, and the private constructor keeps both. A missing lvBanner raises a
 * NullPointerException naming its resource instead of returning a binding.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBannerAnimBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LottieAnimationView lvBanner;

  private ItemBannerAnimBinding(RelativeLayout rootView,
      LottieAnimationView lvBanner) {
    this.rootView = rootView;
    this.lvBanner = lvBanner;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemBannerAnimBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBannerAnimBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is what gets returned; attaching happens only when
    // asked, just before bind.
    View root = inflater.inflate(R.layout.item_banner_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBannerAnimBinding bind(View rootView) {
    int id;
    missingId: {
      // The id is assigned inside the call so that, after a break, the throw below reports
      // lvBanner's resource name.
      LottieAnimationView lvBanner = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = R.id.lvBanner);
      if (lvBanner == null) {
        break missingId;
      }

      return new ItemBannerAnimBinding((RelativeLayout) rootView, lvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
