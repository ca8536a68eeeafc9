/*
 * Fills in the tournament card binding by taking its eighteen views from a slot array and passing
 * them to the superclass constructor. The binding has no variables or expressions, so each pass
 * only clears the dirty flags, and callers set the view content themselves.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class JaxClubTournamentItemBindingImpl extends JaxClubTournamentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seventeen id'd views take slots 1 to 17. The root ConstraintLayout takes slot 0 and
        // has no entry here because it is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.jaxs_config, 2);
        sViewsWithIds.put(R.id.ivLabel, 3);
        sViewsWithIds.put(R.id.tvEntryFee, 4);
        sViewsWithIds.put(R.id.tvBuyInNumber, 5);
        sViewsWithIds.put(R.id.timeStatus, 6);
        sViewsWithIds.put(R.id.timeTv, 7);
        sViewsWithIds.put(R.id.llPrizePool, 8);
        sViewsWithIds.put(R.id.ivJaxType, 9);
        sViewsWithIds.put(R.id.prizeLL, 10);
        sViewsWithIds.put(R.id.iv_trophy, 11);
        sViewsWithIds.put(R.id.prize, 12);
        sViewsWithIds.put(R.id.tag, 13);
        sViewsWithIds.put(R.id.iv_tag, 14);
        sViewsWithIds.put(R.id.tvTag, 15);
        sViewsWithIds.put(R.id.flPlayNowBtn, 16);
        sViewsWithIds.put(R.id.playNow, 17);
    }

    public JaxClubTournamentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots are created, slots 0 to 17, one for every view field in the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private JaxClubTournamentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order. For example, flPlayNowBtn is
        // second but comes from slot 16, and jaxStatsL comes from slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.jaxStatsL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a non-zero flag makes hasPendingBindings true until the next pass clears
                // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and true is returned for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
