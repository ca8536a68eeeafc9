/*
 * Abstract data-binding type for activity_acc_confirmation: it holds the two text views and the
 * bank-details variable, while a subclass supplies setData and the binding work. The static
 * inflate and bind methods reach that subclass through DataBindingUtil's default component and
 * cast the result.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo;

/**
 * Base type for activity_acc_confirmation (written from AccConfirmationActivity, which sets its data variable): the
 * account's bank and number.
 */
public abstract class ActivityAccConfirmationBinding extends ViewDataBinding {
    /**
     * Read through getData; only setData in a subclass writes it, and in
     * ActivityAccConfirmationBindingImpl null blanks both texts.
     */
    @Nullable
    public GetBankDetailsInfo mData;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvAccNumber;

    /**
     * The views come account number first, bank name second; both are TextViews, so swapping them
     * still compiles.
     */
    protected ActivityAccConfirmationBinding(Object bindingComponent, View root, int localFieldCount, TextView tvAccNumber, TextView tvBankName) {
        super(bindingComponent, root, localFieldCount);
        this.tvAccNumber = tvAccNumber;
        this.tvBankName = tvBankName;
    }

    public abstract void setData(@Nullable GetBankDetailsInfo data);

    @Nullable
    public GetBankDetailsInfo getData() {
        return mData;
    }

    @NonNull
    public static ActivityAccConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityAccConfirmationBinding>inflateInternal(inflater, R.layout.activity_acc_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an inflated activity_acc_confirmation; the cast assumes the
     * binding found is this type.
     */
    public static ActivityAccConfirmationBinding bind(@NonNull View view) {
        return (ActivityAccConfirmationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_acc_confirmation);
    }
}
