/*
 * Typed binding for the new_tourney_item layout: it holds a public final reference to each view
 * that callers drive directly, such as entry and join buttons, timers, prize pool and entry fee
 * texts, a progress bar and a Lottie live indicator, and it stores one String variable. The
 * constructor assigns each view argument to its field in a fixed order and hands the component,
 * root and local field count to ViewDataBinding. The static factories follow one chain:
 * non-deprecated inflate and bind calls pass a null component to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. setData is left to a subclass, and
 * getData returns the stored string.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

/**
 * The views are exposed as public final fields rather than bound from data, so the code that owns
 * the binding updates each view itself.
 */
public abstract class NewTourneyItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnContestJoinedTickets;
    @NonNull
    public final TextView btnContestJoinedTokens;
    /**
     * This is a Button, unlike the neighbouring joined-ticket entries, which are TextViews.
     */
    @NonNull
    public final Button btnEntryTickets;
    @NonNull
    public final ConstraintLayout extraCl;
    @NonNull
    public final FrameLayout flJoinTourney;
    @NonNull
    public final FrameLayout flMoney;
    @NonNull
    public final FrameLayout flPlayNowBtnTokens;
    @NonNull
    public final FrameLayout flTickets;
    /**
     * Declared as a LinearLayout, so code that treats it as a FrameLayout would fail the cast.
     */
    @NonNull
    public final LinearLayout flTourney;
    @NonNull
    public final TextView gameType;
    @NonNull
    public final LinearLayout llEntryFee;
    @NonNull
    public final TextView noOfPlayersTvBottom;
    @NonNull
    public final TextView playNowBtnTokens;
    /**
     * Typed as CardView, so a caller needing LinearLayout methods must work through its children.
     */
    @NonNull
    public final CardView prizePoolLL;
    /**
     * A ProgressBar held inside the relative layout declared next, going by the names only.
     */
    @NonNull
    public final ProgressBar progressBarAllContests;
    @NonNull
    public final RelativeLayout rlProgressBar;
    /**
     * A Lottie animation view; callers start, stop or hide it through this reference.
     */
    @NonNull
    public final LottieAnimationView tourneyLiveIndicator;
    @NonNull
    public final TextView tv1Extralayout;
    @NonNull
    public final TextView tv2Extralayout;
    @NonNull
    public final TextView tv3Extralayout;
    @NonNull
    public final TextView tv4Extralayout;
    @NonNull
    public final TextView tv5Extralayout;
    @NonNull
    public final TextView tvDiscountApplicable;
    @NonNull
    public final TextView tvDiscountPrizePool;
    @NonNull
    public final TextView tvEntryFee;
    @NonNull
    public final TextView tvLeftPositions;
    @NonNull
    public final TextView tvPrizePool;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView tvTimerLiveTourney;
    @NonNull
    public final TextView tvTotalPositions;
    @NonNull
    public final TextView tvTourneyDesc;
    /**
     * Written by the subclass's setData and read by getData; it is public and no lock guards it.
     */
    public String mData;

    /**
     * The arguments are positional, so swapping two TextView arguments still compiles but points
     * the fields at the wrong views; any caller must keep this order.
     */
    public NewTourneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnContestJoinedTickets, TextView btnContestJoinedTokens, Button btnEntryTickets,
        ConstraintLayout extraCl, FrameLayout flJoinTourney, FrameLayout flMoney,
        FrameLayout flPlayNowBtnTokens, FrameLayout flTickets, LinearLayout flTourney,
        TextView gameType, LinearLayout llEntryFee, TextView noOfPlayersTvBottom,
        TextView playNowBtnTokens, CardView prizePoolLL, ProgressBar progressBarAllContests,
        RelativeLayout rlProgressBar, LottieAnimationView tourneyLiveIndicator, TextView tv1Extralayout,
        TextView tv2Extralayout, TextView tv3Extralayout, TextView tv4Extralayout,
        TextView tv5Extralayout, TextView tvDiscountApplicable, TextView tvDiscountPrizePool,
        TextView tvEntryFee, TextView tvLeftPositions, TextView tvPrizePool, TextView tvRank,
        TextView tvTimer, TextView tvTimerLiveTourney, TextView tvTotalPositions,
        TextView tvTourneyDesc) {
        // The local field count is passed straight to ViewDataBinding before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContestJoinedTickets = btnContestJoinedTickets;
        this.btnContestJoinedTokens = btnContestJoinedTokens;
        this.btnEntryTickets = btnEntryTickets;
        this.extraCl = extraCl;
        this.flJoinTourney = flJoinTourney;
        this.flMoney = flMoney;
        this.flPlayNowBtnTokens = flPlayNowBtnTokens;
        this.flTickets = flTickets;
        this.flTourney = flTourney;
        this.gameType = gameType;
        this.llEntryFee = llEntryFee;
        this.noOfPlayersTvBottom = noOfPlayersTvBottom;
        this.playNowBtnTokens = playNowBtnTokens;
        this.prizePoolLL = prizePoolLL;
        this.progressBarAllContests = progressBarAllContests;
        this.rlProgressBar = rlProgressBar;
        this.tourneyLiveIndicator = tourneyLiveIndicator;
        this.tv1Extralayout = tv1Extralayout;
        this.tv2Extralayout = tv2Extralayout;
        this.tv3Extralayout = tv3Extralayout;
        this.tv4Extralayout = tv4Extralayout;
        this.tv5Extralayout = tv5Extralayout;
        this.tvDiscountApplicable = tvDiscountApplicable;
        this.tvDiscountPrizePool = tvDiscountPrizePool;
        this.tvEntryFee = tvEntryFee;
        this.tvLeftPositions = tvLeftPositions;
        this.tvPrizePool = tvPrizePool;
        this.tvRank = tvRank;
        this.tvTimer = tvTimer;
        this.tvTimerLiveTourney = tvTimerLiveTourney;
        this.tvTotalPositions = tvTotalPositions;
        this.tvTourneyDesc = tvTourneyDesc;
    }

    /**
     * Takes a plain String, not a model object, and may be null.
     */
    public abstract void setData(@Nullable String Data);

    @Nullable
    public String getData() {
        return mData;
    }

    @NonNull
    public static NewTourneyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static NewTourneyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload, so the view has no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static NewTourneyItemBinding bind(@NonNull View view) {
        // Delegates with a null component.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static NewTourneyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated card is added to root at once.
        return ViewDataBinding.<NewTourneyItemBinding>inflateInternal(inflater, R.layout.new_tourney_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewTourneyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Root null and attachToRoot false leave the caller to add the view to a parent.
        return ViewDataBinding.<NewTourneyItemBinding>inflateInternal(inflater, R.layout.new_tourney_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static NewTourneyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this binding type for the caller.
        return (NewTourneyItemBinding)bind(component, view, R.layout.new_tourney_item);
    }
}
