/*
 * Concrete binding for the pass item view. It maps eight id'd views to slots 1 to 8 and passes the
 * root from slot 0 as rlItemViewParent, so it keeps no separate root field. With no variables,
 * setVariable returns true for any id without storing anything. executeBindings only clears the
 * dirty flags, so it sets nothing on the views.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class JaxTpassItemviewBindingImpl extends JaxTpassItemviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.aivPassImage, 1);
        sViewsWithIds.put(R.id.tvPassName, 2);
        sViewsWithIds.put(R.id.tvPassExtraInfo, 3);
        sViewsWithIds.put(R.id.tvPassDetails, 4);
        sViewsWithIds.put(R.id.rlUtilizedGamesWrapper, 5);
        sViewsWithIds.put(R.id.tvPassPrice, 6);
        sViewsWithIds.put(R.id.tvGamesText, 7);
        sViewsWithIds.put(R.id.tvFreePassTag, 8);
    }

    public JaxTpassItemviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private JaxTpassItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slot 1 is aivPassImage, 0 the root,
        // 5 the games wrapper, 8 the free tag, 7 the games text, 4 the details, 3 the extra info,
        // 2 the name and 6 the price.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root is reached through the superclass field because it was passed as
        // rlItemViewParent; its lookup tag is cleared here.
        this.rlItemViewParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No binding work, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
