/*
 * Supplies the concrete claim-levels binding. It locates the layout's root and twenty mapped
 * views, casts them and hands them to the parent constructor. mapBindings fills an array indexed
 * by the static id table, and the constructor casts each slot to its widget type. One dirty flag
 * is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings. No variables
 * or observable fields take part, so a binding pass changes no view.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ActivityClaimLevelsBindingImpl extends ActivityClaimLevelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there are no included layouts to bind separately.
        sIncludes = null;
        // Maps each view id to its array index, starting at 1 because slot 0 holds the root
        // ConstraintLayout. For example, R.id.progressBar maps to 14, so bindings[14] is cast to
        // ProgressBar and passed as the eighth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id here and com.quareren.rummy.R.id on the following lines name the same class through
        // the import.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_level_up, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_level, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_level, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.info_level, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_eligible_level, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.eligible_level_up, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_utilized_level_up, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_earned, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.earned_level_up, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_level_up_view, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_current_level, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_next_level, 13);
        sViewsWithIds.put(com.quareren.rummy.R.id.progressBar, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_current_points, 15);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_skill_points, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_next_points, 17);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_rewards, 18);
        sViewsWithIds.put(com.quareren.rummy.R.id.prize_pool_title, 19);
        sViewsWithIds.put(com.quareren.rummy.R.id.level_recycleview, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityClaimLevelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 21 covers slot 0 plus the twenty mapped ids. An id mapped past index 20 would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityClaimLevelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order, and the 0 registers no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the view tree has been mapped.
        this.rootLayout.setTag(null);
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        // Starts with the flag set so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling never runs while this binding's monitor
        // is held.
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
        // Accepts any id without storing a value and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
