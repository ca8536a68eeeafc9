/*
 * View binding for the right-side chat message layout. It looks up the same two child IDs as the
 * left-side binding and differs only in the layout resource it inflates. bind resolves the image
 * and text views under a ConstraintLayout root or throws, and both inflate forms delegate to it
 * after inflation.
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

public final class ChatMessageLayoutRightBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ImageView chatIv1;

    @NonNull
    public final TextView chatTv1;

    private ChatMessageLayoutRightBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
        , @NonNull ImageView chatIv1
        , @NonNull TextView chatTv1
    ) {
        this.rootView = rootView;
        this.chatIv1 = chatIv1;
        this.chatTv1 = chatTv1;
    }

    public static ChatMessageLayoutRightBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, chat_iv1 and then chat_tv1. The first one that returns null breaks
        // out with id still holding its ID, and the second is not searched.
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

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ChatMessageLayoutRightBinding((ConstraintLayout) rootView, chatIv1, chatTv1);
        }
        // The numeric ID is turned into a resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatMessageLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater; if attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.chat_message_layout_right, parent, false);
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
