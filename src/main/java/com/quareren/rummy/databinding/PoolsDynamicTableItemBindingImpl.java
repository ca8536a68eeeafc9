/*
 * Binds one lobby list row, a card, to two models: a DynamicPlan and a PoolsPlans.Plan. The
 * setters store a model, raise a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock, then refreshes only the views whose inputs
 * changed. DynamicPlan feeds the avatar, the user name and the spots-filled count, while Plan
 * feeds the player total and the pool tag image, so the "filled/total" text depends on both. The
 * constructor maps the inflated views once, then marks everything dirty so the first pass fills
 * every view.
 */
package com.quareren.rummy.databinding;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class PoolsDynamicTableItemBindingImpl extends PoolsDynamicTableItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions. mapBindings places gameStarts in slot 5 and
        // tvBetAmount in slot 6 of the bindings array. The five expression views take slots 0 to
        // 4, found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gameStarts, 5);
        sViewsWithIds.put(R.id.tvBetAmount, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public PoolsDynamicTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 for the bound card, text, circular image, text and image views, and
        // 5 to 6 for the two id-only views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PoolsDynamicTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared once the view is captured, because the tag only served
        // to let mapBindings place the view in its slot.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first pass that fills every view. This replaces the all-bits initial value of
        // mDirtyFlags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (com.quareren.rummy.BR.dynamicPlan == variableId) {
            setDynamicPlan((com.quareren.rummy.ui.lobby.model.DynamicPlan) variable);
        }
        else if (com.quareren.rummy.BR.plan == variableId) {
            setPlan((com.quareren.rummy.ui.lobby.model.PoolsPlans.Plan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamicPlan(@Nullable com.quareren.rummy.ui.lobby.model.DynamicPlan DynamicPlan) {
        this.mDynamicPlan = DynamicPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.dynamicPlan);
        super.requestRebind();
    }
    @Override
    public void setPlan(@Nullable com.quareren.rummy.ui.lobby.model.PoolsPlans.Plan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copy-and-clear under the lock. A setter that runs during this pass raises its bit again
        // after the reset, so its change is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewPlansGameStartsSpotsFilledString = null;
        int viewPlansPlanTotalPlayers = 0;
        java.lang.String viewPlansPlanUserDetailsUserProfilePic = null;
        java.lang.String viewPlansPlanUserDetailsUserName = null;
        android.graphics.drawable.Drawable viewPlansPlanPoolValueTag101AndroidDrawableTag101TagApplicationViewPlansPlanPoolValueTag101ViewDrawableTag201 = null;
        com.quareren.rummy.ui.lobby.model.DynamicPlan viewPlansGameStartsDynamicPlan = mDynamicPlan;
        com.quareren.rummy.ui.lobby.model.PoolsPlans.Plan viewPlansGameStartsPlan = mPlan;
        int viewPlansGameStartsGameStartsSpotsFilled = 0;
        com.quareren.rummy.ui.lobby.model.DynamicPlan.UserDetails viewPlansGameStartsDynamicPlanUserDetails = null;
        com.quareren.rummy.ui.lobby.model.DynamicPlan.TableDetails viewPlansGameStartsDynamicPlanTableDetails = null;
        boolean viewPlansGameStartsPlanPoolValueEquals101 = false;
        java.lang.String viewPlansGameStartsPlanPoolValue = null;

        // Reads happen only when some bit is set. Every read is null-guarded, so a missing model
        // or nested object leaves the default null or 0.
        if ((dirtyFlags & 0x7L) != 0) {



                // Runs only for bit 0x1 or 0x4, because the user name and picture come solely from
                // DynamicPlan.userDetails. A Plan-only change skips these reads.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewPlansGameStartsDynamicPlan != null) {
                            // read viewPlansGameStartsDynamicPlan.userDetails
                            viewPlansGameStartsDynamicPlanUserDetails = viewPlansGameStartsDynamicPlan.getUserDetails();
                        }


                        if (viewPlansGameStartsDynamicPlanUserDetails != null) {
                            // read viewPlansGameStartsDynamicPlanUserDetails.userProfilePic
                            viewPlansPlanUserDetailsUserProfilePic = viewPlansGameStartsDynamicPlanUserDetails.getUserProfilePic();
                            // read viewPlansGameStartsDynamicPlanUserDetails.userName
                            viewPlansPlanUserDetailsUserName = viewPlansGameStartsDynamicPlanUserDetails.getUserName();
                        }
                }
                // tableDetails and totalPlayers are read for any dirty bit, because the count text
                // mixes values from both models.
                if (viewPlansGameStartsDynamicPlan != null) {
                    // read viewPlansGameStartsDynamicPlan.tableDetails
                    viewPlansGameStartsDynamicPlanTableDetails = viewPlansGameStartsDynamicPlan.getTableDetails();
                }


                if (viewPlansGameStartsPlan != null) {
                    // read viewPlansGameStartsPlan.totalPlayers
                    viewPlansPlanTotalPlayers = viewPlansGameStartsPlan.getTotalPlayers();
                }


                // Example: spotsFilled 3 and totalPlayers 6 give "3/6". With no DynamicPlan the
                // filled count stays 0 ("0/6"), and with no Plan the total stays 0 ("3/0").
                if (viewPlansGameStartsDynamicPlanTableDetails != null) {
                    // read viewPlansGameStartsDynamicPlan.tableDetails.spotsFilled
                    viewPlansGameStartsGameStartsSpotsFilled = viewPlansGameStartsDynamicPlanTableDetails.getSpotsFilled();
                }


                // read spotsFilled + "/" + totalPlayers
                viewPlansGameStartsSpotsFilledString = ("" + (viewPlansGameStartsGameStartsSpotsFilled + "/") + (viewPlansPlanTotalPlayers));
                // Runs only for bit 0x2 or 0x4, since poolValue comes solely from Plan.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewPlansGameStartsPlan != null) {
                            // read viewPlansGameStartsPlan.poolValue
                            viewPlansGameStartsPlanPoolValue = viewPlansGameStartsPlan.getPoolValue();
                        }


                        // A null poolValue keeps the flag false, so it gets tag_201 exactly like
                        // any value other than "101". The match is an exact, case-sensitive
                        // String.equals.
                        if (viewPlansGameStartsPlanPoolValue != null) {
                            // read viewPlansGameStartsPlan.poolValue.equals("101")
                            viewPlansGameStartsPlanPoolValueEquals101 = viewPlansGameStartsPlanPoolValue.equals("101");
                        }
                    // The drawable that follows is resolved through AppCompatResources with the
                    // image view's own context. It picks tag_101 only when the flag above is true.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewPlansGameStartsPlanPoolValueEquals101) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read poolValue.equals("101") ? @drawable/tag_101 : @drawable/tag_201
                    viewPlansPlanPoolValueTag101AndroidDrawableTag101TagApplicationViewPlansPlanPoolValueTag101ViewDrawableTag201 = viewPlansGameStartsPlanPoolValueEquals101 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tag_101) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tag_201);
                }
        }
        // Writes use the same masks as the reads, so a view gets a value only in a pass where its
        // inputs were recomputed. The count text is rewritten on any change.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewPlansGameStartsSpotsFilledString);
        }
        // Avatar and name are rewritten only for a DynamicPlan change or a full pass. The picture
        // string and 0 go to the project's loadImage helper.
        if ((dirtyFlags & 0x5L) != 0) {

            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView2, viewPlansPlanUserDetailsUserProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewPlansPlanUserDetailsUserName);
        }
        // The tag image is replaced only for a Plan change or a full pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView4.setImageDrawable(viewPlansPlanPoolValueTag101AndroidDrawableTag101TagApplicationViewPlansPlanPoolValueTag101ViewDrawableTag201);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DynamicPlan
        flag 1 (0x2L): Plan
        flag 2 (0x4L): null
        flag 3 (0x8L): plan.poolValue is not "101"
        flag 4 (0x10L): plan.poolValue is "101"
    flag mapping end*/
}
