/*
 * Binds one offers-row layout to a BonusCodes object, and the only value it writes is the
 * formatted minimum deposit amount. The constructor maps the inflated view tree into 29 slots,
 * hands most of them to the base class as named views, keeps the root and one text view in private
 * fields, and then schedules a first bind. setData stores the object, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears
 * those bits under the instance lock and, if either bit is set, writes the amount into the private
 * text view.
 */
package com.quareren.rummy.databinding;

import com.quareren.rummy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class OffersItemsBindingImpl extends OffersItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings uses these entries to place views with these ids into the given slot
        // numbers. Slots 0 and 1 are not listed because those two views are located by their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.main_bonus_ll, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_coupon, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_timeLeft, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_expire_time, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_coupon_info, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_amount_to_add, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.get, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.upto, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_amount_to_get, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.plus, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvTickets, 13);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvUsagesLeft, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.drop_go_banner, 15);
        sViewsWithIds.put(com.quareren.rummy.R.id.refer_bonus_ll, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.spl_lb_cl, 17);
        sViewsWithIds.put(R.id.specialLbIv, 18);
        sViewsWithIds.put(com.quareren.rummy.R.id.specialLB_cl, 19);
        sViewsWithIds.put(R.id.leaderbardName, 20);
        sViewsWithIds.put(R.id.winnings, 21);
        sViewsWithIds.put(R.id.lbFreezeCl, 22);
        sViewsWithIds.put(R.id.lbFreezeTv, 23);
        sViewsWithIds.put(R.id.lbFreezeTimeTv, 24);
        sViewsWithIds.put(R.id.startTimeLL, 25);
        sViewsWithIds.put(R.id.startTimeValue, 26);
        sViewsWithIds.put(R.id.endTimeLL, 27);
        sViewsWithIds.put(R.id.endTimeValue, 28);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public OffersItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array with 29 entries, one for each slot from
        // 0 to 28, so the count must be one more than the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private OffersItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast must match the view type at that slot in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find this view, once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // The initializer starts mDirtyFlags at all ones, and this call replaces that with 0x2. It
        // comes last so that every view field is assigned before the requested bind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flag rather than ORing it in: 0x2 alone falls inside the 0x3
                // mask that executeBindings checks, so any pending 0x1 bit is not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means setData or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable id is recognised, and any other id changes nothing and returns
        // false. A non-null value of another type makes the cast throw.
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
        // mData is written before the flag is set, so the bind that follows reads the new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners to the bindable data property are notified first, and only then is a rebind
        // requested, which runs executeBindings later.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that arrives during
            // the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFormatted_min_deposit_amt = null;
        com.quareren.rummy.ui.offers.model.BonusCodes data = mData;
        // The 0x3 mask covers both the data bit and the invalidate-all bit. When data is null the
        // getter is skipped and the text stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.formatted_min_deposit_amt
                    dataFormatted_min_deposit_amt = data.getFormatted_min_deposit_amt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a formatted amount of "500.00" is shown unchanged in mboundView1, with no
            // prefix added here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataFormatted_min_deposit_amt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
