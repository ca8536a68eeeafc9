/*
 * Binds the pending withdrawal item layout, whose root is a CardView, to its single cancel text
 * view and accepts one data variable. The constructor fills a two-slot array, clears the root tag,
 * attaches this binding and marks it dirty. setVariable routes the data variable id to setData,
 * which stores the value. executeBindings only clears the dirty flags that hasPendingBindings
 * reads.
 */
package com.quareren.rummy.databinding;

import android.view.View;

public class PendingWithdrawalItemBindingImpl extends PendingWithdrawalItemBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and tv_cancelWithdrawal takes slot 1, hence the count of 2 given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_cancelWithdrawal, 1);
    }
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PendingWithdrawalItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PendingWithdrawalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root in slot 0 is kept as its own field, and its tag is cleared before setRootTag.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit set here is 0x2, not 0x1 as in the other bindings. It replaces the
                // all-ones starting value.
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

    /**
     * For example, setVariable(BR.data, info) stores info through setData and returns true, while
     * any other id returns false and leaves mData unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quareren.rummy.BR.data == variableId) {
            // The cast throws if variable is not a PendingWithdrawalInfo, and a null variable
            // passes straight through.
            setData((com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo Data) {
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads mData in this method, so a rebind only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
