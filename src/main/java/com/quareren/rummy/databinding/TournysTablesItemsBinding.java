/*
 * Declares the binding type for the R.layout.tournys_tables_items row. Its six views, the table id
 * and status texts plus winner avatar, name, trophy and an arrow image, are exposed as public
 * final fields. There is no bindable variable, so no setData or getData exists. The static
 * factories inflate or bind with that layout id, using the default component when none is given.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Callers set every view directly, because this binding carries no data of its own.
 */
public abstract class TournysTablesItemsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView aivArrow;
    @NonNull
    public final AppCompatImageView aivWinnerTrophy;
    @NonNull
    public final AppCompatImageView civWinnerAvatar;
    @NonNull
    public final TextView tvTableId;
    @NonNull
    public final TextView tvTableStatus;
    @NonNull
    public final TextView tvWinnerUserName;

    /**
     * The subclass passes views from slots 6, 4, 2, 1, 5 and 3 in this parameter order, so any
     * reordering has to change both places.
     */
    public TournysTablesItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView aivArrow, AppCompatImageView aivWinnerTrophy,
                                        AppCompatImageView civWinnerAvatar, TextView tvTableId,
                                        TextView tvTableStatus, TextView tvWinnerUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivArrow = aivArrow;
        this.aivWinnerTrophy = aivWinnerTrophy;
        this.civWinnerAvatar = civWinnerAvatar;
        this.tvTableId = tvTableId;
        this.tvTableStatus = tvTableStatus;
        this.tvWinnerUserName = tvWinnerUserName;
    }

    @NonNull
    public static TournysTablesItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use a parent with attachToRoot false to get the parent's layout params without adding the
     * row.
     */
    @NonNull
    public static TournysTablesItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id here decides which XML is inflated for every inflate overload.
     */
    @Deprecated
    @NonNull
    public static TournysTablesItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TournysTablesItemsBinding>inflateInternal(inflater, R.layout.tournys_tables_items, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TournysTablesItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TournysTablesItemsBinding>inflateInternal(inflater, R.layout.tournys_tables_items, null, false, component);
    }

    /**
     * Wraps an already inflated root of tournys_tables_items instead of inflating a new one.
     */
    @NonNull
    public static TournysTablesItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TournysTablesItemsBinding bind(@NonNull View view, @Nullable Object component) {
        return (TournysTablesItemsBinding)bind(component, view, R.layout.tournys_tables_items);
    }
}
