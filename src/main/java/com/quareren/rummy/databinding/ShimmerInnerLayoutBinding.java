/*
 * Inflates shimmer_inner_layout and binds its RelativeLayout root and the child with id
 * transaction_image. Both inflate overloads finish in bind, which throws rather than return a
 * holder lacking that child.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ShimmerInnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses under
   * transaction_image without a cast.
   */
  @NonNull
  public final View transactionImage;

  private ShimmerInnerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View transactionImage) {
    this.rootView = rootView;
    this.transactionImage = transactionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.shimmer_inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerInnerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.transaction_image;
      // No cast here, so the only failure for this child is its absence, which leads to the
      // NullPointerException below.
      View transactionImage = ViewBindings.findChildViewById(rootView, id);
      if (transactionImage == null) {
        break missingId;
      }

      return new ShimmerInnerLayoutBinding((RelativeLayout) rootView, transactionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
