/*
 * Concrete tourney binding that owns an included TourneyRoundBinding and keeps it in step with its
 * own state. The dirty bits are 1 for a change reported by the included binding, 2 for tourney, 4
 * for isLive and 8 for a full invalidation. executeBindings pushes isLive and tourney down to
 * roundLl when their bit or the full bit is set, then runs the included binding's pending work.
 * Invalidation, the pending check and the lifecycle owner also cascade to roundLl.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo;

public class ActivitySingleRoundTourneyBindingImpl extends ActivitySingleRoundTourneyBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        // Slot 0, the root, contains the include. The included root lands in slot 1 and is wrapped
        // as a binding for R.layout.tourney_round.
        includedLayouts.setIncludes(0, new String[]{"tourney_round"}, new int[]{1}, new int[]{R.layout.tourney_round});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.entriesTV, 2);
        sparseIntArray.put(R.id.activeTV, 3);
        sparseIntArray.put(R.id.eliminatedTv, 4);
        sparseIntArray.put(R.id.tvInfo, 5);
        sparseIntArray.put(R.id.tvInfoDesc, 6);
        sparseIntArray.put(R.id.tabs, 7);
        sparseIntArray.put(R.id.vp, 8);
    }

    public ActivitySingleRoundTourneyBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Builds nine slots: the root, the included binding and the seven listed ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySingleRoundTourneyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[2], (TourneyRoundBinding) objArr[1], (TabLayout) objArr[7], (TextView) objArr[5], (TextView) objArr[6], (ViewPager) objArr[8]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        // Registers roundLl as a child binding, so its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.roundLl);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 makes the next pass push both variables down.
            this.mDirtyFlags = 8;
        }
        // Invalidating the child as well makes the next pass redo both layouts.
        this.roundLl.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the child counts as pending for this binding.
        if (this.roundLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int i, Object obj) {
        // Id 21 maps to tourney and id 9 to isLive; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (21 == i) {
            setTourney((TourneyGroupInfo.Tourney) obj);
        } else if (9 != i) {
            return false;
        } else {
            setIsLive((Boolean) obj);
        }
        return true;
    }

    public void setTourney(TourneyGroupInfo.Tourney tourney) {
        this.mTourney = tourney;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.tourney);
        super.requestRebind();
    }

    public void setIsLive(Boolean bool) {
        this.mIsLive = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(com.quareren.rummy.BR.isLive);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child gets the same owner so that both bindings observe on one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.roundLl.setLifecycleOwner(lifecycleOwner);
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, which is roundLl, is observed.
        if (i != 0) {
            return false;
        }
        return onChangeRoundLl((TourneyRoundBinding) obj, i2);
    }

    private boolean onChangeRoundLl(TourneyRoundBinding tourneyRoundBinding, int i) {
        // Only change id 0 sets bit 1; every other id returns false and schedules nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is never tested in executeBindings, but it keeps hasPendingBindings true until
            // the next pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TourneyGroupInfo.Tourney tourney = this.mTourney;
        Boolean bool = this.mIsLive;
        // 10 covers bits 2 and 8 (tourney or a full refresh), and 12 covers bits 4 and 8 (isLive
        // or a full refresh). For example, after setIsLive alone j = 4, so only setIsLive is
        // forwarded.
        long j2 = j & 10;
        if ((j & 12) != 0) {
            this.roundLl.setIsLive(bool);
        }
        if (j2 != 0) {
            this.roundLl.setTourney(tourney);
        }
        // Runs on every pass, so the child applies the values just set as well as any changes of
        // its own.
        ViewDataBinding.executeBindingsOn(this.roundLl);
    }
}
