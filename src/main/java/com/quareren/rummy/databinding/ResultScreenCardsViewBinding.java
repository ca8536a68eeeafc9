/*
 * Wraps the result_screen_cards_view layout, whose root FrameLayout is both the binding root and
 * cardsView. Both inflate overloads inflate the layout and pass it to bind, which only checks for
 * null and casts.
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

public final class ResultScreenCardsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardsView;

  private ResultScreenCardsViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardsView) {
    this.rootView = rootView;
    this.cardsView = cardsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultScreenCardsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultScreenCardsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params based on parent, and inflate still
    // returns the inflated view rather than parent; any attaching is done by addView below.
    View root = inflater.inflate(R.layout.result_screen_cards_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultScreenCardsViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a FrameLayout fails
    // with ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the cards container.
    FrameLayout cardsView = (FrameLayout) rootView;

    // Both arguments are the same object, so getRoot() and cardsView return the same view.
    return new ResultScreenCardsViewBinding((FrameLayout) rootView, cardsView);
  }
}
