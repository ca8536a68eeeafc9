/*
 * Gives typed access to the many views of the jax_club_items_old layout: text fields for balance,
 * entry fee, prize, winnings, timers and status, the containers around them, a list, a card and an
 * image. One member, cashGameItem, is a CashGamesItemBinding for an included layout rather than a
 * view, and winnings is a TextViewOutline. The static inflate and bind methods all pass this
 * layout's id to ViewDataBinding and return the concrete subclass, which fills the fields through
 * the constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;
import com.quareren.rummy.components.TextViewOutline;

/**
 * Abstract; the static methods below return an instance of the concrete subclass for this layout,
 * so callers never construct one directly.
 */
public abstract class JaxClubItemsOldBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceTV;
    @NonNull
    public final TextView balanceTVLabel;
    @NonNull
    public final TextView buyNow;
    /**
     * A nested binding for an included layout, so its views are reached through its own fields
     * rather than directly here.
     */
    @NonNull
    public final CashGamesItemBinding cashGameItem;
    @NonNull
    public final CardView cvJaxClubEntry;
    @NonNull
    public final TextView format;
    @NonNull
    public final ImageView ivJaxType;
    @NonNull
    public final TextView jaxMsg;
    @NonNull
    public final LinearLayout jaxMsgLL;
    @NonNull
    public final LinearLayout jaxStatsL;
    @NonNull
    public final TextView jaxStatusLabel;
    @NonNull
    public final LinearLayoutCompat jaxsConfig;
    @NonNull
    public final LinearLayout llBalance;
    @NonNull
    public final LinearLayout llEntryFree;
    @NonNull
    public final LinearLayout llPrizePool;
    @NonNull
    public final LinearLayout llTapToKnowMore;
    @NonNull
    public final LinearLayout llWinningsLabel;
    @NonNull
    public final LinearLayout llWinningsLabelAfterJoined;
    @NonNull
    public final FrameLayout plansRV;
    @NonNull
    public final TextView prize;
    @NonNull
    public final LinearLayout prizeLL;
    @NonNull
    public final TextView purchaseEndTimeTv;
    @NonNull
    public final TextView purchaseEndTimeTvBeforejoin;
    @NonNull
    public final RecyclerView roundsRV;
    @NonNull
    public final TextView startsInTimeTv;
    @NonNull
    public final TextView timeStatus;
    @NonNull
    public final TextView tvBuyInNumber;
    @NonNull
    public final TextView tvClosed;
    @NonNull
    public final TextView tvEntryFee;
    @NonNull
    public final TextView tvFakeEntryFee;
    @NonNull
    public final TextView tvJaxPlayCount;
    @NonNull
    public final TextView tvTryAgain;
    /**
     * Unlike the other text fields, this one is typed as the app's TextViewOutline component.
     */
    @NonNull
    public final TextViewOutline winnings;
    @NonNull
    public final TextView winningsAfterJoined;
    @NonNull
    public final TextView winningsLabel;
    @NonNull
    public final TextView winningsLabelAfterJoined;

    /**
     * Thirty-six views and bindings arrive in field order, and each is assigned by position. The
     * concrete subclass must pass them in exactly this order, because two neighbours of the same
     * type, such as TextView, would swap silently if they were misordered.
     */
    public JaxClubItemsOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView balanceTV, TextView balanceTVLabel, TextView buyNow,
            CashGamesItemBinding cashGameItem, CardView cvJaxClubEntry, TextView format,
            ImageView ivJaxType, TextView jaxMsg, LinearLayout jaxMsgLL, LinearLayout jaxStatsL,
            TextView jaxStatusLabel, LinearLayoutCompat jaxsConfig, LinearLayout llBalance,
            LinearLayout llEntryFree, LinearLayout llPrizePool, LinearLayout llTapToKnowMore,
            LinearLayout llWinningsLabel, LinearLayout llWinningsLabelAfterJoined,
            FrameLayout plansRV, TextView prize, LinearLayout prizeLL,
            TextView purchaseEndTimeTv, TextView purchaseEndTimeTvBeforejoin,
            RecyclerView roundsRV, TextView startsInTimeTv, TextView timeStatus,
            TextView tvBuyInNumber, TextView tvClosed, TextView tvEntryFee,
            TextView tvFakeEntryFee, TextView tvJaxPlayCount, TextView tvTryAgain,
            TextViewOutline winnings, TextView winningsAfterJoined, TextView winningsLabel,
            TextView winningsLabelAfterJoined) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceTV = balanceTV;
        this.balanceTVLabel = balanceTVLabel;
        this.buyNow = buyNow;
        this.cashGameItem = cashGameItem;
        this.cvJaxClubEntry = cvJaxClubEntry;
        this.format = format;
        this.ivJaxType = ivJaxType;
        this.jaxMsg = jaxMsg;
        this.jaxMsgLL = jaxMsgLL;
        this.jaxStatsL = jaxStatsL;
        this.jaxStatusLabel = jaxStatusLabel;
        this.jaxsConfig = jaxsConfig;
        this.llBalance = llBalance;
        this.llEntryFree = llEntryFree;
        this.llPrizePool = llPrizePool;
        this.llTapToKnowMore = llTapToKnowMore;
        this.llWinningsLabel = llWinningsLabel;
        this.llWinningsLabelAfterJoined = llWinningsLabelAfterJoined;
        this.plansRV = plansRV;
        this.prize = prize;
        this.prizeLL = prizeLL;
        this.purchaseEndTimeTv = purchaseEndTimeTv;
        this.purchaseEndTimeTvBeforejoin = purchaseEndTimeTvBeforejoin;
        this.roundsRV = roundsRV;
        this.startsInTimeTv = startsInTimeTv;
        this.timeStatus = timeStatus;
        this.tvBuyInNumber = tvBuyInNumber;
        this.tvClosed = tvClosed;
        this.tvEntryFee = tvEntryFee;
        this.tvFakeEntryFee = tvFakeEntryFee;
        this.tvJaxPlayCount = tvJaxPlayCount;
        this.tvTryAgain = tvTryAgain;
        this.winnings = winnings;
        this.winningsAfterJoined = winningsAfterJoined;
        this.winningsLabel = winningsLabel;
        this.winningsLabelAfterJoined = winningsLabelAfterJoined;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view stays
     * detached.
     */
    @NonNull
    public static JaxClubItemsOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null component to the deprecated four-argument form, so no custom
        // binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static JaxClubItemsOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates jax_club_items_old and binds it, so the returned binding's
        // fields point at the new views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_items_old, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the root view gets no container layout parameters, and the caller
     * adds it where needed.
     */
    @NonNull
    public static JaxClubItemsOldBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    /**
     * Same as the deprecated four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static JaxClubItemsOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_items_old,
                null, false, component);
    }

    /**
     * Binds a view already inflated from jax_club_items_old, which must be that layout's root;
     * this suits cases where another component did the inflation, such as a list adapter holding
     * item views.
     */
    public static JaxClubItemsOldBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static JaxClubItemsOldBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding; the cast is sound because the lookup is done with
        // this layout's id.
        return (JaxClubItemsOldBinding)bind(component, view, R.layout.jax_club_items_old);
    }
}
