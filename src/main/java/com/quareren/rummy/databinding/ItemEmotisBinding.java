/*
 * Binds a layout whose LinearLayout root holds an image view, a Lottie animation view and a text
 * view, and exposes each one as a field. Both inflate overloads inflate the layout and then call
 * bind. bind finds the three children by id in order, then stores the root both as rootView and as
 * tvChat, or throws, naming the first id it could not find.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ItemEmotisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView lvLoading;

  @NonNull
  public final TextView title;

  /**
   * The same object as rootView, since bind fills it from the root by cast.
   */
  @NonNull
  public final LinearLayout tvChat;

  private ItemEmotisBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LottieAnimationView lvLoading, @NonNull TextView title,
      @NonNull LinearLayout tvChat) {
    this.rootView = rootView;
    this.icon = icon;
    this.lvLoading = lvLoading;
    this.title = title;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater does not attach anything; addView below does it only
    // when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_emotis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotisBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out of this block lets the message below name the
    // view that was not found.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      // The view with this id must be a LottieAnimationView, or this cast throws
      // ClassCastException.
      LottieAnimationView lvLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is not looked up by id; it is reused directly, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout tvChat = (LinearLayout) rootView;

      return new ItemEmotisBinding((LinearLayout) rootView, icon, lvLoading, title, tvChat);
    }
    // Example: if icon is found but lvLoading is absent, id is still R.id.lvLoading when control
    // arrives here, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
