/*
 * Declares the typed handle for the home screen layout. It holds a DrawerLayout root, a
 * NavigationView, a side FrameLayout and the included content layout's own binding, plus one
 * variable, host, which holds the HomeActivity. The subclass implements setHost and fills the
 * fields. The static inflate and bind factories look up R.layout.activity_home and cast the result
 * to this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.lobby.view.HomeActivity;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view, so the include's views and variables are reached
     * through it.
     */
    public final ContentLayoutBinding contentLayout;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationDrawer;
    public final FrameLayout sideNav;

    /**
     * Set through setHost. The getter only returns the stored reference.
     */
    public HomeActivity mHost;

    /**
     * The subclass passes 1 as _localFieldCount because it watches the content layout binding as
     * local field 0.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentLayoutBinding contentLayout, DrawerLayout drawerLayout, NavigationView navigationDrawer,
            FrameLayout sideNav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.navigationDrawer = navigationDrawer;
        this.sideNav = sideNav;
    }

    /**
     * The implementation stores the host and, on the next rebind, passes it on to contentLayout.
     */
    public abstract void setHost(@Nullable HomeActivity host);

    public HomeActivity getHost() {
        return mHost;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because activity_home maps to a subclass of this type.
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent and attachToRoot is false, so the caller must attach the returned root
        // view itself.
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the view must be the root of an
        // activity_home layout.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
