/*
 * Inflates or wraps the fragment_wallet view tree and turns it into one immutable object that
 * holds a direct, typed reference to each of 61 child views plus the root. Control runs one way.
 * The one-argument inflate delegates to the three-argument inflate, which inflates the layout,
 * optionally attaches it, and hands the root to bind. bind looks up every id in a fixed order,
 * stops at the first one it cannot find, and only then calls the private constructor. No mutable
 * state is shared, since every field is final and set once.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the fragment_wallet layout, implementing ViewBinding. Instances come only from
 * bind(), which throws before construction if any view is absent, so every public field is
 * non-null for the object's whole life.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Public fields are read directly by callers instead of through getters. Each holds the view
   * whose id matches its name, except llDetails, whose id is ll_details. The declared Java type is
   * the one bind cast the found view to. A field's letter prefix does not always match that type:
   * ivCouponClose is a TextView, llBottomButton is a RelativeLayout, and rlInstantBonusIcon and
   * rlYouGetIcon are AppCompatImageView.
   */
  @NonNull
  public final Button btPayNow;

  @NonNull
  public final TextView btnWDFlowback;

  @NonNull
  public final EditText etEnterAmount;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * These selected-image fields and the five rlAmount containers below are independent references.
   * Nothing in this class links one field to another by its number suffix; any pairing of them is
   * up to the calling code.
   */
  @NonNull
  public final AppCompatImageView ivAmount1Selected;

  @NonNull
  public final AppCompatImageView ivAmount2Selected;

  @NonNull
  public final AppCompatImageView ivAmount3Selected;

  @NonNull
  public final AppCompatImageView ivAmount4Selected;

  @NonNull
  public final AppCompatImageView ivAmount5Selected;

  @NonNull
  public final AppCompatImageView ivAmountsIcon;

  /**
   * Typed as TextView despite its prefix, so only TextView methods are available without a further
   * cast.
   */
  @NonNull
  public final TextView ivCouponClose;

  @NonNull
  public final ImageView ivCouponSelection;

  @NonNull
  public final AppCompatImageView ivCoupons;

  @NonNull
  public final AppCompatImageView ivGSTInfo;

  @NonNull
  public final AppCompatImageView ivGstIcon;

  @NonNull
  public final AppCompatImageView ivPendingWD;

  @NonNull
  public final AppCompatImageView ivPendingWDHint;

  @NonNull
  public final AppCompatImageView ivWinnings;

  /**
   * Also a LinearLayout, like llDetails, whereas llBottomButton just below is a RelativeLayout
   * despite sharing the prefix.
   */
  @NonNull
  public final LinearLayout llAmountSuggestions;

  @NonNull
  public final RelativeLayout llBottomButton;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RelativeLayout rlAmount1;

  @NonNull
  public final RelativeLayout rlAmount2;

  @NonNull
  public final RelativeLayout rlAmount3;

  @NonNull
  public final RelativeLayout rlAmount4;

  @NonNull
  public final RelativeLayout rlAmount5;

  @NonNull
  public final RelativeLayout rlAmounts;

  @NonNull
  public final RelativeLayout rlCoupons;

  @NonNull
  public final RelativeLayout rlDepositDetails;

  @NonNull
  public final RelativeLayout rlEnterAmount;

  @NonNull
  public final RelativeLayout rlEnterAmountMain;

  @NonNull
  public final RelativeLayout rlGst;

  @NonNull
  public final RelativeLayout rlInstantBonus;

  /**
   * This field and rlYouGetIcon are image views even though they share the rl prefix with the
   * RelativeLayout containers around them.
   */
  @NonNull
  public final AppCompatImageView rlInstantBonusIcon;

  @NonNull
  public final RelativeLayout rlPendingWithdrawals;

  @NonNull
  public final RelativeLayout rlWinnings;

  @NonNull
  public final RelativeLayout rlYouGet;

  @NonNull
  public final AppCompatImageView rlYouGetIcon;

  @NonNull
  public final TextView tcPendingAcHeader;

  @NonNull
  public final TextView tcPendingWdHeader;

  /**
   * The five tv fields with numeric names are plain TextViews. This class never reads or sets
   * their text, so their content depends entirely on the layout and on calling code.
   */
  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv1000;

  @NonNull
  public final TextView tv200;

  @NonNull
  public final TextView tv2000;

  @NonNull
  public final TextView tv500;

  @NonNull
  public final TextView tvAmountError;

  /**
   * Several fields in this group are AppCompatTextView, while neighbouring ones are plain
   * TextView. Changing a view's tag in the layout XML requires the field type and the lookup in
   * bind to change with it, or the assignment cast fails.
   */
  @NonNull
  public final AppCompatTextView tvAmountHeader;

  @NonNull
  public final AppCompatTextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final TextView tvEnterAmount;

  @NonNull
  public final AppCompatTextView tvGstHeader;

  @NonNull
  public final AppCompatTextView tvGstValue;

  @NonNull
  public final AppCompatTextView tvInstantBonusHeader;

  @NonNull
  public final AppCompatTextView tvInstantValue;

  @NonNull
  public final TextView tvLimits;

  @NonNull
  public final TextView tvPendingWDBalance;

  @NonNull
  public final TextView tvRupee;

  @NonNull
  public final TextView tvWinnings;

  @NonNull
  public final TextView tvWithdrawWinnings;

  @NonNull
  public final AppCompatTextView tvYouGetHeader;

  @NonNull
  public final AppCompatTextView tvYouGetValue;

  /**
   * Private and exposed only through getRoot. It is the same object passed to bind, cast to
   * RelativeLayout, so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has returned
   * non-null. The parameter order must match the argument order at the single call site in bind.
   * Many parameters share a type, so a swapped pair would still compile but would bind the wrong
   * views.
   */
  private FragmentWalletBinding(@NonNull RelativeLayout rootView, @NonNull Button btPayNow,
      @NonNull TextView btnWDFlowback, @NonNull EditText etEnterAmount,
      @NonNull FrameLayout flProgressBar, @NonNull AppCompatImageView ivAmount1Selected,
      @NonNull AppCompatImageView ivAmount2Selected, @NonNull AppCompatImageView ivAmount3Selected,
      @NonNull AppCompatImageView ivAmount4Selected, @NonNull AppCompatImageView ivAmount5Selected,
      @NonNull AppCompatImageView ivAmountsIcon, @NonNull TextView ivCouponClose,
      @NonNull ImageView ivCouponSelection, @NonNull AppCompatImageView ivCoupons,
      @NonNull AppCompatImageView ivGSTInfo, @NonNull AppCompatImageView ivGstIcon,
      @NonNull AppCompatImageView ivPendingWD, @NonNull AppCompatImageView ivPendingWDHint,
      @NonNull AppCompatImageView ivWinnings, @NonNull LinearLayout llAmountSuggestions,
      @NonNull RelativeLayout llBottomButton, @NonNull LinearLayout llDetails,
      @NonNull RelativeLayout rlAmount1, @NonNull RelativeLayout rlAmount2,
      @NonNull RelativeLayout rlAmount3, @NonNull RelativeLayout rlAmount4,
      @NonNull RelativeLayout rlAmount5, @NonNull RelativeLayout rlAmounts,
      @NonNull RelativeLayout rlCoupons, @NonNull RelativeLayout rlDepositDetails,
      @NonNull RelativeLayout rlEnterAmount, @NonNull RelativeLayout rlEnterAmountMain,
      @NonNull RelativeLayout rlGst, @NonNull RelativeLayout rlInstantBonus,
      @NonNull AppCompatImageView rlInstantBonusIcon, @NonNull RelativeLayout rlPendingWithdrawals,
      @NonNull RelativeLayout rlWinnings, @NonNull RelativeLayout rlYouGet,
      @NonNull AppCompatImageView rlYouGetIcon, @NonNull TextView tcPendingAcHeader,
      @NonNull TextView tcPendingWdHeader, @NonNull TextView tv100, @NonNull TextView tv1000,
      @NonNull TextView tv200, @NonNull TextView tv2000, @NonNull TextView tv500,
      @NonNull TextView tvAmountError, @NonNull AppCompatTextView tvAmountHeader,
      @NonNull AppCompatTextView tvAmountValue, @NonNull AppCompatTextView tvDetails,
      @NonNull TextView tvEnterAmount, @NonNull AppCompatTextView tvGstHeader,
      @NonNull AppCompatTextView tvGstValue, @NonNull AppCompatTextView tvInstantBonusHeader,
      @NonNull AppCompatTextView tvInstantValue, @NonNull TextView tvLimits,
      @NonNull TextView tvPendingWDBalance, @NonNull TextView tvRupee, @NonNull TextView tvWinnings,
      @NonNull TextView tvWithdrawWinnings, @NonNull AppCompatTextView tvYouGetHeader,
      @NonNull AppCompatTextView tvYouGetValue) {
    // Plain field copies with no checks. The non-null guarantee comes entirely from bind having
    // already tested each value before calling here.
    this.rootView = rootView;
    this.btPayNow = btPayNow;
    this.btnWDFlowback = btnWDFlowback;
    this.etEnterAmount = etEnterAmount;
    this.flProgressBar = flProgressBar;
    this.ivAmount1Selected = ivAmount1Selected;
    this.ivAmount2Selected = ivAmount2Selected;
    this.ivAmount3Selected = ivAmount3Selected;
    this.ivAmount4Selected = ivAmount4Selected;
    this.ivAmount5Selected = ivAmount5Selected;
    this.ivAmountsIcon = ivAmountsIcon;
    this.ivCouponClose = ivCouponClose;
    this.ivCouponSelection = ivCouponSelection;
    this.ivCoupons = ivCoupons;
    this.ivGSTInfo = ivGSTInfo;
    this.ivGstIcon = ivGstIcon;
    this.ivPendingWD = ivPendingWD;
    this.ivPendingWDHint = ivPendingWDHint;
    this.ivWinnings = ivWinnings;
    this.llAmountSuggestions = llAmountSuggestions;
    this.llBottomButton = llBottomButton;
    this.llDetails = llDetails;
    this.rlAmount1 = rlAmount1;
    this.rlAmount2 = rlAmount2;
    this.rlAmount3 = rlAmount3;
    this.rlAmount4 = rlAmount4;
    this.rlAmount5 = rlAmount5;
    this.rlAmounts = rlAmounts;
    this.rlCoupons = rlCoupons;
    this.rlDepositDetails = rlDepositDetails;
    this.rlEnterAmount = rlEnterAmount;
    this.rlEnterAmountMain = rlEnterAmountMain;
    this.rlGst = rlGst;
    this.rlInstantBonus = rlInstantBonus;
    this.rlInstantBonusIcon = rlInstantBonusIcon;
    this.rlPendingWithdrawals = rlPendingWithdrawals;
    this.rlWinnings = rlWinnings;
    this.rlYouGet = rlYouGet;
    this.rlYouGetIcon = rlYouGetIcon;
    this.tcPendingAcHeader = tcPendingAcHeader;
    this.tcPendingWdHeader = tcPendingWdHeader;
    this.tv100 = tv100;
    this.tv1000 = tv1000;
    this.tv200 = tv200;
    this.tv2000 = tv2000;
    this.tv500 = tv500;
    this.tvAmountError = tvAmountError;
    this.tvAmountHeader = tvAmountHeader;
    this.tvAmountValue = tvAmountValue;
    this.tvDetails = tvDetails;
    this.tvEnterAmount = tvEnterAmount;
    this.tvGstHeader = tvGstHeader;
    this.tvGstValue = tvGstValue;
    this.tvInstantBonusHeader = tvInstantBonusHeader;
    this.tvInstantValue = tvInstantValue;
    this.tvLimits = tvLimits;
    this.tvPendingWDBalance = tvPendingWDBalance;
    this.tvRupee = tvRupee;
    this.tvWinnings = tvWinnings;
    this.tvWithdrawWinnings = tvWithdrawWinnings;
    this.tvYouGetHeader = tvYouGetHeader;
    this.tvYouGetValue = tvYouGetValue;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type. Code holding this
   * concrete class therefore gets the layout root without a cast, while code holding a ViewBinding
   * still sees a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that have no parent and will add the root to a hierarchy
   * themselves, for example as a fragment's returned view.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // own layout_width and layout_height are not turned into LayoutParams until something adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. With false, parent may be null and is used only to build layout params.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When it is true, LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the layout's own top-level view. Passing parent
    // still lets the inflater create LayoutParams that fit that parent type.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // Attachment is done by hand after inflation, which gives the caller the same visible result
    // as attachToRoot true while keeping root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw. If attachToParent was true, the inflated root has already
    // been added to parent by this point and stays there.
    return bind(root);
  }

  /**
   * Accepts a view tree that was inflated elsewhere, for example a fragment's existing view. It
   * searches that tree once and either returns a fully populated binding or throws; it never
   * returns null or a partly filled object.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the labeled block is left early it holds the id of the
    // view that was not found. The error message after the block reads it.
    int id;
    // The labeled block replaces 61 separate throw sites. Any null lookup breaks out to the shared
    // error path below. Reaching the end of the block means every lookup succeeded, and the method
    // returns from inside the block.
    missingId: {
      id = R.id.btPayNow;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches. Its result is generic, so the assignment casts it: a view that has
      // this id but a different class throws ClassCastException here, not the missing-view error.
      Button btPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btPayNow == null) {
        // Lookups run in a fixed order and stop at the first failure. If both btPayNow and
        // tvYouGetValue were absent, only btPayNow's id would be reported, and no later id would
        // be checked.
        break missingId;
      }

      id = R.id.btnWDFlowback;
      TextView btnWDFlowback = ViewBindings.findChildViewById(rootView, id);
      if (btnWDFlowback == null) {
        break missingId;
      }

      id = R.id.etEnterAmount;
      EditText etEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEnterAmount == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.ivAmount1Selected;
      AppCompatImageView ivAmount1Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount1Selected == null) {
        break missingId;
      }

      id = R.id.ivAmount2Selected;
      AppCompatImageView ivAmount2Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount2Selected == null) {
        break missingId;
      }

      id = R.id.ivAmount3Selected;
      AppCompatImageView ivAmount3Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount3Selected == null) {
        break missingId;
      }

      id = R.id.ivAmount4Selected;
      AppCompatImageView ivAmount4Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount4Selected == null) {
        break missingId;
      }

      id = R.id.ivAmount5Selected;
      AppCompatImageView ivAmount5Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount5Selected == null) {
        break missingId;
      }

      id = R.id.ivAmountsIcon;
      AppCompatImageView ivAmountsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountsIcon == null) {
        break missingId;
      }

      id = R.id.ivCouponClose;
      TextView ivCouponClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponClose == null) {
        break missingId;
      }

      id = R.id.ivCouponSelection;
      ImageView ivCouponSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponSelection == null) {
        break missingId;
      }

      id = R.id.ivCoupons;
      AppCompatImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.ivGSTInfo;
      AppCompatImageView ivGSTInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGSTInfo == null) {
        break missingId;
      }

      id = R.id.ivGstIcon;
      AppCompatImageView ivGstIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGstIcon == null) {
        break missingId;
      }

      id = R.id.ivPendingWD;
      AppCompatImageView ivPendingWD = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingWD == null) {
        break missingId;
      }

      id = R.id.ivPendingWDHint;
      AppCompatImageView ivPendingWDHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingWDHint == null) {
        break missingId;
      }

      id = R.id.ivWinnings;
      AppCompatImageView ivWinnings = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnings == null) {
        break missingId;
      }

      id = R.id.llAmountSuggestions;
      LinearLayout llAmountSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (llAmountSuggestions == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      RelativeLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      // The resource id is ll_details while the field and local are llDetails. A missing view here
      // therefore shows ll_details in the exception message, not the Java name.
      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.rlAmount1;
      RelativeLayout rlAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount1 == null) {
        break missingId;
      }

      id = R.id.rlAmount2;
      RelativeLayout rlAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount2 == null) {
        break missingId;
      }

      id = R.id.rlAmount3;
      RelativeLayout rlAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount3 == null) {
        break missingId;
      }

      id = R.id.rlAmount4;
      RelativeLayout rlAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount4 == null) {
        break missingId;
      }

      id = R.id.rlAmount5;
      RelativeLayout rlAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount5 == null) {
        break missingId;
      }

      id = R.id.rlAmounts;
      RelativeLayout rlAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rlAmounts == null) {
        break missingId;
      }

      id = R.id.rlCoupons;
      RelativeLayout rlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.rlDepositDetails;
      RelativeLayout rlDepositDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDepositDetails == null) {
        break missingId;
      }

      id = R.id.rlEnterAmount;
      RelativeLayout rlEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterAmount == null) {
        break missingId;
      }

      id = R.id.rlEnterAmountMain;
      RelativeLayout rlEnterAmountMain = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterAmountMain == null) {
        break missingId;
      }

      id = R.id.rlGst;
      RelativeLayout rlGst = ViewBindings.findChildViewById(rootView, id);
      if (rlGst == null) {
        break missingId;
      }

      id = R.id.rlInstantBonus;
      RelativeLayout rlInstantBonus = ViewBindings.findChildViewById(rootView, id);
      if (rlInstantBonus == null) {
        break missingId;
      }

      id = R.id.rlInstantBonusIcon;
      AppCompatImageView rlInstantBonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlInstantBonusIcon == null) {
        break missingId;
      }

      id = R.id.rlPendingWithdrawals;
      RelativeLayout rlPendingWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (rlPendingWithdrawals == null) {
        break missingId;
      }

      id = R.id.rlWinnings;
      RelativeLayout rlWinnings = ViewBindings.findChildViewById(rootView, id);
      if (rlWinnings == null) {
        break missingId;
      }

      id = R.id.rlYouGet;
      RelativeLayout rlYouGet = ViewBindings.findChildViewById(rootView, id);
      if (rlYouGet == null) {
        break missingId;
      }

      id = R.id.rlYouGetIcon;
      AppCompatImageView rlYouGetIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlYouGetIcon == null) {
        break missingId;
      }

      id = R.id.tcPendingAcHeader;
      TextView tcPendingAcHeader = ViewBindings.findChildViewById(rootView, id);
      if (tcPendingAcHeader == null) {
        break missingId;
      }

      id = R.id.tcPendingWdHeader;
      TextView tcPendingWdHeader = ViewBindings.findChildViewById(rootView, id);
      if (tcPendingWdHeader == null) {
        break missingId;
      }

      id = R.id.tv100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv1000;
      TextView tv1000 = ViewBindings.findChildViewById(rootView, id);
      if (tv1000 == null) {
        break missingId;
      }

      id = R.id.tv200;
      TextView tv200 = ViewBindings.findChildViewById(rootView, id);
      if (tv200 == null) {
        break missingId;
      }

      id = R.id.tv2000;
      TextView tv2000 = ViewBindings.findChildViewById(rootView, id);
      if (tv2000 == null) {
        break missingId;
      }

      id = R.id.tv500;
      TextView tv500 = ViewBindings.findChildViewById(rootView, id);
      if (tv500 == null) {
        break missingId;
      }

      id = R.id.tvAmountError;
      TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountError == null) {
        break missingId;
      }

      id = R.id.tvAmountHeader;
      AppCompatTextView tvAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      AppCompatTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvEnterAmount;
      TextView tvEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAmount == null) {
        break missingId;
      }

      id = R.id.tvGstHeader;
      AppCompatTextView tvGstHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGstHeader == null) {
        break missingId;
      }

      id = R.id.tvGstValue;
      AppCompatTextView tvGstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGstValue == null) {
        break missingId;
      }

      id = R.id.tvInstantBonusHeader;
      AppCompatTextView tvInstantBonusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantBonusHeader == null) {
        break missingId;
      }

      id = R.id.tvInstantValue;
      AppCompatTextView tvInstantValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantValue == null) {
        break missingId;
      }

      id = R.id.tvLimits;
      TextView tvLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvLimits == null) {
        break missingId;
      }

      id = R.id.tvPendingWDBalance;
      TextView tvPendingWDBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingWDBalance == null) {
        break missingId;
      }

      id = R.id.tvRupee;
      TextView tvRupee = ViewBindings.findChildViewById(rootView, id);
      if (tvRupee == null) {
        break missingId;
      }

      id = R.id.tvWinnings;
      TextView tvWinnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnings == null) {
        break missingId;
      }

      id = R.id.tvWithdrawWinnings;
      TextView tvWithdrawWinnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawWinnings == null) {
        break missingId;
      }

      id = R.id.tvYouGetHeader;
      AppCompatTextView tvYouGetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGetHeader == null) {
        break missingId;
      }

      id = R.id.tvYouGetValue;
      AppCompatTextView tvYouGetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGetValue == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after every child lookup has
      // succeeded. A root of another type therefore throws ClassCastException even when all
      // children are present.
      return new FragmentWalletBinding((RelativeLayout) rootView, btPayNow, btnWDFlowback,
          etEnterAmount, flProgressBar, ivAmount1Selected, ivAmount2Selected, ivAmount3Selected,
          ivAmount4Selected, ivAmount5Selected, ivAmountsIcon, ivCouponClose, ivCouponSelection,
          ivCoupons, ivGSTInfo, ivGstIcon, ivPendingWD, ivPendingWDHint, ivWinnings,
          llAmountSuggestions, llBottomButton, llDetails, rlAmount1, rlAmount2, rlAmount3, rlAmount4,
          rlAmount5, rlAmounts, rlCoupons, rlDepositDetails, rlEnterAmount, rlEnterAmountMain,
          rlGst, rlInstantBonus, rlInstantBonusIcon, rlPendingWithdrawals, rlWinnings, rlYouGet,
          rlYouGetIcon, tcPendingAcHeader, tcPendingWdHeader, tv100, tv1000, tv200, tv2000, tv500,
          tvAmountError, tvAmountHeader, tvAmountValue, tvDetails, tvEnterAmount, tvGstHeader,
          tvGstValue, tvInstantBonusHeader, tvInstantValue, tvLimits, tvPendingWDBalance, tvRupee,
          tvWinnings, tvWithdrawWinnings, tvYouGetHeader, tvYouGetValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into the resource's full
    // package, type and entry name, which makes the message readable. It throws its own
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception bind callers receive for a layout that lacks any of
    // the ids listed above. The message names just the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
