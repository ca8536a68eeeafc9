/*
 * Declares the binding type for the jax_tokens_history_rvitem row layout. It exposes four text
 * views and one bindable variable, mData, holding a TokensHistoryModel. setData is abstract, so
 * the concrete subclass decides what storing the model does; getData returns the field as stored.
 * The static inflate and bind overloads all use the same layout id through ViewDataBinding.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class JaxTokensHistoryRvitemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView timeTv;
    @NonNull
    public final android.widget.TextView tvGames;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView wonTv;
    // variables
    @Bindable
    public com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel mData;

    @SuppressWarnings("deprecation")
    public JaxTokensHistoryRvitemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView timeTv
        , android.widget.TextView tvGames
        , android.widget.TextView tvStatus
        , android.widget.TextView wonTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.timeTv = timeTv;
        this.tvGames = tvGames;
        this.tvStatus = tvStatus;
        this.wonTv = wonTv;
    }
        /**
         * Implemented by JaxTokensHistoryRvitemBindingImpl.
         */
        public abstract void setData(@Nullable com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel Data);
        @Nullable
    public com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel getData() {
        // Returns the last stored model, or null if none was set.
        return mData;
    }
        @NonNull
    public static JaxTokensHistoryRvitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static JaxTokensHistoryRvitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; otherwise root only supplies
        // layout parameters when it is not null.
        return ViewDataBinding.<JaxTokensHistoryRvitemBinding>inflateInternal(inflater, R.layout.jax_tokens_history_rvitem, root, attachToRoot, component);
    }
        @NonNull
    public static JaxTokensHistoryRvitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static JaxTokensHistoryRvitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent; the caller adds the view, for example as a list item.
        return ViewDataBinding.<JaxTokensHistoryRvitemBinding>inflateInternal(inflater, R.layout.jax_tokens_history_rvitem, null, false, component);
    }
        public static JaxTokensHistoryRvitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static JaxTokensHistoryRvitemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from jax_tokens_history_rvitem.
        return (JaxTokensHistoryRvitemBinding)bind(component, view, R.layout.jax_tokens_history_rvitem);
    }
    
}
