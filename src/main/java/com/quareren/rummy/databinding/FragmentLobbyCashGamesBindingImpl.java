/*
 * Fills this layout's view fields from the inflated views. The static table numbers eight views
 * with ids 1 to 8, and mapBindings collects them into a nine-slot array with the root at slot 0.
 * The constructor then casts each slot into the parent's matching parameter. A dirty word, guarded
 * by this object's lock, marks a pending pass; there are no variables, and executeBindings only
 * clears the word.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class FragmentLobbyCashGamesBindingImpl extends FragmentLobbyCashGamesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indexes the constructor below reads. Changing one without
        // the other hands a view to the wrong field.
        sViewsWithIds.put(R.id.jax_tabs, 1);
        sViewsWithIds.put(R.id.jax_cash, 2);
        sViewsWithIds.put(R.id.jax_pools, 3);
        sViewsWithIds.put(R.id.jax_points, 4);
        sViewsWithIds.put(R.id.jax_deals, 5);
        sViewsWithIds.put(R.id.jax_fun, 6);
        sViewsWithIds.put(R.id.tvHiLoSort, 7);
        sViewsWithIds.put(R.id.tablesFL, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLobbyCashGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLobbyCashGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the parent's parameter list: jaxDeals gets slot 5
        // (jax_deals), jaxTabs gets slot 1, and tablesFL gets slot 8. The five buttons share one
        // type, so a wrong index would not fail the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the value is 0x1. Any nonzero word keeps hasPendingBindings true until
                // executeBindings runs.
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
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
