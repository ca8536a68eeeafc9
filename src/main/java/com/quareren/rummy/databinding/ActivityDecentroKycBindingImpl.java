/*
 * Concrete binding for the form layout. Sixteen mapped views plus the root fill a seventeen-slot
 * array built by mapBindings, and the constructor casts each slot for the parent. A single dirty
 * flag, set by invalidateAll and cleared by executeBindings, is the only state. There are no
 * variables or observed fields.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class ActivityDecentroKycBindingImpl extends ActivityDecentroKycBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there are no included layouts.
        sIncludes = null;
        // Maps view ids to slots 1 to 16, with slot 0 holding the root RelativeLayout. For
        // example, R.id.btnSubmitPan maps to 13, and bindings[13] is passed as the third view
        // argument, btnSubmitPan.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.aivPanPlaceholder, 2);
        sViewsWithIds.put(R.id.tvVerifyKYCText, 3);
        sViewsWithIds.put(R.id.rlPanNumberWrapper, 4);
        sViewsWithIds.put(R.id.etPanNumber, 5);
        sViewsWithIds.put(R.id.rlAadharNumberWrapper, 6);
        sViewsWithIds.put(R.id.etAadharNumber, 7);
        sViewsWithIds.put(R.id.tvInvalidPanNumber, 8);
        sViewsWithIds.put(R.id.tvInvalidAadharNumber, 9);
        sViewsWithIds.put(R.id.rlPanDobWrapper, 10);
        sViewsWithIds.put(R.id.etPanDob, 11);
        sViewsWithIds.put(R.id.tvDobError, 12);
        sViewsWithIds.put(R.id.btnSubmitPan, 13);
        sViewsWithIds.put(R.id.btnSubmitAadhar, 14);
        sViewsWithIds.put(R.id.tvNoPan, 15);
        sViewsWithIds.put(R.id.tvAadharMobileNotLinked, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityDecentroKycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest mapped index, 16, plus one for the zero-based array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDecentroKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, and 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Leaves the flag set so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the monitor because a plain long write is not atomic.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so never a rebind from a field change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, ending hasPendingBindings' true result.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
