/*
 * Shows a transaction's creation date in tvDate. setTransaction stores the value, sets bit 0x1 in
 * mDirtyFlags and requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it reads getCreationDate from a non-null
 * transaction and applies the result to tvDate.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TransactionHeaderBindingImpl extends TransactionHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. Both views, the LinearLayout root in slot 0 and tvDate in
        // slot 1, are mapped without an id table, and the constructor clears both of their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TransactionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size, covering slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TransactionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Runs after the view fields are set, because the rebind it requests writes tvDate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests the mask 0x3, so the date is still
                // applied when no transaction was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than transaction, so generic callers learn the variable
        // is not declared here.
        boolean variableSet = true;
        // 22 is the binding id of transaction
        if (com.quareren.rummy.BR.transaction == variableId) {
            // A non-RecentTransactionInfo value passed with this id makes the cast throw
            // ClassCastException.
            setTransaction((com.quareren.rummy.ui.wallet.model.RecentTransactionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable com.quareren.rummy.ui.wallet.model.RecentTransactionInfo Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            // OR-ing preserves a pending 0x2, so one executeBindings pass covers both requests.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once; tvDate updates only when the requested rebind
        // executes.
        notifyPropertyChanged(com.quareren.rummy.BR.transaction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setter that runs during this pass raises a
            // new bit instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTransactionCreationDate = null;
        com.quareren.rummy.ui.wallet.model.RecentTransactionInfo transaction = mTransaction;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null transaction sends null text to tvDate, replacing any earlier date.
                if (transaction != null) {
                    // read Transaction.creationDate
                    javaLangStringTransactionCreationDate = transaction.getCreationDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, javaLangStringTransactionCreationDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
