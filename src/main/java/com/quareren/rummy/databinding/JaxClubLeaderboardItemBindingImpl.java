/*
 * Binds one leaderboard row to a nullable rank object: the user's profile picture goes into a
 * circular image, the name into one text view and the won amount into another, with "-" shown when
 * the amount is exactly zero. The constructor locates the views, then marks everything dirty.
 * setRank stores the value, sets a dirty bit and asks for a rebind. executeBindings later takes
 * the dirty bits under the instance lock, reads the rank's getters and pushes the results into the
 * three views. The dirty bits are the only state shared between the setter and the binding pass.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class JaxClubLeaderboardItemBindingImpl extends JaxClubLeaderboardItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Slots 1 to 3 are the views with no
        // id (mboundView1 to mboundView3), and slot 0 is the root, so those slots have no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarLL, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.aivTrophy, 6);
        sViewsWithIds.put(R.id.rankTV_icon, 7);
        sViewsWithIds.put(R.id.skillPoints, 8);
        sViewsWithIds.put(R.id.expelled_text, 9);
    }
    // views
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public JaxClubLeaderboardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, 0 to 9, because 9 is the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private JaxClubLeaderboardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings found the root and the three id-less views through their tags, so those tags
        // are cleared once the views are held.
        this.flItemRoot.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last so that the first binding pass fills every view, even before setRank is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, which replaces the all-ones start value. That is enough
                // because every update in executeBindings tests the 0x3 mask.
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
        // Only BR.rank is accepted. Any other id returns false so the caller knows this layout has
        // no such variable. A value of the wrong type fails the cast.
        if (com.quareren.rummy.BR.rank == variableId) {
            setRank((com.quareren.rummy.ui.tournys.models.JaxRank.UserRank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRank(@Nullable com.quareren.rummy.ui.tournys.models.JaxRank.UserRank Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.rank);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observed fields (its local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared. A setRank that comes after this point sets a
            // fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rankWonAmtJavaLangString = null;
        com.quareren.rummy.ui.tournys.models.JaxRank.UserRank rank = mRank;
        java.lang.String rankWonAmtFormatted = null;
        java.lang.String rankUserProfilePic = null;
        boolean rankWonAmtEqualsZero = false;
        java.lang.String rankUserName = null;
        double rankWonAmt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null rank, wonAmt stays 0 and the picture and name stay null, so the row
                // shows no name and "-" as the amount.
                if (rank != null) {
                    // read rank.wonAmt
                    rankWonAmt = rank.getWonAmt();
                    // read rank.userProfilePic
                    rankUserProfilePic = rank.getUserProfilePic();
                    // read rank.userName
                    rankUserName = rank.getUserName();
                }

                    // read rank.wonAmt == 0.0
                    rankWonAmtEqualsZero = (rankWonAmt)==(0.0);
        }
        // Bits 0x4 and 0x8 are set only in the local copy and are never stored. They decide
        // whether the formatted amount is needed.
        if ((dirtyFlags & 0x3L) != 0) {
            if(rankWonAmtEqualsZero) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // The formatted amount is read only when the value is non-zero. For example, 250.0 sets
        // 0x4 and calls getWonAmtFormatted, while 0.0 sets 0x8 and skips the call.
        if ((dirtyFlags & 0x4L) != 0) {

                if (rank != null) {
                    // read rank.wonAmtFormatted
                    rankWonAmtFormatted = rank.getWonAmtFormatted();
                }
        }

        if (((dirtyFlags & 0x3L) != 0)) {

                    //         is rankWonAmtEqualsZero ? "-" : rank.wonAmtFormatted
                    rankWonAmtJavaLangString = ((rankWonAmtEqualsZero) ? ("-") : (rankWonAmtFormatted));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are updated together whenever the rank changed or a full
            // invalidation happened.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView1, rankUserProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rankUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rankWonAmtJavaLangString);
        }
    }
    // dirty flag: 0x1 rank changed, 0x2 invalidate all, 0x4 / 0x8 won amount is non-zero / zero
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
