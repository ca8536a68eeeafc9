/*
 * Builds the recent transactions binding by mapping four views into an array and passing them to
 * the parent constructor by position. It stores the host variable when setVariable receives
 * BR.host or when setHost is called. The layout has no expressions, so executeBindings only clears
 * mDirtyFlags, which invalidateAll sets under the object's lock.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.view.RecentTransactionsActivity;

public class ActivityRecentTransactionsBindingImpl extends ActivityRecentTransactionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor. Slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rv_recent_transactions, 2);
        sViewsWithIds.put(R.id.llNoRecentTransactions, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityRecentTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root plus indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRecentTransactionsBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so llNoRecentTransactions (slot 3)
        // comes before rvRecentTransactions (slot 2).
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses the value 0x2 rather than 0x1. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Returns false for any id other than host, so callers can tell the variable was not
        // accepted.
        boolean variableSet = true;
        // 7 is the binding id of the "host" variable
        if (com.quareren.rummy.BR.host == variableId) {
            // A null variable is stored as null. A non-null value that is not a
            // RecentTransactionsActivity throws ClassCastException.
            setHost((RecentTransactionsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable RecentTransactionsActivity Host) {
        // Only stores the value; it neither sets a dirty flag nor requests a rebind.
        this.mHost = Host;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
