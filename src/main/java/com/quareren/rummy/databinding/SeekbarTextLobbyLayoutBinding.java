/*
 * Binds seekbar_text_lobby_layout, whose RelativeLayout root holds an AppCompatImageView
 * ivInfoIcon and a TextView tvAmount. bind finds both children by id and also exposes the root
 * itself as the public rootView field, so callers can reach the root either through that field or
 * through getRoot.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

public final class SeekbarTextLobbyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public rootView field once bind has built the
   * holder.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  private SeekbarTextLobbyLayoutBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView ivInfoIcon, @NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount) {
    this.root = root;
    this.ivInfoIcon = ivInfoIcon;
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeekbarTextLobbyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarTextLobbyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seekbar_text_lobby_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarTextLobbyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.ivInfoIcon;
      AppCompatImageView ivInfoIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      // The child search does not test rootView itself, so the root is taken by cast instead of an
      // id lookup; a root that is not a RelativeLayout throws ClassCastException here, before
      // tvAmount is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Passes the same view twice, as the private root behind getRoot and as the public rootView.
      return new SeekbarTextLobbyLayoutBinding((RelativeLayout) rootView, ivInfoIcon, rootLayout,
          tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
