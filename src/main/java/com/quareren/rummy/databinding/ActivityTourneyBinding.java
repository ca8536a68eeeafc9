/*
 * Exposes the activity_tourney layout's RecyclerView and toolbar view as final fields. Static
 * factories either inflate that layout or bind a view tree that is already inflated. The short
 * inflate and bind overloads read DataBindingUtil.sMapper and then delegate with a null component.
 * The deprecated overloads they call pass the layout id to ViewDataBinding's inflateInternal or
 * bind.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTourneyBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvTourneys;
    public final android.view.View toolbar;

    /**
     * Subclasses supply the views they looked up, and the base class keeps the component, the root
     * and the local field count.
     */
    public ActivityTourneyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvTourneys
            , android.view.View toolbar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTourneys = rvTourneys;
        this.toolbar = toolbar;
    }

    public static ActivityTourneyBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Delegates with no parent, and the two-argument overload then inflates with attachToRoot
     * false, so the returned root has no parent.
     */
    public static ActivityTourneyBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    /**
     * view is treated as the root of an activity_tourney layout and is bound with the default
     * component by passing null.
     */
    public static ActivityTourneyBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityTourneyBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated tree is added to root, and with a null root
        // nothing is attached.
        return ViewDataBinding.<ActivityTourneyBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.activity_tourney, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityTourneyBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityTourneyBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.activity_tourney, null, false, component);
    }

    @Deprecated
    public static ActivityTourneyBinding bind(View view, Object component) {
        // The cast is needed because bind returns the general binding type for the layout id it is
        // given.
        return (ActivityTourneyBinding)bind(component, view, com.quareren.rummy.R.layout.activity_tourney);
    }
}
