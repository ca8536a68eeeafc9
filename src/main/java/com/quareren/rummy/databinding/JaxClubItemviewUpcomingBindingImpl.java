/*
 * Maps the upcoming item layout's nine id-bearing views and its CardView root into fields,
 * tracking a single dirty flag. The public constructor collects views into a 10-slot array; the
 * private one casts each slot to its field type, keeps the root as mboundView0 and marks
 * everything dirty. No variables or observables are bound, so executeBindings only clears the
 * flag.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class JaxClubItemviewUpcomingBindingImpl extends JaxClubItemviewUpcomingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 1 to 9; slot 0 is the root, which gives the 10 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.jax_stats_L, 1);
        sViewsWithIds.put(R.id.jaxs_config, 2);
        sViewsWithIds.put(R.id.tv_roll_type, 3);
        sViewsWithIds.put(R.id.timeTv, 4);
        sViewsWithIds.put(R.id.llPrizePool, 5);
        sViewsWithIds.put(R.id.ivJaxType, 6);
        sViewsWithIds.put(R.id.prizeLL, 7);
        sViewsWithIds.put(R.id.iv_trophy, 8);
        sViewsWithIds.put(R.id.prize, 9);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public JaxClubItemviewUpcomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 = nine mapped ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private JaxClubItemviewUpcomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: jax_stats_L sits at slot 1 and becomes the
        // FrameLayout jaxStatsL argument; the order must match the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        // The root has no entry in the superclass fields, so this class holds it itself.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and requests a rebind.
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
        // Every id reports success and nothing is stored.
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
            // Clearing the flag is the whole rebind; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
