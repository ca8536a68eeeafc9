/*
 * Places the mapped views into the base binding's fields and keeps data binding's dirty-flag
 * bookkeeping. With no variables or observable fields, invalidateAll only sets one pending bit and
 * requests a rebind, and executeBindings just clears it.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Five id'd children under a LinearLayout root, with no variables, so a rebind writes nothing. */
public class FreeEntryActiveHistoryRvItemBindingImpl extends FreeEntryActiveHistoryRvItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the base constructor's order; slot 0 is the root,
        // giving six slots.
        sViewsWithIds.put(com.quareren.rummy.R.id.tv1, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv2, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv3, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.btn_use, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv4_info_used_expired, 5);
    }

    public FreeEntryActiveHistoryRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FreeEntryActiveHistoryRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] (btn_use) comes first because the base constructor takes the button before
        // the text views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so no change notification ever
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
