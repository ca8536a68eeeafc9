/*
 * Builds the package detail binding for a layout whose root FrameLayout is also exposed as the
 * layout field. The constructor maps thirteen ids into slots 1 to 13 of a fourteen-slot array and
 * hands the views to the superclass in its field order. It then clears the root's tag, attaches
 * this binding with setRootTag and marks everything dirty. The dirty flags follow the same cycle
 * as the other bindings: invalidateAll sets one bit and requests a rebind, and executeBindings
 * clears it.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class PackageViewDetailBindingImpl extends PackageViewDetailBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order in which ids are put here, with slot 0 kept for the root.
        // Thirteen ids plus the root give the 14 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_text, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.package_name, 3);
        sViewsWithIds.put(R.id.package_validity, 4);
        sViewsWithIds.put(R.id.offer_cost_tv, 5);
        sViewsWithIds.put(R.id.offer_cost_percentage, 6);
        sViewsWithIds.put(R.id.offer_cost, 7);
        sViewsWithIds.put(R.id.package_cost, 8);
        sViewsWithIds.put(R.id.bought_tv_image, 9);
        sViewsWithIds.put(R.id.bought_tv, 10);
        sViewsWithIds.put(R.id.benefits_tv, 11);
        sViewsWithIds.put(R.id.package_benefits, 12);
        sViewsWithIds.put(R.id.package_buy_button, 13);
    }

    public PackageViewDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PackageViewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // benefits_tv sits in slot 11 yet is passed first, and the root in slot 0 fills the fifth
        // parameter, layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // layout is the slot-0 root, so there is no separate root field here. Its tag is cleared
        // through that field before setRootTag runs.
        layout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value, or any later value, with the single bit
                // 0x1.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            // With nothing bound in this layout, executing bindings only resets the dirty flags to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
