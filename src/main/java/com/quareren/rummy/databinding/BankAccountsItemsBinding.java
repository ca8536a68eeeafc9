/*
 * Declares the binding type for a bank account list row. It exposes three public view fields,
 * holds two bound variables (a bank details item and a View) and offers static factories. The
 * inflate overloads build the bank_accounts_items layout through ViewDataBinding.inflateInternal,
 * either into a parent or detached, and bind wraps a view already inflated from that layout. The
 * setters are abstract, so the concrete subclass decides how setting data schedules a rebind.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo;

public abstract class BankAccountsItemsBinding extends ViewDataBinding {

    /**
     * Holds the last item passed to setData. getData returns it, and the subclass's rebind pass
     * reads it to fill the row's text.
     */
    public GetBankDetailsInfo mData;
    public View mView;

    @NonNull
    public final ImageView ivAccount;
    @NonNull
    public final RadioButton rbAccounts;
    @NonNull
    public final RelativeLayout rlBankAcc;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    public BankAccountsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAccount
        , RadioButton rbAccounts
        , RelativeLayout rlBankAcc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAccount = ivAccount;
        this.rbAccounts = rbAccounts;
        this.rlBankAcc = rlBankAcc;
    }
    @NonNull
    public static BankAccountsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // A null component selects the default binding component, and the four-argument overload
        // does the actual inflation.
        return inflate(inflater, parent, attachToParent, null);
    }
    @Deprecated
    @NonNull
    public static BankAccountsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is false the parent only supplies layout parameters, and the
        // inflated row becomes the binding's root without being added.
        return ViewDataBinding.<BankAccountsItemsBinding>inflateInternal(inflater, R.layout.bank_accounts_items, parent, attachToParent, component);
    }
    @NonNull
    public static BankAccountsItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static BankAccountsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the row is inflated detached, so the caller must add the root to a
        // container itself.
        return ViewDataBinding.<BankAccountsItemsBinding>inflateInternal(inflater, R.layout.bank_accounts_items, null, false, component);
    }
    @NonNull
    public static BankAccountsItemsBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static BankAccountsItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the mapper which binding class to build for a view inflated from
        // bank_accounts_items.
        return bind(component, view, R.layout.bank_accounts_items);
    }
    /**
     * Implementations must store the item where getData can return it and schedule a rebind so the
     * row's text follows the new item.
     */
    public abstract void setData(@Nullable GetBankDetailsInfo data);

    @Nullable
    public GetBankDetailsInfo getData() {
        return mData;
    }

    public abstract void setView(@Nullable View view);

    @Nullable
    public View getView() {
        return mView;
    }

}
