/*
 * Concrete binding for the filter layout. The constructor takes the root FrameLayout and the
 * tvFilter TextView from a two-slot view array, then requests a full rebind. The data variable
 * reaches setData through setVariable, and setData only stores the String. executeBindings clears
 * the dirty flags without touching any view, so no text is written to tvFilter here.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CashGamesFilterBindingImpl extends CashGamesFilterBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvFilter takes slot 1 because slot 0 is the root, which is why mapBindings is asked for
        // two slots.
        sViewsWithIds.put(com.quareren.rummy.R.id.tvFilter, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.data is handled; any other id returns false. A value that is not a String throws
        // ClassCastException at the cast.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    private final FrameLayout mboundView0;

    public CashGamesFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CashGamesFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, the one above the single variable bit 0x1.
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
    public void setData(@Nullable String data) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mData = data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
