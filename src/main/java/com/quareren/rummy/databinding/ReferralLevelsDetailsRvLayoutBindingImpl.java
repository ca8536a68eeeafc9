/*
 * Binds the views of the referral levels details row layout to typed fields: two
 * ConstraintLayouts, three TextViews and a plain View. The layout has no variables or expressions.
 * The public constructor walks the inflated tree once through mapBindings, and the private
 * constructor casts each array slot into the parent's fields. After that, the remaining methods
 * only keep a dirty flag under the object's lock, and nothing is ever written into the views.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ReferralLevelsDetailsRvLayoutBindingImpl extends ReferralLevelsDetailsRvLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl1_details_rvl, 1);
        sViewsWithIds.put(R.id.tv1_details_rvl, 2);
        sViewsWithIds.put(R.id.tv2_details_rvl, 3);
        sViewsWithIds.put(R.id.cl2_details_rvl, 4);
        sViewsWithIds.put(R.id.tv3_details_rvl, 5);
        sViewsWithIds.put(R.id.view1, 6);
    }

    private final ConstraintLayout mboundView0;

    public ReferralLevelsDetailsRvLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 7 is the six ids above plus the root. For example, tv3_details_rvl lands
        // in bindings[5] and is passed as the fifth view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReferralLevelsDetailsRvLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that identified the root during mapping. setRootTag then records
        // this binding on the root, so the library can look it up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. It replaces the all-bits-set start value
                // of the field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until the next executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared for this layout, so nothing is stored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because the layout has no expression whose value could be pushed
        // into a view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so nothing is observed and false is
        // returned.
        return false;
    }

}
