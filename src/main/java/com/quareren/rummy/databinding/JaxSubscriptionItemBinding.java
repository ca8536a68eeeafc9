/*
 * Declares the binding type for the jax_subscription_item layout, with five views held as public
 * final fields and no bindable variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id. The returned object is the
 * concrete JaxSubscriptionItemBindingImpl, which finds the views and passes them to this
 * constructor.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class JaxSubscriptionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnViewDetails;
    @NonNull
    public final android.widget.TextView buyDate;
    @NonNull
    public final android.widget.TextView jaxType;
    @NonNull
    public final android.widget.LinearLayout llJaxType;
    @NonNull
    public final android.widget.TextView subscriptionType;
    /**
     * Only stores the views the subclass resolved; localFieldCount is passed through to
     * ViewDataBinding, and the Impl passes 0.
     */
    @SuppressWarnings("deprecation")
    public JaxSubscriptionItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView btnViewDetails
        , android.widget.TextView buyDate
        , android.widget.TextView jaxType
        , android.widget.LinearLayout llJaxType
        , android.widget.TextView subscriptionType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnViewDetails = btnViewDetails;
        this.buyDate = buyDate;
        this.jaxType = jaxType;
        this.llJaxType = llJaxType;
        this.subscriptionType = subscriptionType;
    }
        @NonNull
    public static JaxSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static JaxSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; root may be null, in which
        // case nothing is attached.
        return ViewDataBinding.<JaxSubscriptionItemBinding>inflateInternal(inflater, R.layout.jax_subscription_item, root, attachToRoot, component);
    }
        @NonNull
    public static JaxSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static JaxSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<JaxSubscriptionItemBinding>inflateInternal(inflater, R.layout.jax_subscription_item, null, false, component);
    }
        public static JaxSubscriptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static JaxSubscriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that was already inflated; the cast relies on that view coming from the
        // jax_subscription_item layout.
        return (JaxSubscriptionItemBinding)bind(component, view, R.layout.jax_subscription_item);
    }
    
}
