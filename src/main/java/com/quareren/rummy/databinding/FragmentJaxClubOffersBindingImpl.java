/*
 * Concrete binding for fragment_jax_club_offers, a layout with no expressions, so it only finds
 * the views once and hands them to the parent's fields. sViewsWithIds locates the inner views by
 * id, while the root FrameLayout at slot 0 is found by its tag. The only binding state is one
 * dirty bit, which invalidateAll sets and executeBindings clears without touching any view.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class FragmentJaxClubOffersBindingImpl extends FragmentJaxClubOffersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 11; the array size of 12 passed to mapBindings leaves slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlLeaderboardView, 1);
        sViewsWithIds.put(R.id.llGameFormatTab, 2);
        sViewsWithIds.put(R.id.tvPoolsTab, 3);
        sViewsWithIds.put(R.id.tvDealsTab, 4);
        sViewsWithIds.put(R.id.tvPointsTab, 5);
        sViewsWithIds.put(R.id.llEntryTabs, 6);
        sViewsWithIds.put(R.id.svTimeChips, 7);
        sViewsWithIds.put(R.id.llTimeChips, 8);
        sViewsWithIds.put(R.id.titles, 9);
        sViewsWithIds.put(R.id.rvCashLeaderboard, 10);
        sViewsWithIds.put(R.id.rlNoLeaderboards, 11);
    }
    /**
     * The root FrameLayout at slot 0 is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentJaxClubOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentJaxClubOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slots; for example,
        // llEntryTabs comes from slot 6 and tvPoolsTab from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout has no variables, so nothing is stored, and the method returns true for
        // whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind step, since there are no expressions to write to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
