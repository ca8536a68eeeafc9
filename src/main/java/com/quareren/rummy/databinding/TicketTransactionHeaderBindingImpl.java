/*
 * Shows a ticket transaction's creationDate in the header's date text view. Two dirty bits drive
 * the update: setTicketTransaction sets 0x1 and invalidateAll sets 0x2. The setter stores the
 * object, marks its bit, notifies observers and requests a rebind. executeBindings then takes and
 * clears the mask, reads the date if either bit was set, and writes it to tvDate. No id table is
 * used, so mapBindings finds both the root and the date view without one.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.ui.tournys.models.RecentTicketsTransactionInfo;

public class TicketTransactionHeaderBindingImpl extends TicketTransactionHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TicketTransactionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array: the root in slot 0 and the date view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TicketTransactionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone means rebind everything, and the 0x3 tests in executeBindings treat it
                // the same as a change of the transaction.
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
        // Only the ticketTransaction id is accepted. Any other id returns false, and a value of
        // the wrong type fails at the cast.
        if (com.quareren.rummy.BR.ticketTransaction == variableId) {
            setTicketTransaction((RecentTicketsTransactionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketTransaction(@Nullable RecentTicketsTransactionInfo TicketTransaction) {
        this.mTicketTransaction = TicketTransaction;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take the mask, so a
            // change made during a pass is kept for the next pass and not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear of the change before the rebind is scheduled.
        notifyPropertyChanged(com.quareren.rummy.BR.ticketTransaction);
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
            // Takes the mask and clears it in one locked step; changes arriving after this set new
            // bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one object even if the setter runs meanwhile.
        RecentTicketsTransactionInfo ticketTransactionCopy = mTicketTransaction;
        java.lang.String ticketTransactionCreationDate = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null transaction the date stays null, and setText writes null to tvDate.
                if (ticketTransactionCopy != null) {
                    // read ticketTransaction.creationDate
                    ticketTransactionCreationDate = ticketTransactionCopy.getCreationDate();
                }
        }
        // For example, right after construction the mask is 0x2, and 0x2 & 0x3 is nonzero, so
        // tvDate is written even before any transaction is set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, ticketTransactionCreationDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
