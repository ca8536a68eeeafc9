/*
 * Binds the withdraw_beneficary_view layout, whose root is a LinearLayout, to final typed fields:
 * four text views, two image views and a nested LinearLayout. Both inflate overloads end in bind,
 * which looks up seven child IDs in a fixed order. bind throws a NullPointerException naming the
 * first one not found, so an instance is returned only with every field set. Several IDs are in
 * snake_case while the fields are in camelCase, and error messages use the ID spelling.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances can only come from bind, because the constructor is private, and the fields are final
 * and never reassigned.
 */
public final class WithdrawBeneficaryViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bankAccountNumber;

    @NonNull
    public final TextView bankAccountTitle;

    @NonNull
    public final AppCompatImageView bankIcon;

    @NonNull
    public final TextView changeButton;

    @NonNull
    public final AppCompatImageView ivChange;

    @NonNull
    public final LinearLayout llChange;

    @NonNull
    public final TextView setAsDefaultButton;

    private WithdrawBeneficaryViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bankAccountNumber, @NonNull TextView bankAccountTitle,
            @NonNull AppCompatImageView bankIcon, @NonNull TextView changeButton,
            @NonNull AppCompatImageView ivChange, @NonNull LinearLayout llChange,
            @NonNull TextView setAsDefaultButton) {
        this.rootView = rootView;
        this.bankAccountNumber = bankAccountNumber;
        this.bankAccountTitle = bankAccountTitle;
        this.bankIcon = bankIcon;
        this.changeButton = changeButton;
        this.ivChange = ivChange;
        this.llChange = llChange;
        this.setAsDefaultButton = setAsDefaultButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawBeneficaryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawBeneficaryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that the returned view is the layout root that bind
        // expects; a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.withdraw_beneficary_view, parent, false);
        // Attaching by hand requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawBeneficaryViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID bank_account_number fills the field bankAccountNumber; if this lookup fails,
            // id keeps this value, so the message names bank_account_number.
            id = R.id.bank_account_number;
            TextView bankAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bankAccountNumber == null) {
                break missingId;
            }

            id = R.id.bank_account_title;
            TextView bankAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bankAccountTitle == null) {
                break missingId;
            }

            id = R.id.bank_icon;
            AppCompatImageView bankIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bankIcon == null) {
                break missingId;
            }

            id = R.id.change_button;
            TextView changeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.ivChange;
            AppCompatImageView ivChange = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.llChange;
            LinearLayout llChange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.set_as_default_button;
            TextView setAsDefaultButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (setAsDefaultButton == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; casting the root throws
            // ClassCastException if its outer view is another type.
            return new WithdrawBeneficaryViewBinding((LinearLayout) rootView, bankAccountNumber,
                    bankAccountTitle, bankIcon, changeButton, ivChange, llChange,
                    setAsDefaultButton);
        }
        // Worked case: if only llChange is absent, five lookups pass and the sixth returns null,
        // so id holds R.id.llChange and the message reads the prefix followed by a name of the
        // form package:id/llChange.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
