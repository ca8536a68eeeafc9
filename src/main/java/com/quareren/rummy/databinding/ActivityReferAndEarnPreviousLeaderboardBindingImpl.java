/*
 * Builds the previous leaderboard binding by mapping the inflated tree once into an eight-slot
 * array and passing the views to the parent constructor by position. The layout has no variables
 * or expressions. So setVariable stores nothing, and executeBindings only clears mDirtyFlags,
 * which invalidateAll sets. The flags are guarded by the object's lock.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public class ActivityReferAndEarnPreviousLeaderboardBindingImpl extends ActivityReferAndEarnPreviousLeaderboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. Slot 0 holds the root.
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.previous_month_text, 2);
        sViewsWithIds.put(R.id.linearLayout12, 3);
        sViewsWithIds.put(R.id.rank, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.referrals, 6);
        sViewsWithIds.put(R.id.rv_previous_leaderboard, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityReferAndEarnPreviousLeaderboardBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReferAndEarnPreviousLeaderboardBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so linearLayout12 (slot 3) comes first.
        // Zero local fields matches onFieldChange.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (View) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // Every id is reported as set because the layout has no variables.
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
            // There are no expressions, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
