/*
 * Concrete binding for the tournament points row. It maps the inflated tree into a five-slot
 * array, hands the four named views to the parent and tracks only a pending-work flag. No view is
 * written during binding, so executeBindings only clears the flag that invalidateAll set.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class TournamentPointItemviewBindingImpl extends TournamentPointItemviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the four ids map to slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tvPointsRange, 2);
        sViewsWithIds.put(R.id.center_view, 3);
        sViewsWithIds.put(R.id.tvPointsValue, 4);
    }

    public TournamentPointItemviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TournamentPointItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (centerView) goes before slot 1 (divider) to match the parent's parameter order
        // rather than slot order.
        super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, bit value 1 is the only flag this class sets.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, and the value is not stored anywhere.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
