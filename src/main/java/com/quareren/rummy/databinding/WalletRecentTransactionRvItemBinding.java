/*
 * Typed binding for the wallet_recent_transaction_rv_item layout that only hands out its views. It
 * has nineteen final fields: image views, text views, and the containers rlMain, llTransBalance,
 * llExpended and rlGamesPlayed, all filled once by the constructor and never reassigned. No
 * bindable variables are declared, so any content has to be set on these fields directly. The
 * inflate and bind overloads resolve through ViewDataBinding with this layout id and default the
 * component to DataBindingUtil's default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class WalletRecentTransactionRvItemBinding extends ViewDataBinding {

    /**
     * Filled from bindings slot 15 by the implementing class. The image fields ivvalid, ivzc,
     * transactionArrowRight and transactionImage come from slots 18, 11, 9 and 2.
     */
    @NonNull
    public final AppCompatImageView ivgp;

    @NonNull
    public final AppCompatImageView ivvalid;

    @NonNull
    public final AppCompatImageView ivzc;

    /**
     * llExpended and llTransBalance come from slots 10 and 5; neither has bound content.
     */
    @NonNull
    public final LinearLayout llExpended;

    @NonNull
    public final LinearLayout llTransBalance;

    /**
     * rlGamesPlayed and rlMain come from slots 14 and 1. rlMain is a child container, not the
     * root, which the implementing class keeps separately at slot 0.
     */
    @NonNull
    public final RelativeLayout rlGamesPlayed;

    @NonNull
    public final RelativeLayout rlMain;

    /**
     * The text fields come from these slots: totalAmount 6, transactionAmount 7,
     * transactionExtraInfo 8, transactionTime 4, transactionType 3.
     */
    @NonNull
    public final TextView totalAmount;

    @NonNull
    public final TextView transactionAmount;

    @NonNull
    public final AppCompatImageView transactionArrowRight;

    @NonNull
    public final TextView transactionExtraInfo;

    @NonNull
    public final AppCompatImageView transactionImage;

    @NonNull
    public final TextView transactionTime;

    @NonNull
    public final TextView transactionType;

    /**
     * The remaining text fields come from these slots: tvBonusAmountSmall 16, tvFirstHeader 13,
     * tvIssuedDate 12, tvPendingOrPlayableText 17, tvUtilizedBonus 19.
     */
    @NonNull
    public final TextView tvBonusAmountSmall;

    @NonNull
    public final TextView tvFirstHeader;

    @NonNull
    public final TextView tvIssuedDate;

    @NonNull
    public final TextView tvPendingOrPlayableText;

    @NonNull
    public final TextView tvUtilizedBonus;

    /**
     * Parameters follow alphabetical field order rather than slot order, and the subclass casts
     * each bindings slot to match. Reordering either side would put the wrong view into a field or
     * fail a cast.
     */
    public WalletRecentTransactionRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivgp, AppCompatImageView ivvalid, AppCompatImageView ivzc, LinearLayout llExpended, LinearLayout llTransBalance, RelativeLayout rlGamesPlayed, RelativeLayout rlMain, TextView totalAmount, TextView transactionAmount, AppCompatImageView transactionArrowRight, TextView transactionExtraInfo, AppCompatImageView transactionImage, TextView transactionTime, TextView transactionType, TextView tvBonusAmountSmall, TextView tvFirstHeader, TextView tvIssuedDate, TextView tvPendingOrPlayableText, TextView tvUtilizedBonus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivgp = ivgp;
        this.ivvalid = ivvalid;
        this.ivzc = ivzc;
        this.llExpended = llExpended;
        this.llTransBalance = llTransBalance;
        this.rlGamesPlayed = rlGamesPlayed;
        this.rlMain = rlMain;
        this.totalAmount = totalAmount;
        this.transactionAmount = transactionAmount;
        this.transactionArrowRight = transactionArrowRight;
        this.transactionExtraInfo = transactionExtraInfo;
        this.transactionImage = transactionImage;
        this.transactionTime = transactionTime;
        this.transactionType = transactionType;
        this.tvBonusAmountSmall = tvBonusAmountSmall;
        this.tvFirstHeader = tvFirstHeader;
        this.tvIssuedDate = tvIssuedDate;
        this.tvPendingOrPlayableText = tvPendingOrPlayableText;
        this.tvUtilizedBonus = tvUtilizedBonus;
    }

    public static WalletRecentTransactionRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletRecentTransactionRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the returned view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_recent_transaction_rv_item, root, attachToRoot, component);
    }

    public static WalletRecentTransactionRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletRecentTransactionRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // No parent is given, so the returned view lacks container layout params until it is
        // added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_recent_transaction_rv_item, null, false, component);
    }

    public static WalletRecentTransactionRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletRecentTransactionRvItemBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // The cast holds only when the view was inflated from wallet_recent_transaction_rv_item.
        return (WalletRecentTransactionRvItemBinding)bind(component, view, R.layout.wallet_recent_transaction_rv_item);
    }
}
