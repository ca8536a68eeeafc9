/*
 * Builds the concrete binding for fragment_profile_new. A static table maps each view id to a slot
 * number, mapBindings fills a 92-slot array by walking the view tree, and the private constructor
 * casts each slot into the parent's matching field. Dirty flags, guarded by synchronizing on the
 * instance, record whether a binding pass is pending: invalidateAll sets them and requests a
 * rebind, and executeBindings clears them. setVariable accepts only the host variable and passes
 * it to setHost. executeBindings writes to no view, so the binding hands out view references and
 * stores the host, nothing more.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class FragmentProfileNewBindingImpl extends FragmentProfileNewBinding {

    /**
     * Left null, so mapBindings gets no include information and collects only the root and the ids
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 91 with no gaps,
     * and slot 0 is kept for the root RelativeLayout. For example, R.id.tvUsername maps to 3, so
     * bindings[3] becomes the tvUsername field after its cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding a view id needs a new slot number, a larger size than 92 in the mapBindings call,
        // and a matching cast and parent constructor parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.ll1_profilefrag, 2);
        sViewsWithIds.put(R.id.tvUsername, 3);
        sViewsWithIds.put(R.id.tvUserPhoneNumber, 4);
        sViewsWithIds.put(R.id.tvUserEmail, 5);
        sViewsWithIds.put(R.id.btnToday, 6);
        sViewsWithIds.put(R.id.btnYesterday, 7);
        sViewsWithIds.put(R.id.btnMonth, 8);
        sViewsWithIds.put(R.id.cl1_profilefrag, 9);
        sViewsWithIds.put(R.id.allClProfilefrag, 10);
        sViewsWithIds.put(R.id.allTv, 11);
        sViewsWithIds.put(R.id.allBar, 12);
        sViewsWithIds.put(R.id.pointsClProfilefrag, 13);
        sViewsWithIds.put(R.id.pointsTv, 14);
        sViewsWithIds.put(R.id.pointsBar, 15);
        sViewsWithIds.put(R.id.poolsClProfilefrag, 16);
        sViewsWithIds.put(R.id.poolsTv, 17);
        sViewsWithIds.put(R.id.poolsBar, 18);
        sViewsWithIds.put(R.id.dealsClProfilefrag, 19);
        sViewsWithIds.put(R.id.dealsTv, 20);
        sViewsWithIds.put(R.id.dealsBar, 21);
        sViewsWithIds.put(R.id.tournamentsClProfilefrag, 22);
        sViewsWithIds.put(R.id.tournamentsTv, 23);
        sViewsWithIds.put(R.id.tournamentsBar, 24);
        sViewsWithIds.put(R.id.new_stats_cl, 25);
        sViewsWithIds.put(R.id.profileStatsCl1, 26);
        sViewsWithIds.put(R.id.stats_trophy_iv, 27);
        sViewsWithIds.put(R.id.stats_bar_cl, 28);
        sViewsWithIds.put(R.id.stats_greenbariv, 29);
        sViewsWithIds.put(R.id.stats_bluebariv, 30);
        sViewsWithIds.put(R.id.winnings_value_tv, 31);
        sViewsWithIds.put(R.id.winnings_title_tv, 32);
        sViewsWithIds.put(R.id.wagered_value_tv, 33);
        sViewsWithIds.put(R.id.wagered_title_tv, 34);
        sViewsWithIds.put(R.id.cl2_profilefrag, 35);
        sViewsWithIds.put(R.id.games_cv, 36);
        sViewsWithIds.put(R.id.games_value_tv, 37);
        sViewsWithIds.put(R.id.games_tv, 38);
        sViewsWithIds.put(R.id.games_icon_iv, 39);
        sViewsWithIds.put(R.id.hands_cv, 40);
        sViewsWithIds.put(R.id.handsValueTv, 41);
        sViewsWithIds.put(R.id.hands_tv, 42);
        sViewsWithIds.put(R.id.hands_icon_iv, 43);
        sViewsWithIds.put(R.id.wins_cv, 44);
        sViewsWithIds.put(R.id.winsValueTv, 45);
        sViewsWithIds.put(R.id.wins_tv, 46);
        sViewsWithIds.put(R.id.wins_icon_iv, 47);
        sViewsWithIds.put(R.id.drops_cv, 48);
        sViewsWithIds.put(R.id.dropsValueTv, 49);
        sViewsWithIds.put(R.id.drops_tv, 50);
        sViewsWithIds.put(R.id.drops_icon_iv, 51);
        sViewsWithIds.put(R.id.lost_cv, 52);
        sViewsWithIds.put(R.id.lostValueTv, 53);
        sViewsWithIds.put(R.id.lost_tv, 54);
        sViewsWithIds.put(R.id.lost_icon_iv, 55);
        sViewsWithIds.put(R.id.cl3_profilefrag, 56);
        sViewsWithIds.put(R.id.win_ratio_tv, 57);
        sViewsWithIds.put(R.id.winRatioPiechart, 58);
        sViewsWithIds.put(R.id.biggest_win_cl, 59);
        sViewsWithIds.put(R.id.biggest_win_icon_iv, 60);
        sViewsWithIds.put(R.id.biggest_win_title_tv, 61);
        sViewsWithIds.put(R.id.biggest_win_value_tv, 62);
        sViewsWithIds.put(R.id.gameHistoryCl, 63);
        sViewsWithIds.put(R.id.game_history_iv, 64);
        sViewsWithIds.put(R.id.game_history_iv2, 65);
        sViewsWithIds.put(R.id.cashLimitCv, 66);
        sViewsWithIds.put(R.id.cash_limit_iv, 67);
        sViewsWithIds.put(R.id.cash_limit_tv, 68);
        sViewsWithIds.put(R.id.settingsCv, 69);
        sViewsWithIds.put(R.id.settings_iv, 70);
        sViewsWithIds.put(R.id.settings_tv, 71);
        sViewsWithIds.put(R.id.respGameCv, 72);
        sViewsWithIds.put(R.id.resp_game_iv, 73);
        sViewsWithIds.put(R.id.resp_game_tv, 74);
        sViewsWithIds.put(R.id.cv_settings, 75);
        sViewsWithIds.put(R.id.tvSettings, 76);
        sViewsWithIds.put(R.id.llSettings, 77);
        sViewsWithIds.put(R.id.fpSwitch, 78);
        sViewsWithIds.put(R.id.setMpinSwitch, 79);
        sViewsWithIds.put(R.id.tvChangeMPIN, 80);
        sViewsWithIds.put(R.id.tvDeposit, 81);
        sViewsWithIds.put(R.id.progressBarLimit, 82);
        sViewsWithIds.put(R.id.tvLimit, 83);
        sViewsWithIds.put(R.id.tvRenewalDate, 84);
        sViewsWithIds.put(R.id.btn_changeLimits, 85);
        sViewsWithIds.put(R.id.cvResponsibleGaming, 86);
        sViewsWithIds.put(R.id.fraudClProfilefrag, 87);
        sViewsWithIds.put(R.id.fraudLevel0Tv, 88);
        sViewsWithIds.put(R.id.fraudLevel1Tv, 89);
        sViewsWithIds.put(R.id.fraudLevel2Tv, 90);
        sViewsWithIds.put(R.id.fraudLevel3Tv, 91);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 92 is the size of the bindings array: slot 0 for the root plus slots 1 to 91 from
     * sViewsWithIds. mapBindings walks the root's tree once and stores each view it finds under
     * that view's slot.
     */
    public FragmentProfileNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array from the public constructor and must not be called with an array
     * from any other layout, because every slot is cast to a fixed type.
     */
    private FragmentProfileNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, then the 91 mapped views in
        // the parent's parameter order, not in slot order. For example, the first view argument,
        // allBar, comes from slot 12, and tvUsername comes from slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatButton) bindings[85]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[66]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[86]
            , (androidx.cardview.widget.CardView) bindings[75]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (androidx.appcompat.widget.SwitchCompat) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (androidx.appcompat.widget.AppCompatButton) bindings[88]
            , (androidx.appcompat.widget.AppCompatButton) bindings[89]
            , (androidx.appcompat.widget.AppCompatButton) bindings[90]
            , (androidx.appcompat.widget.AppCompatButton) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[65]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[77]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[82]
            , (androidx.cardview.widget.CardView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (androidx.appcompat.widget.SwitchCompat) bindings[79]
            , (androidx.cardview.widget.CardView) bindings[69]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (com.github.mikephil.charting.charts.PieChart) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            );
        // Slot 0 always holds the layout root. This cast throws if the root element of the layout
        // stops being a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried for binding lookup, so the tag is free before setRootTag
        // stores this binding on it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance instead of creating another.
        setRootTag(root);
        // Marks the new instance as needing its first binding pass, replacing the all-ones start
        // value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x2 instead of adding the bit to any flags already set, then asks the base
     * class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings or the
        // read in hasPendingBindings.
        synchronized(this) {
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
        // 7 is the id of the host variable
        if (com.quareren.rummy.BR.host == variableId) {
            setHost((com.quareren.rummy.ui.profile.ProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty flag and requests no rebind, which matches
     * executeBindings having no view to update from the host.
     */
    public void setHost(@Nullable com.quareren.rummy.ui.profile.ProfileFragment Host) {
        this.mHost = Host;
    }

    /**
     * Always returns false. With zero local fields registered, no observable change can require a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock and writes nothing to any view. After it runs,
     * hasPendingBindings returns false until invalidateAll runs again.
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
