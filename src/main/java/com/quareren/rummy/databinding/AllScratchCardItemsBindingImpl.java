/*
 * Keeps the scratch-card item views in step with the bound TotalScratchCards. setData and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under a lock, reads the item's fields, works out texts and visibilities, and
 * writes them to the views in one pass. The card type decides which overlays show, and the amount
 * type is consulted only for open cards, to pick between the bonus-amount frame and the
 * tickets-won frame.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.TotalScratchCards;

public class AllScratchCardItemsBindingImpl extends AllScratchCardItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // flExpiredSC is never updated by the bindings, so mapBindings finds it by its id and
        // stores it at index 10; the other indexes are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flExpiredSC, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AllScratchCardItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AllScratchCardItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes do not follow field order: flAmountWon is bindings[2] while ivCloseCard is
        // bindings[1], so these positions must stay matched to the layout. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings has already used these tags to locate the views, so each captured view's tag
        // is reset to null.
        this.flAmountWon.setTag(null);
        this.flCloseInactiveCard.setTag(null);
        this.flScTicketsWon.setTag(null);
        this.ivCloseCard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBonusWin.setTag(null);
        this.tvTicketsWon.setTag(null);
        this.tvTime.setTag(null);
        this.tvWinSc.setTag(null);
        this.tvWonTickets.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, since no view has been filled yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the field's all-ones starting
                // value: flag 1 alone makes every block in executeBindings run, so earlier bits
                // add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means only a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3 is the id of the "data" variable
            if (com.quareren.rummy.BR.data == variableId) {
                setData((com.quareren.rummy.ui.offers.model.TotalScratchCards) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.quareren.rummy.ui.offers.model.TotalScratchCards Data) {
        // Order is: store the field, mark flag 0 under the lock, notify listeners of BR.data, then
        // request the rebind. A null value is allowed and goes through the same steps.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside the lock means a setData arriving mid-bind sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCardType = null;
        java.lang.String dataFormattedIssuedAmount = null;
        int dataTickets = 0;
        java.lang.String dataFormatedCardOpenAt = null;
        boolean cardTypeOpen = false;
        boolean cardTypeClosed = false;
        boolean cardTypeClosedInactive = false;
        java.lang.String stringValueOfDataFormattedIssuedAmount = null;
        java.lang.String ticketsText = null;
        java.lang.String amountText = null;
        int ivCloseCardVisibility = 0;
        int flCloseInactiveCardVisibility = 0;
        java.lang.String dataAmountType = null;
        boolean amountTypeTicket = false;
        boolean amountTypeBonus = false;
        int flScTicketsWonVisibility = 0;
        int flAmountWonVisibility = 0;

        TotalScratchCards data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every read keeps its default: null strings and 0 tickets. A null
                // card_type also leaves all three card-type tests false.
                if (data != null) {
                    // read data.card_type
                    dataCardType = data.getCard_type();
                    // read data.formattedIssuedAmount
                    dataFormattedIssuedAmount = data.getFormattedIssuedAmount();
                    // read data.tickets
                    dataTickets = data.getTickets();
                    // read data.formatedCardOpenAt
                    dataFormatedCardOpenAt = data.getFormatedCardOpenAt();
                }

                if (dataCardType != null) {
                    cardTypeOpen = dataCardType.equals("Open");
                    cardTypeClosed = dataCardType.equals("Closed");
                    cardTypeClosedInactive = dataCardType.equals("ClosedInactive");
                }
            // Bits set from here on live only in this local copy. Bits 3 and 11, set only when the
            // card is Open, are what let the amount-type block below run.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardTypeOpen) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardTypeClosed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardTypeClosedInactive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read String.valueOf(data.formattedIssuedAmount)
                stringValueOfDataFormattedIssuedAmount = java.lang.String.valueOf(dataFormattedIssuedAmount);
                // read "" + data.tickets
                ticketsText = "" + dataTickets;

                // read (data.card_type).equals("Closed") ? View.VISIBLE : View.GONE
                ivCloseCardVisibility = ((cardTypeClosed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (data.card_type).equals("ClosedInactive") ? View.VISIBLE : View.GONE
                flCloseInactiveCardVisibility = ((cardTypeClosedInactive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // rupee sign followed by the formatted amount
                amountText = ("" + ("\u20b9") + (stringValueOfDataFormattedIssuedAmount));
        }

        // Entered only for an Open card, because 0x8 and 0x800 are set only on that branch; for
        // any other card, amount_type is never read.
        if ((dirtyFlags & 0x808L) != 0) {

                // read data.amount_type
                if (data != null) {
                    dataAmountType = data.getAmount_type();
                }

            if ((dirtyFlags & 0x800L) != 0) {
                    if (dataAmountType != null) {
                        amountTypeTicket = dataAmountType.equals("Ticket");
                    }
                if((dirtyFlags & 0x800L) != 0) {
                    if(amountTypeTicket) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (data.amount_type).equals("Ticket") ? View.VISIBLE : View.GONE
                    flScTicketsWonVisibility = ((amountTypeTicket) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8L) != 0) {
                    if (dataAmountType != null) {
                        amountTypeBonus = dataAmountType.equals("Bonus");
                    }
                if((dirtyFlags & 0x8L) != 0) {
                    if(amountTypeBonus) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read (data.amount_type).equals("Bonus") ? View.VISIBLE : View.GONE
                    flAmountWonVisibility = ((amountTypeBonus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Worked example: card_type "Open" with amount_type "Bonus" leaves flAmountWon VISIBLE and
        // flScTicketsWon GONE. card_type "Closed" shows ivCloseCard and hides flCloseInactiveCard
        // and both won frames. Null data hides all four.
        if ((dirtyFlags & 0x3L) != 0) {
            // won amounts are only shown on open cards
            flAmountWonVisibility = ((cardTypeOpen) ? (flAmountWonVisibility) : (android.view.View.GONE));
            flScTicketsWonVisibility = ((cardTypeOpen) ? (flScTicketsWonVisibility) : (android.view.View.GONE));

            this.flAmountWon.setVisibility(flAmountWonVisibility);
            this.flCloseInactiveCard.setVisibility(flCloseInactiveCardVisibility);
            this.flScTicketsWon.setVisibility(flScTicketsWonVisibility);
            this.ivCloseCard.setVisibility(ivCloseCardVisibility);
            // amountText is the rupee sign plus String.valueOf of the amount, which turns a null
            // amount into the text null; with null data ticketsText is "0". The same amount text
            // goes to tvBonusWin and tvWinSc and the same tickets text to tvTicketsWon and
            // tvWonTickets, while tvTime gets the formatted open time as is, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonusWin, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketsWon, ticketsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataFormatedCardOpenAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWinSc, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWonTickets, ticketsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): !data.card_type equals "Open"
        flag 3 (0x8L): data.card_type equals "Open"
        flag 4 (0x10L): !data.card_type equals "ClosedInactive"
        flag 5 (0x20L): data.card_type equals "ClosedInactive"
        flag 6 (0x40L): !data.amount_type equals "Bonus"
        flag 7 (0x80L): data.amount_type equals "Bonus"
        flag 8 (0x100L): !data.card_type equals "Closed"
        flag 9 (0x200L): data.card_type equals "Closed"
        flag 10 (0x400L): !data.card_type equals "Open"
        flag 11 (0x800L): data.card_type equals "Open"
        flag 12 (0x1000L): !data.amount_type equals "Ticket"
        flag 13 (0x2000L): data.amount_type equals "Ticket"
    flag mapping end*/
}
