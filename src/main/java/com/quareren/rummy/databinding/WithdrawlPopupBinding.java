/*
 * Declares the abstract binding for the withdrawl_popup layout, with one public final field per
 * view that has an ID and a nested BackAccountViewBinding for the included bank account layout.
 * The static inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.withdrawl_popup. The concrete subclass
 * WithdrawlPopupBindingImpl locates the views and passes them into the constructor. The variants
 * without a component argument forward null for it.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Binding for the withdrawal popup layout; holds the views that have IDs in it.
 */
public abstract class WithdrawlPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bankAccountAllView;

  /**
   * This is the binding object of the included layout, not a view. Its own views are reached
   * through its fields or getRoot(), and the subclass rebinds it together with this binding.
   */
  @NonNull
  public final BackAccountViewBinding bankAccountsDefaultView;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView error;

  @NonNull
  public final EditText etWithdrawMoney;

  @NonNull
  public final ImageView iconTdsCashbackInfo;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView reverseWithdraw;

  @NonNull
  public final TextView reverseWithdrawalDate;

  @NonNull
  public final TextView reverseWithdrawalText;

  @NonNull
  public final RelativeLayout rlWithdrawAmtSection;

  @NonNull
  public final ImageView tdsDeductionIcon;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final TextView tvMiddleText1;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView txTdsCashBack;

  @NonNull
  public final TextView txTdsDeducted;

  @NonNull
  public final TextView txTdsYllGet;

  @NonNull
  public final TextView withdrawRequestTitle;

  @NonNull
  public final CardView withdrawRequestViews;

  @NonNull
  public final ImageView yllGetIcon;

  /**
   * Stores each view reference as passed, without checks. _localFieldCount is the number of
   * observable local fields handed to ViewDataBinding; the subclass passes 1, for the included
   * binding.
   */
  public WithdrawlPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bankAccountAllView, BackAccountViewBinding bankAccountsDefaultView,
      LinearLayout bankLayout, TextView btnWithdraw, ImageView cashIcon, ImageView close,
      TextView error, EditText etWithdrawMoney, ImageView iconTdsCashbackInfo,
      ImageView imageView11, TextView reverseWithdraw, TextView reverseWithdrawalDate,
      TextView reverseWithdrawalText, RelativeLayout rlWithdrawAmtSection,
      ImageView tdsDeductionIcon, TextView tvMiddleText, TextView tvMiddleText1, TextView tvMoney,
      TextView txTdsCashBack, TextView txTdsDeducted, TextView txTdsYllGet,
      TextView withdrawRequestTitle, CardView withdrawRequestViews, ImageView yllGetIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccountAllView = bankAccountAllView;
    this.bankAccountsDefaultView = bankAccountsDefaultView;
    this.bankLayout = bankLayout;
    this.btnWithdraw = btnWithdraw;
    this.cashIcon = cashIcon;
    this.close = close;
    this.error = error;
    this.etWithdrawMoney = etWithdrawMoney;
    this.iconTdsCashbackInfo = iconTdsCashbackInfo;
    this.imageView11 = imageView11;
    this.reverseWithdraw = reverseWithdraw;
    this.reverseWithdrawalDate = reverseWithdrawalDate;
    this.reverseWithdrawalText = reverseWithdrawalText;
    this.rlWithdrawAmtSection = rlWithdrawAmtSection;
    this.tdsDeductionIcon = tdsDeductionIcon;
    this.tvMiddleText = tvMiddleText;
    this.tvMiddleText1 = tvMiddleText1;
    this.tvMoney = tvMoney;
    this.txTdsCashBack = txTdsCashBack;
    this.txTdsDeducted = txTdsDeducted;
    this.txTdsYllGet = txTdsYllGet;
    this.withdrawRequestTitle = withdrawRequestTitle;
    this.withdrawRequestViews = withdrawRequestViews;
    this.yllGetIcon = yllGetIcon;
  }

  @NonNull
  public static WithdrawlPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument variant, which inflates
    // R.layout.withdrawl_popup under root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static WithdrawlPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the two-argument variant, so the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WithdrawlPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns its binding, typed
    // here through the explicit type argument.
    return ViewDataBinding.<WithdrawlPopupBinding>inflateInternal(inflater, R.layout.withdrawl_popup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WithdrawlPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WithdrawlPopupBinding>inflateInternal(inflater, R.layout.withdrawl_popup, null, false, component);
  }

  public static WithdrawlPopupBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static WithdrawlPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.withdrawl_popup, the layout id
    // passed to the lookup.
    return (WithdrawlPopupBinding)bind(component, view, R.layout.withdrawl_popup);
  }
}
