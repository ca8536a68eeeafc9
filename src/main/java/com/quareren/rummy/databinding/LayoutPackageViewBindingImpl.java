/*
 * Gives code typed access to the six views of a layout rooted in a FrameLayout, with no data
 * expressions to evaluate. The constructor pulls the views out of the inflated tree using the
 * static id table and hands them to the superclass. It then marks the binding dirty, and
 * executeBindings only clears that mark.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class LayoutPackageViewBindingImpl extends LayoutPackageViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * so the five ids take slots 1 to 5 and the array size passed below is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_layout, 1);
        sViewsWithIds.put(R.id.image_thunder, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.image_card_view, 4);
        sViewsWithIds.put(R.id.image, 5);
    }
    /**
     * All bits set means a binding is pending even before the constructor reaches invalidateAll,
     * which narrows the value to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPackageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPackageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example, the third
        // argument is slot 2, the image_thunder view. A local field count of 0 means no observable
        // is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the root's plain view tag once mapping has read the tree. setRootTag then records
        // this binding on the root so later lookups on the same view find it.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the binding's own lock, so hasPendingBindings sees
        // the value set here or in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
