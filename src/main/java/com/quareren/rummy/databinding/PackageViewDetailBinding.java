/*
 * Holds typed references to the fourteen views of the package_view_detail layout and offers static
 * factories that return this type. Each factory without an Object argument delegates to its
 * deprecated twin with null. The twins call ViewDataBinding.bind or inflateInternal with the
 * layout id and cast the result. The concrete binding object therefore comes from the library's
 * lookup, and the cast assumes the view was inflated from package_view_detail.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class PackageViewDetailBinding extends ViewDataBinding {
    public final TextView benefitsTv;
    public final TextView boughtTv;
    public final ImageView boughtTvImage;
    public final ImageView closeButton;
    public final FrameLayout layout;
    public final TextView offerCost;
    public final TextView offerCostPercentage;
    public final LinearLayout offerCostTv;
    public final LinearLayout packageBenefits;
    public final TextView packageBuyButton;
    public final TextView packageCost;
    public final TextView packageName;
    public final TextView packageValidity;
    public final TextView topText;

    /**
     * The views arrive already located by the subclass constructor, and this constructor only
     * stores them. Its first three arguments go straight to ViewDataBinding.
     */
    public PackageViewDetailBinding(Object obj, View view, int i, TextView benefitsTv, TextView boughtTv, ImageView boughtTvImage, ImageView closeButton, FrameLayout layout, TextView offerCost, TextView offerCostPercentage, LinearLayout offerCostTv, LinearLayout packageBenefits, TextView packageBuyButton, TextView packageCost, TextView packageName, TextView packageValidity, TextView topText) {
        super(obj, view, i);
        this.benefitsTv = benefitsTv;
        this.boughtTv = boughtTv;
        this.boughtTvImage = boughtTvImage;
        this.closeButton = closeButton;
        this.layout = layout;
        this.offerCost = offerCost;
        this.offerCostPercentage = offerCostPercentage;
        this.offerCostTv = offerCostTv;
        this.packageBenefits = packageBenefits;
        this.packageBuyButton = packageBuyButton;
        this.packageCost = packageCost;
        this.packageName = packageName;
        this.packageValidity = packageValidity;
        this.topText = topText;
    }

    /**
     * Binds an already inflated view with no binding component, going through bind(view, null).
     */
    public static PackageViewDetailBinding bind(View view) {
        // reads the shared mapper, then binds without a component
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    
    /**
     * viewGroup is passed as the parent even when attachToParent is false. The view is added to
     * viewGroup only when attachToParent is true.
     */
    public static PackageViewDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static PackageViewDetailBinding bind(View view, Object obj) {
        // Looks up the binding for view by the package_view_detail layout id. obj is passed as the
        // binding component and is null when called from the one-argument bind.
        return (PackageViewDetailBinding) ViewDataBinding.bind(obj, view, R.layout.package_view_detail);
    }

    @Deprecated
    public static PackageViewDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast holds only if the library maps this layout id to a subclass of this type.
        return (PackageViewDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.package_view_detail, viewGroup, attachToParent, obj);
    }

    
    /**
     * Inflates with no parent and without attaching, through the two-argument overload.
     */
    public static PackageViewDetailBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static PackageViewDetailBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes a null parent and false, so the returned root belongs to no hierarchy until the
        // caller adds it.
        return (PackageViewDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.package_view_detail, null, false, obj);
    }
}
