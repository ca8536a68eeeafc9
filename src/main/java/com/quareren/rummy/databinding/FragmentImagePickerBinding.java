/*
 * Binds the fragment_image_picker layout, whose FrameLayout root has no child views referenced
 * here, so the binding holds only the root. Both inflate overloads end in bind, which checks for
 * null and wraps the view.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentImagePickerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePickerBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null view is rejected here with a
    // NullPointerException naming the parameter instead of failing later at the cast or in
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentImagePickerBinding((FrameLayout) rootView);
  }
}
