/*
 * Declares the view handles for a tokens history screen: an outer container, a RecyclerView for
 * the history, and a ConstraintLayout with an ImageView for the negative state. It also declares
 * two bindable variables, a nullable Boolean for whether buying is possible and a config info
 * object. The getters return the stored fields, and storing a value is left to abstract setters
 * implemented by the concrete class. The static inflate and bind methods build the binding from
 * the tokens history layout, using DataBindingUtil's default component when none is given.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig;

public abstract class JaxClubTokensHistoryActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mainLayoutTokensHistAct;
    @NonNull
    public final ConstraintLayout negativeScreenCl3;
    @NonNull
    public final ImageView negativeScreenIv1;
    @NonNull
    public final RecyclerView tokenHistoryRV;

    /**
     * This field is written only by setCanBuy in the subclass and read by getCanBuy. It is null
     * until it is set.
     */
    public Boolean mCanBuy;
    /**
     * This field holds the last value given to setJaxConfig and may be null.
     */
    public JaxClubConfig.Info mJaxConfig;

    public JaxClubTokensHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mainLayoutTokensHistAct, ConstraintLayout negativeScreenCl3,
        ImageView negativeScreenIv1, RecyclerView tokenHistoryRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayoutTokensHistAct = mainLayoutTokensHistAct;
        this.negativeScreenCl3 = negativeScreenCl3;
        this.negativeScreenIv1 = negativeScreenIv1;
        this.tokenHistoryRV = tokenHistoryRV;
    }
    /**
     * The setter is abstract, so the concrete binding decides whether storing a value also
     * triggers a rebind.
     */
    public abstract void setCanBuy(@Nullable Boolean CanBuy);
    @Nullable
    public Boolean getCanBuy() {
        return mCanBuy;
    }
    public abstract void setJaxConfig(@Nullable JaxClubConfig.Info JaxConfig);
    @Nullable
    public JaxClubConfig.Info getJaxConfig() {
        return mJaxConfig;
    }

    /**
     * Inflates into the given parent. attachToRoot decides whether the new view is added to that
     * parent.
     */
    @NonNull
    public static JaxClubTokensHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static JaxClubTokensHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<JaxClubTokensHistoryActivityBinding>inflateInternal(inflater, R.layout.jax_club_tokens_history_activity, root, attachToRoot, component);
    }

    @NonNull
    public static JaxClubTokensHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static JaxClubTokensHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns a detached root that the caller must add itself.
        return ViewDataBinding.<JaxClubTokensHistoryActivityBinding>inflateInternal(inflater, R.layout.jax_club_tokens_history_activity, null, false, component);
    }

    public static JaxClubTokensHistoryActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JaxClubTokensHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from the tokens history layout.
        return (JaxClubTokensHistoryActivityBinding)bind(component, view, R.layout.jax_club_tokens_history_activity);
    }
}
