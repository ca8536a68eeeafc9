/*
 * Turns one ticket transaction into a list row: an added or lost icon, a signed ticket amount in a
 * credit or non-credit colour, a time label, a tickets-left count and a tinted badge.
 * setTicketTransaction sets dirty bit 0x1 and invalidateAll sets 0x2, and either one makes
 * executeBindings recompute every view. During a pass, whether txnMode equals "Credit" adds branch
 * bits to a local copy of the mask, and those bits choose between the "+" and "-" amount text. All
 * view writes happen at the end, from values worked out first.
 */
package com.quareren.rummy.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.RecentTicketsTransactionInfo;

public class TicketTransactionItemBindingImpl extends TicketTransactionItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the type text view is located by id, in slot 6. The root and slots 1 to 5 are found
        // by mapBindings without this table.
        sViewsWithIds.put(R.id.tv_transaction_type, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final TextView badgeView;
    @NonNull
    private final TextView ticketsCountView;

    public TicketTransactionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus six views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketTransactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image from slot 1, the amount from slot 3, the time from slot 4
        // and the type from slot 6.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.imgTransactionType.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The badge in slot 2 and the count in slot 5 are held only by this class.
        this.badgeView = (android.widget.TextView) bindings[2];
        this.badgeView.setTag(null);
        this.ticketsCountView = (android.widget.TextView) bindings[5];
        this.ticketsCountView.setTag(null);
        this.tvTransactionAmount.setTag(null);
        this.tvTransactionTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind all, and every later test against 0x3 treats it like a change
                // of the transaction.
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
        // Only the ticketTransaction id is handled, and any other id returns false so the caller
        // can tell the value was not taken.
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
            // The bit is set under the lock shared with executeBindings, so a concurrent pass
            // either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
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
            // Takes the mask and clears it atomically, and the branch bits added below live only
            // in this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecentTicketsTransactionInfo ticketTransactionCopy = mTicketTransaction;
        java.lang.String ticketTransactionCreationTimeInGroupSeparatorToken = null;
        int ticketTransactionTicketsLeft = 0;
        int ticketTransactionTickets = 0;
        java.lang.String ticketTransactionCreationTime = null;
        java.lang.String ticketTransactionTxnMode = null;
        java.lang.String ticketTransactionTicketsLeftText = null;
        boolean ticketTransactionTxnModeEqualsCredit = false;
        int transactionAmountColor = 0;
        int badgeTintColor = 0;
        Drawable transactionTypeDrawable = null;
        java.lang.String addedTicketsText = null;
        java.lang.String lostTicketsText = null;
        java.lang.String transactionAmountText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null transaction leaves the time null, ticketsLeft at 0 and the mode null.
                if (ticketTransactionCopy != null) {
                    // read ticketTransaction.creationTime
                    ticketTransactionCreationTime = ticketTransactionCopy.getCreationTime();
                    // read ticketTransaction.ticketsLeft
                    ticketTransactionTicketsLeft = ticketTransactionCopy.getTicketsLeft();
                    // read ticketTransaction.txnMode
                    ticketTransactionTxnMode = ticketTransactionCopy.getTxn_mode();
                }

                // String concatenation turns the time "10:30" into "10:30| ", and a null time
                // becomes "null| ".
                ticketTransactionCreationTimeInGroupSeparatorToken = ("" + (ticketTransactionCreationTime) + ("| "));
                // For example, ticketsLeft 12 becomes the text "12".
                ticketTransactionTicketsLeftText = "" + ticketTransactionTicketsLeft;

                // A null mode leaves the flag false, and equals is case-sensitive, so "credit"
                // also counts as non-credit.
                if (ticketTransactionTxnMode != null) {
                    // read ticketTransaction.txnMode.equals("Credit")
                    ticketTransactionTxnModeEqualsCredit = ticketTransactionTxnMode.equals("Credit");
                }
                // A credit transaction adds 0x8, 0x20, 0x80 and 0x200, and any other mode adds
                // 0x4, 0x10, 0x40 and 0x100. Only 0x200 and 0x100 are tested later, to pick which
                // signed text is built.
                if((dirtyFlags & 0x3L) != 0) {
                    if(ticketTransactionTxnModeEqualsCredit) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // A credit amount is drawn in the parsed green, and anything else in white.
                transactionAmountColor = Color.parseColor(ticketTransactionTxnModeEqualsCredit ? "#1BC243" : "#ffffff");
                // The badge tint comes from a colour resource resolved through the badge view's
                // context, green for credit and white otherwise.
                badgeTintColor = getColorFromResource(badgeView, ticketTransactionTxnModeEqualsCredit ? R.color.rummy_green_color : R.color.white);
                // Credit shows the tickets-added drawable, and every other mode shows the
                // tickets-lost one.
                transactionTypeDrawable = ticketTransactionTxnModeEqualsCredit ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTransactionType.getContext(), R.drawable.ic_tickets_added_img) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTransactionType.getContext(), R.drawable.ic_tickets_lost_img);
        }
        // The setter only adds 0x1, and the constructor replaces the all-ones mask, so 0x100 and
        // 0x200 reach this test only through the branch above.
        if ((dirtyFlags & 0x300L) != 0) {
                if (ticketTransactionCopy != null) {
                    // read ticketTransaction.tickets
                    ticketTransactionTickets = ticketTransactionCopy.getTickets();
                }

                if ((dirtyFlags & 0x200L) != 0) {
                    // For example, a credit of 5 tickets gives "+5".
                    addedTicketsText = ("" + ("+") + (ticketTransactionTickets));
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    // For example, a non-credit transaction of 5 tickets gives "-5".
                    lostTicketsText = ("" + ("-") + (ticketTransactionTickets));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Picks the text whose branch bit was set, and the other string stays null and unused.
            transactionAmountText = ticketTransactionTxnModeEqualsCredit ? addedTicketsText : lostTicketsText;
        }
        // Every view write waits until here, so a pass either updates all the row's views or none
        // of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgTransactionType.setImageDrawable(transactionTypeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketsCountView, ticketTransactionTicketsLeftText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionAmount, transactionAmountText);
            this.tvTransactionAmount.setTextColor(transactionAmountColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionTime, ticketTransactionCreationTimeInGroupSeparatorToken);
            // setBackgroundTintList needs API level 21, so on older builds the badge keeps its
            // current background.
            if (getBuildSdkInt() >= 21) {
                this.badgeView.setBackgroundTintList(ColorStateList.valueOf(badgeTintColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
