/*
 * Holds the abstract data-binding type for the fragment_scratch_card layout, keeping one final
 * reference to each of its twelve views that have IDs, plus two bindable variables: the
 * TotalScratchCards data and the ScratchCardActivity view model. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_scratch_card.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the views from its mapped array and implements both setters, so the getters
 * return only what a setter stored.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.TotalScratchCards;
import com.quareren.rummy.ui.offers.view.ScratchCardActivity;

import in.myinnos.androidscratchcard.ScratchCard;

/**
 * Fields are public and final, so callers reach the views directly and cannot swap them after
 * construction.
 */
public abstract class FragmentScratchCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flScLoss;
    @NonNull
    public final FrameLayout flScTicketsWon;
    @NonNull
    public final FrameLayout flScWin;
    @NonNull
    public final LottieAnimationView lottieAnimWin;
    @NonNull
    public final ScratchCard scratchCard;
    @NonNull
    public final TextView tvBonusWin;
    @NonNull
    public final TextView tvDescription1;
    @NonNull
    public final TextView tvDescription2;
    @NonNull
    public final TextView tvTicketsWon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWinSc;
    @NonNull
    public final TextView tvWonTickets;
    /**
     * Stays null until setData runs, and getData returns exactly this reference.
     */
    @Bindable
    public TotalScratchCards mData;
    /**
     * Holds the activity object handed in as the layout's view model; it is null until
     * setViewModel runs.
     */
    @Bindable
    public ScratchCardActivity mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed local fields. The views
     * must arrive in this parameter order: six of them are TextViews, so swapping two would still
     * compile but wire the wrong view to the wrong field.
     */
    public FragmentScratchCardBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, FrameLayout flScLoss, FrameLayout flScTicketsWon, FrameLayout flScWin,
                                         LottieAnimationView lottieAnimWin, ScratchCard scratchCard, TextView tvBonusWin, TextView tvDescription1,
                                         TextView tvDescription2, TextView tvTicketsWon, TextView tvTitle, TextView tvWinSc,
                                         TextView tvWonTickets) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flScLoss = flScLoss;
        this.flScTicketsWon = flScTicketsWon;
        this.flScWin = flScWin;
        this.lottieAnimWin = lottieAnimWin;
        this.scratchCard = scratchCard;
        this.tvBonusWin = tvBonusWin;
        this.tvDescription1 = tvDescription1;
        this.tvDescription2 = tvDescription2;
        this.tvTicketsWon = tvTicketsWon;
        this.tvTitle = tvTitle;
        this.tvWinSc = tvWinSc;
        this.tvWonTickets = tvWonTickets;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. root may be null, and the call
     * then inflates without a parent.
     */
    public static FragmentScratchCardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, through the two-argument overload.
     */
    public static FragmentScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated, and expects its tree to come from
     * fragment_scratch_card.
     */
    public static FragmentScratchCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component, which may be null, in place of the default one.
     */
    @Deprecated
    public static FragmentScratchCardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentScratchCardBinding>inflateInternal(inflater, R.layout.fragment_scratch_card, root, attachToRoot, component);
    }

    /**
     * Same as the parent-less inflate above, but with a caller-chosen component.
     */
    @Deprecated
    public static FragmentScratchCardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentScratchCardBinding>inflateInternal(inflater, R.layout.fragment_scratch_card, null, false, component);
    }

    @Deprecated
    public static FragmentScratchCardBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The cast relies on the binding mapper producing this type for
        // R.layout.fragment_scratch_card.
        return (FragmentScratchCardBinding) bind(component, view, R.layout.fragment_scratch_card);
    }

    public TotalScratchCards getData() {
        return mData;
    }

    /**
     * Implementations decide whether storing the value also marks the binding dirty.
     */
    public abstract void setData(@Nullable TotalScratchCards object);

    public ScratchCardActivity getViewModel() {
        return mViewModel;
    }

    /**
     * Accepts null, which clears the view-model reference.
     */
    public abstract void setViewModel(@Nullable ScratchCardActivity object);
}
