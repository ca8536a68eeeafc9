/*
 * Binds the meme row layout by mapping the root LinearLayout and the image view into the base
 * class fields. setVariable sends BR.data to setData, which keeps the adapter in mData. The
 * dirty-flag word, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings, and neither changes any view.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class MemeRvlayoutBindingImpl extends MemeRvlayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view takes slot 1 and the root takes slot 0, so mapBindings gets an array size
        // of 2.
        sViewsWithIds.put(R.id.meme_iv, 1);
    }

    public MemeRvlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MemeRvlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The root is llMeme itself, so its tag is cleared through that field before setRootTag
        // ties the binding to it.
        this.llMeme.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set here, but setData never sets a bit, so new data does not make
                // bindings pending.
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
        // Any id other than BR.data returns false, so the caller can tell that the variable was
        // not taken.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.game.view.GameChatFragment.QuickChatAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(com.quareren.rummy.ui.game.view.GameChatFragment.QuickChatAdapter Data) {
        // Only stores the adapter; no rebind is requested.
        this.mData = Data;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass does no view work, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
