/*
 * Binding for one game-history list item, exposing eleven view references and the bindable
 * GameHistory.Info that drives them. Callers get an instance through inflate or bind and then call
 * setGameHistoryInfo. The concrete subclass records that change and schedules executeBindings,
 * which copies the item's fields into these views. getGameHistoryInfo returns whatever was last
 * set, or null before any set.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game_history.model.GameHistory;

public abstract class ItemGameHistoryBinding extends ViewDataBinding {

    public final TextView banner;
    public final View divider;
    public final TextView entryCount;
    public final ImageView ivTrophy;
    public final LinearLayout llEntry;
    public final TextView rIconTvMe;
    public final TextView status;
    public final TextView tvCreationTime;
    public final TextView tvGameId;
    public final TextView tvTotalPlayers;
    public final AppCompatImageView typeImg;
    /**
     * Last item passed to setGameHistoryInfo, read by executeBindings on each rebind. Assigning
     * this public field directly marks nothing dirty, so the views keep showing the old data.
     */
    @Bindable
    public GameHistory.Info mGameHistoryInfo;

    public ItemGameHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView banner, View divider, TextView entryCount,
            ImageView ivTrophy, LinearLayout llEntry, TextView rIconTvMe, TextView status,
            TextView tvCreationTime, TextView tvGameId, TextView tvTotalPlayers,
            AppCompatImageView typeImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.divider = divider;
        this.entryCount = entryCount;
        this.ivTrophy = ivTrophy;
        this.llEntry = llEntry;
        this.rIconTvMe = rIconTvMe;
        this.status = status;
        this.tvCreationTime = tvCreationTime;
        this.tvGameId = tvGameId;
        this.tvTotalPlayers = tvTotalPlayers;
        this.typeImg = typeImg;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind. Null is accepted and
     * binds empty or zero values.
     */
    public abstract void setGameHistoryInfo(@Nullable GameHistory.Info gameHistoryInfo);

    @Nullable
    public GameHistory.Info getGameHistoryInfo() {
        return mGameHistoryInfo;
    }

    /**
     * Inflates item_game_history. With attachToRoot false, the parent only supplies layout
     * parameters and the returned root is not added to it.
     */
    public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGameHistoryBinding>inflateInternal(inflater, R.layout.item_game_history, root, attachToRoot, component);
    }

    public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemGameHistoryBinding>inflateInternal(inflater, R.layout.item_game_history, null, false, component);
    }

    /**
     * Wraps an existing item view instead of inflating one, passing a null component.
     */
    public static ItemGameHistoryBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemGameHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameHistoryBinding)bind(component, view, R.layout.item_game_history);
    }
}
