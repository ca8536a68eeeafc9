/*
 * Binding for the image popup layout, holding direct references to its frame container, large
 * image and close button. The static inflate and bind methods are the entry points. The shorter
 * overloads pass a null component to the deprecated ones, which hand the layout resource to
 * ViewDataBinding so it can inflate or wrap the views and return the concrete subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ImagePopupLayoutBinding extends ViewDataBinding {

    public final FrameLayout flBigImage;
    public final ImageView ivBigPopup;
    public final ImageView ivCloseDialog;

    /**
     * The three view references are assigned once here and never reassigned, since the fields are
     * final.
     */
    public ImagePopupLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flBigImage, ImageView ivBigPopup,
            ImageView ivCloseDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBigImage = flBigImage;
        this.ivBigPopup = ivBigPopup;
        this.ivCloseDialog = ivCloseDialog;
    }

    /**
     * Inflates a fresh popup view tree. With attachToRoot false, the root only supplies layout
     * parameters and the caller adds the returned view itself.
     */
    public static ImagePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ImagePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImagePopupLayoutBinding>inflateInternal(inflater, R.layout.image_popup_layout, root, attachToRoot, component);
    }

    public static ImagePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ImagePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ImagePopupLayoutBinding>inflateInternal(inflater, R.layout.image_popup_layout, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one. The view is expected to be
     * the root of image_popup_layout, whose resource id is passed along for the lookup.
     */
    public static ImagePopupLayoutBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ImagePopupLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ImagePopupLayoutBinding)bind(component, view, R.layout.image_popup_layout);
    }
}
