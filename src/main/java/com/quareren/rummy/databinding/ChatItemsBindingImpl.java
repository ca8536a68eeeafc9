/*
 * Concrete binding for chat_items that resolves the root FrameLayout and the two reply views, then
 * tracks only whether a rebind is pending. The public constructor maps the view tree into a
 * three-slot array and hands it to the private constructor. That constructor passes the slots up
 * and registers this binding on the root view. No view is written from mData, and executeBindings
 * just clears the dirty flags that invalidateAll sets.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.support.models.ChatSummary;

public class ChatItemsBindingImpl extends ChatItemsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: rlSystemReplay goes to slot 1 and rlUserReplay to slot 2,
     * while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Each read or write outside the constructor holds this object's lock, so invalidateAll and
     * hasPendingBindings see one consistent value.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rlSystemReplay, 1);
        sparseIntArray.put(R.id.rlUserReplay, 2);
    }

    public ChatItemsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the slot count, the root plus the two ids above, matching the indices read in the
        // private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is non-zero, so hasPendingBindings returns true until executeBindings resets the
            // flags to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(ChatSummary chatSummary) {
        this.mData = chatSummary;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted, and any other id returns false. The cast throws if the
        // value is not a ChatSummary.
        if (3 != variableId) {
            return false;
        }
        setData((ChatSummary) variable);
        return true;
    }

    private ChatItemsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[1], (View) bindings[2]);
        // -1 sets every flag bit; invalidateAll below narrows it to 2 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // The root's tag is cleared before setRootTag stores this binding on the view, so the
        // binding can later be found from the view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
