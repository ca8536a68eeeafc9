/*
 * Fills an offers_items_new_user row from a BonusCodes object. Construction maps the view tree
 * into 14 slots, passes twelve views to the base class, and keeps the root and one amount text
 * view privately. setData sets bit 0x1 and invalidateAll sets bit 0x2. When executeBindings finds
 * either bit, it writes three texts: the formatted minimum deposit, the bonus code prefixed with
 * "#", and the ticket count as a string. The other views are passed to the base class but never
 * written here.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class OffersItemsNewUserBindingImpl extends OffersItemsNewUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 13 are found by id. Slots 0 to 3 are the root, tvCoupon, the private amount
        // view and tvTickets, all found by tag and cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.fl_special_offer, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_popular_offer, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_coupon_info, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_amount_to_add, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_amount_to_get, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_plusIcon, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvBonusAmt, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvUsableCash, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvTotalTickets, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_expire_time, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public OffersItemsNewUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 to 13, with the count one more than the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OffersItemsNewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 2 are not passed to the base class and are kept in mboundView0 and
        // mboundView2. Slots 1 and 3 become tvCoupon and tvTickets by parameter position.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Of the base-class views, only tvCoupon and tvTickets came from tags, so only their tags
        // are cleared.
        this.tvCoupon.setTag(null);
        this.tvTickets.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, so the scheduled bind sees all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2 only, which lies inside the 0x3 mask and refreshes all
                // three texts.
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
        // The object is stored before the dirty bit is set, so the next executeBindings picks it
        // up.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a setData made during
            // binding causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFormatted_min_deposit_amt = null;
        int dataTickets = 0;
        java.lang.String stringValueOfDataTickets = null;
        java.lang.String listStringUtilsConcatBonus_code = null;
        java.lang.String dataBonus_code = null;
        com.quareren.rummy.ui.offers.model.BonusCodes data = mData;
        if ((dirtyFlags & 0x3L) != 0) {

                // When data is null, the getters are skipped and the defaults remain: null strings
                // and 0 tickets.
                if (data != null) {
                    // read data.formatted_min_deposit_amt
                    dataFormatted_min_deposit_amt = data.getFormatted_min_deposit_amt();
                    // read data.tickets
                    dataTickets = data.getTickets();
                    // read data.bonus_code
                    dataBonus_code = data.getBonus_code();
                }


                // read concat("#", data.bonus_code)
                listStringUtilsConcatBonus_code = ("" + ("#") + (dataBonus_code));
                // read String.valueOf(data.tickets)
                stringValueOfDataTickets = String.valueOf(dataTickets);
        }
        // Example: an amount of "250.00" with 5 tickets and the code "NEW" gives "250.00" in
        // mboundView2, "#NEW" in tvCoupon and "5" in tvTickets. With null data the texts are null,
        // "#null" and "0".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataFormatted_min_deposit_amt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, listStringUtilsConcatBonus_code);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTickets, stringValueOfDataTickets);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
