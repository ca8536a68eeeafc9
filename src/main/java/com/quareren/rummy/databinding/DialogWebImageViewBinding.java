package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Typed fields for the web view, image and close button. Every inflate and bind variant ends up in
 * ViewDataBinding with R.layout.dialog_web_image_view.
 */
public abstract class DialogWebImageViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final WebView webView;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The implementation passes 0, so no
     * observable fields are tracked.
     */
    public DialogWebImageViewBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageView, AppCompatImageView ivClose, WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.ivClose = ivClose;
        this.webView = webView;
    }

    /**
     * Inflates and binds the layout using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding View
     * @param parent The parent used for inflation.
     * @param attachToParent If true, the inflated View is added to {@code parent}.
     * @return An inflated binding for the root View of the given hierarchy
     */
    @NonNull
    public static DialogWebImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, which may be null if none has been set on
        // DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout using the provided binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding View
     * @param parent The parent used for inflation.
     * @param attachToParent If true, the inflated View is added to {@code parent}.
     * @param bindingComponent The binding component to be used in the binding
     * @return An inflated binding for the root View of the given hierarchy
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static DialogWebImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast to this type. The layout id must stay
        // dialog_web_image_view for the cast to hold.
        return ((DialogWebImageViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_web_image_view, parent, attachToParent, bindingComponent));
    }

    /**
     * Inflates and binds the layout using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding View
     * @return An inflated binding for the root View of the given hierarchy
     */
    @NonNull
    public static DialogWebImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout using the provided binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding View
     * @param bindingComponent The binding component to be used in the binding
     * @return An inflated binding for the root View of the given hierarchy
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static DialogWebImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated without layout params from a
        // parent and is never attached.
        return ((DialogWebImageViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_web_image_view, null, false, bindingComponent));
    }

    /**
     * Binds the provided View using the default binding component.
     *
     * @param view The view to attach this binding to.
     * @return The bound binding
     */
    @NonNull
    public static DialogWebImageViewBinding bind(@NonNull View view) {
        // Uses the default component, the same as the default inflate variants.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the provided View using the provided binding component.
     *
     * @param view The view to attach this binding to.
     * @return The bound binding
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static DialogWebImageViewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Casts whatever ViewDataBinding.bind returns for this layout id to
        // DialogWebImageViewBinding.
        return (DialogWebImageViewBinding)bind(bindingComponent, view, R.layout.dialog_web_image_view);
    }

}
