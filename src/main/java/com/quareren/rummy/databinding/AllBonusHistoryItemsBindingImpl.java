/*
 * Concrete item binding that copies fields of a BonusHistory into six text views. setData stores
 * the object, sets dirty bit 0 and requests a rebind. executeBindings snapshots and clears
 * mDirtyFlags under the lock, reads the getters once when data is non-null, and writes every text
 * view through TextViewBindingAdapter. Only tv_daysLeft has an entry in the id table; the other
 * views take slots 1 to 6 from mapBindings and are kept in private fields.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.model.BonusHistory;

public class AllBonusHistoryItemsBindingImpl extends AllBonusHistoryItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_daysLeft takes slot 7, after the root at 0 and the six bound text views at 1 to 6, so
        // mapBindings gets 8 slots.
        sViewsWithIds.put(R.id.tv_daysLeft, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * mboundView1 to mboundView6 receive, in order, the bonus type, bonus code, date, bonus value,
     * utilized amount and pending amount.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public AllBonusHistoryItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AllBonusHistoryItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag and each bound view's tag are reset to null after mapping, before
        // setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass, so the views are filled even if setData is never called,
        // in which case the values come from a null data object as traced below.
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
        // Only BR.data is accepted, and any other id returns false.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((BonusHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BonusHistory Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in bit 0, so a full refresh already pending from invalidateAll (bit 1) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the data property are told before the rebind is scheduled.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a BonusHistory after setData
        // are only shown once setData or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the same lock means a setData that runs during this
            // pass sets its bit on the cleared value and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFormattedBonusValue = null;
        java.lang.String dataBonusType = null;
        java.lang.String stringValueOfDataFormattedPendingAmountJavaLangObjectNull = null;
        java.lang.String dataFormattedDate = null;
        java.lang.String dataFormattedUtilizedAmount = null;
        java.lang.String dataBonusCode = null;
        java.lang.String stringValueOfDataFormattedUtilizedAmountJavaLangObjectNull = null;
        java.lang.String stringValueOfDataFormattedBonusValueJavaLangObjectNull = null;
        com.quareren.rummy.ui.wallet.model.BonusHistory data = mData;
        java.lang.String dataFormattedPendingAmount = null;

        // The 0x3L mask covers both data (bit 0) and the full refresh (bit 1), and either one
        // recomputes all six values.
        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, all six strings stay null.
                if (data != null) {
                    // read data.formattedBonusValue
                    dataFormattedBonusValue = data.getFormattedBonusValue();
                    // read data.bonusType
                    dataBonusType = data.getBonusType();
                    // read data.formattedDate
                    dataFormattedDate = data.getFormattedDate();
                    // read data.formattedPendingAmount
                    dataFormattedPendingAmount = data.getFormattedPendingAmount();
                    // read data.bonusCode
                    dataBonusCode = data.getBonusCode();
                    // read data.formattedUtilizedAmount
                    dataFormattedUtilizedAmount = data.getFormattedUtilizedAmount();
                }


                // read String.valueOf(data.formattedBonusValue)
                stringValueOfDataFormattedBonusValueJavaLangObjectNull = String.valueOf(dataFormattedBonusValue);
                // read String.valueOf(data.formattedPendingAmount)
                stringValueOfDataFormattedPendingAmountJavaLangObjectNull = String.valueOf(dataFormattedPendingAmount);
                // read String.valueOf(data.formattedUtilizedAmount)
                stringValueOfDataFormattedUtilizedAmountJavaLangObjectNull = String.valueOf(dataFormattedUtilizedAmount);
        }
        // Writes all six views whenever either bit was set. Only the three amounts go through
        // String.valueOf. For example, a null formattedUtilizedAmount reaches mboundView5 as the
        // text "null", while a null bonusCode is passed to mboundView2's setText as null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataBonusType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBonusCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfDataFormattedBonusValueJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfDataFormattedUtilizedAmountJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfDataFormattedPendingAmountJavaLangObjectNull);
        }
    }
    /**
     * Starts with every bit set, so a pass is pending from construction onward.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
