/*
 * Connects the offers screen layout to data binding. A static table gives each of 29 view ids a
 * slot, and mapBindings fills a 30-slot array from the inflated tree. The constructor hands those
 * views, cast to their widget types, to FragmentNewOffersBinding, then tags the root and marks
 * itself dirty. No variables or observed fields are handled, so each rebind only resets
 * mDirtyFlags under the instance lock.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class FragmentNewOffersBindingImpl extends FragmentNewOffersBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root. Each number here must match the
        // bindings[] index the constructor reads for that view, or the field gets a different view
        // or null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jax_club_header, 1);
        sViewsWithIds.put(R.id.tvTotalBonus, 2);
        sViewsWithIds.put(R.id.tvTotalBonusHeader, 3);
        sViewsWithIds.put(R.id.tvWageredBonus, 4);
        sViewsWithIds.put(R.id.tvWageredBonusHeader, 5);
        sViewsWithIds.put(R.id.tvPendingBonus, 6);
        sViewsWithIds.put(R.id.tvPendingBonusHeader, 7);
        sViewsWithIds.put(R.id.tvExpiredBonus, 8);
        sViewsWithIds.put(R.id.tvExpiredBonusHeader, 9);
        sViewsWithIds.put(R.id.ivBonusDetails, 10);
        sViewsWithIds.put(R.id.llSkillBarParent, 11);
        sViewsWithIds.put(R.id.rlSkillBar, 12);
        sViewsWithIds.put(R.id.tvPoolSkillMeter, 13);
        sViewsWithIds.put(R.id.flProgressThumbParent, 14);
        sViewsWithIds.put(R.id.vIndicatorLeft, 15);
        sViewsWithIds.put(R.id.tvProgressThumb, 16);
        sViewsWithIds.put(R.id.tvCurrentPoints, 17);
        sViewsWithIds.put(R.id.vIndicatorRight, 18);
        sViewsWithIds.put(R.id.llSkillBar, 19);
        sViewsWithIds.put(R.id.tvSkillRange0, 20);
        sViewsWithIds.put(R.id.tvSkillRange1, 21);
        sViewsWithIds.put(R.id.tvSkillRange2, 22);
        sViewsWithIds.put(R.id.tvSkillRange3, 23);
        sViewsWithIds.put(R.id.tvSkillRange4, 24);
        sViewsWithIds.put(R.id.tvRewardDesc, 25);
        sViewsWithIds.put(R.id.flSkillHowItWorks, 26);
        sViewsWithIds.put(R.id.llDepositOffersHeading, 27);
        sViewsWithIds.put(R.id.rvCouponsList, 28);
        sViewsWithIds.put(R.id.bannerLayoutOffers, 29);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNewOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the 29 mapped ids plus the root at slot 0. It must stay larger than the highest
        // slot in sViewsWithIds, here 29, or the array is too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentNewOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's parameter order, not slot order: slot 29 comes
        // first and slot 1 fifth. A cast that no longer matches the view's type in the layout
        // throws ClassCastException while the binding is built. The 0 means no local fields are
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            );
        // Slot 0 is the layout root. Its plain tag is cleared once the binding exists, and
        // setRootTag then stores this binding on the root so it can be found from the view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll can write from any thread while
        // executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the value is ignored and true comes back for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
