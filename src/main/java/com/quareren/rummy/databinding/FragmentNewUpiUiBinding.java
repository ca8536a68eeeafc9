/*
 * Declares the typed view handles for the UPI wallet layout and the static entry points that
 * create a binding from it. Callers use inflate to build fresh views from
 * R.layout.fragment_new_upi_ui, or bind to wrap views inflated elsewhere. Both paths go through
 * ViewDataBinding, which returns the concrete subclass made for this layout. That subclass locates
 * the 45 id-bearing views and passes them to the constructor here, which keeps each in a public
 * final field for direct access by the screen's code.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class FragmentNewUpiUiBinding extends ViewDataBinding {

    /**
     * Like every field below, set once in the constructor from the view the subclass passes. The
     * field type must match the subclass's cast for that view.
     */
    @NonNull
    public final TextView btnAddCash;

    @NonNull
    public final TextView btnWithdrawWinnings;

    @NonNull
    public final AppCompatImageView ffragmentNewUpiTvProfitLossIcon;

    @NonNull
    public final ImageView fragmentNewUpiIvIcon;

    @NonNull
    public final RelativeLayout fragmentNewUpiRlTransactionHistory;

    @NonNull
    public final TextView fragmentNewUpiTvProfitLossText;

    @NonNull
    public final TextView fragmentNewUpiTvProfitLossValue;

    @NonNull
    public final TextView fragmentNewUpiTvTotalDeposit;

    @NonNull
    public final TextView fragmentNewUpiTvTotalWithdrawals;

    @NonNull
    public final ImageView iconBonus;

    @NonNull
    public final ImageView iconDepositCash;

    @NonNull
    public final AppCompatImageView iconIssuedBonus;

    @NonNull
    public final AppCompatImageView iconKyc;

    @NonNull
    public final ImageView iconSupport;

    @NonNull
    public final ImageView iconTdsCertificate;

    @NonNull
    public final ImageView iconWallet;

    @NonNull
    public final ImageView iconWinnings;

    @NonNull
    public final ImageView ivExpandSupport;

    @NonNull
    public final ImageView ivExpandWallet;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final RelativeLayout kycLayout;

    @NonNull
    public final LinearLayout kycPending;

    @NonNull
    public final LinearLayout kycReUpload;

    @NonNull
    public final LinearLayout kycVerified;

    @NonNull
    public final LinearLayout kycVerifyNow;

    @NonNull
    public final LinearLayout llAddMoney;

    @NonNull
    public final RelativeLayout rlBonus;

    @NonNull
    public final RelativeLayout rlDepositCash;

    @NonNull
    public final RelativeLayout rlIssueBonus;

    @NonNull
    public final RelativeLayout rlTdsCertificate;

    @NonNull
    public final RelativeLayout rlWinnings;

    @NonNull
    public final RelativeLayout supportLayout;

    @NonNull
    public final TextView tvBonusAmt;

    @NonNull
    public final TextView tvDepositBalance;

    @NonNull
    public final TextView tvIssueBonus;

    @NonNull
    public final TextView tvIssuedBonusAmt;

    @NonNull
    public final TextView tvMiddleText1;

    @NonNull
    public final TextView tvMiddleText2;

    @NonNull
    public final TextView tvMiddleText21;

    @NonNull
    public final TextView tvMiddleText3;

    @NonNull
    public final TextView tvSkillText;

    @NonNull
    public final TextView tvTotalBalance;

    @NonNull
    public final TextView tvWinnings1;

    @NonNull
    public final LinearLayout walletExpanded;

    @NonNull
    public final RelativeLayout walletLayout;

    /**
     * Parameters follow case-sensitive field-name order, for example
     * ffragmentNewUpiTvProfitLossIcon before fragmentNewUpiIvIcon, and the subclass must pass
     * views in exactly this order. Swapping two views of the same type still compiles but binds
     * each field to the other's view. localFieldCount sizes the parent's record of observed
     * fields.
     */
    public FragmentNewUpiUiBinding(Object _bindingComponent, @NonNull View root,
            int localFieldCount, TextView btnAddCash, TextView btnWithdrawWinnings,
            AppCompatImageView ffragmentNewUpiTvProfitLossIcon, ImageView fragmentNewUpiIvIcon,
            RelativeLayout fragmentNewUpiRlTransactionHistory,
            TextView fragmentNewUpiTvProfitLossText, TextView fragmentNewUpiTvProfitLossValue,
            TextView fragmentNewUpiTvTotalDeposit, TextView fragmentNewUpiTvTotalWithdrawals,
            ImageView iconBonus, ImageView iconDepositCash, AppCompatImageView iconIssuedBonus,
            AppCompatImageView iconKyc, ImageView iconSupport, ImageView iconTdsCertificate,
            ImageView iconWallet, ImageView iconWinnings, ImageView ivExpandSupport,
            ImageView ivExpandWallet, AppCompatImageView ivInfo, RelativeLayout kycLayout,
            LinearLayout kycPending, LinearLayout kycReUpload, LinearLayout kycVerified,
            LinearLayout kycVerifyNow, LinearLayout llAddMoney, RelativeLayout rlBonus,
            RelativeLayout rlDepositCash, RelativeLayout rlIssueBonus,
            RelativeLayout rlTdsCertificate, RelativeLayout rlWinnings,
            RelativeLayout supportLayout, TextView tvBonusAmt, TextView tvDepositBalance,
            TextView tvIssueBonus, TextView tvIssuedBonusAmt, TextView tvMiddleText1,
            TextView tvMiddleText2, TextView tvMiddleText21, TextView tvMiddleText3,
            TextView tvSkillText, TextView tvTotalBalance, TextView tvWinnings1,
            LinearLayout walletExpanded, RelativeLayout walletLayout) {
        super(_bindingComponent, root, localFieldCount);
        // Arguments are stored as given with no null check, so the @NonNull on the fields holds
        // only if the subclass found every view.
        this.btnAddCash = btnAddCash;
        this.btnWithdrawWinnings = btnWithdrawWinnings;
        this.ffragmentNewUpiTvProfitLossIcon = ffragmentNewUpiTvProfitLossIcon;
        this.fragmentNewUpiIvIcon = fragmentNewUpiIvIcon;
        this.fragmentNewUpiRlTransactionHistory = fragmentNewUpiRlTransactionHistory;
        this.fragmentNewUpiTvProfitLossText = fragmentNewUpiTvProfitLossText;
        this.fragmentNewUpiTvProfitLossValue = fragmentNewUpiTvProfitLossValue;
        this.fragmentNewUpiTvTotalDeposit = fragmentNewUpiTvTotalDeposit;
        this.fragmentNewUpiTvTotalWithdrawals = fragmentNewUpiTvTotalWithdrawals;
        this.iconBonus = iconBonus;
        this.iconDepositCash = iconDepositCash;
        this.iconIssuedBonus = iconIssuedBonus;
        this.iconKyc = iconKyc;
        this.iconSupport = iconSupport;
        this.iconTdsCertificate = iconTdsCertificate;
        this.iconWallet = iconWallet;
        this.iconWinnings = iconWinnings;
        this.ivExpandSupport = ivExpandSupport;
        this.ivExpandWallet = ivExpandWallet;
        this.ivInfo = ivInfo;
        this.kycLayout = kycLayout;
        this.kycPending = kycPending;
        this.kycReUpload = kycReUpload;
        this.kycVerified = kycVerified;
        this.kycVerifyNow = kycVerifyNow;
        this.llAddMoney = llAddMoney;
        this.rlBonus = rlBonus;
        this.rlDepositCash = rlDepositCash;
        this.rlIssueBonus = rlIssueBonus;
        this.rlTdsCertificate = rlTdsCertificate;
        this.rlWinnings = rlWinnings;
        this.supportLayout = supportLayout;
        this.tvBonusAmt = tvBonusAmt;
        this.tvDepositBalance = tvDepositBalance;
        this.tvIssueBonus = tvIssueBonus;
        this.tvIssuedBonusAmt = tvIssuedBonusAmt;
        this.tvMiddleText1 = tvMiddleText1;
        this.tvMiddleText2 = tvMiddleText2;
        this.tvMiddleText21 = tvMiddleText21;
        this.tvMiddleText3 = tvMiddleText3;
        this.tvSkillText = tvSkillText;
        this.tvTotalBalance = tvTotalBalance;
        this.tvWinnings1 = tvWinnings1;
        this.walletExpanded = walletExpanded;
        this.walletLayout = walletLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container. Root attributes that depend on a parent's layout params are not applied.
     */
    @NonNull
    public static FragmentNewUpiUiBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // A null component means no DataBindingComponent is supplied for binding adapters.
        return inflate(inflater, null);
    }

    /**
     * Accepts an explicit component; the non-deprecated overloads funnel into it with null.
     */
    @Deprecated
    @NonNull
    public static FragmentNewUpiUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.fragment_new_upi_ui and returns the binding built for
        // it, typed by the explicit type argument. _bindingComponent is passed through unchanged.
        return ViewDataBinding.<FragmentNewUpiUiBinding>inflateInternal(inflater,
                R.layout.fragment_new_upi_ui, null, false, _bindingComponent);
    }

    /**
     * A non-null root supplies layout params for the inflated root. attachToRoot true also adds
     * the views to root right away, while false leaves attaching to the caller.
     */
    @NonNull
    public static FragmentNewUpiUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passes a null component, like the single-argument inflate.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentNewUpiUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // Same as the two-argument form, but with the caller's parent and attach choice carried
        // through.
        return ViewDataBinding.<FragmentNewUpiUiBinding>inflateInternal(inflater, R.layout.fragment_new_upi_ui, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentNewUpiUiBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Null component again; the deprecated overload does the work.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentNewUpiUiBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build, so view must be the root of
        // fragment_new_upi_ui. The cast narrows the general result to this type.
        return (FragmentNewUpiUiBinding) bind(_bindingComponent, view, R.layout.fragment_new_upi_ui);
    }
}
