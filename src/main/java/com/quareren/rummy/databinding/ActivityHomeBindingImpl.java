/*
 * Connects the home layout to its host variable and its included content layout. setHost stores
 * the activity, sets bit 0x2 and schedules a rebind. executeBindings then passes host into the
 * content binding and runs that binding's pending work in the same pass. The content binding is
 * watched as local field 0, so a change it reports sets bit 0x1. Bit 0x4 marks a full invalidate.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.ui.lobby.view.HomeActivity;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size is 4: the root drawer is in slot 0, the content_layout include in slot 1,
        // and the two views with ids in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"content_layout"}, new int[] {1}, new int[] {com.quareren.rummy.R.layout.content_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.navigationDrawer, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.side_nav, 3);
    }

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0, the only slot that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.quareren.rummy.databinding.ContentLayoutBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.contentLayout);
        // The root is the DrawerLayout itself, so its tag is cleared through that field instead of
        // a separate root field.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in mask 0x6, so a full invalidate pushes host to the content layout
                // again.
                mDirtyFlags = 0x4L;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the content binding also counts as pending here.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.host matches notifyPropertyChanged(BR.host) in setHost. Any other id is reported as not set.
        if (com.quareren.rummy.BR.host == variableId) {
            setHost((HomeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable HomeActivity Host) {
        this.mHost = Host;
        synchronized(this) {
            // 0x2 is the host bit that mask 0x6 tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.host);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other slot falls through and returns false.
                return onChangeContentLayout((com.quareren.rummy.databinding.ContentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(com.quareren.rummy.databinding.ContentLayoutBinding ContentLayout, int fieldId) {
        // Field id 0 (BR._all) means the whole child binding changed. Any other field id returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quareren.rummy.ui.lobby.view.HomeActivity host = mHost;
        // Example: after setHost the flags are 0x2, and 0x2 & 0x6 is nonzero, so host is passed
        // on. Flags of only 0x1 give 0, and the call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            contentLayout.setHost(host);
        }
        // Runs on every pass, so the content layout's own pending work is done together with this
        // binding's.
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
