/*
 * Binding for the my-referrals layout, which has a FrameLayout root. Twelve view ids get slots 1
 * to 12, and mapBindings fills a 13-slot array from the inflated tree. The private constructor
 * casts those slots and passes them to the parent in its parameter order, keeping slot 0 as the
 * root. With no variables or observed fields, the only state is a dirty flag set on construction
 * and cleared by executeBindings.
 */
package com.quareren.rummy.databinding;

import com.quareren.rummy.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentReferAndEarnMyReferralsBindingImpl extends FragmentReferAndEarnMyReferralsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.rv_referrals takes slot 5, which the constructor passes as rvReferrals,
        // the eighth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout12, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.rv_referrals, 5);
        sViewsWithIds.put(R.id.empty_page, 6);
        sViewsWithIds.put(R.id.textview, 7);
        sViewsWithIds.put(R.id.textview1, 8);
        sViewsWithIds.put(R.id.linearLayout8, 9);
        sViewsWithIds.put(R.id.referrer_link, 10);
        sViewsWithIds.put(R.id.referral_link_copy_button, 11);
        sViewsWithIds.put(R.id.refer_now_button, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public FragmentReferAndEarnMyReferralsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is root slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReferAndEarnMyReferralsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: date (slot 2) comes first, then emptyPage (6),
        // and username (3) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root and must be a FrameLayout for this cast to work.
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag that was used to locate the root, then stores this binding on it.
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value reports pending bindings.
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
        // Accepts any id and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The binding step only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
