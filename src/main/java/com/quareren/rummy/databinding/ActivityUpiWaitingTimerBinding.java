/*
 * Holds a circular progress indicator and three text views from the activity_upi_waiting_timer
 * layout as final fields. Static factories inflate that layout or bind an existing view tree. The
 * plain overloads read DataBindingUtil.sMapper and forward a null component to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_upi_waiting_timer.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpiWaitingTimerBinding extends ViewDataBinding {

    public final com.google.android.material.progressindicator.CircularProgressIndicator pbUpiWaitingTimer;
    public final android.widget.TextView tvCancelPayment;
    public final android.widget.TextView tvDoUpiPayment;
    public final android.widget.TextView tvUpiWaitingTimer;

    /**
     * The four views arrive in alphabetical field order, and a subclass must cast its slots to
     * match this order because arguments bind by position.
     */
    public ActivityUpiWaitingTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.progressindicator.CircularProgressIndicator pbUpiWaitingTimer
            , android.widget.TextView tvCancelPayment
            , android.widget.TextView tvDoUpiPayment
            , android.widget.TextView tvUpiWaitingTimer
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbUpiWaitingTimer = pbUpiWaitingTimer;
        this.tvCancelPayment = tvCancelPayment;
        this.tvDoUpiPayment = tvDoUpiPayment;
        this.tvUpiWaitingTimer = tvUpiWaitingTimer;
    }

    public static ActivityUpiWaitingTimerBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is not attached to
     * any container.
     */
    public static ActivityUpiWaitingTimerBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    /**
     * Passes null, so the view is bound with the default component.
     */
    public static ActivityUpiWaitingTimerBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityUpiWaitingTimerBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityUpiWaitingTimerBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.activity_upi_waiting_timer, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityUpiWaitingTimerBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityUpiWaitingTimerBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.activity_upi_waiting_timer, null, false, component);
    }

    @Deprecated
    public static ActivityUpiWaitingTimerBinding bind(View view, Object component) {
        // Binds the given view as the root of activity_upi_waiting_timer and casts the general
        // binding result to this type.
        return (ActivityUpiWaitingTimerBinding)bind(component, view, com.quareren.rummy.R.layout.activity_upi_waiting_timer);
    }
}
