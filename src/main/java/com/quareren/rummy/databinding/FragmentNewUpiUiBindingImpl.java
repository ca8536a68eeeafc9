/*
 * Builds the concrete binding for the UPI wallet layout. Each of 45 view ids gets a slot, and
 * mapBindings fills a 46-slot array from the inflated tree. Those views, cast to their types, are
 * fed into FragmentNewUpiUiBinding's constructor. After tagging the root and marking itself dirty,
 * the binding has no variables or observed fields, so later rebinds only reset mDirtyFlags.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quareren.rummy.R;

public class FragmentNewUpiUiBindingImpl extends FragmentNewUpiUiBinding  {

    /**
     * No included layouts get nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 45, with slot 0 being the ScrollView root. tv_skill_text
        // takes 45, the highest, which sets the array size below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_addMoney, 1);
        sViewsWithIds.put(R.id.fragmentNewUpiTvTotalDeposit, 2);
        sViewsWithIds.put(R.id.fragmentNewUpiTvTotalWithdrawals, 3);
        sViewsWithIds.put(R.id.fragmentNewUpiTvProfitLossValue, 4);
        sViewsWithIds.put(R.id.ffragmentNewUpiTvProfitLossIcon, 5);
        sViewsWithIds.put(R.id.fragmentNewUpiTvProfitLossText, 6);
        sViewsWithIds.put(R.id.walletLayout, 7);
        sViewsWithIds.put(R.id.icon_wallet, 8);
        sViewsWithIds.put(R.id.tvTotalBalance, 9);
        sViewsWithIds.put(R.id.ivExpandWallet, 10);
        sViewsWithIds.put(R.id.walletExpanded, 11);
        sViewsWithIds.put(R.id.rl_deposit_cash, 12);
        sViewsWithIds.put(R.id.icon_deposit_cash, 13);
        sViewsWithIds.put(R.id.tvMiddleText1, 14);
        sViewsWithIds.put(R.id.tvDepositBalance, 15);
        sViewsWithIds.put(R.id.btnAddCash, 16);
        sViewsWithIds.put(R.id.rl_bonus, 17);
        sViewsWithIds.put(R.id.icon_bonus, 18);
        sViewsWithIds.put(R.id.tvMiddleText2, 19);
        sViewsWithIds.put(R.id.tvBonusAmt, 20);
        sViewsWithIds.put(R.id.rlIssueBonus, 21);
        sViewsWithIds.put(R.id.iconIssuedBonus, 22);
        sViewsWithIds.put(R.id.tv_issue_bonus, 23);
        sViewsWithIds.put(R.id.ivInfo, 24);
        sViewsWithIds.put(R.id.tvMiddleText2_1, 25);
        sViewsWithIds.put(R.id.tvIssuedBonusAmt, 26);
        sViewsWithIds.put(R.id.rl_winnings, 27);
        sViewsWithIds.put(R.id.icon_winnings, 28);
        sViewsWithIds.put(R.id.tvMiddleText3, 29);
        sViewsWithIds.put(R.id.tvWinnings1, 30);
        sViewsWithIds.put(R.id.btnWithdrawWinnings, 31);
        sViewsWithIds.put(R.id.kycLayout, 32);
        sViewsWithIds.put(R.id.icon_kyc, 33);
        sViewsWithIds.put(R.id.kycVerifyNow, 34);
        sViewsWithIds.put(R.id.kycVerified, 35);
        sViewsWithIds.put(R.id.kycPending, 36);
        sViewsWithIds.put(R.id.kycReUpload, 37);
        sViewsWithIds.put(R.id.fragmentNewUpiRlTransactionHistory, 38);
        sViewsWithIds.put(R.id.fragmentNewUpi_ivIcon, 39);
        sViewsWithIds.put(R.id.rlTdsCertificate, 40);
        sViewsWithIds.put(R.id.icon_tds_certificate, 41);
        sViewsWithIds.put(R.id.supportLayout, 42);
        sViewsWithIds.put(R.id.icon_support, 43);
        sViewsWithIds.put(R.id.iv_expandSupport, 44);
        sViewsWithIds.put(R.id.tv_skill_text, 45);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentNewUpiUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots: 45 mapped ids plus the root. Any value below 46 would leave no room for slot
        // 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentNewUpiUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's field-name order, so slots look shuffled. btnAddCash, placed at
        // slot 16 in the table, is read first, and btnWithdrawWinnings from slot 31 second. Each
        // cast must match the view type in the layout or construction throws ClassCastException.
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The root ScrollView sits in slot 0. Its tag is cleared after mapping, then setRootTag
        // links this binding to the root view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronised because invalidation may come from any thread while executeBindings resets
        // the same field.
        synchronized(this) {
                // A single dirty bit is set; no variable has a bit of its own here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll until executeBindings next clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to accept: every id reports success and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldCount was 0, so there is no observed field whose change could be reported.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag and touches no view, since there is no bound expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
