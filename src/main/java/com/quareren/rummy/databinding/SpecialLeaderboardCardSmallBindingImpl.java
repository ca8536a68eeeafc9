/*
 * Concrete binding for special_leaderboard_card_small that finds its 17 views with ids, plus the
 * root, in one pass and passes them to the parent constructor. sViewsWithIds assigns each id a
 * slot and mapBindings fills an 18-slot array by those slots. The private constructor casts the
 * slots into the parent's fields before tagging the root with this binding. The layout has no
 * variables, so the dirty flag is the only state and a rebind just clears it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

public class SpecialLeaderboardCardSmallBindingImpl extends SpecialLeaderboardCardSmallBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slot numbers 1 to 17; slot 0 is the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Guarded by synchronized(this) in the overridden methods; 0 means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shareLottieAnim, 1);
        sViewsWithIds.put(R.id.specialLbIv, 2);
        sViewsWithIds.put(R.id.specialLB_cl, 3);
        sViewsWithIds.put(R.id.splLbIconIv, 4);
        sViewsWithIds.put(R.id.onlineCountTv, 5);
        sViewsWithIds.put(R.id.leaderbardName, 6);
        sViewsWithIds.put(R.id.heading, 7);
        sViewsWithIds.put(R.id.descTv, 8);
        sViewsWithIds.put(R.id.winnings, 9);
        sViewsWithIds.put(R.id.shareWhatsappIv, 10);
        sViewsWithIds.put(R.id.lbFreezeCl, 11);
        sViewsWithIds.put(R.id.lbFreezeTv, 12);
        sViewsWithIds.put(R.id.lbFreezeTimeTv, 13);
        sViewsWithIds.put(R.id.startTimeLL, 14);
        sViewsWithIds.put(R.id.startTimeValue, 15);
        sViewsWithIds.put(R.id.endTimeLL, 16);
        sViewsWithIds.put(R.id.endTimeValue, 17);
    }

    public SpecialLeaderboardCardSmallBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 18 is the 17 mapped ids plus the root in slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public void executeBindings() {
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
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ignores variableId and variable and returns true.
        return true;
    }

    private SpecialLeaderboardCardSmallBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Arguments follow the parent's field order while indices follow sViewsWithIds:
        // shareLottieAnim is views[1] because R.id.shareLottieAnim was put at 1, and winnings,
        // last in field order, is views[9].
        super(bindingComponent, view, 0, (TextView) views[8], (LinearLayout) views[16], (TextView) views[17], (LinearLayout) views[7], (ConstraintLayout) views[11], (TextView) views[13], (TextView) views[12], (TextView) views[6], (TextView) views[5], (LottieAnimationView) views[1], (ImageView) views[10], (CardView) views[3], (ImageView) views[2], (ImageView) views[4], (LinearLayout) views[14], (TextView) views[15], (TextView) views[9]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
