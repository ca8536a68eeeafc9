/*
 * Concrete binding for the opponent profile layout. A static table assigns each of 56 view ids a
 * slot from 1 to 56, and mapBindings fills a 57-slot array with the root RelativeLayout at slot 0.
 * The private constructor passes those slots to the superclass in its parameter order. Apart from
 * the root, the only state it holds is the host fragment, set through setVariable or setHost
 * without scheduling work. A single long of dirty flags, guarded by the instance lock, records
 * whether a pass is pending; executeBindings only clears it, because no view has a bound
 * expression.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.ui.profile.OpponentProfileFragment;

/**
 * Supplies the view lookup, the dirty-flag cycle and the setHost that the abstract binding leaves
 * open.
 */
public class FragmentOpponentProfileNewBindingImpl extends FragmentOpponentProfileNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot index; slots must be unique and below the 57 given to
        // mapBindings, and the constructor reads every view back by these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.header, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_profile, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll1_profilefrag, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvUsername, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvUserPhoneNumber, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvUserEmail, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnToday, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnYesterday, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnMonth, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.cl1_profilefrag, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.allClProfilefrag, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.allTv, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.allBar, 13);
        sViewsWithIds.put(com.quareren.rummy.R.id.pointsClProfilefrag, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.pointsTv, 15);
        sViewsWithIds.put(com.quareren.rummy.R.id.pointsBar, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.poolsClProfilefrag, 17);
        sViewsWithIds.put(com.quareren.rummy.R.id.poolsTv, 18);
        sViewsWithIds.put(com.quareren.rummy.R.id.poolsBar, 19);
        sViewsWithIds.put(com.quareren.rummy.R.id.dealsClProfilefrag, 20);
        sViewsWithIds.put(com.quareren.rummy.R.id.dealsTv, 21);
        sViewsWithIds.put(com.quareren.rummy.R.id.dealsBar, 22);
        sViewsWithIds.put(com.quareren.rummy.R.id.tournamentsClProfilefrag, 23);
        sViewsWithIds.put(com.quareren.rummy.R.id.tournamentsTv, 24);
        sViewsWithIds.put(com.quareren.rummy.R.id.tournamentsBar, 25);
        sViewsWithIds.put(com.quareren.rummy.R.id.new_stats_cl, 26);
        sViewsWithIds.put(com.quareren.rummy.R.id.profile_stats_cl_1, 27);
        sViewsWithIds.put(com.quareren.rummy.R.id.this_month_stat_tv, 28);
        sViewsWithIds.put(com.quareren.rummy.R.id.cl2_profilefrag, 29);
        sViewsWithIds.put(com.quareren.rummy.R.id.games_cv, 30);
        sViewsWithIds.put(com.quareren.rummy.R.id.games_value_tv, 31);
        sViewsWithIds.put(com.quareren.rummy.R.id.games_tv, 32);
        sViewsWithIds.put(com.quareren.rummy.R.id.games_icon_iv, 33);
        sViewsWithIds.put(com.quareren.rummy.R.id.hands_cv, 34);
        sViewsWithIds.put(com.quareren.rummy.R.id.hands_value_tv, 35);
        sViewsWithIds.put(com.quareren.rummy.R.id.hands_tv, 36);
        sViewsWithIds.put(com.quareren.rummy.R.id.hands_icon_iv, 37);
        sViewsWithIds.put(com.quareren.rummy.R.id.wins_cv, 38);
        sViewsWithIds.put(com.quareren.rummy.R.id.wins_value_tv, 39);
        sViewsWithIds.put(com.quareren.rummy.R.id.wins_tv, 40);
        sViewsWithIds.put(com.quareren.rummy.R.id.wins_icon_iv, 41);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_cv, 42);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_value_tv, 43);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_tv, 44);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_icon_iv, 45);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_cv, 46);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_value_tv, 47);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_tv, 48);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_icon_iv, 49);
        sViewsWithIds.put(com.quareren.rummy.R.id.cl3_profilefrag, 50);
        sViewsWithIds.put(com.quareren.rummy.R.id.win_ratio_tv, 51);
        sViewsWithIds.put(com.quareren.rummy.R.id.win_ratio_piechart, 52);
        sViewsWithIds.put(com.quareren.rummy.R.id.biggest_win_cl, 53);
        sViewsWithIds.put(com.quareren.rummy.R.id.biggest_win_icon_iv, 54);
        sViewsWithIds.put(com.quareren.rummy.R.id.biggest_win_title_tv, 55);
        sViewsWithIds.put(com.quareren.rummy.R.id.biggest_win_value_tv, 56);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOpponentProfileNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before super(), which is only possible as an argument to
        // this(...), hence the two constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentOpponentProfileNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers. For example, allBar
        // was put at slot 13, so bindings[13] is passed first. btnMonth, btnToday and btnYesterday
        // sit at slots 9, 7 and 8 and are passed in that order. Swapping two slots of the same
        // type still compiles and runs but attaches the fields to the wrong views, so edit this
        // list together with the table above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.github.mikephil.charting.charts.PieChart) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            );
        // Slot 0 is the layout root; the superclass has no parameter for it, so this class keeps
        // the reference.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag(root) attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the all-ones start value of mDirtyFlags is replaced by
        // 0x2 and a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; requestRebind is called only after the
                // lock is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings hold when
        // writing them.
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
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout; a non-null value of another type throws ClassCastException on the cast.
        if (com.quareren.rummy.BR.host == variableId) {
            setHost((OpponentProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable OpponentProfileFragment Host) {
        // Only stores the reference: no flag is set and no rebind is requested, since
        // executeBindings reads nothing from mHost.
        this.mHost = Host;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable is registered and no change
        // ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags is the entire pass;
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
