/*
 * Binds the update_user_name layout, whose root is a RelativeLayout, to final typed fields: one
 * EditText, one image view, a nested RelativeLayout and five text views. Either inflate overload
 * inflates the layout and passes its root to bind. bind searches for the eight child IDs in a
 * fixed order and stops at the first one it cannot find. That failure becomes a
 * NullPointerException naming the resource, so a binding is returned only with every field set,
 * and the private constructor leaves bind as the only way to make one.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class UpdateUserNameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etUpdateName;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RelativeLayout rlInformation;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMin4to8;

    @NonNull
    public final TextView tvStartWithCharacter;

    @NonNull
    public final TextView tvSubHeader;

    @NonNull
    public final TextView tvUpdateName;

    private UpdateUserNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etUpdateName,
            @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rlInformation,
            @NonNull TextView tvHeader, @NonNull TextView tvMin4to8,
            @NonNull TextView tvStartWithCharacter, @NonNull TextView tvSubHeader,
            @NonNull TextView tvUpdateName) {
        this.rootView = rootView;
        this.etUpdateName = etUpdateName;
        this.ivClose = ivClose;
        this.rlInformation = rlInformation;
        this.tvHeader = tvHeader;
        this.tvMin4to8 = tvMin4to8;
        this.tvStartWithCharacter = tvStartWithCharacter;
        this.tvSubHeader = tvSubHeader;
        this.tvUpdateName = tvUpdateName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so no parent layout params apply and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateUserNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false here so that inflate returns the layout root; the flag takes
        // effect afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.update_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateUserNameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource ID is et_updateName while the field is etUpdateName; if this view is
            // absent, the message after the block reports the ID spelling, not the field name.
            id = R.id.et_updateName;
            EditText etUpdateName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etUpdateName == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rlInformation;
            RelativeLayout rlInformation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlInformation == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvMin4to8;
            TextView tvMin4to8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMin4to8 == null) {
                break missingId;
            }

            id = R.id.tvStartWithCharacter;
            TextView tvStartWithCharacter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartWithCharacter == null) {
                break missingId;
            }

            id = R.id.tvSubHeader;
            TextView tvSubHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeader == null) {
                break missingId;
            }

            id = R.id.tvUpdateName;
            TextView tvUpdateName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateName == null) {
                break missingId;
            }

            // All eight lookups have succeeded by this point; the root cast throws
            // ClassCastException if the outer view is not a RelativeLayout.
            return new UpdateUserNameBinding((RelativeLayout) rootView, etUpdateName, ivClose,
                    rlInformation, tvHeader, tvMin4to8, tvStartWithCharacter, tvSubHeader,
                    tvUpdateName);
        }
        // Worked case: if only tvSubHeader is absent, the first six lookups pass, id holds
        // R.id.tvSubHeader, and that resource's name follows the fixed prefix in the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
