/*
 * Maps the my-referral item layout's views into the parent's five fields by walking the tree once
 * and casting array slots. The root LinearLayout fills the layout field directly. The layout has
 * no variables, so the remaining methods only keep a dirty flag under the object's lock.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ReferralMyReferralItemviewBindingImpl extends ReferralMyReferralItemviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the four child ids are listed. The root has no entry here and always ends up in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.status, 4);
    }

    public ReferralMyReferralItemviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 5 is the four ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReferralMyReferralItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: status is mapped to slot 4 and username to slot 3, so bindings[4] is
        // passed before bindings[3]. This matches the parent's name-ordered parameters rather than
        // the table order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root is the layout field itself here, so its mapping tag is cleared through that
        // field before setRootTag stores this binding on it.
        this.layout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed when the local field count is 0.
        return false;
    }

}
