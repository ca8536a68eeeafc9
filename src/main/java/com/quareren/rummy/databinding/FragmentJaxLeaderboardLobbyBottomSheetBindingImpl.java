/*
 * Concrete binding for the lobby bottom sheet layout, which has no expressions. The constructor
 * finds the seven views once, slot 0 by its tag and slots 1 to 6 by id, and passes them to the
 * parent in its parameter order. The only state is one dirty bit, which invalidateAll sets and
 * executeBindings clears without changing any view.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class FragmentJaxLeaderboardLobbyBottomSheetBindingImpl extends FragmentJaxLeaderboardLobbyBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only content is looked up through the imported com.chaos.view.R. Every other id names
        // com.quareren.rummy.R in full.
        sViewsWithIds = new SparseIntArray();
        // Fills slots 1 to 6; the size of 7 passed to mapBindings leaves slot 0 for the root
        // FrameLayout.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.textView11, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.imageView3, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.id_close, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.titles, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.jax_rv, 6);
    }

    public FragmentJaxLeaderboardLobbyBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentJaxLeaderboardLobbyBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent's root field and slot 1 to content. The order follows the
        // parent constructor, not the slots.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Inside this constructor the parameter root shadows the field. this.root is the
        // FrameLayout from slot 0, whose tag is cleared here, while setRootTag below receives the
        // View argument.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so the binding stays pending until executeBindings
                // runs.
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
        // There are no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view changes, because the layout binds no values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
