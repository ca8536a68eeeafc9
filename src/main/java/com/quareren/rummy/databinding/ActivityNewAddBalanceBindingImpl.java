/*
 * Concrete binding for the add-balance layout that finds every view once and passes them to the
 * abstract parent. A static table maps each view id to a slot from 1 to 64. The public constructor
 * has mapBindings walk the root tree into a 65-slot array with the root in slot 0, and the private
 * constructor casts each slot into the parent's parameter order. There are no variables or
 * observed fields, so the only state is mDirtyFlags, guarded by the instance lock: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public class ActivityNewAddBalanceBindingImpl extends ActivityNewAddBalanceBinding {
    /**
     * Null because the layout has no included layouts that need their own binding objects;
     * mapBindings receives it as is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is a view's resource id and value is its index in the bindings array. Each index must
     * equal the one the private constructor reads for that field, or a different view is cast into
     * the field and fails with a ClassCastException or is silently mis-assigned.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array; it has no entry in
     * sViewsWithIds because mapBindings puts the root in that slot.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    
            static {
                // Example: R.id.etAddMoney maps to 11, so mapBindings stores that view in
                // bindings[11], and the private constructor casts bindings[11] to EditText and
                // passes it as the etAddMoney argument.
                sViewsWithIds = new SparseIntArray();
                // The short R and the fully qualified R name the same imported class, so the mixed
                // spellings below all refer to the same ids.
                sViewsWithIds.put(R.id.toolbar, 1);
                sViewsWithIds.put(R.id.progress_bar, 2);
                sViewsWithIds.put(com.quareren.rummy.R.id.flTotalBalSection, 3);
                sViewsWithIds.put(com.quareren.rummy.R.id.tv_balance, 4);
                sViewsWithIds.put(com.quareren.rummy.R.id.totalBalance, 5);
                sViewsWithIds.put(com.quareren.rummy.R.id.transaction_history, 6);
                sViewsWithIds.put(com.quareren.rummy.R.id.add_balance_layout, 7);
                sViewsWithIds.put(com.quareren.rummy.R.id.textView20, 8);
                sViewsWithIds.put(com.quareren.rummy.R.id.money_layout, 9);
                sViewsWithIds.put(com.quareren.rummy.R.id.rupee_symbol, 10);
                sViewsWithIds.put(R.id.etAddMoney, 11);
                sViewsWithIds.put(com.quareren.rummy.R.id.limits_txt, 12);
                sViewsWithIds.put(com.quareren.rummy.R.id.amount_error_view, 13);
                sViewsWithIds.put(com.quareren.rummy.R.id.lmt_upgrade_strip, 14);
                sViewsWithIds.put(com.quareren.rummy.R.id.iv_money, 15);
                sViewsWithIds.put(com.quareren.rummy.R.id.btn_upgrade, 16);
                sViewsWithIds.put(com.quareren.rummy.R.id.ll_amount_suggs, 17);
                sViewsWithIds.put(com.quareren.rummy.R.id.tv_100, 18);
                sViewsWithIds.put(com.quareren.rummy.R.id.tv_200, 19);
                sViewsWithIds.put(com.quareren.rummy.R.id.tv_500, 20);
                sViewsWithIds.put(com.quareren.rummy.R.id.tv_1000, 21);
                sViewsWithIds.put(com.quareren.rummy.R.id.llOffersLayout, 22);
                sViewsWithIds.put(com.quareren.rummy.R.id.enter_promo_field, 23);
                sViewsWithIds.put(com.quareren.rummy.R.id.et_promo, 24);
                sViewsWithIds.put(com.quareren.rummy.R.id.btn_apply, 25);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvInvalidPromo, 26);
                sViewsWithIds.put(com.quareren.rummy.R.id.rvBonusOffers, 27);
                sViewsWithIds.put(com.quareren.rummy.R.id.rlPromoApplied, 28);
                sViewsWithIds.put(com.quareren.rummy.R.id.ivPromoApplied, 29);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvBonusCode, 30);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvBonusDesc, 31);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvRemoveOffer, 32);
                sViewsWithIds.put(com.quareren.rummy.R.id.quick_pay_layout, 33);
                sViewsWithIds.put(com.quareren.rummy.R.id.constraint_amount_to_be_paid_with_wallet, 34);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvDetailsText, 35);
                sViewsWithIds.put(com.quareren.rummy.R.id.text1, 36);
                sViewsWithIds.put(com.quareren.rummy.R.id.text1_amount, 37);
                sViewsWithIds.put(com.quareren.rummy.R.id.text2, 38);
                sViewsWithIds.put(com.quareren.rummy.R.id.info_gst, 39);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvOffText, 40);
                sViewsWithIds.put(com.quareren.rummy.R.id.text2_amount, 41);
                sViewsWithIds.put(com.quareren.rummy.R.id.text3, 42);
                sViewsWithIds.put(com.quareren.rummy.R.id.text3_amount, 43);
                sViewsWithIds.put(com.quareren.rummy.R.id.view8, 44);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvCouponBenefitText, 45);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvInstantBonus, 46);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvInstantBonusValue, 47);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvPendingBonus, 48);
                sViewsWithIds.put(com.quareren.rummy.R.id.tvPendingBonusValue, 49);
                sViewsWithIds.put(com.quareren.rummy.R.id.view9, 50);
                sViewsWithIds.put(com.quareren.rummy.R.id.text5, 51);
                sViewsWithIds.put(com.quareren.rummy.R.id.total_tooltip, 52);
                sViewsWithIds.put(com.quareren.rummy.R.id.total_tooltip_layout, 53);
                sViewsWithIds.put(com.quareren.rummy.R.id.tooltip_text1, 54);
                sViewsWithIds.put(com.quareren.rummy.R.id.tooltip_text2, 55);
                sViewsWithIds.put(com.quareren.rummy.R.id.tooltip_text3, 56);
                sViewsWithIds.put(com.quareren.rummy.R.id.tooltip_price1, 57);
                sViewsWithIds.put(com.quareren.rummy.R.id.tooltip_price2, 58);
                sViewsWithIds.put(com.quareren.rummy.R.id.tooltip_price3, 59);
                sViewsWithIds.put(com.quareren.rummy.R.id.text5_amount, 60);
                sViewsWithIds.put(com.quareren.rummy.R.id.quickPayTv, 61);
                sViewsWithIds.put(com.quareren.rummy.R.id.othersTextTv, 62);
                sViewsWithIds.put(com.quareren.rummy.R.id.upi_apps_items_rv, 63);
                // 64 is the highest index, which is why the public constructor asks for 65 slots:
                // indexes 1 to 64 plus slot 0 for the root.
                sViewsWithIds.put(com.quareren.rummy.R.id.btn_payNow, 64);
            }
    
    /**
     * mapBindings walks the view tree once, matching ids against sViewsWithIds, so every view is
     * located here rather than on each later access.
     */
    public ActivityNewAddBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Kept separate because super must be the first statement. The bindings array therefore has to
     * be built in the public constructor's this(...) argument before its elements can be passed
     * up.
     */
    private ActivityNewAddBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which matches onFieldChange never having anything
        // to handle. The arguments after it follow the parent's parameter order: for example, the
        // fourth is bindings[64] cast to Button for btnPayNow.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[64]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[62]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[50]
            );
        // Slot 0 holds the root that was passed in; it is kept privately here because the parent
        // declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's plain tag before setRootTag stores this binding on the root view, so
        // the binding can later be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it requests a rebind. With nothing
        // to bind, it only marks this instance dirty until that pass runs.
        invalidateAll();
    }
    
    /**
     * Overwrites the flags with the single bit 0x1, the only bit this binding uses. It then calls
     * requestRebind outside the synchronized block, so scheduling does not happen while this
     * monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a concurrent executeBindings that clears
        // the flags is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * No variable is stored or read, whatever the id, and the result is true on every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    
    /**
     * Returns false for every field because the constructor registered zero local fields, so no
     * observable change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Nothing is evaluated or copied into views, so the views keep whatever state callers set
     * directly. Clearing the flags makes hasPendingBindings false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
