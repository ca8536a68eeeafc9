/*
 * Abstract binding for the pools_table_item layout. It holds the eight views it exposes and the
 * bindable Plan, and offers static factories. Every inflate overload ends in inflateInternal with
 * that layout, while bind wraps a view that is already inflated. The concrete subclass supplies
 * setPlan and the binding logic.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.ui.lobby.model.PoolsPlans;

public abstract class PoolsTableItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView gameStarts;
    @NonNull
    public final LinearLayout llPlayJoined;
    @NonNull
    public final Button tvBetAmount;
    @NonNull
    public final TextView tvMorePlayers;
    @NonNull
    public final TextView tvOnlinePlayers;
    @NonNull
    public final TextView tvSpotsFilled;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvWaitingForPlayers;

    /**
     * Current row model, stored by the subclass's setPlan and returned unchanged by getPlan. It is
     * null until a plan is set.
     */
    @Bindable
    public PoolsPlans.Plan mPlan;
    /**
     * The views arrive already located by the subclass and must follow this parameter order.
     * localFieldCount is passed to ViewDataBinding as the number of observed fields.
     */
    public PoolsTableItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView gameStarts
        , @NonNull LinearLayout llPlayJoined
        , @NonNull Button tvBetAmount
        , @NonNull TextView tvMorePlayers
        , @NonNull TextView tvOnlinePlayers
        , @NonNull TextView tvSpotsFilled
        , @NonNull TextView tvStatus
        , @NonNull TextView tvWaitingForPlayers
        ) {
        super(bindingComponent, root, localFieldCount);
        this.gameStarts = gameStarts;
        this.llPlayJoined = llPlayJoined;
        this.tvBetAmount = tvBetAmount;
        this.tvMorePlayers = tvMorePlayers;
        this.tvOnlinePlayers = tvOnlinePlayers;
        this.tvSpotsFilled = tvSpotsFilled;
        this.tvStatus = tvStatus;
        this.tvWaitingForPlayers = tvWaitingForPlayers;
    }
    /**
     * The concrete subclass stores the value in mPlan, marks it dirty and schedules a rebind.
     */
    public abstract void setPlan(@Nullable PoolsPlans.Plan Plan);
    @Nullable
    public PoolsPlans.Plan getPlan() {
        return mPlan;
    }

    @NonNull
    public static PoolsTableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PoolsTableItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PoolsTableItemBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.pools_table_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PoolsTableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PoolsTableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PoolsTableItemBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.pools_table_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from pools_table_item. The cast in the two-argument form
     * assumes that layout.
     */
    public static PoolsTableItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static PoolsTableItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PoolsTableItemBinding)bind(bindingComponent, view, com.quareren.rummy.R.layout.pools_table_item);
    }
}
