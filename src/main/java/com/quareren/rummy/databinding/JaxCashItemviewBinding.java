/*
 * Gives typed access to the views of the jax_cash_itemview layout, either by inflating that layout
 * or by attaching to a view already inflated from it. Every static factory ends in ViewDataBinding
 * with this layout's id, which returns the concrete subclass, and callers then read the public
 * view fields directly.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class JaxCashItemviewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout flPlayNowBtn;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ConstraintLayout jaxStatsL;
    @NonNull
    public final TextView playNow;
    @NonNull
    public final ProgressBar progressbarCashGames;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView tvBetAmount;
    @NonNull
    public final TextView tvBonusDesc;
    @NonNull
    public final TextView tvBuyInNumber;

    /**
     * The parameter order is a contract with the subclass, which passes each view from a fixed
     * slot of its bindings array; reordering either side puts views in the wrong fields or fails a
     * cast.
     */
    public JaxCashItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout flPlayNowBtn, ImageView imageView4, ConstraintLayout jaxStatsL,
            TextView playNow, ProgressBar progressbarCashGames, RecyclerView recyclerView,
            TextView textView12, TextView tvBetAmount, TextView tvBonusDesc,
            TextView tvBuyInNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPlayNowBtn = flPlayNowBtn;
        this.imageView4 = imageView4;
        this.jaxStatsL = jaxStatsL;
        this.playNow = playNow;
        this.progressbarCashGames = progressbarCashGames;
        this.recyclerView = recyclerView;
        this.textView12 = textView12;
        this.tvBetAmount = tvBetAmount;
        this.tvBonusDesc = tvBonusDesc;
        this.tvBuyInNumber = tvBuyInNumber;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it, as with LayoutInflater; no binding component is supplied.
     */
    @NonNull
    public static JaxCashItemviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static JaxCashItemviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates jax_cash_itemview and binds it, so the returned object's fields
        // already point at the new views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.jax_cash_itemview, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view gets no layout parameters from a container and the
     * caller must attach it.
     */
    @NonNull
    public static JaxCashItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static JaxCashItemviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.jax_cash_itemview,
                null, false, component);
    }

    /**
     * For a view already inflated from jax_cash_itemview elsewhere, such as in a list adapter; the
     * view passed must be that layout's root.
     */
    public static JaxCashItemviewBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static JaxCashItemviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type; the cast holds because the
        // lookup uses this layout's id.
        return (JaxCashItemviewBinding)bind(component, view, R.layout.jax_cash_itemview);
    }
}
