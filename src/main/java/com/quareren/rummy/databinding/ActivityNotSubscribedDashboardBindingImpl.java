/*
 * Wires the inflated dashboard layout to the fields of its binding superclass, with no bound
 * variables. A static table maps each view id to a slot index. The public constructor hands that
 * table to mapBindings, which walks the view tree and fills a 121-slot array, and the private
 * constructor casts each slot to a superclass field in parameter order. The dirty flag is the only
 * mutable state: it starts fully set, invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public class ActivityNotSubscribedDashboardBindingImpl extends ActivityNotSubscribedDashboardBinding {

    /**
     * No included layouts are merged into this binding, so the static block leaves this null and
     * mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns; slot 0 is
     * left for the root, so ids use slots 1 through 120.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending changes; -1 sets every bit, so hasPendingBindings reports true from
     * construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root view of the layout, taken from slot 0 rather than from an id entry, so no public field
     * in the superclass refers to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each put pairs an id with a fixed slot, and that slot must match the index the private
        // constructor reads for the same view, or the cast there picks a different view or throws
        // ClassCastException. For example, R.id.close gets slot 114 here and is read back as
        // (AppCompatImageView) obj[114].
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sViewsWithIds.put(R.id.jax_club_header, 2);
        sViewsWithIds.put(R.id.tvAmountPaid, 3);
        sViewsWithIds.put(R.id.tvEarnings, 4);
        sViewsWithIds.put(R.id.tvProfitLossValue, 5);
        sViewsWithIds.put(R.id.tvProfitLossIcon, 6);
        sViewsWithIds.put(R.id.tvProfitLossText, 7);
        sViewsWithIds.put(R.id.scrollView2, 8);
        sViewsWithIds.put(R.id.rl_special_bonus, 9);
        sViewsWithIds.put(R.id.iv_bonus, 10);
        sViewsWithIds.put(R.id.tv_special_bonus, 11);
        sViewsWithIds.put(R.id.info_special_bonus, 12);
        sViewsWithIds.put(R.id.center_pc, 13);
        sViewsWithIds.put(R.id.tv_eligible_bonus, 14);
        sViewsWithIds.put(R.id.eligible_special_bonus, 15);
        sViewsWithIds.put(R.id.rl_utilized_special_bonus, 16);
        sViewsWithIds.put(R.id.tv_utilized, 17);
        sViewsWithIds.put(R.id.utilized_special_bonus, 18);
        sViewsWithIds.put(R.id.iv_next_promo_cash, 19);
        sViewsWithIds.put(R.id.lock_special_bonus, 20);
        sViewsWithIds.put(R.id.iv_lock_sb, 21);
        sViewsWithIds.put(R.id.rl_special_bonus_expended, 22);
        sViewsWithIds.put(R.id.tv_bonus, 23);
        sViewsWithIds.put(R.id.bonus, 24);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 25);
        sViewsWithIds.put(R.id.withdraw_amt, 26);
        sViewsWithIds.put(R.id.tv_deposit_amt, 27);
        sViewsWithIds.put(R.id.deposit_amt, 28);
        sViewsWithIds.put(R.id.rl_no_commission, 29);
        sViewsWithIds.put(R.id.iv_savings, 30);
        sViewsWithIds.put(R.id.tv_savings, 31);
        sViewsWithIds.put(R.id.info_nc, 32);
        sViewsWithIds.put(R.id.center_savings_limit, 33);
        sViewsWithIds.put(R.id.tv_eligible_savings_limit, 34);
        sViewsWithIds.put(R.id.eligible_savings_limit, 35);
        sViewsWithIds.put(R.id.rl_utilized_savings_limit, 36);
        sViewsWithIds.put(R.id.tv_utilized_savings_limit, 37);
        sViewsWithIds.put(R.id.utilized_savings_limit, 38);
        sViewsWithIds.put(R.id.rl_free_roll, 39);
        sViewsWithIds.put(R.id.iv_free_rolls, 40);
        sViewsWithIds.put(R.id.tv_free_rolls, 41);
        sViewsWithIds.put(R.id.info_free_roll, 42);
        sViewsWithIds.put(R.id.center_ft, 43);
        sViewsWithIds.put(R.id.tv_eligible_free, 44);
        sViewsWithIds.put(R.id.eligible_free_rolls, 45);
        sViewsWithIds.put(R.id.rl_utilized_free_rolls, 46);
        sViewsWithIds.put(R.id.tv_utilized_free, 47);
        sViewsWithIds.put(R.id.utilized_free_rolls, 48);
        sViewsWithIds.put(R.id.lock_free_rolls, 49);
        sViewsWithIds.put(R.id.iv_lock_fr, 50);
        sViewsWithIds.put(R.id.rl_free_roll_winnings, 51);
        sViewsWithIds.put(R.id.iv_free_roll_winnings, 52);
        sViewsWithIds.put(R.id.tv_free_roll_winnings, 53);
        sViewsWithIds.put(R.id.info_ftw, 54);
        sViewsWithIds.put(R.id.center_ftw, 55);
        sViewsWithIds.put(R.id.free_roll_winnings, 56);
        sViewsWithIds.put(R.id.lock_free_roll_winnings, 57);
        sViewsWithIds.put(R.id.iv_lock_frw, 58);
        sViewsWithIds.put(R.id.rl_level_up, 59);
        sViewsWithIds.put(R.id.iv_level, 60);
        sViewsWithIds.put(R.id.tv_level, 61);
        sViewsWithIds.put(R.id.info_level, 62);
        sViewsWithIds.put(R.id.center_lu, 63);
        sViewsWithIds.put(R.id.tv_eligible_level, 64);
        sViewsWithIds.put(R.id.eligible_level_up, 65);
        sViewsWithIds.put(R.id.rl_utilized_level_up, 66);
        sViewsWithIds.put(R.id.tv_earned, 67);
        sViewsWithIds.put(R.id.earned_level_up, 68);
        sViewsWithIds.put(R.id.iv_next_level, 69);
        sViewsWithIds.put(R.id.lock_level_up, 70);
        sViewsWithIds.put(R.id.iv_lock_lu, 71);
        sViewsWithIds.put(R.id.rl_level_up_view, 72);
        sViewsWithIds.put(R.id.tv_current_level, 73);
        sViewsWithIds.put(R.id.tv_next_level, 74);
        sViewsWithIds.put(R.id.progressBar, 75);
        sViewsWithIds.put(R.id.tv_current_points, 76);
        sViewsWithIds.put(R.id.tv_skill_points, 77);
        sViewsWithIds.put(R.id.tv_next_points, 78);
        sViewsWithIds.put(R.id.level_recycleview, 79);
        sViewsWithIds.put(R.id.rl_tds_cashback, 80);
        sViewsWithIds.put(R.id.iv_tds, 81);
        sViewsWithIds.put(R.id.tv_tds, 82);
        sViewsWithIds.put(R.id.info_tds, 83);
        sViewsWithIds.put(R.id.center_sd, 84);
        sViewsWithIds.put(R.id.tv_eligible_tds, 85);
        sViewsWithIds.put(R.id.eligible_tds_cashback, 86);
        sViewsWithIds.put(R.id.rl_utilized_tds_cashback, 87);
        sViewsWithIds.put(R.id.tvReceived, 88);
        sViewsWithIds.put(R.id.received_tds_cashback, 89);
        sViewsWithIds.put(R.id.lock_tds_cashback, 90);
        sViewsWithIds.put(R.id.iv_lock_tds, 91);
        sViewsWithIds.put(R.id.rl_level_up_stars, 92);
        sViewsWithIds.put(R.id.iv_jax_points, 93);
        sViewsWithIds.put(R.id.tv_jax_points, 94);
        sViewsWithIds.put(R.id.info_jax_points, 95);
        sViewsWithIds.put(R.id.center_lus, 96);
        sViewsWithIds.put(R.id.rl_rank, 97);
        sViewsWithIds.put(R.id.tvRank, 98);
        sViewsWithIds.put(R.id.rank, 99);
        sViewsWithIds.put(R.id.button_leaderboard, 100);
        sViewsWithIds.put(R.id.iv_next_level_up, 101);
        sViewsWithIds.put(R.id.lock_level_up_stars, 102);
        sViewsWithIds.put(R.id.iv_lock_lus, 103);
        sViewsWithIds.put(R.id.rl_deposit_limit, 104);
        sViewsWithIds.put(R.id.iv_deposit_limit, 105);
        sViewsWithIds.put(R.id.tv_deposit_limit, 106);
        sViewsWithIds.put(R.id.center_deposit_limit, 107);
        sViewsWithIds.put(R.id.tv_eligible_deposit_limit, 108);
        sViewsWithIds.put(R.id.eligible_deposit_limit, 109);
        sViewsWithIds.put(R.id.rl_utilized_deposit_limit, 110);
        sViewsWithIds.put(R.id.tv_utilized_deposit_limit, 111);
        sViewsWithIds.put(R.id.utilized_deposit_limit, 112);
        sViewsWithIds.put(R.id.transparent_lyr, 113);
        sViewsWithIds.put(R.id.close, 114);
        sViewsWithIds.put(R.id.header_line1, 115);
        sViewsWithIds.put(R.id.header_line2, 116);
        sViewsWithIds.put(R.id.benefits_line, 117);
        sViewsWithIds.put(R.id.ll_add_benifit, 118);
        sViewsWithIds.put(R.id.buy_btn, 119);
        sViewsWithIds.put(R.id.btnLater, 120);
    }

    public ActivityNotSubscribedDashboardBindingImpl(@Nullable DataBindingComponent data, @NonNull View component) {
        // 121 is the slot count: the root at index 0 plus the 120 ids registered above, so it must
        // exceed the highest slot number used.
        this(data, component, mapBindings(data, component, 121, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that invalidateAll uses, so the two cannot
        // interleave; no view is updated because there are no variables or observed fields to
        // push.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // The bit is set before requestRebind, so the scheduled pass sees pending work;
            // requestRebind runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ActivityNotSubscribedDashboardBindingImpl(@Nullable DataBindingComponent data, @NonNull View view, Object[] obj) {
        // The leading 0 tells ViewDataBinding there are no observable local fields. The remaining
        // arguments are slots cast to the superclass parameter types in declaration order, not
        // slot order, so obj[117] comes first and obj[26] last. A slot whose view was not found in
        // the tree stays null, and so does its field.
        super(data, view, 0, (TextView) obj[117], (TextView) obj[24], (TextView) obj[120], (TextView) obj[100], (TextView) obj[119], (View) obj[107], (View) obj[43], (View) obj[55], (View) obj[63], (View) obj[96], (View) obj[13], (View) obj[33], (View) obj[84], (AppCompatImageView) obj[114], (TextView) obj[28], (TextView) obj[68], (TextView) obj[109], (TextView) obj[45], (TextView) obj[65], (TextView) obj[35], (TextView) obj[15], (TextView) obj[86], (TextView) obj[56], (View) obj[1], (TextView) obj[115], (TextView) obj[116], (AppCompatImageView) obj[42], (ImageView) obj[54], (AppCompatImageView) obj[95], (ImageView) obj[62], (ImageView) obj[32], (AppCompatImageView) obj[12], (ImageView) obj[83], (AppCompatImageView) obj[10], (AppCompatImageView) obj[105], (AppCompatImageView) obj[52], (AppCompatImageView) obj[40], (AppCompatImageView) obj[93], (AppCompatImageView) obj[60], (AppCompatImageView) obj[50], (AppCompatImageView) obj[58], (AppCompatImageView) obj[71], (AppCompatImageView) obj[103], (AppCompatImageView) obj[21], (AppCompatImageView) obj[91], (AppCompatImageView) obj[69], (AppCompatImageView) obj[101], (AppCompatImageView) obj[19], (AppCompatImageView) obj[30], (AppCompatImageView) obj[81], (LinearLayout) obj[2], (RecyclerView) obj[79], (LinearLayout) obj[118], (RelativeLayout) obj[57], (RelativeLayout) obj[49], (RelativeLayout) obj[70], (RelativeLayout) obj[102], (RelativeLayout) obj[20], (RelativeLayout) obj[90], (ProgressBar) obj[75], (TextView) obj[99], (TextView) obj[89], (RelativeLayout) obj[104], (RelativeLayout) obj[39], (RelativeLayout) obj[51], (RelativeLayout) obj[59], (RelativeLayout) obj[92], (RelativeLayout) obj[72], (RelativeLayout) obj[29], (RelativeLayout) obj[97], (RelativeLayout) obj[9], (RelativeLayout) obj[22], (RelativeLayout) obj[80], (RelativeLayout) obj[110], (RelativeLayout) obj[46], (RelativeLayout) obj[66], (RelativeLayout) obj[36], (RelativeLayout) obj[16], (RelativeLayout) obj[87], (ScrollView) obj[8], (RelativeLayout) obj[113], (TextView) obj[3], (TextView) obj[23], (TextView) obj[73], (TextView) obj[76], (TextView) obj[27], (TextView) obj[106], (TextView) obj[67], (TextView) obj[4], (TextView) obj[14], (TextView) obj[108], (TextView) obj[44], (TextView) obj[64], (TextView) obj[34], (TextView) obj[85], (TextView) obj[53], (TextView) obj[41], (TextView) obj[94], (TextView) obj[61], (TextView) obj[74], (TextView) obj[78], (AppCompatImageView) obj[6], (TextView) obj[7], (TextView) obj[5], (TextView) obj[98], (TextView) obj[88], (TextView) obj[31], (TextView) obj[77], (TextView) obj[11], (TextView) obj[82], (TextView) obj[17], (TextView) obj[111], (TextView) obj[47], (TextView) obj[37], (TextView) obj[25], (TextView) obj[112], (TextView) obj[48], (TextView) obj[38], (TextView) obj[18], (TextView) obj[26]);
        // mapBindings places the layout root in slot 0.
        this.mboundView0 = (ConstraintLayout) obj[0];
        // mapBindings has already read the root's tag to place it in slot 0, so the tag is cleared
        // here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that lookups starting from the view can return
        // it.
        setRootTag(view);
        // Marks everything dirty and schedules the first binding pass as the final step, after
        // every field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed to super is 0, so a change
        // callback never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing; no field here holds a bound
        // variable.
        return true;
    }
}
