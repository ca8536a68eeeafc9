/*
 * Binds a GroupUserDetails.User to a player row: profile image, user name, table UID, the
 * tournament level prefixed with "R", the formatted in-play amount and the table rank. The
 * dirty-flag cycle matches the leaderboard row: setData sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings takes and clears the flags under the lock, then writes all six views when either
 * bit was set. Unlike that row, the root is never hidden; a null user leaves the texts null, the
 * level label reads "Rnull" and the rank reads "0".
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class MultiLevelTourneyUserItemBindingImpl extends MultiLevelTourneyUserItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 holds the badge, which only goes to the superclass; executeBindings never changes
        // it, so its visibility is up to the caller.
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_eliminated_badge, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public MultiLevelTourneyUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 are the tagged views bound below, and 7 is the badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MultiLevelTourneyUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Forces a first binding pass while the user is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing; a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 test.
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
        // Any other variable id returns false; a non-User value fails the cast.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.tournys.models.GroupUserDetails.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.tournys.models.GroupUserDetails.User Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending full invalidate alongside the data bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock lets a concurrent setData set a fresh bit and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInPlayAmountFormatted = null;
        java.lang.String dataCurrentTournamentLevel = null;
        java.lang.String stringConcatRDataCurrentTournamentLevel = null;
        java.lang.String stringConcatRR = null;
        java.lang.String dataTableUID = null;
        java.lang.String dataUserName = null;
        java.lang.String dataUserProfilePic = null;
        int dataTableRank = 0;
        java.lang.String stringConcatDataTableRank = null;
        com.quareren.rummy.ui.tournys.models.GroupUserDetails.User data = mData;

        // Either the data bit or the full-invalidate bit triggers the recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user skips every getter, leaving strings null and the rank 0.
                if (data != null) {
                    // read data.inPlayAmountFormatted
                    dataInPlayAmountFormatted = data.getInPlayAmountFormatted();
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.currentTournamentLevel
                    dataCurrentTournamentLevel = data.getCurrentTournamentLevel();
                    // read data.tableRank
                    dataTableRank = data.getTableRank();
                    // read data.userProfilePic
                    dataUserProfilePic = data.getUserProfilePic();
                    // read data.tableUID
                    dataTableUID = data.getTableUID();
                }


                // Level "3" gives "R3"; a null level gives "Rnull", because string concatenation
                // turns null into the word null.
                stringConcatRDataCurrentTournamentLevel = ("" + ("R") + (dataCurrentTournamentLevel));
                // Rank 5 gives "5"; the empty strings only force string conversion.
                stringConcatDataTableRank = ("" + ("") + (dataTableRank));
                // Wrapping in empty strings leaves the text unchanged, e.g. "R3" stays "R3".
                stringConcatRR = ("" + (stringConcatRDataCurrentTournamentLevel) + (""));
    }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture string is null when no user is set.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView1, dataUserProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTableUID);
            // The fourth text view gets the R-prefixed level, not the raw level value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringConcatRR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataInPlayAmountFormatted);
            // The rank goes out as text, so a null user shows "0" rather than blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringConcatDataTableRank);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
