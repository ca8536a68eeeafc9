/*
 * Concrete scratch-card binding that tracks three dirty bits: 1 for the view model, 2 for the data
 * and 4 for a full invalidation. Each setter stores its variable, sets its bit, notifies listeners
 * and requests a rebind. executeBindings later reads and clears the bits under the lock, attaches
 * the close listener on a full refresh, and hides the scratch card when the data's card type is
 * "Open". Taps on the close icon come back through _internalCallbackOnClick, which forwards them
 * to the current view model's onClose.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;
import com.quareren.rummy.generated.callback.OnClickListener;
import com.quareren.rummy.ui.offers.model.TotalScratchCards;
import com.quareren.rummy.ui.offers.view.ScratchCardActivity;

import in.myinnos.androidscratchcard.ScratchCard;

public class ActivityScratchCardBindingImpl extends ActivityScratchCardBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    /**
     * A single listener with callback id 1 that routes clicks to _internalCallbackOnClick, so the
     * view model is looked up at click time rather than at bind time.
     */
    private final View.OnClickListener mCallback1;

    public ActivityScratchCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Builds 14 slots: the root at 0, ivCloseSC and scratchCard at 1 and 2 (the views this
        // binding updates), and the ids listed in sViewsWithIds at 3 to 13.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ActivityScratchCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[11], (FrameLayout) objArr[9], (FrameLayout) objArr[6], (FrameLayout) objArr[3], (ImageView) objArr[1], (LottieAnimationView) objArr[10], (ScratchCard) objArr[2], (TextView) objArr[4], (TextView) objArr[12], (TextView) objArr[13], (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[8]);
        // Every bit starts set; invalidateAll then replaces the value with 4.
        this.mDirtyFlags = -1;
        // Tags on the bound views are cleared once mapping is done, before setRootTag stores this
        // binding on the root.
        this.ivCloseSC.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        this.scratchCard.setTag((Object) null);
        setRootTag(view);
        // Must exist before invalidateAll, because the first pass attaches this listener to
        // ivCloseSC.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces both updates in executeBindings. On the first pass mData is still null,
            // so the card is set VISIBLE and the close listener is attached.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, Object obj) {
        // Ids 24 and 3 are the ones this binding matches to viewModel and data. Any other id
        // returns false, so the caller knows the value was not consumed. A value of the wrong type
        // throws ClassCastException in the cast.
        if (24 == i) {
            setViewModel((ScratchCardActivity) obj);
        } else if (3 != i) {
            return false;
        } else {
            setData((TotalScratchCards) obj);
        }
        return true;
    }

    public void setViewModel(ScratchCardActivity scratchCardActivity) {
        this.mViewModel = scratchCardActivity;
        synchronized (this) {
            // Bit 1 alone updates no view in executeBindings, because the click handler reads
            // mViewModel when the tap happens.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.viewModel);
        super.requestRebind();
    }

    public void setData(TotalScratchCards totalScratchCards) {
        this.mData = totalScratchCards;
        synchronized (this) {
            // Bit 2 makes the next pass recompute the scratch card's visibility from the new data.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.data);
        super.requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            // Reads and clears the flags atomically, so a setter that runs during this pass sets a
            // fresh bit and triggers another rebind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TotalScratchCards totalScratchCards = this.mData;
        // Bits 2 or 4 mean the data changed or a full refresh is due.
        if ((j & 6) != 0) {
            String str = null;
            if (totalScratchCards != null) {
                str = totalScratchCards.getCard_type();
            }
            // Null data or a null card type counts as not open.
            boolean equals = str != null ? str.equals("Open") : false;
            long j3 = 16;
            if ((j & 6) != 0) {
                if (!equals) {
                    j3 = 8;
                }
                j = j | j3;
            }
            // An open card hides the scratch surface with View.GONE (8); any other type, or no
            // data, leaves it View.VISIBLE (0). For example, data of type "Open" with flags 2
            // gives i = 8.
            if (equals) {
                i = 8;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((4 & j) != 0) {
            this.ivCloseSC.setOnClickListener(this.mCallback1);
        }
        if ((j & 6) != 0) {
            this.scratchCard.setVisibility(i);
        }
    }

    public final void _internalCallbackOnClick(int i, View view) {
        ScratchCardActivity scratchCardActivity = this.mViewModel;
        // If no view model is set, the tap is ignored.
        if (scratchCardActivity != null) {
            scratchCardActivity.onClose();
        }
    }

    static {
        // Assigns slots 3 to 13 to these layout ids; the constructor's array indices depend on
        // this numbering.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.quareren.rummy.R.id.flScWin, 3);
        sparseIntArray.put(com.quareren.rummy.R.id.tvBonusWin, 4);
        sparseIntArray.put(com.quareren.rummy.R.id.tvWinSc, 5);
        sparseIntArray.put(com.quareren.rummy.R.id.flScTicketsWon, 6);
        sparseIntArray.put(com.quareren.rummy.R.id.tvTicketsWon, 7);
        sparseIntArray.put(com.quareren.rummy.R.id.tvWonTickets, 8);
        sparseIntArray.put(com.quareren.rummy.R.id.flScLoss, 9);
        sparseIntArray.put(R.id.sad_emoji_anim, 10);
        sparseIntArray.put(com.quareren.rummy.R.id.flExpiredSC, 11);
        sparseIntArray.put(com.quareren.rummy.R.id.tvDescription1, 12);
        sparseIntArray.put(com.quareren.rummy.R.id.tvDescription2, 13);
    }
}
