/*
 * Holds typed references to the views of layout jax_config_joined (balance and entry fee texts,
 * play and buy controls, status and message rows, a rounds list and a nested cash game item) plus
 * one String binding variable, balance. The static inflate and bind methods follow the same path
 * as the other bindings: versions without a component read DataBindingUtil.sMapper and delegate
 * with null to overloads that inflate or bind this layout's resource id and cast the result. The
 * views are exposed as final fields for callers to show, hide or fill; only balance goes through a
 * setter.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

/**
 * Abstract: a subclass locates every view and implements setBalance.
 */
public abstract class JaxConfigJoinedBinding extends ViewDataBinding {
    public final TextView balanceTV;
    public final TextView balanceTVLabel;
    public final TextView buyNow;
    /**
     * A binding object, not a View: reach the cash game item's views through its own fields.
     */
    public final CashGamesItemBinding cashGameItem;
    public final CardView cvJaxClubEntry;
    public final TextView entry;
    public final LinearLayout flPlayNowBtn;
    public final TextView format;
    public final ImageView ivJaxType;
    public final TextView jaxMsg;
    public final LinearLayout jaxMsgLL;
    public final LinearLayout jaxStatsL;
    public final TextView jaxStatusLabel;
    public final LinearLayoutCompat jaxsConfig;
    public final TextView joinedUserTv;
    public final LinearLayout llBalance;
    public final LinearLayout llCashEntry;
    public final LinearLayout llEntryFree;
    public final LinearLayout llFreeEntry;
    public final LinearLayout llLeaderBoard;
    public final LinearLayout llPlaying;
    public final LinearLayout llPrizePool;
    public final LinearLayout llTapToKnowMore;
    /**
     * Typed as FrameLayout despite its name; only roundsRV below is a RecyclerView.
     */
    public final FrameLayout plansRV;
    public final Button playNow;
    public final TextView prize;
    public final TextView purchaseEndTimeTv;
    public final RecyclerView roundsRV;
    public final TextView timeTv;
    public final TextView tvClosed;
    public final TextView tvEntryFee;
    public final TextView tvEntryFreeFee;
    public final TextView tvFakeEntryFee;
    public final TextView tvGamePlayed;
    public final TextView tvJaxPlayCount;
    public final TextView tvTryAgain;
    public final ImageView typeImg;
    public final LinearLayout winningLL;
    /**
     * Last value stored by setBalance's implementation or by a direct write to this public field;
     * null until then.
     */
    public String mBalance;

    /**
     * Arguments arrive in the same order as the fields and are stored unchanged; a subclass must
     * pass each view in exactly this position, since neighbouring parameters often share a type
     * and a swap would still compile.
     */
    public JaxConfigJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceTV, TextView balanceTVLabel, TextView buyNow, CashGamesItemBinding cashGameItem, CardView cvJaxClubEntry, TextView entry, LinearLayout flPlayNowBtn, TextView format, ImageView ivJaxType, TextView jaxMsg, LinearLayout jaxMsgLL, LinearLayout jaxStatsL, TextView jaxStatusLabel, LinearLayoutCompat jaxsConfig, TextView joinedUserTv, LinearLayout llBalance, LinearLayout llCashEntry, LinearLayout llEntryFree, LinearLayout llFreeEntry, LinearLayout llLeaderBoard, LinearLayout llPlaying, LinearLayout llPrizePool, LinearLayout llTapToKnowMore, FrameLayout plansRV, Button playNow, TextView prize, TextView purchaseEndTimeTv, RecyclerView roundsRV, TextView timeTv, TextView tvClosed, TextView tvEntryFee, TextView tvEntryFreeFee, TextView tvFakeEntryFee, TextView tvGamePlayed, TextView tvJaxPlayCount, TextView tvTryAgain, ImageView typeImg, LinearLayout winningLL) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceTV = balanceTV;
        this.balanceTVLabel = balanceTVLabel;
        this.buyNow = buyNow;
        this.cashGameItem = cashGameItem;
        this.cvJaxClubEntry = cvJaxClubEntry;
        this.entry = entry;
        this.flPlayNowBtn = flPlayNowBtn;
        this.format = format;
        this.ivJaxType = ivJaxType;
        this.jaxMsg = jaxMsg;
        this.jaxMsgLL = jaxMsgLL;
        this.jaxStatsL = jaxStatsL;
        this.jaxStatusLabel = jaxStatusLabel;
        this.jaxsConfig = jaxsConfig;
        this.joinedUserTv = joinedUserTv;
        this.llBalance = llBalance;
        this.llCashEntry = llCashEntry;
        this.llEntryFree = llEntryFree;
        this.llFreeEntry = llFreeEntry;
        this.llLeaderBoard = llLeaderBoard;
        this.llPlaying = llPlaying;
        this.llPrizePool = llPrizePool;
        this.llTapToKnowMore = llTapToKnowMore;
        this.plansRV = plansRV;
        this.playNow = playNow;
        this.prize = prize;
        this.purchaseEndTimeTv = purchaseEndTimeTv;
        this.roundsRV = roundsRV;
        this.timeTv = timeTv;
        this.tvClosed = tvClosed;
        this.tvEntryFee = tvEntryFee;
        this.tvEntryFreeFee = tvEntryFreeFee;
        this.tvFakeEntryFee = tvFakeEntryFee;
        this.tvGamePlayed = tvGamePlayed;
        this.tvJaxPlayCount = tvJaxPlayCount;
        this.tvTryAgain = tvTryAgain;
        this.typeImg = typeImg;
        this.winningLL = winningLL;
    }

    /**
     * root supplies layout parameters; with attachToRoot true the tree is also added to it.
     */
    public static JaxConfigJoinedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Returns an unattached tree; the caller places getRoot() of the result in a container.
     */
    public static JaxConfigJoinedBinding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    /**
     * Passes a binding component through to inflateInternal; the overloads without one call this
     * with null.
     */
    @Deprecated
    public static JaxConfigJoinedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (JaxConfigJoinedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jax_config_joined, root, attachToRoot, component);
    }

    @Deprecated
    public static JaxConfigJoinedBinding inflate(LayoutInflater inflater, Object component) {
        return (JaxConfigJoinedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jax_config_joined, null, false, component);
    }

    /**
     * view must be the root of an inflated jax_config_joined layout for the cast in the overload
     * below to hold.
     */
    public static JaxConfigJoinedBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static JaxConfigJoinedBinding bind(View view, Object component) {
        return (JaxConfigJoinedBinding)bind(component, view, R.layout.jax_config_joined);
    }

    /**
     * Abstract; how the value is stored and shown depends on the subclass.
     */
    public abstract void setBalance(String balance);

    /**
     * Reads the field directly, so it reflects the last stored value whether it came from
     * setBalance or a direct write.
     */
    public String getBalance() {
        return this.mBalance;
    }
}
