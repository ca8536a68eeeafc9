/*
 * Holds typed references to the views of the player bonus layout and provides static factories
 * that return a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_player_bonus. Both bind overloads end in the base-class bind with that
 * same id. When the caller gives no component, DataBindingUtil's default component is used. The
 * subclass fills the final fields once, and callers then read them directly.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class ActivityPlayerBonusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBonusStats;
    @NonNull
    public final RecyclerView rvBonusDetails;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvExpiredBonus;
    @NonNull
    public final TextView tvExpiredBonusHeader;
    @NonNull
    public final TextView tvPendingBonus;
    @NonNull
    public final TextView tvPendingBonusHeader;
    @NonNull
    public final TextView tvTotalBonus;
    @NonNull
    public final TextView tvTotalBonusHeader;
    @NonNull
    public final TextView tvWageredBonus;
    @NonNull
    public final TextView tvWageredBonusHeader;

    /**
     * The subclass passes in views it has already cast, and each one is stored once. Because the
     * fields are final, a binding keeps the same views for its whole life. _localFieldCount goes
     * unchanged to the base class.
     */
    public ActivityPlayerBonusBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBonusStats, RecyclerView rvBonusDetails, View toolbar, TextView tvExpiredBonus, TextView tvExpiredBonusHeader, TextView tvPendingBonus, TextView tvPendingBonusHeader, TextView tvTotalBonus, TextView tvTotalBonusHeader, TextView tvWageredBonus, TextView tvWageredBonusHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBonusStats = llBonusStats;
        this.rvBonusDetails = rvBonusDetails;
        this.toolbar = toolbar;
        this.tvExpiredBonus = tvExpiredBonus;
        this.tvExpiredBonusHeader = tvExpiredBonusHeader;
        this.tvPendingBonus = tvPendingBonus;
        this.tvPendingBonusHeader = tvPendingBonusHeader;
        this.tvTotalBonus = tvTotalBonus;
        this.tvTotalBonusHeader = tvTotalBonusHeader;
        this.tvWageredBonus = tvWageredBonus;
        this.tvWageredBonusHeader = tvWageredBonusHeader;
    }

    @NonNull
    public static ActivityPlayerBonusBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree: the two-argument overload passes a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerBonusBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBonusBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _unused) {
        // Every inflate path ends here. _unused is forwarded as the binding component, and the
        // result is cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_bonus, root, attachToRoot, _unused);
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBonusBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object _unused) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_bonus, null, false, _unused);
    }

    @NonNull
    public static ActivityPlayerBonusBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBonusBinding bind(@NonNull View view,
                                                  @Nullable Object _unused) {
        // The layout id is passed along, so the view is expected to come from
        // R.layout.activity_player_bonus.
        return bind(_unused, view, R.layout.activity_player_bonus);
    }
}
