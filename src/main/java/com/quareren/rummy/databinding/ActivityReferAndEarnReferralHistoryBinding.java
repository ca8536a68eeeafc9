/*
 * Holds typed references to the referral history layout: a tab view, a header row with month,
 * referrals and rewards labels, and a RecyclerView. It also offers static factories for creating
 * the binding. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_refer_and_earn_referral_history. Both bind overloads pass that id to the base
 * class, using the default component when none is given. The subclass fills the final fields once.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class ActivityReferAndEarnReferralHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final TextView month;
    @NonNull
    public final TextView referrals;
    @NonNull
    public final TextView rewards;
    @NonNull
    public final RecyclerView rvReferralHistory;
    @NonNull
    public final View tablayout;

    /**
     * Stores the six views once; they cannot be reassigned. _localFieldCount is forwarded to the
     * base class.
     */
    public ActivityReferAndEarnReferralHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout linearLayout12, TextView month, TextView referrals,
            TextView rewards, RecyclerView rvReferralHistory, View tablayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout12 = linearLayout12;
        this.month = month;
        this.referrals = referrals;
        this.rewards = rewards;
        this.rvReferralHistory = rvReferralHistory;
        this.tablayout = tablayout;
    }

    @NonNull
    public static ActivityReferAndEarnReferralHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached, through the deprecated overload with a null root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReferAndEarnReferralHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root receives the tree only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferAndEarnReferralHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _unused) {
        // Every inflate path ends here, with _unused forwarded as the component and the result
        // cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_refer_and_earn_referral_history, root, attachToRoot, _unused);
    }

    @NonNull
    @Deprecated
    public static ActivityReferAndEarnReferralHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object _unused) {
        // Equivalent to a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_refer_and_earn_referral_history, null, false, _unused);
    }

    @NonNull
    public static ActivityReferAndEarnReferralHistoryBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferAndEarnReferralHistoryBinding bind(@NonNull View view,
            @Nullable Object _unused) {
        // The layout id selects this binding type for the view.
        return bind(_unused, view, R.layout.activity_refer_and_earn_referral_history);
    }
}
