/*
 * Loads the bound avatar's S3_url into the circular image view each time the item changes. setData
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * them under a lock, reads the URL and hands it to ImageLoadingKt.loadImage.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarPicPlaceholderBindingImpl extends AvatarPicPlaceholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone, and the image view is itself the root, so mapBindings
        // fills a one-entry array.
        sViewsWithIds = null;
    }

    public AvatarPicPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AvatarPicPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[0]
            );
        // The root is also the single bound view, so there is no separate mboundView0 to keep.
        this.cvAvatarImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone makes executeBindings reload the image, so this replaces both older
                // bits and the field's all-ones starting value.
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
                setData((com.quareren.rummy.ui.profile.model.AvatarPicsDetails.AvatarPicsInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.profile.model.AvatarPicsDetails.AvatarPicsInfo Data) {
        // Null is allowed; the next rebind then passes a null URL.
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
        // Taking and zeroing the mask inside the lock lets a setData during the bind set new bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quareren.rummy.ui.profile.model.AvatarPicsDetails.AvatarPicsInfo data = mData;
        java.lang.String dataS3Url = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data the URL stays null and is still passed on, so loadImage is called
                // either way.
                if (data != null) {
                    // read data.S3_url
                    dataS3Url = data.getS3_url();
                }

            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.cvAvatarImg, dataS3Url, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
