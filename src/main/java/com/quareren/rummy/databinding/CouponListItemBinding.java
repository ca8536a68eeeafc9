/*
 * Gives typed access to the eight views of coupon_list_item. These are the row RelativeLayout, a
 * heading and body, percent-off text with its background view, an instant-coupon label, a min/max
 * deposit line and a trailing image. The layout has no bindable variable, so callers fill these
 * views directly. Each static bind or inflate overload reaches ViewDataBinding with
 * R.layout.coupon_list_item and casts the result to this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class CouponListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCouponItemNext;
    @NonNull
    public final RelativeLayout rlCouponItem;
    @NonNull
    public final TextView tvCouponBody;
    @NonNull
    public final TextView tvCouponHeading;
    @NonNull
    public final TextView tvCouponMinMaxDeposit;
    @NonNull
    public final TextView tvCouponPercentOff;
    @NonNull
    public final TextView tvInstantCoupon;
    @NonNull
    public final View vPercentOffBack;

    /**
     * The eight views are stored after the base class is set up. The subclass passes them in this
     * parameter order, not in slot order.
     */
    public CouponListItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView ivCouponItemNext, RelativeLayout rlCouponItem, TextView tvCouponBody, TextView tvCouponHeading, TextView tvCouponMinMaxDeposit, TextView tvCouponPercentOff, TextView tvInstantCoupon, View vPercentOffBack) {
        super(bindingComponent, view, localFieldCount);
        this.ivCouponItemNext = ivCouponItemNext;
        this.rlCouponItem = rlCouponItem;
        this.tvCouponBody = tvCouponBody;
        this.tvCouponHeading = tvCouponHeading;
        this.tvCouponMinMaxDeposit = tvCouponMinMaxDeposit;
        this.tvCouponPercentOff = tvCouponPercentOff;
        this.tvInstantCoupon = tvInstantCoupon;
        this.vPercentOffBack = vPercentOffBack;
    }

    public static CouponListItemBinding bind(@NonNull View view) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passing null selects no custom binding component.
        return bind(view, null);
    }

    @NonNull
    public static CouponListItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // When attachToParent is true, the returned row is already a child of viewGroup. Otherwise
        // viewGroup only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static CouponListItemBinding bind(@NonNull View view, Object bindingComponent) {
        // Throws ClassCastException if the view's binding is not a CouponListItemBinding.
        return (CouponListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.coupon_list_item);
    }

    @NonNull
    public static CouponListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With no parent, the row's own layout attributes are not applied as layout parameters
        // until it is attached.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static CouponListItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The binding component is passed on unchanged, so null means no custom component.
        return (CouponListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coupon_list_item, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static CouponListItemBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // Behaves like the four-argument form with a null parent and attachToParent false.
        return (CouponListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coupon_list_item, null, false, bindingComponent);
    }
}
