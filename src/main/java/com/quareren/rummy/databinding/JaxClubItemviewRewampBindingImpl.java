/*
 * Maps the views of an inflated layout into typed fields of its superclass and binds no variables
 * or expressions. A static table gives each view id a slot, the public constructor fills a 22-slot
 * array from the root, and the private constructor casts those slots into the superclass's
 * parameter order. From construction until executeBindings runs, the binding reports pending work;
 * executeBindings only clears that flag.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class JaxClubItemviewRewampBindingImpl extends JaxClubItemviewRewampBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // these 21 ids fill slots 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.jaxs_config, 2);
        sViewsWithIds.put(R.id.ivLabel, 3);
        sViewsWithIds.put(R.id.tvEntryFee, 4);
        sViewsWithIds.put(R.id.tvBuyInNumber, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
        sViewsWithIds.put(R.id.timeStatus, 7);
        sViewsWithIds.put(R.id.timeTv, 8);
        sViewsWithIds.put(R.id.llPrizePool, 9);
        sViewsWithIds.put(R.id.ivJaxType, 10);
        sViewsWithIds.put(R.id.prizeLL, 11);
        sViewsWithIds.put(R.id.iv_trophy, 12);
        sViewsWithIds.put(R.id.prize, 13);
        sViewsWithIds.put(R.id.tag, 14);
        sViewsWithIds.put(R.id.iv_tag, 15);
        sViewsWithIds.put(R.id.tvTag, 16);
        sViewsWithIds.put(R.id.flPlayNowBtn, 17);
        sViewsWithIds.put(R.id.playNow, 18);
        sViewsWithIds.put(R.id.ll_tap_to_know_more, 19);
        sViewsWithIds.put(R.id.jaxStatusLabel, 20);
        sViewsWithIds.put(R.id.tv_half_seats_filled, 21);
    }

    public JaxClubItemviewRewampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is one slot per mapped id plus the root: 21 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private JaxClubItemviewRewampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor and slot numbers come from
        // sViewsWithIds, so tvEntryFee arrives from bindings[4] and the root ConstraintLayout from
        // bindings[0]; reordering either side hands a field the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
        );
        this.jaxStatsL.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero versus nonzero matters; the lock pairs with the writes in invalidateAll
            // and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are bound, so a rebind consists only of clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
