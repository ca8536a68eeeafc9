/*
 * Binding for the leaderboard-view layout, whose root is a ScrollView. A static table gives each
 * of 21 view ids a slot from 1 to 21, and the public constructor has mapBindings fill a 22-slot
 * array from the inflated tree. The private constructor casts each slot to its view type and
 * passes them to the abstract parent in the parent's parameter order. With no variables or
 * observed fields, the only state is a dirty flag that construction and invalidateAll set and
 * executeBindings clears.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class FragmentReferAndEarnLeaderboardViewBindingImpl extends FragmentReferAndEarnLeaderboardViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are independent of the parent's parameter order; for example,
        // linearLayout10 sits in slot 5 yet is the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout9, 1);
        sViewsWithIds.put(R.id.rank_2_image, 2);
        sViewsWithIds.put(R.id.rank_2_name, 3);
        sViewsWithIds.put(R.id.rank_2_referrals, 4);
        sViewsWithIds.put(R.id.linearLayout10, 5);
        sViewsWithIds.put(R.id.rank_1_image, 6);
        sViewsWithIds.put(R.id.rank_1_name, 7);
        sViewsWithIds.put(R.id.rank_1_referrals, 8);
        sViewsWithIds.put(R.id.linearLayout11, 9);
        sViewsWithIds.put(R.id.rank_3_image, 10);
        sViewsWithIds.put(R.id.rank_3_name, 11);
        sViewsWithIds.put(R.id.rank_3_referrals, 12);
        sViewsWithIds.put(R.id.view10, 13);
        sViewsWithIds.put(R.id.textView30, 14);
        sViewsWithIds.put(R.id.referral_history, 15);
        sViewsWithIds.put(R.id.linearLayout12, 16);
        // This key comes from R.id rather than R.id. It must still equal the id on the inflated
        // view; otherwise mapBindings leaves the slot null.
        sViewsWithIds.put(R.id.rank, 17);
        sViewsWithIds.put(R.id.username, 18);
        sViewsWithIds.put(R.id.referrals, 19);
        sViewsWithIds.put(R.id.rvLeaderboard, 20);
        sViewsWithIds.put(R.id.textView32, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentReferAndEarnLeaderboardViewBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 22 is root slot 0 plus the 21 mapped ids; a new id given slot 22 would need this count
        // raised to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentReferAndEarnLeaderboardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: LinearLayouts from slots 5, 9, 16 and 1, then rank (17), the rank-1 group (6, 7,
        // 8), rank-2 (2, 3, 4) and rank-3 (10, 11, 12), and finally the remaining views ending
        // with view10 from slot 13. A cast that does not match the view class in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[13]
            );
        // Slot 0 holds the root, which must be a ScrollView for this cast to succeed.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, and that rebind only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; 0x1 is the single flag bit.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id; there is no field to store a value in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
