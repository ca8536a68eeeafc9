/*
 * Connects the fragment_jax_status_new views to the abstract binding. A static id table assigns
 * slots in a three-element array, and the constructor casts those slots into the parent's fields.
 * A dirty word, guarded by this object's lock, records whether a binding pass is still due.
 * Setting jaxStatus only stores it, and executeBindings only clears the flags.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class FragmentJaxStatusNewBindingImpl extends FragmentJaxStatusNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the view with id viewpager takes slot 1 and tabs takes slot 2.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.tabs, 2);
    }

    public FragmentJaxStatusNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentJaxStatusNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names differ from the ids. Slot 2 (tabs) fills jaxClubIndicator and slot 1
        // (viewpager) fills vpOngoningJaxClub. The root LinearLayout in slot 0 becomes jaxStatsL
        // rather than a separate field.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.jaxStatsL.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules a pass through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 11 is the id of the jaxStatus variable
        if (com.quareren.rummy.BR.jaxStatus == variableId) {
            setJaxStatus((com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJaxStatus(@Nullable com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info JaxStatus) {
        this.mJaxStatus = JaxStatus;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so nothing here triggers a
        // rebind.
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
