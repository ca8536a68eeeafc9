/*
 * Supplies the concrete binding for jax_details_header: it locates the root and 24 views with ids
 * and hands them to JaxDetailsHeaderBinding. With no includes, no observed fields and no
 * variables, its only state is the dirty-flag word. invalidateAll sets that word,
 * hasPendingBindings reads it and executeBindings clears it, each under synchronized(this).
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class JaxDetailsHeaderBindingImpl extends JaxDetailsHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Slots 1 to 24 hold the views with ids; slot 0 is left for the root, which gives the
        // array of 25 used by the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.jaxStatsL, 2);
        sViewsWithIds.put(R.id.jaxs_config, 3);
        sViewsWithIds.put(R.id.ivLabel, 4);
        sViewsWithIds.put(R.id.tvEntryFee, 5);
        sViewsWithIds.put(R.id.tvBuyInNumber, 6);
        sViewsWithIds.put(R.id.ll_time, 7);
        sViewsWithIds.put(R.id.timeStatus, 8);
        sViewsWithIds.put(R.id.timeTv, 9);
        sViewsWithIds.put(R.id.llPrizePool, 10);
        sViewsWithIds.put(R.id.ivJaxType, 11);
        sViewsWithIds.put(R.id.prizeLL, 12);
        sViewsWithIds.put(R.id.iv_trophy, 13);
        sViewsWithIds.put(R.id.prize, 14);
        sViewsWithIds.put(R.id.llPlayNGames, 15);
        sViewsWithIds.put(R.id.type_img, 16);
        sViewsWithIds.put(R.id.entry_count, 17);
        sViewsWithIds.put(R.id.tv_gamesCounter, 18);
        sViewsWithIds.put(R.id.tvLevel, 19);
        sViewsWithIds.put(R.id.tourney_sep, 20);
        sViewsWithIds.put(R.id.rl_tourney, 21);
        sViewsWithIds.put(R.id.tv_tourney_id, 22);
        sViewsWithIds.put(R.id.tv_max_entries, 23);
        sViewsWithIds.put(R.id.iv_information, 24);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public JaxDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root plus the 24 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private JaxDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false;
        // slot 0, the ConstraintLayout root, becomes rlRoot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            );
        // Clears the tag mapBindings used to find the root; setRootTag then links the root view
        // back to this binding.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so executeBindings runs once on the next rebind.
        invalidateAll();
    }

    /**
     * Marks the binding as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while dirty flags are set and a rebind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the dirty flags; this layout has no binding expressions.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This layout observes no fields.
     */
    @Override
    public boolean onFieldChange(int index, @Nullable java.lang.Object data, int fieldId) {
        return false;
    }

    /**
     * This layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Stays true whatever the id, and obj is ignored.
        boolean variableSet = true;
        return variableSet;
    }

}
