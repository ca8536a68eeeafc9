/*
 * Binds the profile screen's layout to its views. A static table gives each of eighteen view ids a
 * slot from 1 to 18, and mapBindings fills a 19-slot array with the root RelativeLayout at slot 0.
 * The constructor hands those slots to the superclass in that class's parameter order. The host
 * fragment is the only variable accepted, and it is stored without scheduling any view update.
 * Dirty flags, guarded by the instance lock, are set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, which applies no expressions.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.ui.profile.ProfileFragment;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot index in the bindings array; every slot must be unique and
        // below the 19 passed to mapBindings, and the constructor reads the views back by these
        // same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quareren.rummy.R.id.header, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.fl_profile_img, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_profile, 3);
        sViewsWithIds.put(2131365660, 4);
        sViewsWithIds.put(2131365658, 5);
        sViewsWithIds.put(2131365654, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.cv_settings, 7);
        sViewsWithIds.put(2131365541, 8);
        sViewsWithIds.put(2131363722, 9);
        sViewsWithIds.put(2131362881, 10);
        sViewsWithIds.put(2131364565, 11);
        sViewsWithIds.put(2131365266, 12);
        sViewsWithIds.put(2131365298, 13);
        sViewsWithIds.put(2131364145, 14);
        sViewsWithIds.put(2131365412, 15);
        sViewsWithIds.put(2131365523, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.btn_changeLimits, 17);
        sViewsWithIds.put(com.quareren.rummy.R.id.clMyRefCode, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating to the private constructor lets mapBindings run before super(), because Java
        // allows no statement ahead of this(...) other than computing its arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 17 goes first and
        // is cast to AppCompatButton, and slot 4 goes last as a TextView. A cast that does not
        // match the view actually in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.view.View) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root RelativeLayout; the superclass takes no parameter for it, so this
        // class keeps its own reference.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so this call replaces the all-ones start
        // value of mDirtyFlags with 0x2 and requests the first pass.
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
        // Only id 7 is accepted; any other id returns false, telling the caller the variable is
        // not part of this layout. A non-null value that is not a ProfileFragment throws
        // ClassCastException on the cast.
        if (7 == variableId) {
            setHost((ProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable ProfileFragment Host) {
        // Stores the host without setting a dirty flag or calling requestRebind, since
        // executeBindings reads nothing from it.
        this.mHost = Host;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable is registered and there is
        // never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
