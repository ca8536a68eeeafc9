/*
 * View binding for the left-side chat message layout. Every inflate path goes through bind, which
 * looks up the image and text children by ID and wraps them together with the ConstraintLayout
 * root. The fields are final and set once in the private constructor, so a binding can only come
 * from bind or inflate.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ChatMessageLayoutLeftBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ImageView chatIv1;

    @NonNull
    public final TextView chatTv1;

    private ChatMessageLayoutLeftBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
        , @NonNull ImageView chatIv1
        , @NonNull TextView chatTv1
    ) {
        this.rootView = rootView;
        this.chatIv1 = chatIv1;
        this.chatTv1 = chatTv1;
    }

    public static ChatMessageLayoutLeftBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before the null check. Breaking out of this labeled
        // block at the first missing view therefore leaves id naming that view for the error
        // below.
        missingId: {
            id = R.id.chat_iv1;
            ImageView chatIv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chatIv1 == null) {
                break missingId;
            }

            id = R.id.chat_tv1;
            TextView chatTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chatTv1 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
            return new ChatMessageLayoutLeftBinding((ConstraintLayout) rootView, chatIv1, chatTv1);
        }
        // Reached only after a break; the numeric ID is turned into its resource name so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatMessageLayoutLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageLayoutLeftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent so its layout params apply, but never attaches here; attaching
        // is done below, and passing true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.chat_message_layout_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
