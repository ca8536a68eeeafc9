/*
 * Concrete binding for the subscription history details layout. A static table gives each view id
 * an index, and mapBindings walks the inflated tree once to fill a 48-slot array by those indices.
 * The private constructor then passes the slots by position to the parent's fields. The layout
 * binds no variables and observes nothing, so the rebind cycle is minimal: invalidateAll marks the
 * binding dirty and schedules a rebind, and executeBindings only clears that mark. mDirtyFlags is
 * the only mutable state, and each method that reads or writes it does so under the instance lock.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ActivitySubscriptionHistoryDetailsBindingImpl extends ActivitySubscriptionHistoryDetailsBinding {

    /**
     * Null because the layout includes no nested binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is absent because mapBindings puts
     * the root there, and views with no entry here are not captured at all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Unlike the other entries, this id is read from the imported R class rather than
        // com.quareren.rummy.R.
        sViewsWithIds.put(R.id.toolbar, 1);
        // Each index here must equal the bindings[...] index used for the matching constructor
        // argument. For example, jax_club_header is put at 2, and the constructor passes
        // bindings[2] as jaxClubHeader.
        sViewsWithIds.put(com.quareren.rummy.R.id.jax_club_header, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.txt_total_bonus, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_total_bonus, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_expire, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_expire, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_expires_in, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_expire, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.linearLayout7, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_no_commission, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_savings, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_rake_saving, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_received_rake, 13);
        sViewsWithIds.put(com.quareren.rummy.R.id.received_no_commission, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_bonus, 15);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_special_bonus, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.info_special_bonus, 17);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_utilized, 18);
        sViewsWithIds.put(com.quareren.rummy.R.id.utilized_special_bonus, 19);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_free_roll, 20);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_free_rolls, 21);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_free_rolls, 22);
        sViewsWithIds.put(com.quareren.rummy.R.id.info_free_roll, 23);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_utilized_free, 24);
        sViewsWithIds.put(com.quareren.rummy.R.id.utilized_free_rolls, 25);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_free_roll_winnings, 26);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_free_rolls_winnings, 27);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_free_rolls_winnings, 28);
        sViewsWithIds.put(com.quareren.rummy.R.id.info_free_roll_winnings, 29);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_utilized_free_winnings, 30);
        sViewsWithIds.put(com.quareren.rummy.R.id.utilized_free_rolls_winnings, 31);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_level, 32);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_level, 33);
        sViewsWithIds.put(com.quareren.rummy.R.id.info_level, 34);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_earned, 35);
        sViewsWithIds.put(com.quareren.rummy.R.id.earned_level_up, 36);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_tds_cashback, 37);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_tds, 38);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_tds, 39);
        sViewsWithIds.put(com.quareren.rummy.R.id.info_tds, 40);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_received, 41);
        sViewsWithIds.put(com.quareren.rummy.R.id.received_tds_cashback, 42);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_total_earning, 43);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_total_earning, 44);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_total_earning, 45);
        sViewsWithIds.put(com.quareren.rummy.R.id.total_earnings, 46);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_saving, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The library calls this public entry point with the inflated root. The array mapBindings
     * returns is unpacked by the private constructor.
     */
    public ActivitySubscriptionHistoryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the slot count: the root at 0 plus indices 1 to 47 from sViewsWithIds. An id added
        // with index 48 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the sViewsWithIds entry for that view. For example, earnedLevelUp
     * takes bindings[36], the slot of earned_level_up, and toolbar takes bindings[1]. A wrong
     * index either fails the cast with ClassCastException or silently fills a field with another
     * view of the same type.
     */
    private ActivitySubscriptionHistoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. That is why
        // onFieldChange can return false for everything.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 holds the root view itself, which this layout makes a ConstraintLayout. The cast
        // fails if the layout's root element changes type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it, leaving the tag free for app code.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root. A later bind or DataBindingUtil.getBinding on the
        // same view then returns this object instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled as soon as construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit in use, and any non-zero value counts as pending. This
                // also replaces the all-ones value the field takes at initialization, before the
                // constructor body runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it here, so several
        // invalidations before the next frame collapse into one rebind.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
