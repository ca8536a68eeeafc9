/*
 * Binds the views of the activity_subscription_history layout to three typed, non-null fields: a
 * list, a toolbar view and a text view. The inflate overloads create the layout through the data
 * binding library, and bind wraps a view tree that is already inflated. Each one yields the
 * concrete subclass, whose constructor fills the fields in parameter order.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

/**
 * Abstract so that the library supplies the concrete instance through inflate or bind.
 */
public abstract class ActivitySubscriptionHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSubscriptionHistory;
    /**
     * Held as a plain View, so its child widgets have to be found with findViewById on it.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvJaxSubscriptionHistory;

    /**
     * The subclass passes views by position, so this parameter order must match its arguments.
     */
    public ActivitySubscriptionHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvSubscriptionHistory, View toolbar,
            TextView tvJaxSubscriptionHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSubscriptionHistory = rvSubscriptionHistory;
        this.toolbar = toolbar;
        this.tvJaxSubscriptionHistory = tvJaxSubscriptionHistory;
    }

    @NonNull
    public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is false, root is used only for layout parameters.
     */
    @NonNull
    public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscriptionHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscriptionHistoryBinding>inflateInternal(inflater, R.layout.activity_subscription_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySubscriptionHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The binding comes back unattached, so the caller must install getRoot() itself.
        return ViewDataBinding.<ActivitySubscriptionHistoryBinding>inflateInternal(inflater, R.layout.activity_subscription_history, null, false, component);
    }

    public static ActivitySubscriptionHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscriptionHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library returns the binding registered for this view and layout id, cast back to
        // this type.
        return (ActivitySubscriptionHistoryBinding)bind(component, view, R.layout.activity_subscription_history);
    }
}
