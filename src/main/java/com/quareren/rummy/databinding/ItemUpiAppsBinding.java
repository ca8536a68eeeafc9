/*
 * Binds the item_upi_apps layout, a RelativeLayout root holding a logo image and a name label.
 * inflate creates the view and passes it to bind. bind looks up both children beneath the root and
 * throws an exception naming the absent id when either is missing.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemUpiAppsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView ivLogo;

    public final TextView tvUpiName;

    /**
     * Private, so every instance comes from bind, with both views already known to be non-null.
     */
    private ItemUpiAppsBinding(RelativeLayout rootView, AppCompatImageView ivLogo, TextView tvUpiName) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvUpiName = tvUpiName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it.
     */
    public static ItemUpiAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemUpiAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root itself. Attaching happens
        // only on request and then requires a non-null parent.
        View root =  inflater.inflate(R.layout.item_upi_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUpiAppsBinding bind(View rootView) {
        int id;
        missingId: {
            // ivLogo is looked up first, so if both children are absent the message names ivLogo.
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.tvUpiName;
            TextView tvUpiName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpiName == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException when bind receives a view that is not a
            // RelativeLayout.
            return new ItemUpiAppsBinding((RelativeLayout) rootView, ivLogo, tvUpiName);
        }
        // Converts the integer id of the absent view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
