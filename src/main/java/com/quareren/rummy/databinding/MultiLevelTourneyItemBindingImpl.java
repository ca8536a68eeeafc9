/*
 * Binds one leaderboard player entry (MultiTourneyLeaderboardPlayers.Info) to a row: a
 * "#"-prefixed rank, a circular profile image, the user name and the round number, with the root
 * frame hidden while no entry is set. setData stores the entry and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings then takes and clears the
 * flags under the instance lock and writes to the views only when either bit was set. The
 * constructor captures eight view slots and then invalidates, so the first pass binds even before
 * any data arrives.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class MultiLevelTourneyItemBindingImpl extends MultiLevelTourneyItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slot indices in the array that mapBindings fills; these three slots only
        // go to the superclass constructor and executeBindings never writes to them.
        sViewsWithIds.put(com.quareren.rummy.R.id.rIconTvMe, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.pointsTV, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.winningsTv, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MultiLevelTourneyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must cover the highest slot index used (7), or mapping has nowhere to put the
        // last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MultiLevelTourneyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tagged view's tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.roundTV.setTag(null);
        setRootTag(root);
        // The first pass runs with null data: the root becomes GONE, the rank reads "#0" and the
        // round reads "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; both bits pass the
                // 0x3 test in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted; any other id returns false, and a value of the wrong type
        // makes the cast throw ClassCastException.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers.Info Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll alongside the new data bit.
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
            // Copying and clearing under the lock means a setData that races with this pass sets a
            // fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRank = null;
        java.lang.String dataUserName = null;
        java.lang.String roundTVDataRound = null;
        java.lang.String dataUserProfilePic = null;
        int roundTVAndroidVisibilityVISIBLERoundTVAndroidVisibilityGONE = 0;
        int dataRound = 0;
        com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers.Info data = mData;
        int dataRank_i = 0;
        boolean dataIsNull = false;

        // Mask 0x3 covers both the data bit (0x1) and the full-invalidate bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every getter is skipped, so rank and round stay 0 and name and
                // picture stay null.
                if (data != null) {
                    // read data.rank
                    dataRank_i = data.getRank();
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.userProfilePic
                    dataUserProfilePic = data.getUserProfilePic();
                    // read data.round
                    dataRound = data.getRound();
                }


                // read data.isNull()
                dataIsNull = (data) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsNull) {
                        // Bits 0x8 and 0x4 only record which visibility branch was taken, on the
                        // local copy; nothing later in this method reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Rank 3 gives "#3", and null data gives "#0".
                dataRank = ("" + ("#") + (dataRank_i));
                // Round 2 gives "2"; the empty strings only force string conversion.
                roundTVDataRound = ("" + ("") + (dataRound));

            // read data.isNull() ? View.GONE : View.VISIBLE
            roundTVAndroidVisibilityVISIBLERoundTVAndroidVisibilityGONE = ((dataIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The root frame is GONE for null data and VISIBLE otherwise.
            this.mboundView0.setVisibility(roundTVAndroidVisibilityVISIBLERoundTVAndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataRank);
            // The picture string is null whenever data is null.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView2, dataUserProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roundTV, roundTVDataRound);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isNull() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): data.isNull() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
