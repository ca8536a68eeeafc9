/*
 * Declares the typed handle for the introduction layout, which has no bound variables. It exposes
 * seven view fields: a ViewPager, a tab row with three dot buttons, and two text buttons. The
 * static inflate and bind factories look up R.layout.activity_indroduction through ViewDataBinding
 * and cast the result. The overloads without a component forward a null one.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quareren.rummy.R;

public abstract class ActivityIndroductionBinding extends ViewDataBinding {

    /**
     * Final, so each field is assigned once in the constructor from the mapped views.
     */
    public final TextView btnSkip;
    public final TextView button;
    public final ImageFilterButton dot1;
    public final ImageFilterButton dot2;
    public final ImageFilterButton dot3;
    public final LinearLayout llTab;
    public final ViewPager viewPager;

    /**
     * The parameters are ordered alphabetically by field name, not by position in the layout. The
     * subclass must pass its slots in this same order.
     */
    public ActivityIndroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnSkip, TextView button, ImageFilterButton dot1, ImageFilterButton dot2,
            ImageFilterButton dot3, LinearLayout llTab, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSkip = btnSkip;
        this.button = button;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.llTab = llTab;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityIndroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityIndroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null component, so no parent is used.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityIndroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which the cast narrows to
        // this type.
        return (ActivityIndroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_indroduction, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityIndroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent and attachToRoot is false, so the caller must attach the returned root
        // view.
        return (ActivityIndroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_indroduction, null, false, component);
    }

    public static ActivityIndroductionBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards to the deprecated overload with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityIndroductionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the view must be the root of this layout.
        return (ActivityIndroductionBinding)bind(component, view, R.layout.activity_indroduction);
    }
}
