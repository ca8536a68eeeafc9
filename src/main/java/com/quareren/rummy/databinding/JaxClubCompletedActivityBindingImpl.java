/*
 * Builds the binding for jax_club_completed_activity, whose tree holds an included header layout
 * with its own JaxDetailsHeaderBinding. The header is registered as a contained binding and
 * watched as local field 0, so whole-binding changes to it set dirty bit 0x1, while invalidateAll
 * uses bit 0x2. Invalidation, pending checks, the lifecycle owner and rebinds are all passed on to
 * the header, and every access to the flags happens under the instance lock.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quareren.rummy.R;

public class JaxClubCompletedActivityBindingImpl extends JaxClubCompletedActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array is sized to the 6 binding slots; the include sits under the root (index 0), is
        // identified by the name jax_details_header and goes into slot 1 as a binding for
        // R.layout.jax_details_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"jax_details_header"}, new int[] {1}, new int[] {R.layout.jax_details_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prize_pool_title, 2);
        sViewsWithIds.put(R.id.fragment_leaderboard, 3);
        sViewsWithIds.put(R.id.titles, 4);
        sViewsWithIds.put(R.id.jaxRv, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public JaxClubCompletedActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JaxClubCompletedActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the header binding, which is watched as field 0 through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.quareren.rummy.databinding.JaxDetailsHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as a child binding of this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.jaxClubHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full rebind also redoes the included layout.
        jaxClubHeader.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        jaxClubHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJaxClubHeader((com.quareren.rummy.databinding.JaxDetailsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJaxClubHeader(com.quareren.rummy.databinding.JaxDetailsHeaderBinding JaxClubHeader, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first under the lock, and then the header runs its own pending
        // bindings outside it.
        executeBindingsOn(jaxClubHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
