/*
 * Holds typed references to the views of the special_leaderboard_card_small layout, a card with
 * fewer views than the larger one: it adds a Lottie animation view and a share image but has no
 * rank, points, amount or eligibility views. Like the larger card binding, it stores views that
 * are already resolved. Its static bind and inflate entry points funnel into ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with the layout id. The layout has no binding variables, so
 * callers fill the card through the public view fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

public abstract class SpecialLeaderboardCardSmallBinding extends ViewDataBinding {

    /**
     * All fields are final and alphabetical; the constructor takes them in this same order.
     */
    public final TextView descTv;
    public final LinearLayout endTimeLL;
    public final TextView endTimeValue;
    public final LinearLayout heading;
    public final ConstraintLayout lbFreezeCl;
    public final TextView lbFreezeTimeTv;
    public final TextView lbFreezeTv;
    public final TextView leaderbardName;
    public final TextView onlineCountTv;
    /**
     * Typed as LottieAnimationView so callers can control the animation without a cast.
     */
    public final LottieAnimationView shareLottieAnim;
    public final ImageView shareWhatsappIv;
    public final CardView specialLBCl;
    public final ImageView specialLbIv;
    public final ImageView splLbIconIv;
    public final LinearLayout startTimeLL;
    public final TextView startTimeValue;
    public final TextView winnings;

    /**
     * Only stores the views it is given; localFieldCount is passed to ViewDataBinding unchanged.
     */
    public SpecialLeaderboardCardSmallBinding(Object obj, View view, int localFieldCount, TextView descTv, LinearLayout endTimeLL, TextView endTimeValue, LinearLayout heading, ConstraintLayout lbFreezeCl, TextView lbFreezeTimeTv, TextView lbFreezeTv, TextView leaderbardName, TextView onlineCountTv, LottieAnimationView shareLottieAnim, ImageView shareWhatsappIv, CardView specialLBCl, ImageView specialLbIv, ImageView splLbIconIv, LinearLayout startTimeLL, TextView startTimeValue, TextView winnings) {

        super(obj, view, localFieldCount);

        this.descTv = descTv;
        this.endTimeLL = endTimeLL;
        this.endTimeValue = endTimeValue;
        this.heading = heading;
        this.lbFreezeCl = lbFreezeCl;
        this.lbFreezeTimeTv = lbFreezeTimeTv;
        this.lbFreezeTv = lbFreezeTv;
        this.leaderbardName = leaderbardName;
        this.onlineCountTv = onlineCountTv;
        this.shareLottieAnim = shareLottieAnim;
        this.shareWhatsappIv = shareWhatsappIv;
        this.specialLBCl = specialLBCl;
        this.specialLbIv = specialLbIv;
        this.splLbIconIv = splLbIconIv;
        this.startTimeLL = startTimeLL;
        this.startTimeValue = startTimeValue;
        this.winnings = winnings;
    }

    /**
     * Passes a null component; view must be the root of a special_leaderboard_card_small layout.
     */
    public static SpecialLeaderboardCardSmallBinding bind(View view) {

        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * When attachToRoot is false the card is returned unattached, with viewGroup used only for its
     * layout parameters.
     */
    public static SpecialLeaderboardCardSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {

        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * Resolves the binding for view through the library and casts it to this type for
     * R.layout.special_leaderboard_card_small.
     */
    @Deprecated

    public static SpecialLeaderboardCardSmallBinding bind(View view, Object obj) {

        return (SpecialLeaderboardCardSmallBinding) ViewDataBinding.bind(obj, view, R.layout.special_leaderboard_card_small);
    }

    /**
     * Parent-less form: the inflated card has no container and no layout parameters until it is
     * added.
     */
    public static SpecialLeaderboardCardSmallBinding inflate(LayoutInflater layoutInflater) {

        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated

    public static SpecialLeaderboardCardSmallBinding inflate(LayoutInflater layoutInflater, Object obj) {

        return (SpecialLeaderboardCardSmallBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.special_leaderboard_card_small, null, false, obj);
    }

    /**
     * Every inflate overload here that takes a parent ends in this method.
     */
    @Deprecated

    public static SpecialLeaderboardCardSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {

        return (SpecialLeaderboardCardSmallBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.special_leaderboard_card_small, viewGroup, attachToRoot, obj);
    }
}
