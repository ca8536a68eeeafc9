/*
 * Binds the inflated payment layout to the fields of ActivityPaymentBinding, with no bound
 * variables. The static table assigns twelve view ids to slots 1 through 12. mapBindings fills a
 * 13-slot array from the view tree with the root in slot 0, and the private constructor casts the
 * slots into the superclass fields. The dirty flag starts fully set, is set again by invalidateAll
 * and is cleared by executeBindings, which updates no views.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers here must match the indices read in the private constructor; etUpi, for
        // example, goes to slot 6 and comes back as (EditText) obj[6], the second view argument.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_select_payment_option, 2);
        sViewsWithIds.put(com.quareren.rummy.R.id.tv_pay_via_upi, 3);
        sViewsWithIds.put(com.quareren.rummy.R.id.rv_upi_apps, 4);
        sViewsWithIds.put(com.quareren.rummy.R.id.ll_enter_upi, 5);
        sViewsWithIds.put(R.id.etUpi, 6);
        sViewsWithIds.put(com.quareren.rummy.R.id.btn_upi_verify, 7);
        sViewsWithIds.put(R.id.tvErrorMessage, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_card_payment, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_card, 10);
        sViewsWithIds.put(com.quareren.rummy.R.id.rl_net_banking, 11);
        sViewsWithIds.put(com.quareren.rummy.R.id.iv_net_banking, 12);
    }

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent data, @NonNull View component) {
        // 13 covers the root in slot 0 plus the twelve ids registered above.
        this(data, component, mapBindings(data, component, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ActivityPaymentBindingImpl(@Nullable DataBindingComponent data, @NonNull View view, Object[] obj) {
        // Arguments follow the superclass parameter order, not slot order: obj[7] comes first as
        // the verify Button and obj[2] last. The leading 0 means no observable fields are tracked.
        super(data, view, 0, (Button) obj[7], (EditText) obj[6], (AppCompatImageView) obj[10], (AppCompatImageView) obj[12], (LinearLayoutCompat) obj[5], (RelativeLayout) obj[9], (RelativeLayout) obj[11], (RecyclerView) obj[4], (View) obj[1], (TextView) obj[8], (TextView) obj[3], (TextView) obj[2]);
        this.mboundView0 = (ConstraintLayout) obj[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Runs last, so the first scheduled binding pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }
}
