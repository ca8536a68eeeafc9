/*
 * Binds a layout of 38 view slots to the fields of JaxConfigJoinedBinding, one slot holding an
 * included cash_games_item layout. The public constructor lets mapBindings walk the view tree into
 * an array ordered by the sIncludes and sViewsWithIds tables. The private constructor passes those
 * slots to the parent by position and registers the included binding as a child. All state is one
 * mDirtyFlags word guarded by synchronized(this): invalidateAll and onChangeCashGameItem set bits,
 * hasPendingBindings reads them, and executeBindings clears them before running the child's
 * pending bindings. Invalidation and the lifecycle owner are forwarded to the child so both
 * bindings refresh together.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class JaxConfigJoinedBindingImpl extends JaxConfigJoinedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 38 to match the slot count given to mapBindings; the include whose parent sits at
        // slot 1 places the cash_games_item binding in slot 2, which the constructor casts to
        // CashGamesItemBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(1, new String[] {"cash_games_item"}, new int[] {2}, new int[] {R.layout.cash_games_item});
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are taken by the root,
        // the include's parent and the included binding, so ids run from 3 to 37, the last index
        // of the 38-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jaxs_config, 3);
        sViewsWithIds.put(R.id.joinedUserTv, 4);
        sViewsWithIds.put(R.id.purchaseEndTimeTv, 5);
        sViewsWithIds.put(R.id.timeTv, 6);
        sViewsWithIds.put(R.id.tvJaxPlayCount, 7);
        sViewsWithIds.put(R.id.format, 8);
        sViewsWithIds.put(R.id.tvTryAgain, 9);
        sViewsWithIds.put(R.id.tvClosed, 10);
        sViewsWithIds.put(R.id.llBalance, 11);
        sViewsWithIds.put(R.id.balanceTVLabel, 12);
        sViewsWithIds.put(R.id.balanceTV, 13);
        sViewsWithIds.put(R.id.llPrizePool, 14);
        sViewsWithIds.put(R.id.winningLL, 15);
        sViewsWithIds.put(R.id.prize, 16);
        sViewsWithIds.put(R.id.ivJaxType, 17);
        sViewsWithIds.put(R.id.llEntryFree, 18);
        sViewsWithIds.put(R.id.entry, 19);
        sViewsWithIds.put(R.id.ll_cashEntry, 20);
        sViewsWithIds.put(R.id.tv_cashentryFee, 21);
        sViewsWithIds.put(R.id.tv_cashentryFeeTitle, 22);
        sViewsWithIds.put(R.id.ll_freeEntry, 23);
        sViewsWithIds.put(R.id.tv_entryFreeFee, 24);
        sViewsWithIds.put(R.id.cvJaxClubEntry, 25);
        sViewsWithIds.put(R.id.roundsRV, 26);
        sViewsWithIds.put(R.id.ll_leaderBoard, 27);
        sViewsWithIds.put(R.id.ll_playing, 28);
        sViewsWithIds.put(R.id.type_img, 29);
        sViewsWithIds.put(R.id.tvGamePlayed, 30);
        sViewsWithIds.put(R.id.txtAvail, 31);
        sViewsWithIds.put(R.id.txtMinCash, 32);
        sViewsWithIds.put(R.id.jax_msgLL, 33);
        sViewsWithIds.put(R.id.jax_msg, 34);
        sViewsWithIds.put(R.id.buy_now, 35);
        sViewsWithIds.put(R.id.ll_tap_to_know_more, 36);
        sViewsWithIds.put(R.id.tvTandC, 37);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public JaxConfigJoinedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 38-entry array from the view tree using the two static tables; a
        // slot for a view it does not find stays null and passes through the casts below as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private JaxConfigJoinedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, index 0, which onFieldChange routes
        // to the included binding. Views are matched to the parent's constructor by position, so
        // this argument order must follow the parent's parameter list exactly.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (com.quareren.rummy.databinding.CashGamesItemBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Makes this binding the container of the included one, so the child's changes and rebind
        // requests are handled through this binding.
        setContainedBinding(this.cashGameItem);
        // Clears the tags mapBindings used to find these views, so the tags are free for other
        // uses.
        this.jaxStatsL.setTag(null);
        this.plansRV.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Must come after the super call, since invalidateAll touches cashGameItem, which only
        // that call assigns.
        invalidateAll();
    }

    /**
     * Marks every binding as dirty, including the included cash game item,
     * and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a separate bit from the 0x1 that onChangeCashGameItem sets, so a full
                // invalidation can be told apart from a child change.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child here means a full refresh of this layout also refreshes the
        // included item.
        cashGameItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while dirty flags are set here or in the included
     * cash game item binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, so waiting on this binding also waits on the
        // included item.
        if (cashGameItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the dirty flags and runs the included cash game item's pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the child runs means a change reported during the child's pass sets
            // fresh bits and leads to another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cashGameItem);
    }

    // Field id 0 means that every property of the included binding changed.
    private boolean onChangeCashGameItem(com.quareren.rummy.databinding.CashGamesItemBinding CashGameItem, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that this binding now needs to rebind.
            return true;
        }
        return false;
    }
    /**
     * Sets the lifecycle owner on this binding and on the included cash game item binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this one.
        cashGameItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field index 0 is the included cash game item binding.
     */
    @Override
    public boolean onFieldChange(int index, @Nullable java.lang.Object data, int fieldId) {
        switch (index) {
            case 0 :
                // data is the object registered at slot 0, which here is the included binding.
                return onChangeCashGameItem((com.quareren.rummy.databinding.CashGamesItemBinding) data, fieldId);
        }
        return false;
    }

    /**
     * Variable id 1 is the balance variable; any other id is not used by this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        // Compares against the BR id instead of a literal, so the number assigned to balance can
        // change without touching this method.
        if (com.quareren.rummy.BR.balance == variableId) {
            // The cast throws ClassCastException when obj is not a String; null passes through and
            // sets mBalance to null.
            setBalance((java.lang.String) obj);
        }
        else {
            // Unknown ids return false so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

        /**
         * Only stores the value in mBalance, a field declared in the parent class.
         */
        @Override
        public void setBalance(@Nullable java.lang.String Balance) {
            this.mBalance = Balance;
    }
}
