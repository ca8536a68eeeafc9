/*
 * Declares typed references to the 33 id-bearing views of the referral levels layout, plus static
 * entry points that create or attach a binding for it. Callers use inflate to build a fresh view
 * tree, or bind to wrap a view already inflated from that layout. Both routes go through
 * ViewDataBinding with the layout id, which returns this type filled with the views. Every field
 * is final and set once in the constructor, so each one points at the same view object for the
 * binding's whole life.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class ReferralLevelsRvLayoutBinding extends ViewDataBinding {

    public final TextView amountValueReferralLrv;

    /**
     * Bound from the view with id btn_claim_now. The separate btnClaimNowTop comes from
     * btn_claim_now_top, so the two buttons are distinct views.
     */
    public final Button btnClaimNow;

    public final Button btnClaimNowTop;

    public final ConstraintLayout cl1ReferralLrv;

    public final ConstraintLayout cl2ReferralLrv;

    public final ConstraintLayout cl3ReferralLrv;

    public final ImageView copyIv;

    public final ConstraintLayout detailsCl;

    /**
     * The only RecyclerView in the layout. This binding sets no adapter or layout manager on it,
     * so whoever uses the binding has to.
     */
    public final RecyclerView detailsRv;

    public final ImageView editCodeIv;

    public final ImageView grayBorder1;

    public final ImageView grayBorder2;

    public final ImageView grayBorder3;

    public final ImageView inviteContactsIv;

    public final TextView levelTitleReferralLrv;

    public final TextView maxClaimValueTv;

    public final ImageView moneyIconIv;

    public final TextView moneyValueTv;

    public final ConstraintLayout referButtonsCl;

    public final ConstraintLayout referCodeCl;

    public final TextView referCodeTv;

    public final ImageView shareIv;

    public final ConstraintLayout statsBarCl;

    public final ImageView statsBluebariv;

    public final ImageView statsGreenbariv;

    public final TextView unclaimedAmtTv;

    public final TextView unclaimedAmtValueTv;

    public final ConstraintLayout unclaimedCl;

    public final ImageView whatsappIv;

    public final TextView youGetReferralLrv;

    public final ConstraintLayout yourScoreCl;

    public final TextView yourScoreTitleTv;

    public final TextView yourScoreValueTv;

    /**
     * Views arrive in name order, not id-slot order. The subclass casts each slot of its bindings
     * array into the matching parameter position, so adding, removing or reordering a parameter
     * needs the same change in that cast list.
     */
    public ReferralLevelsRvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountValueReferralLrv
        , Button btnClaimNow
        , Button btnClaimNowTop
        , ConstraintLayout cl1ReferralLrv
        , ConstraintLayout cl2ReferralLrv
        , ConstraintLayout cl3ReferralLrv
        , ImageView copyIv
        , ConstraintLayout detailsCl
        , RecyclerView detailsRv
        , ImageView editCodeIv
        , ImageView grayBorder1
        , ImageView grayBorder2
        , ImageView grayBorder3
        , ImageView inviteContactsIv
        , TextView levelTitleReferralLrv
        , TextView maxClaimValueTv
        , ImageView moneyIconIv
        , TextView moneyValueTv
        , ConstraintLayout referButtonsCl
        , ConstraintLayout referCodeCl
        , TextView referCodeTv
        , ImageView shareIv
        , ConstraintLayout statsBarCl
        , ImageView statsBluebariv
        , ImageView statsGreenbariv
        , TextView unclaimedAmtTv
        , TextView unclaimedAmtValueTv
        , ConstraintLayout unclaimedCl
        , ImageView whatsappIv
        , TextView youGetReferralLrv
        , ConstraintLayout yourScoreCl
        , TextView yourScoreTitleTv
        , TextView yourScoreValueTv
    ) {
        // The local field count sizes the parent's table of observed fields. The subclass passes 0
        // because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment keeps the exact view passed in, so a field is null only if the subclass
        // passed a null slot.
        this.amountValueReferralLrv = amountValueReferralLrv;
        this.btnClaimNow = btnClaimNow;
        this.btnClaimNowTop = btnClaimNowTop;
        this.cl1ReferralLrv = cl1ReferralLrv;
        this.cl2ReferralLrv = cl2ReferralLrv;
        this.cl3ReferralLrv = cl3ReferralLrv;
        this.copyIv = copyIv;
        this.detailsCl = detailsCl;
        this.detailsRv = detailsRv;
        this.editCodeIv = editCodeIv;
        this.grayBorder1 = grayBorder1;
        this.grayBorder2 = grayBorder2;
        this.grayBorder3 = grayBorder3;
        this.inviteContactsIv = inviteContactsIv;
        this.levelTitleReferralLrv = levelTitleReferralLrv;
        this.maxClaimValueTv = maxClaimValueTv;
        this.moneyIconIv = moneyIconIv;
        this.moneyValueTv = moneyValueTv;
        this.referButtonsCl = referButtonsCl;
        this.referCodeCl = referCodeCl;
        this.referCodeTv = referCodeTv;
        this.shareIv = shareIv;
        this.statsBarCl = statsBarCl;
        this.statsBluebariv = statsBluebariv;
        this.statsGreenbariv = statsGreenbariv;
        this.unclaimedAmtTv = unclaimedAmtTv;
        this.unclaimedAmtValueTv = unclaimedAmtValueTv;
        this.unclaimedCl = unclaimedCl;
        this.whatsappIv = whatsappIv;
        this.youGetReferralLrv = youGetReferralLrv;
        this.yourScoreCl = yourScoreCl;
        this.yourScoreTitleTv = yourScoreTitleTv;
        this.yourScoreValueTv = yourScoreValueTv;
    }

    /**
     * Inflates referral_levels_rv_layout with root as the parent. When attachToRoot is false, the
     * parent only supplies layout params, and the caller adds getRoot() itself, as a list adapter
     * normally does.
     */
    public static ReferralLevelsRvLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches the shared mapper so it is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ReferralLevelsRvLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The deprecated variant takes a component, which inflateInternal forwards. The
        // non-deprecated overloads always pass null here.
        return ViewDataBinding.<ReferralLevelsRvLayoutBinding>inflateInternal(inflater, R.layout.referral_levels_rv_layout, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root gets no layout params from a container until it is added to
     * one.
     */
    public static ReferralLevelsRvLayoutBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static ReferralLevelsRvLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Always inflates with a null parent and attachToRoot false, which is what the
        // one-argument overload depends on.
        return ViewDataBinding.<ReferralLevelsRvLayoutBinding>inflateInternal(inflater, R.layout.referral_levels_rv_layout, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from referral_levels_rv_layout, reusing its views instead
     * of inflating new ones.
     */
    public static ReferralLevelsRvLayoutBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ReferralLevelsRvLayoutBinding bind(View view, Object component) {
        // The cast relies on the lookup for this layout id producing a binding of this type.
        return (ReferralLevelsRvLayoutBinding)bind(component, view, R.layout.referral_levels_rv_layout);
    }

}
