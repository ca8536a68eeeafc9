/*
 * Binds an inflated quick_chat_items2 tree whose root LinearLayout is itself the tvChat view.
 * mapBindings puts the root in slot 0 and the icon and title in slots 1 and 2, and the private
 * constructor passes these on. setVariable routes the data variable to setData, which only stores
 * it. executeBindings therefore updates no view and just clears the dirty flag.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game.view.GameChatFragment;

public class QuickChatItems2BindingImpl extends QuickChatItems2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    private long mDirtyFlags = -1L;

    public QuickChatItems2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QuickChatItems2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]);
        // The root is reached through slot 0, not through an id, so its tag is cleared here before
        // setRootTag records this binding on it.
        this.tvChat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks an invalidate-all here. setData never sets any bit, so this is the
                // only source of a nonzero flag after construction.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and for it the method returns true; any other id returns false
        // and stores nothing. A value that is not a QuickChatAdapter throws ClassCastException,
        // while null is stored as given.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((GameChatFragment.QuickChatAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(GameChatFragment.QuickChatAdapter Data) {
        // Assigns the field only. Nothing is marked dirty and no rebind is requested, so this call
        // alone does not change the views.
        this.mData = Data;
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
}
