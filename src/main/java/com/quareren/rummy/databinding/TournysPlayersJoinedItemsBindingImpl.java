/*
 * Shows one joined tournament player: avatar, user name and a status label with its colour. The
 * constructor maps five slots, holding the root, three views used by expressions and tvPosition.
 * setData stores the user, sets flag 0x1, notifies BR.data and requests a rebind. executeBindings
 * then copies and clears mDirtyFlags under the object lock, reads status, name and picture from
 * the data, and writes them to the views. When either flag in 0x3L is set, all four view updates
 * run together.
 */
package com.quareren.rummy.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournysPlayersJoinedItemsBindingImpl extends TournysPlayersJoinedItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_position, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Receives the user's profile picture through ImageLoadingKt.loadImage.
     */
    @NonNull
    private final CircleImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public TournysPlayersJoinedItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the avatar, the name and status views, and tvPosition.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TournysPlayersJoinedItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the root and the three expression views are cleared once mapping has used them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which forces a full rebind without new data. executeBindings
                // tests 0x3L, so this flag or the data flag triggers the updates.
                mDirtyFlags = 0x2L;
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
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.tournys.models.TournamentUsersInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.tournys.models.TournamentUsersInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets the data flag under the same lock that executeBindings uses to read and clear
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding for BR.data react before the views update.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset in one locked step, so a setData that arrives during a
        // pass sets them again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStatus = null;
        boolean dataStatusEqualsWAITINGDataStatusEnt = false;
        java.lang.String dataUserName = null;
        java.lang.String dataUserProfilePic = null;
        // Reads mData once into a local so the pass works on a single consistent object.
        com.quareren.rummy.ui.tournys.models.TournamentUsersInfo data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the status, name and picture all stay null, which yields the
                // confirmed label, an empty name and a null picture.
                if (data != null) {
                    // read data.status
                    dataStatus = data.getStatus();
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.userProfilePic
                    dataUserProfilePic = data.getUserProfilePic();
                }


                // read data.status.equals("WAITING")
                dataStatusEqualsWAITINGDataStatusEnt = (dataStatus) != null ? dataStatus.equals("WAITING") : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStatusEqualsWAITINGDataStatusEnt) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }

        java.lang.String statusText = null;
        int statusColor = 0;
        // For example, status "WAITING" gives R.string.waiting and "#f7d000". Status null,
        // "CONFIRMED" or lower-case "waiting" gives R.string.confirmed and white, because the
        // match is an exact, case-sensitive equals.
        if ((dirtyFlags & 0x3L) != 0) {
            // waiting players get a highlighted label, confirmed ones a white one
            statusText = this.mboundView3.getResources().getString(dataStatusEqualsWAITINGDataStatusEnt ? R.string.waiting : R.string.confirmed);
            // The six-digit form parses with full alpha, so "#ffffff" becomes opaque white,
            // 0xFFFFFFFF.
            statusColor = Color.parseColor(dataStatusEqualsWAITINGDataStatusEnt ? "#f7d000" : "#ffffff");
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView1, dataUserProfilePic, 0);
            // TextViewBindingAdapter.setText leaves the TextView alone when the new text equals
            // the current text, which avoids needless relayouts on rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, statusText);
            this.mboundView3.setTextColor(statusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
