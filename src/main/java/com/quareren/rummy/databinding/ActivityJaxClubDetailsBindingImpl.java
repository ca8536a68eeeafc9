/*
 * Implements the club-details binding by mapping the layout into a 27-slot array. Two static
 * tables tell mapBindings where each included layout and each id-bearing view belongs, and the
 * constructor casts those slots into the parent's fields. A 64-bit dirty mask records pending
 * work: 0x1 means the subscription binding changed, 0x2 means the header binding changed and 0x10
 * means everything was invalidated. executeBindings clears the mask and forwards work to the two
 * nested bindings. The two variable setters store values without touching the mask, so setting a
 * variable does not by itself request a rebind.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig;

public class ActivityJaxClubDetailsBindingImpl extends ActivityJaxClubDetailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 27 slots: slot 0 is the root, slots 1 and 2 are untagged-id containers, slots 4 and 5 hold
    // included bindings, and the remaining slots up to 26 are views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // The container in slot 1 includes jax_details_header, and its binding is stored in slot 4,
    // which the constructor later casts to jaxClubHeader.
    sIncludes.setIncludes(1, new String[] {"jax_details_header"}, new int[] {4}, new int[] {R.layout.jax_details_header});
    sIncludes.setIncludes(2, new String[] {"jax_tpass_itemview"}, new int[] {5}, new int[] {R.layout.jax_tpass_itemview});
    // Maps a view id to its slot; for example, R.id.toolbar maps to 3, so bindings[3] becomes the
    // toolbar field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.progress_bar, 6);
    sViewsWithIds.put(R.id.tlPrizeOrRules, 7);
    sViewsWithIds.put(R.id.fragment_leaderboard, 8);
    sViewsWithIds.put(R.id.titles, 9);
    sViewsWithIds.put(R.id.jaxRv, 10);
    sViewsWithIds.put(R.id.llPrizePool, 11);
    sViewsWithIds.put(R.id.rv_prize, 12);
    sViewsWithIds.put(R.id.llTablesParent, 13);
    sViewsWithIds.put(R.id.rvTournysTables, 14);
    sViewsWithIds.put(R.id.nsvRulesParent, 15);
    sViewsWithIds.put(R.id.llRulesPointsDistribution, 16);
    sViewsWithIds.put(R.id.tvTourneyPointsHeading, 17);
    sViewsWithIds.put(R.id.rvTourneyPoints, 18);
    sViewsWithIds.put(R.id.tvTourneyPointsTnC, 19);
    sViewsWithIds.put(R.id.rvRules, 20);
    sViewsWithIds.put(R.id.llFooter, 21);
    sViewsWithIds.put(R.id.nsvTPassParent, 22);
    sViewsWithIds.put(R.id.rvTPass, 23);
    sViewsWithIds.put(R.id.tvUtilizedFreeGames, 24);
    sViewsWithIds.put(R.id.llPurchanseButton, 25);
    sViewsWithIds.put(R.id.tvPurchaseButton, 26);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Holds the header include in slot 1; kept privately because it has no id of its own.
   */
  @NonNull
  private final RelativeLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView2;

  public ActivityJaxClubDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills a 27-entry array using sIncludes and sViewsWithIds
    // before the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityJaxClubDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 matches the two local field ids (0 and 1) handled in onFieldChange. Each bindings
    // index must line up with the parent's parameter order; for example, bindings[8] is the
    // fragment_leaderboard view passed as fragmentLeaderboard.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[8]
        , (com.quareren.rummy.databinding.JaxDetailsHeaderBinding) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[22]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[24]
        , (com.quareren.rummy.databinding.JaxTpassItemviewBinding) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view, leaving the view's tag free for
    // other code.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Registers each nested binding as a child, so its executeBindings and lifecycle handling are
    // tied to this binding.
    setContainedBinding(this.jaxClubHeader);
    setContainedBinding(this.userSubscription);
    setRootTag(root);
    // Schedules the first binding pass as soon as construction finishes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones mask with the single "invalidate all" bit 0x10. Any
        // nonzero value makes hasPendingBindings report true.
        mDirtyFlags = 0x10L;
    }
    // Nested bindings are invalidated as well, so their views refresh in the same pass as this
    // binding.
    jaxClubHeader.invalidateAll();
    userSubscription.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding's mask is nonzero or either nested binding has work pending. Only
   * the read of the local mask is synchronized.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (jaxClubHeader.hasPendingBindings()) {
        return true;
    }
    if (userSubscription.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id that belongs to neither variable, so callers can tell the variable
    // is not part of this layout. Passing BR.canBuy with a non-Boolean object fails at the cast
    // with a ClassCastException.
    boolean variableSet = true;
      if (com.quareren.rummy.BR.canBuy == variableId) {
          setCanBuy((Boolean) variable);
      }
      else if (com.quareren.rummy.BR.jaxConfig == variableId) {
          setJaxConfig((JaxClubConfig.Info) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCanBuy(@Nullable Boolean CanBuy) {
    this.mCanBuy = CanBuy;
  }

  @Override
  public void setJaxConfig(@Nullable JaxClubConfig.Info JaxConfig) {
    this.mJaxConfig = JaxConfig;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the subscription binding and 1 is the header binding; any other id reports
    // no change.
    switch (localFieldId) {
        case 0 :
            return onChangeUserSubscription((com.quareren.rummy.databinding.JaxTpassItemviewBinding) object, fieldId);
        case 1 :
            return onChangeJaxClubHeader((com.quareren.rummy.databinding.JaxDetailsHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserSubscription(com.quareren.rummy.databinding.JaxTpassItemviewBinding UserSubscription, int fieldId) {
    // Only fieldId 0, the whole-object change, sets bit 0x1; changes to specific fields return
    // false and leave the mask unchanged.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeJaxClubHeader(com.quareren.rummy.databinding.JaxDetailsHeaderBinding JaxClubHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }

  /**
   * Passes the same owner to both nested bindings so that they observe lifecycle-aware data under
   * the same lifecycle as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.jaxClubHeader.setLifecycleOwner(lifecycleOwner);
    this.userSubscription.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // The mask is cleared before the nested bindings run, so a change that arrives during the pass
    // sets fresh bits and is not lost.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(jaxClubHeader);
    executeBindingsOn(userSubscription);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
