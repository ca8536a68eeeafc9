/*
 * Looks up the progress indicator and three text views by id, putting them in slots 1 to 4 with
 * the RelativeLayout root in slot 0. It then passes them to ActivityUpiWaitingTimerBinding. There
 * are no variables or observed fields, so invalidateAll and executeBindings only set and reset
 * mDirtyFlags.
 */
package com.quareren.rummy.databinding;

import android.view.View;

public class ActivityUpiWaitingTimerBindingImpl extends ActivityUpiWaitingTimerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.quareren.rummy.R.id.pbUpiWaitingTimer, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvUpiWaitingTimer, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDoUpiPayment, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvCancelPayment, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUpiWaitingTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 for the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUpiWaitingTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in base-constructor order: 1 (indicator), 4 (tvCancelPayment), 3
        // (tvDoUpiPayment), 2 (tvUpiWaitingTimer). After the first argument the slot numbers run
        // backwards, so the order matters when editing.
        super(bindingComponent, root, 0
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // The layout root must be a RelativeLayout, or this cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first rebind, so hasPendingBindings is true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so every id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // After this reset, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
