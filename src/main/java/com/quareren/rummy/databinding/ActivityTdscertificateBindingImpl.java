/*
 * Maps the views of this layout into the fields of ActivityTdscertificateBinding. The static table
 * gives each of 29 view ids a slot from 1 to 29, and mapBindings fills a 30-slot array from the
 * inflated tree. The private constructor then hands those slots to the base class and marks the
 * binding dirty. The layout has no variables or observed fields, so a rebind only clears
 * mDirtyFlags and never writes to a view. hasPendingBindings reports true from construction or
 * invalidateAll until executeBindings runs.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class ActivityTdscertificateBindingImpl extends ActivityTdscertificateBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and finds only the root and the
     * views listed in sViewsWithIds.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes in the bindings array. Slot 0 is not listed
     * here and holds the root layout that the private constructor reads back.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.bannerLayout, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_header, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_select_year, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.spinner, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_Q1_TDS, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_tds_certificate, 7);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDownloadQ1, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.llCertificateLockedQ1, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_lock, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.view_certificate, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_Q2_TDS, 12);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_tds_certificate_Q2, 13);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDownloadQ2, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.llCertificateLockedQ2, 15);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_lock_Q2, 16);
        sViewsWithIds.put(com.quareren.rummy.R.id.view_certificate_Q2, 17);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_Q3_TDS, 18);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_tds_certificate_Q3, 19);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDownloadQ3, 20);
        sViewsWithIds.put(com.quareren.rummy.R.id.llCertificateLockedQ3, 21);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_lock_Q3, 22);
        sViewsWithIds.put(com.quareren.rummy.R.id.view_certificate_Q3, 23);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_Q4_TDS, 24);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_tds_certificate_Q4, 25);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvDownloadQ4, 26);
        sViewsWithIds.put(com.quareren.rummy.R.id.llCertificateLockedQ4, 27);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_lock_Q4, 28);
        sViewsWithIds.put(com.quareren.rummy.R.id.view_certificate_Q4, 29);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 30 is the array size, one more than the highest slot, 29, so every index the private
     * constructor reads exists.
     */
    public ActivityTdscertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments reach the base constructor by position, so their order follows its parameter list
     * and not slot order. Slot 2 (bannerLayout) goes first, then slot 10, and slot 1 (toolbar,
     * typed as a plain View) comes only after slot 5. Swapping two casts of the same type would
     * bind the wrong view to a field without any error. The 0 is the count of observed local
     * fields, which matches onFieldChange never reacting.
     */
    private ActivityTdscertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                );
        // Slot 0 holds the outermost view of the layout, and this cast throws if that view is not
        // a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once the root has been mapped into slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind of the same view can find this
        // instance instead of mapping again.
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings pass is scheduled. With no variables,
        // that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, and requestRebind runs only after the lock
        // is released.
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

    /**
     * Accepts any variable id and stores nothing, because this layout declares no variables. The
     * result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
