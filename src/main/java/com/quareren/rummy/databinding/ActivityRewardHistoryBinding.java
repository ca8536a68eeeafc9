/*
 * Holds typed references to the views of the reward-history layout, along with static factories
 * that either inflate R.layout.activity_reward_history or bind a view already inflated from it.
 * Each factory passes the layout id to ViewDataBinding.bind or inflateInternal, which returns the
 * concrete subclass. That subclass fills the final view fields through the constructor. The class
 * declares no bound variables, so callers only read the view fields once the binding exists.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class ActivityRewardHistoryBinding extends ViewDataBinding {
    public final TextView btnCanClaim;
    public final TextView btnClaimed;
    public final TextView jaxPoints;
    public final LinearLayout linearLayout13;
    public final TextView notForClaim;
    public final RecyclerView rvRewardHistory;
    public final TextView textView31;
    public final View toolbar;
    public final TextView tvMonth;
    public final TextView winning;

    /**
     * Views arrive positionally from the subclass, so this parameter order must stay in step with
     * its super call. The int goes to ViewDataBinding as the count of observed local fields. The
     * fields are final, so a binding keeps the same views for its whole life.
     */
    public ActivityRewardHistoryBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, TextView textView4, RecyclerView recyclerView, TextView textView5, View view2, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.btnCanClaim = textView;
        this.btnClaimed = textView2;
        this.jaxPoints = textView3;
        this.linearLayout13 = linearLayout;
        this.notForClaim = textView4;
        this.rvRewardHistory = recyclerView;
        this.textView31 = textView5;
        this.toolbar = view2;
        this.tvMonth = textView6;
        this.winning = textView7;
    }

    /**
     * Passes null as the binding component and otherwise behaves like the two-argument bind.
     */
    public static ActivityRewardHistoryBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return bind(view, (Object) null);
    }

    /**
     * z is the LayoutInflater attach flag: when true, the inflated root is added to viewGroup;
     * when false, viewGroup only supplies layout parameters.
     */
    public static ActivityRewardHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    @Deprecated
    public static ActivityRewardHistoryBinding bind(View view, Object obj) {
        // The cast holds because the layout id given here selects this layout's binding type.
        return (ActivityRewardHistoryBinding) ViewDataBinding.bind(obj, view, R.layout.activity_reward_history);
    }

    @Deprecated
    public static ActivityRewardHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityRewardHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_reward_history, viewGroup, z, obj);
    }

    public static ActivityRewardHistoryBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityRewardHistoryBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and attachment off, so the caller must place the returned root
        // view itself.
        return (ActivityRewardHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_reward_history, (ViewGroup) null, false, obj);
    }
}
