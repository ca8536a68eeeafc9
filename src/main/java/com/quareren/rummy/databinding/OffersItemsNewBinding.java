/*
 * Base type for the offers_items_new layout binding. It holds twelve views of one offer row as
 * final fields and the current BonusCodes as the bindable mData, while a subclass supplies setData
 * and writes the values into the views. Every inflate and bind helper ends in a ViewDataBinding
 * call with the offers_items_new layout id, and the result is cast to this type. That layout must
 * therefore resolve to a subclass of this class.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.ui.offers.model.BonusCodes;

public abstract class OffersItemsNewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout flOffers;
    @NonNull
    public final LinearLayout llNormalOffer;
    @NonNull
    public final LinearLayout llPopularOffer;
    @NonNull
    public final TextView tvAddAmount;
    @NonNull
    public final TextView tvAddAmountPopular;
    @NonNull
    public final TextView tvCashBackAmount;
    @NonNull
    public final TextView tvCashBackTickets;
    @NonNull
    public final TextView tvCouponCode;
    @NonNull
    public final TextView tvPopular;
    @NonNull
    public final TextView tvTimeLeft;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView tvUsagesLeft;
    @Bindable
    public BonusCodes mData;

    /**
     * The parameter order must match the order in which the subclass passes views from its binding
     * slots. Swapping two views of the same type still compiles but wires the wrong views.
     */
    public OffersItemsNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout flOffers
        , LinearLayout llNormalOffer
        , LinearLayout llPopularOffer
        , TextView tvAddAmount
        , TextView tvAddAmountPopular
        , TextView tvCashBackAmount
        , TextView tvCashBackTickets
        , TextView tvCouponCode
        , TextView tvPopular
        , TextView tvTimeLeft
        , TextView tvTimer
        , TextView tvUsagesLeft
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flOffers = flOffers;
        this.llNormalOffer = llNormalOffer;
        this.llPopularOffer = llPopularOffer;
        this.tvAddAmount = tvAddAmount;
        this.tvAddAmountPopular = tvAddAmountPopular;
        this.tvCashBackAmount = tvCashBackAmount;
        this.tvCashBackTickets = tvCashBackTickets;
        this.tvCouponCode = tvCouponCode;
        this.tvPopular = tvPopular;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTimer = tvTimer;
        this.tvUsagesLeft = tvUsagesLeft;
    }

    /**
     * The implementation stores the object, marks it dirty and schedules a rebind. Null is
     * accepted.
     */
    public abstract void setData(@Nullable BonusCodes data);

    @Nullable
    public BonusCodes getData() {
        // Returns the last value given to setData, or null before the first call.
        return mData;
    }

    @NonNull
    public static OffersItemsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, so no custom DataBindingComponent is supplied.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static OffersItemsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component, which means no parent ViewGroup and no attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static OffersItemsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout id produces this binding type, and a different binding class
        // would throw ClassCastException here.
        return (OffersItemsNewBinding) ViewDataBinding.inflateInternal(inflater, com.quareren.rummy.R.layout.offers_items_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OffersItemsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent and without attaching it to one.
        return (OffersItemsNewBinding) ViewDataBinding.inflateInternal(inflater, com.quareren.rummy.R.layout.offers_items_new, null, false, component);
    }

    public static OffersItemsNewBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, and that view must be the root of
        // offers_items_new.
        return bind(view, null);
    }

    @Deprecated
    public static OffersItemsNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding class for the offers_items_new layout id and casts the result to
        // this type.
        return (OffersItemsNewBinding)bind(component, view, com.quareren.rummy.R.layout.offers_items_new);
    }
}
