/*
 * Fills three text views of a round row from the user-rank data of a JaxRoundInfo. setRound stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * dirty flags under a lock, reads round.userRank, and sets local branch bits that decide which
 * getters run. A missing user rank turns all three texts into "-". Otherwise the rank shows "-"
 * for 0 or "#" plus the number, next to the formatted skill points and won amount. The two id'd
 * views in slots 4 and 5 go only to the superclass and are never written here.
 */
package com.quareren.rummy.databinding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class JaxRoundItemBindingImpl extends JaxRoundItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.roundNoTV, 4);
        sViewsWithIds.put(R.id.tvGamesCount, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public JaxRoundItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: slots 0 to 3 hold the bound root and text views, and slots 4 and 5
        // hold the id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JaxRoundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find this view leaves the view's tag free once
        // the lookup is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty during construction, so the first binding pass fills the texts
        // even if setRound is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag and falls inside mask 0x3, so a full pass runs; with no
                // round set, userRank stays null and all three texts become "-".
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including branch bits, counts as a pending rebind.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the round variable is accepted; any other id returns false and stores nothing.
        if (com.quareren.rummy.BR.round == variableId) {
            setRound((com.quareren.rummy.ui.tournys.models.JaxRoundInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRound(@Nullable com.quareren.rummy.ui.tournys.models.JaxRoundInfo Round) {
        this.mRound = Round;
        synchronized(this) {
            // OR keeps bits that were set before and not yet bound, so one later pass covers
            // several changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.round);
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
            // Taking a copy and zeroing under the lock means a setRound that arrives during this
            // pass sets fresh bits and schedules another pass, and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roundUserRankRankStringValueOf = null;
        int roundUserRankRank = 0;
        java.lang.String stringValueOfRoundUserRankRank = null;
        com.quareren.rummy.ui.tournys.models.JaxRank.UserRank roundUserRank = null;
        java.lang.String roundUserRankWonAmtPlusBonusFormatted = null;
        com.quareren.rummy.ui.tournys.models.JaxRoundInfo round = mRound;
        java.lang.String roundUserRankTotalSkillPointsFormatted = null;
        boolean roundUserRankRankInt0 = false;
        boolean flagUserRankNull3 = false;

        // Mask 0x3 matches a new round (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                if (round != null) {
                    // read round.userRank
                    roundUserRank = round.getUserRank();
                }


                // read round.userRank == null
                flagUserRankNull3 = (roundUserRank) == (null);
            // Sets one branch family in the local copy only: null gives 0x20/0x80/0x200, non-null
            // gives 0x10/0x40/0x100. The blocks below test these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(flagUserRankNull3) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // 0x150 is 0x10 | 0x40 | 0x100, the non-null branches, so the userRank getters below run
        // only when userRank exists.
        if ((dirtyFlags & 0x150L) != 0) {



                if (round != null) {
                    // read round.userRank
                    roundUserRank = round.getUserRank();
                }

            if((dirtyFlags & 0x40L) != 0) {
                // read round.userRank.rank
                if(roundUserRank != null) {
                    roundUserRankRank = roundUserRank.getRank();
                }


                // read (round.userRank.rank) == (0)
                roundUserRankRankInt0 = (roundUserRankRank) == (0);
            if((dirtyFlags & 0x40L) != 0) {
                // Chooses flag 0x8 (rank is 0) or 0x4 (rank is set); only 0x4 leads to building
                // the "#" string below.
                if(roundUserRankRankInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            }
            if((dirtyFlags & 0x100L) != 0) {
                // read round.userRank.wonAmtPlusBonusFormatted
                if(roundUserRank != null) {
                    roundUserRankWonAmtPlusBonusFormatted = roundUserRank.getWonAmtPlusBonusFormatted();
                }

            }
            if((dirtyFlags & 0x10L) != 0) {
                // read round.userRank.totalSkillPointsFormatted
                if(roundUserRank != null) {
                    roundUserRankTotalSkillPointsFormatted = roundUserRank.getTotalSkillPointsFormatted();
                }


                // read ("") + (round.userRank.totalSkillPointsFormatted)
                roundUserRankTotalSkillPointsFormatted = ("" + ("") + (roundUserRankTotalSkillPointsFormatted));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing user rank overrides both amounts with "-", whatever was computed above.
            if (flagUserRankNull3) {
                roundUserRankTotalSkillPointsFormatted = "-";
                roundUserRankWonAmtPlusBonusFormatted = "-";
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // read ("#") + (round.userRank.rank)
            stringValueOfRoundUserRankRank = ("" + ("#") + (roundUserRankRank));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read ((round.userRank.rank) == (0)) ? ("-") : ("#") + (round.userRank.rank)
            roundUserRankRankStringValueOf = ((roundUserRankRankInt0) ? ("-") : (stringValueOfRoundUserRankRank));
        }
        // Views are written only when the round changed or everything was invalidated; branch bits
        // alone never trigger a write.
        if ((dirtyFlags & 0x3L) != 0) {
            if (flagUserRankNull3) {
                roundUserRankRankStringValueOf = "-";
            }
            // Views 1, 2 and 3 receive the rank text, the skill points and the won amount, in that
            // order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, roundUserRankRankStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, roundUserRankTotalSkillPointsFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, roundUserRankWonAmtPlusBonusFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): round
        flag 1 (0x2L): null
        flag 2 (0x4L): round.userRank.rank != 0
        flag 3 (0x8L): round.userRank.rank == 0
        flag 4 (0x10L): round.userRank != null (skill points)
        flag 5 (0x20L): round.userRank == null (skill points)
        flag 6 (0x40L): round.userRank != null (rank)
        flag 7 (0x80L): round.userRank == null (rank)
        flag 8 (0x100L): round.userRank != null (won amount)
        flag 9 (0x200L): round.userRank == null (won amount)
    flag mapping end*/
}
