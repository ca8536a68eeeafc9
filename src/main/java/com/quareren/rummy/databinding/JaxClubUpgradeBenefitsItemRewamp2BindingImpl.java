/*
 * Concrete binding for the benefits item layout: the constructor collects the views into a
 * five-slot array, passes them to the parent in its parameter order and marks the binding dirty.
 * With no variables or observed fields, executeBindings only clears the dirty flag, and
 * setVariable and onFieldChange change no state.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quareren.rummy.R;

public class JaxClubUpgradeBenefitsItemRewamp2BindingImpl extends JaxClubUpgradeBenefitsItemRewamp2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array: image 1, text 2, tooltip 3,
     * dotted_line 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    public JaxClubUpgradeBenefitsItemRewamp2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the array size: the root in slot 0 plus the four ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, JaxClubUpgradeBenefitsItemRewamp2BindingImpl.sIncludes, JaxClubUpgradeBenefitsItemRewamp2BindingImpl.sViewsWithIds));
    }

    private JaxClubUpgradeBenefitsItemRewamp2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the dotted line, comes first because the parent constructor takes dottedLine
        // before image, text and tooltip.
        super(bindingComponent, root, 0, ((View)bindings[4]), ((ImageView)bindings[1]), ((TextView)bindings[2]), ((TextView)bindings[3]));
        // Replaced by invalidateAll below before any other code here reads it.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout set on the root view; setRootTag then records this binding on
        // that view.
        this.mboundView0.setTag(null);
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
            // Only one dirty bit exists here; setting it and requesting a rebind leads to an
            // executeBindings call that simply clears it.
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
        JaxClubUpgradeBenefitsItemRewamp2BindingImpl.sViewsWithIds.put(R.id.image, 1);
        JaxClubUpgradeBenefitsItemRewamp2BindingImpl.sViewsWithIds.put(R.id.text, 2);
        JaxClubUpgradeBenefitsItemRewamp2BindingImpl.sViewsWithIds.put(R.id.tooltip, 3);
        JaxClubUpgradeBenefitsItemRewamp2BindingImpl.sViewsWithIds.put(R.id.dotted_line, 4);
    }
}
