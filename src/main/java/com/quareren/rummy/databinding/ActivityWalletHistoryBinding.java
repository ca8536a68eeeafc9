/*
 * Exposes ten views of the activity_wallet_history layout as final fields. They include a tab
 * layout, a RecyclerView, two LinearLayout containers, the toolbar, and the back image, title
 * text, right action image and bottom line view. Callers get an instance through the static
 * inflate or bind factories. The non-deprecated factories read DataBindingUtil.sMapper and forward
 * a null component to overloads that hand R.layout.activity_wallet_history to ViewDataBinding.
 * Fields are set only in the constructor.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWalletHistoryBinding extends ViewDataBinding {

    public final android.widget.LinearLayout activityWalletHistoryLlNoSubscription;
    public final android.widget.LinearLayout activityWalletHistoryLlViewPager;
    public final com.google.android.material.tabs.TabLayout activityWalletTransactionHistoryTabLayout;
    public final android.view.View ivBottomLine;
    public final android.widget.ImageView ivToolbarBack;
    public final android.widget.ImageView ivToolbarRightAction;
    public final androidx.recyclerview.widget.RecyclerView rvWalletHistory;
    /**
     * The toolbar is typed as a RelativeLayout here, while the tourney binding types its toolbar
     * as a plain View.
     */
    public final android.widget.RelativeLayout toolbar;
    public final android.widget.TextView tvToolbarTitle;
    public final android.widget.TextView tvTransactionDes;

    /**
     * Parameters come in the same order as the fields. A subclass passes views by position, so
     * reordering them here must be matched in every caller.
     */
    public ActivityWalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout activityWalletHistoryLlNoSubscription
            , android.widget.LinearLayout activityWalletHistoryLlViewPager
            , com.google.android.material.tabs.TabLayout activityWalletTransactionHistoryTabLayout
            , android.view.View ivBottomLine
            , android.widget.ImageView ivToolbarBack
            , android.widget.ImageView ivToolbarRightAction
            , androidx.recyclerview.widget.RecyclerView rvWalletHistory
            , android.widget.RelativeLayout toolbar
            , android.widget.TextView tvToolbarTitle
            , android.widget.TextView tvTransactionDes
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityWalletHistoryLlNoSubscription = activityWalletHistoryLlNoSubscription;
        this.activityWalletHistoryLlViewPager = activityWalletHistoryLlViewPager;
        this.activityWalletTransactionHistoryTabLayout = activityWalletTransactionHistoryTabLayout;
        this.ivBottomLine = ivBottomLine;
        this.ivToolbarBack = ivToolbarBack;
        this.ivToolbarRightAction = ivToolbarRightAction;
        this.rvWalletHistory = rvWalletHistory;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvTransactionDes = tvTransactionDes;
    }

    /**
     * The inflated root is attached to root only when attachToRoot is true.
     */
    public static ActivityWalletHistoryBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Equivalent to inflating with a null parent and attachToRoot false, through the two-argument
     * overload.
     */
    public static ActivityWalletHistoryBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    /**
     * view is treated as the root of activity_wallet_history and bound with the default component.
     */
    public static ActivityWalletHistoryBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityWalletHistoryBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout id and returns its binding, typed by the explicit
        // type argument.
        return ViewDataBinding.<ActivityWalletHistoryBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.activity_wallet_history, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityWalletHistoryBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityWalletHistoryBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.activity_wallet_history, null, false, component);
    }

    @Deprecated
    public static ActivityWalletHistoryBinding bind(View view, Object component) {
        // The cast is needed because bind returns the general binding type.
        return (ActivityWalletHistoryBinding)bind(component, view, com.quareren.rummy.R.layout.activity_wallet_history);
    }
}
