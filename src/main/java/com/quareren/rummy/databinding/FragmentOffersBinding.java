/*
 * Creates and exposes the view handles of R.layout.fragment_offers. inflate builds a fresh view
 * tree and bind wraps one built elsewhere. Both go through ViewDataBinding, which hands back the
 * subclass made for this layout id. Twenty views are fixed at construction, while the host
 * reference can change afterwards: getHost reads mHost directly, and setHost's behaviour lies with
 * the subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quareren.rummy.R;
import com.quareren.rummy.base.BaseFragment;

/**
 * Base binding for fragment_offers. It holds one reference per view with an id, plus a single
 * variable, host, typed as OffersFragment's base class BaseFragment (OffersFragment, which nothing
 * opens, waits outside the build). Subclasses pass the views in this constructor's
 * parameter order and implement setHost.
 */
public abstract class FragmentOffersBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bannerLayout;

    @NonNull
    public final CardView ivReferBanner;

    @NonNull
    public final CardView llBonusAndPromo;

    @NonNull
    public final LinearLayout llOffers;

    @NonNull
    public final CardView llReferral;

    @NonNull
    public final LinearLayout llScratchCards;

    @NonNull
    public final TabLayout offersIndicator;

    @NonNull
    public final LinearLayout referralNewIv;

    @NonNull
    public final TextView rewardsTV;

    @NonNull
    public final RecyclerView rvScratchCards;

    /**
     * Typed as plain View, so only View members are reachable without a cast.
     */
    @NonNull
    public final View singleBonusView;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textview1;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvReferAmount;

    @NonNull
    public final TextView tvTimerBonusDisbursements;

    @NonNull
    public final ConstraintLayout tvTimerBonusDisbursementsCl;

    @NonNull
    public final TextView viewAllOffers;

    @NonNull
    public final ViewPager2 vpOffers;

    /**
     * Public and not final, so code holding the binding can write it directly, bypassing setHost.
     * It is null until something assigns it.
     */
    public BaseFragment mHost;

    /**
     * Views must arrive in this case-sensitive field-name order, which is why textView2 comes
     * before textview1. Two same-typed views swapped by the subclass would compile and bind to the
     * wrong fields.
     */
    public FragmentOffersBinding(Object _bindingComponent, @NonNull View root,
            int localFieldCount, FrameLayout bannerLayout, CardView ivReferBanner,
            CardView llBonusAndPromo, LinearLayout llOffers, CardView llReferral,
            LinearLayout llScratchCards, TabLayout offersIndicator, LinearLayout referralNewIv,
            TextView rewardsTV, RecyclerView rvScratchCards, View singleBonusView,
            TextView textView13, TextView textView2, TextView textview1, TextView tvMore,
            TextView tvReferAmount, TextView tvTimerBonusDisbursements,
            ConstraintLayout tvTimerBonusDisbursementsCl, TextView viewAllOffers,
            ViewPager2 vpOffers) {
        // localFieldCount is forwarded so the parent can size its record of observed fields.
        super(_bindingComponent, root, localFieldCount);
        this.bannerLayout = bannerLayout;
        this.ivReferBanner = ivReferBanner;
        this.llBonusAndPromo = llBonusAndPromo;
        this.llOffers = llOffers;
        this.llReferral = llReferral;
        this.llScratchCards = llScratchCards;
        this.offersIndicator = offersIndicator;
        this.referralNewIv = referralNewIv;
        this.rewardsTV = rewardsTV;
        this.rvScratchCards = rvScratchCards;
        this.singleBonusView = singleBonusView;
        this.textView13 = textView13;
        this.textView2 = textView2;
        this.textview1 = textview1;
        this.tvMore = tvMore;
        this.tvReferAmount = tvReferAmount;
        this.tvTimerBonusDisbursements = tvTimerBonusDisbursements;
        this.tvTimerBonusDisbursementsCl = tvTimerBonusDisbursementsCl;
        this.viewAllOffers = viewAllOffers;
        this.vpOffers = vpOffers;
    }

    /**
     * No parent and no attachment, so the caller places the returned root view itself.
     */
    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Null component: no DataBindingComponent takes part in binding.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates R.layout.fragment_offers through ViewDataBinding, which returns the subclass
        // built for that layout.
        return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater,
                R.layout.fragment_offers, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Same null-component delegation as above, keeping root and attachToRoot.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // With a non-null root, its layout params apply. attachToRoot decides whether the views
        // are added to it now.
        return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, _bindingComponent);
    }

    /**
     * For a view tree inflated elsewhere from fragment_offers, instead of inflating anew.
     */
    @NonNull
    public static FragmentOffersBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOffersBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The layout id selects which binding is built; the cast narrows the result.
        return (FragmentOffersBinding) bind(_bindingComponent, view, R.layout.fragment_offers);
    }

    /**
     * Gets the host.
     * @return The host.
     */
    @Nullable
    public BaseFragment getHost() {
        // Returns the field as it stands, with no fallback, so callers must handle null.
        return mHost;
    }

    /**
     * Implemented by the subclass; whether it assigns mHost, which getHost reads, is up to that
     * class.
     */
    public abstract void setHost(@Nullable BaseFragment host);
}
