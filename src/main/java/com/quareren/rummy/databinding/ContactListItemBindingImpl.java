/*
 * Concrete binding for contact_list_item that maps the root ConstraintLayout and the three child
 * views into a four-slot array. It passes the child views to the base class and registers itself
 * on the root. It has no variables, so its only state is the dirty flag word, which invalidateAll
 * sets and executeBindings clears.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactListItemBindingImpl extends ContactListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the image, name and number views by id, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_contactProfile, 1);
        sparseIntArray.put(R.id.tv_name, 2);
        sparseIntArray.put(R.id.tv_number, 3);
    }

    public ContactListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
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
            // 1 is non-zero, which is enough to make hasPendingBindings return true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private ContactListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CircleImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // -1 marks everything dirty; invalidateAll below narrows it to 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared, then setRootTag links this binding to the view so it can be
        // found from it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
