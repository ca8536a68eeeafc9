/*
 * Shows the pool price's rank string in the winner list item. The constructor maps the view tree
 * into a seven-slot array and keeps slot 1 as the only TextView it writes. setPoolPrice raises bit
 * 0x1 in mDirtyFlags and invalidateAll raises 0x2, and both request a rebind. executeBindings then
 * takes and clears those bits under the object lock, reads getRankString only when 0x1 or 0x2 is
 * set, and applies the result. The other views are exposed as fields but never written here.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class TournysWinnerListItemsBindingImpl extends TournysWinnerListItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 6 are looked up by id; slots 0 and 1 have no entry, and the constructor
        // clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prize, 2);
        sViewsWithIds.put(R.id.tv_issuedBonus, 3);
        sViewsWithIds.put(R.id.freeEntryPlusTv, 4);
        sViewsWithIds.put(R.id.freeEntryText, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public TournysWinnerListItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, slots 0 through 6, matching the highest index
        // used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TournysWinnerListItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order matters: slot 4 becomes freeEntryPlusTv and slot 2 becomes prize, as in the
        // id table. The 0 is the count of observed local fields, which is why onFieldChange never
        // reacts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, after mboundView1 is assigned, because the rebind it requests writes that
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests the mask 0x3, so the first pass still
                // applies the text even when no pool price was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left over from a setter or from invalidateAll means executeBindings has not
            // yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than poolPrice returns false, so generic callers can tell the layout does
        // not declare that variable.
        boolean variableSet = true;
        // 15 is the binding id of poolPrice
        if (com.quareren.rummy.BR.poolPrice == variableId) {
            // The cast throws ClassCastException if an object that is not a WinDistributions is
            // passed with this id.
            setPoolPrice((com.quareren.rummy.ui.tournys.models.WinDistributions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoolPrice(@Nullable com.quareren.rummy.ui.tournys.models.WinDistributions PoolPrice) {
        this.mPoolPrice = PoolPrice;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both causes are handled in one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified right away, but the view text changes only when
        // executeBindings runs.
        notifyPropertyChanged(com.quareren.rummy.BR.poolPrice);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter running during this pass sets
            // a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringPrice = null;
        com.quareren.rummy.ui.tournys.models.WinDistributions poolPrice = mPoolPrice;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null pool price the text value stays null, and that null is what gets
                // applied to mboundView1.
                if (poolPrice != null) {
                    // read poolPrice.rankString
                    javaLangStringPrice = poolPrice.getRankString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1, slot 1, is the only view whose text this binding sets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poolPrice
        flag 1 (0x2L): null
    flag mapping end*/
}
