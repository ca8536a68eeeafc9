/*
 * Fills the fields declared by JaxClubItemviewBinding from one pass over the inflated view tree,
 * and keeps one dirty-flag word for this layout and its included cash_games_item layout. Static
 * tables assign each view to a slot in a 38-entry array. The private constructor casts those
 * slots, registers the included binding, and invalidates everything. Later invalidation, pending
 * checks, lifecycle owners and execution are passed on to cashGameItem, so both levels stay in
 * step. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class JaxClubItemviewBindingImpl extends JaxClubItemviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 38 slots are the root at 0, the include host at 1, the included binding at 2, and 35
        // id-mapped views at 3 through 37.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The view in slot 1 hosts cash_games_item, and that include's binding goes into slot 2.
        sIncludes.setIncludes(1, new String[] {"cash_games_item"}, new int[] {2}, new int[] {R.layout.cash_games_item});
        // Each view id is paired with its slot. For example, R.id.playNow maps to 32, which the
        // constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jaxs_config, 3);
        sViewsWithIds.put(R.id.tvBuyInNumber, 4);
        sViewsWithIds.put(R.id.timeStatus, 5);
        sViewsWithIds.put(R.id.timeTv, 6);
        sViewsWithIds.put(R.id.tvJaxPlayCount, 7);
        sViewsWithIds.put(R.id.format, 8);
        sViewsWithIds.put(R.id.tvTryAgain, 9);
        sViewsWithIds.put(R.id.tvClosed, 10);
        sViewsWithIds.put(R.id.llBalance, 11);
        sViewsWithIds.put(R.id.balanceTVLabel, 12);
        sViewsWithIds.put(R.id.balanceTV, 13);
        sViewsWithIds.put(R.id.llPrizePool, 14);
        sViewsWithIds.put(R.id.prizeLL, 15);
        sViewsWithIds.put(R.id.prize, 16);
        sViewsWithIds.put(R.id.ivJaxType, 17);
        sViewsWithIds.put(R.id.llEntryFree, 18);
        sViewsWithIds.put(R.id.tv_entryLabel, 19);
        sViewsWithIds.put(R.id.ll_cashEntry, 20);
        sViewsWithIds.put(R.id.tvEntryFee, 21);
        sViewsWithIds.put(R.id.tvFakeEntryFee, 22);
        sViewsWithIds.put(R.id.ll_freeEntry, 23);
        sViewsWithIds.put(R.id.tv_entryFreeFee, 24);
        sViewsWithIds.put(R.id.cvJaxClubEntry, 25);
        sViewsWithIds.put(R.id.roundsRV, 26);
        sViewsWithIds.put(R.id.ll_leaderBoard, 27);
        sViewsWithIds.put(R.id.ll_playing, 28);
        sViewsWithIds.put(R.id.type_img, 29);
        sViewsWithIds.put(R.id.tv_gamesCounter, 30);
        sViewsWithIds.put(R.id.flPlayNowBtn, 31);
        sViewsWithIds.put(R.id.playNow, 32);
        sViewsWithIds.put(R.id.jax_msgLL, 33);
        sViewsWithIds.put(R.id.jax_msg, 34);
        sViewsWithIds.put(R.id.buy_now, 35);
        sViewsWithIds.put(R.id.ll_tap_to_know_more, 36);
        sViewsWithIds.put(R.id.jaxStatusLabel, 37);
    }

    public JaxClubItemviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are collected once here, so later field access does no findViewById lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private JaxClubItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows JaxClubItemviewBinding's constructor, so bindings[0] becomes
        // jaxStatsL, bindings[1] plansRV and bindings[2] cashGameItem. The remaining slots come
        // from sViewsWithIds.
        super(bindingComponent, root, 1
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[35]
            , (com.quareren.rummy.databinding.CashGamesItemBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[8]
            , (ImageView) bindings[17]
            , (TextView) bindings[34]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[36]
            , (FrameLayout) bindings[1]
            , (Button) bindings[32]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[26]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[30]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (ImageView) bindings[29]
            );
        // The included binding must be registered before invalidateAll below, so its own rebind
        // goes through this parent.
        setContainedBinding(this.cashGameItem);
        // The root and include host were located by binding tags; clearing them after capture lets
        // setRootTag attach this binding to the root.
        this.jaxStatsL.setTag(null);
        this.plansRV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value is replaced by 0x2, the flag with no variable behind
                // it, which marks the whole layout dirty.
                mDirtyFlags = 0x2L;
        }
        cashGameItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this word has any set bit or the included layout still has pending work.
            // Once executeBindings clears the flags, the answer depends only on cashGameItem.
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
        // This layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included layout observes under the same lifecycle.
        cashGameItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCashGameItem((com.quareren.rummy.databinding.CashGamesItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCashGameItem(com.quareren.rummy.databinding.CashGamesItemBinding CashGameItem, int fieldId) {
        // Only BR._all from the included binding sets flag 0 (0x1). A specific field id is
        // ignored.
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
            // Clearing before executing the included binding means a bit set during that pass is
            // kept for the next rebind.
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
