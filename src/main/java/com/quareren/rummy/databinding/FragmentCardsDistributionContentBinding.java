/*
 * Wraps the inflated fragment_cards_distribution_content layout, whose root is a FrameLayout, and
 * holds a direct reference to its one required child, ivOpenDeck. Both inflate overloads lead into
 * bind. bind looks the child up by id and either builds the binding or throws with the missing
 * id's name. Callers reach the tree through getRoot and the public field instead of repeated
 * findViewById calls.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentCardsDistributionContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivOpenDeck;

  private FragmentCardsDistributionContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivOpenDeck) {
    this.rootView = rootView;
    this.ivOpenDeck = ivOpenDeck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsDistributionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsDistributionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters; attaching happens explicitly below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cards_distribution_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsDistributionContentBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing; it is reported below.
    int id;
    missingId: {
      id = R.id.ivOpenDeck;
      AppCompatImageView ivOpenDeck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDeck == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class makes this
      // throw ClassCastException.
      return new FragmentCardsDistributionContentBinding((FrameLayout) rootView, ivOpenDeck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
