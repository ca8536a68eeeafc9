/*
 * Exposes the views of one referral_leaderboard_items row: the user picture, the rank number, the
 * user name and three referral figures. It declares no data variable, so callers fill these views
 * themselves through the public fields. bind and the inflate overloads hand the layout id to
 * ViewDataBinding, using a null component when none is supplied, and cast the returned binding to
 * this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ReferralLeaderboardItemsBinding extends ViewDataBinding {
    public final CircleImageView ivUserPic;
    public final TextView tvRankNumber;
    public final TextView tvReferralBonus;
    public final TextView tvReferralMoney;
    public final TextView tvReferralTickets;
    public final TextView tvUserName;

    /**
     * The views arrive already located, and the subclass supplies them in this parameter order,
     * which differs from the order of the slots in its mapped array.
     */
    public ReferralLeaderboardItemsBinding(Object component, View view, int localFieldCount, CircleImageView ivUserPic, TextView tvRankNumber, TextView tvReferralBonus, TextView tvReferralMoney, TextView tvReferralTickets, TextView tvUserName) {
        super(component, view, localFieldCount);
        this.ivUserPic = ivUserPic;
        this.tvRankNumber = tvRankNumber;
        this.tvReferralBonus = tvReferralBonus;
        this.tvReferralMoney = tvReferralMoney;
        this.tvReferralTickets = tvReferralTickets;
        this.tvUserName = tvUserName;
    }

    /**
     * Binds an already inflated view, which is expected to be the root of
     * referral_leaderboard_items.
     */
    public static ReferralLeaderboardItemsBinding bind(View view) {
        // reads the shared binder mapper before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * With attachToParent false, the row is returned without being added to viewGroup.
     */
    public static ReferralLeaderboardItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ReferralLeaderboardItemsBinding bind(View view, Object component) {
        return (ReferralLeaderboardItemsBinding) ViewDataBinding.bind(component, view, R.layout.referral_leaderboard_items);
    }

    @Deprecated
    public static ReferralLeaderboardItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ReferralLeaderboardItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_leaderboard_items, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ReferralLeaderboardItemsBinding inflate(LayoutInflater layoutInflater) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ReferralLeaderboardItemsBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ReferralLeaderboardItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_leaderboard_items, null, false, component);
    }
}
