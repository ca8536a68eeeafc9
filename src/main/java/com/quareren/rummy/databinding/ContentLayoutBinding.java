/*
 * Holds typed references to the views of content_layout and one bindable HomeActivity host. Those
 * views are a header row with logo, offers animation, chip and add-cash controls, ticket and
 * player counters, a fragment container, and a bottom bar with five NavItem entries plus a
 * tooltip. Every static bind and inflate overload funnels into ViewDataBinding with
 * R.layout.content_layout and casts the result to this type. The views are set once in the
 * constructor and never reassigned. The host setter is abstract and is supplied by the concrete
 * subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;
import com.quareren.rummy.components.NavItem;
import com.quareren.rummy.ui.lobby.view.HomeActivity;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView addCash;

    @NonNull
    public final FrameLayout bottomNav;

    @NonNull
    public final FrameLayout flRummyJacksLogo;

    @NonNull
    public final FrameLayout fragmentLayout;

    @NonNull
    public final View fraudLayoutMain1;

    @NonNull
    public final AppCompatImageView ivAddCash;

    @NonNull
    public final ImageView ivBottomBar;

    @NonNull
    public final AppCompatImageView ivCoin;

    @NonNull
    public final ImageView ivHamburgerLobby;

    @NonNull
    public final LottieAnimationView ivOffers;

    @NonNull
    public final ImageView ivRummyJacksLogo;

    @NonNull
    public final LinearLayout llAddCash;

    @NonNull
    public final NavItem nav0;

    @NonNull
    public final NavItem nav1;

    @NonNull
    public final NavItem nav2;

    @NonNull
    public final TextView nav2Title;

    @NonNull
    public final NavItem nav3;

    @NonNull
    public final NavItem nav4;

    @NonNull
    public final TextView onlinePlayersTV;

    @NonNull
    public final RelativeLayout rlLobbyHeaderRL;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView screenTitle;

    @NonNull
    public final TextView showChips;

    @NonNull
    public final TextView tooltip;

    @NonNull
    public final TextView tvEventTickets;

    @NonNull
    public final TextView tvToolBarHome;

    @NonNull
    public final TextView tvTotalTickets;

    @Bindable
    public HomeActivity mHost;

    /**
     * Takes 27 views in declared field order, while the subclass reads them from slots in a
     * different order. A new field must therefore be added here, in the subclass's super call and
     * in its id table together.
     */
    public ContentLayoutBinding(Object bindingComponent, View view, int localFieldCount, TextView addCash, FrameLayout bottomNav, FrameLayout flRummyJacksLogo, FrameLayout fragmentLayout, View fraudLayoutMain1, AppCompatImageView ivAddCash, ImageView ivBottomBar, AppCompatImageView ivCoin, ImageView ivHamburgerLobby, LottieAnimationView ivOffers, ImageView ivRummyJacksLogo, LinearLayout llAddCash, NavItem nav0, NavItem nav1, NavItem nav2, TextView nav2Title, NavItem nav3, NavItem nav4, TextView onlinePlayersTV, RelativeLayout rlLobbyHeaderRL, LinearLayout root, TextView screenTitle, TextView showChips, TextView tooltip, TextView tvEventTickets, TextView tvToolBarHome, TextView tvTotalTickets) {
        super(bindingComponent, view, localFieldCount);
        this.addCash = addCash;
        this.bottomNav = bottomNav;
        this.flRummyJacksLogo = flRummyJacksLogo;
        this.fragmentLayout = fragmentLayout;
        this.fraudLayoutMain1 = fraudLayoutMain1;
        this.ivAddCash = ivAddCash;
        this.ivBottomBar = ivBottomBar;
        this.ivCoin = ivCoin;
        this.ivHamburgerLobby = ivHamburgerLobby;
        this.ivOffers = ivOffers;
        this.ivRummyJacksLogo = ivRummyJacksLogo;
        this.llAddCash = llAddCash;
        this.nav0 = nav0;
        this.nav1 = nav1;
        this.nav2 = nav2;
        this.nav2Title = nav2Title;
        this.nav3 = nav3;
        this.nav4 = nav4;
        this.onlinePlayersTV = onlinePlayersTV;
        this.rlLobbyHeaderRL = rlLobbyHeaderRL;
        this.root = root;
        this.screenTitle = screenTitle;
        this.showChips = showChips;
        this.tooltip = tooltip;
        this.tvEventTickets = tvEventTickets;
        this.tvToolBarHome = tvToolBarHome;
        this.tvTotalTickets = tvTotalTickets;
    }

    public static ContentLayoutBinding bind(@NonNull View view) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passing null selects no custom binding component.
        return bind(view, null);
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // When attachToParent is true, the inflated root is added to viewGroup. Otherwise
        // viewGroup only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public HomeActivity getHost() {
        return this.mHost;
    }

    @Deprecated
    public static ContentLayoutBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast throws ClassCastException if the view's binding is not a ContentLayoutBinding.
        return (ContentLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_layout);
    }

    public abstract void setHost(HomeActivity homeActivity);

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With no parent, the root's own layout attributes are not applied as layout parameters.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The binding component is passed on unchanged, so null means no custom component.
        return (ContentLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_layout, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // Behaves like the four-argument form with a null parent and attachToParent false.
        return (ContentLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_layout, null, false, bindingComponent);
    }
}
