/*
 * Declares the binding type for the layout_package_view layout. It exposes six views as public
 * final fields, including a FrameLayout field named parent, and declares no bindable variables. A
 * concrete subclass resolves the views and passes them to this constructor. Each static inflate or
 * bind overload uses the layout_package_view id through ViewDataBinding.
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

public abstract class LayoutPackageViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.cardview.widget.CardView imageCardView;
    @NonNull
    public final android.widget.ImageView imageThunder;
    @NonNull
    public final android.widget.FrameLayout parent;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.LinearLayout textLayout;
    /**
     * Stores the six views in the order the subclass passes them; localFieldCount is handed to
     * ViewDataBinding.
     */
    @SuppressWarnings("deprecation")
    public LayoutPackageViewBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , androidx.cardview.widget.CardView imageCardView
        , android.widget.ImageView imageThunder
        , android.widget.FrameLayout parent
        , android.widget.TextView text
        , android.widget.LinearLayout textLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.imageCardView = imageCardView;
        this.imageThunder = imageThunder;
        this.parent = parent;
        this.text = text;
        this.textLayout = textLayout;
    }
        @NonNull
    public static LayoutPackageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() when no component is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static LayoutPackageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; a null root leaves it
        // detached.
        return ViewDataBinding.<LayoutPackageViewBinding>inflateInternal(inflater, R.layout.layout_package_view, root, attachToRoot, component);
    }
        @NonNull
    public static LayoutPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static LayoutPackageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<LayoutPackageViewBinding>inflateInternal(inflater, R.layout.layout_package_view, null, false, component);
    }
        public static LayoutPackageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static LayoutPackageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from layout_package_view.
        return (LayoutPackageViewBinding)bind(component, view, R.layout.layout_package_view);
    }
    
}
