/*
 * Gives typed access to the two views of the jax_club_benefit_item_rewamp_2 layout, line and
 * planPackage, either by inflating that layout or by binding a view already inflated from it. Each
 * static factory passes this layout's id to ViewDataBinding, which returns the concrete subclass
 * that filled the fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

public abstract class JaxClubBenefitItemRewamp2Binding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout planPackage;

    /**
     * The subclass passes line and planPackage from fixed slots of its bindings array, so this
     * parameter order must stay in step with it.
     */
    public JaxClubBenefitItemRewamp2Binding(Object _bindingComponent, View _root,
            int _localFieldCount, View line, LinearLayout planPackage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.planPackage = planPackage;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the view is not added
     * to it; no binding component is passed on.
     */
    @NonNull
    public static JaxClubBenefitItemRewamp2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static JaxClubBenefitItemRewamp2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_benefit_item_rewamp_2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view has no container layout parameters and
     * the caller must attach it.
     */
    @NonNull
    public static JaxClubBenefitItemRewamp2Binding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static JaxClubBenefitItemRewamp2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_benefit_item_rewamp_2,
                null, false, component);
    }

    /**
     * The view must be the root of a view inflated from jax_club_benefit_item_rewamp_2, for
     * instance one that a list adapter created.
     */
    public static JaxClubBenefitItemRewamp2Binding bind(@NonNull View view) {
        // reading the shared mapper makes sure the data binding utility class is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static JaxClubBenefitItemRewamp2Binding bind(@NonNull View view,
            @Nullable Object component) {
        return (JaxClubBenefitItemRewamp2Binding)bind(component, view, R.layout.jax_club_benefit_item_rewamp_2);
    }
}
