/*
 * Copies the creation date of a GetBonusDisbursementsInfo into the header's tvDate view. setData
 * stores the value, sets the data bit and requests a rebind, and invalidateAll sets a separate
 * bit. executeBindings takes and clears both bits under the lock, then writes the date when either
 * bit was set. A null data value shows as null text instead of leaving the old date in place.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecentDistrobutionHeaderBindingImpl extends RecentDistrobutionHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id, so mapBindings finds the root and tvDate through the binding
        // tags in the layout, and the two tags are cleared in the constructor.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecentDistrobutionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots hold the root LinearLayout in slot 0 and tvDate in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecentDistrobutionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on tvDate after mapping, as is done for the root.
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2. Because executeBindings tests the mask
                // 0x3, this alone is enough to write tvDate.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets the data bit 0x1 under the lock and ORs it in, so an invalidate-all bit that is
            // still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that data changed before the rebind is
        // requested.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a setData that
            // arrives later sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo d = mData;
        java.lang.String dDate = null;

        // Example: right after construction the flags are 0x2 and mData is null. 0x2 & 0x3 is
        // nonzero, so dDate stays null and tvDate gets null text. After setData, the flags are 0x1
        // and dDate comes from getCreationDate.
        if ((dirtyFlags & 0x3L) != 0) {
                if (d != null) {
                    dDate = d.getCreationDate();
                }
        }
        // The same mask as above, so the text is written whenever the date was recomputed. With
        // both bits clear, tvDate is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // shows the creation date in tvDate
            TextViewBindingAdapter.setText(this.tvDate, dDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
