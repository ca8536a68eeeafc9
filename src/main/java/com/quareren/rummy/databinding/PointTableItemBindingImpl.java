/*
 * Concrete binding for point_table_item that turns a PointsPlans.Info into row content: a profile
 * picture, a user name, an online-players line and a spots-filled count. setPlan stores the plan,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock. If either bit is set, it reads the plan's nested table
 * and user details with null checks and writes all four views. The other views are only exposed to
 * callers and get no values here.
 */
package com.quareren.rummy.databinding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class PointTableItemBindingImpl extends PointTableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here. Slots 1 to 4 hold the
        // expression-bound views, which mapBindings finds by their tags instead, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.ll_playJoined, 6);
        sViewsWithIds.put(R.id.tv_morePlayers, 7);
        sViewsWithIds.put(R.id.gameStarts, 8);
        sViewsWithIds.put(R.id.tv_waitingForPlayers, 9);
        // tv_btn fills slot 10, which the constructor passes on as tvBetAmount.
        sViewsWithIds.put(R.id.tv_btn, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PointTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, four expression-bound views and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PointTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, not in slot order:
        // gameStarts is slot 8, tvOnlinePlayers slot 4 and tvSpotsFilled slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags on the root and the four bound views are cleared once they are resolved;
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvOnlinePlayers.setTag(null);
        this.tvSpotsFilled.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; any set bit keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Only the plan id is accepted; other ids return false and leave the binding unchanged.
        if (com.quareren.rummy.BR.plan == variableId) {
            setPlan((com.quareren.rummy.ui.lobby.model.PointsPlans.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlan(@Nullable com.quareren.rummy.ui.lobby.model.PointsPlans.Info Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // executeBindings clears bits under the same lock, so a bit set here is either picked
            // up by a pass already running or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the plan property are notified before the rebind is scheduled.
        notifyPropertyChanged(com.quareren.rummy.BR.plan);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set while the views are being written
        // trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planUserDetailsUserProfilePic = null;
        java.lang.String tvOnlinePlayersAndroidStringPlayingTvOnlinePlayersResourcesGetStringRstringPlaying = null;
        java.lang.String planTableDetailsPlayerJoinAndroidStringSlashPlanTotalPlayers = null;
        java.lang.String planUserDetailsUserName = null;
        int planTotalPlayers = 0;
        java.lang.String planActivePlayers = null;
        int planTableDetailsSpotsFilled = 0;
        com.quareren.rummy.ui.lobby.model.PointsPlans.Info plan = mPlan;
        java.lang.String androidStringSlash = null;
        com.quareren.rummy.ui.lobby.model.DynamicPlan.TableDetails planTableDetails = null;
        java.lang.String stringValueOfPlanTableDetailsSpotsFilled = null;
        com.quareren.rummy.ui.lobby.model.DynamicPlan.UserDetails planUserDetails = null;

        // 0x3 covers both the plan bit and the full-refresh bit, so either a new plan or
        // invalidateAll recomputes every text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null plan leaves these locals at null or 0, and the nested details are then
                // skipped as well.
                if (plan != null) {
                    // read plan.tableDetails
                    planTableDetails = plan.getTableDetails();
                    // read plan.userDetails
                    planUserDetails = plan.getUserDetails();
                    // read plan.activePlayers
                    planActivePlayers = plan.getActivePlayers();
                    // read plan.totalPlayers
                    planTotalPlayers = plan.getTotalPlayers();
                }


                // Each nested object is checked separately; a plan without table details still
                // shows its total players, with 0 spots filled.
                if (planTableDetails != null) {
                    // read plan.tableDetails.spotsFilled
                    planTableDetailsSpotsFilled = planTableDetails.getSpotsFilled();
                }
                if (planUserDetails != null) {
                    // read plan.userDetails.userProfilePic
                    planUserDetailsUserProfilePic = planUserDetails.getUserProfilePic();
                    // read plan.userDetails.userName
                    planUserDetailsUserName = planUserDetails.getUserName();
                }


                androidStringSlash = ("" + (planActivePlayers) + (" "));
                // read (plan.tableDetails.spotsFilled) + (/)
                stringValueOfPlanTableDetailsSpotsFilled = (planTableDetailsSpotsFilled) + ("/");
                // read tvOnlinePlayers.resources.getString(R.string.playing)
                tvOnlinePlayersAndroidStringPlayingTvOnlinePlayersResourcesGetStringRstringPlaying = tvOnlinePlayers.getResources().getString(R.string.playing);
                // For spotsFilled 3 and totalPlayers 6 this gives "3/6"; the numbers are joined by
                // plain string concatenation, so no number formatting is applied.
                planTableDetailsPlayerJoinAndroidStringSlashPlanTotalPlayers = ("" + (stringValueOfPlanTableDetailsSpotsFilled) + (planTotalPlayers));

                // The online-players line is the activePlayers value, a space, and then the
                // playing string resource, for example "12 " followed by that text.
                androidStringSlash = new StringBuilder(String.valueOf(androidStringSlash)).append(tvOnlinePlayersAndroidStringPlayingTvOnlinePlayersResourcesGetStringRstringPlaying).toString();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called on every pass, even when the plan or its user details are null, with 0 as the
            // third argument.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView2, planUserDetailsUserProfilePic, 0);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same plan does not reset these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, planUserDetailsUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlinePlayers, androidStringSlash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpotsFilled, planTableDetailsPlayerJoinAndroidStringSlashPlanTotalPlayers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
    flag mapping end*/
}
