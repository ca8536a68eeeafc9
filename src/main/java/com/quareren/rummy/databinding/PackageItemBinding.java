/*
 * Holds the four views of a package_item row, one AppCompatImageView and three TextViews, and
 * offers static inflate and bind helpers that all use that layout id. It declares no bindable
 * variable and no setData, so through this type callers get only the view references.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PackageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivRadioBtn;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvGames;
    @NonNull
    public final TextView tvPrice;

    /**
     * The local field count is forwarded unchanged, and the four views are stored in the order
     * they are received.
     */
    public PackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivRadioBtn
        , TextView tvAmount
        , TextView tvGames
        , TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRadioBtn = ivRadioBtn;
        this.tvAmount = tvAmount;
        this.tvGames = tvGames;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component, so no custom DataBindingComponent is supplied.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so package_item must resolve to a subclass of this
        // class.
        return (PackageItemBinding) ViewDataBinding.inflateInternal(inflater, com.quareren.rummy.R.layout.package_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PackageItemBinding) ViewDataBinding.inflateInternal(inflater, com.quareren.rummy.R.layout.package_item, null, false, component);
    }

    public static PackageItemBinding bind(@NonNull View view) {
        // The view must be the inflated root of package_item, and the component is null.
        return bind(view, null);
    }

    @Deprecated
    public static PackageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PackageItemBinding)bind(component, view, com.quareren.rummy.R.layout.package_item);
    }
}
