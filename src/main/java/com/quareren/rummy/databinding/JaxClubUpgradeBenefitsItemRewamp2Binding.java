/*
 * Gives typed access to the child views of layout jax_club_upgrade_benefits_item_rewamp_2 (a
 * dotted line, an image, a text and a tooltip) and creates bindings for that layout. Each entry
 * point without a component argument reads DataBindingUtil.sMapper and then calls the matching
 * component overload with null. Those overloads call inflateInternal or bind with this layout's
 * resource id and cast the result to this type. The layout declares no binding variables, so
 * callers only use the view fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Abstract: a subclass finds the views in the inflated tree and passes them to the constructor
 * below.
 */
public abstract class JaxClubUpgradeBenefitsItemRewamp2Binding extends ViewDataBinding {
    public final View dottedLine;
    public final ImageView image;
    public final TextView text;
    public final TextView tooltip;

    /**
     * Each view is stored unchanged in a final field, so the fields stay tied to this one inflated
     * tree for the binding's lifetime.
     */
    public JaxClubUpgradeBenefitsItemRewamp2Binding(Object _bindingComponent, View _root, int _localFieldCount, View dottedLine, ImageView image, TextView text, TextView tooltip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dottedLine = dottedLine;
        this.image = image;
        this.text = text;
        this.tooltip = tooltip;
    }

    /**
     * With attachToRoot true the new tree is added to root as a child; either way a non-null root
     * supplies the layout parameters.
     */
    public static JaxClubUpgradeBenefitsItemRewamp2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view to a container
     * itself.
     */
    public static JaxClubUpgradeBenefitsItemRewamp2Binding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static JaxClubUpgradeBenefitsItemRewamp2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (JaxClubUpgradeBenefitsItemRewamp2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_upgrade_benefits_item_rewamp_2, root, attachToRoot, component);
    }

    @Deprecated
    public static JaxClubUpgradeBenefitsItemRewamp2Binding inflate(LayoutInflater inflater, Object component) {
        return (JaxClubUpgradeBenefitsItemRewamp2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_upgrade_benefits_item_rewamp_2, null, false, component);
    }

    public static JaxClubUpgradeBenefitsItemRewamp2Binding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static JaxClubUpgradeBenefitsItemRewamp2Binding bind(View view, Object component) {
        // The cast expects view to be the root of this layout, so the binding found for it is of
        // this type.
        return (JaxClubUpgradeBenefitsItemRewamp2Binding)bind(component, view, R.layout.jax_club_upgrade_benefits_item_rewamp_2);
    }
}
