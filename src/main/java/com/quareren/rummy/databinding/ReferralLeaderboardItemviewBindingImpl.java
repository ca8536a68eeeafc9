/*
 * Binds the referral leaderboard item view without any expressions, so executeBindings only resets
 * the dirty flags. The child views are located by the ids in sViewsWithIds, with the root at slot
 * 0, and handed to the parent. The root's tag is cleared before invalidateAll sets bit 1 and
 * requests the first rebind, which writes nothing.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReferralLeaderboardItemviewBindingImpl extends ReferralLeaderboardItemviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the only bit invalidateAll sets, and the constructor's -1 is replaced by it
     * straight away.
     */
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4 hold the rank, image, username and referrals views, and slot 0 is the root.
        sparseIntArray.put(R.id.rank, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.referrals, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ReferralLeaderboardItemviewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The five slots hold the root and the four id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ReferralLeaderboardItemviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CircleImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // layout is bindings[0], the root, so this clears the root's tag.
        this.layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
