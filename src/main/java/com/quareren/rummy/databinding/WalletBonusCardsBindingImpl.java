/*
 * Concrete binding for wallet_bonus_cards that copies a BonusCodes value into two text views.
 * setData and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * swaps the flags out under the lock, reads formatted_min_amount and tickets from mData, and
 * writes them to tvCouponAmount and tvTickets. The remaining views are only located by id and
 * exposed as fields.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.BonusCodes;

public class WalletBonusCardsBindingImpl extends WalletBonusCardsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 7. Slots 0 to 2 are the root, tvCouponAmount and
        // tvTickets, which are found through their layout tags, so mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.rb_1, 3);
        sViewsWithIds.put(R.id.tv_get, 4);
        sViewsWithIds.put(R.id.tvAmountToGet, 5);
        sViewsWithIds.put(R.id.tv_plusIcon, 6);
        sViewsWithIds.put(R.id.tv_haveCoupons, 7);
    }

    public WalletBonusCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WalletBonusCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these three views; setRootTag then stores
        // this binding on root.
        this.rlWalletbonusc.setTag(null);
        this.tvCouponAmount.setTag(null);
        this.tvTickets.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also falls inside the 0x3 mask in executeBindings, so a full refresh
                // rewrites the texts even when data has not changed.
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
        // 3 is the variable id of "data"
        if (com.quareren.rummy.BR.data == variableId) {
            // Passing a value that is not a BonusCodes fails this cast with a ClassCastException.
            setData((BonusCodes) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BonusCodes Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both reasons survive until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property hear of the new value at once, while the views are
        // refreshed only when the scheduled rebind runs.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setData that runs after this swap sets a fresh bit, which triggers another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        String dataBonusCodesFormattedMinAmountBonusCodesTicketsJavaLangString = null;
        int dataGetTickets = 0;
        BonusCodes data = mData;
        java.lang.String stringValueOfDataGetTickets = null;

        // The mask 0x3 joins the data bit and the invalidateAll bit. After the constructor's
        // invalidateAll the flags are 0x2, so the first pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, the coupon text stays null and the ticket count stays 0, so
                // tvTickets shows "0".
                if (data != null) {
                    // read data.formatted_min_amount
                    dataBonusCodesFormattedMinAmountBonusCodesTicketsJavaLangString = data.getFormatted_min_amount();
                    // read data.tickets
                    dataGetTickets = data.getTickets();
                }


                // read String.valueOf(data.tickets)
                stringValueOfDataGetTickets = String.valueOf(dataGetTickets);
        }
        // Writes both texts; for example, tickets 12 is shown as "12", and formatted_min_amount is
        // shown exactly as returned.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponAmount, dataBonusCodesFormattedMinAmountBonusCodesTicketsJavaLangString);
            TextViewBindingAdapter.setText(this.tvTickets, stringValueOfDataGetTickets);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
