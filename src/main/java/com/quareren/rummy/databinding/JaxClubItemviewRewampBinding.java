/*
 * Declares the typed view handles and factory methods for R.layout.jax_club_itemview_rewamp.
 * inflate expands that layout through the data binding mapper, and bind wraps an already inflated
 * root. The constructor stores each view it is handed in the field of the same name. Unlike
 * JaxClubItemviewBinding, it holds no nested binding; every field is a plain view.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class JaxClubItemviewRewampBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView background;
    @NonNull
    public final LinearLayout flPlayNowBtn;
    @NonNull
    public final AppCompatImageView ivJaxType;
    @NonNull
    public final FrameLayout ivLabel;
    /**
     * The ImageView ivTag and the LinearLayout tag are separate views, and tvTag is a third.
     */
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final ImageView ivTrophy;
    /**
     * Here this handle is a ConstraintLayout rather than the LinearLayout used in
     * JaxClubItemviewBinding, so code shared between the two layouts cannot treat it as one type.
     */
    @NonNull
    public final ConstraintLayout jaxStatsL;
    @NonNull
    public final TextView jaxStatusLabel;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat jaxsConfig;
    @NonNull
    public final LinearLayout llPrizePool;
    @NonNull
    public final LinearLayout llTapToKnowMore;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final Button playNow;
    @NonNull
    public final TextView prize;
    @NonNull
    public final LinearLayout prizeLL;
    @NonNull
    public final LinearLayout tag;
    @NonNull
    public final TextView timeStatus;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView tvBuyInNumber;
    @NonNull
    public final TextView tvEntryFee;
    @NonNull
    public final TextView tvHalfSeatsFilled;
    @NonNull
    public final TextView tvTag;
    /**
     * _localFieldCount is how many observable local fields the concrete subclass tracks. The
     * remaining arguments must arrive in this exact order, since each one is assigned by position.
     */
    public JaxClubItemviewRewampBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView background
        , LinearLayout flPlayNowBtn
        , AppCompatImageView ivJaxType
        , FrameLayout ivLabel
        , ImageView ivTag
        , ImageView ivTrophy
        , ConstraintLayout jaxStatsL
        , TextView jaxStatusLabel
        , androidx.appcompat.widget.LinearLayoutCompat jaxsConfig
        , LinearLayout llPrizePool
        , LinearLayout llTapToKnowMore
        , LinearLayout llTime
        , Button playNow
        , TextView prize
        , LinearLayout prizeLL
        , LinearLayout tag
        , TextView timeStatus
        , TextView timeTv
        , TextView tvBuyInNumber
        , TextView tvEntryFee
        , TextView tvHalfSeatsFilled
        , TextView tvTag
    ) {
        // The root, component and field count are registered with ViewDataBinding first.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.flPlayNowBtn = flPlayNowBtn;
        this.ivJaxType = ivJaxType;
        this.ivLabel = ivLabel;
        this.ivTag = ivTag;
        this.ivTrophy = ivTrophy;
        this.jaxStatsL = jaxStatsL;
        this.jaxStatusLabel = jaxStatusLabel;
        this.jaxsConfig = jaxsConfig;
        this.llPrizePool = llPrizePool;
        this.llTapToKnowMore = llTapToKnowMore;
        this.llTime = llTime;
        this.playNow = playNow;
        this.prize = prize;
        this.prizeLL = prizeLL;
        this.tag = tag;
        this.timeStatus = timeStatus;
        this.timeTv = timeTv;
        this.tvBuyInNumber = tvBuyInNumber;
        this.tvEntryFee = tvEntryFee;
        this.tvHalfSeatsFilled = tvHalfSeatsFilled;
        this.tvTag = tvTag;
    }
    @NonNull
    public static JaxClubItemviewRewampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // This forwards with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static JaxClubItemviewRewampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true the layout joins root; otherwise root only supplies layout
        // params. The cast relies on the mapper returning this layout's binding class.
        return (JaxClubItemviewRewampBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.jax_club_itemview_rewamp, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static JaxClubItemviewRewampBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // A null parent means the root view gets no parent layout params.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static JaxClubItemviewRewampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // The parent is fixed to null and attachment to false, so the caller places the returned
        // root itself.
        return (JaxClubItemviewRewampBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.jax_club_itemview_rewamp, null, false, _bindingComponent);
    }
    public static JaxClubItemviewRewampBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // This wraps a view already inflated from jax_club_itemview_rewamp instead of inflating a
        // new one.
        return bind(view, null);
    }
    @Deprecated
    public static JaxClubItemviewRewampBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells the mapper which binding class to construct for the view.
        return (JaxClubItemviewRewampBinding)bind(_bindingComponent, view, R.layout.jax_club_itemview_rewamp);
    }
}
