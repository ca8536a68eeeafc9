package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

/**
 * Concrete binding for fragment_opponent_profile_new2. It has no expressions to evaluate, so
 * binding only tracks and clears dirty state.
 */
public class FragmentOpponentProfileNew2BindingImpl extends FragmentOpponentProfileNew2Binding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Covers slots 2 to 68. Slots 0 and 1 have no entry here; they hold the root FrameLayout
        // and the header LinearLayout, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.header, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.mini_toolbar_fl, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.back, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.title_tv_spl_l_s, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.player_data_cl, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_profile, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll1_profilefrag, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_username, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_user_phone_number, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_user_email, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnToday, 13);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnYesterday, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.btnMonth, 15);
        sViewsWithIds.put(com.quareren.rummy.R.id.cl1_profilefrag, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.all_cl_profilefrag, 17);
        sViewsWithIds.put(com.quareren.rummy.R.id.all_tv, 18);
        sViewsWithIds.put(com.quareren.rummy.R.id.all_bar, 19);
        sViewsWithIds.put(com.quareren.rummy.R.id.points_cl_profilefrag, 20);
        sViewsWithIds.put(com.quareren.rummy.R.id.points_tv, 21);
        sViewsWithIds.put(com.quareren.rummy.R.id.points_bar, 22);
        sViewsWithIds.put(com.quareren.rummy.R.id.pools_cl_profilefrag, 23);
        sViewsWithIds.put(com.quareren.rummy.R.id.pools_tv, 24);
        sViewsWithIds.put(com.quareren.rummy.R.id.pools_bar, 25);
        sViewsWithIds.put(com.quareren.rummy.R.id.deals_cl_profilefrag, 26);
        sViewsWithIds.put(com.quareren.rummy.R.id.deals_tv, 27);
        sViewsWithIds.put(com.quareren.rummy.R.id.deals_bar, 28);
        sViewsWithIds.put(com.quareren.rummy.R.id.tournaments_cl_profilefrag, 29);
        sViewsWithIds.put(com.quareren.rummy.R.id.tournaments_tv, 30);
        sViewsWithIds.put(com.quareren.rummy.R.id.tournaments_bar, 31);
        sViewsWithIds.put(com.quareren.rummy.R.id.new_stats_cl, 32);
        sViewsWithIds.put(com.quareren.rummy.R.id.profile_stats_cl1, 33);
        sViewsWithIds.put(com.quareren.rummy.R.id.this_month_stat_tv, 34);
        sViewsWithIds.put(com.quareren.rummy.R.id.cl2_profilefrag, 35);
        sViewsWithIds.put(com.quareren.rummy.R.id.games_cv, 36);
        sViewsWithIds.put(com.quareren.rummy.R.id.games_value_tv, 37);
        sViewsWithIds.put(com.quareren.rummy.R.id.games_tv, 38);
        sViewsWithIds.put(com.quareren.rummy.R.id.games_icon_iv, 39);
        sViewsWithIds.put(com.quareren.rummy.R.id.hands_cv, 40);
        sViewsWithIds.put(com.quareren.rummy.R.id.hands_value_tv, 41);
        sViewsWithIds.put(com.quareren.rummy.R.id.hands_tv, 42);
        sViewsWithIds.put(com.quareren.rummy.R.id.hands_icon_iv, 43);
        sViewsWithIds.put(com.quareren.rummy.R.id.wins_cv, 44);
        sViewsWithIds.put(com.quareren.rummy.R.id.wins_value_tv, 45);
        sViewsWithIds.put(com.quareren.rummy.R.id.wins_tv, 46);
        sViewsWithIds.put(com.quareren.rummy.R.id.wins_icon_iv, 47);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_cv, 48);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_value_tv, 49);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_value_tv_percent, 50);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_tv, 51);
        sViewsWithIds.put(com.quareren.rummy.R.id.drops_icon_iv, 52);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_cv, 53);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_value_tv, 54);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_value_tv_percent, 55);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_tv, 56);
        sViewsWithIds.put(com.quareren.rummy.R.id.lost_icon_iv, 57);
        sViewsWithIds.put(com.quareren.rummy.R.id.splits_cv, 58);
        sViewsWithIds.put(com.quareren.rummy.R.id.splits_value_tv, 59);
        sViewsWithIds.put(com.quareren.rummy.R.id.splits_tv, 60);
        sViewsWithIds.put(com.quareren.rummy.R.id.splits_icon_iv, 61);
        sViewsWithIds.put(com.quareren.rummy.R.id.rejoins_cv, 62);
        sViewsWithIds.put(com.quareren.rummy.R.id.rejoins_value_tv, 63);
        sViewsWithIds.put(com.quareren.rummy.R.id.rejoins_tv, 64);
        sViewsWithIds.put(com.quareren.rummy.R.id.rejoins_icon_iv, 65);
        sViewsWithIds.put(com.quareren.rummy.R.id.cl3_profilefrag, 66);
        sViewsWithIds.put(com.quareren.rummy.R.id.win_ratio_tv, 67);
        sViewsWithIds.put(com.quareren.rummy.R.id.win_ratio_piechart, 68);
    }

    public FragmentOpponentProfileNew2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 69 slots, because the highest index used in the map is 68.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private FragmentOpponentProfileNew2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass parameter order, not slot order. For example, allBar
        // comes from slot 19 and root from slot 0. A cast that does not match the view's class in
        // the layout throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            );
        // These two views are not in the id map. Clearing their tags leaves them as ordinary views
        // once mapping is done.
        this.rlLobbyHeader.setTag(null);
        this.root.setTag(null);
        // Stores this binding on root so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is binary 100, bit 2. Any nonzero value makes hasPendingBindings true until
                // executeBindings resets it. It also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 8 select the two hosts, and id 7 also means host in the offers binding.
        // Unknown ids return false and change nothing.
        if (com.quareren.rummy.BR.host == variableId) {
            setHost((com.quareren.rummy.ui.profile.OpponentProfileFragment) variable);
        }
        else if (com.quareren.rummy.BR.host2 == variableId) {
            setHost2((com.quareren.rummy.ui.profile.OpponentProfileLeftSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, since executeBindings
     * reads neither host.
     */
    public void setHost(@androidx.annotation.Nullable com.quareren.rummy.ui.profile.OpponentProfileFragment Host) {
        this.mHost = Host;
    }
    /**
     * Same as setHost: stores the value without marking anything dirty.
     */
    public void setHost2(@androidx.annotation.Nullable com.quareren.rummy.ui.profile.OpponentProfileLeftSheetFragment Host2) {
        this.mHost2 = Host2;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered and nothing can report a change.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags. With no expressions there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
