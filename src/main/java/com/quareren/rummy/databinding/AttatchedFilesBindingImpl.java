/*
 * Puts the bound Bitmap into the attachment image view whenever it changes. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears them under a lock and calls setImageBitmap on ivAttachFile. The file-name text and the
 * remove icon are only captured here, never updated.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class AttatchedFilesBindingImpl extends AttatchedFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are never updated by the bindings, so mapBindings finds them by id and
        // stores them at indexes 2 and 3; the 4 below is the array size.
        sViewsWithIds.put(R.id.tv_attachedFileName, 2);
        sViewsWithIds.put(R.id.iv_removeAttachment, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AttatchedFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AttatchedFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // tvAttachedFileName and ivRemoveAttachment were found by id, so only the attach image and
        // the root have their tags reset.
        this.ivAttachFile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone makes executeBindings push the bitmap, so this replaces both
                // earlier bits and the field's all-ones starting value.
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
            // 3 is the id of the "data" variable
            if (com.quareren.rummy.BR.data == variableId) {
                setData((android.graphics.Bitmap) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable android.graphics.Bitmap Data) {
        // Null is allowed and later reaches setImageBitmap unchanged.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setData during the bind sets new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on flag 0 (new bitmap) or flag 1 (full refresh); a null bitmap is passed
            // through unchanged.
            this.ivAttachFile.setImageBitmap(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
