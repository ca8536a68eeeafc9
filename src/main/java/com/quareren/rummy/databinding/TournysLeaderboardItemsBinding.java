/*
 * Declares the binding API for the tournys_leaderboard_items row: ten public view fields, one
 * bound variable mData of type TournamentLeaderbaordInfo, and static factories that inflate or
 * bind R.layout.tournys_leaderboard_items. The factories without a binding component pass null to
 * the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. TournysLeaderboardItemsBindingImpl
 * implements setData, which stores into the mData field that getData returns, and fills tvPosition
 * and two private views from it.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TournamentLeaderbaordInfo;

public abstract class TournysLeaderboardItemsBinding extends ViewDataBinding {

    /**
     * Null until setData is called; in that case the implementation leaves the bound texts and the
     * image source null.
     */
    public TournamentLeaderbaordInfo mData;
    public final AppCompatImageView aivTrophy;
    public final FrameLayout flItemRoot;
    public final LinearLayout llLeaderboardItem;
    public final TextView tableName;
    public final TextView tableName2;
    public final TextView tvElminatedBadge;
    public final TextView tvPosition;
    public final TextView tvSkillPoints;
    public final TextView tvTableWinnings;
    public final TextView tvTournamentWinnings;

    /**
     * Arguments are matched by position only, so swapping a pair of TextViews such as tableName
     * and tableName2 would still compile but bind the wrong views.
     */
    public TournysLeaderboardItemsBinding(Object obj, View view, int localFieldCount, AppCompatImageView aivTrophy, FrameLayout flItemRoot, LinearLayout llLeaderboardItem, TextView tableName, TextView tableName2, TextView tvElminatedBadge, TextView tvPosition, TextView tvSkillPoints, TextView tvTableWinnings, TextView tvTournamentWinnings) {
        super(obj, view, localFieldCount);
        this.aivTrophy = aivTrophy;
        this.flItemRoot = flItemRoot;
        this.llLeaderboardItem = llLeaderboardItem;
        this.tableName = tableName;
        this.tableName2 = tableName2;
        this.tvElminatedBadge = tvElminatedBadge;
        this.tvPosition = tvPosition;
        this.tvSkillPoints = tvSkillPoints;
        this.tvTableWinnings = tvTableWinnings;
        this.tvTournamentWinnings = tvTournamentWinnings;
    }

    public static TournysLeaderboardItemsBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passing null selects the default binding component.
        return bind(view, null);
    }

    @Deprecated
    public static TournysLeaderboardItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        return (TournysLeaderboardItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tournys_leaderboard_items, parent, attachToParent, obj);
    }

    public static TournysLeaderboardItemsBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    public static TournysLeaderboardItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static TournysLeaderboardItemsBinding bind(View view, Object obj) {
        return (TournysLeaderboardItemsBinding) ViewDataBinding.bind(obj, view, R.layout.tournys_leaderboard_items);
    }

    @Deprecated
    public static TournysLeaderboardItemsBinding inflate(LayoutInflater inflater, Object obj) {
        return (TournysLeaderboardItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tournys_leaderboard_items, null, false, obj);
    }

    public TournamentLeaderbaordInfo getData() {
        return this.mData;
    }

    /**
     * In TournysLeaderboardItemsBindingImpl this only marks the data dirty and requests a rebind;
     * the views change when executeBindings runs.
     */
    public abstract void setData(TournamentLeaderbaordInfo data);
}
