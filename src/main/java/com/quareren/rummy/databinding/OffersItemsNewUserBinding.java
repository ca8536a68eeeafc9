/*
 * Base type for the offers_items_new_user layout binding. It holds twelve views of one new-user
 * offer row as final fields and the current BonusCodes as the bindable mData, while a subclass
 * implements setData and writes the values into the views. Every inflate and bind helper ends in a
 * ViewDataBinding call with the offers_items_new_user layout id and casts the result to this type.
 * That layout must therefore resolve to a subclass of this class.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.ui.offers.model.BonusCodes;

public abstract class OffersItemsNewUserBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flSpecialOffer;
    @NonNull
    public final ImageView ivPopularOffer;
    @NonNull
    public final LinearLayout llAmountToAdd;
    @NonNull
    public final LinearLayout llCouponInfo;
    @NonNull
    public final TextView tvAmountToGet;
    @NonNull
    public final TextView tvBonusAmt;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvExpireTime;
    @NonNull
    public final TextView tvPlusIcon;
    @NonNull
    public final TextView tvTickets;
    @NonNull
    public final TextView tvTotalTickets;
    @NonNull
    public final TextView tvUsableCash;
    @Bindable
    public BonusCodes mData;

    /**
     * The parameter order must match the order in which the subclass passes views from its slots.
     * Swapping two TextView arguments still compiles but puts the wrong text in each view.
     */
    public OffersItemsNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flSpecialOffer
        , ImageView ivPopularOffer
        , LinearLayout llAmountToAdd
        , LinearLayout llCouponInfo
        , TextView tvAmountToGet
        , TextView tvBonusAmt
        , TextView tvCoupon
        , TextView tvExpireTime
        , TextView tvPlusIcon
        , TextView tvTickets
        , TextView tvTotalTickets
        , TextView tvUsableCash
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSpecialOffer = flSpecialOffer;
        this.ivPopularOffer = ivPopularOffer;
        this.llAmountToAdd = llAmountToAdd;
        this.llCouponInfo = llCouponInfo;
        this.tvAmountToGet = tvAmountToGet;
        this.tvBonusAmt = tvBonusAmt;
        this.tvCoupon = tvCoupon;
        this.tvExpireTime = tvExpireTime;
        this.tvPlusIcon = tvPlusIcon;
        this.tvTickets = tvTickets;
        this.tvTotalTickets = tvTotalTickets;
        this.tvUsableCash = tvUsableCash;
    }

    /**
     * Subclasses store the object and schedule a rebind, and null is allowed.
     */
    public abstract void setData(@Nullable BonusCodes data);

    @Nullable
    public BonusCodes getData() {
        // Returns the last value given to setData, or null if it has never been called.
        return mData;
    }

    @NonNull
    public static OffersItemsNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, so no custom DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static OffersItemsNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static OffersItemsNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes offers_items_new_user produces this binding type, and any other type
        // throws ClassCastException.
        return (OffersItemsNewUserBinding) ViewDataBinding.inflateInternal(inflater, com.quareren.rummy.R.layout.offers_items_new_user, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OffersItemsNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent and without attaching it to one.
        return (OffersItemsNewUserBinding) ViewDataBinding.inflateInternal(inflater, com.quareren.rummy.R.layout.offers_items_new_user, null, false, component);
    }

    public static OffersItemsNewUserBinding bind(@NonNull View view) {
        // The view passed in must already be the inflated root of offers_items_new_user.
        return bind(view, null);
    }

    @Deprecated
    public static OffersItemsNewUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding class for the offers_items_new_user layout id and casts the result
        // to this type.
        return (OffersItemsNewUserBinding)bind(component, view, com.quareren.rummy.R.layout.offers_items_new_user);
    }
}
