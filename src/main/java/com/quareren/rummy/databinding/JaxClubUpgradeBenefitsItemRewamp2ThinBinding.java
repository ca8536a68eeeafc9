/*
 * Gives typed access to the views of layout jax_club_upgrade_benefits_item_rewamp_2_thin: an
 * image, a text, a tooltip and the ConstraintLayout that holds them. Unlike the non-thin benefits
 * item it has no dotted line, and the root container itself is exposed as a field. The
 * no-component inflate and bind methods read DataBindingUtil.sMapper, then call the component
 * overloads with null, which pass this layout's resource id to inflateInternal or bind and cast
 * the result. No binding variables are declared, so only the view fields are used.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class JaxClubUpgradeBenefitsItemRewamp2ThinBinding extends ViewDataBinding {
    public final ImageView image;
    /**
     * The root of the inflated tree; the subclass fills it from bindings slot 0.
     */
    public final ConstraintLayout layout;
    public final TextView text;
    public final TextView tooltip;

    /**
     * Parameter order is image, layout, text, tooltip; a subclass must pass the views in exactly
     * this order, since the two TextViews share a type and a swap would still compile.
     */
    public JaxClubUpgradeBenefitsItemRewamp2ThinBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ConstraintLayout layout, TextView text, TextView tooltip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.layout = layout;
        this.text = text;
        this.tooltip = tooltip;
    }

    /**
     * root supplies the layout parameters; attachToRoot decides whether the new tree is also added
     * to it.
     */
    public static JaxClubUpgradeBenefitsItemRewamp2ThinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Produces an unattached tree that the caller adds to a container.
     */
    public static JaxClubUpgradeBenefitsItemRewamp2ThinBinding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static JaxClubUpgradeBenefitsItemRewamp2ThinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component is passed through to inflateInternal; the overloads without one call this
        // with null.
        return (JaxClubUpgradeBenefitsItemRewamp2ThinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_upgrade_benefits_item_rewamp_2_thin, root, attachToRoot, component);
    }

    @Deprecated
    public static JaxClubUpgradeBenefitsItemRewamp2ThinBinding inflate(LayoutInflater inflater, Object component) {
        return (JaxClubUpgradeBenefitsItemRewamp2ThinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_upgrade_benefits_item_rewamp_2_thin, null, false, component);
    }

    /**
     * view must be the root of an inflated thin benefits item layout for the cast in the overload
     * below to hold.
     */
    public static JaxClubUpgradeBenefitsItemRewamp2ThinBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static JaxClubUpgradeBenefitsItemRewamp2ThinBinding bind(View view, Object component) {
        return (JaxClubUpgradeBenefitsItemRewamp2ThinBinding)bind(component, view, R.layout.jax_club_upgrade_benefits_item_rewamp_2_thin);
    }
}
