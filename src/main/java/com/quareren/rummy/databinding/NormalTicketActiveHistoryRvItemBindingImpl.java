/*
 * Binds a layout whose root is a ConstraintLayout with twelve more views found by id. A static
 * table maps those ids to slots 1 to 12, mapBindings fills a 13-slot array, and the constructor
 * passes slots 1 to 12 to the parent while keeping slot 0 as mboundView0. There are no variables,
 * so setVariable stores nothing and executeBindings only resets the dirty flags.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NormalTicketActiveHistoryRvItemBindingImpl extends NormalTicketActiveHistoryRvItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must be unique and stay in the range 1 to 12, because 0 belongs to the
        // root.
        sViewsWithIds.put(com.quareren.rummy.R.id.cl1_nt_ah_rvl, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.view1, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.view2, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv3, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv4, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.cl2_nt_ah_rvl, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv5, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv6, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv7, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv8, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv9, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv10, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NormalTicketActiveHistoryRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private NormalTicketActiveHistoryRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. bindings[12], mapped
        // from tv10, is passed fourth, right after bindings[2] from view1. view1 and view2 are
        // cast to TextView, so those ids must be TextViews in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root has no id in the table and is reachable only through this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried for mapBindings; setRootTag then stores this
        // binding under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings sets the
                // flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags only; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
