/*
 * Connects the views of the total-earnings popup layout to the fields of its binding superclass. A
 * static table gives each view id a slot from 1 to 26, and slot 0 holds the root FrameLayout.
 * mapBindings fills a 27-slot array from that table, and the private constructor casts each slot
 * to the type the superclass expects. The binding holds no variables, so its dirty flag only
 * records whether a rebind is pending: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class PopupTotalEarningsBindingImpl extends PopupTotalEarningsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array. The slot numbers, not the id values,
     * decide which array element the private constructor reads for each view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.packageName, 1);
        sViewsWithIds.put(R.id.tv_total_earnings, 2);
        sViewsWithIds.put(R.id.tv_special_bonus, 3);
        sViewsWithIds.put(R.id.popup_special_bonus, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.tv_free_rolls, 6);
        sViewsWithIds.put(R.id.popup_free_rolls, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.tv_level_up, 9);
        sViewsWithIds.put(R.id.popup_level_up, 10);
        sViewsWithIds.put(R.id.divider3, 11);
        sViewsWithIds.put(R.id.tv_level_up_stars, 12);
        sViewsWithIds.put(R.id.popup_level_up_stars, 13);
        sViewsWithIds.put(R.id.divider4, 14);
        sViewsWithIds.put(R.id.tv_tds_cashback, 15);
        sViewsWithIds.put(R.id.popup_tds_cashback, 16);
        sViewsWithIds.put(R.id.divider5, 17);
        sViewsWithIds.put(R.id.tv_free_roll_winnings, 18);
        sViewsWithIds.put(R.id.popup_free_roll_winnings, 19);
        sViewsWithIds.put(R.id.divider6, 20);
        sViewsWithIds.put(R.id.tv_no_commission, 21);
        sViewsWithIds.put(R.id.popup_no_commission, 22);
        sViewsWithIds.put(R.id.divider7, 23);
        sViewsWithIds.put(R.id.tv_total, 24);
        sViewsWithIds.put(R.id.popup_total, 25);
        sViewsWithIds.put(R.id.btnClose, 26);
    }
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation. The constructor then
     * narrows the value to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PopupTotalEarningsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 27 has to be one more than the highest slot in sViewsWithIds, because
        // the private constructor reads bindings[26].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PopupTotalEarningsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // slot 26 comes first and slot 2 comes last. A view whose type in the layout does not
        // match its cast, such as slot 17 read as AppCompatImageView, throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag of the root found in slot 0 once mapping is done, and setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 is the only bit this class uses. Any nonzero value makes
                // hasPendingBindings return true until the next executeBindings.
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
        // Only clears the flag, because there is no variable to copy into the views. After this
        // call, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
