/*
 * Concrete header binding that writes the title String into titleTV. setTitle stores the value,
 * sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 for a full rebind.
 * executeBindings snapshots the bits under the lock, clears them, and sets the text when either
 * bit is present.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class CashGamesHeaderBindingImpl extends CashGamesHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings can fill slot 1 with titleTV only from that view's binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.quareren.rummy.BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    private final LinearLayout mboundView0;

    public CashGamesHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CashGamesHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears titleTV's binding tag after mapping, just as for the root.
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // OR-ing leaves any pending full-rebind bit 0x2 in place alongside the title bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered for BR.title before the rebind is queued.
        notifyPropertyChanged(com.quareren.rummy.BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setTitle that arrives after this point
            // sets a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // title changed or full rebind requested
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the
            // first pass sets the text to whatever mTitle holds, which is null if setTitle was
            // never called.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
