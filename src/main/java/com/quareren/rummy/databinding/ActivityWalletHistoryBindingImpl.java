/*
 * Maps ten view ids to slots 1 to 10 and gathers them into an 11-slot array with the LinearLayout
 * root in slot 0. It then forwards the slots to ActivityWalletHistoryBinding in that class's
 * parameter order. With no variables or observed fields, invalidateAll and executeBindings only
 * set and clear a single dirty bit, which hasPendingBindings reports.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class ActivityWalletHistoryBindingImpl extends ActivityWalletHistoryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // R here is the imported com.quareren.rummy.R, the same class the other entries name in
        // full.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_toolbar_back, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_toolbar_right_action, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_bottom_line, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.activityWalletHistory_llViewPager, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.activity_wallet_transaction_history_tabLayout, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.rv_wallet_history, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.activityWalletHistory_llNoSubscription, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_transaction_des, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the highest index, 10, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityWalletHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 9 because the base constructor lists
        // activityWalletHistoryLlNoSubscription first. For example, slot 1 (toolbar) lands in the
        // eighth position as a RelativeLayout, and slot 10 comes last.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                );
        // Slot 0 holds the root LinearLayout. Its tag is cleared after mapping, and setRootTag
        // then links the root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because no local fields are observed; the count passed to the base class is 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the dirty bit only. No view property is written during a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
