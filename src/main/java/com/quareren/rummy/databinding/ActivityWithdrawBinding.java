/*
 * Holds typed references to the withdraw screen's views and a bindable WithdrawActivity host, so
 * callers reach each view as a field instead of looking it up. Every static inflate and bind
 * factory ends in ViewDataBinding with the activity_withdraw layout. The non-deprecated overloads
 * only supply DataBindingUtil's default component and delegate to the deprecated overloads that
 * take a component explicitly. A concrete subclass resolves the views and hands them to the
 * constructor, which assigns each final field once. setHost is left to that subclass, while
 * getHost reads the shared mHost field.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.withdraw.view.WithdrawActivity;

/**
 * Abstract so a subclass decides how views are found and what setHost does; code using the screen
 * depends only on this type.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  /**
   * Every view field below is NonNull and final, so the subclass must pass a resolved view for
   * each one, and none can be replaced after construction.
   */
  @NonNull
  public final Button btnAddBankAcc;

  @NonNull
  public final Button btnVerifyAddress;

  @NonNull
  public final Button btnVerifyEmail;

  @NonNull
  public final Button btnVerifyPan;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final CardView cvPendingWithdrawal;

  @NonNull
  public final EditText etWithdrawAmount;

  @NonNull
  public final EditText etWithdrawAmount2;

  /**
   * Typed as a plain View rather than a widget class, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivUsableBonus;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWinning;

  @NonNull
  public final CardView llInvalidForWithdraw;

  @NonNull
  public final LinearLayout llPendingWithdrawal;

  @NonNull
  public final LinearLayout llValidForWithdraw;

  @NonNull
  public final LinearLayout llWalletDetails;

  @NonNull
  public final TextView minWithdrawNotesTv;

  @NonNull
  public final RadioButton rbAccountType;

  @NonNull
  public final RelativeLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlAddressVerification;

  @NonNull
  public final RelativeLayout rlBankVerification;

  @NonNull
  public final RelativeLayout rlEmailIdVerification;

  @NonNull
  public final RelativeLayout rlPanVerification;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvChangeBankAcc;

  @NonNull
  public final TextView tvManageAccount;

  @NonNull
  public final TextView tvMorePendingWithdrawal;

  @NonNull
  public final TextView tvPendingWithdrawal;

  @NonNull
  public final TextView tvUnUtilizedCash;

  @NonNull
  public final TextView tvUsableBonus;

  @NonNull
  public final TextView tvWinnings;

  @NonNull
  public final TextView tvWithdrawableMoney;

  /**
   * Written by the subclass's setHost and returned by getHost; it stays null until a host is set.
   */
  @Bindable
  public WithdrawActivity mHost;

  /**
   * The subclass must pass views in exactly this order. Two views of the same type passed in
   * swapped order would still compile but land in the wrong fields. _localFieldCount is handed to
   * ViewDataBinding as the number of observed local fields.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBankAcc, Button btnVerifyAddress, Button btnVerifyEmail, Button btnVerifyPan,
      AppCompatButton btnWithdraw, CardView cvPendingWithdrawal, EditText etWithdrawAmount,
      EditText etWithdrawAmount2, View header, ImageView ivCash, ImageView ivUsableBonus,
      ImageView ivWallet, ImageView ivWinning, CardView llInvalidForWithdraw,
      LinearLayout llPendingWithdrawal, LinearLayout llValidForWithdraw,
      LinearLayout llWalletDetails, TextView minWithdrawNotesTv, RadioButton rbAccountType,
      RelativeLayout rlAccountInfo, RelativeLayout rlAddressVerification,
      RelativeLayout rlBankVerification, RelativeLayout rlEmailIdVerification,
      RelativeLayout rlPanVerification, TextView tvBankAccount, TextView tvChangeBankAcc,
      TextView tvManageAccount, TextView tvMorePendingWithdrawal, TextView tvPendingWithdrawal,
      TextView tvUnUtilizedCash, TextView tvUsableBonus, TextView tvWinnings,
      TextView tvWithdrawableMoney) {
    // Java requires super to run first, so ViewDataBinding holds the root and the component before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBankAcc = btnAddBankAcc;
    this.btnVerifyAddress = btnVerifyAddress;
    this.btnVerifyEmail = btnVerifyEmail;
    this.btnVerifyPan = btnVerifyPan;
    this.btnWithdraw = btnWithdraw;
    this.cvPendingWithdrawal = cvPendingWithdrawal;
    this.etWithdrawAmount = etWithdrawAmount;
    this.etWithdrawAmount2 = etWithdrawAmount2;
    this.header = header;
    this.ivCash = ivCash;
    this.ivUsableBonus = ivUsableBonus;
    this.ivWallet = ivWallet;
    this.ivWinning = ivWinning;
    this.llInvalidForWithdraw = llInvalidForWithdraw;
    this.llPendingWithdrawal = llPendingWithdrawal;
    this.llValidForWithdraw = llValidForWithdraw;
    this.llWalletDetails = llWalletDetails;
    this.minWithdrawNotesTv = minWithdrawNotesTv;
    this.rbAccountType = rbAccountType;
    this.rlAccountInfo = rlAccountInfo;
    this.rlAddressVerification = rlAddressVerification;
    this.rlBankVerification = rlBankVerification;
    this.rlEmailIdVerification = rlEmailIdVerification;
    this.rlPanVerification = rlPanVerification;
    this.tvBankAccount = tvBankAccount;
    this.tvChangeBankAcc = tvChangeBankAcc;
    this.tvManageAccount = tvManageAccount;
    this.tvMorePendingWithdrawal = tvMorePendingWithdrawal;
    this.tvPendingWithdrawal = tvPendingWithdrawal;
    this.tvUnUtilizedCash = tvUnUtilizedCash;
    this.tvUsableBonus = tvUsableBonus;
    this.tvWinnings = tvWinnings;
    this.tvWithdrawableMoney = tvWithdrawableMoney;
  }

  /**
   * Abstract so the subclass alone decides whether storing the host also schedules a rebind.
   */
  public abstract void setHost(@Nullable WithdrawActivity host);

  @Nullable
  public WithdrawActivity getHost() {
    // Returns null before setHost is called, or after it is called with null.
    return mHost;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_withdraw into root, attaching only when attachToRoot is
    // true, and returns the binding for the inflated view.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_withdraw, since bind is
    // looked up by that layout id.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
