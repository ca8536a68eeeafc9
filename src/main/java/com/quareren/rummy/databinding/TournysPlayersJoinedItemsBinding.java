/*
 * Declares the binding type for the R.layout.tournys_players_joined_items row. Only tvPosition is
 * exposed as a field, and a TournamentUsersInfo is held as the bindable data variable. The
 * factories inflate or bind with that layout id, using the default component when none is given.
 * The concrete subclass fills in the avatar, name and status views from the data.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TournamentUsersInfo;

public abstract class TournysPlayersJoinedItemsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPosition;
    @Bindable
    public TournamentUsersInfo mData;

    /**
     * The subclass passes the view from its slot 4, and _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public TournysPlayersJoinedItemsBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, TextView tvPosition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPosition = tvPosition;
    }

    /**
     * In the implementation, storing a value also marks the binding dirty and requests a rebind.
     */
    public abstract void setData(@Nullable TournamentUsersInfo Data);

    @Nullable
    public TournamentUsersInfo getData() {
        return mData;
    }

    @NonNull
    public static TournysPlayersJoinedItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use a parent with attachToRoot false to get the parent's layout params without adding the
     * row.
     */
    @NonNull
    public static TournysPlayersJoinedItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TournysPlayersJoinedItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TournysPlayersJoinedItemsBinding>inflateInternal(inflater, R.layout.tournys_players_joined_items, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TournysPlayersJoinedItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TournysPlayersJoinedItemsBinding>inflateInternal(inflater, R.layout.tournys_players_joined_items, null, false, component);
    }

    /**
     * Wraps an existing view that must be the root of tournys_players_joined_items.
     */
    @NonNull
    public static TournysPlayersJoinedItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TournysPlayersJoinedItemsBinding bind(@NonNull View view, @Nullable Object component) {
        return (TournysPlayersJoinedItemsBinding)bind(component, view, R.layout.tournys_players_joined_items);
    }
}
