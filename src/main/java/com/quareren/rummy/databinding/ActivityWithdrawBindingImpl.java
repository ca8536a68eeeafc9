/*
 * Concrete binding for the withdraw screen. A static table maps 33 view ids to slots in a bindings
 * array, mapBindings fills that array from the inflated tree, and the private constructor casts
 * each slot into the matching parent field. Dirty state lives in mDirtyFlags and is guarded by
 * synchronizing on this: invalidateAll marks it and requests a rebind, and executeBindings clears
 * it. executeBindings writes no view values, and setHost only stores the host, so the host has no
 * effect on what this binding shows.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout is mapped without included layouts.
        sIncludes = null;
        // Slot 0 is reserved for the root, which is why the ids start at 1. That is also why
        // mapBindings is told 34 slots: the root plus the 33 ids here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.iv_wallet, 2);
        sViewsWithIds.put(R.id.tvWithdrawableMoney, 3);
        sViewsWithIds.put(R.id.ll_walletDetails, 4);
        sViewsWithIds.put(R.id.iv_cash, 5);
        sViewsWithIds.put(R.id.tv_unUtilizedCash, 6);
        sViewsWithIds.put(R.id.iv_winning, 7);
        sViewsWithIds.put(R.id.tv_winnings, 8);
        sViewsWithIds.put(R.id.iv_usableBonus, 9);
        sViewsWithIds.put(R.id.tv_usableBonus, 10);
        sViewsWithIds.put(R.id.llValidForWithdraw, 11);
        sViewsWithIds.put(R.id.llPendingWithdrawal, 12);
        sViewsWithIds.put(R.id.cvPendingWithdrawal, 13);
        sViewsWithIds.put(R.id.tvPendingWithdrawal, 14);
        sViewsWithIds.put(R.id.tvMorePendingWithdrawal, 15);
        sViewsWithIds.put(R.id.rlAccountInfo, 16);
        sViewsWithIds.put(R.id.rbAccountType, 17);
        sViewsWithIds.put(R.id.tvChangeBankAcc, 18);
        sViewsWithIds.put(R.id.tvBankAccount, 19);
        sViewsWithIds.put(R.id.etWithdrawAmount, 20);
        sViewsWithIds.put(R.id.tvManageAccount, 21);
        sViewsWithIds.put(R.id.et_withdrawAmount2, 22);
        sViewsWithIds.put(R.id.minWithdrawNotesTv, 23);
        sViewsWithIds.put(R.id.llInvalidForWithdraw, 24);
        sViewsWithIds.put(R.id.rlAddressVerification, 25);
        sViewsWithIds.put(R.id.btnVerifyAddress, 26);
        sViewsWithIds.put(R.id.rlPanVerification, 27);
        sViewsWithIds.put(R.id.btnVerifyPan, 28);
        sViewsWithIds.put(R.id.rlEmailIdVerification, 29);
        sViewsWithIds.put(R.id.btnVerifyEmail, 30);
        sViewsWithIds.put(R.id.rlBankVerification, 31);
        sViewsWithIds.put(R.id.btnAddBankAcc, 32);
        sViewsWithIds.put(R.id.btnWithdraw, 33);
    }
    /**
     * The root RelativeLayout, taken from slot 0 so its tag can be reset.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object array of 34 entries, indexed by the numbers
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. Each cast index must match the id table: for example,
        // btnAddBankAcc comes from slot 32 because its id was put at 32.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), which the flag mapping names null, meaning a full
                // refresh with no variable. It replaces any pending bits rather than ORing into
                // them.
                mDirtyFlags = 0x2L;
        }
        // requestRebind is called outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.host is accepted, and any other id returns false. A value that is not a
        // WithdrawActivity makes the cast throw ClassCastException.
        if (com.quareren.rummy.BR.host == variableId) {
            setHost((com.quareren.rummy.ui.withdraw.view.WithdrawActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.quareren.rummy.ui.withdraw.view.WithdrawActivity Host) {
        // Stores the host without touching mDirtyFlags or requesting a rebind.
        this.mHost = Host;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never asks for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit under the lock; with no expressions bound there is nothing else to
            // do.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
}
