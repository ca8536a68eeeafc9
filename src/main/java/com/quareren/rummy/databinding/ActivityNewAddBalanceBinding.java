/*
 * Holds one final reference per view of the add-balance layout and offers static factories that
 * either inflate R.layout.activity_new_add_balance or bind a view tree that is already inflated.
 * The class is abstract. Its constructor takes the binding component, the root view, a local field
 * count and every view, and only stores them, so a concrete subclass must find the views and pass
 * them in. Each factory overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding, and the result comes back typed as this class.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

/**
 * Callers reach the views through the public fields after one of the inflate or bind methods
 * returns. Every field is final and assigned once, in the constructor, so a field can never be
 * pointed at a different view later.
 */
public abstract class ActivityNewAddBalanceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addBalanceLayout;
    @NonNull
    public final TextView amountErrorView;
    @NonNull
    public final TextView btnApply;
    @NonNull
    public final Button btnPayNow;
    @NonNull
    public final TextView btnUpgrade;
    @NonNull
    public final ConstraintLayout constraintAmountToBePaidWithWallet;
    @NonNull
    public final RelativeLayout enterPromoField;
    @NonNull
    public final EditText etAddMoney;
    @NonNull
    public final EditText etPromo;
    @NonNull
    public final RelativeLayout flTotalBalSection;
    @NonNull
    public final AppCompatImageView infoGst;
    @NonNull
    public final ImageView ivMoney;
    @NonNull
    public final AppCompatImageView ivPromoApplied;
    @NonNull
    public final TextView limitsTxt;
    @NonNull
    public final LinearLayout llAmountSuggs;
    @NonNull
    public final LinearLayout llOffersLayout;
    @NonNull
    public final RelativeLayout lmtUpgradeStrip;
    @NonNull
    public final RelativeLayout moneyLayout;
    @NonNull
    public final TextView othersTextTv;
    /**
     * Declared as a FrameLayout, not a ProgressBar widget, so callers show or hide it through
     * plain View methods such as setVisibility.
     */
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final ConstraintLayout quickPayLayout;
    @NonNull
    public final TextView quickPayTv;
    @NonNull
    public final RelativeLayout rlPromoApplied;
    @NonNull
    public final TextView rupeeSymbol;
    @NonNull
    public final RecyclerView rvBonusOffers;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text1Amount;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text2Amount;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text3Amount;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text5Amount;
    @NonNull
    public final TextView textView20;
    /**
     * Typed only as View, so code that needs more than View methods must cast it to whatever
     * widget the layout actually uses.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tooltipPrice1;
    @NonNull
    public final TextView tooltipPrice2;
    @NonNull
    public final TextView tooltipPrice3;
    @NonNull
    public final TextView tooltipText1;
    @NonNull
    public final TextView tooltipText2;
    @NonNull
    public final TextView tooltipText3;
    @NonNull
    public final AppCompatTextView totalBalance;
    @NonNull
    public final ConstraintLayout totalTooltip;
    @NonNull
    public final LinearLayout totalTooltipLayout;
    @NonNull
    public final TextView transactionHistory;
    /**
     * tv100, tv1000, tv200 and tv500 are ordered by name, not by amount, and the constructor takes
     * them in that same order: tv1000 comes directly after tv100, before tv200.
     */
    @NonNull
    public final TextView tv100;
    @NonNull
    public final TextView tv1000;
    @NonNull
    public final TextView tv200;
    @NonNull
    public final TextView tv500;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBonusCode;
    @NonNull
    public final TextView tvBonusDesc;
    @NonNull
    public final TextView tvCouponBenefitText;
    @NonNull
    public final TextView tvDetailsText;
    @NonNull
    public final TextView tvInstantBonus;
    @NonNull
    public final TextView tvInstantBonusValue;
    @NonNull
    public final TextView tvInvalidPromo;
    @NonNull
    public final TextView tvOffText;
    @NonNull
    public final TextView tvPendingBonus;
    @NonNull
    public final TextView tvPendingBonusValue;
    @NonNull
    public final TextView tvRemoveOffer;
    /**
     * Nothing in this class sets an adapter or layout manager on this RecyclerView or on
     * rvBonusOffers; callers must do that before the lists show items.
     */
    @NonNull
    public final RecyclerView upiAppsItemsRv;
    @NonNull
    public final View view8;
    @NonNull
    public final View view9;
    /**
     * Parameters follow the field declaration order, which is sorted by name, and each is stored
     * unchanged. Many of them share the TextView type, so a subclass that passes views by position
     * must match this order exactly. For example, btnApply (third) and btnUpgrade (fifth) are both
     * TextView, so swapping them still compiles and silently wires the wrong views.
     */
    public ActivityNewAddBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout addBalanceLayout,
                                           TextView amountErrorView, TextView btnApply, Button btnPayNow, TextView btnUpgrade,
                                           ConstraintLayout constraintAmountToBePaidWithWallet, RelativeLayout enterPromoField,
                                           EditText etAddMoney, EditText etPromo, RelativeLayout flTotalBalSection,
                                           AppCompatImageView infoGst, ImageView ivMoney, AppCompatImageView ivPromoApplied, TextView limitsTxt,
                                           LinearLayout llAmountSuggs, LinearLayout llOffersLayout, RelativeLayout lmtUpgradeStrip,
                                           RelativeLayout moneyLayout, TextView othersTextTv, FrameLayout progressBar, ConstraintLayout quickPayLayout,
                                           TextView quickPayTv, RelativeLayout rlPromoApplied, TextView rupeeSymbol,
                                           RecyclerView rvBonusOffers, TextView text1, TextView text1Amount, TextView text2, TextView text2Amount,
                                           TextView text3, TextView text3Amount, TextView text5, TextView text5Amount, TextView textView20,
                                           View toolbar, TextView tooltipPrice1, TextView tooltipPrice2, TextView tooltipPrice3,
                                           TextView tooltipText1, TextView tooltipText2, TextView tooltipText3, AppCompatTextView totalBalance,
                                           ConstraintLayout totalTooltip, LinearLayout totalTooltipLayout, TextView transactionHistory,
                                           TextView tv100, TextView tv1000, TextView tv200, TextView tv500, TextView tvBalance, TextView tvBonusCode,
                                           TextView tvBonusDesc, TextView tvCouponBenefitText, TextView tvDetailsText, TextView tvInstantBonus,
                                           TextView tvInstantBonusValue, TextView tvInvalidPromo, TextView tvOffText, TextView tvPendingBonus,
                                           TextView tvPendingBonusValue, TextView tvRemoveOffer, RecyclerView upiAppsItemsRv, View view8,
                                           View view9) {
        // Java requires this call first. It hands the component, root view and local field count
        // to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBalanceLayout = addBalanceLayout;
        this.amountErrorView = amountErrorView;
        this.btnApply = btnApply;
        this.btnPayNow = btnPayNow;
        this.btnUpgrade = btnUpgrade;
        this.constraintAmountToBePaidWithWallet = constraintAmountToBePaidWithWallet;
        this.enterPromoField = enterPromoField;
        this.etAddMoney = etAddMoney;
        this.etPromo = etPromo;
        this.flTotalBalSection = flTotalBalSection;
        this.infoGst = infoGst;
        this.ivMoney = ivMoney;
        this.ivPromoApplied = ivPromoApplied;
        this.limitsTxt = limitsTxt;
        this.llAmountSuggs = llAmountSuggs;
        this.llOffersLayout = llOffersLayout;
        this.lmtUpgradeStrip = lmtUpgradeStrip;
        this.moneyLayout = moneyLayout;
        this.othersTextTv = othersTextTv;
        this.progressBar = progressBar;
        this.quickPayLayout = quickPayLayout;
        this.quickPayTv = quickPayTv;
        this.rlPromoApplied = rlPromoApplied;
        this.rupeeSymbol = rupeeSymbol;
        this.rvBonusOffers = rvBonusOffers;
        this.text1 = text1;
        this.text1Amount = text1Amount;
        this.text2 = text2;
        this.text2Amount = text2Amount;
        this.text3 = text3;
        this.text3Amount = text3Amount;
        this.text5 = text5;
        this.text5Amount = text5Amount;
        this.textView20 = textView20;
        this.toolbar = toolbar;
        this.tooltipPrice1 = tooltipPrice1;
        this.tooltipPrice2 = tooltipPrice2;
        this.tooltipPrice3 = tooltipPrice3;
        this.tooltipText1 = tooltipText1;
        this.tooltipText2 = tooltipText2;
        this.tooltipText3 = tooltipText3;
        this.totalBalance = totalBalance;
        this.totalTooltip = totalTooltip;
        this.totalTooltipLayout = totalTooltipLayout;
        this.transactionHistory = transactionHistory;
        this.tv100 = tv100;
        this.tv1000 = tv1000;
        this.tv200 = tv200;
        this.tv500 = tv500;
        this.tvBalance = tvBalance;
        this.tvBonusCode = tvBonusCode;
        this.tvBonusDesc = tvBonusDesc;
        this.tvCouponBenefitText = tvCouponBenefitText;
        this.tvDetailsText = tvDetailsText;
        this.tvInstantBonus = tvInstantBonus;
        this.tvInstantBonusValue = tvInstantBonusValue;
        this.tvInvalidPromo = tvInvalidPromo;
        this.tvOffText = tvOffText;
        this.tvPendingBonus = tvPendingBonus;
        this.tvPendingBonusValue = tvPendingBonusValue;
        this.tvRemoveOffer = tvRemoveOffer;
        this.upiAppsItemsRv = upiAppsItemsRv;
        this.view8 = view8;
        this.view9 = view9;
    }

    /**
     * Inflates with no parent and attaches nothing, so the returned root gets no layout params
     * from a container. The caller is responsible for placing getRoot() into a window or a parent.
     */
    @NonNull
    public static ActivityNewAddBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewAddBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means attributes that depend on a parent are not
        // resolved during inflation. The component is marked nullable and is passed through
        // unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_add_balance,
                null, false, component);
    }

    /**
     * When attachToRoot is true the inflated tree is added to root. When it is false, root only
     * supplies layout params. A null root inflates without a parent, as the single-argument
     * overload does.
     */
    @NonNull
    public static ActivityNewAddBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form but with an explicit component. Every inflate path ends in
     * inflateInternal with the same layout id, so all of them produce the same binding type.
     */
    @NonNull
    @Deprecated
    public static ActivityNewAddBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewAddBalanceBinding>inflateInternal(inflater, R.layout.activity_new_add_balance, root, attachToRoot, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_new_add_balance instead of
     * inflating a new one, so view should be the root of that tree.
     */
    public static ActivityNewAddBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewAddBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up a binding for this layout id and returns it as a general binding,
        // and the cast narrows it to this type. The cast assumes that view really came from this
        // layout.
        return (ActivityNewAddBalanceBinding)bind(component, view, R.layout.activity_new_add_balance);
    }
}
