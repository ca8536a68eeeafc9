/*
 * Fills a bank account row from a GetBankDetailsInfo item. The bank name goes into one TextView
 * and the formatted account number into another, and the name view is hidden when the name is
 * empty or null. setData stores the item, marks bit 0x2 dirty and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock, and writes the
 * views only when bit 0x2 or the invalidate bit 0x4 is set. The bits from 0x8 to 0x40 record which
 * branch each test took during that pass.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.quareren.rummy.R;
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo;

public class BankAccountsItemsBindingImpl extends BankAccountsItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the radio button and the icon are mapped by id. Slots 1 and 2 hold the two bound
        // text views, which need no id, and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.rb_accounts, 3);
        sViewsWithIds.put(R.id.iv_account, 4);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BankAccountsItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root, the two bound text views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BankAccountsItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags are cleared on each bound view and on the root before setRootTag stores this
        // binding on the root.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlBankAcc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and together with 0x2 it forms the mask 0x6 that
                // executeBindings tests. A full rebind therefore refreshes the views even if
                // setData was never called; in that case data is null and both texts become null.
                mDirtyFlags = 0x4L;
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
        // 23 is the id of the "view" variable, 3 the id of "data"
        if (com.quareren.rummy.BR.view == variableId) {
            setView((View) variable);
        }
        else if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable View View) {
        // Only stores the view. Unlike setData, it sets no dirty bit and requests no rebind.
        this.mView = View;
    }
    @Override
    public void setData(@Nullable com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo Data) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of the data property are notified before the rebind is scheduled. Several
        // setData calls made before the pass runs collapse into one write of the latest item.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setData that arrives
            // mid-pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetBankDetailsInfo data = mData;
        int dataBankNameVisibility = 0;
        java.lang.String dataBankName = null;
        java.lang.String dataFormattedAccNumber = null;
        boolean dataBankNameIsEmpty = false;
        boolean dataBankNameIsNull = false;
        boolean dataBankNameHidden = true;

        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.bank_name
                    dataBankName = data.getBank_name();
                    // read data.getFormattedAccNumber()
                    dataFormattedAccNumber = data.getFormattedAccNumber();
                }

                // read data.bank_name == ""
                dataBankNameIsEmpty = "".equals(dataBankName);
            // Records the branch taken. An empty name sets 0x40, and anything else, including
            // null, sets 0x20, which gates the null test below.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBankNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Only reached when the name was not empty, so an empty name never needs a null check.
        if ((dirtyFlags & 0x20L) != 0) {

                // read data.bank_name == null
                dataBankNameIsNull = dataBankName == null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // the bank name is hidden when it is empty or null
                dataBankNameHidden = dataBankNameIsEmpty ? true : dataBankNameIsNull;
            // 0x10 marks the hidden branch and 0x8 the visible one.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBankNameHidden) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Traced cases: null data gives a null name, which is not empty, so 0x20 is set,
                // the null test is true and the view is GONE. A name of "" sets 0x40 and gives
                // GONE. Any non-empty name gives VISIBLE.
                dataBankNameVisibility = ((dataBankNameHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so rebinding an unchanged row causes no text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataBankName);
            this.mboundView1.setVisibility(dataBankNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataFormattedAccNumber);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
