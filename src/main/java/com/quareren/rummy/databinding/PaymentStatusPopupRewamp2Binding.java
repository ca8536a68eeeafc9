/*
 * Exposes the six views of the payment_status_popup_rewamp2 layout: a Lottie animation view, a
 * status image, amount and status texts, a button and a close image. Static factories return this
 * type. The one- and three-argument versions pass a null component to the deprecated overloads,
 * which call ViewDataBinding.bind or inflateInternal with the layout id and cast the result to
 * this class.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;

public abstract class PaymentStatusPopupRewamp2Binding extends ViewDataBinding {
    /**
     * A LottieAnimationView from the Lottie library, so animation playback is driven through this
     * reference.
     */
    public final LottieAnimationView imgAnim;
    public final TextView paymentPopupButton;
    public final ImageView paymentPopupClose;
    public final AppCompatImageView paymentStatusImage;
    public final TextView paymentStatusPaymentAmount;
    public final TextView paymentStatusText;

    /**
     * Only stores the views handed over by the subclass. The first three arguments go straight to
     * ViewDataBinding.
     */
    public PaymentStatusPopupRewamp2Binding(Object obj, View view, int i, LottieAnimationView imgAnim, TextView paymentPopupButton, ImageView paymentPopupClose, AppCompatImageView paymentStatusImage, TextView paymentStatusPaymentAmount, TextView paymentStatusText) {
        super(obj, view, i);
        this.imgAnim = imgAnim;
        this.paymentPopupButton = paymentPopupButton;
        this.paymentPopupClose = paymentPopupClose;
        this.paymentStatusImage = paymentStatusImage;
        this.paymentStatusPaymentAmount = paymentStatusPaymentAmount;
        this.paymentStatusText = paymentStatusText;
    }

    /**
     * Same as bind(view, null), binding with no component.
     */
    public static PaymentStatusPopupRewamp2Binding bind(View view) {
        // reads the shared mapper, then binds without a component
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    
    /**
     * viewGroup is passed as the parent, but the view joins it only when attachToParent is true.
     */
    public static PaymentStatusPopupRewamp2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static PaymentStatusPopupRewamp2Binding bind(View view, Object obj) {
        // The cast relies on view having been inflated from payment_status_popup_rewamp2.
        return (PaymentStatusPopupRewamp2Binding) ViewDataBinding.bind(obj, view, R.layout.payment_status_popup_rewamp2);
    }

    @Deprecated
    public static PaymentStatusPopupRewamp2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // obj is handed on as the binding component. The short overloads always pass null.
        return (PaymentStatusPopupRewamp2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.payment_status_popup_rewamp2, viewGroup, attachToParent, obj);
    }

    
    /**
     * Inflates with no parent and no attaching, via the two-argument overload.
     */
    public static PaymentStatusPopupRewamp2Binding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static PaymentStatusPopupRewamp2Binding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and false, the caller must add the returned root to a hierarchy.
        return (PaymentStatusPopupRewamp2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.payment_status_popup_rewamp2, null, false, obj);
    }
}
