/*
 * Binds the bonus card layout. A static table maps nine view ids to slots 1 to 9 of the array that
 * mapBindings fills, and slot 0 holds the root FrameLayout. The constructor passes those slots to
 * the parent in its parameter order. setVariable routes the data id to setData, which only stores
 * the BonusCodes. executeBindings writes nothing to the views and just resets the dirty flags.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.ui.offers.model.BonusCodes;

public class NewWalletBonusCardsBindingImpl extends NewWalletBonusCardsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the size of 10 passed to mapBindings, because slot
        // 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.clBonusCode, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvBonusDesc, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.ivBonusInfo, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.videDivider, 4);
        // The id is iv_bonus_type while the field is ivBonusType; only slot 5 links them, through
        // bindings[5] in the constructor.
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_bonus_type, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvBonusCode, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvExpiryDate, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnApplyCode, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.flIsPopular, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NewWalletBonusCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private NewWalletBonusCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is chosen to fit a parent parameter. For example, btnApplyCode is mapped to
        // slot 8, so bindings[8] is passed first as the Button. A changed slot in the table must
        // be changed here too, or a cast fails.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        // The root has no id in the table, so it exists only here and not as a parent field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings sets the
                // flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the data variable
        if (com.quareren.rummy.BR.data == variableId) {
            // The cast throws ClassCastException for a non-BonusCodes value under this id, while
            // null passes through and clears the stored data.
            setData((BonusCodes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BonusCodes Data) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so the views
        // change only through code that fills them itself.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags reset to 0 without touching any view, and hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
