/*
 * Abstract binding for the popup_notify layout. It exposes six views (a button, an image, a
 * container, the root and two texts) and declares no bindable variables, so content has to be set
 * on these views directly. Static inflate and bind overloads create or attach the binding, all
 * against the popup_notify layout.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PopupNotifyBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNoti;
    @NonNull
    public final RelativeLayout linearLayout;
    /**
     * The layout root, which the concrete binding takes from slot 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout popupFullView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleView;

    /**
     * Views arrive already located and must follow this parameter order. localFieldCount is passed
     * to ViewDataBinding unchanged.
     */
    public PopupNotifyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button buttonView
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivNoti
        , @NonNull RelativeLayout linearLayout
        , @NonNull ConstraintLayout popupFullView
        , @NonNull TextView textView
        , @NonNull TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonView = buttonView;
        this.ivNoti = ivNoti;
        this.linearLayout = linearLayout;
        this.popupFullView = popupFullView;
        this.textView = textView;
        this.titleView = titleView;
    }

    @NonNull
    public static PopupNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PopupNotifyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PopupNotifyBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.popup_notify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PopupNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PopupNotifyBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.popup_notify, null, false, bindingComponent);
    }

    public static PopupNotifyBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static PopupNotifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PopupNotifyBinding)bind(bindingComponent, view, com.quareren.rummy.R.layout.popup_notify);
    }
}
