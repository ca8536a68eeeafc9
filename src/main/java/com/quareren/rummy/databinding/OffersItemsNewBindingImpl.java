/*
 * Fills an offers_items_new row from a BonusCodes object. Construction maps the view tree into 12
 * slots, passes them to the base class as its named views and schedules a first bind. setData
 * stores the object and sets bit 0x1, and invalidateAll sets bit 0x2. When executeBindings finds
 * either bit, it derives three texts from the data: the minimum deposit with an "Add " prefix for
 * both add-amount views, the ticket count as a decimal string, and the bonus code unchanged. The
 * timer, usage, popular label and cash-back amount views are passed on but never written here.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class OffersItemsNewBindingImpl extends OffersItemsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 11 hold views found by id. Slots 0 to 4 hold the root and the four bound text
        // views, all found by tag, and those tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_normalOffer, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_popularOffer, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_popular, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_cashBackAmount, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_usagesLeft, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_timeLeft, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_timer, 11);
    }

    public OffersItemsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11, and the count must be one more than the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OffersItemsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed in as flOffers. The other slots follow the base parameter
        // order, for example slot 1 becomes tvCouponCode and slot 4 becomes tvCashBackTickets.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Only the five tag-located views have their tags cleared.
        this.flOffers.setTag(null);
        this.tvAddAmount.setTag(null);
        this.tvAddAmountPopular.setTag(null);
        this.tvCashBackTickets.setTag(null);
        this.tvCouponCode.setTag(null);
        setRootTag(root);
        // Called after every view is assigned, so the scheduled bind finds them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits, and 0x2 alone is enough to refresh all four
                // texts.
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
        // Only the data id is accepted, and other ids return false and leave state unchanged.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.offers.model.BonusCodes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.offers.model.BonusCodes Data) {
        // mData is set before the dirty bit, so the next executeBindings reads this object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset together under the lock, so a setData made during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFormatted_min_deposit_amt = null;
        int dataTickets = 0;
        java.lang.String stringValueOfDataTickets = null;
        java.lang.String dataBonus_code = null;
        com.quareren.rummy.ui.offers.model.BonusCodes data = mData;
        if ((dirtyFlags & 0x3L) != 0) {

                // When data is null, every getter is skipped and the locals keep their defaults:
                // null strings and 0 tickets.
                if (data != null) {
                    // read data.formatted_min_deposit_amt
                    dataFormatted_min_deposit_amt = data.getFormatted_min_deposit_amt();
                    // read data.tickets
                    dataTickets = data.getTickets();
                    // read data.bonus_code
                    dataBonus_code = data.getBonus_code();
                }


                // read concat("Add ", data.formatted_min_deposit_amt)
                dataFormatted_min_deposit_amt = ("" + ("Add ") + (dataFormatted_min_deposit_amt));
                // read String.valueOf(data.tickets)
                stringValueOfDataTickets = String.valueOf(dataTickets);
        }
        // Example: an amount of "100.00" with 2 tickets and the code "FIRST" gives "Add 100.00" in
        // both add-amount views, "2" in tvCashBackTickets and "FIRST" in tvCouponCode. With null
        // data, string concatenation gives "Add null", and the ticket text is "0".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddAmount, dataFormatted_min_deposit_amt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddAmountPopular, dataFormatted_min_deposit_amt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCashBackTickets, stringValueOfDataTickets);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponCode, dataBonus_code);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
