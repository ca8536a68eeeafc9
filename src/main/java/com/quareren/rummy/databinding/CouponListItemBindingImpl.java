/*
 * Concrete binding for coupon_list_item that maps the root and seven views with ids into an
 * eight-slot array. It passes them to the base class and registers itself on the root. With no
 * variables, its only state is the dirty flag word: invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings sets it back to 0.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class CouponListItemBindingImpl extends CouponListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7 in the order listed, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vPercentOffBack, 1);
        sparseIntArray.put(R.id.tvCouponPercentOff, 2);
        sparseIntArray.put(R.id.tvCouponHeading, 3);
        sparseIntArray.put(R.id.tvCouponBody, 4);
        sparseIntArray.put(R.id.tvInstantCoupon, 5);
        sparseIntArray.put(R.id.tvCouponMinMaxDeposit, 6);
        sparseIntArray.put(R.id.ivCouponItemNext, 7);
    }

    public CouponListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is non-zero, so hasPendingBindings is true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private CouponListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, becomes rlCouponItem, so no separate root field is kept here.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[1]);
        this.mDirtyFlags = -1L;
        // The root's tag is cleared through the base field, which is safe to read because super
        // has already assigned it. setRootTag then stores this binding on the view.
        this.rlCouponItem.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
