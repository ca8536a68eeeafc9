/*
 * Binds an inflated quick_chat_items tree whose root LinearLayout is also the tvChat view.
 * mapBindings gives the root slot 0 and the icon and title slots 1 and 2, and the private
 * constructor passes them up. The data variable is accepted and stored, but no view reads it, so
 * the dirty flag only tracks whether a rebind is pending.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game.view.GameChatFragment;

public class QuickChatItemsBindingImpl extends QuickChatItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    private long mDirtyFlags = -1L;

    public QuickChatItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root plus the two id-mapped views. The constructor reads up to
        // bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QuickChatItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]);
        // The root is reached through slot 0, not an id, so its tag is cleared here before
        // setRootTag records this binding on it.
        this.tvChat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets after construction, because setData
                // leaves the flags alone.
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
        // Returns true only for BR.data. A non-null value of another type throws
        // ClassCastException at the cast, and any other id returns false.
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
        // Stores the adapter without marking anything dirty or requesting a rebind, so this call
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
