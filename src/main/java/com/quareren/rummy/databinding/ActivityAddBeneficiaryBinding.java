/*
 * Gives typed access to the views of the activity_add_beneficiary layout: a button, a checkbox,
 * three edit texts, a progress frame, two info icons, two linear sections and three text views. It
 * also holds a nested binding for an included toolbar. bind finds each required child by id inside
 * the given tree, stops and throws at the first missing one, and otherwise returns a holder whose
 * fields all refer to that tree. inflate builds the tree from the layout resource and delegates to
 * bind. getRoot returns the outermost RelativeLayout, also exposed as main.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddBeneficiaryBinding implements ViewBinding {
   public final Button btAddbeneficiary;
   public final CheckBox cbAddBank;
   public final AppCompatEditText etAccNumber;
   public final AppCompatEditText etIfsc;
   public final AppCompatEditText etUpi;
   public final FrameLayout flProgressBar;
   /**
    * A nested binding rather than a view; its own fields refer to views inside the header subtree.
    */
   public final ActivityToolbarBinding header;
   public final ImageView ivInfoButton;
   public final ImageView ivInfoButton1;
   public final LinearLayout llAddBankAcc;
   public final LinearLayout llAddUpi;
   public final RelativeLayout main;
   private final RelativeLayout rootView;
   public final TextView tvBankInfo;
   public final TextView tvIfscValidation;
   public final TextView tvUpiInfo;

   /**
    * Only bind calls this, after proving each view exists; rootView and main get the same object.
    */
   private ActivityAddBeneficiaryBinding(RelativeLayout rootView, Button btAddbeneficiary, CheckBox cbAddBank, AppCompatEditText etAccNumber, AppCompatEditText etIfsc, AppCompatEditText etUpi, FrameLayout flProgressBar, ActivityToolbarBinding header, ImageView ivInfoButton, ImageView ivInfoButton1, LinearLayout llAddBankAcc, LinearLayout llAddUpi, RelativeLayout main, TextView tvBankInfo, TextView tvIfscValidation, TextView tvUpiInfo) {
      this.rootView = rootView;
      this.btAddbeneficiary = btAddbeneficiary;
      this.cbAddBank = cbAddBank;
      this.etAccNumber = etAccNumber;
      this.etIfsc = etIfsc;
      this.etUpi = etUpi;
      this.flProgressBar = flProgressBar;
      this.header = header;
      this.ivInfoButton = ivInfoButton;
      this.ivInfoButton1 = ivInfoButton1;
      this.llAddBankAcc = llAddBankAcc;
      this.llAddUpi = llAddUpi;
      this.main = main;
      this.tvBankInfo = tvBankInfo;
      this.tvIfscValidation = tvIfscValidation;
      this.tvUpiInfo = tvUpiInfo;
   }

   /**
    * Lookups run in field order, each guarded by the previous success. id always holds the most
    * recent lookup, so the throw below names the first view that was absent: et_ifsc when both
    * et_ifsc and tvUpiInfo are missing.
    */
   public static ActivityAddBeneficiaryBinding bind(View view) {
      int id = R.id.btAddbeneficiary;
      Button btAddbeneficiary = (Button)ViewBindings.findChildViewById(view, id);
      if (btAddbeneficiary != null) {
         // Several resource ids use snake_case names such as cb_addBank and tv_ifscValidation that
         // differ from the field names, so a rename in the layout must be matched here.
         id = R.id.cb_addBank;
         CheckBox cbAddBank = (CheckBox)ViewBindings.findChildViewById(view, id);
         if (cbAddBank != null) {
            id = R.id.et_accNumber;
            AppCompatEditText etAccNumber = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
            if (etAccNumber != null) {
               id = R.id.et_ifsc;
               AppCompatEditText etIfsc = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
               if (etIfsc != null) {
                  id = R.id.et_upi;
                  AppCompatEditText etUpi = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
                  if (etUpi != null) {
                     id = R.id.flProgressBar;
                     FrameLayout flProgressBar = (FrameLayout)ViewBindings.findChildViewById(view, id);
                     if (flProgressBar != null) {
                        id = R.id.header;
                        // Fetched as a plain View because it is passed to
                        // ActivityToolbarBinding.bind. Any exception from that bind propagates out
                        // of this method before the later lookups run.
                        View headerView = ViewBindings.findChildViewById(view, id);
                        if (headerView != null) {
                           ActivityToolbarBinding header = ActivityToolbarBinding.bind(headerView);
                           id = R.id.ivInfoButton;
                           ImageView ivInfoButton = (ImageView)ViewBindings.findChildViewById(view, id);
                           if (ivInfoButton != null) {
                              id = R.id.ivInfoButton1;
                              ImageView ivInfoButton1 = (ImageView)ViewBindings.findChildViewById(view, id);
                              if (ivInfoButton1 != null) {
                                 id = R.id.llAddBankAcc;
                                 LinearLayout llAddBankAcc = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                 if (llAddBankAcc != null) {
                                    id = R.id.llAddUpi;
                                    LinearLayout llAddUpi = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                    if (llAddUpi != null) {
                                       // The root itself is cast rather than searched for, so a
                                       // layout whose top element is not a RelativeLayout fails
                                       // here with ClassCastException.
                                       RelativeLayout main = (RelativeLayout)view;
                                       id = R.id.tvBankInfo;
                                       TextView tvBankInfo = (TextView)ViewBindings.findChildViewById(view, id);
                                       if (tvBankInfo != null) {
                                          id = R.id.tv_ifscValidation;
                                          TextView tvIfscValidation = (TextView)ViewBindings.findChildViewById(view, id);
                                          if (tvIfscValidation != null) {
                                             id = R.id.tvUpiInfo;
                                             TextView tvUpiInfo = (TextView)ViewBindings.findChildViewById(view, id);
                                             if (tvUpiInfo != null) {
                                                return new ActivityAddBeneficiaryBinding(main, btAddbeneficiary, cbAddBank, etAccNumber, etIfsc, etUpi, flProgressBar, header, ivInfoButton, ivInfoButton1, llAddBankAcc, llAddUpi, main, tvBankInfo, tvIfscValidation, tvUpiInfo);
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

      // Reached only on a null lookup; getResourceName expands id into the package:type/entry form
      // for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   /**
    * No parent, so the root is left unattached.
    */
   public static ActivityAddBeneficiaryBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToRoot is always false at inflation, so bind sees the layout's own root; a non-null
    * parent only contributes layout params. With attachToParent true, parent must be non-null, and
    * the view is added before bind, so it stays attached if bind throws.
    */
   public static ActivityAddBeneficiaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.activity_add_beneficiary, parent, false);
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
