/*
 * Binds the fragment_lobby layout, whose RelativeLayout root has no child views referenced here,
 * so the binding holds only the root. Both inflate overloads end in bind, which checks for null
 * and wraps the view.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLobbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentLobbyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent only shapes the root's layout
    // parameters, and the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLobbyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs a RelativeLayout root; any other class throws ClassCastException.
    return new FragmentLobbyBinding((RelativeLayout) rootView);
  }
}
