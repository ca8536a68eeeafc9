/*
 * Binds the pending_withdrawal_item layout, exposing its cancel-withdrawal text view and holding
 * one PendingWithdrawalInfo variable. setData is left to the subclass and getData reads the stored
 * field. The short static factories pass a null component to the deprecated overloads, which look
 * up or inflate the layout by id and cast the result to this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo;

public abstract class PendingWithdrawalItemBinding extends ViewDataBinding {
    /**
     * Holds whatever was last given to setData. It stays null until a value is set.
     */
    public PendingWithdrawalInfo mData;
    public final TextView tvCancelWithdrawal;

    public abstract void setData(PendingWithdrawalInfo pendingWithdrawalInfo);

    /**
     * Only stores the one view. The first three arguments go straight to ViewDataBinding.
     */
    public PendingWithdrawalItemBinding(Object obj, View view, int i, TextView tvCancelWithdrawal) {
        super(obj, view, i);
        this.tvCancelWithdrawal = tvCancelWithdrawal;
    }

    /**
     * Same as bind(view, null), binding with no component.
     */
    public static PendingWithdrawalItemBinding bind(View view) {
        // reads the shared mapper, then binds without a component
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    
    /**
     * viewGroup is the parent, but attaching happens only when attachToParent is true.
     */
    public static PendingWithdrawalItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Returns the stored reference as is, and null if setData was never called.
     */
    public PendingWithdrawalInfo getData() {
        return mData;
    }

    @Deprecated
    public static PendingWithdrawalItemBinding bind(View view, Object obj) {
        // The cast assumes view was inflated from pending_withdrawal_item.
        return (PendingWithdrawalItemBinding) ViewDataBinding.bind(obj, view, R.layout.pending_withdrawal_item);
    }

    @Deprecated
    public static PendingWithdrawalItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (PendingWithdrawalItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pending_withdrawal_item, viewGroup, attachToParent, obj);
    }

    
    /**
     * Inflates with no parent and without attaching, through the two-argument overload.
     */
    public static PendingWithdrawalItemBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static PendingWithdrawalItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The null parent and false leave the returned root outside any hierarchy until the caller
        // adds it.
        return (PendingWithdrawalItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pending_withdrawal_item, null, false, obj);
    }
}
