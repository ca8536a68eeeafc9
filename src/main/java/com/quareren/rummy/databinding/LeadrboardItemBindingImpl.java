/*
 * Maps a leaderboard row layout's fifteen identified views and its FrameLayout root into the
 * fields of its base binding class, and keeps a dirty-flag word for the binding cycle. The static
 * id table feeds mapBindings in the public constructor, and the private constructor casts the
 * resulting array into the super call. invalidateAll then schedules a rebind, but executeBindings
 * only clears the flags, so no view values are written here.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import com.quareren.rummy.R;

public class LeadrboardItemBindingImpl extends LeadrboardItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each layout id maps to its slot in the bindings array, and slot 0 is left for the root, so
     * the indices run from 1 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardBg, 1);
        sViewsWithIds.put(R.id.rankTV, 2);
        sViewsWithIds.put(R.id.dp, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.statusIV, 5);
        sViewsWithIds.put(R.id.wonIV, 6);
        sViewsWithIds.put(R.id.cardsViewHS, 7);
        sViewsWithIds.put(R.id.cardsView, 8);
        sViewsWithIds.put(R.id.awaitingSubmission1, 9);
        sViewsWithIds.put(R.id.awaitingSubmission2, 10);
        sViewsWithIds.put(R.id.points, 11);
        sViewsWithIds.put(R.id.amount, 12);
        sViewsWithIds.put(R.id.tableWinnings, 13);
        sViewsWithIds.put(R.id.tournyrRnkTV, 14);
        sViewsWithIds.put(R.id.splitAmount, 15);
    }
    private final android.widget.FrameLayout mboundView0;

    public LeadrboardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 16 sizes the array as the root plus fifteen ids. For example, R.id.amount is
        // stored at slot 12, and bindings[12] is the first view passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LeadrboardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are registered and onFieldChange
        // never has one to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it, before setRootTag associates this
        // binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to one bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing, so the result is true whatever id is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, so hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
