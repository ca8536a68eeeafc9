/*
 * Exposes the views of referral_levels_details_rv_layout: two ConstraintLayout containers, three
 * text views and a plain View. No data variable is declared, so content goes through the public
 * fields. bind takes an already inflated root, while the inflate overloads create one. Each
 * overload without a component forwards to a deprecated one with a null component, which passes
 * the layout id to ViewDataBinding and casts the returned binding to this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

public abstract class ReferralLevelsDetailsRvLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout cl1DetailsRvl;
    public final ConstraintLayout cl2DetailsRvl;
    public final TextView tv1DetailsRvl;
    public final TextView tv2DetailsRvl;
    public final TextView tv3DetailsRvl;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View view1;

    /**
     * Stores the views passed in by a subclass, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ReferralLevelsDetailsRvLayoutBinding(Object component, View view, int localFieldCount, ConstraintLayout cl1DetailsRvl, ConstraintLayout cl2DetailsRvl, TextView tv1DetailsRvl, TextView tv2DetailsRvl, TextView tv3DetailsRvl, View view1) {
        super(component, view, localFieldCount);
        this.cl1DetailsRvl = cl1DetailsRvl;
        this.cl2DetailsRvl = cl2DetailsRvl;
        this.tv1DetailsRvl = tv1DetailsRvl;
        this.tv2DetailsRvl = tv2DetailsRvl;
        this.tv3DetailsRvl = tv3DetailsRvl;
        this.view1 = view1;
    }

    /**
     * The view is expected to be the root of referral_levels_details_rv_layout.
     */
    public static ReferralLevelsDetailsRvLayoutBinding bind(View view) {
        // reads the shared binder mapper before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * attachToParent decides whether the new root is added to viewGroup or only takes its layout
     * params from it.
     */
    public static ReferralLevelsDetailsRvLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ReferralLevelsDetailsRvLayoutBinding bind(View view, Object component) {
        return (ReferralLevelsDetailsRvLayoutBinding) ViewDataBinding.bind(component, view, R.layout.referral_levels_details_rv_layout);
    }

    @Deprecated
    public static ReferralLevelsDetailsRvLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ReferralLevelsDetailsRvLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_levels_details_rv_layout, viewGroup, attachToParent, component);
    }

    public static ReferralLevelsDetailsRvLayoutBinding inflate(LayoutInflater layoutInflater) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ReferralLevelsDetailsRvLayoutBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passes no parent and false, so the root is returned unattached.
        return (ReferralLevelsDetailsRvLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_levels_details_rv_layout, null, false, component);
    }
}
