/*
 * Binds one leaderboard entry, an Info object, to a row layout. The constructor maps nine views
 * out of the inflated root into fixed slots and ends with invalidateAll, which marks the row dirty
 * and asks for a rebind. setData stores the object and sets bit 0x1. executeBindings then
 * snapshots and clears mDirtyFlags under the lock, reads rank, name, picture and round from the
 * object, and pushes them into the views. When the object is null, the root FrameLayout is set to
 * GONE. The bits in mDirtyFlags are the only state shared between the setters and executeBindings.
 */
package com.quareren.rummy.databinding;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;


public class SpecialTourneyLeaderboardItemBindingImpl extends SpecialTourneyLeaderboardItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; only slots 5 to 8 are found by id. Slots 0
        // to 4 are the views that carry binding expressions, and the constructor clears their tags
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jaxProIv, 5);
        sViewsWithIds.put(R.id.arrow_icon_iv, 6);
        sViewsWithIds.put(R.id.pointsTV, 7);
        sViewsWithIds.put(R.id.winningsTv, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SpecialTourneyLeaderboardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, because the highest slot index used is 8 and slots start at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SpecialTourneyLeaderboardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange can always
        // return false. The casts are passed in the superclass constructor's parameter order, not
        // in slot order: slot 6 comes first and slot 8 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The views in slots 0 to 4 were located through their tags; clearing each tag here
        // removes that marker once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rankTv.setTag(null);
        this.roundTV.setTag(null);
        // Links this binding to the root view so the view can be traced back to it.
        setRootTag(root);
        // This runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask checked by executeBindings, so the first pass
                // refreshes every view even before setData is called. With mData still null, that
                // pass hides the row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the data variable
        if (com.quareren.rummy.BR.data == variableId) {
            // The cast throws ClassCastException if the object is not an Info. Every other id
            // falls through and returns false, which tells the caller the variable was not taken.
            setData((com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers.Info Data) {
        // The field is written before the bit is set, so the pass that sees bit 0x1 also sees the
        // new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        // Schedules executeBindings instead of running it now, so several setData calls in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields; see the count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock. A setData arriving mid-pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserProfilePic = null;
        int dataInfoTextViewVISIBLEInfoTextViewGONE = 0;
        java.lang.String dataGetRankJavaLangStringRank = null;
        int dataIntRound = 0;
        int dataGetRank = 0;
        java.lang.String dataUserName = null;
        java.lang.String dataIntRoundJavaLangString = null;
        com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers.Info data = mData;
        boolean dataJavaLangObjectNull = false;
        int dataRound = 0;

        // Either the data bit 0x1 or the invalidate bit 0x2 forces every value to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.getRank()
                    dataGetRank = data.getRank();
                    // read data.getUserName()
                    dataUserName = data.getUserName();
                    // read data.getUserProfilePic()
                    dataUserProfilePic = data.getUserProfilePic();
                    // read data.getRound()
                    dataRound = data.getRound();
                }


                // read data == null
                dataJavaLangObjectNull = (data) == (null);
            // Bits 0x8 and 0x4 record which side of the null check applies. They are written only
            // to the local copy and are not read later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ("#") + (data.getRank())
                dataGetRankJavaLangStringRank = ("" + ("#") + (dataGetRank));
                // read ("") + (data.getRound())
                dataIntRound = dataRound;
                // Adding the int to "" turns it into text; round 3 gives "3", and null data gives
                // "0".
                dataIntRoundJavaLangString = ("" + ("") + (dataIntRound));

                // read data == null ? View.GONE : View.VISIBLE
                dataInfoTextViewVISIBLEInfoTextViewGONE = ((dataJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE when data is null, VISIBLE otherwise, as chosen above.
            this.mboundView0.setVisibility(dataInfoTextViewVISIBLEInfoTextViewGONE);
            // The picture value, which is null when data is null, is handed to loadImage with a
            // third argument of 0.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView2, dataUserProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankTv, dataGetRankJavaLangStringRank);
            // All five view updates sit behind the same mask, so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roundTV, dataIntRoundJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data == null ? View.GONE : View.VISIBLE (data != null)
        flag 3 (0x8L): data == null ? View.GONE : View.VISIBLE (data == null)
    flag mapping end*/
}
