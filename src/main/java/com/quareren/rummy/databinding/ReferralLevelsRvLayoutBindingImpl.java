/*
 * Fills the 33 view fields of the referral levels binding by walking the inflated tree once. It
 * then casts each array slot into the parent constructor's argument order. The static id table
 * decides which slot each view lands in. After construction, the object only tracks a dirty flag,
 * because the layout declares no variables or expressions. invalidateAll, hasPendingBindings and
 * executeBindings share that flag and guard it with the object's lock.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public class ReferralLevelsRvLayoutBindingImpl extends ReferralLevelsRvLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers do not follow the parent's alphabetical parameter order, which is why the cast
     * list in the private constructor jumps around. A new view needs both a slot here and a
     * matching cast there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl1_referral_lrv, 1);
        sViewsWithIds.put(R.id.level_title_referral_lrv, 2);
        sViewsWithIds.put(R.id.amount_value_referral_lrv, 3);
        sViewsWithIds.put(R.id.you_get_referral_lrv, 4);
        sViewsWithIds.put(R.id.btn_claim_now_top, 5);
        sViewsWithIds.put(R.id.cl2_referral_lrv, 6);
        sViewsWithIds.put(R.id.cl3_referral_lrv, 7);
        sViewsWithIds.put(R.id.gray_border3, 8);
        sViewsWithIds.put(R.id.gray_border1, 9);
        sViewsWithIds.put(R.id.gray_border2, 10);
        sViewsWithIds.put(R.id.money_icon_iv, 11);
        sViewsWithIds.put(R.id.money_value_tv, 12);
        sViewsWithIds.put(R.id.max_claim_value_tv, 13);
        sViewsWithIds.put(R.id.stats_bar_cl, 14);
        sViewsWithIds.put(R.id.stats_greenbariv, 15);
        sViewsWithIds.put(R.id.stats_bluebariv, 16);
        sViewsWithIds.put(R.id.your_score_cl, 17);
        sViewsWithIds.put(R.id.your_score_title_tv, 18);
        sViewsWithIds.put(R.id.your_score_value_tv, 19);
        sViewsWithIds.put(R.id.details_cl, 20);
        sViewsWithIds.put(R.id.details_rv, 21);
        sViewsWithIds.put(R.id.refer_buttons_cl, 22);
        sViewsWithIds.put(R.id.refer_code_cl, 23);
        sViewsWithIds.put(R.id.refer_code_tv, 24);
        sViewsWithIds.put(R.id.edit_code_iv, 25);
        sViewsWithIds.put(R.id.copy_iv, 26);
        sViewsWithIds.put(R.id.share_iv, 27);
        sViewsWithIds.put(R.id.whatsapp_iv, 28);
        sViewsWithIds.put(R.id.invite_contacts_iv, 29);
        sViewsWithIds.put(R.id.unclaimed_cl, 30);
        sViewsWithIds.put(R.id.unclaimed_amt_tv, 31);
        sViewsWithIds.put(R.id.unclaimed_amt_value_tv, 32);
        sViewsWithIds.put(R.id.btn_claim_now, 33);
    }

    private final ConstraintLayout mboundView0;

    public ReferralLevelsRvLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 34 is the 33 ids in the table plus the root in slot 0. The size must grow
        // with the table, or the highest slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ReferralLevelsRvLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: btn_claim_now maps to slot 33, so bindings[33] is passed second and
        // becomes btnClaimNow. btn_claim_now_top's slot 5 is passed third as btnClaimNowTop. The
        // gray borders go in as slots 9, 10 and 8, because gray_border1 is slot 9 and gray_border3
        // is slot 8.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Button) bindings[33]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[26]
            , (ConstraintLayout) bindings[20]
            , (RecyclerView) bindings[21]
            , (ImageView) bindings[25]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[29]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[24]
            , (ImageView) bindings[27]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (ConstraintLayout) bindings[30]
            , (ImageView) bindings[28]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        // The root ConstraintLayout has no entry in the id table, so it is reached only through
        // slot 0 and kept in its own field here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the layout tag used during mapping. setRootTag then records this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind. Until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 replaces the all-bits-set start value. Only zero versus non-zero
                // matters to the other methods.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared for this layout, so nothing is stored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there is no expression whose result
            // could change a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to the parent was 0, so there is no
        // observed field that could report a change.
        return false;
    }

}
