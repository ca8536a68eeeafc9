/*
 * Holds typed references to six views of fragment_refer_and_earn_leaderboard, among them a
 * TabLayout and a ViewPager, and offers static methods that inflate that layout or bind a view
 * already inflated from it. Each overload without a component passes null to the deprecated
 * overload, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_refer_and_earn_leaderboard. No variable setter or host field is declared, so
 * the class only exposes views.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quareren.rummy.R;

public abstract class FragmentReferAndEarnLeaderboardBinding extends ViewDataBinding {

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView mid;

    /**
     * Distinct from tablayout below: this field is a TabLayout, while tablayout is typed only as
     * View.
     */
    @NonNull
    public final TabLayout referAndEarnTabLayout;

    @NonNull
    public final ViewPager referAndEarnViewPager;

    @NonNull
    public final TextView right;

    /**
     * Typed as plain View, so it must be cast before use as anything more specific.
     */
    @NonNull
    public final View tablayout;

    /**
     * Views arrive in alphabetical field order; left, mid and right are all TextViews, so a
     * misplaced argument still compiles but binds the wrong text view.
     */
    public FragmentReferAndEarnLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView left, TextView mid, TabLayout referAndEarnTabLayout, ViewPager referAndEarnViewPager, TextView right,
        View tablayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
        this.mid = mid;
        this.referAndEarnTabLayout = referAndEarnTabLayout;
        this.referAndEarnViewPager = referAndEarnViewPager;
        this.right = right;
        this.tablayout = tablayout;
    }

    /**
     * Inflates against root and adds the tree to it only when attachToRoot is true, passing a null
     * component on.
     */
    @NonNull
    public static FragmentReferAndEarnLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // reads the shared mapper; no binding component is passed on
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentReferAndEarnLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReferAndEarnLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_refer_and_earn_leaderboard, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static FragmentReferAndEarnLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentReferAndEarnLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReferAndEarnLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_refer_and_earn_leaderboard, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating one, passing a null component on.
     */
    public static FragmentReferAndEarnLeaderboardBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentReferAndEarnLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_refer_and_earn_leaderboard.
        return (FragmentReferAndEarnLeaderboardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_refer_and_earn_leaderboard);
    }
}
