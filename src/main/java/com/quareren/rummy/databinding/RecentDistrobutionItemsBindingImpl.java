/*
 * Fills the three text views of a bonus disbursement row from a GetBonusDisbursementsInfo item.
 * setData stores the item, sets dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2.
 * Later, executeBindings takes and clears the bits under the lock. If either bit was set, it
 * writes the amount, the game id text and the description. The constructor locates the views,
 * clears their tags and calls invalidateAll, so the first pass runs even before any item is set.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecentDistrobutionItemsBindingImpl extends RecentDistrobutionItemsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image view's id to slot 4 of the array that mapBindings fills; the constructor
     * reads that slot as imgTransactionType.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the item changed and bit 2 means a full refresh was asked for; executeBindings
     * acts when the flags masked with 3 are non-zero.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_transactionType, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Because the flags are read and reset under the lock, a setData from another thread after
        // this point sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GetBonusDisbursementsInfo getBonusDisbursementsInfo = this.mData;
        // After setData alone the flags are 1, and 1 & 3 = 1, so the views are rewritten; after
        // invalidateAll they are 2, and 2 & 3 = 2, with the same result.
        long changedFlags = dirtyFlags & 3;
        String gameId = null;
        String description;
        String amountText;
        String gameIdText;
        if (changedFlags != 0) {
            String amount;
            if (getBonusDisbursementsInfo != null) {
                gameId = getBonusDisbursementsInfo.getGameId();
                description = getBonusDisbursementsInfo.getDescription();
                amount = getBonusDisbursementsInfo.getAmount();
            } else {
                description = null;
                amount = null;
            }
            // Formats the game_id string resource with gameId as its argument; gameId stays null
            // when there is no item.
            gameIdText = this.tvTransactionTime.getResources().getString(R.string.game_id, gameId);
            // An amount of 50 gives +50; a null amount, including the no-item case, is
            // concatenated as +null.
            amountText = ("" + ("+") + (amount));
        } else {
            amountText = null;
            description = null;
            gameIdText = null;
        }
        if (changedFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionAmount, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionTime, gameIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionType, description);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags instead of OR-ing them, so a pending bit 1 is dropped, but
            // bit 2 alone still passes the & 3 check in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted, and other ids return false; a value of the wrong type
        // makes the cast throw ClassCastException.
        if (3 != variableId) {
            return false;
        }
        setData((GetBonusDisbursementsInfo) variable);
        return true;
    }

    @Override // com.quareren.rummy.databinding.RecentDistrobutionItemsBinding
    public void setData(GetBonusDisbursementsInfo getBonusDisbursementsInfo) {
        this.mData = getBonusDisbursementsInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of the data property are notified before the rebind that will run
        // executeBindings is requested.
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    public RecentDistrobutionItemsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The five slots hold the root at index 0, the three text views at 1 to 3 and the image
        // view at 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RecentDistrobutionItemsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The index order matters: slot 2 is the amount view, slot 3 the time view and slot 1 the
        // type view.
        super(bindingComponent, view, 0, (CircleImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // All bits are set here; invalidateAll below then narrows the flags to 2.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // Clears the tags that mapBindings used to find these views.
        relativeLayout.setTag(null);
        this.tvTransactionAmount.setTag(null);
        this.tvTransactionTime.setTag(null);
        this.tvTransactionType.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
