/*
 * Builds the leaderboard history binding by mapping each id in the layout to a fixed slot,
 * collecting the views once and passing them to the parent constructor in its parameter order.
 * Slot 0 is the root ConstraintLayout and slots 1 to 17 come from sViewsWithIds, so mapBindings is
 * asked for 18 entries. No fields are observed and no variables are bound, so the only runtime
 * state is mDirtyFlags, which invalidateAll sets and executeBindings clears under the object's
 * lock.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ActivityJaxLeaderboardHistoryBindingImpl extends ActivityJaxLeaderboardHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. For example, R.id.btn_reward_history
        // gets 10, and bindings[10] becomes the first view argument below, btnRewardHistory.
        // Adding a view needs a new slot here, a larger count in mapBindings and a matching
        // argument in the parent call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.linearLayout2, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_profile, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.package_name, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_my_points, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_total_points, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_curr_points, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_leaderBoard, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_leaderboard, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.btn_reward_history, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_leaderBoard_sign, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_userRank, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_rank, 13);
        sViewsWithIds.put(com.quareren.rummy.R.id.user_profile, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.userName, 15);
        sViewsWithIds.put(com.quareren.rummy.R.id.user_points, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.rv_rank_history, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityJaxLeaderboardHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, which leaves slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityJaxLeaderboardHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. Each cast must match
        // the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            );
        // Slot 0 holds the root ConstraintLayout. Clearing its tag and then recording this binding
        // on root ties the binding to that view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is requested as soon as it is built.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, running the bindings only clears the flag, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; any nonzero value counts as pending work.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
