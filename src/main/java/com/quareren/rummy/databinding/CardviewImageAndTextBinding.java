/*
 * Declares the binding type for a card showing an image and a text label, exposing the logo image
 * and the name TextView as public final fields. With no bound variables, content is set directly
 * on these fields. The inflate overloads build cardview_image_and_text through
 * ViewDataBinding.inflateInternal, optionally into a parent, and bind wraps a view already
 * inflated from it. Each non-deprecated overload delegates to a deprecated one with a null
 * component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

public abstract class CardviewImageAndTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final TextView tvUpiName;

    /**
     * _localFieldCount counts the observable fields a subclass watches, and ivLogo and tvUpiName
     * must be passed in this order.
     */
    public CardviewImageAndTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivLogo
        , TextView tvUpiName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvUpiName = tvUpiName;
    }
    @NonNull
    public static CardviewImageAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null component, which selects the default binding component.
        return inflate(inflater, parent, attachToParent, null);
    }
    @Deprecated
    @NonNull
    public static CardviewImageAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false the parent only supplies layout parameters, and the caller
        // adds the root later.
        return ViewDataBinding.<CardviewImageAndTextBinding>inflateInternal(inflater, R.layout.cardview_image_and_text, parent, attachToParent, component);
    }
    @NonNull
    public static CardviewImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static CardviewImageAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the returned root has no parent until the caller adds it.
        return ViewDataBinding.<CardviewImageAndTextBinding>inflateInternal(inflater, R.layout.cardview_image_and_text, null, false, component);
    }
    @NonNull
    public static CardviewImageAndTextBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static CardviewImageAndTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for a view that must have been inflated from
        // cardview_image_and_text.
        return bind(component, view, R.layout.cardview_image_and_text);
    }
}
