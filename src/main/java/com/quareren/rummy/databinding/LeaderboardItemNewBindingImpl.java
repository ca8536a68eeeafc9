/*
 * Concrete binding for the leaderboard_item_new row, rooted in a ConstraintLayout. Construction
 * runs in two steps. The public constructor scans the inflated tree once with a 38-entry id table,
 * filling a 39-slot array. The private constructor then casts each slot to its view type and hands
 * the views to the abstract base in that base's parameter order, keeping the root in mboundView0.
 * There are no variables or observed fields, so the dirty flag drops from all bits to bit 0 on
 * construction and to zero after the first executeBindings, without touching any view.
 */
package com.quareren.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class LeaderboardItemNewBindingImpl extends LeaderboardItemNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.winner_cracker_anim, 1);
        sViewsWithIds.put(R.id.tv_koStatus, 2);
        sViewsWithIds.put(R.id.rejoin_split_ll, 3);
        sViewsWithIds.put(R.id.splitStatusTV1, 4);
        sViewsWithIds.put(R.id.splitStatus1, 5);
        sViewsWithIds.put(R.id.iv_koStatus, 6);
        sViewsWithIds.put(R.id.fl_leaderboard_item, 7);
        sViewsWithIds.put(R.id.fldpItem, 8);
        sViewsWithIds.put(R.id.ll_dp, 9);
        sViewsWithIds.put(R.id.ll_leaderboard_sub_item, 10);
        sViewsWithIds.put(R.id.dp_leaderboardnew, 11);
        sViewsWithIds.put(R.id.userName, 12);
        sViewsWithIds.put(R.id.ll_rank, 13);
        sViewsWithIds.put(R.id.tvRank, 14);
        sViewsWithIds.put(R.id.rank_image_iv, 15);
        sViewsWithIds.put(R.id.wld_ll, 16);
        sViewsWithIds.put(R.id.wld_tv1, 17);
        sViewsWithIds.put(R.id.wld_tv2, 18);
        sViewsWithIds.put(R.id.wld_tv3, 19);
        sViewsWithIds.put(R.id.wld_tv4, 20);
        sViewsWithIds.put(R.id.wld_tv5, 21);
        sViewsWithIds.put(R.id.flNestedCard, 22);
        sViewsWithIds.put(R.id.rv_cardsViewGroup, 23);
        sViewsWithIds.put(R.id.awaitingSubmission1, 24);
        sViewsWithIds.put(R.id.boxingAnimVieww, 25);
        sViewsWithIds.put(R.id.splLbIconIV, 26);
        sViewsWithIds.put(R.id.tv_skillPointsScoreBoard, 27);
        sViewsWithIds.put(R.id.winningStatus, 28);
        sViewsWithIds.put(R.id.statusIV, 29);
        sViewsWithIds.put(R.id.wonIV, 30);
        sViewsWithIds.put(R.id.countsLL, 31);
        sViewsWithIds.put(R.id.tvCountTitle, 32);
        sViewsWithIds.put(R.id.tvCount, 33);
        sViewsWithIds.put(R.id.animationCl, 34);
        sViewsWithIds.put(R.id.statusAnimationView, 35);
        sViewsWithIds.put(R.id.tvTotalCountTitle, 36);
        sViewsWithIds.put(R.id.iv_chips, 37);
        sViewsWithIds.put(R.id.tvTotalCount, 38);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LeaderboardItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots cover the root in slot 0 plus the 38 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private LeaderboardItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by id, not by position. For example, the first argument,
        // animationCl, comes from slot 34 and the second, awaitingSubmission1, from slot 24. A
        // wrong index throws ClassCastException only when the view types differ; otherwise it
        // binds the wrong view without error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag now that mapping is done, so setRootTag can record this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call runs last, so the rebind is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone is enough to mark a pending binding, because there is nothing else
                // to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. That covers both the initial all-ones value and
            // the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This only clears the flag; nothing here writes to the views, so their content is
            // left to callers working through the fields.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the base was given a count of
        // 0.
        return false;
    }
}
