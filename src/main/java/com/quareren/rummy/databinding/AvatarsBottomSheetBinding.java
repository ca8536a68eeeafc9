/*
 * Keeps typed references to the views of the avatars_bottom_sheet layout: the select button, the
 * close icon, the avatar RecyclerView, the gallery option text and the header text. Inflating goes
 * through bind, which looks up these five views in a fixed order. bind throws a
 * NullPointerException naming the first view it cannot find, so a returned binding always has all
 * five fields non-null.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AvatarsBottomSheetBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btSelectAvatar;

  public final AppCompatImageView ivClose;

  public final RecyclerView rvAvatars;

  public final TextView tvChooseFromGallery;

  public final TextView tvHeader;

  private AvatarsBottomSheetBinding(RelativeLayout rootView,
      Button btSelectAvatar, AppCompatImageView ivClose,
      RecyclerView rvAvatars, TextView tvChooseFromGallery,
      TextView tvHeader) {
    this.rootView = rootView;
    this.btSelectAvatar = btSelectAvatar;
    this.ivClose = ivClose;
    this.rvAvatars = rvAvatars;
    this.tvChooseFromGallery = tvChooseFromGallery;
    this.tvHeader = tvHeader;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AvatarsBottomSheetBinding inflate(LayoutInflater inflater) {
    // Uses a null parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static AvatarsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView does it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.avatars_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarsBottomSheetBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves the missing view's id for the
    // error below. For example, if only rvAvatars were absent, btSelectAvatar and ivClose would be
    // found first and rvAvatars would be reported.
    missingId: {
      id = R.id.btSelectAvatar;
      Button btSelectAvatar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btSelectAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAvatars;
      RecyclerView rvAvatars = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.tvChooseFromGallery;
      TextView tvChooseFromGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of a different type throws a ClassCastException
      // here.
      return new AvatarsBottomSheetBinding((RelativeLayout) rootView, btSelectAvatar, ivClose,
          rvAvatars, tvChooseFromGallery, tvHeader);
    }
    // The resource name rather than the raw integer goes into the message, which makes the missing
    // view readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
