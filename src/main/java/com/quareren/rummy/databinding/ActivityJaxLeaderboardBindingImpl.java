/*
 * Implements the leaderboard binding, which has no included layouts and no variables. A static
 * id-to-slot table lets mapBindings fill a 21-slot array, with slot 0 as the root and slots 1 to
 * 20 as views, and the constructor casts each slot into its parent field. A single dirty bit is
 * set at construction so the binding scheduler sees one pending pass. executeBindings clears that
 * bit and updates no view.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ActivityJaxLeaderboardBindingImpl extends ActivityJaxLeaderboardBinding  {

  /**
   * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // For example, R.id.divider maps to 8, so bindings[8] becomes divider, the first view argument
    // of the parent constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(com.quareren.rummy.R.id.jax_club_header, 2);
    sViewsWithIds.put(com.quareren.rummy.R.id.tv_my_jax_points, 3);
    sViewsWithIds.put(com.quareren.rummy.R.id.info, 4);
    sViewsWithIds.put(com.quareren.rummy.R.id.my_jax_points, 5);
    sViewsWithIds.put(com.quareren.rummy.R.id.iv_my_rank, 6);
    sViewsWithIds.put(com.quareren.rummy.R.id.my_rank, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(com.quareren.rummy.R.id.tv_my_winning, 9);
    sViewsWithIds.put(com.quareren.rummy.R.id.my_rupee, 10);
    sViewsWithIds.put(com.quareren.rummy.R.id.my_winnings, 11);
    sViewsWithIds.put(com.quareren.rummy.R.id.rl_my_winnings, 12);
    sViewsWithIds.put(com.quareren.rummy.R.id.iv_my_winnings, 13);
    sViewsWithIds.put(com.quareren.rummy.R.id.ll_title, 14);
    sViewsWithIds.put(com.quareren.rummy.R.id.ll_my_rank, 15);
    sViewsWithIds.put(com.quareren.rummy.R.id.user_rank, 16);
    sViewsWithIds.put(com.quareren.rummy.R.id.user_username, 17);
    sViewsWithIds.put(com.quareren.rummy.R.id.user_jax_points, 18);
    sViewsWithIds.put(com.quareren.rummy.R.id.user_winnings, 19);
    sViewsWithIds.put(com.quareren.rummy.R.id.rv_whole_leaderboard, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityJaxLeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots means 20 id-bearing views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityJaxLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observables are registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit exists here, because there is nothing finer-grained to track.
        mDirtyFlags = 0x1L;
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
    // Returns true for every id and ignores the value, since this class has no field to store a
    // variable in.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the mask is the whole binding pass; no view is written here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
