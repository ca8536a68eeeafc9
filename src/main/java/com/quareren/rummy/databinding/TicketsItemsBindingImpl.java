/*
 * Binds the tickets_items layout by finding six views by id and passing them to the superclass.
 * Its FrameLayout root is kept privately. setData only stores the chat record, and executeBindings
 * only clears the dirty mask, so nothing in this class writes data into the views. Construction
 * still sets a dirty bit and requests a rebind, so hasPendingBindings is true until the first
 * pass.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.support.models.GetUserChatsInfo;

public class TicketsItemsBindingImpl extends TicketsItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 hold the card, image, topic, subtopic, reply and next views, and the
        // constructor reads them in the superclass's order 1, 2, 6, 5, 4, 3.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.iv_messagePic, 2);
        sViewsWithIds.put(R.id.tv_topic, 3);
        sViewsWithIds.put(R.id.tv_subTopic, 4);
        sViewsWithIds.put(R.id.tv_isReply, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public TicketsItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root in slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketsItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only value this class puts in the mask after construction.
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
        // Only the data id is accepted, and other ids return false. A value of the wrong type
        // fails at the cast.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((GetUserChatsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GetUserChatsInfo Data) {
        // Only stores the record for getData. It sets no dirty bit and requests no rebind.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask ends the pending state, and no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
