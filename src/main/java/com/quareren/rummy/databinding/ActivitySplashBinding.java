/*
 * Wraps the activity_splash layout. inflate creates the view tree from the resource, and bind
 * checks that its four required children exist, casting three to AppCompatImageView and one to
 * VideoView. The resulting object exposes them as public final fields and the root RelativeLayout
 * through getRoot. Both entry points end in bind, so an incomplete tree is rejected the same way
 * whichever one is used.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView dev;

  @NonNull
  public final AppCompatImageView introGif;

  @NonNull
  public final VideoView introVideo;

  @NonNull
  public final AppCompatImageView ivLogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView dev,
      @NonNull AppCompatImageView introGif, @NonNull VideoView introVideo,
      @NonNull AppCompatImageView ivLogo) {
    this.rootView = rootView;
    this.dev = dev;
    this.introGif = introGif;
    this.introVideo = introVideo;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and the
    // optional addView follows.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, reported when that view is missing.
    int id;
    // Lookups run in the order dev, introGif, introVideo, ivLogo, and the first absent one is
    // reported; if both introVideo and ivLogo are missing, only introVideo appears in the message.
    missingId: {
      id = R.id.dev;
      AppCompatImageView dev = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.introGif;
      AppCompatImageView introGif = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (introGif == null) {
        break missingId;
      }

      id = R.id.introVideo;
      // A view with this ID but of another type makes the cast throw ClassCastException, not the
      // missing-view exception.
      VideoView introVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (introVideo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind must receive a RelativeLayout root.
      return new ActivitySplashBinding((RelativeLayout) rootView, dev, introGif, introVideo,
          ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
