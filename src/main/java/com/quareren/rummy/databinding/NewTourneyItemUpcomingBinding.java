/*
 * Declares the typed view holder for the upcoming-tourney list item and the entry points that
 * create it. Each inflate overload passes the layout R.layout.new_tourney_item_upcoming to
 * ViewDataBinding.inflateInternal. Each bind overload attaches to a view tree that already exists.
 * Both return the concrete subclass as this abstract type. The subclass constructor fills the 61
 * final view fields once, from the array it builds while mapping the layout, and supplies setData.
 * getData reads back the String kept in mData.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Subclasses must implement setData; every view field is final, so its reference cannot change
 * after construction.
 */
public abstract class NewTourneyItemUpcomingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnContestJoinedEventTickets;
    @NonNull
    public final android.widget.TextView btnContestJoinedTickets;
    @NonNull
    public final android.widget.TextView btnContestJoinedTokens;
    @NonNull
    public final android.widget.Button btnEntryEventTickets;
    @NonNull
    public final android.widget.Button btnEntryTickets;
    /**
     * The first of two layout groups, named cl1 and cl2, that NewTourneyItemUpcomingBindingImpl
     * fills from separate ids.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl1UpcomingTourney;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl2UpcomingTourney;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout extraCl;
    @NonNull
    public final android.widget.ImageView firstIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstLevelsCl;
    @NonNull
    public final android.widget.TextView firstTitleTv;
    @NonNull
    public final android.widget.TextView firstValueTv;
    /**
     * One of several frames, along with flFree, flMoney, flTickets and flPlayNowBtnTokens, each
     * holding a differently typed entry control.
     */
    @NonNull
    public final android.widget.FrameLayout flEventTickets;
    @NonNull
    public final android.widget.FrameLayout flFree;
    @NonNull
    public final android.widget.FrameLayout flJoinTourney;
    @NonNull
    public final android.widget.FrameLayout flMoney;
    @NonNull
    public final android.widget.FrameLayout flPlayNowBtnTokens;
    @NonNull
    public final android.widget.FrameLayout flTickets;
    /**
     * Unlike the other fields, this one is filled from slot 0 of the mapped array, which is the
     * layout root, not a child found by id.
     */
    @NonNull
    public final android.widget.LinearLayout flTourney;
    @NonNull
    public final android.widget.TextView gameType;
    @NonNull
    public final android.widget.LinearLayout gameTypeLL;
    @NonNull
    public final android.widget.ImageView ivDropGoBadge;
    @NonNull
    public final android.widget.TextView joinfreeTv;
    @NonNull
    public final android.widget.TextView joinfreetourneyTv;
    @NonNull
    public final android.widget.TextView levelsTitleTv;
    @NonNull
    public final android.widget.TextView levelsValueTv;
    @NonNull
    public final android.widget.TextView liveTourneyInfoTv;
    @NonNull
    public final android.widget.LinearLayout llEntryFee;
    @NonNull
    public final android.widget.LinearLayout llEntryFeeFree;
    @NonNull
    public final android.widget.TextView noOfPlayersTvBottom;
    /**
     * Declared as a TextView, while the entry buttons for tickets and event tickets are declared
     * as Button.
     */
    @NonNull
    public final android.widget.TextView playNowBtnTokens;
    @NonNull
    public final android.widget.ImageView prizePoolIv;
    @NonNull
    public final android.widget.LinearLayout prizePoolLL;
    @NonNull
    public final android.widget.ProgressBar progressBarAllContests;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rejoinTourneyCl;
    @NonNull
    public final android.widget.RelativeLayout rlProgressBar;
    @NonNull
    public final android.widget.TextView tourneyGroupTitle;
    /**
     * A LottieAnimationView, so callers drive it with that library's animation methods rather than
     * plain View calls.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView tourneyLiveIndicator;
    /**
     * The first of five TextViews, tv1 through tv5, mapped from consecutive slots 4 to 8 by the
     * subclass.
     */
    @NonNull
    public final android.widget.TextView tv1Extralayout;
    @NonNull
    public final android.widget.TextView tv2Extralayout;
    @NonNull
    public final android.widget.TextView tv3Extralayout;
    @NonNull
    public final android.widget.TextView tv4Extralayout;
    @NonNull
    public final android.widget.TextView tv5Extralayout;
    @NonNull
    public final android.widget.TextView tvDiscountApplicable;
    @NonNull
    public final android.widget.TextView tvDiscountPrizePool;
    @NonNull
    public final android.widget.TextView tvEliminated;
    @NonNull
    public final android.widget.TextView tvEntryFee;
    @NonNull
    public final android.widget.TextView tvEntryFeeFree;
    @NonNull
    public final android.widget.TextView tvLeftPositions;
    @NonNull
    public final android.widget.TextView tvLevelStartsIn;
    @NonNull
    public final android.widget.TextView tvOngoing;
    /**
     * Typed as AppCompatTextView, unlike the other text fields, so the subclass's cast of its slot
     * must match that type in the layout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrizePool;
    @NonNull
    public final android.widget.TextView tvRejoinTourneyActive;
    @NonNull
    public final android.widget.TextView tvRejoinTourneyInActive;
    @NonNull
    public final android.widget.TextView tvTimer;
    @NonNull
    public final android.widget.TextView tvTimerLiveTourney;
    @NonNull
    public final android.widget.TextView tvTotalPositions;
    @NonNull
    public final android.widget.TextView tvTourneyDesc;
    @NonNull
    public final android.widget.TextView tvTourneyDesc2;
    /**
     * Plain View references that expose no text or image API; view1 and view2 come from slots 17
     * and 18.
     */
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @Bindable
    public String mData;

    /**
     * Takes every view already resolved and cast by the subclass, in a fixed order that must match
     * the order of the subclass's arguments. Because all the parameters have Java types and most
     * share TextView, a swapped argument compiles but puts the wrong view in a field.
     */
    public NewTourneyItemUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnContestJoinedEventTickets
            , android.widget.TextView btnContestJoinedTickets
            , android.widget.TextView btnContestJoinedTokens
            , android.widget.Button btnEntryEventTickets
            , android.widget.Button btnEntryTickets
            , androidx.constraintlayout.widget.ConstraintLayout cl1UpcomingTourney
            , androidx.constraintlayout.widget.ConstraintLayout cl2UpcomingTourney
            , androidx.constraintlayout.widget.ConstraintLayout extraCl
            , android.widget.ImageView firstIv
            , androidx.constraintlayout.widget.ConstraintLayout firstLevelsCl
            , android.widget.TextView firstTitleTv
            , android.widget.TextView firstValueTv
            , android.widget.FrameLayout flEventTickets
            , android.widget.FrameLayout flFree
            , android.widget.FrameLayout flJoinTourney
            , android.widget.FrameLayout flMoney
            , android.widget.FrameLayout flPlayNowBtnTokens
            , android.widget.FrameLayout flTickets
            , android.widget.LinearLayout flTourney
            , android.widget.TextView gameType
            , android.widget.LinearLayout gameTypeLL
            , android.widget.ImageView ivDropGoBadge
            , android.widget.TextView joinfreeTv
            , android.widget.TextView joinfreetourneyTv
            , android.widget.TextView levelsTitleTv
            , android.widget.TextView levelsValueTv
            , android.widget.TextView liveTourneyInfoTv
            , android.widget.LinearLayout llEntryFee
            , android.widget.LinearLayout llEntryFeeFree
            , android.widget.TextView noOfPlayersTvBottom
            , android.widget.TextView playNowBtnTokens
            , android.widget.ImageView prizePoolIv
            , android.widget.LinearLayout prizePoolLL
            , android.widget.ProgressBar progressBarAllContests
            , androidx.constraintlayout.widget.ConstraintLayout rejoinTourneyCl
            , android.widget.RelativeLayout rlProgressBar
            , android.widget.TextView tourneyGroupTitle
            , com.airbnb.lottie.LottieAnimationView tourneyLiveIndicator
            , android.widget.TextView tv1Extralayout
            , android.widget.TextView tv2Extralayout
            , android.widget.TextView tv3Extralayout
            , android.widget.TextView tv4Extralayout
            , android.widget.TextView tv5Extralayout
            , android.widget.TextView tvDiscountApplicable
            , android.widget.TextView tvDiscountPrizePool
            , android.widget.TextView tvEliminated
            , android.widget.TextView tvEntryFee
            , android.widget.TextView tvEntryFeeFree
            , android.widget.TextView tvLeftPositions
            , android.widget.TextView tvLevelStartsIn
            , android.widget.TextView tvOngoing
            , androidx.appcompat.widget.AppCompatTextView tvPrizePool
            , android.widget.TextView tvRejoinTourneyActive
            , android.widget.TextView tvRejoinTourneyInActive
            , android.widget.TextView tvTimer
            , android.widget.TextView tvTimerLiveTourney
            , android.widget.TextView tvTotalPositions
            , android.widget.TextView tvTourneyDesc
            , android.widget.TextView tvTourneyDesc2
            , android.view.View view1
            , android.view.View view2
    ) {
        // The superclass must be set up first. The local field count passed here sets how many
        // observed fields the binding tracks; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain reference copies with no null checks, despite the @NonNull marks on the fields.
        this.btnContestJoinedEventTickets = btnContestJoinedEventTickets;
        this.btnContestJoinedTickets = btnContestJoinedTickets;
        this.btnContestJoinedTokens = btnContestJoinedTokens;
        this.btnEntryEventTickets = btnEntryEventTickets;
        this.btnEntryTickets = btnEntryTickets;
        this.cl1UpcomingTourney = cl1UpcomingTourney;
        this.cl2UpcomingTourney = cl2UpcomingTourney;
        this.extraCl = extraCl;
        this.firstIv = firstIv;
        this.firstLevelsCl = firstLevelsCl;
        this.firstTitleTv = firstTitleTv;
        this.firstValueTv = firstValueTv;
        this.flEventTickets = flEventTickets;
        this.flFree = flFree;
        this.flJoinTourney = flJoinTourney;
        this.flMoney = flMoney;
        this.flPlayNowBtnTokens = flPlayNowBtnTokens;
        this.flTickets = flTickets;
        this.flTourney = flTourney;
        this.gameType = gameType;
        this.gameTypeLL = gameTypeLL;
        this.ivDropGoBadge = ivDropGoBadge;
        this.joinfreeTv = joinfreeTv;
        this.joinfreetourneyTv = joinfreetourneyTv;
        this.levelsTitleTv = levelsTitleTv;
        this.levelsValueTv = levelsValueTv;
        this.liveTourneyInfoTv = liveTourneyInfoTv;
        this.llEntryFee = llEntryFee;
        this.llEntryFeeFree = llEntryFeeFree;
        this.noOfPlayersTvBottom = noOfPlayersTvBottom;
        this.playNowBtnTokens = playNowBtnTokens;
        this.prizePoolIv = prizePoolIv;
        this.prizePoolLL = prizePoolLL;
        this.progressBarAllContests = progressBarAllContests;
        this.rejoinTourneyCl = rejoinTourneyCl;
        this.rlProgressBar = rlProgressBar;
        this.tourneyGroupTitle = tourneyGroupTitle;
        this.tourneyLiveIndicator = tourneyLiveIndicator;
        this.tv1Extralayout = tv1Extralayout;
        this.tv2Extralayout = tv2Extralayout;
        this.tv3Extralayout = tv3Extralayout;
        this.tv4Extralayout = tv4Extralayout;
        this.tv5Extralayout = tv5Extralayout;
        this.tvDiscountApplicable = tvDiscountApplicable;
        this.tvDiscountPrizePool = tvDiscountPrizePool;
        this.tvEliminated = tvEliminated;
        this.tvEntryFee = tvEntryFee;
        this.tvEntryFeeFree = tvEntryFeeFree;
        this.tvLeftPositions = tvLeftPositions;
        this.tvLevelStartsIn = tvLevelStartsIn;
        this.tvOngoing = tvOngoing;
        this.tvPrizePool = tvPrizePool;
        this.tvRejoinTourneyActive = tvRejoinTourneyActive;
        this.tvRejoinTourneyInActive = tvRejoinTourneyInActive;
        this.tvTimer = tvTimer;
        this.tvTimerLiveTourney = tvTimerLiveTourney;
        this.tvTotalPositions = tvTotalPositions;
        this.tvTourneyDesc = tvTourneyDesc;
        this.tvTourneyDesc2 = tvTourneyDesc2;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * The subclass implementation decides whether storing the value also schedules a rebind.
     */
    public abstract void setData(@Nullable String Data);

    @Nullable
    public String getData() {
        return mData;
    }

    @NonNull
    public static NewTourneyItemUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    @Deprecated
    public static NewTourneyItemUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal builds the binding registered for this layout id, which
        // is this type or a subclass of it.
        return (NewTourneyItemUpcomingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.new_tourney_item_upcoming, root, attachToRoot, component);
    }



    @NonNull
    public static NewTourneyItemUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }


    @NonNull
    @Deprecated
    public static NewTourneyItemUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Hard-codes a null parent and attachToRoot set to false; this is the form the
        // one-argument overload reaches.
        return (NewTourneyItemUpcomingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.new_tourney_item_upcoming, null, false, component);
    }



    /**
     * Binds to an inflated view tree passed in by the caller, using no component.
     */
    public static NewTourneyItemUpcomingBinding bind(@NonNull View view) {
        return bind(view, null);
    }


    @Deprecated
    public static NewTourneyItemUpcomingBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static bind with the same layout id as inflate, so both paths
        // produce the same binding type.
        return (NewTourneyItemUpcomingBinding) bind(component, view, R.layout.new_tourney_item_upcoming);
    }

}
