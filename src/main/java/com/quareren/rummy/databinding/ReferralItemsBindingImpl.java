/*
 * Writes a referral's user name, masked mobile number and formatted amount into three text views
 * of a card row. setData stores the ReferralDataInfo, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 2 instead. executeBindings takes and clears the bits under the lock
 * and rewrites all three views when either bit was set. The constructor takes the card and text
 * views from the mapped array by index, clears their tags and calls invalidateAll for the first
 * pass.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.ui.offers.model.ReferralDataInfo;

public class ReferralItemsBindingImpl extends ReferralItemsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With this null, mapBindings adds no id-based entries, and the constructor reads only slots 0
     * to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final CardView mboundView0;
    /**
     * In executeBindings, slots 1, 2 and 3 receive the user name, the masked mobile and the amount
     * text.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a concurrent setData from being lost, because
        // its bit lands after the reset and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReferralDataInfo referralDataInfo = this.mData;
        // Bit 1 comes from setData and bit 2 from invalidateAll; either makes the mask non-zero,
        // for example 2 & 3 = 2.
        long changedFlags = dirtyFlags & 3;
        String maskMobile = null;
        String userName;
        String amountText;
        if (changedFlags != 0) {
            String amountFormatted;
            if (referralDataInfo != null) {
                maskMobile = referralDataInfo.getMaskMobile();
                userName = referralDataInfo.getUserName();
                amountFormatted = referralDataInfo.getAmountFormated();
            } else {
                userName = null;
                amountFormatted = null;
            }
            // An amountFormatted of 100 gives the escaped character followed by 100; a null value
            // is concatenated as the text null.
            amountText = ("" + ("\u20b9") + (amountFormatted));
        } else {
            amountText = null;
            userName = null;
        }
        if (changedFlags != 0) {
            // With no item, the user name and mobile views get null text, while the amount view
            // still gets the prefixed text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, maskMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, amountText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 2, which still passes the & 3 check in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (3 != variableId) {
            return false;
        }
        setData((ReferralDataInfo) variable);
        return true;
    }

    @Override // com.quareren.rummy.databinding.ReferralItemsBinding
    public void setData(ReferralDataInfo referralDataInfo) {
        this.mData = referralDataInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    public ReferralItemsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The four slots hold the card root at 0 and the three text views at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ReferralItemsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // All bits are set until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
