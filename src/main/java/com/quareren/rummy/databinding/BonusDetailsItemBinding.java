/*
 * Declares the binding type for a bonus details row. It exposes thirteen views as public final
 * fields: an arrow icon, an expandable LinearLayout, two RelativeLayouts and nine TextViews for
 * coupon name, dates, amounts and pending or expired values. It has no bound variables, so content
 * can only be set directly through these fields. The inflate overloads build the
 * bonus_details_item layout through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from that layout.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

public abstract class BonusDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final LinearLayout llExpended;
    @NonNull
    public final RelativeLayout rlBonus;
    @NonNull
    public final RelativeLayout rlLastItem;
    @NonNull
    public final TextView rvPendingOrExpiredText;
    @NonNull
    public final TextView rvPendingOrExpiredValue;
    @NonNull
    public final TextView tvBonusAmount;
    @NonNull
    public final TextView tvBonusAmountSmall;
    @NonNull
    public final TextView tvCouponName;
    @NonNull
    public final TextView tvExpireDate;
    @NonNull
    public final TextView tvIssuedDate;
    @NonNull
    public final TextView tvPendingOrPlayableText;
    @NonNull
    public final TextView tvUtilizedBonus;

    /**
     * The subclass passes each view in this parameter order, cast from its slot. Swapping two
     * arguments of the same type would still compile but would wire the wrong view to the field.
     */
    public BonusDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivArrow
        , LinearLayout llExpended
        , RelativeLayout rlBonus
        , RelativeLayout rlLastItem
        , TextView rvPendingOrExpiredText
        , TextView rvPendingOrExpiredValue
        , TextView tvBonusAmount
        , TextView tvBonusAmountSmall
        , TextView tvCouponName
        , TextView tvExpireDate
        , TextView tvIssuedDate
        , TextView tvPendingOrPlayableText
        , TextView tvUtilizedBonus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.llExpended = llExpended;
        this.rlBonus = rlBonus;
        this.rlLastItem = rlLastItem;
        this.rvPendingOrExpiredText = rvPendingOrExpiredText;
        this.rvPendingOrExpiredValue = rvPendingOrExpiredValue;
        this.tvBonusAmount = tvBonusAmount;
        this.tvBonusAmountSmall = tvBonusAmountSmall;
        this.tvCouponName = tvCouponName;
        this.tvExpireDate = tvExpireDate;
        this.tvIssuedDate = tvIssuedDate;
        this.tvPendingOrPlayableText = tvPendingOrPlayableText;
        this.tvUtilizedBonus = tvUtilizedBonus;
    }
    @NonNull
    public static BonusDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null component, which selects the default binding component.
        return inflate(inflater, parent, attachToParent, null);
    }
    @Deprecated
    @NonNull
    public static BonusDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false the parent only supplies layout parameters, and the caller
        // adds the root later.
        return ViewDataBinding.<BonusDetailsItemBinding>inflateInternal(inflater, R.layout.bonus_details_item, parent, attachToParent, component);
    }
    @NonNull
    public static BonusDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflates with no parent, so the returned root is detached and must be added to a
        // container by the caller.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static BonusDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BonusDetailsItemBinding>inflateInternal(inflater, R.layout.bonus_details_item, null, false, component);
    }
    @NonNull
    public static BonusDetailsItemBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Expects a view whose root came from bonus_details_item. The layout id passed on below
        // selects the binding class.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static BonusDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.bonus_details_item);
    }
}
