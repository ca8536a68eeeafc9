/*
 * Wires the game details layout to its three variables. Each setter stores its value, ORs a bit
 * into mDirtyFlags (lostAmt 0x1, wonAmt 0x2, gameHistoryInfo 0x4) and requests a rebind.
 * executeBindings then swaps the flags to zero under the lock and updates only the views whose
 * bits are set. The included item_game_history layout is held as a child binding: invalidation,
 * pending checks, the lifecycle owner and execution are forwarded to it, and it receives
 * gameHistoryInfo. Bit 0x8 marks a full invalidate and is part of every mask tested, so an
 * invalidate refreshes everything.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game_history.model.GameHistory;

public class ActivityGameDetailsBindingImpl extends ActivityGameDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the size of the bindings array. The include at root slot 0 puts
        // item_game_history's binding in slot 6, which the constructor casts to
        // ItemGameHistoryBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"item_game_history"}, new int[] {6}, new int[] {com.quareren.rummy.R.layout.item_game_history});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 and 6 have no entry here. mapBindings fills them without an id, and slots 1
        // to 4 become mboundView1 to mboundView4.
        sViewsWithIds.put(R.id.llSupport, 5);
        sViewsWithIds.put(R.id.iv_history, 7);
        sViewsWithIds.put(R.id.vLine, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.llPoolsView, 10);
    }
    // views
    @NonNull
    private final ItemGameHistoryBinding mboundView0;
    /**
     * The root LinearLayout from slot 0. It is kept apart from mboundView0, which holds the
     * included layout's binding.
     */
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (ItemGameHistoryBinding) bindings[6];
        // Registering the include as a contained binding links it to this one, so a rebind request
        // from the child is routed through the parent.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x8 is in every mask, the next pass rewrites all views even when no
                // variable was set.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated separately, because this binding's dirty bits do not cover the
        // child's own flags.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the three variables returns false. A matching id with a value
        // of the wrong type throws ClassCastException at the cast.
        if (com.quareren.rummy.BR.lostAmt == variableId) {
            setLostAmt((String) variable);
        }
        else if (com.quareren.rummy.BR.wonAmt == variableId) {
            setWonAmt((String) variable);
        }
        else if (com.quareren.rummy.BR.gameHistoryInfo == variableId) {
            setGameHistoryInfo((GameHistory.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameHistoryInfo(@Nullable GameHistory.Info GameHistoryInfo) {
        this.mGameHistoryInfo = GameHistoryInfo;
        synchronized(this) {
            // 0x4 is part of mask 0xc, which pushes the info into the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.gameHistoryInfo);
        // notifyPropertyChanged informs listeners on this binding. requestRebind then schedules
        // executeBindings instead of running it immediately.
        super.requestRebind();
    }
    public void setLostAmt(@Nullable String LostAmt) {
        this.mLostAmt = LostAmt;
        synchronized(this) {
            // 0x1 is part of mask 0x9, which drives the lost-amount text and both visibility
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.lostAmt);
        super.requestRebind();
    }
    public void setWonAmt(@Nullable String WonAmt) {
        this.mWonAmt = WonAmt;
        synchronized(this) {
            // 0x2 is part of mask 0xa, which drives only the won-amount text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.wonAmt);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so no field change is
        // ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout uses the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass sees the same set of
        // values.
        java.lang.String lostAmt = mLostAmt;
        java.lang.String wonAmt = mWonAmt;
        int lostAmtMboundView1AndroidViewViewGONEInt0 = 0;
        com.quareren.rummy.ui.game_history.model.GameHistory.Info gameHistoryInfo = mGameHistoryInfo;
        boolean lostAmtNotNull = false;

        // Example: a lostAmt of "120" makes mboundView1 and mboundView3 VISIBLE. A null lostAmt
        // makes both GONE, which hides the lost section, and mboundView2's text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {
            // read lostAmt != null
            lostAmtNotNull = (lostAmt) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(lostAmtNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read lostAmt != null ? View.VISIBLE : View.GONE
                lostAmtMboundView1AndroidViewViewGONEInt0 = ((lostAmtNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when gameHistoryInfo changed (0x4) or after a full invalidate (0x8).
            this.mboundView0.setGameHistoryInfo(gameHistoryInfo);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(lostAmtMboundView1AndroidViewViewGONEInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lostAmt);
            this.mboundView3.setVisibility(lostAmtMboundView1AndroidViewViewGONEInt0);
        }
        // wonAmt has no visibility rule, so a null value leaves mboundView4 showing with empty
        // text.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wonAmt);
        }
        // Runs the included binding's pending work in this same pass, after it has received the
        // new info, so the child shows it now rather than later.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
