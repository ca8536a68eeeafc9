/*
 * Builds a binding object for this layout's views. The static table gives each view that has an id
 * a slot in the array that mapBindings fills. The constructor casts those slots into the parent's
 * view fields and then calls invalidateAll. A dirty-flag word, guarded by this object's lock,
 * records whether a binding pass is still due. The jaxStatus value is stored, but executeBindings
 * only clears the flags and reads no value.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class FragmentJaxStatusNew2BindingImpl extends FragmentJaxStatusNew2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
        // here; it is cast below as the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_ongoing_clubs, 1);
        sViewsWithIds.put(R.id.iv_exciting_tournaments, 2);
        sViewsWithIds.put(R.id.ll_dots, 3);
        sViewsWithIds.put(R.id.btn_view_all, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentJaxStatusNew2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: slot 0 plus the four table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentJaxStatusNew2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 4 (btn_view_all)
        // goes first as a TextView, and slot 1 (ll_ongoing_clubs) goes last as a RecyclerView. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the view fields are set. It replaces the all-ones initial flag word with 0x2,
        // so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11 is the id of the jaxStatus variable
        if (com.quareren.rummy.BR.jaxStatus == variableId) {
            setJaxStatus((com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJaxStatus(@Nullable com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info JaxStatus) {
        // Only stores the value; nothing is marked dirty and no rebind is requested.
        this.mJaxStatus = JaxStatus;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
