/*
 * Concrete binding for fragment_profile_new_rewamp: the public constructor walks the inflated tree
 * once with mapBindings, collecting 49 views into an array at the slots set in sViewsWithIds, and
 * the private constructor hands them to the parent's final fields. The one variable, the
 * ProfileFragment host, is stored by setVariable or setHost but feeds no view, so executeBindings
 * has nothing to apply. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock: invalidateAll makes it nonzero and asks for a rebind, and
 * executeBindings sets it back to zero.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class FragmentProfileNewRewampBindingImpl extends FragmentProfileNewRewampBinding  {

    /**
     * Null because the layout includes no other binding layouts, and mapBindings receives it as
     * is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 has no entry because it
        // holds the root RelativeLayout, and every id needs a distinct slot from 1 to 48 because
        // the constructor reads exactly those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_profile, 1);
        sViewsWithIds.put(R.id.ll1_profilefrag, 2);
        sViewsWithIds.put(R.id.tvUsername, 3);
        sViewsWithIds.put(R.id.tvUserPhoneNumber, 4);
        sViewsWithIds.put(R.id.cv_email, 5);
        sViewsWithIds.put(R.id.rlProfileEmail, 6);
        sViewsWithIds.put(R.id.email_iv, 7);
        sViewsWithIds.put(R.id.emailTv, 8);
        sViewsWithIds.put(R.id.tvUserEmail, 9);
        sViewsWithIds.put(R.id.ic_email_layout, 10);
        sViewsWithIds.put(R.id.ivVerify, 11);
        sViewsWithIds.put(R.id.tvVerify, 12);
        sViewsWithIds.put(R.id.refer_and_earn_cv, 13);
        sViewsWithIds.put(R.id.refer_and_earn_iv, 14);
        sViewsWithIds.put(R.id.refer_and_earn_tv, 15);
        sViewsWithIds.put(R.id.game_history_cv, 16);
        sViewsWithIds.put(R.id.game_history_iv, 17);
        sViewsWithIds.put(R.id.game_history_tv, 18);
        sViewsWithIds.put(R.id.subscription_history_cv, 19);
        sViewsWithIds.put(R.id.subscription_history_iv, 20);
        sViewsWithIds.put(R.id.subscription_history_tv, 21);
        sViewsWithIds.put(R.id.cashLimitCv, 22);
        sViewsWithIds.put(R.id.cash_limit_iv, 23);
        sViewsWithIds.put(R.id.cash_limit_tv, 24);
        sViewsWithIds.put(R.id.settingsCv, 25);
        sViewsWithIds.put(R.id.settings_iv, 26);
        sViewsWithIds.put(R.id.settings_tv, 27);
        sViewsWithIds.put(R.id.resp_game_cv, 28);
        sViewsWithIds.put(R.id.resp_game_iv, 29);
        sViewsWithIds.put(R.id.resp_game_tv, 30);
        sViewsWithIds.put(R.id.cv_settings, 31);
        sViewsWithIds.put(R.id.tvSettings, 32);
        sViewsWithIds.put(R.id.llSettings, 33);
        sViewsWithIds.put(R.id.fpSwitch, 34);
        sViewsWithIds.put(R.id.setMpinSwitch, 35);
        sViewsWithIds.put(R.id.tvChangeMPIN, 36);
        sViewsWithIds.put(R.id.tvDeposit, 37);
        sViewsWithIds.put(R.id.progressBar_limit, 38);
        sViewsWithIds.put(R.id.tvLimit, 39);
        sViewsWithIds.put(R.id.tvRenewalDate, 40);
        sViewsWithIds.put(R.id.btn_changeLimits, 41);
        sViewsWithIds.put(R.id.cv_responsible_gaming, 42);
        sViewsWithIds.put(R.id.fraudClProfilefrag, 43);
        sViewsWithIds.put(R.id.fraud_level_0_tv, 44);
        sViewsWithIds.put(R.id.fraud_level_1_tv, 45);
        sViewsWithIds.put(R.id.fraud_level_2_tv, 46);
        sViewsWithIds.put(R.id.fraud_level_3_tv, 47);
        sViewsWithIds.put(R.id.tv_skill_text, 48);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The 49 sizes the array as one root slot plus 48 id slots, so mapping a view to slot 49 or
     * above also needs this count raised, or the slot falls outside the array.
     */
    public FragmentProfileNewRewampBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable field is tracked, then casts each
     * slot to its field type in the parent's parameter order, not slot order; e.g. the first
     * argument is slot 41, mapped from R.id.btn_changeLimits, and becomes btnChangeLimits.
     */
    private FragmentProfileNewRewampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatButton) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[45]
            , (androidx.appcompat.widget.AppCompatButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatButton) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ProgressBar) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]);
        // Slot 0 is the root, so this cast fails if the layout's root element becomes something
        // other than a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root view, because the binding is linked to the root
        // separately by setRootTag.
        this.mboundView0.setTag(null);

        // Records this binding on the root view so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Leaves mDirtyFlags nonzero and schedules the first pass, so hasPendingBindings reports
        // true from construction until executeBindings runs.
        invalidateAll();
    }

    /**
     * Writes 0x2 under the same lock that hasPendingBindings and executeBindings take, replacing
     * the all-ones starting value, and requestRebind then schedules a call to executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, and nothing else is checked because sIncludes is null and
     * there are no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.host: null passes the cast and clears the host, while any other object that
     * is not a ProfileFragment throws ClassCastException; every other id returns false, so the
     * caller can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id of the host
        if (com.quareren.rummy.BR.host == variableId) {
            setHost((com.quareren.rummy.ui.profile.ProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit set and no rebind requested, because no view
     * reads the host.
     */
    @Override
    public void setHost(@Nullable com.quareren.rummy.ui.profile.ProfileFragment Host) {
        this.mHost = Host;
    }

    /**
     * Returns false for every change, since the local field count is 0 and no observable is
     * registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on a variable, so the pass only clears mDirtyFlags; after it
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
