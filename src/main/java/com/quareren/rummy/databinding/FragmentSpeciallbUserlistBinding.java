/*
 * Holds the abstract binding type for the fragment_speciallb_userlist layout. It exposes five
 * views plus ownPlayerItem, which is the nested SpecialTourneyLeaderboardItemBinding of an
 * included layout rather than a plain view. One bindable variable, mOwnUserData, carries a
 * MultiTourneyLeaderboardPlayers.Info. The subclass setter stores it, and the next binding pass
 * forwards it to the included item. The static inflate and bind overloads route to inflateInternal
 * or bind with R.layout.fragment_speciallb_userlist, and they default the component through
 * DataBindingUtil.getDefaultComponent().
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers;

public abstract class FragmentSpeciallbUserlistBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout customPopupCl;
    @NonNull
    public final TextView levelTv;
    /**
     * A child binding: the included item's views are reached through it, and the subclass forwards
     * invalidation, the lifecycle owner and the data to it.
     */
    @NonNull
    public final SpecialTourneyLeaderboardItemBinding ownPlayerItem;
    @NonNull
    public final TextView popupTv1;
    @NonNull
    public final TextView prizeTv;
    @NonNull
    public final RecyclerView rvLeaderboard;
    /**
     * Null until setOwnUserData runs; when null, the included item receives null as its data.
     */
    @Bindable
    public MultiTourneyLeaderboardPlayers.Info mOwnUserData;

    /**
     * _localFieldCount counts observed local fields, and the subclass passes 1 so that the
     * included binding is tracked. The arguments must keep this order, since three of them are
     * TextViews.
     */
    public FragmentSpeciallbUserlistBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ConstraintLayout customPopupCl, TextView levelTv,
                                               SpecialTourneyLeaderboardItemBinding ownPlayerItem, TextView popupTv1, TextView prizeTv,
                                               RecyclerView rvLeaderboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customPopupCl = customPopupCl;
        this.levelTv = levelTv;
        this.ownPlayerItem = ownPlayerItem;
        this.popupTv1 = popupTv1;
        this.prizeTv = prizeTv;
        this.rvLeaderboard = rvLeaderboard;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root, which may be null.
     */
    public static FragmentSpeciallbUserlistBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static FragmentSpeciallbUserlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view whose tree came from fragment_speciallb_userlist.
     */
    public static FragmentSpeciallbUserlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSpeciallbUserlistBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's component through, and that component may be null.
        return ViewDataBinding.<FragmentSpeciallbUserlistBinding>inflateInternal(inflater, R.layout.fragment_speciallb_userlist, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentSpeciallbUserlistBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.<FragmentSpeciallbUserlistBinding>inflateInternal(inflater, R.layout.fragment_speciallb_userlist, null, false, component);
    }

    @Deprecated
    public static FragmentSpeciallbUserlistBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast relies on the mapper returning this type for
        // R.layout.fragment_speciallb_userlist.
        return (FragmentSpeciallbUserlistBinding) bind(component, view, R.layout.fragment_speciallb_userlist);
    }

    public MultiTourneyLeaderboardPlayers.Info getOwnUserData() {
        return mOwnUserData;
    }

    /**
     * The implementation marks the binding dirty and notifies listeners, so the included item
     * updates on the next pass.
     */
    public abstract void setOwnUserData(@Nullable MultiTourneyLeaderboardPlayers.Info object);
}
