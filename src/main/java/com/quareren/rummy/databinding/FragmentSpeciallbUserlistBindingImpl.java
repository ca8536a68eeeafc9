/*
 * Implements the fragment_speciallb_userlist binding. The layout includes
 * special_tourney_leaderboard_item inside a LinearLayout, and this binding pushes the own-player
 * data into that child binding. mapBindings fills eight slots: the root ConstraintLayout in 0, the
 * LinearLayout hosting the include in 1, the child binding in 2, and the views with IDs in 3 to 7.
 * mDirtyFlags uses three bits: 0x1 for a change reported by the child, 0x2 for new ownUserData,
 * and 0x4 for a full invalidation.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers;

public class FragmentSpeciallbUserlistBindingImpl extends FragmentSpeciallbUserlistBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array length is 8. setIncludes says that the view in slot 1 contains one include
        // with tag special_tourney_leaderboard_item, whose binding is stored at index 2.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"special_tourney_leaderboard_item"}, new int[]{2}, new int[]{R.layout.special_tourney_leaderboard_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_tv, 3);
        sViewsWithIds.put(R.id.prize_tv, 4);
        sViewsWithIds.put(R.id.rv_leaderboard, 5);
        sViewsWithIds.put(R.id.custom_popup_cl, 6);
        sViewsWithIds.put(R.id.popup_tv1, 7);
    }

    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentSpeciallbUserlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must match the IncludedLayouts size and the highest slot used, which is 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSpeciallbUserlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one local field, the child binding, which appears as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (SpecialTourneyLeaderboardItemBinding) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches the child binding so its changes reach onFieldChange and it is rebound together
        // with this one.
        setContainedBinding(this.ownPlayerItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the child so the first pass redraws its views, not only this layout's.
        ownPlayerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding as well.
        if (ownPlayerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ownUserData is recognized, and any other id returns false.
        if (com.quareren.rummy.BR.ownUserData == variableId) {
            setOwnUserData((MultiTourneyLeaderboardPlayers.Info) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOwnUserData(@Nullable MultiTourneyLeaderboardPlayers.Info OwnUserData) {
        this.mOwnUserData = OwnUserData;
        synchronized (this) {
            // Sets bit 0x2 before notifying listeners. The views update on the scheduled rebind,
            // not within this call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.ownUserData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes the same lifecycle.
        ownPlayerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case 0 is the child binding registered through the constructor's local field
                // count of 1.
                return onChangeOwnPlayerItem((SpecialTourneyLeaderboardItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOwnPlayerItem(SpecialTourneyLeaderboardItemBinding OwnPlayerItem, int fieldId) {
        // Only fieldId 0 is acted on; it marks bit 0x1 and reports the change as handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // re-dirties the binding for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultiTourneyLeaderboardPlayers.Info ownUserData = mOwnUserData;

        // 0x6 is 0x2 or 0x4. After construction the flags are 0x4, and after setOwnUserData they
        // are 0x2, so in both cases the child receives the current data, even when it is null.
        // When only the child changed, 0x1 & 0x6 is 0, so the data is not reassigned.
        if ((dirtyFlags & 0x6L) != 0) ownPlayerItem.setData(ownUserData);
        // Runs the child's pending bindings in this same pass, so its views reflect the data just
        // set.
        executeBindingsOn(ownPlayerItem);
    }
}
