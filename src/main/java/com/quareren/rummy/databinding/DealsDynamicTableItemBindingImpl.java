/*
 * Implements the deals_dynamic_table_item binding by recording which inputs changed in a bit set
 * and refreshing only the views that depend on them. The constructor maps seven views, clears
 * their tags and marks everything dirty. setDynamicPlan and setPlan each set their own bit and
 * request a rebind, and setVariable routes a variable id to the matching setter. executeBindings
 * then snapshots the bits under the object's lock and writes a profile picture, a user name, a
 * spots text and a tag icon.
 */
package com.quareren.rummy.databinding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class DealsDynamicTableItemBindingImpl extends DealsDynamicTableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with ids are listed; they take slots 5 and 6 of the mapped array,
        // after the five expression-bound views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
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

    public DealsDynamicTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: five views bound by expressions plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DealsDynamicTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags leaves the views untagged once they have been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks every view stale so the first binding pass fills all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-inputs bit: it intersects every mask tested in executeBindings
                // (0x5, 0x7 and 0x6), so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 5 = dynamicPlan, 14 = plan
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quareren.rummy.BR.dynamicPlan == variableId) {
            setDynamicPlan((com.quareren.rummy.ui.lobby.model.DynamicPlan) variable);
        }
        else if (com.quareren.rummy.BR.plan == variableId) {
            setPlan((com.quareren.rummy.ui.lobby.model.DealPlans.Info) variable);
        }
        else {
            // Unknown ids leave both fields untouched and return false, so the caller can tell the
            // id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamicPlan(@Nullable com.quareren.rummy.ui.lobby.model.DynamicPlan DynamicPlan) {
        this.mDynamicPlan = DynamicPlan;
        synchronized(this) {
            // Bit 0x1 stands for dynamicPlan; it is set under the same lock executeBindings uses
            // to take the bits, so a change made during a pass stays marked for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.dynamicPlan);
        super.requestRebind();
    }
    @Override
    public void setPlan(@Nullable com.quareren.rummy.ui.lobby.model.DealPlans.Info Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // Bit 0x2 stands for plan.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.plan);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and nothing here can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock; everything below works only on
            // the local copy.
            mDirtyFlags = 0;
        }
        com.quareren.rummy.ui.lobby.model.DynamicPlan dynamicPlan = mDynamicPlan;
        com.quareren.rummy.ui.lobby.model.DealPlans.Info plan = mPlan;
        java.lang.String dynamicPlanUserDetailsUserProfilePic = null;
        java.lang.String dynamicPlanUserDetailsUserName = null;
        android.graphics.drawable.Drawable pictureOfTagIcon = null;
        java.lang.String planGetDealMode = null;
        boolean convertVarToBool = false;
        com.quareren.rummy.ui.lobby.model.DynamicPlan.UserDetails dynamicPlanUserDetails = null;
        int dynamicPlanTableDetailsSpotsFilled = 0;
        com.quareren.rummy.ui.lobby.model.DynamicPlan.TableDetails dynamicPlanTableDetails = null;
        int planTotalPlayers = 0;
        java.lang.String stringConcatStringUtilsIntLongPlanGetTotalPlayersLimit = null;

        // 0x7 means some input changed; values are computed here and later applied to each view
        // only where that view's own mask matches.
        if ((dirtyFlags & 0x7L) != 0) {


                // Profile picture and user name depend only on dynamicPlan, so they are read for
                // bit 0x1 or 0x4.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (dynamicPlan != null) {
                            // read dynamicPlan.userDetails
                            dynamicPlanUserDetails = dynamicPlan.getUserDetails();
                        }
                        if (dynamicPlanUserDetails != null) {
                            // read dynamicPlan.userDetails.userProfilePic
                            dynamicPlanUserDetailsUserProfilePic = dynamicPlanUserDetails.getUserProfilePic();
                            // read dynamicPlan.userDetails.userName
                            dynamicPlanUserDetailsUserName = dynamicPlanUserDetails.getUserName();
                        }
                }


                // Spots are read on any change, even a plan-only one, because the combined text
                // uses both models.
                if (dynamicPlan != null) {
                    // read dynamicPlan.tableDetails
                    dynamicPlanTableDetails = dynamicPlan.getTableDetails();
                }
                if (dynamicPlanTableDetails != null) {
                    // read dynamicPlan.tableDetails.spotsFilled
                    dynamicPlanTableDetailsSpotsFilled = dynamicPlanTableDetails.getSpotsFilled();
                }


                // read plan.totalPlayers
                if (plan != null) {
                    // A null plan leaves the total at 0.
                    planTotalPlayers = plan.getTotalPlayers();
                }
                // read dynamicPlan.tableDetails.spotsFilled + "/" + plan.totalPlayers
                stringConcatStringUtilsIntLongPlanGetTotalPlayersLimit = ("" + (dynamicPlanTableDetailsSpotsFilled + "/") + (planTotalPlayers));


                // The tag icon depends only on plan, so it is resolved for bit 0x2 or 0x4.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (plan != null) {
                            // read plan.dealMode
                            planGetDealMode = plan.getDealMode();
                        }


                        // read plan.dealMode.equals("Bo2")
                        if (planGetDealMode != null) {
                            // Exact, case-sensitive match; a null or different deal mode leaves
                            // the flag false, and the flag then picks tag_bo2 or else tag_bo3,
                            // resolved through the image view's context.
                            convertVarToBool = planGetDealMode.equals("Bo2");
                        }
                        if((dirtyFlags & 0x6L) != 0) {
                            if(convertVarToBool) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                        // read plan.dealMode.equals("Bo2") ? @drawable/tag_bo2 : @drawable/tag_bo3
                        pictureOfTagIcon = convertVarToBool ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tag_bo2)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tag_bo3);
                }
        }
        // Example: after only setPlan the bits are 0x2, which misses 0x5, so the picture and name
        // keep their earlier values while the spots text and icon are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.mboundView2, dynamicPlanUserDetailsUserProfilePic, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dynamicPlanUserDetailsUserName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written on any change because the text mixes both models.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringConcatStringUtilsIntLongPlanGetTotalPlayersLimit);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null drawable would clear the image; here one of the two tag drawables is always
            // chosen.
            this.mboundView4.setImageDrawable(pictureOfTagIcon);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
