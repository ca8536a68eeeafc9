/*
 * Concrete binding for the billing layout, turning an inflated view tree into the fields of its
 * abstract parent. A static table maps each layout id to a slot number; mapBindings walks the tree
 * and fills an array by those slots, and the private constructor casts each slot to the right
 * widget type and passes them on in the parent's parameter order. The layout has no binding
 * variables or expressions, so the dirty-flag methods only record and clear a pending state. After
 * construction, requestRebind runs executeBindings, which clears that flag.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ActivitySubscriptionBillingBindingImpl extends ActivitySubscriptionBillingBinding  {

    /**
     * Null because the layout's included views are tracked only as plain Views, not as nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is kept for the root view
        // and the highest is 43.
        sViewsWithIds = new SparseIntArray();
        // For example R.id.include goes to slot 1, which the constructor passes as the parent's
        // include argument.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.subscription_layout, 3);
        sViewsWithIds.put(R.id.item_layout, 4);
        sViewsWithIds.put(R.id.textView18, 5);
        sViewsWithIds.put(R.id.view5, 6);
        sViewsWithIds.put(R.id.membership_name, 7);
        sViewsWithIds.put(R.id.offer_cost_percentage, 8);
        sViewsWithIds.put(R.id.offer_initial_cost_view, 9);
        sViewsWithIds.put(R.id.offer_cost, 10);
        sViewsWithIds.put(R.id.membership_cost, 11);
        sViewsWithIds.put(R.id.membership_line, 12);
        sViewsWithIds.put(R.id.top_text1_title, 13);
        sViewsWithIds.put(R.id.top_text1, 14);
        sViewsWithIds.put(R.id.top_text1_line, 15);
        sViewsWithIds.put(R.id.top_text2, 16);
        sViewsWithIds.put(R.id.top_text2_title, 17);
        sViewsWithIds.put(R.id.top_text2_line, 18);
        sViewsWithIds.put(R.id.top_text3_title, 19);
        sViewsWithIds.put(R.id.top_text3, 20);
        sViewsWithIds.put(R.id.wallet_layout, 21);
        // Slot 22 is read as bindings[22] and cast to CheckBox to become addWalletBalanceCheckBox,
        // so this number and that cast must change together.
        sViewsWithIds.put(R.id.add_wallet_balance_check_box, 22);
        sViewsWithIds.put(R.id.textView19, 23);
        sViewsWithIds.put(R.id.wallet_balance_available, 24);
        sViewsWithIds.put(R.id.quick_pay_layout, 25);
        sViewsWithIds.put(R.id.cardView20, 26);
        sViewsWithIds.put(R.id.constraint_amount_to_be_paid, 27);
        sViewsWithIds.put(R.id.amount_to_be_paid_text, 28);
        sViewsWithIds.put(R.id.amount_to_be_paid, 29);
        sViewsWithIds.put(R.id.constraint_amount_to_be_paid_with_wallet, 30);
        sViewsWithIds.put(R.id.text1, 31);
        sViewsWithIds.put(R.id.text1_amount, 32);
        sViewsWithIds.put(R.id.text2, 33);
        sViewsWithIds.put(R.id.text2_amount, 34);
        sViewsWithIds.put(R.id.text3, 35);
        sViewsWithIds.put(R.id.text3_amount, 36);
        sViewsWithIds.put(R.id.view9, 37);
        sViewsWithIds.put(R.id.text5, 38);
        sViewsWithIds.put(R.id.text5_amount, 39);
        sViewsWithIds.put(R.id.quickPayTv, 40);
        sViewsWithIds.put(R.id.othersTextTv, 41);
        sViewsWithIds.put(R.id.upi_apps_items_rv, 42);
        sViewsWithIds.put(R.id.btn_payNow, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySubscriptionBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 44 covers slot 0 for the root plus slots 1 to 43 from the table, so a new
        // id in the table needs this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a cast slot in the parent constructor's parameter order, not slot
        // order; a slot holding a different widget type than the cast fails with
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library reads while mapping views, so the root's tag is free again
        // once mapping is done.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later bind calls on the same view can find this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so a fresh binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's lock because rebinds can be requested from other
        // threads while executeBindings clears it.
        synchronized(this) {
                // One bit is enough since no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every call returns true whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
