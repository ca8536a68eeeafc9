/*
 * View binding for a popup with a close icon, a RecyclerView, a separator and a text view under a
 * RelativeLayout root. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, and passes the root to bind. bind resolves the four children by ID in a fixed order and
 * stops at the first one that is missing.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DecentroUpiAppsPopupBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvUpiApps;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvOtherOptions;

    private DecentroUpiAppsPopupBinding(
        @NonNull RelativeLayout rootView
        , @NonNull AppCompatImageView ivClose
        , @NonNull RecyclerView rvUpiApps
        , @NonNull View separator
        , @NonNull TextView tvOtherOptions
    ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvUpiApps = rvUpiApps;
        this.separator = separator;
        this.tvOtherOptions = tvOtherOptions;
    }

    public static DecentroUpiAppsPopupBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break carries out the ID of the first view not
        // found, and later views are not searched.
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvUpiApps;
            RecyclerView rvUpiApps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvUpiApps == null) {
                break missingId;
            }

            id = R.id.separator;
            // No cast here: the separator is kept as a plain View, so a view of any type under
            // this ID is accepted.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvOtherOptions;
            TextView tvOtherOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherOptions == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a
            // RelativeLayout.
            return new DecentroUpiAppsPopupBinding((RelativeLayout) rootView, ivClose, rvUpiApps,
                separator, tvOtherOptions);
        }
        // Reached only after a break; the numeric ID left in id is turned into its resource name
        // so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DecentroUpiAppsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the caller must add the returned root to
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DecentroUpiAppsPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so its layout params apply. With attachToParent true and a null
        // parent, addView below throws.
        View root = inflater.inflate(R.layout.decentro_upi_apps_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
