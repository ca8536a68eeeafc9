/*
 * Fills the positive/negative popup binding from a view tree that is already inflated. mapBindings
 * puts the root FrameLayout in slot 0 and the six id-mapped views in slots 1 to 6, following
 * sViewsWithIds, and the private constructor hands these views to the superclass. The binding has
 * no variables, so the dirty flag only records whether a rebind is pending; invalidateAll sets it
 * and executeBindings clears it.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class PositiveNegativePopupLayoutBindingImpl extends PositiveNegativePopupLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aivPopupStatus1, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tvPopupMessage1, 3);
        sViewsWithIds.put(R.id.btnPopupNegativeButton, 4);
        sViewsWithIds.put(R.id.btnPopupPositiveButton, 5);
        sViewsWithIds.put(R.id.aivPopupClose1, 6);
    }
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PositiveNegativePopupLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root plus the six mapped ids, and the highest slot read is
        // bindings[6].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PositiveNegativePopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. aivPopupClose1 sits in slot 6 but is the first
        // argument, and aivPopupStatus1 in slot 1 is the second.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also runs from the constructor, where it replaces the all-ones start value with
                // 0x1 so that a first rebind is scheduled.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated, so clearing the flag is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
