/*
 * Fills a tournament table row from a TableUsers entry. setData stores the entry, sets dirty bit
 * 1, notifies listeners of the data property and requests a rebind; invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the instance lock. It then reads the user name,
 * level, in-play amount and profile picture from the entry and writes them to the views. Slots 1
 * to 4 of the bindings array hold the bound views and have no id entry; slots 5 to 7 hold the
 * views looked up by id.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TableUsers;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentTableItemsBindingImpl extends TournamentTableItemsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three views without bound expressions are listed by id; the bound views in slots 1
     * to 4 are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    /**
     * Text view in slot 3 that shows the level text. It has no public field, so only this class
     * writes to it.
     */
    private final TextView mboundView3;

    static {
        sViewsWithIds.put(R.id.tv_rank_number, 5);
        sViewsWithIds.put(R.id.aivTrophy, 6);
        sViewsWithIds.put(R.id.ll_eliminated_badge, 7);
    }

    public TournamentTableItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, four bound views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TournamentTableItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (the trophy) comes first and slot 1 (the avatar) second, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (CircleImageView) bindings[1], (LinearLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        // Clearing the tags on each bound view removes the markers used to find them while
        // mapping.
        this.ivUserPic.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserPoints.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh and setData sets bit 1; executeBindings reacts to either
            // one through the mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 reaches setData; any other id is refused with false.
        if (3 != variableId) {
            return false;
        }
        setData((TableUsers) variable);
        return true;
    }

    @Override
    public void setData(TableUsers Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that the data property changed.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String stringBuilder;
        String avatarUrl;
        String userName;
        String InPlayAmount;
        synchronized (this) {
            // Reading the flags and zeroing them in one locked step means a setData call during
            // binding sets a fresh bit and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TableUsers Data = this.mData;
        // Stays 0 when Data is null, so the level text then becomes R0.
        int levelValue = 0;
        if ((dirtyFlags & 3) != 0) {
            if (Data != null) {
                userName = Data.getUserName();
                levelValue = Data.getCurrentTournamentLevel();
                InPlayAmount = Data.getInPlayAmount();
                avatarUrl = Data.getUserProfilePic();
            } else {
                avatarUrl = null;
                InPlayAmount = null;
                userName = null;
            }
            // Builds the level label: a level of 4 gives R4, and the empty-string parts add
            // nothing.
            stringBuilder = ("" + ("R" + levelValue) + (""));
        } else {
            // Reached only when neither bit in mask 3 is set; the views below are then left alone.
            stringBuilder = null;
            avatarUrl = null;
            userName = null;
            InPlayAmount = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // When Data is null, the three text views receive null and loadImage receives a null
            // address.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.ivUserPic, avatarUrl, 0);
            TextViewBindingAdapter.setText(this.mboundView3, stringBuilder);
            TextViewBindingAdapter.setText(this.tvUserName, userName);
            TextViewBindingAdapter.setText(this.tvUserPoints, InPlayAmount);
        }
    }
}
