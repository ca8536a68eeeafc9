/*
 * Binds one pools table row to a single PoolsPlans.Plan, filling the avatar, the user name, the
 * pool tag image and an online-players line. setPlan stores the model and raises bit 0x1, while
 * invalidateAll raises 0x2. executeBindings takes and clears the flags under the lock, reads the
 * plan's user details, pool value and active players with null checks, and writes all four bound
 * views whenever either bit is set. The other seven views are only located and handed to the
 * superclass, which exposes them.
 */
package com.quareren.rummy.databinding;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class PoolsTableItemBindingImpl extends PoolsTableItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views fill slots 5 to 11. Slots 0 to 4 hold the card, circular image, name text,
        // online-players text and tag image, which carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public PoolsTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots in all, one per view listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PoolsTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the superclass as tvOnlinePlayers, a view that is both exposed and bound.
        // Its tag is therefore cleared below, along with the private bound views.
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
        this.tvOnlinePlayers.setTag(null);
        // setRootTag records this binding on the root, and invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quareren.rummy.BR.plan == variableId) {
            setPlan((com.quareren.rummy.ui.lobby.model.PoolsPlans.Plan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.quareren.rummy.ui.lobby.model.PoolsPlans.Plan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The copy-and-clear under the lock keeps a bit raised by a setter on another thread
        // during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewPlansPlanUserDetailsUserProfilePic = null;
        java.lang.String viewPlansPlanUserDetailsUserName = null;
        android.graphics.drawable.Drawable viewPlansPlanPoolValueTag101AndroidDrawableTag101TagApplicationViewPlansPlanPoolValueTag101ViewDrawableTag201 = null;
        java.lang.String viewPlansPlanActivePlayersTostringProduceTortImportGameUtilProduceAppview = null;
        java.lang.String viewPlansTvOnlinePlayersTostring = null;
        com.quareren.rummy.ui.lobby.model.PoolsPlans.Plan viewPlansPlan = mPlan;
        java.lang.String viewPlansPlanPoolValue = null;
        boolean viewPlansPlanPoolValueEquals101 = false;
        java.lang.String viewPlansPlanActivePlayers = null;
        com.quareren.rummy.ui.lobby.model.DynamicPlan.UserDetails viewPlansPlanUserDetails = null;

        // Any dirty bit recomputes everything, because every bound view here depends on the one
        // plan.
        if ((dirtyFlags & 0x3L) != 0) {



                // One null check guards all three plan reads. A null plan leaves them null, which
                // empties the name text and selects tag_201.
                if (viewPlansPlan != null) {
                    // read viewPlans.Plan.userDetails
                    viewPlansPlanUserDetails = viewPlansPlan.getUserDetails();
                    // read viewPlans.Plan.poolValue
                    viewPlansPlanPoolValue = viewPlansPlan.getPoolValue();
                    // read viewPlans.Plan.activePlayers
                    viewPlansPlanActivePlayers = viewPlansPlan.getActivePlayers();
                }


                if (viewPlansPlanUserDetails != null) {
                    // read viewPlans.Plan.userDetails.userName
                    viewPlansPlanUserDetailsUserName= viewPlansPlanUserDetails.getUserName();
                    // read viewPlans.Plan.userDetails.userProfilePic
                    viewPlansPlanUserDetailsUserProfilePic = viewPlansPlanUserDetails.getUserProfilePic();
                }


                // A null poolValue keeps the flag false, giving tag_201. Only an exact,
                // case-sensitive "101" picks tag_101.
                if (viewPlansPlanPoolValue != null) {
                    // read viewPlans.Plan.poolValue.equals("101")
                    viewPlansPlanPoolValueEquals101 = viewPlansPlanPoolValue.equals("101");
                }
            // After this check, the online line is built as activePlayers, a space, then the
            // playing string resource. Example: activePlayers "12" becomes "12 " followed by that
            // resource text. A null activePlayers is joined by Java string concatenation as the
            // letters null.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewPlansPlanPoolValueEquals101) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ListStringUtils.concat(viewPlans.Plan.activePlayers, " ")
                viewPlansPlanActivePlayersTostringProduceTortImportGameUtilProduceAppview = ("" + (viewPlansPlanActivePlayers) + (" "));


                // read poolValue.equals("101") ? @drawable/tag_101 : @drawable/tag_201
                viewPlansPlanPoolValueTag101AndroidDrawableTag101TagApplicationViewPlansPlanPoolValueTag101ViewDrawableTag201 = viewPlansPlanPoolValueEquals101 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tag_101) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tag_201);
                // read (viewPlansPlanActivePlayersTostringProduceTortImportGameUtilProduceAppview) + (tvOnlinePlayers.getResources().getString(com.quareren.rummy.R.string.playing))
                viewPlansTvOnlinePlayersTostring = new StringBuilder(String.valueOf(viewPlansPlanActivePlayersTostringProduceTortImportGameUtilProduceAppview)).append(tvOnlinePlayers.getResources().getString(R.string.playing)).toString();
        }
        // All four writes share one mask, so they always refresh together. The tag drawable is
        // resolved with mboundView4's context.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView1, viewPlansPlanUserDetailsUserProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewPlansPlanUserDetailsUserName);
            this.mboundView4.setImageDrawable(viewPlansPlanPoolValueTag101AndroidDrawableTag101TagApplicationViewPlansPlanPoolValueTag101ViewDrawableTag201);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlinePlayers, viewPlansTvOnlinePlayersTostring);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Plan
        flag 1 (0x2L): null
        flag 2 (0x4L): Plan.poolValue is not "101"
        flag 3 (0x8L): Plan.poolValue is "101"
    flag mapping end*/
}
