/*
 * Typed binding for the new_leraderboard_cards_group_item layout, exposing one FrameLayout,
 * cardsView, with no data variable. Its static factories follow one chain: the non-deprecated
 * inflate and bind calls pass a null component to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * No data variable is declared, so there is no setData or getData pair.
 */
public abstract class NewLeraderboardCardsGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardsView;

    public NewLeraderboardCardsGroupItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout cardsView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes its root view here, so cardsView is the layout's root frame.
        this.cardsView = cardsView;
    }

    @NonNull
    public static NewLeraderboardCardsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static NewLeraderboardCardsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static NewLeraderboardCardsGroupItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static NewLeraderboardCardsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot decides whether the inflated frame is added to root at once.
        return ViewDataBinding.<NewLeraderboardCardsGroupItemBinding>inflateInternal(inflater, R.layout.new_leraderboard_cards_group_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewLeraderboardCardsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<NewLeraderboardCardsGroupItemBinding>inflateInternal(inflater, R.layout.new_leraderboard_cards_group_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static NewLeraderboardCardsGroupItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result of bind is cast to this binding type for the caller.
        return (NewLeraderboardCardsGroupItemBinding)bind(component, view, R.layout.new_leraderboard_cards_group_item);
    }
}
