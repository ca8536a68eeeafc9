/*
 * Exposes the views of the tokens history row layout as typed fields and holds a
 * TokensHistoryModel for it. Callers get an instance through the static inflate or bind methods,
 * which pass the layout resource to the data binding library. The concrete subclass that the
 * library returns fills the view fields through the constructor and implements setData. The short
 * factory methods add the default binding component and forward to the deprecated overloads, so
 * every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel;

public abstract class TokensHistoryJaxRvlayoutBinding extends ViewDataBinding {
    public final TextView balanceTV;
    public final TextView balanceTVLabel;
    public final TextView closedTv;
    public final CardView cvHeader;
    public final CardView cvJaxHistoryInnerList;
    public final TextView entryNoTv;
    public final FrameLayout flHeader;
    public final FrameLayout flJaxHistoryExpand;
    public final ImageView ivJaxHistoryExpand;
    /**
     * Holds the model last given to setData. Unlike the view fields it is not final, because it
     * changes after construction. getData returns it unchanged, and it is null until it is first
     * set.
     */
    public TokensHistoryModel mData;
    public final TextView negativeTv1;
    public final RecyclerView tokenHistoryInnerRV;
    public final TextView tryAgainTv;
    public final TextView tvTotalGamePlayed;

    /**
     * Each subclass decides how the model is stored and whether the views are refreshed from it.
     */
    public abstract void setData(TokensHistoryModel mDataValue);

    /**
     * The subclass passes the views in the parameter order declared here, already cast from its
     * bindings array. _localFieldCount tells the base class how many observable fields it tracks.
     */
    public TokensHistoryJaxRvlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceTV, TextView balanceTVLabel, TextView closedTv, CardView cvHeader, CardView cvJaxHistoryInnerList, TextView entryNoTv, FrameLayout flHeader, FrameLayout flJaxHistoryExpand, ImageView ivJaxHistoryExpand, TextView negativeTv1, RecyclerView tokenHistoryInnerRV, TextView tryAgainTv, TextView tvTotalGamePlayed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceTV = balanceTV;
        this.balanceTVLabel = balanceTVLabel;
        this.closedTv = closedTv;
        this.cvHeader = cvHeader;
        this.cvJaxHistoryInnerList = cvJaxHistoryInnerList;
        this.entryNoTv = entryNoTv;
        this.flHeader = flHeader;
        this.flJaxHistoryExpand = flJaxHistoryExpand;
        this.ivJaxHistoryExpand = ivJaxHistoryExpand;
        this.negativeTv1 = negativeTv1;
        this.tokenHistoryInnerRV = tokenHistoryInnerRV;
        this.tryAgainTv = tryAgainTv;
        this.tvTotalGamePlayed = tvTotalGamePlayed;
    }

    public TokensHistoryModel getData() {
        return this.mData;
    }

    /**
     * Inflates the layout with the default binding component. When attachToRoot is true the row is
     * added to root; otherwise root only supplies layout parameters and the caller adds the view.
     */
    public static TokensHistoryJaxRvlayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a container.
     */
    public static TokensHistoryJaxRvlayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static TokensHistoryJaxRvlayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TokensHistoryJaxRvlayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the layout resource passed here is this binding's own layout.
        return (TokensHistoryJaxRvlayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tokens_history_jax_rvlayout, root, attachToRoot, component);
    }

    @Deprecated
    public static TokensHistoryJaxRvlayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (TokensHistoryJaxRvlayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tokens_history_jax_rvlayout, null, false, component);
    }

    @Deprecated
    public static TokensHistoryJaxRvlayoutBinding bind(View view, Object component) {
        return (TokensHistoryJaxRvlayoutBinding) ViewDataBinding.bind(component, view, R.layout.tokens_history_jax_rvlayout);
    }
}
