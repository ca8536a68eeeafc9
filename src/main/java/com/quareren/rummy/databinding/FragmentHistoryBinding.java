/*
 * Wraps the inflated fragment_history layout, a RelativeLayout root with one required
 * LottieAnimationView child, lvNoLeaderboards. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds the child by id and builds the binding, or throws a
 * NullPointerException that names the missing id. Callers then use getRoot and the public field
 * directly.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lvNoLeaderboards;

  private FragmentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lvNoLeaderboards) {
    this.rootView = rootView;
    this.lvNoLeaderboards = lvNoLeaderboards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout parameters; the root is added by
    // hand below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing; it is reported below.
    int id;
    missingId: {
      id = R.id.lvNoLeaderboards;
      // findChildViewById searches the descendants of rootView and not rootView itself, so an id
      // placed on the RelativeLayout root would not satisfy this lookup.
      LottieAnimationView lvNoLeaderboards = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvNoLeaderboards == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((RelativeLayout) rootView, lvNoLeaderboards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
