/*
 * Base binding for the referral_items layout. It holds the ReferralDataInfo item shown in one
 * referral row but no view fields; the subclass keeps its own view references. bind and the
 * inflate overloads pass the layout id to ViewDataBinding, forwarding a null component when none
 * is given, and cast the result to this type. setData supplies the item, and getData returns the
 * last one stored.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.ReferralDataInfo;

public abstract class ReferralItemsBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setData and read when the views are refreshed; it is null by
     * default.
     */
    public ReferralDataInfo mData;

    /**
     * The subclass stores the item, sets its dirty bit and requests a rebind.
     */
    public abstract void setData(ReferralDataInfo referralDataInfo);

    /**
     * No views are passed in here; the subclass picks its views out of the mapped array itself.
     */
    public ReferralItemsBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public static ReferralItemsBinding bind(View view) {
        // reads the shared binder mapper before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    public static ReferralItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ReferralItemsBinding bind(View view, Object component) {
        return (ReferralItemsBinding) ViewDataBinding.bind(component, view, R.layout.referral_items);
    }

    @Deprecated
    public static ReferralItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ReferralItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_items, viewGroup, attachToParent, component);
    }

    public static ReferralItemsBinding inflate(LayoutInflater layoutInflater) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ReferralItemsBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and no attachment, so the root is returned on its own.
        return (ReferralItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_items, null, false, component);
    }

    public ReferralDataInfo getData() {
        return this.mData;
    }
}
