/*
 * Writes six texts (format, start time, tables, players, promoted players, round) from a
 * TourneyGroupInfo.Tourney and shows or hides one more TextView from an isLive flag. Each setter
 * stores its value, ORs in its own dirty bit and requests a rebind. executeBindings takes the bits
 * under the lock and recomputes only the group whose bits are set: the texts for the tourney bit,
 * the visibility for the live bit, and both for the full-invalidate bit. The constructor unpacks
 * eleven mapped views and ends with invalidateAll, so the first pass sets every text and the
 * visibility.
 */
package com.quareren.rummy.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo;


public class TourneyRoundBindingImpl extends TourneyRoundBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is a new tourney, bit 2 a new isLive value and bit 4 a full invalidate; the texts use
     * mask 5 and the visibility uses mask 6.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // main, rejoinAmtTV and borderBottom carry no expressions, so they are found by id into
        // slots 8 to 10, after the tagged slots 0 to 7.
        sparseIntArray.put(com.quareren.rummy.R.id.main, 8);
        sViewsWithIds.put(com.quareren.rummy.R.id.rejoinAmtTV, 9);
        sViewsWithIds.put(com.quareren.rummy.R.id.borderBottom, 10);
    }

    public TourneyRoundBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int visibility;
        long dirtyFlags;
        String startTimeFormatted;
        String playersText;
        String tablesText;
        String promotedPlayersText;
        String roundText;
        // Taking and clearing the bits together keeps a setter call made during this pass from
        // being lost, because its bit survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TourneyGroupInfo.Tourney tourney = this.mTourney;
        Boolean isLive = this.mIsLive;
        String formatDisplay = null;
        // Runs for a new tourney (1) or invalidateAll (4), but not for an isLive-only change (2),
        // which leaves all texts untouched.
        if ((dirtyFlags & 5) != 0) {
            int players;
            int tables;
            int promotedPlayers;
            int round;
            if (tourney != null) {
                formatDisplay = tourney.getFormatDisplay();
                players = tourney.getPlayers();
                tables = tourney.getTables();
                startTimeFormatted = tourney.getStartTimeFormatted();
                promotedPlayers = tourney.getPromotedPlayers();
                round = tourney.getRound();
            } else {
                round = 0;
                players = 0;
                tables = 0;
                promotedPlayers = 0;
                startTimeFormatted = null;
            }
            // Counts are shown as plain decimal text, for example 12 tables becomes 12.
            playersText = ("" + ("") + (players));
            tablesText = ("" + ("") + (tables));
            promotedPlayersText = ("" + ("") + (promotedPlayers));
            roundText = ("" + ("") + (round));
        } else {
            roundText = null;
            playersText = null;
            tablesText = null;
            startTimeFormatted = null;
            promotedPlayersText = null;
        }
        // Mask 6 selects a new isLive value (2) or invalidateAll (4).
        long liveDirty = dirtyFlags & 6;
        if (liveDirty != 0) {
            // safeUnbox maps a null Boolean to false, so an unset flag hides the view.
            boolean live = ViewDataBinding.safeUnbox(isLive);
            if (liveDirty != 0) {
                if (live) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so live true shows the view and false removes
            // it from the layout.
            if (!live) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        } else {
            // Reached only when the visibility is not applied below, so this 0 is never written to
            // the view.
            visibility = 0;
        }
        // roundTV is the base-class field from tagged slot 1, written together with the private
        // views.
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formatDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, startTimeFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tablesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playersText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, promotedPlayersText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roundTV, roundText);
        }
        if ((dirtyFlags & 6) != 0) {
            this.mboundView7.setVisibility(visibility);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of ORing, which replaces pending bits; masks 5 and 6 both include
            // 4, so no group is skipped.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override // com.quareren.rummy.databinding.TourneyRoundBinding
    public void setIsLive(Boolean isLive) {
        this.mIsLive = isLive;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.isLive);
        super.requestRebind();
    }

    @Override // com.quareren.rummy.databinding.TourneyRoundBinding
    public void setTourney(TourneyGroupInfo.Tourney tourney) {
        this.mTourney = tourney;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.tourney);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids are compared with the BR constants; an unknown id returns false and leaves the state
        // unchanged.
        if (com.quareren.rummy.BR.tourney == variableId) {
            setTourney((TourneyGroupInfo.Tourney) variable);
        } else if (com.quareren.rummy.BR.isLive == variableId) {
            setIsLive((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    private TourneyRoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives borderBottom from slot 10, main from 8, rejoinAmtTV from 9 and
        // roundTV from tagged slot 1; the order must match the base constructor's parameters.
        super(bindingComponent, root, 0, (View) bindings[10], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[1]);
        // All bits stay set until invalidateAll below narrows them to 4.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.mboundView3 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[4];
        this.mboundView4 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[5];
        this.mboundView5 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[6];
        this.mboundView6 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) bindings[7];
        this.mboundView7 = textView6;
        textView6.setTag(null);
        // roundTV carries an expression too, so its tag is cleared like those of the private
        // views.
        this.roundTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
