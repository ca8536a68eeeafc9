/*
 * Builds a BonusDetailsItemBinding by locating fourteen views in a bonus details row: the
 * ConstraintLayout root in slot 0 and thirteen id-mapped children in slots 1 to 13. The
 * constructor casts each slot to the type the parent constructor expects, then tags the root with
 * this binding. The layout has no variables or expressions, so the rebind cycle only sets and
 * clears one dirty bit.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class BonusDetailsItemBindingImpl extends BonusDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array. The casts in the private constructor
        // must use the same numbers; for example, slot 5 must be the arrow image.
        sViewsWithIds.put(R.id.rl_bonus, 1);
        sViewsWithIds.put(R.id.tv_coupon_name, 2);
        sViewsWithIds.put(R.id.tv_expire_date, 3);
        sViewsWithIds.put(R.id.tv_bonus_amount, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.ll_expended, 6);
        sViewsWithIds.put(R.id.tv_issued_date, 7);
        sViewsWithIds.put(R.id.tv_bonus_amount_small, 8);
        sViewsWithIds.put(R.id.tvPendingOrPlayableText, 9);
        sViewsWithIds.put(R.id.tv_utilized_bonus, 10);
        sViewsWithIds.put(R.id.rvPendingOrExpiredValue, 11);
        sViewsWithIds.put(R.id.rvPendingOrExpiredText, 12);
        sViewsWithIds.put(R.id.rl_last_item, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BonusDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are needed: the root plus the thirteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BonusDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order. For example, the
        // seventh argument is tvBonusAmount, taken from slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so hasPendingBindings stays true until the next
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
