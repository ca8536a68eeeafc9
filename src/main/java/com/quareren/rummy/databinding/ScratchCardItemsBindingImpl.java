/*
 * Concrete binding that writes fields of a TotalScratchCards item into five text views. setData or
 * setVariable stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit
 * triggers the same refresh in executeBindings. That method snapshots and clears mDirtyFlags under
 * the lock, reads the item once and formats three strings. It then writes them to the views, and
 * two pairs of views share the same string.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ScratchCardItemsBindingImpl extends ScratchCardItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are listed here, at slots 6 to 10. The
     * expression-bound text views at slots 1 to 5 are located through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_closeCard, 6);
        sViewsWithIds.put(R.id.fl_amount_won, 7);
        sViewsWithIds.put(R.id.fl_sc_ticketsWon, 8);
        sViewsWithIds.put(R.id.fl_closeInactiveCard, 9);
        sViewsWithIds.put(R.id.fl_expired_SC, 10);
    }
    /**
     * The root FrameLayout at slot 0, kept here because the base class exposes no field for it.
     */
    private final FrameLayout mboundView0;

    /**
     * Bit 0x1 means the data changed and bit 0x2 means everything was invalidated. It starts with
     * all bits set, so the first executeBindings refreshes everything.
     */
    private long mDirtyFlags = -1L;

    public ScratchCardItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 11 covers slot 0 through slot 10, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScratchCardItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order. Example: flAmountWon comes first
        // and takes slot 7, which sViewsWithIds gives to fl_amount_won.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is cast and kept separately because the parent constructor has no parameter for
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags left on the expression-bound views after mapping, as was done for
        // the root.
        this.tvBonusWin.setTag(null);
        this.tvTicketsWon.setTag(null);
        this.tvTime.setTag(null);
        this.tvWinSc.setTag(null);
        this.tvWonTickets.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, because 0x2 already forces a full
                // refresh that covers the data bit.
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
        // 3 is the id of the "data" variable
        if (com.quareren.rummy.BR.data == variableId) {
            // The value is cast to TotalScratchCards, so a value of another type passed with this
            // id throws ClassCastException.
            setData((com.quareren.rummy.ui.offers.model.TotalScratchCards) variable);
        }
        else {
            // Reports false for any other id, so callers can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.quareren.rummy.ui.offers.model.TotalScratchCards Data) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // item.
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered on this binding that data changed, and requestRebind
        // then schedules the view update.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies then zeroes the flags under the lock, so a setData that arrives during this pass
        // sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFormattedIssuedAmount = null;
        com.quareren.rummy.ui.offers.model.TotalScratchCards data = mData;
        java.lang.String dataFormattedIssuedAmountListStringUtilsFormat = null;
        java.lang.String dataFormatedCardOpenAt = null;
        int DataTickets = 0;
        java.lang.String DataTicketsJavaLangStringTickets = null;

        // Mask 0x3 takes either the data bit or the invalidate bit. Example: after setData alone
        // the flags are 0x1, 0x1 & 0x3 is non-zero, and the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the three locals keep their defaults: tickets becomes "0", the
                // time text is null, and the amount text is the prefix followed by "null", since
                // String.valueOf turns a null reference into that word.
                if (data != null) {
                    // read data.formattedIssuedAmount
                    dataFormattedIssuedAmount = data.getFormattedIssuedAmount();
                    // read data.tickets
                    DataTickets = data.getTickets();
                    // read data.formatedCardOpenAt
                    dataFormatedCardOpenAt = data.getFormatedCardOpenAt();
                }

                // read java.lang.String.valueOf(data.tickets)
                DataTicketsJavaLangStringTickets = java.lang.String.valueOf(DataTickets);

                // The amount string is built once here and reused for both tvBonusWin and tvWinSc.
                dataFormattedIssuedAmountListStringUtilsFormat = ("" + ("\u20b9") + (java.lang.String.valueOf(dataFormattedIssuedAmount)));
        }
        // Uses the same mask as the computation above, so the views are written only when new
        // values were just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // the update when they are equal, so repeated rebinds with the same item leave the
            // views as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonusWin, dataFormattedIssuedAmountListStringUtilsFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketsWon, DataTicketsJavaLangStringTickets);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataFormatedCardOpenAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWinSc, dataFormattedIssuedAmountListStringUtilsFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWonTickets, DataTicketsJavaLangStringTickets);
        }
    }
}
