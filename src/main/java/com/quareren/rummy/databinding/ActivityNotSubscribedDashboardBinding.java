/*
 * Holds typed, final references to the views of the activity_not_subscribed_dashboard layout and
 * offers static factories that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in the
 * base-class bind with the same id. The layout resource is therefore the only link between this
 * type and its views. The class is abstract, so the object these factories return is a concrete
 * subclass that hands the views to the constructor. The overloads without a component argument
 * fetch DataBindingUtil's default component and forward it to the overloads that take one.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

/**
 * Extends ViewDataBinding, which owns the root view and the binding lifecycle. This type adds only
 * view references and factory methods: it declares no binding variables and no setters of its own.
 */
public abstract class ActivityNotSubscribedDashboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView benefitsLine;
    @NonNull
    public final TextView bonus;
    @NonNull
    public final TextView btnLater;
    @NonNull
    public final TextView buttonLeaderboard;
    @NonNull
    public final TextView buyBtn;
    /**
     * The center* fields are typed as plain View, not as a widget subclass. Without a cast, only
     * View methods such as setVisibility or setBackground apply to them.
     */
    @NonNull
    public final View centerDepositLimit;
    @NonNull
    public final View centerFt;
    @NonNull
    public final View centerFtw;
    @NonNull
    public final View centerLu;
    @NonNull
    public final View centerLus;
    @NonNull
    public final View centerPc;
    @NonNull
    public final View centerSavingsLimit;
    @NonNull
    public final View centerSd;
    /**
     * An AppCompatImageView, so a click listener or image set on it goes through the ordinary
     * ImageView API that AppCompatImageView inherits.
     */
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final TextView depositAmt;
    @NonNull
    public final TextView earnedLevelUp;
    @NonNull
    public final TextView eligibleDepositLimit;
    @NonNull
    public final TextView eligibleFreeRolls;
    @NonNull
    public final TextView eligibleLevelUp;
    @NonNull
    public final TextView eligibleSavingsLimit;
    @NonNull
    public final TextView eligibleSpecialBonus;
    @NonNull
    public final TextView eligibleTdsCashback;
    @NonNull
    public final TextView freeRollWinnings;
    @NonNull
    public final View header;
    @NonNull
    public final TextView headerLine1;
    @NonNull
    public final TextView headerLine2;
    @NonNull
    public final AppCompatImageView infoFreeRoll;
    /**
     * infoFtw, infoLevel, infoNc and infoTds are plain ImageView, while infoFreeRoll,
     * infoJaxPoints and infoSpecialBonus are AppCompatImageView. Code that treats all info icons
     * alike should use ImageView, their common supertype.
     */
    @NonNull
    public final ImageView infoFtw;
    @NonNull
    public final AppCompatImageView infoJaxPoints;
    @NonNull
    public final ImageView infoLevel;
    @NonNull
    public final ImageView infoNc;
    @NonNull
    public final AppCompatImageView infoSpecialBonus;
    @NonNull
    public final ImageView infoTds;
    @NonNull
    public final AppCompatImageView ivBonus;
    @NonNull
    public final AppCompatImageView ivDepositLimit;
    @NonNull
    public final AppCompatImageView ivFreeRollWinnings;
    @NonNull
    public final AppCompatImageView ivFreeRolls;
    @NonNull
    public final AppCompatImageView ivJaxPoints;
    @NonNull
    public final AppCompatImageView ivLevel;
    /**
     * The six ivLock* images and the six lock* RelativeLayouts are separate fields. Hiding a lock
     * container also hides any lock image nested inside it in the layout, but nothing in this
     * class ties the two together.
     */
    @NonNull
    public final AppCompatImageView ivLockFr;
    @NonNull
    public final AppCompatImageView ivLockFrw;
    @NonNull
    public final AppCompatImageView ivLockLu;
    @NonNull
    public final AppCompatImageView ivLockLus;
    @NonNull
    public final AppCompatImageView ivLockSb;
    @NonNull
    public final AppCompatImageView ivLockTds;
    @NonNull
    public final AppCompatImageView ivNextLevel;
    @NonNull
    public final AppCompatImageView ivNextLevelUp;
    @NonNull
    public final AppCompatImageView ivNextPromoCash;
    @NonNull
    public final AppCompatImageView ivSavings;
    @NonNull
    public final AppCompatImageView ivTds;
    @NonNull
    public final LinearLayout jaxClubHeader;
    /**
     * A RecyclerView draws nothing until both a LayoutManager and an adapter are set on it. This
     * class sets neither, so whoever uses the binding must attach them before items can appear.
     */
    @NonNull
    public final RecyclerView levelRecycleview;
    @NonNull
    public final LinearLayout llAddBenifit;
    @NonNull
    public final RelativeLayout lockFreeRollWinnings;
    @NonNull
    public final RelativeLayout lockFreeRolls;
    @NonNull
    public final RelativeLayout lockLevelUp;
    @NonNull
    public final RelativeLayout lockLevelUpStars;
    @NonNull
    public final RelativeLayout lockSpecialBonus;
    @NonNull
    public final RelativeLayout lockTdsCashback;
    /**
     * Only the reference is held here. Showing, hiding or updating progress is left entirely to
     * the code that owns the binding.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView rank;
    @NonNull
    public final TextView receivedTdsCashback;
    @NonNull
    public final RelativeLayout rlDepositLimit;
    @NonNull
    public final RelativeLayout rlFreeRoll;
    @NonNull
    public final RelativeLayout rlFreeRollWinnings;
    @NonNull
    public final RelativeLayout rlLevelUp;
    @NonNull
    public final RelativeLayout rlLevelUpStars;
    @NonNull
    public final RelativeLayout rlLevelUpView;
    @NonNull
    public final RelativeLayout rlNoCommission;
    @NonNull
    public final RelativeLayout rlRank;
    @NonNull
    public final RelativeLayout rlSpecialBonus;
    @NonNull
    public final RelativeLayout rlSpecialBonusExpended;
    @NonNull
    public final RelativeLayout rlTdsCashback;
    @NonNull
    public final RelativeLayout rlUtilizedDepositLimit;
    @NonNull
    public final RelativeLayout rlUtilizedFreeRolls;
    @NonNull
    public final RelativeLayout rlUtilizedLevelUp;
    @NonNull
    public final RelativeLayout rlUtilizedSavingsLimit;
    @NonNull
    public final RelativeLayout rlUtilizedSpecialBonus;
    @NonNull
    public final RelativeLayout rlUtilizedTdsCashback;
    /**
     * A ScrollView accepts at most one direct child. Views added at runtime must go into that
     * child, not into scrollView2 itself, or the ScrollView throws.
     */
    @NonNull
    public final ScrollView scrollView2;
    /**
     * Held as a RelativeLayout. Toggling its visibility affects every view the layout nests inside
     * it.
     */
    @NonNull
    public final RelativeLayout transparentLyr;
    @NonNull
    public final TextView tvAmountPaid;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvCurrentLevel;
    @NonNull
    public final TextView tvCurrentPoints;
    @NonNull
    public final TextView tvDepositAmt;
    @NonNull
    public final TextView tvDepositLimit;
    @NonNull
    public final TextView tvEarned;
    @NonNull
    public final TextView tvEarnings;
    @NonNull
    public final TextView tvEligibleBonus;
    @NonNull
    public final TextView tvEligibleDepositLimit;
    @NonNull
    public final TextView tvEligibleFree;
    @NonNull
    public final TextView tvEligibleLevel;
    @NonNull
    public final TextView tvEligibleSavingsLimit;
    @NonNull
    public final TextView tvEligibleTds;
    @NonNull
    public final TextView tvFreeRollWinnings;
    @NonNull
    public final TextView tvFreeRolls;
    @NonNull
    public final TextView tvJaxPoints;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvNextLevel;
    @NonNull
    public final TextView tvNextPoints;
    /**
     * Despite its tv prefix this field is an AppCompatImageView, so it takes an image or drawable,
     * not text. The matching text goes into tvProfitLossText and tvProfitLossValue, which are
     * TextViews.
     */
    @NonNull
    public final AppCompatImageView tvProfitLossIcon;
    @NonNull
    public final TextView tvProfitLossText;
    @NonNull
    public final TextView tvProfitLossValue;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvReceived;
    @NonNull
    public final TextView tvSavings;
    @NonNull
    public final TextView tvSkillPoints;
    @NonNull
    public final TextView tvSpecialBonus;
    @NonNull
    public final TextView tvTds;
    @NonNull
    public final TextView tvUtilized;
    @NonNull
    public final TextView tvUtilizedDepositLimit;
    @NonNull
    public final TextView tvUtilizedFree;
    @NonNull
    public final TextView tvUtilizedSavingsLimit;
    @NonNull
    public final TextView tvWithdrawAmount;
    @NonNull
    public final TextView utilizedDepositLimit;
    @NonNull
    public final TextView utilizedFreeRolls;
    @NonNull
    public final TextView utilizedSavingsLimit;
    @NonNull
    public final TextView utilizedSpecialBonus;
    @NonNull
    public final TextView withdrawAmt;

    /**
     * Receives the binding component, the root view and the local field count for the base class,
     * then one view per field in alphabetical field order. Most parameters share the type
     * TextView, so passing two of them in swapped positions still compiles and binds the wrong
     * widget to a name.
     */
    public ActivityNotSubscribedDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView benefitsLine, TextView bonus, TextView btnLater, TextView buttonLeaderboard, TextView buyBtn, View centerDepositLimit, View centerFt, View centerFtw, View centerLu, View centerLus, View centerPc, View centerSavingsLimit, View centerSd, AppCompatImageView close, TextView depositAmt, TextView earnedLevelUp, TextView eligibleDepositLimit, TextView eligibleFreeRolls, TextView eligibleLevelUp, TextView eligibleSavingsLimit, TextView eligibleSpecialBonus, TextView eligibleTdsCashback, TextView freeRollWinnings, View header, TextView headerLine1, TextView headerLine2, AppCompatImageView infoFreeRoll, ImageView infoFtw, AppCompatImageView infoJaxPoints, ImageView infoLevel, ImageView infoNc, AppCompatImageView infoSpecialBonus, ImageView infoTds, AppCompatImageView ivBonus, AppCompatImageView ivDepositLimit, AppCompatImageView ivFreeRollWinnings, AppCompatImageView ivFreeRolls, AppCompatImageView ivJaxPoints, AppCompatImageView ivLevel, AppCompatImageView ivLockFr, AppCompatImageView ivLockFrw, AppCompatImageView ivLockLu, AppCompatImageView ivLockLus, AppCompatImageView ivLockSb, AppCompatImageView ivLockTds, AppCompatImageView ivNextLevel, AppCompatImageView ivNextLevelUp, AppCompatImageView ivNextPromoCash, AppCompatImageView ivSavings, AppCompatImageView ivTds, LinearLayout jaxClubHeader, RecyclerView levelRecycleview, LinearLayout llAddBenifit, RelativeLayout lockFreeRollWinnings, RelativeLayout lockFreeRolls, RelativeLayout lockLevelUp, RelativeLayout lockLevelUpStars, RelativeLayout lockSpecialBonus, RelativeLayout lockTdsCashback, ProgressBar progressBar, TextView rank, TextView receivedTdsCashback, RelativeLayout rlDepositLimit, RelativeLayout rlFreeRoll, RelativeLayout rlFreeRollWinnings, RelativeLayout rlLevelUp, RelativeLayout rlLevelUpStars, RelativeLayout rlLevelUpView, RelativeLayout rlNoCommission, RelativeLayout rlRank, RelativeLayout rlSpecialBonus, RelativeLayout rlSpecialBonusExpended, RelativeLayout rlTdsCashback, RelativeLayout rlUtilizedDepositLimit, RelativeLayout rlUtilizedFreeRolls, RelativeLayout rlUtilizedLevelUp, RelativeLayout rlUtilizedSavingsLimit, RelativeLayout rlUtilizedSpecialBonus, RelativeLayout rlUtilizedTdsCashback, ScrollView scrollView2, RelativeLayout transparentLyr, TextView tvAmountPaid, TextView tvBonus, TextView tvCurrentLevel, TextView tvCurrentPoints, TextView tvDepositAmt, TextView tvDepositLimit, TextView tvEarned, TextView tvEarnings, TextView tvEligibleBonus, TextView tvEligibleDepositLimit, TextView tvEligibleFree, TextView tvEligibleLevel, TextView tvEligibleSavingsLimit, TextView tvEligibleTds, TextView tvFreeRollWinnings, TextView tvFreeRolls, TextView tvJaxPoints, TextView tvLevel, TextView tvNextLevel, TextView tvNextPoints, AppCompatImageView tvProfitLossIcon, TextView tvProfitLossText, TextView tvProfitLossValue, TextView tvRank, TextView tvReceived, TextView tvSavings, TextView tvSkillPoints, TextView tvSpecialBonus, TextView tvTds, TextView tvUtilized, TextView tvUtilizedDepositLimit, TextView tvUtilizedFree, TextView tvUtilizedSavingsLimit, TextView tvWithdrawAmount, TextView utilizedDepositLimit, TextView utilizedFreeRolls, TextView utilizedSavingsLimit, TextView utilizedSpecialBonus, TextView withdrawAmt) {
        // The base constructor must run first. It stores the component and root, and it sizes its
        // tracking of observable local fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments mirror the parameter list one to one. Adding or removing a view means
        // changing the field, the parameter and this assignment together, keeping the same
        // position in all three.
        this.benefitsLine = benefitsLine;
        this.bonus = bonus;
        this.btnLater = btnLater;
        this.buttonLeaderboard = buttonLeaderboard;
        this.buyBtn = buyBtn;
        this.centerDepositLimit = centerDepositLimit;
        this.centerFt = centerFt;
        this.centerFtw = centerFtw;
        this.centerLu = centerLu;
        this.centerLus = centerLus;
        this.centerPc = centerPc;
        this.centerSavingsLimit = centerSavingsLimit;
        this.centerSd = centerSd;
        this.close = close;
        this.depositAmt = depositAmt;
        this.earnedLevelUp = earnedLevelUp;
        this.eligibleDepositLimit = eligibleDepositLimit;
        this.eligibleFreeRolls = eligibleFreeRolls;
        this.eligibleLevelUp = eligibleLevelUp;
        this.eligibleSavingsLimit = eligibleSavingsLimit;
        this.eligibleSpecialBonus = eligibleSpecialBonus;
        this.eligibleTdsCashback = eligibleTdsCashback;
        this.freeRollWinnings = freeRollWinnings;
        this.header = header;
        this.headerLine1 = headerLine1;
        this.headerLine2 = headerLine2;
        this.infoFreeRoll = infoFreeRoll;
        this.infoFtw = infoFtw;
        this.infoJaxPoints = infoJaxPoints;
        this.infoLevel = infoLevel;
        this.infoNc = infoNc;
        this.infoSpecialBonus = infoSpecialBonus;
        this.infoTds = infoTds;
        this.ivBonus = ivBonus;
        this.ivDepositLimit = ivDepositLimit;
        this.ivFreeRollWinnings = ivFreeRollWinnings;
        this.ivFreeRolls = ivFreeRolls;
        this.ivJaxPoints = ivJaxPoints;
        this.ivLevel = ivLevel;
        this.ivLockFr = ivLockFr;
        this.ivLockFrw = ivLockFrw;
        this.ivLockLu = ivLockLu;
        this.ivLockLus = ivLockLus;
        this.ivLockSb = ivLockSb;
        this.ivLockTds = ivLockTds;
        this.ivNextLevel = ivNextLevel;
        this.ivNextLevelUp = ivNextLevelUp;
        this.ivNextPromoCash = ivNextPromoCash;
        this.ivSavings = ivSavings;
        this.ivTds = ivTds;
        this.jaxClubHeader = jaxClubHeader;
        this.levelRecycleview = levelRecycleview;
        this.llAddBenifit = llAddBenifit;
        this.lockFreeRollWinnings = lockFreeRollWinnings;
        this.lockFreeRolls = lockFreeRolls;
        this.lockLevelUp = lockLevelUp;
        this.lockLevelUpStars = lockLevelUpStars;
        this.lockSpecialBonus = lockSpecialBonus;
        this.lockTdsCashback = lockTdsCashback;
        this.progressBar = progressBar;
        this.rank = rank;
        this.receivedTdsCashback = receivedTdsCashback;
        this.rlDepositLimit = rlDepositLimit;
        this.rlFreeRoll = rlFreeRoll;
        this.rlFreeRollWinnings = rlFreeRollWinnings;
        this.rlLevelUp = rlLevelUp;
        this.rlLevelUpStars = rlLevelUpStars;
        this.rlLevelUpView = rlLevelUpView;
        this.rlNoCommission = rlNoCommission;
        this.rlRank = rlRank;
        this.rlSpecialBonus = rlSpecialBonus;
        this.rlSpecialBonusExpended = rlSpecialBonusExpended;
        this.rlTdsCashback = rlTdsCashback;
        this.rlUtilizedDepositLimit = rlUtilizedDepositLimit;
        this.rlUtilizedFreeRolls = rlUtilizedFreeRolls;
        this.rlUtilizedLevelUp = rlUtilizedLevelUp;
        this.rlUtilizedSavingsLimit = rlUtilizedSavingsLimit;
        this.rlUtilizedSpecialBonus = rlUtilizedSpecialBonus;
        this.rlUtilizedTdsCashback = rlUtilizedTdsCashback;
        this.scrollView2 = scrollView2;
        this.transparentLyr = transparentLyr;
        this.tvAmountPaid = tvAmountPaid;
        this.tvBonus = tvBonus;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvCurrentPoints = tvCurrentPoints;
        this.tvDepositAmt = tvDepositAmt;
        this.tvDepositLimit = tvDepositLimit;
        this.tvEarned = tvEarned;
        this.tvEarnings = tvEarnings;
        this.tvEligibleBonus = tvEligibleBonus;
        this.tvEligibleDepositLimit = tvEligibleDepositLimit;
        this.tvEligibleFree = tvEligibleFree;
        this.tvEligibleLevel = tvEligibleLevel;
        this.tvEligibleSavingsLimit = tvEligibleSavingsLimit;
        this.tvEligibleTds = tvEligibleTds;
        this.tvFreeRollWinnings = tvFreeRollWinnings;
        this.tvFreeRolls = tvFreeRolls;
        this.tvJaxPoints = tvJaxPoints;
        this.tvLevel = tvLevel;
        this.tvNextLevel = tvNextLevel;
        this.tvNextPoints = tvNextPoints;
        this.tvProfitLossIcon = tvProfitLossIcon;
        this.tvProfitLossText = tvProfitLossText;
        this.tvProfitLossValue = tvProfitLossValue;
        this.tvRank = tvRank;
        this.tvReceived = tvReceived;
        this.tvSavings = tvSavings;
        this.tvSkillPoints = tvSkillPoints;
        this.tvSpecialBonus = tvSpecialBonus;
        this.tvTds = tvTds;
        this.tvUtilized = tvUtilized;
        this.tvUtilizedDepositLimit = tvUtilizedDepositLimit;
        this.tvUtilizedFree = tvUtilizedFree;
        this.tvUtilizedSavingsLimit = tvUtilizedSavingsLimit;
        this.tvWithdrawAmount = tvWithdrawAmount;
        this.utilizedDepositLimit = utilizedDepositLimit;
        this.utilizedFreeRolls = utilizedFreeRolls;
        this.utilizedSavingsLimit = utilizedSavingsLimit;
        this.utilizedSpecialBonus = utilizedSpecialBonus;
        this.withdrawAmt = withdrawAmt;
    }

    /**
     * Inflates the layout and returns its binding, using the default component. As with
     * LayoutInflater, passing attachToRoot true with a non-null root adds the inflated view to
     * root. A non-null root is also what lets the layout's root layout params be applied.
     */
    @NonNull
    public static ActivityNotSubscribedDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload, so both paths share a single inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotSubscribedDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type directly.
        // Passing R.layout.activity_not_subscribed_dashboard is what ties the inflated views to
        // these fields, so a different layout id here would yield a binding for other views.
        return ViewDataBinding.<ActivityNotSubscribedDashboardBinding>inflateInternal(inflater, R.layout.activity_not_subscribed_dashboard, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent. The returned root is unattached and has no parent layout params
     * until the caller adds it to a container.
     */
    @NonNull
    public static ActivityNotSubscribedDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Reuses the default component, then follows the same deprecated overload path as the
        // variant with a root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotSubscribedDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and attachToRoot false. With no parent, the inflater cannot resolve
        // the layout params of the layout's root element against a container.
        return ViewDataBinding.<ActivityNotSubscribedDashboardBinding>inflateInternal(inflater, R.layout.activity_not_subscribed_dashboard, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_not_subscribed_dashboard, using the
     * default component. The view given should be that layout's root, so the views can be found
     * and assigned to the fields.
     */
    public static ActivityNotSubscribedDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotSubscribedDashboardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is required because the base-class bind returns the general ViewDataBinding
        // type. The layout id passed here must match the layout the view came from, or the binding
        // cannot be matched to it.
        return (ActivityNotSubscribedDashboardBinding)bind(component, view, R.layout.activity_not_subscribed_dashboard);
    }
}
