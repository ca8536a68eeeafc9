/*
 * Holds typed references to the recent transactions layout: a header view, an empty-state
 * LinearLayout and a RecyclerView. It also keeps one bindable variable, the
 * RecentTransactionsActivity host. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with R.layout.activity_recent_transactions, and both bind overloads pass the same id to the base
 * class. Writing the host goes through the abstract setHost, and getHost reads the field back.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.view.RecentTransactionsActivity;

public abstract class ActivityRecentTransactionsBinding extends ViewDataBinding {
    @NonNull
    public final View header;
    @NonNull
    public final LinearLayout llNoRecentTransactions;
    @NonNull
    public final RecyclerView rvRecentTransactions;
    /**
     * This field is written by the subclass's setHost, which is called directly or through
     * setVariable with BR.host.
     */
    @Bindable
    public RecentTransactionsActivity mHost;

    /**
     * Stores the three views once. _localFieldCount is forwarded to the base class unchanged.
     */
    public ActivityRecentTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, View header, LinearLayout llNoRecentTransactions, RecyclerView rvRecentTransactions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.llNoRecentTransactions = llNoRecentTransactions;
        this.rvRecentTransactions = rvRecentTransactions;
    }

    /**
     * Implemented by the subclass; null is accepted.
     */
    public abstract void setHost(@Nullable RecentTransactionsActivity host);

    @Nullable
    public RecentTransactionsActivity getHost() {
        // Returns null until a host has been set.
        return mHost;
    }

    @NonNull
    public static ActivityRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, through the deprecated overload with a null root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; root receives the tree only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _unused) {
        // Every inflate path ends here, with _unused forwarded as the component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recent_transactions, root, attachToRoot, _unused);
    }

    @NonNull
    @Deprecated
    public static ActivityRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _unused) {
        // Equivalent to a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recent_transactions, null, false, _unused);
    }

    @NonNull
    public static ActivityRecentTransactionsBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecentTransactionsBinding bind(@NonNull View view,
            @Nullable Object _unused) {
        // Passes R.layout.activity_recent_transactions so the result is this binding type.
        return bind(_unused, view, R.layout.activity_recent_transactions);
    }
}
