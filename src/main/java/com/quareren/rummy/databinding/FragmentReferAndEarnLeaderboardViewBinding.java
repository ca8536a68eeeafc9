/*
 * Abstract base binding for the leaderboard-view layout, holding a final public reference to each
 * view the layout exposes. These references are set once by the constructor, which the generated
 * subclass calls after resolving the views. The static bind and inflate methods are the entry
 * points. The overloads without a component pass null to deprecated counterparts, which call the
 * library with R.layout.fragment_refer_and_earn_leaderboard_view and cast the returned binding to
 * this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentReferAndEarnLeaderboardViewBinding extends ViewDataBinding {
    /**
     * Each view arrives positionally from the subclass's slot array, so a field is null when its
     * id is absent from the inflated layout.
     */
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final LinearLayout linearLayout9;
    public final TextView rank;
    /**
     * The three rank groups share one shape: a CircleImageView followed by name and referrals
     * TextViews, numbered 1 to 3.
     */
    public final CircleImageView rank1Image;
    public final TextView rank1Name;
    public final TextView rank1Referrals;
    public final CircleImageView rank2Image;
    public final TextView rank2Name;
    public final TextView rank2Referrals;
    public final CircleImageView rank3Image;
    public final TextView rank3Name;
    public final TextView rank3Referrals;
    public final TextView referralHistory;
    public final TextView referrals;
    public final RecyclerView rvLeaderboard;
    public final TextView textView30;
    public final TextView textView32;
    public final TextView username;
    public final View view10;

    /**
     * Many parameters share a type (eleven TextViews, four LinearLayouts), so a swapped argument
     * compiles but binds the wrong view; callers must keep exactly this order.
     */
    public FragmentReferAndEarnLeaderboardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout9, TextView rank, CircleImageView rank1Image, TextView rank1Name, TextView rank1Referrals, CircleImageView rank2Image, TextView rank2Name, TextView rank2Referrals, CircleImageView rank3Image, TextView rank3Name, TextView rank3Referrals, TextView referralHistory, TextView referrals, RecyclerView rvLeaderboard, TextView textView30, TextView textView32, TextView username, View view10) {
        // _localFieldCount sizes the base class's table of observed fields; the generated subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout9 = linearLayout9;
        this.rank = rank;
        this.rank1Image = rank1Image;
        this.rank1Name = rank1Name;
        this.rank1Referrals = rank1Referrals;
        this.rank2Image = rank2Image;
        this.rank2Name = rank2Name;
        this.rank2Referrals = rank2Referrals;
        this.rank3Image = rank3Image;
        this.rank3Name = rank3Name;
        this.rank3Referrals = rank3Referrals;
        this.referralHistory = referralHistory;
        this.referrals = referrals;
        this.rvLeaderboard = rvLeaderboard;
        this.textView30 = textView30;
        this.textView32 = textView32;
        this.username = username;
        this.view10 = view10;
    }

    /**
     * Binds an existing view tree, which must have been inflated from this layout so the library
     * can identify it.
     */
    public static FragmentReferAndEarnLeaderboardViewBinding bind(@NonNull View root) {
        // the default binding component is null
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(root, null);
    }

    @Deprecated
    public static FragmentReferAndEarnLeaderboardViewBinding bind(@NonNull View root, Object component) {
        // Delegates to ViewDataBinding.bind with the layout id and casts the result.
        return (FragmentReferAndEarnLeaderboardViewBinding) bind(component, root, R.layout.fragment_refer_and_earn_leaderboard_view);
    }

    /**
     * attachToRoot behaves as in LayoutInflater.inflate: true adds the view to root, while false
     * only uses root to build the view's layout parameters.
     */
    public static FragmentReferAndEarnLeaderboardViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentReferAndEarnLeaderboardViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and creates the matching binding in one step.
        return (FragmentReferAndEarnLeaderboardViewBinding) inflateInternal(inflater, R.layout.fragment_refer_and_earn_leaderboard_view, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout's own root layout parameters are not applied.
     */
    public static FragmentReferAndEarnLeaderboardViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentReferAndEarnLeaderboardViewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached tree the caller must add to a
        // container.
        return (FragmentReferAndEarnLeaderboardViewBinding) inflateInternal(inflater, R.layout.fragment_refer_and_earn_leaderboard_view, (ViewGroup) null, false, component);
    }
}
