/*
 * Holds the abstract binding type for the fragment_select_theme layout, which exposes four views
 * and no bindable variables. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_select_theme. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), and the subclass
 * fills the four fields from its mapped view array.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class FragmentSelectThemeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    /**
     * This CardView is a view in the layout; it is not the binding's root view, which the subclass
     * takes as rootFL.
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final FrameLayout rootFL;
    @NonNull
    public final LinearLayout themesLL;

    /**
     * _root is the inflated top view passed up to ViewDataBinding, while the root parameter is the
     * CardView stored in the field of the same name.
     */
    public FragmentSelectThemeBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ImageView close, CardView root, FrameLayout rootFL, LinearLayout themesLL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.root = root;
        this.rootFL = rootFL;
        this.themesLL = themesLL;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root, which may be null.
     */
    public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectThemeBinding bind(@NonNull View view) {
        // Expects a view whose tree came from fragment_select_theme.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's component through, and that component may be null.
        return ViewDataBinding.<FragmentSelectThemeBinding>inflateInternal(inflater, R.layout.fragment_select_theme, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectThemeBinding>inflateInternal(inflater, R.layout.fragment_select_theme, null, false, component);
    }

    @Deprecated
    public static FragmentSelectThemeBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The cast relies on the mapper returning this type for R.layout.fragment_select_theme.
        return (FragmentSelectThemeBinding) bind(component, view, R.layout.fragment_select_theme);
    }
}
