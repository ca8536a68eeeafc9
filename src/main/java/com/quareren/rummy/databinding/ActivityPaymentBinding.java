/*
 * Declares the view references for the payment screen and the static entry points that inflate
 * R.layout.activity_payment or attach to a view already inflated from it. The inflate overloads
 * lead to ViewDataBinding.inflateInternal, and the bind overloads lead to ViewDataBinding.bind
 * with the same layout id. The concrete subclass built there fills the public final fields through
 * the constructor, so they are set once per binding. The non-deprecated overloads pass a null data
 * component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class ActivityPaymentBinding extends ViewDataBinding {

    public final Button btnUpiVerify;
    public final EditText etUpi;
    public final AppCompatImageView ivCard;
    public final AppCompatImageView ivNetBanking;
    public final LinearLayoutCompat llEnterUpi;
    public final RelativeLayout rlCardPayment;
    public final RelativeLayout rlNetBanking;
    public final RecyclerView rvUpiApps;
    public final View toolbar;
    public final TextView tvErrorMessage;
    public final TextView tvPayViaUpi;
    public final TextView tvSelectPaymentOption;

    /**
     * The int is the count of observable local fields forwarded to ViewDataBinding. Each view
     * argument is stored in the field at the matching position, so a subclass must pass the views
     * in exactly this order.
     */
    public ActivityPaymentBinding(Object data, View component, int i, Button button, EditText editText, AppCompatImageView image, AppCompatImageView ivNetBanking2, LinearLayoutCompat linearLayoutCompat, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView, View view, TextView textView, TextView textView2, TextView textView3) {
        super(data, component, i);
        this.btnUpiVerify = button;
        this.etUpi = editText;
        this.ivCard = image;
        this.ivNetBanking = ivNetBanking2;
        this.llEnterUpi = linearLayoutCompat;
        this.rlCardPayment = relativeLayout;
        this.rlNetBanking = relativeLayout2;
        this.rvUpiApps = recyclerView;
        this.toolbar = view;
        this.tvErrorMessage = textView;
        this.tvPayViaUpi = textView2;
        this.tvSelectPaymentOption = textView3;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        DataBinderMapperImpl obj = DataBindingUtil.sMapper;
        // z is attachToParent: true adds the inflated root to parent, while false only uses parent
        // to build layout params.
        return inflate(inflater, parent, z, (Object) null);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl obj = DataBindingUtil.sMapper;
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z, @Nullable Object data) {
        // The layout id selects which binding class inflateInternal builds; the cast holds only
        // when that layout maps to an ActivityPaymentBinding subclass.
        return (ActivityPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, parent, z, data);
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object data) {
        return (ActivityPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, (ViewGroup) null, false, data);
    }

    public static ActivityPaymentBinding bind(@NonNull View component) {
        DataBinderMapperImpl obj = DataBindingUtil.sMapper;
        // Meant for a view already inflated from activity_payment, for example through
        // setContentView, and uses no data component.
        return bind(component, (Object) null);
    }

    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View component, @Nullable Object data) {
        return (ActivityPaymentBinding) bind(data, component, R.layout.activity_payment);
    }
}
