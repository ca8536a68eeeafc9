/*
 * Declares the binding type for the jax_tpass_itemview layout. It exposes nine views as public
 * final fields and declares no bindable variables. The static inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding.bind, both
 * with that one layout id. JaxTpassItemviewBindingImpl supplies the views, and the layout root
 * itself arrives as rlItemViewParent.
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

public abstract class JaxTpassItemviewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView aivPassImage;
    @NonNull
    public final android.widget.RelativeLayout rlItemViewParent;
    @NonNull
    public final android.widget.RelativeLayout rlUtilizedGamesWrapper;
    @NonNull
    public final android.widget.TextView tvFreePassTag;
    @NonNull
    public final android.widget.TextView tvGamesText;
    @NonNull
    public final android.widget.TextView tvPassDetails;
    @NonNull
    public final android.widget.TextView tvPassExtraInfo;
    @NonNull
    public final android.widget.TextView tvPassName;
    @NonNull
    public final android.widget.TextView tvPassPrice;
    /**
     * Only assigns the nine views passed in; their order here is the order the subclass must
     * supply them.
     */
    @SuppressWarnings("deprecation")
    public JaxTpassItemviewBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView aivPassImage
        , android.widget.RelativeLayout rlItemViewParent
        , android.widget.RelativeLayout rlUtilizedGamesWrapper
        , android.widget.TextView tvFreePassTag
        , android.widget.TextView tvGamesText
        , android.widget.TextView tvPassDetails
        , android.widget.TextView tvPassExtraInfo
        , android.widget.TextView tvPassName
        , android.widget.TextView tvPassPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aivPassImage = aivPassImage;
        this.rlItemViewParent = rlItemViewParent;
        this.rlUtilizedGamesWrapper = rlUtilizedGamesWrapper;
        this.tvFreePassTag = tvFreePassTag;
        this.tvGamesText = tvGamesText;
        this.tvPassDetails = tvPassDetails;
        this.tvPassExtraInfo = tvPassExtraInfo;
        this.tvPassName = tvPassName;
        this.tvPassPrice = tvPassPrice;
    }
        @NonNull
    public static JaxTpassItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static JaxTpassItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated view is added to root; a null root means
        // nothing is attached.
        return ViewDataBinding.<JaxTpassItemviewBinding>inflateInternal(inflater, R.layout.jax_tpass_itemview, root, attachToRoot, component);
    }
        @NonNull
    public static JaxTpassItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static JaxTpassItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent and without attaching.
        return ViewDataBinding.<JaxTpassItemviewBinding>inflateInternal(inflater, R.layout.jax_tpass_itemview, null, false, component);
    }
        public static JaxTpassItemviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static JaxTpassItemviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from the jax_tpass_itemview layout.
        return (JaxTpassItemviewBinding)bind(component, view, R.layout.jax_tpass_itemview);
    }
    
}
