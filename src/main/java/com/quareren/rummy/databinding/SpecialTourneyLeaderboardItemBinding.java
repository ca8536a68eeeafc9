/*
 * Declares the binding for one row of the special_tourney_leaderboard_item layout, holding two
 * image views, four text views and a data slot of type MultiTourneyLeaderboardPlayers.Info. The
 * static bind and inflate overloads resolve the layout id through ViewDataBinding and cast the
 * result, so that layout must map to a subclass of this type. setData is abstract, so storing the
 * row's data is left to a concrete subclass, while getData reads mData back.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers;

public abstract class SpecialTourneyLeaderboardItemBinding extends ViewDataBinding {

    public final ImageView arrowIconIv;
    public final ImageView jaxProIv;

    /**
     * Public and not final, unlike the view fields; it is null until assigned, and getData returns
     * it as stored.
     */
    public MultiTourneyLeaderboardPlayers.Info mData;
    public final TextView pointsTV;
    public final TextView rankTv;
    public final TextView roundTV;
    public final TextView winningsTv;

    /**
     * Parameter names differ from the card bindings but the roles match: bindingComponent is the
     * optional component and root is the row's top view.
     */
    public SpecialTourneyLeaderboardItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowIconIv, ImageView jaxProIv, TextView pointsTV, TextView rankTv, TextView roundTV, TextView winningsTv) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIconIv = arrowIconIv;
        this.jaxProIv = jaxProIv;
        this.pointsTV = pointsTV;
        this.rankTv = rankTv;
        this.roundTV = roundTV;
        this.winningsTv = winningsTv;
    }

    public static SpecialTourneyLeaderboardItemBinding bind(View root) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return bind(root, null);
    }

    /**
     * Forwards a null component; with attachToRoot true the row is added to root straight away.
     */
    public static SpecialTourneyLeaderboardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    public MultiTourneyLeaderboardPlayers.Info getData() {
        return this.mData;
    }

    public abstract void setData(MultiTourneyLeaderboardPlayers.Info data);

    @Deprecated
    public static SpecialTourneyLeaderboardItemBinding bind(View root, Object component) {
        return (SpecialTourneyLeaderboardItemBinding) ViewDataBinding.bind(component, root, R.layout.special_tourney_leaderboard_item);
    }

    @Deprecated
    public static SpecialTourneyLeaderboardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SpecialTourneyLeaderboardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.special_tourney_leaderboard_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row has no container layout parameters until it is added.
     */
    public static SpecialTourneyLeaderboardItemBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static SpecialTourneyLeaderboardItemBinding inflate(LayoutInflater inflater, Object component) {
        return (SpecialTourneyLeaderboardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.special_tourney_leaderboard_item, null, false, component);
    }
}
