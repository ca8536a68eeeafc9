/*
 * Binds one saved bank account, a GetBankDetailsInfo, to a card showing the bank name and
 * formatted account number, and uses the status string to pick which status panel is visible. The
 * constructor finds the views once through mapBindings and keeps them in the parent's fields or
 * the three mboundView fields. setData stores the object and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2; both then request a rebind. executeBindings later takes and clears those bits
 * under the lock and, if either was set, recomputes every text and visibility from mData.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quareren.rummy.R;

public class ExistingBankAccountsItemsBindingImpl extends ExistingBankAccountsItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 12 of the bindings array. Slots 0 to 5 hold the views that carry
     * binding expressions, which mapBindings finds by their binding tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_account, 6);
        sViewsWithIds.put(R.id.iv_deleteAcc, 7);
        sViewsWithIds.put(R.id.ll_descProcessing, 8);
        sViewsWithIds.put(R.id.btn_confNotReceived, 9);
        sViewsWithIds.put(R.id.btn_confirmAcc, 10);
        sViewsWithIds.put(R.id.ll_invalidDesc, 11);
        sViewsWithIds.put(R.id.btn_invalidOk, 12);
    }
    /**
     * The card at slot 0 is only hidden or shown, and the text views at slots 1 and 2 receive the
     * bank name and the formatted account number.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * 13 is the size of the bindings array, covering slots 0 to 12 as assigned by tags and
     * sViewsWithIds.
     */
    public ExistingBankAccountsItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ExistingBankAccountsItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's parameter order, not slot order. The
        // 0 is the local field count, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // The binding tags were only needed to locate these six views, so they are reset to null
        // afterwards.
        this.llVerifyInPending.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlInvalidBankAccount.setTag(null);
        this.rlVerifyInProcessing.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits, including the
                // all-ones initial value, with the single bit 0x2. executeBindings treats 0x2 like
                // 0x1 because both fall inside mask 0x3.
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
        // Only the data id is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id changes nothing and returns false.
        if (com.quareren.rummy.BR.data == variableId) {
            setData((com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo Data) {
        // mData is written before the dirty bit is set, so the rebind reads the new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A setData arriving later in this
        // method sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once into a local so every expression below uses the same object.
        final com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo Data = mData;
        java.lang.String DataBankName = null;
        java.lang.String DataStatus = null;
        java.lang.String DataFormattedAccNumber = null;
        boolean dataNull = false;
        boolean dataBankNameNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsSUCCESS = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsINITIATED = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsREJECTED = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDING = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILED = false;
        int androidxDatabindingViewDataBindingSafeUnboxDataNullViewGONEVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsSUCCESSViewVISIBLEGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDINGViewVISIBLEGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmptyViewGONEVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILEDViewVISIBLEGONE = 0;

        // Mask 0x3 covers bit 0x1 from setData and bit 0x2 from invalidateAll; with neither set,
        // nothing is recomputed or applied.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Data != null) {
                    // read Data.bank_name
                    DataBankName = Data.getBank_name();
                    // read Data.status
                    DataStatus = Data.getStatus();
                    // read Data.getFormattedAccNumber()
                    DataFormattedAccNumber = Data.getFormattedAccNumber();
                }

                dataNull = Data == null;
            // The higher bits added to the local copy record which side of each condition was
            // taken. Bits 0x400, 0x40 and 0x10000 are read below to decide whether a fallback
            // comparison is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // Only an exact "" counts as empty here; a null name is handled later through
                // dataBankNameNull.
                androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmpty = (DataBankName != null) ? (DataBankName.equals("")) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Status matching is exact and case-sensitive. A null status makes every
                // comparison false, so all three status panels end up GONE.
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsSUCCESS = (DataStatus != null) ? (DataStatus.equals("SUCCESS")) : (false);
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsINITIATED = (DataStatus != null) ? (DataStatus.equals("INITIATED")) : (false);
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsREJECTED = (DataStatus != null) ? (DataStatus.equals("REJECTED")) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsSUCCESS) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsINITIATED) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsREJECTED) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // the card is hidden when there is no data
                androidxDatabindingViewDataBindingSafeUnboxDataNullViewGONEVISIBLE = ((dataNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // rlVerifyInProcessing is shown only when the status is exactly "SUCCESS".
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsSUCCESSViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsSUCCESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Bit 0x400 means the name was not "", so nullness is checked only in that case. For a
        // null Data the name is null, so dataBankNameNull is true and the name view is hidden.
        if ((dirtyFlags & 0x400L) != 0) {
                dataBankNameNull = DataBankName == null;
        }
        // PENDING is compared only when the status is not INITIATED (bit 0x40), because either
        // status alone shows the pending panel.
        if ((dirtyFlags & 0x40L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDING = (DataStatus != null) ? (DataStatus.equals("PENDING")) : (false);
        }
        // In the same way, FAILED is compared only when the status is not REJECTED (bit 0x10000).
        if ((dirtyFlags & 0x10000L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILED = (DataStatus != null) ? (DataStatus.equals("FAILED")) : (false);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The boolean variables are reused to hold combined results: INITIATED or PENDING
                // shows the pending panel, a "" or null name hides the name, and REJECTED or
                // FAILED shows the invalid-account panel. For example, with status "FAILED",
                // REJECTED is false so bit 0x10000 is set and FAILED compares true.
                // rlInvalidBankAccount becomes VISIBLE while the other two panels are GONE.
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDING = ((androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsINITIATED) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDING));
                androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmpty = ((androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmpty) ? (true) : (dataBankNameNull));
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILED = ((androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsREJECTED) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILED));

                if (androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDING) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                if (androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                if (androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILED) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDINGViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmptyViewGONEVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILEDViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when bit 0x1 or 0x2 was set. Both texts are written even when
        // Data is null, in which case null strings are passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llVerifyInPending.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsPENDINGViewVISIBLEGONE);
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataNullViewGONEVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, DataBankName);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataBankNameEmptyViewGONEVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, DataFormattedAccNumber);
            this.rlInvalidBankAccount.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsFAILEDViewVISIBLEGONE);
            this.rlVerifyInProcessing.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataStatusEqualsSUCCESSViewVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
