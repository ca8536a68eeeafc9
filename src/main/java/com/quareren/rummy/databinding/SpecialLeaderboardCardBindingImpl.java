/*
 * Concrete binding for the special_leaderboard_card layout: it finds every view that has an id in
 * one tree walk, hands them to the parent constructor and keeps a single dirty flag. The public
 * constructor has ViewDataBinding.mapBindings fill a 38-slot array, with sViewsWithIds deciding
 * which slot each id lands in. The private constructor then casts each slot into the matching
 * parent field. Because the layout declares no variables and observes nothing, a rebind only
 * clears the dirty flag and writes nothing to the views.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.romainpiel.shimmer.ShimmerTextView;

public class SpecialLeaderboardCardBindingImpl extends SpecialLeaderboardCardBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the views array; slot 0 is kept for the root, so the ids
     * occupy 1 to 37.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending; the overridden methods read and write it under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.special_lb_iv, 1);
        sViewsWithIds.put(R.id.specialLB_cl, 2);
        sViewsWithIds.put(R.id.splLbIconIv, 3);
        sViewsWithIds.put(R.id.onlineCountTv, 4);
        sViewsWithIds.put(R.id.leaderbardName, 5);
        sViewsWithIds.put(R.id.lbCl, 6);
        sViewsWithIds.put(R.id.lbStatusTv, 7);
        sViewsWithIds.put(R.id.lbRankCl, 8);
        sViewsWithIds.put(R.id.lbRankTv, 9);
        sViewsWithIds.put(R.id.lbRankValueTv, 10);
        sViewsWithIds.put(R.id.lbLBPCl, 11);
        sViewsWithIds.put(R.id.lbLBPTv, 12);
        sViewsWithIds.put(R.id.lbLBPValueTv, 13);
        sViewsWithIds.put(R.id.lbAmountCl, 14);
        sViewsWithIds.put(R.id.lbAmountTv, 15);
        sViewsWithIds.put(R.id.lbAmountValueTv, 16);
        sViewsWithIds.put(R.id.heading, 17);
        sViewsWithIds.put(R.id.descTv, 18);
        sViewsWithIds.put(R.id.winnings, 19);
        sViewsWithIds.put(R.id.lbFreezeCl, 20);
        sViewsWithIds.put(R.id.lbFreezeTv, 21);
        sViewsWithIds.put(R.id.lbFreezeTimeTv, 22);
        sViewsWithIds.put(R.id.cl1_splc, 23);
        sViewsWithIds.put(R.id.cl2_splc, 24);
        sViewsWithIds.put(R.id.eligibility_tv, 25);
        sViewsWithIds.put(R.id.eligibility_items, 26);
        sViewsWithIds.put(R.id.cl3_splc, 27);
        sViewsWithIds.put(R.id.cl5_splc, 28);
        sViewsWithIds.put(R.id.trophy_iv1, 29);
        sViewsWithIds.put(R.id.winners_count_tv, 30);
        sViewsWithIds.put(R.id.cl4_splc, 31);
        sViewsWithIds.put(R.id.startTimeLL, 32);
        sViewsWithIds.put(R.id.startTimeValue, 33);
        sViewsWithIds.put(R.id.endTimeLL, 34);
        sViewsWithIds.put(R.id.endTimeValue, 35);
        sViewsWithIds.put(R.id.tap_know_more_ll, 36);
        sViewsWithIds.put(R.id.jaxStatusLabel, 37);
    }

    public SpecialLeaderboardCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 38 is the 37 id entries plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, sIncludes, sViewsWithIds));
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // With no variables to apply, running the bindings only marks the state as clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Sets one dirty bit and asks the framework to schedule executeBindings, after which
        // hasPendingBindings reports false again.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id and value are ignored, and the call still reports true.
        return true;
    }

    private SpecialLeaderboardCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Each argument is picked by the slot sViewsWithIds gave its id, not by its place in the
        // field list; for example cl4Splc comes from views[31] and cl5Splc from views[28] because
        // R.id.cl4_splc was put at 31 and R.id.cl5_splc at 28.
        super(bindingComponent, view, 0, (ConstraintLayout) views[23], (ConstraintLayout) views[24], (ConstraintLayout) views[27], (ConstraintLayout) views[31], (ConstraintLayout) views[28], (TextView) views[18], (LinearLayout) views[26], (TextView) views[25], (LinearLayout) views[34], (TextView) views[35], (LinearLayout) views[17], (ShimmerTextView) views[37], (ConstraintLayout) views[14], (TextView) views[15], (TextView) views[16], (ConstraintLayout) views[6], (ConstraintLayout) views[20], (TextView) views[22], (TextView) views[21], (ConstraintLayout) views[11], (TextView) views[12], (TextView) views[13], (ConstraintLayout) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[7], (TextView) views[5], (TextView) views[4], (CardView) views[2], (ImageView) views[1], (ImageView) views[3], (LinearLayout) views[32], (TextView) views[33], (LinearLayout) views[36], (ImageView) views[29], (TextView) views[30], (TextView) views[19]);
        // Starts fully dirty before invalidateAll narrows it to the single bit this binding uses.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on view
        // so later bind calls on the same root can find it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
