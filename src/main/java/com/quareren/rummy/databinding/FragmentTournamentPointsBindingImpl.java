/*
 * Maps the inflated fragment_tournament_points views into the fields of its base binding and keeps
 * data binding's dirty-flag bookkeeping, which here only tracks whether a rebind is pending.
 * invalidateAll sets the single flag and requests a rebind; executeBindings clears it and does
 * nothing else.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quareren.rummy.R;

/**
 * Binds fragment_tournament_points: the root (main, slot 0) and seven views found by id. The
 * layout has no variables, so a rebind writes nothing.
 */
public class FragmentTournamentPointsBindingImpl extends FragmentTournamentPointsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers pick the entries of the bindings array read in the constructor;
        // changing one needs the same change there.
        sViewsWithIds.put(R.id.comment, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.ivCloseGameInfo, 4);
        sViewsWithIds.put(R.id.rvTourneyPoints, 5);
        sViewsWithIds.put(R.id.rvTourneyPoints2, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentTournamentPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTournamentPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the root (slot 0) goes
        // fifth, between ivCloseGameInfo and the first RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.main.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
