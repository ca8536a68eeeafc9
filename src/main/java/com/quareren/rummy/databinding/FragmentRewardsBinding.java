/*
 * Gives typed access to the children of the inflated rewards layout, whose root is a
 * RelativeLayout. inflate builds the view tree and hands its root to bind, which finds each
 * required child by id in a fixed order and only then calls the private constructor, so every
 * public field of a returned object is non-null. A missing child makes bind throw with the name of
 * the first absent id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentRewardsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Found under the id linear_layout, not linearLayout, so searching the layout for the field name
   * finds no match; the two Button fields and referrerLink likewise map to snake_case ids.
   */
  public final LinearLayoutCompat linearLayout;

  public final LinearLayout linearLayout8;

  /**
   * Only the view is held; no click listeners are set here, so callers attach them after binding.
   */
  public final Button referNowButton;

  public final Button referralLinkCopyButton;

  public final TextView referrerLink;

  public final RelativeLayout rlRafHeader;

  public final TextView textview1;

  public final TextView tvReferBonusText1;

  public final TextView tvReferBonusText2;

  public final TextView tvReferTAndC;

  private FragmentRewardsBinding(RelativeLayout rootView,
      LinearLayoutCompat linearLayout, LinearLayout linearLayout8,
      Button referNowButton, Button referralLinkCopyButton,
      TextView referrerLink, RelativeLayout rlRafHeader,
      TextView textview1, TextView tvReferBonusText1,
      TextView tvReferBonusText2, TextView tvReferTAndC) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout8 = linearLayout8;
    this.referNowButton = referNowButton;
    this.referralLinkCopyButton = referralLinkCopyButton;
    this.referrerLink = referrerLink;
    this.rlRafHeader = rlRafHeader;
    this.textview1 = textview1;
    this.tvReferBonusText1 = tvReferBonusText1;
    this.tvReferBonusText2 = tvReferBonusText2;
    this.tvReferTAndC = tvReferTAndC;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentRewardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException;
   * inflating with false and adding by hand keeps the layout's own root as the value given to
   * bind.
   */
  public static FragmentRewardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the final constructor call casts it; that cast runs
   * only after all ten lookups have succeeded.
   */
  public static FragmentRewardsBinding bind(View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search, so with both linear_layout
      // and tvReferTAndC absent only linear_layout is named in the error.
      id = R.id.linear_layout;
      LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.refer_now_button;
      Button referNowButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (referNowButton == null) {
        break missingId;
      }

      id = R.id.referral_link_copy_button;
      Button referralLinkCopyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (referralLinkCopyButton == null) {
        break missingId;
      }

      id = R.id.referrer_link;
      TextView referrerLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referrerLink == null) {
        break missingId;
      }

      id = R.id.rlRafHeader;
      RelativeLayout rlRafHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRafHeader == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tvReferBonusText1;
      TextView tvReferBonusText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferBonusText1 == null) {
        break missingId;
      }

      id = R.id.tvReferBonusText2;
      TextView tvReferBonusText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferBonusText2 == null) {
        break missingId;
      }

      id = R.id.tvReferTAndC;
      TextView tvReferTAndC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferTAndC == null) {
        break missingId;
      }

      return new FragmentRewardsBinding((RelativeLayout) rootView, linearLayout, linearLayout8,
          referNowButton, referralLinkCopyButton, referrerLink, rlRafHeader, textview1,
          tvReferBonusText1, tvReferBonusText2, tvReferTAndC);
    }
    // Only a break reaches here; id still holds the failed lookup's id, which is turned into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
