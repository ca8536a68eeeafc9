/*
 * Typed view holder for the vp_grid_view_item layout. Every static inflate and bind overload
 * routes into ViewDataBinding, which builds the concrete binding for this layout and returns it
 * cast to this type. The llOffersGroup container is exposed as a final field that the constructor
 * sets once.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class VpGridViewItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llOffersGroup;

    public VpGridViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llOffersGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOffersGroup = llOffersGroup;
    }

    public static VpGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's process-wide default component, which may be null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VpGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the returned view and does
        // not become its parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vp_grid_view_item, root, attachToRoot, component);
    }

    public static VpGridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VpGridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned view has no container layout params until it
        // is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vp_grid_view_item, null, false, component);
    }

    public static VpGridViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VpGridViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from vp_grid_view_item.
        return (VpGridViewItemBinding)bind(component, view, R.layout.vp_grid_view_item);
    }
}
