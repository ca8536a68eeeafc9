/*
 * Holds typed references to the previous-month leaderboard layout: a tab view, a month label, a
 * header row with rank, username and referrals labels, and a RecyclerView. It also offers static
 * factories for creating the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_refer_and_earn_previous_leaderboard. Both
 * bind overloads pass that id to the base class, using DataBindingUtil's default component when
 * none is given. The subclass sets the final fields once.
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

public abstract class ActivityReferAndEarnPreviousLeaderboardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final TextView previousMonthText;
    @NonNull
    public final TextView rank;
    @NonNull
    public final TextView referrals;
    @NonNull
    public final RecyclerView rvPreviousLeaderboard;
    @NonNull
    public final View tablayout;
    @NonNull
    public final TextView username;

    /**
     * Stores the seven views once; the final fields never change afterwards. _localFieldCount goes
     * to the base class unchanged.
     */
    public ActivityReferAndEarnPreviousLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout12, TextView previousMonthText, TextView rank, TextView referrals, RecyclerView rvPreviousLeaderboard, View tablayout, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout12 = linearLayout12;
        this.previousMonthText = previousMonthText;
        this.rank = rank;
        this.referrals = referrals;
        this.rvPreviousLeaderboard = rvPreviousLeaderboard;
        this.tablayout = tablayout;
        this.username = username;
    }

    @NonNull
    public static ActivityReferAndEarnPreviousLeaderboardBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates a detached tree: the two-argument overload passes a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReferAndEarnPreviousLeaderboardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the tree joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferAndEarnPreviousLeaderboardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _unused) {
        // Every inflate path ends here. _unused is forwarded as the binding component, and the
        // result is cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_refer_and_earn_previous_leaderboard, root, attachToRoot, _unused);
    }

    @NonNull
    @Deprecated
    public static ActivityReferAndEarnPreviousLeaderboardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object _unused) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_refer_and_earn_previous_leaderboard, null, false, _unused);
    }

    @NonNull
    public static ActivityReferAndEarnPreviousLeaderboardBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferAndEarnPreviousLeaderboardBinding bind(@NonNull View view,
            @Nullable Object _unused) {
        // The layout id lets the base class return this binding type for the view.
        return bind(_unused, view, R.layout.activity_refer_and_earn_previous_leaderboard);
    }
}
