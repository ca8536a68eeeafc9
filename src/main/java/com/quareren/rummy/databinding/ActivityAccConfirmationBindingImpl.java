/*
 * Pushes a GetBankDetailsInfo into the two text views. setData stores the value and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and each schedules a rebind; executeBindings later clears the
 * flags and writes both texts. The flags and the read of the data share this object's lock, while
 * the text writes happen outside it.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.BR;
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo;

/** The account's bank name and formatted number, written from the data variable. */
public class ActivityAccConfirmationBindingImpl extends ActivityAccConfirmationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array mapBindings returns; slot 0 is the root, so three slots in
        // all.
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_bank_name, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_acc_number, 2);
    }

    public ActivityAccConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAccConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tv_acc_number) goes first because the base constructor takes the account number
        // view before the bank name view.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending data bit is replaced by the full-refresh bit;
            // executeBindings writes both views either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the data variable is accepted; any other id returns false, telling the caller it
        // does not belong to this layout.
        if (BR.data == variableId) {
            setData((GetBankDetailsInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable GetBankDetailsInfo data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        GetBankDetailsInfo data;
        synchronized(this) {
            mDirtyFlags = 0;
            // Copying mData under the lock gives one value for both writes even if setData runs
            // meanwhile.
            data = mData;
        }
        tvBankName.setText(data == null ? null : data.getBank_name());
        tvAccNumber.setText(data == null ? null : data.getFormattedAccNumber());
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
