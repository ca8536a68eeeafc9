/*
 * Exposes the single-round tourney layout's entry counters, info texts, tab strip and pager. It
 * also holds the included tourney_round layout as its own TourneyRoundBinding. Two variables,
 * isLive and tourney, are set through abstract setters, and the concrete subclass forwards their
 * values into the included binding. The static factories inflate or bind
 * activity_single_round_tourney and return that subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo;

public abstract class ActivitySingleRoundTourneyBinding extends ViewDataBinding {
    public final TextView activeTV;
    public final TextView eliminatedTv;
    public final TextView entriesTV;
    /**
     * A boxed Boolean, so null is a state distinct from false; the value is passed unchanged to
     * roundLl during binding.
     */
    public Boolean mIsLive;
    /**
     * The last value given to setTourney; it is pushed down to roundLl during binding.
     */
    public TourneyGroupInfo.Tourney mTourney;
    /**
     * A nested binding rather than a view: the subclass drives its variables, invalidation,
     * lifecycle owner and pending check.
     */
    public final TourneyRoundBinding roundLl;
    public final TabLayout tabs;
    public final TextView tvInfo;
    public final TextView tvInfoDesc;
    public final ViewPager vp;

    /**
     * roundLl arrives already built for the included layout. The int passed up is 1 because that
     * included binding is observed as local field 0.
     */
    public ActivitySingleRoundTourneyBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TourneyRoundBinding tourneyRoundBinding, TabLayout tabLayout, TextView textView4, TextView textView5, ViewPager viewPager) {
        super(obj, view, i);
        this.activeTV = textView;
        this.eliminatedTv = textView2;
        this.entriesTV = textView3;
        this.roundLl = tourneyRoundBinding;
        this.tabs = tabLayout;
        this.tvInfo = textView4;
        this.tvInfoDesc = textView5;
        this.vp = viewPager;
    }

    public static ActivitySingleRoundTourneyBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return bind(view, (Object) null);
    }

    public static ActivitySingleRoundTourneyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * Returns the stored value without copying; it is null until setIsLive runs.
     */
    public Boolean getIsLive() {
        return this.mIsLive;
    }

    public TourneyGroupInfo.Tourney getTourney() {
        return this.mTourney;
    }

    /**
     * Implementations store the flag and mark it dirty; the view effect happens in the included
     * binding.
     */
    public abstract void setIsLive(Boolean bool);

    public abstract void setTourney(TourneyGroupInfo.Tourney tourney);

    @Deprecated
    public static ActivitySingleRoundTourneyBinding bind(View view, Object obj) {
        // Binds a view inflated from activity_single_round_tourney; obj is the binding component.
        return (ActivitySingleRoundTourneyBinding) ViewDataBinding.bind(obj, view, R.layout.activity_single_round_tourney);
    }

    @Deprecated
    public static ActivitySingleRoundTourneyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the root is attached to viewGroup.
        return (ActivitySingleRoundTourneyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_single_round_tourney, viewGroup, z, obj);
    }

    public static ActivitySingleRoundTourneyBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivitySingleRoundTourneyBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates detached from any parent; the caller must add the returned root.
        return (ActivitySingleRoundTourneyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_single_round_tourney, (ViewGroup) null, false, obj);
    }
}
