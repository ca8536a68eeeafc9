/*
 * Declares the view handles for a tournament card layout: a background image, prize and entry fee
 * texts, time status, a tag badge and a play-now button row, all under a ConstraintLayout root.
 * There are no bound variables; callers fill the views directly through these public final fields.
 * The static inflate and bind methods build the binding from the tournament item layout, and those
 * without a component use DataBindingUtil's default one.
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
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class JaxClubTournamentItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView background;
    @NonNull
    public final LinearLayout flPlayNowBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivJaxType;
    @NonNull
    public final android.widget.FrameLayout ivLabel;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTrophy;
    /**
     * This field holds the root view of the layout, which the concrete class takes from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout jaxStatsL;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat jaxsConfig;
    @NonNull
    public final LinearLayout llPrizePool;
    @NonNull
    public final TextView playNow;
    @NonNull
    public final TextView prize;
    @NonNull
    public final LinearLayout prizeLL;
    @NonNull
    public final LinearLayout tag;
    @NonNull
    public final TextView timeStatus;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView tvBuyInNumber;
    @NonNull
    public final TextView tvEntryFee;
    @NonNull
    public final TextView tvTag;

    /**
     * The eighteen view arguments come in alphabetical field order, not in layout order, so the
     * subclass must match this parameter order exactly.
     */
    public JaxClubTournamentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView background, LinearLayout flPlayNowBtn,
        androidx.appcompat.widget.AppCompatImageView ivJaxType,
        android.widget.FrameLayout ivLabel, ImageView ivTag,
        androidx.appcompat.widget.AppCompatImageView ivTrophy,
        androidx.constraintlayout.widget.ConstraintLayout jaxStatsL,
        androidx.appcompat.widget.LinearLayoutCompat jaxsConfig, LinearLayout llPrizePool,
        TextView playNow, TextView prize, LinearLayout prizeLL, LinearLayout tag,
        TextView timeStatus, TextView timeTv, TextView tvBuyInNumber, TextView tvEntryFee,
        TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.flPlayNowBtn = flPlayNowBtn;
        this.ivJaxType = ivJaxType;
        this.ivLabel = ivLabel;
        this.ivTag = ivTag;
        this.ivTrophy = ivTrophy;
        this.jaxStatsL = jaxStatsL;
        this.jaxsConfig = jaxsConfig;
        this.llPrizePool = llPrizePool;
        this.playNow = playNow;
        this.prize = prize;
        this.prizeLL = prizeLL;
        this.tag = tag;
        this.timeStatus = timeStatus;
        this.timeTv = timeTv;
        this.tvBuyInNumber = tvBuyInNumber;
        this.tvEntryFee = tvEntryFee;
        this.tvTag = tvTag;
    }

    /**
     * Inflates into the given parent. attachToRoot decides whether the new view is added to that
     * parent.
     */
    @NonNull
    public static JaxClubTournamentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static JaxClubTournamentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<JaxClubTournamentItemBinding>inflateInternal(inflater, R.layout.jax_club_tournament_item, root, attachToRoot, component);
    }

    @NonNull
    public static JaxClubTournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static JaxClubTournamentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns a detached card that the caller attaches itself,
        // for example a list adapter.
        return ViewDataBinding.<JaxClubTournamentItemBinding>inflateInternal(inflater, R.layout.jax_club_tournament_item, null, false, component);
    }

    public static JaxClubTournamentItemBinding bind(@NonNull View view) {
        // Wraps an already inflated tournament card view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JaxClubTournamentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the tournament item layout.
        return (JaxClubTournamentItemBinding)bind(component, view, R.layout.jax_club_tournament_item);
    }
}
