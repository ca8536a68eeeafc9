/*
 * Gives typed, non-null handles to the seventeen views of the activity_jax_leaderboard_history
 * layout, so callers reach them as fields instead of looking them up by id. Every inflate and bind
 * factory ends by passing R.layout.activity_jax_leaderboard_history to a base-class method and
 * returning the result as this type. The constructor is the only place the final fields are
 * assigned, and it stores whatever views the subclass pulls out of its id-to-slot table.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ActivityJaxLeaderboardHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnRewardHistory;

    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final RelativeLayout linearLayout2;

    @NonNull
    public final LinearLayout llLeaderBoardSign;

    @NonNull
    public final LinearLayout llMyPoints;

    @NonNull
    public final LinearLayout llUserRank;

    @NonNull
    public final TextView packageName;

    @NonNull
    public final RelativeLayout rlLeaderBoard;

    @NonNull
    public final RecyclerView rvRankHistory;

    @NonNull
    public final View toolbar;

    @NonNull
    public final TextView tvCurrPoints;

    @NonNull
    public final TextView tvLeaderboard;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvTotalPoints;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userPoints;

    @NonNull
    public final CircleImageView userProfile;

    /**
     * The view arguments follow a fixed order that the subclass must match when it casts entries
     * of its bindings array. Swapping two arguments of the same type, such as two TextViews, would
     * still compile but would wire each field to the wrong view. _localFieldCount goes straight to
     * the base class, which sizes its set of observed fields from it.
     */
    public ActivityJaxLeaderboardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnRewardHistory, CircleImageView ivProfile, RelativeLayout linearLayout2,
            LinearLayout llLeaderBoardSign, LinearLayout llMyPoints, LinearLayout llUserRank, TextView packageName,
            RelativeLayout rlLeaderBoard, RecyclerView rvRankHistory, View toolbar, TextView tvCurrPoints,
            TextView tvLeaderboard, TextView tvRank, TextView tvTotalPoints, TextView userName, TextView userPoints,
            CircleImageView userProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRewardHistory = btnRewardHistory;
        this.ivProfile = ivProfile;
        this.linearLayout2 = linearLayout2;
        this.llLeaderBoardSign = llLeaderBoardSign;
        this.llMyPoints = llMyPoints;
        this.llUserRank = llUserRank;
        this.packageName = packageName;
        this.rlLeaderBoard = rlLeaderBoard;
        this.rvRankHistory = rvRankHistory;
        this.toolbar = toolbar;
        this.tvCurrPoints = tvCurrPoints;
        this.tvLeaderboard = tvLeaderboard;
        this.tvRank = tvRank;
        this.tvTotalPoints = tvTotalPoints;
        this.userName = userName;
        this.userPoints = userPoints;
        this.userProfile = userProfile;
    }

    /**
     * Forwards to the four-argument form with a null component; the local mapper variable is never
     * read after the assignment.
     */
    @NonNull
    public static ActivityJaxLeaderboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forces the class holding the binder mapper to initialize
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityJaxLeaderboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // the binding the base class creates for that layout id.
        return inflateInternal(inflater, R.layout.activity_jax_leaderboard_history, root, attachToRoot, component
        );
    }

    /**
     * No two-argument ViewGroup overload exists, so the call below resolves to the Object
     * overload. The layout is therefore inflated with a null root and is not attached.
     */
    @NonNull
    public static ActivityJaxLeaderboardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Forces the class holding the binder mapper to initialize
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityJaxLeaderboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixes root to null and attachToRoot to false, so the caller must add the returned root
        // view to a parent itself.
        return inflateInternal(inflater, R.layout.activity_jax_leaderboard_history, null, false, component
        );
    }

    /**
     * For a view that is already inflated from this layout; forwards with a null component.
     */
    public static ActivityJaxLeaderboardHistoryBinding bind(@NonNull View view) {
        // Forces the class holding the binder mapper to initialize
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityJaxLeaderboardHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class resolves the binding for this layout id, and the result is cast to this
        // type.
        return (ActivityJaxLeaderboardHistoryBinding) bind(component, view, R.layout.activity_jax_leaderboard_history);
    }
}
