/*
 * Implements the withdrawl_popup binding. A static table ties view IDs to slots of a 25-entry
 * array, mapBindings fills that array from the root view, and the private constructor hands the
 * slots to the superclass in field order. The layout has no variables, so mDirtyFlags only records
 * a full invalidation (0x2) or a change reported by the included back_account_view binding (0x1).
 * executeBindings clears the flags and runs the included binding's pending work.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class WithdrawlPopupBindingImpl extends WithdrawlPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 25 matches the slot count given to mapBindings. The include inside slot 1
        // (bankLayout) is bound from R.layout.back_account_view into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[] {"back_account_view"}, new int[] {2}, new int[] { R.layout.back_account_view});
        // Maps view IDs to slots 3 to 24. Slots 0 to 2 are absent; the constructor takes the root,
        // bankLayout and the include from bindings[0], bindings[1] and bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cash_icon, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.withdraw_request_title, 5);
        sViewsWithIds.put(R.id.withdraw_request_views, 6);
        sViewsWithIds.put(R.id.imageView11, 7);
        sViewsWithIds.put(R.id.reverse_withdrawal_text, 8);
        sViewsWithIds.put(R.id.reverse_withdrawal_date, 9);
        sViewsWithIds.put(R.id.reverse_withdraw, 10);
        sViewsWithIds.put(R.id.rlWithdrawAmtSection, 11);
        sViewsWithIds.put(R.id.et_withdrawMoney, 12);
        sViewsWithIds.put(R.id.error, 13);
        sViewsWithIds.put(R.id.tds_deduction_icon, 14);
        sViewsWithIds.put(R.id.tvMiddleText, 15);
        sViewsWithIds.put(R.id.tx_tds_deducted, 16);
        sViewsWithIds.put(R.id.yll_get_icon, 17);
        sViewsWithIds.put(R.id.tvMiddleText1, 18);
        sViewsWithIds.put(R.id.tx_tds_yll_get, 19);
        sViewsWithIds.put(R.id.tx_tds_cash_back, 20);
        sViewsWithIds.put(R.id.icon_tds_cashback_info, 21);
        sViewsWithIds.put(R.id.bank_account_all_view, 22);
        sViewsWithIds.put(R.id.btn_withdraw, 23);
        sViewsWithIds.put(R.id.close, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts as -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public WithdrawlPopupBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WithdrawlPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, id 0, which is the included binding handled
        // in onFieldChange. The casts must follow the superclass parameter order; for example,
        // bindings[22] becomes bankAccountAllView and bindings[1] becomes bankLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[22]
            , (com.quareren.rummy.databinding.BackAccountViewBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            );
        setContainedBinding(this.bankAccountsDefaultView);
        this.bankLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, including 0x1, with 0x2. The included binding is
                // invalidated as well, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        bankAccountsDefaultView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's flags are nonzero or the included binding
            // still has work. With flags at 0 and the include dirty, the result is still true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bankAccountsDefaultView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the argument is ignored and true is returned for
        // any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bankAccountsDefaultView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankAccountsDefaultView((com.quareren.rummy.databinding.BackAccountViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankAccountsDefaultView(com.quareren.rummy.databinding.BackAccountViewBinding BankAccountsDefaultView, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change. Any other field id leaves the flags as
        // they are and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. The only binding work is executeBindingsOn, which runs the
            // included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bankAccountsDefaultView);
    }
}
