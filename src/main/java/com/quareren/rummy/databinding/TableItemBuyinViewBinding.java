/*
 * Binds the two text views of the table_item_buyin_view layout, whose root is a LinearLayout, to
 * final fields. Both inflate overloads end in bind, which looks up tvBetAmount and then
 * tvSingleBetAmount. bind throws a NullPointerException naming the first one not found, so a
 * returned binding never holds a null field.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TableItemBuyinViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBetAmount;

    @NonNull
    public final TextView tvSingleBetAmount;

    private TableItemBuyinViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBetAmount, @NonNull TextView tvSingleBetAmount) {
        this.rootView = rootView;
        this.tvBetAmount = tvBetAmount;
        this.tvSingleBetAmount = tvSingleBetAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TableItemBuyinViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableItemBuyinViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout's root, not the parent, is returned and
        // bound; a true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.table_item_buyin_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableItemBuyinViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvBetAmount;
            TextView tvBetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBetAmount == null) {
                break missingId;
            }

            id = R.id.tvSingleBetAmount;
            TextView tvSingleBetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSingleBetAmount == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root cast throws ClassCastException if
            // the layout's outer view is not a LinearLayout.
            return new TableItemBuyinViewBinding((LinearLayout) rootView, tvBetAmount,
                    tvSingleBetAmount);
        }
        // If only tvSingleBetAmount is absent, id was last set to R.id.tvSingleBetAmount, so that
        // resource's name is the one in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
