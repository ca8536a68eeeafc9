/*
 * Binds the item_support_topic layout: a RelativeLayout root with one image view and one text
 * view. The inflate methods produce the view and delegate to bind, which requires both children
 * and throws an exception naming the first id it could not find.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSupportTopicBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView ivNext;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ItemSupportTopicBinding(RelativeLayout rootView,
      AppCompatImageView ivNext, TextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached.
   */
  public static ItemSupportTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSupportTopicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root; addView below attaches it by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_support_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSupportTopicBinding bind(View rootView) {
    int id;
    missingId: {
      // ivNext is checked before tvTitle, so if both are absent the message reports ivNext.
      id = R.id.ivNext;
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemSupportTopicBinding((RelativeLayout) rootView, ivNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
