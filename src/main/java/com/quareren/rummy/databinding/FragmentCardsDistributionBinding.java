/*
 * View binding whose layout root is itself the single exposed view. bind does no child lookup and
 * stores the same FrameLayout as both rootView and cardsDistributionArea. inflate inflates without
 * attaching, optionally adds the root to the parent, and delegates to bind.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCardsDistributionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout cardsDistributionArea;

    private FragmentCardsDistributionBinding(
        @NonNull FrameLayout rootView
        , @NonNull FrameLayout cardsDistributionArea
    ) {
        this.rootView = rootView;
        this.cardsDistributionArea = cardsDistributionArea;
    }

    @NonNull
    public static FragmentCardsDistributionBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the casts below, since casting null succeeds,
        // and the binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields refer to one object, and a root that is not a FrameLayout throws
        // ClassCastException here.
        FrameLayout cardsDistributionArea = (FrameLayout) rootView;

        return new FragmentCardsDistributionBinding((FrameLayout) rootView, cardsDistributionArea);
    }

    @NonNull
    public static FragmentCardsDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardsDistributionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true with a null parent throws on addView below; attachment is never done by the
        // inflater.
        View root = inflater.inflate(R.layout.fragment_cards_distribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
