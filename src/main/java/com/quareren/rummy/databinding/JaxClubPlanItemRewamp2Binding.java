/*
 * Declares the view handles for a plan item layout holding a title, an amount, a duration and a
 * radio button inside a row container, and provides static ways to build the binding. Each inflate
 * overload resolves to inflateInternal with the same layout resource. Each bind overload resolves
 * to ViewDataBinding.bind for that layout. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class JaxClubPlanItemRewamp2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout planPackage;
    @NonNull
    public final TextView planPackageAmount;
    @NonNull
    public final TextView planPackageDuration;
    @NonNull
    public final RadioButton planPackageRadio;
    @NonNull
    public final TextView planPackageTitle;

    /**
     * The view references are final and are set once here, in the order the concrete subclass
     * passes them.
     */
    public JaxClubPlanItemRewamp2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout planPackage, TextView planPackageAmount, TextView planPackageDuration,
        RadioButton planPackageRadio, TextView planPackageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planPackage = planPackage;
        this.planPackageAmount = planPackageAmount;
        this.planPackageDuration = planPackageDuration;
        this.planPackageRadio = planPackageRadio;
        this.planPackageTitle = planPackageTitle;
    }

    /**
     * Inflates into the given parent. attachToRoot decides whether the new view is added to that
     * parent.
     */
    @NonNull
    public static JaxClubPlanItemRewamp2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through unchanged. A null component is allowed by the annotation.
     */
    @NonNull
    @Deprecated
    public static JaxClubPlanItemRewamp2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<JaxClubPlanItemRewamp2Binding>inflateInternal(inflater, R.layout.jax_club_plan_item_rewamp_2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static JaxClubPlanItemRewamp2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static JaxClubPlanItemRewamp2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false means layout params from a parent are not applied.
        return ViewDataBinding.<JaxClubPlanItemRewamp2Binding>inflateInternal(inflater, R.layout.jax_club_plan_item_rewamp_2, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static JaxClubPlanItemRewamp2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JaxClubPlanItemRewamp2Binding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from this layout resource.
        return (JaxClubPlanItemRewamp2Binding)bind(component, view, R.layout.jax_club_plan_item_rewamp_2);
    }
}
