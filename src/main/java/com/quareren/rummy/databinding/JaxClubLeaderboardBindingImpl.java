/*
 * Fills the leaderboard binding's sixteen view fields from an 18-slot array and routes the canBuy
 * and jaxConfig variables to their setters. setVariable dispatches on the BR id and each setter
 * stores the value in the superclass field. invalidateAll and executeBindings manage the dirty
 * flag, but executeBindings reads neither variable, so these values do not reach the views through
 * this class.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class JaxClubLeaderboardBindingImpl extends JaxClubLeaderboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the LinearLayout held as
        // mboundView1.
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.ll_purchase_jax_club, 4);
        sViewsWithIds.put(R.id.rlAddJaxCash1, 5);
        sViewsWithIds.put(R.id.llAddCash1, 6);
        sViewsWithIds.put(R.id.tvAddCash1, 7);
        sViewsWithIds.put(R.id.viewDivider1, 8);
        sViewsWithIds.put(R.id.llBenefit1, 9);
        sViewsWithIds.put(R.id.tvBenefit2, 10);
        sViewsWithIds.put(R.id.rlAddJaxCash2, 11);
        sViewsWithIds.put(R.id.llAddCash2, 12);
        sViewsWithIds.put(R.id.tvAddCash2, 13);
        sViewsWithIds.put(R.id.viewDivider2, 14);
        sViewsWithIds.put(R.id.llBenefit2, 15);
        sViewsWithIds.put(R.id.tvBenefit22, 16);
        sViewsWithIds.put(R.id.tvBetAmount, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 has no id in sViewsWithIds, yet mapBindings still fills it and this class keeps it.
     */
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public JaxClubLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots: root at 0, mboundView1 at 1, and 16 ids at 2 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private JaxClubLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: tabs at slot 2 becomes the TabLayout and vp
        // at slot 3 the ViewPager.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so a later bind on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending; hasPendingBindings treats every
                // nonzero value alike.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.canBuy goes to setCanBuy; the cast throws ClassCastException for a non-Boolean value,
        // while null passes through.
        if (com.quareren.rummy.BR.canBuy == variableId) {
            setCanBuy((java.lang.Boolean) variable);
        }
        else if (com.quareren.rummy.BR.jaxConfig == variableId) {
            setJaxConfig((com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info) variable);
        }
        else {
            // Unknown ids report false, telling the caller that this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanBuy(java.lang.Boolean CanBuy) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mCanBuy = CanBuy;
    }

    @Override
    public void setJaxConfig(com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info JaxConfig) {
        // Likewise, the config is only stored for getJaxConfig to return.
        this.mJaxConfig = JaxConfig;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view or variable.
            mDirtyFlags = 0;
        }
    }
}
