/*
 * Holds typed references to nine views of fragment_refer_and_earn and offers static methods that
 * inflate that layout or bind a view already inflated from it. No variable setter or host field is
 * declared, so the class only exposes views. Each overload without a component passes null to the
 * deprecated overload, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_refer_and_earn.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class FragmentReferAndEarnBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final Button leaderboardButton;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final Button referNowButton;

    @NonNull
    public final Button referralLinkCopyButton;

    @NonNull
    public final TextView referrerLink;

    /**
     * Typed only as View, so code that needs a more specific type must cast it first.
     */
    @NonNull
    public final View tablayout;

    @NonNull
    public final TextView textview1;

    /**
     * Views arrive in alphabetical field order; referNowButton and referralLinkCopyButton are
     * neighbouring Button parameters, so swapping them still compiles but binds each field to the
     * other button.
     */
    public FragmentReferAndEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout frameLayout, Button leaderboardButton, LinearLayoutCompat linearLayout,
        LinearLayout linearLayout8, Button referNowButton, Button referralLinkCopyButton, TextView referrerLink,
        View tablayout, TextView textview1) {
        // The local field count is handed to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.leaderboardButton = leaderboardButton;
        this.linearLayout = linearLayout;
        this.linearLayout8 = linearLayout8;
        this.referNowButton = referNowButton;
        this.referralLinkCopyButton = referralLinkCopyButton;
        this.referrerLink = referrerLink;
        this.tablayout = tablayout;
        this.textview1 = textview1;
    }

    /**
     * Inflates against root and adds the tree to it only when attachToRoot is true, passing a null
     * component on.
     */
    @NonNull
    public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // reads the shared mapper; no binding component is passed on
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Does the real inflation of R.layout.fragment_refer_and_earn with the given parent,
        // attach flag and component.
        return ViewDataBinding.<FragmentReferAndEarnBinding>inflateInternal(inflater, R.layout.fragment_refer_and_earn, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReferAndEarnBinding>inflateInternal(inflater, R.layout.fragment_refer_and_earn, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating one, passing a null component on.
     */
    public static FragmentReferAndEarnBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentReferAndEarnBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_refer_and_earn.
        return (FragmentReferAndEarnBinding)ViewDataBinding.bind(component, view, R.layout.fragment_refer_and_earn);
    }
}
