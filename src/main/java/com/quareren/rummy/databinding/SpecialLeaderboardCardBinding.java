/*
 * Holds typed references to the views of the special_leaderboard_card layout and provides static
 * entry points that produce a binding for it. The inflate overloads build the view tree from the
 * layout resource, while the bind overloads attach to a tree that already exists. Each overload
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the layout id and casts the
 * result to this type. The constructor receives every view already looked up and only stores it,
 * so each field is set once. No binding variables are declared, so callers fill the card through
 * these view fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.romainpiel.shimmer.ShimmerTextView;

public abstract class SpecialLeaderboardCardBinding extends ViewDataBinding {

    /**
     * Each field is final and points to one view inside the card; they are listed alphabetically,
     * which is also the order the constructor takes its view arguments in.
     */
    public final ConstraintLayout cl1Splc;
    public final ConstraintLayout cl2Splc;
    public final ConstraintLayout cl3Splc;
    public final ConstraintLayout cl4Splc;
    public final ConstraintLayout cl5Splc;
    public final TextView descTv;
    public final LinearLayout eligibilityItems;
    public final TextView eligibilityTv;
    public final LinearLayout endTimeLL;
    public final TextView endTimeValue;
    public final LinearLayout heading;
    /**
     * Typed as the shimmer library's text view rather than a plain TextView, so callers can use
     * that library's API on it without a cast.
     */
    public final ShimmerTextView jaxStatusLabel;
    public final ConstraintLayout lbAmountCl;
    public final TextView lbAmountTv;
    public final TextView lbAmountValueTv;
    public final ConstraintLayout lbCl;
    public final ConstraintLayout lbFreezeCl;
    public final TextView lbFreezeTimeTv;
    public final TextView lbFreezeTv;
    public final ConstraintLayout lbLBPCl;
    public final TextView lbLBPTv;
    public final TextView lbLBPValueTv;
    public final ConstraintLayout lbRankCl;
    public final TextView lbRankTv;
    public final TextView lbRankValueTv;
    public final TextView lbStatusTv;
    public final TextView leaderbardName;
    public final TextView onlineCountTv;
    public final CardView specialLBCl;
    public final ImageView specialLbIv;
    public final ImageView splLbIconIv;
    public final LinearLayout startTimeLL;
    public final TextView startTimeValue;
    public final LinearLayout tapKnowMoreLl;
    public final ImageView trophyIv1;
    public final TextView winnersCountTv;
    public final TextView winnings;

    /**
     * Views arrive already resolved; localFieldCount goes to ViewDataBinding as the number of
     * observable local fields to track, and SpecialLeaderboardCardBindingImpl passes zero.
     */
    public SpecialLeaderboardCardBinding(Object obj, View view, int localFieldCount, ConstraintLayout cl1Splc, ConstraintLayout cl2Splc, ConstraintLayout cl3Splc, ConstraintLayout cl4Splc, ConstraintLayout cl5Splc, TextView descTv, LinearLayout eligibilityItems, TextView eligibilityTv, LinearLayout endTimeLL, TextView endTimeValue, LinearLayout heading, ShimmerTextView jaxStatusLabel, ConstraintLayout lbAmountCl, TextView lbAmountTv, TextView lbAmountValueTv, ConstraintLayout lbCl, ConstraintLayout lbFreezeCl, TextView lbFreezeTimeTv, TextView lbFreezeTv, ConstraintLayout lbLBPCl, TextView lbLBPTv, TextView lbLBPValueTv, ConstraintLayout lbRankCl, TextView lbRankTv, TextView lbRankValueTv, TextView lbStatusTv, TextView leaderbardName, TextView onlineCountTv, CardView specialLBCl, ImageView specialLbIv, ImageView splLbIconIv, LinearLayout startTimeLL, TextView startTimeValue, LinearLayout tapKnowMoreLl, ImageView trophyIv1, TextView winnersCountTv, TextView winnings) {

        super(obj, view, localFieldCount);

        this.cl1Splc = cl1Splc;
        this.cl2Splc = cl2Splc;
        this.cl3Splc = cl3Splc;
        this.cl4Splc = cl4Splc;
        this.cl5Splc = cl5Splc;
        this.descTv = descTv;
        this.eligibilityItems = eligibilityItems;
        this.eligibilityTv = eligibilityTv;
        this.endTimeLL = endTimeLL;
        this.endTimeValue = endTimeValue;
        this.heading = heading;
        this.jaxStatusLabel = jaxStatusLabel;
        this.lbAmountCl = lbAmountCl;
        this.lbAmountTv = lbAmountTv;
        this.lbAmountValueTv = lbAmountValueTv;
        this.lbCl = lbCl;
        this.lbFreezeCl = lbFreezeCl;
        this.lbFreezeTimeTv = lbFreezeTimeTv;
        this.lbFreezeTv = lbFreezeTv;
        this.lbLBPCl = lbLBPCl;
        this.lbLBPTv = lbLBPTv;
        this.lbLBPValueTv = lbLBPValueTv;
        this.lbRankCl = lbRankCl;
        this.lbRankTv = lbRankTv;
        this.lbRankValueTv = lbRankValueTv;
        this.lbStatusTv = lbStatusTv;
        this.leaderbardName = leaderbardName;
        this.onlineCountTv = onlineCountTv;
        this.specialLBCl = specialLBCl;
        this.specialLbIv = specialLbIv;
        this.splLbIconIv = splLbIconIv;
        this.startTimeLL = startTimeLL;
        this.startTimeValue = startTimeValue;
        this.tapKnowMoreLl = tapKnowMoreLl;
        this.trophyIv1 = trophyIv1;
        this.winnersCountTv = winnersCountTv;
        this.winnings = winnings;
    }

    /**
     * Forwards a null component to the two-argument bind; view must be the root of a
     * special_leaderboard_card layout.
     */
    public static SpecialLeaderboardCardBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * Forwards a null component; when attachToRoot is true the inflated card is added to
     * viewGroup, otherwise viewGroup only supplies layout parameters.
     */
    public static SpecialLeaderboardCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * Looks up the binding for R.layout.special_leaderboard_card through the library; the cast
     * holds because that layout id resolves to this binding type.
     */
    @Deprecated

    public static SpecialLeaderboardCardBinding bind(View view, Object obj) {

        return (SpecialLeaderboardCardBinding) ViewDataBinding.bind(obj, view, R.layout.special_leaderboard_card);
    }

    /**
     * Inflates with no parent, so the returned card is detached and has no container layout
     * parameters until it is added somewhere.
     */
    public static SpecialLeaderboardCardBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    /**
     * Always passes a null parent and attachToRoot false, so obj is the only choice the caller
     * makes here.
     */
    @Deprecated

    public static SpecialLeaderboardCardBinding inflate(LayoutInflater layoutInflater, Object obj) {

        return (SpecialLeaderboardCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.special_leaderboard_card, null, false, obj);
    }

    /**
     * Most general inflate; every other inflate overload in this class ends here or in the
     * parent-less variant above.
     */
    @Deprecated
    public static SpecialLeaderboardCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {

        return (SpecialLeaderboardCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.special_leaderboard_card, viewGroup, attachToRoot, obj);
    }
}
