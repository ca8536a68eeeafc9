/*
 * Gives typed access to the views of the activity_authentication layout: a CheckBox, an
 * AppCompatEditText, a PinView, two image views, several nested layouts and many TextViews. bind
 * walks an inflated tree and looks up each required child by id. It stops at the first absent one
 * and throws; otherwise it builds a holder whose final fields all point into that one tree.
 * inflate creates the tree from the layout resource and hands it to bind. getRoot returns the
 * outermost RelativeLayout, the same object exposed as main, and no field changes after
 * construction.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.chaos.view.PinView;
import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
   public final CheckBox cbTAndC;
   public final AppCompatEditText etPhoneNumber;
   public final AppCompatImageView ivLogo;
   public final AppCompatImageView ivSupport;
   public final LinearLayout llOTPSentText;
   public final LinearLayout llSupport;
   /**
    * Same object as rootView: bind casts the inflated root itself rather than finding it among the
    * children.
    */
   public final RelativeLayout main;
   public final PinView pvEnterOtp;
   public final RelativeLayout rlMobileNumber;
   public final RelativeLayout rlOtp;
   public final RelativeLayout rlPhoneNumber;
   /**
    * Kept private and reached through getRoot, which narrows the return type to RelativeLayout.
    */
   private final RelativeLayout rootView;
   public final TextView tvChange;
   public final TextView tvEnterMobileHeader;
   public final TextView tvEnterOtp;
   public final TextView tvHeader1;
   public final TextView tvHeader2;
   public final TextView tvMobileError;
   public final TextView tvMobilePrecision;
   public final TextView tvOtpError;
   public final TextView tvOtpMobile;
   public final TextView tvPrivacyPolicyLink;
   public final TextView tvResendOtp;
   public final TextView tvSignupButton;
   public final TextView tvTermsLink;

   /**
    * Private so instances come only from bind, which has already proved every argument non-null;
    * rootView and main receive the same view.
    */
   private ActivityAuthenticationBinding(RelativeLayout rootView, CheckBox cbTAndC, AppCompatEditText etPhoneNumber, AppCompatImageView ivLogo, AppCompatImageView ivSupport, LinearLayout llOTPSentText, LinearLayout llSupport, RelativeLayout main, PinView pvEnterOtp, RelativeLayout rlMobileNumber, RelativeLayout rlOtp, RelativeLayout rlPhoneNumber, TextView tvChange, TextView tvEnterMobileHeader, TextView tvEnterOtp, TextView tvHeader1, TextView tvHeader2, TextView tvMobileError, TextView tvMobilePrecision, TextView tvOtpError, TextView tvOtpMobile, TextView tvPrivacyPolicyLink, TextView tvResendOtp, TextView tvSignupButton, TextView tvTermsLink) {
      this.rootView = rootView;
      this.cbTAndC = cbTAndC;
      this.etPhoneNumber = etPhoneNumber;
      this.ivLogo = ivLogo;
      this.ivSupport = ivSupport;
      this.llOTPSentText = llOTPSentText;
      this.llSupport = llSupport;
      this.main = main;
      this.pvEnterOtp = pvEnterOtp;
      this.rlMobileNumber = rlMobileNumber;
      this.rlOtp = rlOtp;
      this.rlPhoneNumber = rlPhoneNumber;
      this.tvChange = tvChange;
      this.tvEnterMobileHeader = tvEnterMobileHeader;
      this.tvEnterOtp = tvEnterOtp;
      this.tvHeader1 = tvHeader1;
      this.tvHeader2 = tvHeader2;
      this.tvMobileError = tvMobileError;
      this.tvMobilePrecision = tvMobilePrecision;
      this.tvOtpError = tvOtpError;
      this.tvOtpMobile = tvOtpMobile;
      this.tvPrivacyPolicyLink = tvPrivacyPolicyLink;
      this.tvResendOtp = tvResendOtp;
      this.tvSignupButton = tvSignupButton;
      this.tvTermsLink = tvTermsLink;
   }

   /**
    * Requires view to be the root of an inflated activity_authentication tree. Each lookup
    * searches the descendants of view by id.
    */
   public static ActivityAuthenticationBinding bind(View view) {
      // id is reassigned before every lookup, so when a lookup returns null and control drops to
      // the throw, id still holds the one that failed.
      int id = R.id.cbTAndC;
      CheckBox cbTAndC = (CheckBox)ViewBindings.findChildViewById(view, id);
      // Each nested if guards the next lookup, so this order decides which view is reported. If
      // both tvChange and tvTermsLink are missing, the message names tvChange, because it is
      // checked first.
      if (cbTAndC != null) {
         id = R.id.etPhoneNumber;
         AppCompatEditText etPhoneNumber = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
         if (etPhoneNumber != null) {
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            if (ivLogo != null) {
               // The resource id is the snake_case iv_support while the field is ivSupport, so
               // renaming the id in the layout means updating this lookup.
               id = R.id.iv_support;
               AppCompatImageView ivSupport = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
               if (ivSupport != null) {
                  id = R.id.llOTPSentText;
                  LinearLayout llOTPSentText = (LinearLayout)ViewBindings.findChildViewById(view, id);
                  if (llOTPSentText != null) {
                     id = R.id.ll_support;
                     LinearLayout llSupport = (LinearLayout)ViewBindings.findChildViewById(view, id);
                     if (llSupport != null) {
                        // The root is cast, not looked up. A layout whose top element is not a
                        // RelativeLayout fails here with ClassCastException, not with the
                        // NullPointerException below.
                        RelativeLayout main = (RelativeLayout)view;
                        id = R.id.pvEnterOtp;
                        PinView pvEnterOtp = (PinView)ViewBindings.findChildViewById(view, id);
                        if (pvEnterOtp != null) {
                           id = R.id.rlMobileNumber;
                           RelativeLayout rlMobileNumber = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                           if (rlMobileNumber != null) {
                              id = R.id.rlOtp;
                              RelativeLayout rlOtp = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                              if (rlOtp != null) {
                                 id = R.id.rlPhoneNumber;
                                 RelativeLayout rlPhoneNumber = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                 if (rlPhoneNumber != null) {
                                    id = R.id.tvChange;
                                    TextView tvChange = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (tvChange != null) {
                                       id = R.id.tvEnterMobileHeader;
                                       TextView tvEnterMobileHeader = (TextView)ViewBindings.findChildViewById(view, id);
                                       if (tvEnterMobileHeader != null) {
                                          id = R.id.tvEnterOtp;
                                          TextView tvEnterOtp = (TextView)ViewBindings.findChildViewById(view, id);
                                          if (tvEnterOtp != null) {
                                             id = R.id.tvHeader1;
                                             TextView tvHeader1 = (TextView)ViewBindings.findChildViewById(view, id);
                                             if (tvHeader1 != null) {
                                                id = R.id.tvHeader2;
                                                TextView tvHeader2 = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (tvHeader2 != null) {
                                                   id = R.id.tvMobileError;
                                                   TextView tvMobileError = (TextView)ViewBindings.findChildViewById(view, id);
                                                   if (tvMobileError != null) {
                                                      id = R.id.tvMobilePrecision;
                                                      TextView tvMobilePrecision = (TextView)ViewBindings.findChildViewById(view, id);
                                                      if (tvMobilePrecision != null) {
                                                         id = R.id.tvOtpError;
                                                         TextView tvOtpError = (TextView)ViewBindings.findChildViewById(view, id);
                                                         if (tvOtpError != null) {
                                                            id = R.id.tvOtpMobile;
                                                            TextView tvOtpMobile = (TextView)ViewBindings.findChildViewById(view, id);
                                                            if (tvOtpMobile != null) {
                                                               id = R.id.tvPrivacyPolicyLink;
                                                               TextView tvPrivacyPolicyLink = (TextView)ViewBindings.findChildViewById(view, id);
                                                               if (tvPrivacyPolicyLink != null) {
                                                                  id = R.id.tvResendOtp;
                                                                  TextView tvResendOtp = (TextView)ViewBindings.findChildViewById(view, id);
                                                                  if (tvResendOtp != null) {
                                                                     id = R.id.tvSignupButton;
                                                                     TextView tvSignupButton = (TextView)ViewBindings.findChildViewById(view, id);
                                                                     if (tvSignupButton != null) {
                                                                        id = R.id.tvTermsLink;
                                                                        TextView tvTermsLink = (TextView)ViewBindings.findChildViewById(view, id);
                                                                        // Innermost check: reaching the constructor call
                                                                        // proves all twenty-three looked-up views were
                                                                        // found.
                                                                        if (tvTermsLink != null) {
                                                                           // Passes main twice, once as the private rootView
                                                                           // and once as the public field, so both refer to the
                                                                           // same root.
                                                                           return new ActivityAuthenticationBinding(main, cbTAndC, etPhoneNumber, ivLogo, ivSupport, llOTPSentText, llSupport, main, pvEnterOtp, rlMobileNumber, rlOtp, rlPhoneNumber, tvChange, tvEnterMobileHeader, tvEnterOtp, tvHeader1, tvHeader2, tvMobileError, tvMobilePrecision, tvOtpError, tvOtpMobile, tvPrivacyPolicyLink, tvResendOtp, tvSignupButton, tvTermsLink);
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName expands id into its
      // package:type/entry form, so a missing tvOtpError produces a message ending in
      // id/tvOtpError.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   /**
    * Convenience form with no parent, so the tree is never attached and its root gets no layout
    * params from a parent.
    */
   public static ActivityAuthenticationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot fixed to false, so bind always receives the layout's own root
    * rather than the parent; a non-null parent still supplies layout params for that root. When
    * attachToParent is true, parent must be non-null. The view is added before bind runs, so it
    * remains attached even if bind then throws.
    */
   public static ActivityAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.activity_authentication, parent, false);
      // addView with no index appends the view as the last child and keeps the layout params
      // produced during inflation.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
