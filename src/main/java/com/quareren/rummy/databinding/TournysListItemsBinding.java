/*
 * Declares the binding type for the R.layout.tournys_list_items row. Each view the layout gives an
 * id is exposed as a public final field, and one bindable variable, an UpcomingTournysAdapter, is
 * kept in mData. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views, hands them to the
 * constructor and implements setData. Callers then read the views through the fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.adapters.UpcomingTournysAdapter;

/**
 * Abstract because setData and the binding logic live in TournysListItemsBindingImpl, which
 * supplies every view argument of the constructor below.
 */
public abstract class TournysListItemsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnContestJoinedTickets;
    @NonNull
    public final Button btnEntryTickets;
    @NonNull
    public final TextView btnLeaderBoard;
    @NonNull
    public final CardView cvTourneyDesc;
    @NonNull
    public final FrameLayout flMoney;
    @NonNull
    public final FrameLayout flTickets;
    @NonNull
    public final TextView gameExtraInfo;
    @NonNull
    public final TextView gameType;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivTournysLiveIndicator;
    @NonNull
    public final LinearLayout llEntryFee;
    @NonNull
    public final LinearLayout llTournamentContestItem;
    @NonNull
    public final LinearLayout prizePoolLL;
    @NonNull
    public final ProgressBar progressBarAllContests;
    @NonNull
    public final RelativeLayout rlCompletedFooter;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final LinearLayout tag;
    @NonNull
    public final TextView tvDiscountApplicable;
    @NonNull
    public final TextView tvDiscountPrizePool;
    @NonNull
    public final TextView tvEntryFee;
    @NonNull
    public final TextView tvFirstPrize;
    @NonNull
    public final TextView tvPrizePool;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView tvTotalTeamsRatio1;
    @NonNull
    public final TextView tvTournamentName;
    @NonNull
    public final TextView tvTournamentRank;
    @NonNull
    public final TextView tvTournamentWinnings;
    @NonNull
    public final TextView tvTourneyDesc;
    @Bindable
    public UpcomingTournysAdapter mData;

    /**
     * Views arrive by position, so the order of these parameters must match the casts in the
     * subclass call exactly. Swapping two views of the same type compiles but wires the wrong view
     * to a field. _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
     */
    public TournysListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView btnContestJoinedTickets, Button btnEntryTickets,
                                      TextView btnLeaderBoard, CardView cvTourneyDesc,
                                      FrameLayout flMoney, FrameLayout flTickets,
                                      TextView gameExtraInfo, TextView gameType, ImageView ivInfo,
                                      ImageView ivTournysLiveIndicator, LinearLayout llEntryFee,
                                      LinearLayout llTournamentContestItem, LinearLayout prizePoolLL,
                                      ProgressBar progressBarAllContests,
                                      RelativeLayout rlCompletedFooter, RelativeLayout rlHeader,
                                      LinearLayout tag, TextView tvDiscountApplicable,
                                      TextView tvDiscountPrizePool, TextView tvEntryFee,
                                      TextView tvFirstPrize, TextView tvPrizePool,
                                      TextView tvTimer, TextView tvTotalTeamsRatio1,
                                      TextView tvTournamentName, TextView tvTournamentRank,
                                      TextView tvTournamentWinnings, TextView tvTourneyDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContestJoinedTickets = btnContestJoinedTickets;
        this.btnEntryTickets = btnEntryTickets;
        this.btnLeaderBoard = btnLeaderBoard;
        this.cvTourneyDesc = cvTourneyDesc;
        this.flMoney = flMoney;
        this.flTickets = flTickets;
        this.gameExtraInfo = gameExtraInfo;
        this.gameType = gameType;
        this.ivInfo = ivInfo;
        this.ivTournysLiveIndicator = ivTournysLiveIndicator;
        this.llEntryFee = llEntryFee;
        this.llTournamentContestItem = llTournamentContestItem;
        this.prizePoolLL = prizePoolLL;
        this.progressBarAllContests = progressBarAllContests;
        this.rlCompletedFooter = rlCompletedFooter;
        this.rlHeader = rlHeader;
        this.tag = tag;
        this.tvDiscountApplicable = tvDiscountApplicable;
        this.tvDiscountPrizePool = tvDiscountPrizePool;
        this.tvEntryFee = tvEntryFee;
        this.tvFirstPrize = tvFirstPrize;
        this.tvPrizePool = tvPrizePool;
        this.tvTimer = tvTimer;
        this.tvTotalTeamsRatio1 = tvTotalTeamsRatio1;
        this.tvTournamentName = tvTournamentName;
        this.tvTournamentRank = tvTournamentRank;
        this.tvTournamentWinnings = tvTournamentWinnings;
        this.tvTourneyDesc = tvTourneyDesc;
    }

    /**
     * The implementation decides whether storing the adapter also schedules a rebind.
     */
    public abstract void setData(@Nullable UpcomingTournysAdapter Data);

    /**
     * Returns null until setData has been called with a non-null value.
     */
    @Nullable
    public UpcomingTournysAdapter getData() {
        return mData;
    }

    /**
     * Inflates with no parent and without attaching, so the row gets no layout params from a
     * container.
     */
    @NonNull
    public static TournysListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent with attachToRoot false, as list adapters usually do, lets the parent size
     * the row without adding it. Passing true adds the row to root immediately.
     */
    @NonNull
    public static TournysListItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overloads with a parent end here, and the layout id chosen here fixes which XML is
     * inflated.
     */
    @Deprecated
    @NonNull
    public static TournysListItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TournysListItemsBinding>inflateInternal(inflater, R.layout.tournys_list_items, root, attachToRoot, component);
    }

    /**
     * Same as the overload above with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static TournysListItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TournysListItemsBinding>inflateInternal(inflater, R.layout.tournys_list_items, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    @NonNull
    public static TournysListItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is expected to be the root of tournys_list_items, because the layout id passed here
     * is checked against it. The cast assumes the result is this type.
     */
    @Deprecated
    public static TournysListItemsBinding bind(@NonNull View view, @Nullable Object component) {
        return (TournysListItemsBinding)bind(component, view, R.layout.tournys_list_items);
    }
}
