/*
 * Declares the binding API for the tourney_round layout: the four views reachable by id
 * (borderBottom, main, rejoinAmtTV, roundTV), the two bound variables mTourney and mIsLive, and
 * static factories that inflate or bind the layout. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.tourney_round, and casts
 * the result to this type. TourneyRoundBindingImpl implements the two setters, which store into
 * the fields that the getters read.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo;

public abstract class TourneyRoundBinding extends ViewDataBinding {

    /**
     * Boxed, so it may be null; the implementation unboxes it with safeUnbox, which treats null as
     * false.
     */
    public Boolean mIsLive;
    public TourneyGroupInfo.Tourney mTourney;
    public final View borderBottom;
    public final LinearLayout main;
    public final TextView rejoinAmtTV;
    public final TextView roundTV;

    /**
     * localFieldCount is the number of observable fields the subclass tracks;
     * TourneyRoundBindingImpl passes 0.
     */
    public TourneyRoundBinding(Object obj, View view, int localFieldCount, View borderBottom, LinearLayout main, TextView rejoinAmtTV, TextView roundTV) {
        super(obj, view, localFieldCount);
        this.borderBottom = borderBottom;
        this.main = main;
        this.rejoinAmtTV = rejoinAmtTV;
        this.roundTV = roundTV;
    }

    public static TourneyRoundBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passes a null binding component to the deprecated overload.
        return bind(view, null);
    }

    @Deprecated
    public static TourneyRoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        return (TourneyRoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tourney_round, parent, attachToParent, obj);
    }

    public static TourneyRoundBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    public static TourneyRoundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static TourneyRoundBinding bind(View view, Object obj) {
        return (TourneyRoundBinding) ViewDataBinding.bind(obj, view, R.layout.tourney_round);
    }

    @Deprecated
    public static TourneyRoundBinding inflate(LayoutInflater inflater, Object obj) {
        return (TourneyRoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tourney_round, null, false, obj);
    }

    public Boolean getIsLive() {
        return this.mIsLive;
    }

    public TourneyGroupInfo.Tourney getTourney() {
        return this.mTourney;
    }

    /**
     * In TourneyRoundBindingImpl each setter flags its variable dirty and requests a rebind, so
     * the views update when executeBindings runs, not when the setter returns.
     */
    public abstract void setIsLive(Boolean isLive);

    public abstract void setTourney(TourneyGroupInfo.Tourney tourney);
}
