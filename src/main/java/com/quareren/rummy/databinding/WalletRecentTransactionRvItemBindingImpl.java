/*
 * Concrete binding for wallet_recent_transaction_rv_item that only locates views. mapBindings
 * walks the inflated tree and fills a 20-slot array: slot 0 holds the root RelativeLayout, and
 * slots 1 to 19 hold the views listed in sViewsWithIds. The constructor casts each slot into the
 * matching parent field. With no variables or observed fields, executeBindings only clears the
 * dirty bits.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quareren.rummy.R;

public class WalletRecentTransactionRvItemBindingImpl extends WalletRecentTransactionRvItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot. The highest slot, 19, plus root slot 0 gives the array size of
        // 20 passed to mapBindings. Adding a view needs a new entry here, a larger size and a
        // matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.transaction_image, 2);
        sViewsWithIds.put(R.id.transaction_type, 3);
        sViewsWithIds.put(R.id.transaction_time, 4);
        sViewsWithIds.put(R.id.llTransBalance, 5);
        sViewsWithIds.put(R.id.total_amount, 6);
        sViewsWithIds.put(R.id.transaction_amount, 7);
        sViewsWithIds.put(R.id.transaction_extra_info, 8);
        sViewsWithIds.put(R.id.transaction_arrow_right, 9);
        sViewsWithIds.put(R.id.ll_expended, 10);
        sViewsWithIds.put(R.id.ivzc, 11);
        sViewsWithIds.put(R.id.tv_issued_date, 12);
        sViewsWithIds.put(R.id.tvFirstHeader, 13);
        sViewsWithIds.put(R.id.rlGamesPlayed, 14);
        sViewsWithIds.put(R.id.ivgp, 15);
        sViewsWithIds.put(R.id.tv_bonus_amount_small, 16);
        sViewsWithIds.put(R.id.tvPendingOrPlayableText, 17);
        sViewsWithIds.put(R.id.ivvalid, 18);
        sViewsWithIds.put(R.id.tv_utilized_bonus, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WalletRecentTransactionRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WalletRecentTransactionRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. The casts follow the parent's parameter
        // order, so ivgp takes slot 15 because R.id.ivgp maps to 15 above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because nothing but a full refresh can be requested.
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
        // Any id is reported as set without storing a value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock ends the pending state reported by
            // hasPendingBindings; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
