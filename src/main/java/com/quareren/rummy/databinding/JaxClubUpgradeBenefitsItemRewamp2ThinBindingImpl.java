/*
 * Concrete binding for the thin benefits item: the constructor gathers the root and three child
 * views into a four-slot array, passes them to the parent and marks the binding dirty. There are
 * no variables or observed fields, so executeBindings only resets the single dirty flag that
 * invalidateAll sets.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quareren.rummy.R;

public class JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl extends JaxClubUpgradeBenefitsItemRewamp2ThinBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 for image, text and tooltip; slot 0 is the root, which needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl.sIncludes, JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl.sViewsWithIds));
    }

    private JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be one.
        super(bindingComponent, root, 0, ((ImageView)bindings[1]), ((ConstraintLayout)bindings[0]), ((TextView)bindings[2]), ((TextView)bindings[3]));
        this.mDirtyFlags = -1L;
        // The root is the public layout field itself, so its tag is cleared through that field
        // rather than a private copy.
        this.layout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough here; the rebind requested below finds it set and executeBindings
            // clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int detail) {
        return false;
    }

    @Override
    public boolean setVariable(int idx, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl.sViewsWithIds.put(R.id.image, 1);
        JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl.sViewsWithIds.put(R.id.text, 2);
        JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl.sViewsWithIds.put(R.id.tooltip, 3);
    }
}
