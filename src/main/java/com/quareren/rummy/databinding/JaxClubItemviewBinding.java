/*
 * Declares the typed view handles for R.layout.jax_club_itemview and the static entry points that
 * produce them. inflate expands the layout and returns the binding instance the data binding
 * mapper builds for it. bind instead wraps a root view that is already inflated. The constructor
 * only stores the references it receives. Finding the views and tracking rebinds is left to
 * ViewDataBinding and to JaxClubItemviewBindingImpl, which fills these fields from its mapped slot
 * array.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class JaxClubItemviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceTV;
    @NonNull
    public final TextView balanceTVLabel;
    @NonNull
    public final TextView buyNow;
    /**
     * This is the binding of the included cash_games_item layout, not a view. The subclass
     * invalidates, executes and assigns lifecycle owners to it together with this binding.
     */
    @NonNull
    public final CashGamesItemBinding cashGameItem;
    @NonNull
    public final androidx.cardview.widget.CardView cvJaxClubEntry;
    @NonNull
    public final LinearLayout flPlayNowBtn;
    @NonNull
    public final TextView format;
    @NonNull
    public final ImageView ivJaxType;
    @NonNull
    public final TextView jaxMsg;
    @NonNull
    public final LinearLayout jaxMsgLL;
    /**
     * In JaxClubItemviewBindingImpl this is the layout's root view, taken from slot 0 of the
     * mapped array.
     */
    @NonNull
    public final LinearLayout jaxStatsL;
    @NonNull
    public final TextView jaxStatusLabel;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat jaxsConfig;
    @NonNull
    public final LinearLayout llBalance;
    @NonNull
    public final LinearLayout llCashEntry;
    @NonNull
    public final LinearLayout llEntryFree;
    @NonNull
    public final LinearLayout llFreeEntry;
    @NonNull
    public final LinearLayout llLeaderBoard;
    @NonNull
    public final LinearLayout llPlaying;
    @NonNull
    public final LinearLayout llPrizePool;
    @NonNull
    public final LinearLayout llTapToKnowMore;
    /**
     * This is a FrameLayout, not a list. The subclass fills it from slot 1, the container into
     * which cash_games_item is included.
     */
    @NonNull
    public final FrameLayout plansRV;
    @NonNull
    public final Button playNow;
    @NonNull
    public final TextView prize;
    @NonNull
    public final LinearLayout prizeLL;
    /**
     * Nothing in these binding classes sets an adapter or layout manager on this RecyclerView; the
     * code holding the binding must supply both.
     */
    @NonNull
    public final RecyclerView roundsRV;
    @NonNull
    public final TextView timeStatus;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView tvBuyInNumber;
    @NonNull
    public final TextView tvClosed;
    @NonNull
    public final TextView tvEntryFee;
    @NonNull
    public final TextView tvEntryFreeFee;
    @NonNull
    public final TextView tvEntryLabel;
    @NonNull
    public final TextView tvFakeEntryFee;
    @NonNull
    public final TextView tvGamesCounter;
    @NonNull
    public final TextView tvJaxPlayCount;
    @NonNull
    public final TextView tvTryAgain;
    @NonNull
    public final ImageView typeImg;
    /**
     * _localFieldCount is how many observable local fields the subclass tracks. Every other
     * argument is stored unchanged in the field of the same name, so the subclass must pass them
     * in exactly this order.
     */
    public JaxClubItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView balanceTV
        , TextView balanceTVLabel
        , TextView buyNow
        , CashGamesItemBinding cashGameItem
        , androidx.cardview.widget.CardView cvJaxClubEntry
        , LinearLayout flPlayNowBtn
        , TextView format
        , ImageView ivJaxType
        , TextView jaxMsg
        , LinearLayout jaxMsgLL
        , LinearLayout jaxStatsL
        , TextView jaxStatusLabel
        , androidx.appcompat.widget.LinearLayoutCompat jaxsConfig
        , LinearLayout llBalance
        , LinearLayout llCashEntry
        , LinearLayout llEntryFree
        , LinearLayout llFreeEntry
        , LinearLayout llLeaderBoard
        , LinearLayout llPlaying
        , LinearLayout llPrizePool
        , LinearLayout llTapToKnowMore
        , FrameLayout plansRV
        , Button playNow
        , TextView prize
        , LinearLayout prizeLL
        , RecyclerView roundsRV
        , TextView timeStatus
        , TextView timeTv
        , TextView tvBuyInNumber
        , TextView tvClosed
        , TextView tvEntryFee
        , TextView tvEntryFreeFee
        , TextView tvEntryLabel
        , TextView tvFakeEntryFee
        , TextView tvGamesCounter
        , TextView tvJaxPlayCount
        , TextView tvTryAgain
        , ImageView typeImg
    ) {
        // The superclass records the component, root and local field count before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceTV = balanceTV;
        this.balanceTVLabel = balanceTVLabel;
        this.buyNow = buyNow;
        this.cashGameItem = cashGameItem;
        this.cvJaxClubEntry = cvJaxClubEntry;
        this.flPlayNowBtn = flPlayNowBtn;
        this.format = format;
        this.ivJaxType = ivJaxType;
        this.jaxMsg = jaxMsg;
        this.jaxMsgLL = jaxMsgLL;
        this.jaxStatsL = jaxStatsL;
        this.jaxStatusLabel = jaxStatusLabel;
        this.jaxsConfig = jaxsConfig;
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
        this.prizeLL = prizeLL;
        this.roundsRV = roundsRV;
        this.timeStatus = timeStatus;
        this.timeTv = timeTv;
        this.tvBuyInNumber = tvBuyInNumber;
        this.tvClosed = tvClosed;
        this.tvEntryFee = tvEntryFee;
        this.tvEntryFreeFee = tvEntryFreeFee;
        this.tvEntryLabel = tvEntryLabel;
        this.tvFakeEntryFee = tvFakeEntryFee;
        this.tvGamesCounter = tvGamesCounter;
        this.tvJaxPlayCount = tvJaxPlayCount;
        this.tvTryAgain = tvTryAgain;
        this.typeImg = typeImg;
    }

    @NonNull
    public static JaxClubItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // This forwards with a null binding component, so no custom component is used for this
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static JaxClubItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params. The cast holds because the mapper returns the concrete binding
        // class for this layout id.
        return (JaxClubItemviewBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.jax_club_itemview, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static JaxClubItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // This is the same as inflating with a null parent and attachToRoot false, so no parent
        // layout params are applied to the root view.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static JaxClubItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null parent and false attach flag are fixed here, so the returned root view is
        // detached and the caller must add it to a hierarchy.
        return (JaxClubItemviewBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.jax_club_itemview, null, false, _bindingComponent);
    }
    public static JaxClubItemviewBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // This wraps an existing view inflated from jax_club_itemview instead of inflating a new
        // one.
        return bind(view, null);
    }
    @Deprecated
    public static JaxClubItemviewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells the mapper which binding class to build for this view.
        return (JaxClubItemviewBinding)bind(_bindingComponent, view, R.layout.jax_club_itemview);
    }
}
