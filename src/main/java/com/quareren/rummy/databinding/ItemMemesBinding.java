/*
 * Binds a layout whose LinearLayout root holds a Lottie animation view and an image view. The root
 * is exposed both as rootView and as llMeme. Both inflate overloads hand the inflated tree to
 * bind. bind checks the two children by id in order, then returns a filled instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout llMeme;

  @NonNull
  public final LottieAnimationView lvLoading;

  @NonNull
  public final AppCompatImageView memeIv;

  private ItemMemesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMeme,
      @NonNull LottieAnimationView lvLoading, @NonNull AppCompatImageView memeIv) {
    this.rootView = rootView;
    this.llMeme = llMeme;
    this.lvLoading = lvLoading;
    this.memeIv = memeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_memes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken first and without a lookup. Because nothing can break out of the block
      // before id is assigned, id is always set when the throw below runs.
      LinearLayout llMeme = (LinearLayout) rootView;

      id = R.id.lvLoading;
      LottieAnimationView lvLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // The field memeIv corresponds to the layout id meme_iv.
      id = R.id.meme_iv;
      AppCompatImageView memeIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (memeIv == null) {
        break missingId;
      }

      return new ItemMemesBinding((LinearLayout) rootView, llMeme, lvLoading, memeIv);
    }
    // Example: if lvLoading is found but meme_iv is absent, id is R.id.meme_iv here, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
