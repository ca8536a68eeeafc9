/*
 * Holds the abstract binding type for the fragment_tournament_points layout, which keeps final
 * references to eight views and has no bindable variables. Among the eight are two RecyclerViews,
 * a close image, a title and comment TextView pair, and a field typed only as View. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_tournament_points, and the ones without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

/**
 * Has no getters or setters for variables, so callers fill the RecyclerViews and texts through
 * these fields.
 */
public abstract class FragmentTournamentPointsBinding extends ViewDataBinding {
    @NonNull
    public final TextView comment;
    @NonNull
    public final LinearLayout content;
    /**
     * Typed as a plain View, so any view class the layout uses for this ID fits.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView ivCloseGameInfo;
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final RecyclerView rvTourneyPoints;
    @NonNull
    public final RecyclerView rvTourneyPoints2;
    @NonNull
    public final TextView title;

    /**
     * A subclass must pass the views in this order. Two RecyclerViews and two TextViews share
     * types, so a swap would compile but mis-wire the fields.
     */
    public FragmentTournamentPointsBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, TextView comment, LinearLayout content, View divider,
                                              AppCompatImageView ivCloseGameInfo, FrameLayout main, RecyclerView rvTourneyPoints,
                                              RecyclerView rvTourneyPoints2, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.content = content;
        this.divider = divider;
        this.ivCloseGameInfo = ivCloseGameInfo;
        this.main = main;
        this.rvTourneyPoints = rvTourneyPoints;
        this.rvTourneyPoints2 = rvTourneyPoints2;
        this.title = title;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root, which may be null.
     */
    public static FragmentTournamentPointsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static FragmentTournamentPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view whose tree came from fragment_tournament_points.
     */
    public static FragmentTournamentPointsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTournamentPointsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's component through, and that component may be null.
        return ViewDataBinding.<FragmentTournamentPointsBinding>inflateInternal(inflater, R.layout.fragment_tournament_points, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentTournamentPointsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Same as the parent-less inflate, but with an explicit component.
        return ViewDataBinding.<FragmentTournamentPointsBinding>inflateInternal(inflater, R.layout.fragment_tournament_points, null, false, component);
    }

    @Deprecated
    public static FragmentTournamentPointsBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The cast relies on the mapper returning this type for
        // R.layout.fragment_tournament_points.
        return (FragmentTournamentPointsBinding) bind(component, view, R.layout.fragment_tournament_points);
    }
}
