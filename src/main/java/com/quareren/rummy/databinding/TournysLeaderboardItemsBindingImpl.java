/*
 * Shows a leaderboard entry from a TournamentLeaderbaordInfo: the rank goes to tvPosition, the
 * user name to a TextView, and the profile picture to a CircleImageView through the app's
 * loadImage helper. setData stores the entry, sets dirty bit 1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock, and rewrites all three views when bit
 * 1 or the full-invalidate bit 2 is set. The remaining base-class views are captured by id and get
 * no values here.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TournamentLeaderbaordInfo;

import de.hdodenhof.circleimageview.CircleImageView;


public class TournysLeaderboardItemsBindingImpl extends TournysLeaderboardItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CircleImageView mboundView2;
    private final TextView mboundView3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Eight views without expressions are found by id into slots 4 to 11; the tagged views use
        // slots 0 to 3.
        sparseIntArray.put(R.id.llLeaderboardItem, 4);
        sViewsWithIds.put(R.id.aivTrophy, 5);
        sViewsWithIds.put(R.id.tableName2, 6);
        sViewsWithIds.put(R.id.tableName, 7);
        sViewsWithIds.put(R.id.tv_elminated_badge, 8);
        sViewsWithIds.put(R.id.tvSkillPoints, 9);
        sViewsWithIds.put(R.id.tv_tournamentWinnings, 10);
        sViewsWithIds.put(R.id.tv_tableWinnings, 11);
    }

    public TournysLeaderboardItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String formattedUserName;
        String formattedRank;
        String userProfilePic = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TournamentLeaderbaordInfo data = this.mData;
        // A null entry, or a pass with neither data bit set, leaves rank, name and picture null;
        // with null data the three views are then set to those nulls.
        if ((dirtyFlags & 3) == 0 || data == null) {
            formattedRank = null;
            formattedUserName = null;
        } else {
            formattedRank = data.getFormattedRank();
            formattedUserName = data.getFormattedUserName();
            userProfilePic = data.getUserProfilePic();
        }
        // Mask 3 covers a new entry (1) and invalidateAll (2).
        if ((dirtyFlags & 3) != 0) {
            // Called on every data change, including with a null picture source when the entry is
            // null.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView2, userProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formattedUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, formattedRank);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing, which replaces a pending bit 1; both are in mask 3, so
            // the next pass still rewrites all three views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // com.quareren.rummy.databinding.TournysLeaderboardItemsBinding
    public void setData(TournamentLeaderbaordInfo data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; any other id returns false.
        if (3 != variableId) {
            return false;
        }
        setData((TournamentLeaderbaordInfo) variable);
        return true;
    }

    private TournysLeaderboardItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout exposed as flItemRoot and slot 1 is tvPosition. tableName
        // comes from slot 7 and tableName2 from slot 6, and tvTableWinnings and
        // tvTournamentWinnings come from 11 and 10, matching the id table above.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (FrameLayout) bindings[0], (LinearLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10]);
        // Starts with every bit set until invalidateAll reduces it to 2.
        this.mDirtyFlags = -1L;
        this.flItemRoot.setTag(null);
        CircleImageView circleImageView = (CircleImageView) bindings[2];
        this.mboundView2 = circleImageView;
        circleImageView.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.mboundView3 = textView;
        textView.setTag(null);
        // tvPosition and flItemRoot carry expressions or tags here, so their tags are cleared like
        // those of the private views.
        this.tvPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
