/*
 * Builds the concrete binding for the special_lb_active_completed_rv_item layout by mapping each
 * view id to a fixed slot and handing the slots to the parent constructor. The static id table
 * drives mapBindings: slot 0 is the root ConstraintLayout and slots 1 to 33 come from the listed
 * ids. The layout carries no binding expressions, so the dirty-flag cycle only clears a single bit
 * and never writes to a view. The flags start nonzero and stay so until the first executeBindings,
 * so hasPendingBindings reports true until then.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class SpecialLbActiveCompletedRvItemBindingImpl extends SpecialLbActiveCompletedRvItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put ties a layout id to the array slot mapBindings stores that view in, and the
        // constructor reads those same slots. Changing a number here without changing the matching
        // index below hands the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tourneyLiveIndicator, 1);
        sViewsWithIds.put(R.id.outer_cl_spl_lb_act_cmp, 2);
        sViewsWithIds.put(R.id.specialLB_cl, 3);
        sViewsWithIds.put(R.id.ll_splLbTitleLL, 4);
        sViewsWithIds.put(R.id.leaderbard_name, 5);
        sViewsWithIds.put(R.id.winnersCountTv, 6);
        sViewsWithIds.put(R.id.llOnlinePlayerCount, 7);
        sViewsWithIds.put(R.id.splLbIconIv, 8);
        sViewsWithIds.put(R.id.onlineCountTv, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.winnings, 11);
        sViewsWithIds.put(R.id.lbStatusTv, 12);
        sViewsWithIds.put(R.id.lbCl, 13);
        sViewsWithIds.put(R.id.lbRankCl, 14);
        sViewsWithIds.put(R.id.lbRankTv, 15);
        sViewsWithIds.put(R.id.lbRankValueTv, 16);
        sViewsWithIds.put(R.id.lbAmountCl, 17);
        sViewsWithIds.put(R.id.lbAmountTv, 18);
        sViewsWithIds.put(R.id.lbAmountValueTv, 19);
        sViewsWithIds.put(R.id.cl_moreinfo, 20);
        sViewsWithIds.put(R.id.cl2_splc, 21);
        sViewsWithIds.put(R.id.eligibility_tv, 22);
        sViewsWithIds.put(R.id.eligibility_items, 23);
        sViewsWithIds.put(R.id.btn_moreInfo, 24);
        sViewsWithIds.put(R.id.descTv, 25);
        sViewsWithIds.put(R.id.view2, 26);
        sViewsWithIds.put(R.id.lbFreezeCl, 27);
        sViewsWithIds.put(R.id.lbFreezeTv, 28);
        sViewsWithIds.put(R.id.lbFreezeTimeTv, 29);
        sViewsWithIds.put(R.id.startTimeLL, 30);
        sViewsWithIds.put(R.id.startTimeValue, 31);
        sViewsWithIds.put(R.id.endTimeLL, 32);
        sViewsWithIds.put(R.id.endTimeValue, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SpecialLbActiveCompletedRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 34 covers slot 0 for the root plus slots 1 to 33 from the id table; an index
        // at or past 34 in the table would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private SpecialLbActiveCompletedRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // btnMoreInfo comes from slot 24, which the table maps to R.id.btn_moreInfo. Each cast
        // fails with ClassCastException if the layout uses a different widget class at that id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // The root holds slot 0 and has no id entry in the table; clearing its tag removes the
        // binding tag once mapping has used it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view back to this binding so it can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass, which here only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, and it stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so no state changes for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are reset; no view is written because no view has a bound expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
