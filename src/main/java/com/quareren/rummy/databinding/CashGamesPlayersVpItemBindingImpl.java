/*
 * Concrete binding for the player item layout. mapBindings places the two id'd views and the
 * LinearLayoutCompat root in a three-slot array. The constructor passes the views to the parent
 * and records this binding on the root view, and a dirty-flag long tracks whether a rebind is
 * pending. setData only stores the value and executeBindings only clears the flags, so this class
 * sets no view content.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class CashGamesPlayersVpItemBindingImpl extends CashGamesPlayersVpItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the profile image and slot 2 the name; slot 0 is left for the root, which has
        // no entry in this table.
        sViewsWithIds.put(R.id.propic_circleiv, 1);
        sViewsWithIds.put(R.id.userNameTv, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private long mDirtyFlags = -1L;

    public CashGamesPlayersVpItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CashGamesPlayersVpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the slot casts throw ClassCastException if the layout's views are
        // of other types.
        super(bindingComponent, root, 0, (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is recognised; other ids return false, and a value of the wrong type fails
        // at the cast.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.lobby.model.DynamicPlan.UserDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.lobby.model.DynamicPlan.UserDetails Data) {
        // No dirty bit or rebind follows, so the shown name and image do not change here.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
