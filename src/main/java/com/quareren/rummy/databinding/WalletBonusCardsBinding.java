/*
 * Typed binding for the wallet_bonus_cards layout. It exposes eight views as final fields, plus a
 * bindable BonusCodes value, mData, whose setter is left abstract so that the implementing class
 * can record the change and schedule a rebind. All static inflate and bind overloads resolve
 * through ViewDataBinding with this layout id, passing DataBindingUtil's default component when
 * the caller gives none.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.BonusCodes;

public abstract class WalletBonusCardsBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RelativeLayout rlWalletbonusc;

    @NonNull
    public final TextView tvAmountToGet;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvHaveCoupons;

    @NonNull
    public final TextView tvPlusIcon;

    @NonNull
    public final TextView tvTickets;

    /**
     * The bindings read this value to fill the coupon-amount and ticket texts. Assign it through
     * setData, because writing the field directly neither marks it dirty nor requests a rebind.
     */
    @Bindable
    public BonusCodes mData;

    /**
     * Parameter order must match the order in which the subclass casts slots from its bindings
     * array. Each view is stored once and never replaced.
     */
    public WalletBonusCardsBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rb1, RelativeLayout rlWalletbonusc, TextView tvAmountToGet, TextView tvCouponAmount, TextView tvGet, TextView tvHaveCoupons, TextView tvPlusIcon, TextView tvTickets) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rb1 = rb1;
        this.rlWalletbonusc = rlWalletbonusc;
        this.tvAmountToGet = tvAmountToGet;
        this.tvCouponAmount = tvCouponAmount;
        this.tvGet = tvGet;
        this.tvHaveCoupons = tvHaveCoupons;
        this.tvPlusIcon = tvPlusIcon;
        this.tvTickets = tvTickets;
    }

    public static WalletBonusCardsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletBonusCardsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_bonus_cards, root, attachToRoot, component);
    }

    public static WalletBonusCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletBonusCardsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates without a parent, so the view has no container layout params until it is added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_bonus_cards, null, false, component);
    }

    public static WalletBonusCardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletBonusCardsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from wallet_bonus_cards.
        return (WalletBonusCardsBinding)bind(component, view, R.layout.wallet_bonus_cards);
    }

    @Nullable
    public BonusCodes getData() {
        // Returns null until setData is first called, or after null was passed to it.
        return mData;
    }

    public abstract void setData(@Nullable BonusCodes data);
}
