/*
 * Holds the five views of the previous-leaderboard item layout: rank, referrals and username text,
 * an image, and the root LinearLayout. It also offers inflate and bind entry points for
 * referral_previous_leaderboard_itemview. Both entry points go through ViewDataBinding with that
 * layout id and yield an instance of this type. Each field is final and assigned once in the
 * constructor.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ReferralPreviousLeaderboardItemviewBinding extends ViewDataBinding {

    public final ImageView image;

    /**
     * Holds the view from slot 0, which is the layout's root, so it matches getRoot() for the same
     * binding.
     */
    public final LinearLayout layout;

    public final TextView rank;

    public final TextView referrals;

    public final TextView username;

    public ReferralPreviousLeaderboardItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , LinearLayout layout
        , TextView rank
        , TextView referrals
        , TextView username
    ) {
        // The subclass passes a local field count of 0, since the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.layout = layout;
        this.rank = rank;
        this.referrals = referrals;
        this.username = username;
    }

    /**
     * Inflates the leaderboard item under root. When attachToRoot is false, the parent only
     * provides layout params, and the caller attaches getRoot() itself.
     */
    public static ReferralPreviousLeaderboardItemviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches the shared mapper so it is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ReferralPreviousLeaderboardItemviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The deprecated variant forwards the component. Every non-deprecated overload passes
        // null.
        return ViewDataBinding.<ReferralPreviousLeaderboardItemviewBinding>inflateInternal(inflater, R.layout.referral_previous_leaderboard_itemview, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root gets no container layout params until it is added to one.
     */
    public static ReferralPreviousLeaderboardItemviewBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static ReferralPreviousLeaderboardItemviewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ReferralPreviousLeaderboardItemviewBinding>inflateInternal(inflater, R.layout.referral_previous_leaderboard_itemview, null, false, component);
    }

    /**
     * Wraps a view already inflated from referral_previous_leaderboard_itemview and reuses its
     * children.
     */
    public static ReferralPreviousLeaderboardItemviewBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ReferralPreviousLeaderboardItemviewBinding bind(View view, Object component) {
        // The cast relies on the lookup for this layout id producing this binding type.
        return (ReferralPreviousLeaderboardItemviewBinding)bind(component, view, R.layout.referral_previous_leaderboard_itemview);
    }

}
