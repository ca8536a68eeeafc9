/*
 * Concrete binding for content_layout that fills a 28-slot array through mapBindings, 26 of them
 * by id from sViewsWithIds. Slot 0 is the root LinearLayout, and slot 1 is a RelativeLayout
 * without an entry in the id table, kept as mboundView1. The private constructor hands 27 of those
 * slots to the base class in field order, clears the tags on slots 0 and 1 and registers the
 * binding on the root. setHost only stores the activity. executeBindings writes no views and just
 * clears the dirty flags that invalidateAll sets.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;
import com.quareren.rummy.components.NavItem;
import com.quareren.rummy.ui.lobby.view.HomeActivity;

public class ContentLayoutBindingImpl extends ContentLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 through 27. Slots 0 and 1, the root and an inner RelativeLayout, have no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView1;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fraudLayoutMain1, 2);
        sparseIntArray.put(R.id.rlLobbyHeaderRL, 3);
        sparseIntArray.put(R.id.fl_rummy_jacks_logo, 4);
        sparseIntArray.put(R.id.tvToolBarHome, 5);
        sparseIntArray.put(R.id.ivOffers, 6);
        sparseIntArray.put(R.id.ivHamburgerLobby, 7);
        sparseIntArray.put(R.id.ivRummyJacksLogo, 8);
        sparseIntArray.put(R.id.llAddCash, 9);
        sparseIntArray.put(R.id.ivCoin, 10);
        sparseIntArray.put(R.id.showChips, 11);
        sparseIntArray.put(R.id.addCash, 12);
        sparseIntArray.put(R.id.ivAddCash, 13);
        sparseIntArray.put(R.id.tvTotalTickets, 14);
        sparseIntArray.put(R.id.tvEventTickets, 15);
        sparseIntArray.put(R.id.onlinePlayersTV, 16);
        sparseIntArray.put(R.id.screenTitle, 17);
        sparseIntArray.put(R.id.fragmentLayout, 18);
        sparseIntArray.put(R.id.iv_bottomBar, 19);
        sparseIntArray.put(R.id.tooltip, 20);
        sparseIntArray.put(R.id.bottomNav, 21);
        sparseIntArray.put(R.id.nav2Title, 22);
        sparseIntArray.put(R.id.nav0, 23);
        sparseIntArray.put(R.id.nav1, 24);
        sparseIntArray.put(R.id.nav2, 25);
        sparseIntArray.put(R.id.nav3, 26);
        sparseIntArray.put(R.id.nav4, 27);
    }

    public ContentLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 28 counts the root, the inner RelativeLayout and the 26 ids above. A smaller count would
        // make the private constructor index past the array, for example at slot 27.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is non-zero, so hasPendingBindings reports true until the next executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHost(HomeActivity homeActivity) {
        // Stores the host without touching mDirtyFlags, so this call alone schedules no rebind.
        this.mHost = homeActivity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted, and any other id returns false. The cast throws if the
        // value is not a HomeActivity.
        if (7 != variableId) {
            return false;
        }
        setHost((HomeActivity) variable);
        return true;
    }

    private ContentLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. For example,
        // addCash comes first but reads slot 12, and root reads slot 0.
        super(bindingComponent, view, 0, (TextView) bindings[12], (FrameLayout) bindings[21], (FrameLayout) bindings[4], (FrameLayout) bindings[18], (View) bindings[2], (AppCompatImageView) bindings[13], (ImageView) bindings[19], (AppCompatImageView) bindings[10], (ImageView) bindings[7], (LottieAnimationView) bindings[6], (ImageView) bindings[8], (LinearLayout) bindings[9], (NavItem) bindings[23], (NavItem) bindings[24], (NavItem) bindings[25], (TextView) bindings[22], (NavItem) bindings[26], (NavItem) bindings[27], (TextView) bindings[16], (RelativeLayout) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[20], (TextView) bindings[15], (TextView) bindings[5], (TextView) bindings[14]);
        // -1 marks every flag bit before invalidateAll narrows it to 2 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        this.mboundView1 = relativeLayout;
        // The tags on slots 1 and 0 are cleared once bound. setRootTag then stores this binding on
        // the root view.
        relativeLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
