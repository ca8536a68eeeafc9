/*
 * Connects the inflated tournys_list_items hierarchy to the TournysListItemsBinding fields. The
 * public constructor walks the view tree once through mapBindings, which fills a 29-slot array
 * with the root in slot 0 and each identified view in the slot sViewsWithIds gives it. The private
 * constructor casts those slots into the parent's fields, clears the root tag, registers this
 * binding on the root and marks everything dirty. setData only stores the adapter, and
 * executeBindings only resets mDirtyFlags, so no view property is written by this class.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class TournysListItemsBindingImpl extends TournysListItemsBinding  {

    /**
     * No included sub-layouts exist for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array. Slot 0 is kept for the root, so ids
     * run from 1 to 28.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance, since each row of this
        // layout has the same id-to-slot layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_tourneyDesc, 1);
        sViewsWithIds.put(R.id.tv_tourneyDesc, 2);
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvTournamentName, 4);
        sViewsWithIds.put(R.id.iv_tournysLiveIndicator, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.ivInfo, 6);
        sViewsWithIds.put(R.id.tv_firstPrize, 7);
        sViewsWithIds.put(R.id.ll_tournament_contest_item, 8);
        sViewsWithIds.put(R.id.prizePoolLL, 9);
        sViewsWithIds.put(R.id.tv_discountPrizePool, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvPrizePool, 11);
        sViewsWithIds.put(R.id.fl_money, 12);
        sViewsWithIds.put(R.id.ll_entryFee, 13);
        sViewsWithIds.put(R.id.tvDiscountApplicable, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvEntryFee, 15);
        sViewsWithIds.put(R.id.fl_tickets, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnEntryTickets, 17);
        sViewsWithIds.put(R.id.btn_contest_joined_tickets, 18);
        sViewsWithIds.put(R.id.progress_bar_all_contests, 19);
        sViewsWithIds.put(R.id.tv_totalTeamsRatio1, 20);
        sViewsWithIds.put(R.id.btn_leaderBoard, 21);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvTimer, 22);
        sViewsWithIds.put(R.id.rl_completedFooter, 23);
        sViewsWithIds.put(R.id.tv_tournament_rank, 24);
        sViewsWithIds.put(R.id.tv_tournament_winnings, 25);
        sViewsWithIds.put(R.id.tag, 26);
        sViewsWithIds.put(R.id.gameType, 27);
        sViewsWithIds.put(R.id.gameExtraInfo, 28);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public TournysListItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root slot plus the 28 id slots. It must stay one more than the highest slot in
        // sViewsWithIds, or that view will not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private TournysListItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls the slot that sViewsWithIds assigned. For example, bindings[18] becomes
        // btnContestJoinedTickets because R.id.btn_contest_joined_tickets maps to 18. A slot
        // holding a different widget class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            );
        // The root FrameLayout is slot 0. Its tag is cleared, then setRootTag records this binding
        // on the root so it can be looked up from the view later.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only flag this binding uses. Any non-zero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction or invalidateAll until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.data is accepted, and any other id returns false. A value that is not an
     * UpcomingTournysAdapter throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.tournys.adapters.UpcomingTournysAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty flag is set, no rebind is requested and no change is
     * notified, so hasPendingBindings is unaffected.
     */
    @Override
    public void setData(@Nullable com.quareren.rummy.ui.tournys.adapters.UpcomingTournysAdapter Data) {
        this.mData = Data;
    }

    /**
     * There are no observable fields, so no field change ever causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is read from mData. A pass only clears the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
