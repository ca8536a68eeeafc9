/*
 * Fills six TextViews with a TourneyGroupInfo.Stage's round, game duration, point value, minimum
 * qualify count, rejoin amount and rejoin stack. setStage stores the stage, sets a dirty bit and
 * asks the data binding runtime for a rebind. executeBindings later takes and clears the dirty
 * bits under the object lock, and rewrites every text when the stage bit or the full-invalidate
 * bit is set. The constructor picks the views out of the mapped bindings array and ends with
 * invalidateAll, so the first pass writes all six texts even before a stage is set.
 */
package com.quareren.rummy.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo;


public class TourneyDropGoStageItemBindingImpl extends TourneyDropGoStageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new stage from setStage and bit 2 a full invalidate; executeBindings acts when
     * either is set (mask 3).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // breakTV has no binding expression, so it is found by id and stored in slot 7 of the
        // mapped array, after the tagged views in slots 0 to 6.
        sparseIntArray.put(R.id.breakTV, 7);
    }

    public TourneyDropGoStageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of eight slots, one per tagged or id-listed view, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String roundText;
        String durationText;
        String pointValueText;
        String minQualifyText;
        String rejoinAmountText;
        String rejoinStackText;
        // Reading and clearing the flags under the lock means a setStage call made while this pass
        // runs sets its bit again, so the next pass handles it and it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TourneyGroupInfo.Stage stage = this.mStage;
        String rejoinAmountFormatted = null;
        // Either a new stage (bit 1) or invalidateAll (bit 2) triggers a full recompute of all six
        // strings.
        if ((dirtyFlags & 3) != 0) {
            int pointValue = 0;
            int round;
            int gameDuration;
            int minQualify;
            int rejoinStack;
            if (stage != null) {
                rejoinAmountFormatted = stage.getRejoinAmountFormatted();
                pointValue = stage.getPointValue();
                round = stage.getRound();
                gameDuration = stage.getGameDuration();
                minQualify = stage.getMinQualify();
                rejoinStack = stage.getRejoinStack();
            } else {
                round = 0;
                rejoinStack = 0;
                gameDuration = 0;
                minQualify = 0;
            }
            // Concatenation turns each value into text, for example a pointValue of 50 gives 50. A
            // null rejoinAmountFormatted becomes the literal text null here rather than an empty
            // row.
            rejoinAmountText = ("" + ("") + (rejoinAmountFormatted));
            pointValueText = ("" + ("") + (pointValue));
            roundText = ("" + ("") + (round));
            // The unit is appended directly, so a gameDuration of 30 displays as 30 Min.
            durationText = gameDuration + " Min";
            minQualifyText = ("" + ("") + (minQualify));
            rejoinStackText = ("" + ("") + (rejoinStack));
        } else {
            roundText = null;
            pointValueText = null;
            rejoinAmountText = null;
            rejoinStackText = null;
            durationText = null;
            minQualifyText = null;
        }
        // Uses the same mask as above, so views are written only in a pass that also computed the
        // strings, and the null placeholders from the else branch are never applied.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, roundText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pointValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, minQualifyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rejoinAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rejoinStackText);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including from construction until the first
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced; both bits fall under mask
            // 3, so the next pass still rewrites everything.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are watched (the superclass gets a local field count of 0), so
        // field changes never cause a rebind.
        return false;
    }

    @Override // com.quareren.rummy.databinding.TourneyDropGoStageItemBinding
    public void setStage(TourneyGroupInfo.Stage stage) {
        // The field is written before the dirty bit and the rebind request, so the pass that runs
        // later reads this stage.
        this.mStage = stage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.stage);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 18 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (18 != variableId) {
            return false;
        }
        setStage((TourneyGroupInfo.Stage) variable);
        return true;
    }

    private TourneyDropGoStageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the id-found breakTV, goes to the base class; the tagged slots 0 to 6 stay
        // private here.
        super(bindingComponent, root, 0, (TextView) bindings[7]);
        // All bits start set, and invalidateAll below narrows this to bit 2 before requesting the
        // first rebind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Each bound view's tag is cleared once the view has been captured in a field.
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.mboundView3 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[4];
        this.mboundView4 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[5];
        this.mboundView5 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) bindings[6];
        this.mboundView6 = textView6;
        textView6.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup of the binding for
        // that view finds this object.
        setRootTag(root);
        invalidateAll();
    }
}
