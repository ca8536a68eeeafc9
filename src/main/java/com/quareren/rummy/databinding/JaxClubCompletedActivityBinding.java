/*
 * Gives typed access to the views of the jax_club_completed_activity layout, including
 * jaxClubHeader, a JaxDetailsHeaderBinding for an included header layout rather than a plain view.
 * The static factories all pass this layout's id to ViewDataBinding and return the concrete
 * subclass. Callers reach the header's own views through jaxClubHeader.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class JaxClubCompletedActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat fragmentLeaderboard;
    /**
     * This is a nested binding, not a view; the concrete subclass forwards its lifecycle owner,
     * invalidation and pending rebinds to it.
     */
    @NonNull
    public final JaxDetailsHeaderBinding jaxClubHeader;
    @NonNull
    public final RecyclerView jaxRv;
    @NonNull
    public final TextView prizePoolTitle;
    @NonNull
    public final LinearLayout titles;

    /**
     * The parameter order must match the subclass, which casts each argument from a fixed slot of
     * its bindings array, with the header binding taken from slot 1.
     */
    public JaxClubCompletedActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayoutCompat fragmentLeaderboard,
            JaxDetailsHeaderBinding jaxClubHeader, RecyclerView jaxRv, TextView prizePoolTitle,
            LinearLayout titles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentLeaderboard = fragmentLeaderboard;
        this.jaxClubHeader = jaxClubHeader;
        this.jaxRv = jaxRv;
        this.prizePoolTitle = prizePoolTitle;
        this.titles = titles;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters and the inflated view is not
     * added to it; no binding component is passed.
     */
    @NonNull
    public static JaxClubCompletedActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static JaxClubCompletedActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates jax_club_completed_activity and binds it, header included,
        // before returning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_completed_activity, root, attachToRoot, component);
    }

    /**
     * Without a parent, the caller must attach the returned root view itself.
     */
    @NonNull
    public static JaxClubCompletedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static JaxClubCompletedActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_completed_activity,
                null, false, component);
    }

    /**
     * The view must be the root of a jax_club_completed_activity inflation that was made
     * elsewhere.
     */
    public static JaxClubCompletedActivityBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static JaxClubCompletedActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (JaxClubCompletedActivityBinding)bind(component, view, R.layout.jax_club_completed_activity);
    }
}
