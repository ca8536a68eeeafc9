/*
 * Binds the payment status popup layout, whose root is a FrameLayout, to six views found by id.
 * The constructor fills a seven-slot array, passes the views to the superclass in its parameter
 * order, clears the root tag, attaches this binding and marks it dirty. No expressions are bound,
 * so executeBindings only clears the dirty flags read by hasPendingBindings.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class PaymentStatusPopupRewamp2BindingImpl extends PaymentStatusPopupRewamp2Binding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the six ids take slots 1 to 6 in the order put here, and
        // mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.payment_status_image, 1);
        sViewsWithIds.put(R.id.img_anim, 2);
        sViewsWithIds.put(R.id.payment_status_payment_amount, 3);
        sViewsWithIds.put(R.id.payment_status_text, 4);
        sViewsWithIds.put(R.id.payment_popup_button, 5);
        sViewsWithIds.put(R.id.payment_popup_close, 6);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public PaymentStatusPopupRewamp2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentStatusPopupRewamp2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: img_anim in slot 2 comes first, and
        // payment_status_image in slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The slot-0 root is kept as its own field, and its tag is cleared before setRootTag
        // attaches the binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, or any other flags, with the single bit
                // 0x1.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
