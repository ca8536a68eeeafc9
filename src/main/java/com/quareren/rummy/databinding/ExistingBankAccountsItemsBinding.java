/*
 * Binds the existing_bank_accounts_items layout to one GetBankDetailsInfo value and exposes ten
 * views with ids as final fields: three buttons, two images, three linear layouts and two relative
 * layouts. Instances come from the static inflate methods, which inflate that layout, or from the
 * bind methods, which attach to a view already inflated from it. The overloads without a component
 * use the default binding component. The model is supplied through the abstract setData, which a
 * concrete subclass must implement.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo;

public abstract class ExistingBankAccountsItemsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfNotReceived;

  @NonNull
  public final Button btnConfirmAcc;

  @NonNull
  public final Button btnInvalidOk;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivDeleteAcc;

  @NonNull
  public final LinearLayout llDescProcessing;

  @NonNull
  public final LinearLayout llInvalidDesc;

  @NonNull
  public final LinearLayout llVerifyInPending;

  @NonNull
  public final RelativeLayout rlInvalidBankAccount;

  @NonNull
  public final RelativeLayout rlVerifyInProcessing;

  /**
   * Holds the model last stored by the subclass's setData; getData returns it as is, and it is
   * null until assigned.
   */
  @Bindable
  public GetBankDetailsInfo mData;

  /**
   * Each view is received already located and kept final, so it cannot be swapped after
   * construction.
   */
  public ExistingBankAccountsItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfNotReceived, Button btnConfirmAcc, Button btnInvalidOk,
      ImageView ivAccount, ImageView ivDeleteAcc, LinearLayout llDescProcessing,
      LinearLayout llInvalidDesc, LinearLayout llVerifyInPending,
      RelativeLayout rlInvalidBankAccount, RelativeLayout rlVerifyInProcessing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfNotReceived = btnConfNotReceived;
    this.btnConfirmAcc = btnConfirmAcc;
    this.btnInvalidOk = btnInvalidOk;
    this.ivAccount = ivAccount;
    this.ivDeleteAcc = ivDeleteAcc;
    this.llDescProcessing = llDescProcessing;
    this.llInvalidDesc = llInvalidDesc;
    this.llVerifyInPending = llVerifyInPending;
    this.rlInvalidBankAccount = rlInvalidBankAccount;
    this.rlVerifyInProcessing = rlVerifyInProcessing;
  }

  /**
   * Abstract: how the value is stored and when the views refresh is decided by the concrete
   * subclass.
   */
  public abstract void setData(@Nullable GetBankDetailsInfo data);

  @Nullable
  public GetBankDetailsInfo getData() {
    return mData;
  }

  @NonNull
  public static ExistingBankAccountsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExistingBankAccountsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below with the existing_bank_accounts_items
    // resource.
    return ViewDataBinding.<ExistingBankAccountsItemsBinding>inflateInternal(inflater, R.layout.existing_bank_accounts_items, root, attachToRoot, component);
  }

  @NonNull
  public static ExistingBankAccountsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExistingBankAccountsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root view is returned unattached.
    return ViewDataBinding.<ExistingBankAccountsItemsBinding>inflateInternal(inflater, R.layout.existing_bank_accounts_items, null, false, component);
  }

  public static ExistingBankAccountsItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExistingBankAccountsItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from existing_bank_accounts_items.
    return (ExistingBankAccountsItemsBinding)bind(component, view, R.layout.existing_bank_accounts_items);
  }
}
