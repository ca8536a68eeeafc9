/*
 * Connects an inflated list-item layout to the typed view fields of JaxClubItemsOldBinding, and
 * tracks whether this layout or its one included cash_games_item layout still needs a rebind. The
 * static tables tell mapBindings which slot of a 36-entry array each view lands in. The private
 * constructor casts those slots into the superclass fields. Each rebind request then flows through
 * mDirtyFlags under a lock on this instance. invalidateAll and executeBindings both forward to the
 * included binding, so the outer and inner layouts are marked and refreshed together.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.BR;
import com.quareren.rummy.R;
import com.quareren.rummy.components.TextViewOutline;

public class JaxClubItemsOldBindingImpl extends JaxClubItemsOldBinding  {

    /**
     * The slot count of 36 covers the root at index 0, the include host at 1, the included binding
     * at 2, and the 33 id-mapped views at 3 through 35.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // cash_games_item is included inside the view at slot 1, and its binding is stored at slot
        // 2, which is why the constructor casts bindings[2] to CashGamesItemBinding.
        sIncludes.setIncludes(1, new String[] {"cash_games_item"}, new int[] {2}, new int[] {R.layout.cash_games_item});
        // Each entry maps a view id to its slot. Some ids are written with the fully qualified
        // com.quareren.rummy.R, but that is the same R class imported above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jaxs_config, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvBuyInNumber, 4);
        sViewsWithIds.put(R.id.timeStatus, 5);
        sViewsWithIds.put(com.quareren.rummy.R.id.startsInTimeTv, 6);
        sViewsWithIds.put(R.id.purchaseEndTimeTv, 7);
        sViewsWithIds.put(R.id.purchaseEndTimeTv_beforejoin, 8);
        sViewsWithIds.put(R.id.tvJaxPlayCount, 9);
        sViewsWithIds.put(R.id.format, 10);
        sViewsWithIds.put(R.id.tvTryAgain, 11);
        sViewsWithIds.put(R.id.tvClosed, 12);
        sViewsWithIds.put(R.id.llBalance, 13);
        sViewsWithIds.put(R.id.balanceTVLabel, 14);
        sViewsWithIds.put(com.quareren.rummy.R.id.balanceTV, 15);
        sViewsWithIds.put(R.id.llWinningsLabel, 16);
        sViewsWithIds.put(R.id.winnings_label, 17);
        sViewsWithIds.put(com.quareren.rummy.R.id.winnings, 18);
        sViewsWithIds.put(com.quareren.rummy.R.id.llPrizePool, 19);
        sViewsWithIds.put(R.id.prizeLL, 20);
        sViewsWithIds.put(com.quareren.rummy.R.id.prize, 21);
        sViewsWithIds.put(R.id.llEntryFree, 22);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvFakeEntryFee, 23);
        sViewsWithIds.put(com.quareren.rummy.R.id.tvEntryFee, 24);
        sViewsWithIds.put(R.id.llWinningsLabelAfterJoined, 25);
        sViewsWithIds.put(R.id.winnings_label_after_joined, 26);
        sViewsWithIds.put(R.id.winnings_after_joined, 27);
        sViewsWithIds.put(com.quareren.rummy.R.id.ivJaxType, 28);
        sViewsWithIds.put(R.id.cvJaxClubEntry, 29);
        sViewsWithIds.put(R.id.roundsRV, 30);
        sViewsWithIds.put(R.id.jax_msgLL, 31);
        sViewsWithIds.put(R.id.jax_msg, 32);
        sViewsWithIds.put(R.id.buy_now, 33);
        sViewsWithIds.put(R.id.ll_tap_to_know_more, 34);
        sViewsWithIds.put(com.quareren.rummy.R.id.jaxStatusLabel, 35);
    }

    public JaxClubItemsOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills the 36-slot array from binding
        // tags and these two tables. The filled array is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private JaxClubItemsOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange. The casts must follow the superclass constructor's parameter order, so
        // reordering them changes which view each field refers to.
        super(bindingComponent, root, 1
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[33]
            , (com.quareren.rummy.databinding.CashGamesItemBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (TextView) bindings[10]
            , (ImageView) bindings[28]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[25]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[30]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextViewOutline) bindings[18]
            , (TextView) bindings[27]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            );
        // The included binding is registered with this parent before the first invalidate, so its
        // rebinding is driven from here.
        setContainedBinding(this.cashGameItem);
        // These views were found through their binding tags, so the tags are cleared once the
        // views are captured. setRootTag then stores this binding on the root view for later
        // DataBindingUtil lookups.
        this.jaxStatsL.setTag(null);
        this.plansRV.setTag(null);
        setRootTag(root);
        // A full invalidate at the end of construction ensures the first frame runs a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value becomes just flag 1
                // (0x2). The included layout is then also marked dirty before a rebind is
                // scheduled.
                mDirtyFlags = 0x2L;
        }
        cashGameItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or the included one still has
            // work. For example, right after invalidateAll mDirtyFlags is 0x2, so this returns
            // true without asking cashGameItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cashGameItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is not stored and true is
        // reported for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so both layouts follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cashGameItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed local field; any other id reports no change, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCashGameItem((com.quareren.rummy.databinding.CashGamesItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCashGameItem(com.quareren.rummy.databinding.CashGamesItemBinding CashGameItem, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets flag 0. A change to a
        // single field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs, so a bit set
            // during that pass survives until the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cashGameItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashGameItem
        flag 1 (0x2L): null
    flag mapping end*/
}
