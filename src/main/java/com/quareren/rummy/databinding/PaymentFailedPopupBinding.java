/*
 * Gives typed access to the cancel button, the success button and the description text of the
 * payment_failed_popup layout. It also offers static bind and inflate factories. The short
 * overloads pass a null component to the deprecated ones, and those cast whatever
 * ViewDataBinding.bind or inflateInternal returns for that layout id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class PaymentFailedPopupBinding extends ViewDataBinding {
    public final AppCompatButton btnCncl;
    public final AppCompatButton btnSuccess;
    public final TextView paymentDescription;

    /**
     * Only stores the three views. The first three arguments go straight to ViewDataBinding.
     */
    public PaymentFailedPopupBinding(Object obj, View view, int i, AppCompatButton btnCncl, AppCompatButton btnSuccess, TextView paymentDescription) {
        super(obj, view, i);
        this.btnCncl = btnCncl;
        this.btnSuccess = btnSuccess;
        this.paymentDescription = paymentDescription;
    }

    /**
     * Equivalent to bind(view, null), binding with no component.
     */
    public static PaymentFailedPopupBinding bind(View view) {
        // reads the shared mapper, then binds without a component
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    
    /**
     * viewGroup supplies the parent, but the view is attached to it only when attachToParent is
     * true.
     */
    public static PaymentFailedPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static PaymentFailedPopupBinding bind(View view, Object obj) {
        // The cast assumes view was inflated from payment_failed_popup.
        return (PaymentFailedPopupBinding) ViewDataBinding.bind(obj, view, R.layout.payment_failed_popup);
    }

    @Deprecated
    public static PaymentFailedPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // obj is handed on as the binding component. The short overloads pass null here.
        return (PaymentFailedPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.payment_failed_popup, viewGroup, attachToParent, obj);
    }

    
    /**
     * Inflates without a parent and without attaching, through the two-argument overload.
     */
    public static PaymentFailedPopupBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static PaymentFailedPopupBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent and false mean the caller must place the returned root in a hierarchy
        // itself.
        return (PaymentFailedPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.payment_failed_popup, null, false, obj);
    }
}
