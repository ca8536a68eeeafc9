/*
 * Implements the deals_table_item binding with one dirty bit for the plan and one for a full
 * refresh. The constructor maps twelve view slots, clears the tags of the five expression-bound
 * views and marks everything dirty. setPlan, or setVariable with the plan id, sets a bit and
 * requests a rebind. Because every bound view depends on the plan alone, executeBindings snapshots
 * the bits under the lock and rewrites the avatar, user name, tag icon and online-player text
 * together.
 */
package com.quareren.rummy.databinding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class DealsTableItemBindingImpl extends DealsTableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids occupy slots 5 to 11; slots 0 to 4 hold views bound by expressions.
        sViewsWithIds.put(R.id.tv_spotsFilled, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.ll_playJoined, 7);
        sViewsWithIds.put(R.id.tv_morePlayers, 8);
        sViewsWithIds.put(R.id.gameStarts, 9);
        sViewsWithIds.put(R.id.tv_waitingForPlayers, 10);
        sViewsWithIds.put(R.id.tvBetAmount, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public DealsTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: five expression-bound views plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DealsTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes tvOnlinePlayers: it is bound by an expression and not listed by id, yet
        // it is still exposed as a public field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // tvOnlinePlayers is cleared here because it is stored by the superclass rather than in a
        // local field.
        this.tvOnlinePlayers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-inputs bit; together with setPlan's 0x1 it forms the mask 0x3
                // that every block below tests.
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

    // variable id 14 = plan
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quareren.rummy.BR.plan == variableId) {
            setPlan((com.quareren.rummy.ui.lobby.model.DealPlans.Info) variable);
        }
        else {
            // Only the plan id is recognised; any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.quareren.rummy.ui.lobby.model.DealPlans.Info Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take and clear the bits, so a change
            // during a pass remains for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.plan);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one step keeps bits set later by setPlan for the next pass.
            mDirtyFlags = 0;
        }
        com.quareren.rummy.ui.lobby.model.DealPlans.Info plan = mPlan;
        java.lang.String planDealMode = null;
        java.lang.String planUserDetailsUserName = null;
        java.lang.String stringJoinActivePlayersResourcesGetStringPlaying = null;
        android.graphics.drawable.Drawable pictureOfTagIcon = null;
        boolean convertVarToBool = false;
        com.quareren.rummy.ui.lobby.model.DynamicPlan.UserDetails planUserDetails = null;
        java.lang.String planActivePlayers = null;
        java.lang.String planUserDetailsUserProfilePic = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null plan leaves deal mode, user details and active players all null.
                if (plan != null) {
                    // read plan.dealMode
                    planDealMode = plan.getDealMode();
                    // read plan.userDetails
                    planUserDetails = plan.getUserDetails();
                    // read plan.activePlayers
                    planActivePlayers = plan.getActivePlayers();
                }
                // read plan.dealMode.equals("Bo2")
                if (planDealMode != null) {
                    // Case-sensitive match on the exact string; a null or any other deal mode
                    // gives false, which later picks tag_bo3 instead of tag_bo2.
                    convertVarToBool = planDealMode.equals("Bo2");
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(convertVarToBool) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // Without user details, the name and picture stay null and are still written to
                // the views below.
                if (planUserDetails != null) {
                    // read plan.userDetails.userName
                    planUserDetailsUserName = planUserDetails.getUserName();
                    // read plan.userDetails.userProfilePic
                    planUserDetailsUserProfilePic = planUserDetails.getUserProfilePic();
                }
                // read plan.dealMode.equals("Bo2") ? @drawable/tag_bo2 : @drawable/tag_bo3
                pictureOfTagIcon = convertVarToBool ?
                androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tag_bo2)
                : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tag_bo3);


                // read plan.activePlayers + " " + @string/playing
                stringJoinActivePlayersResourcesGetStringPlaying = new StringBuilder(String.valueOf(("" + (planActivePlayers) + (" ")))).append(tvOnlinePlayers.getResources().getString(R.string.playing)).toString();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Same 0x3 mask as above, so all four views are rewritten together on any change.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView1, planUserDetailsUserProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, planUserDetailsUserName);
            this.mboundView4.setImageDrawable(pictureOfTagIcon);
            // The text is active players, a space, then the playing string resource; for example
            // activePlayers 12 gives 12 followed by a space and that string, and a null value is
            // concatenated as the word null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlinePlayers, stringJoinActivePlayersResourcesGetStringPlaying);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
