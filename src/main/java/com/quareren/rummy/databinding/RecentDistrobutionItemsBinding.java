/*
 * Gives typed access to the views of the recent_distrobution_items layout and to the
 * GetBonusDisbursementsInfo item shown in it. Callers get an instance through bind or one of the
 * inflate overloads. Each public overload without a component argument forwards to a deprecated
 * overload with a null component. That overload hands the layout id to ViewDataBinding and casts
 * the returned binding to this type. After that, setData supplies the item, and the subclass turns
 * it into text on the views.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RecentDistrobutionItemsBinding extends ViewDataBinding {
    public final CircleImageView imgTransactionType;
    /**
     * Item last passed to setData, read back by getData and by the subclass when it rewrites the
     * views; it is null by default until something is assigned.
     */
    public GetBonusDisbursementsInfo mData;
    public final TextView tvTransactionAmount;
    public final TextView tvTransactionTime;
    public final TextView tvTransactionType;

    /**
     * The subclass stores the item, marks it changed and schedules a rebind that rewrites the
     * three text views.
     */
    public abstract void setData(GetBonusDisbursementsInfo getBonusDisbursementsInfo);

    /**
     * The views arrive already located by the subclass, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    public RecentDistrobutionItemsBinding(Object component, View view, int localFieldCount, CircleImageView imgTransactionType, TextView tvTransactionAmount, TextView tvTransactionTime, TextView tvTransactionType) {
        super(component, view, localFieldCount);
        this.imgTransactionType = imgTransactionType;
        this.tvTransactionAmount = tvTransactionAmount;
        this.tvTransactionTime = tvTransactionTime;
        this.tvTransactionType = tvTransactionType;
    }

    public static RecentDistrobutionItemsBinding bind(View view) {
        // reads the shared binder mapper before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * attachToParent decides whether the inflated root is added to viewGroup or only takes its
     * layout params from it.
     */
    public static RecentDistrobutionItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static RecentDistrobutionItemsBinding bind(View view, Object component) {
        return (RecentDistrobutionItemsBinding) ViewDataBinding.bind(component, view, R.layout.recent_distrobution_items);
    }

    @Deprecated
    public static RecentDistrobutionItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (RecentDistrobutionItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recent_distrobution_items, viewGroup, attachToParent, component);
    }

    public static RecentDistrobutionItemsBinding inflate(LayoutInflater layoutInflater) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static RecentDistrobutionItemsBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (RecentDistrobutionItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recent_distrobution_items, null, false, component);
    }

    public GetBonusDisbursementsInfo getData() {
        return this.mData;
    }
}
