/*
 * Exposes the views of a referral_leaderboard_itemview row: a round image, the root LinearLayout,
 * and text views for the rank, the referral count and the user name. There is no data variable, so
 * callers set content through these public fields. bind and the inflate overloads hand the layout
 * id to ViewDataBinding, pass a null component when none is given, and cast the result to this
 * type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ReferralLeaderboardItemviewBinding extends ViewDataBinding {
    public final CircleImageView image;
    /**
     * This is also the row's root view, since the subclass passes slot 0 here.
     */
    public final LinearLayout layout;
    public final TextView rank;
    public final TextView referrals;
    public final TextView username;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
     */
    public ReferralLeaderboardItemviewBinding(Object component, View view, int localFieldCount, CircleImageView image, LinearLayout layout, TextView rank, TextView referrals, TextView username) {
        super(component, view, localFieldCount);
        this.image = image;
        this.layout = layout;
        this.rank = rank;
        this.referrals = referrals;
        this.username = username;
    }

    public static ReferralLeaderboardItemviewBinding bind(View view) {
        // reads the shared binder mapper before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    public static ReferralLeaderboardItemviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * component is forwarded to ViewDataBinding.bind, and the public bind(View) passes null.
     */
    @Deprecated
    public static ReferralLeaderboardItemviewBinding bind(View view, Object component) {
        return (ReferralLeaderboardItemviewBinding) ViewDataBinding.bind(component, view, R.layout.referral_leaderboard_itemview);
    }

    @Deprecated
    public static ReferralLeaderboardItemviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ReferralLeaderboardItemviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_leaderboard_itemview, viewGroup, attachToParent, component);
    }

    public static ReferralLeaderboardItemviewBinding inflate(LayoutInflater layoutInflater) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ReferralLeaderboardItemviewBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent, so nothing is attached.
        return (ReferralLeaderboardItemviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_leaderboard_itemview, null, false, component);
    }
}
