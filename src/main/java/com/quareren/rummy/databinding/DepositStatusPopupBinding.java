/*
 * View binding for the deposit status popup: two image views and four text views are looked up by
 * ID under a RelativeLayout root and stored in final public fields. inflate builds the tree from
 * the layout resource, optionally adds it to the parent, and hands it to bind. bind either returns
 * a binding with all six views or throws, so no field of a returned object is null.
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

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DepositStatusPopupBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivPaymentStatus;

    @NonNull
    public final AppCompatImageView ivPopupClose;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvPaymentAmount;

    @NonNull
    public final TextView tvPaymentStatus;

    @NonNull
    public final TextView tvPaymentTopStatus;

    /**
     * The constructor is private, so every instance comes through bind, which has already checked
     * each argument for null.
     */
    private DepositStatusPopupBinding(
        @NonNull RelativeLayout rootView
        , @NonNull AppCompatImageView ivPaymentStatus
        , @NonNull AppCompatImageView ivPopupClose
        , @NonNull TextView tvButton
        , @NonNull TextView tvPaymentAmount
        , @NonNull TextView tvPaymentStatus
        , @NonNull TextView tvPaymentTopStatus
    ) {
        this.rootView = rootView;
        this.ivPaymentStatus = ivPaymentStatus;
        this.ivPopupClose = ivPopupClose;
        this.tvButton = tvButton;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvPaymentTopStatus = tvPaymentTopStatus;
    }

    public static DepositStatusPopupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in a fixed order, from ivPaymentStatus to tvPaymentTopStatus. Each step
        // writes its ID into id first, so the first null result breaks out with that ID and skips
        // the remaining lookups.
        missingId: {
            id = R.id.ivPaymentStatus;
            AppCompatImageView ivPaymentStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentStatus == null) {
                break missingId;
            }

            id = R.id.ivPopupClose;
            AppCompatImageView ivPopupClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPopupClose == null) {
                break missingId;
            }

            id = R.id.tvButton;
            TextView tvButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tvPaymentAmount;
            TextView tvPaymentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAmount == null) {
                break missingId;
            }

            id = R.id.tvPaymentStatus;
            TextView tvPaymentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatus == null) {
                break missingId;
            }

            id = R.id.tvPaymentTopStatus;
            TextView tvPaymentTopStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTopStatus == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a
            // RelativeLayout.
            return new DepositStatusPopupBinding((RelativeLayout) rootView, ivPaymentStatus,
                ivPopupClose, tvButton, tvPaymentAmount, tvPaymentStatus, tvPaymentTopStatus);
        }
        // Example: if ivPaymentStatus and ivPopupClose are found but tvButton is not, id still
        // holds R.id.tvButton here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DepositStatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; it happens only in the addView below,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.deposit_status_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received; the binding holds no other state.
        return rootView;
    }

}
