/*
 * Typed binding for the welcome_rummy_jacks_pop_up_rewamp_2 layout. It exposes text1 to text3,
 * paymentPopupButton and paymentPopupClose as final fields that the constructor sets once. No
 * bindable variables are declared, so content has to be set through these fields. Every inflate
 * and bind overload resolves through ViewDataBinding with this layout id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class WelcomeRummyJacksPopUpRewamp2Binding extends ViewDataBinding {

    /**
     * Filled from bindings slot 4 in the implementing class; paymentPopupClose comes from slot 5,
     * and text1 to text3 from slots 1 to 3.
     */
    @NonNull
    public final TextView paymentPopupButton;

    @NonNull
    public final ImageView paymentPopupClose;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * Parameters are in alphabetical field order, and the subclass must pass its casts in this
     * same order.
     */
    public WelcomeRummyJacksPopUpRewamp2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView paymentPopupButton, ImageView paymentPopupClose, TextView text1, TextView text2, TextView text3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentPopupButton = paymentPopupButton;
        this.paymentPopupClose = paymentPopupClose;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    public static WelcomeRummyJacksPopUpRewamp2Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomeRummyJacksPopUpRewamp2Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the returned view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.welcome_rummy_jacks_pop_up_rewamp_2, root, attachToRoot, component);
    }

    public static WelcomeRummyJacksPopUpRewamp2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomeRummyJacksPopUpRewamp2Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Inflates without a parent, so the view has no container layout params until it is added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.welcome_rummy_jacks_pop_up_rewamp_2, null, false, component);
    }

    public static WelcomeRummyJacksPopUpRewamp2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomeRummyJacksPopUpRewamp2Binding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // The cast holds only for a view inflated from this layout.
        return (WelcomeRummyJacksPopUpRewamp2Binding)bind(component, view, R.layout.welcome_rummy_jacks_pop_up_rewamp_2);
    }
}
