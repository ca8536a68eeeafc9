/*
 * Declares the view fields for the fragment_jax_club_offers layout and the static ways to obtain
 * them. The inflate overloads build a new view tree from the layout, and the bind overloads wrap a
 * view that is already inflated. Both paths end in ViewDataBinding, which creates the concrete
 * subclass for that layout id and passes the located views into the constructor here. No variables
 * are declared, so these fields are the only state.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class FragmentJaxClubOffersBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llEntryTabs;

  @NonNull
  public final LinearLayout llGameFormatTab;

  @NonNull
  public final LinearLayout llTimeChips;

  @NonNull
  public final RelativeLayout rlLeaderboardView;

  @NonNull
  public final RelativeLayout rlNoLeaderboards;

  @NonNull
  public final RecyclerView rvCashLeaderboard;

  @NonNull
  public final HorizontalScrollView svTimeChips;

  @NonNull
  public final LinearLayout titles;

  @NonNull
  public final TextView tvDealsTab;

  @NonNull
  public final TextView tvPointsTab;

  @NonNull
  public final TextView tvPoolsTab;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already cast and are stored as given.
   */
  public FragmentJaxClubOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEntryTabs, LinearLayout llGameFormatTab, LinearLayout llTimeChips,
      RelativeLayout rlLeaderboardView, RelativeLayout rlNoLeaderboards,
      RecyclerView rvCashLeaderboard, HorizontalScrollView svTimeChips, LinearLayout titles,
      TextView tvDealsTab, TextView tvPointsTab, TextView tvPoolsTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEntryTabs = llEntryTabs;
    this.llGameFormatTab = llGameFormatTab;
    this.llTimeChips = llTimeChips;
    this.rlLeaderboardView = rlLeaderboardView;
    this.rlNoLeaderboards = rlNoLeaderboards;
    this.rvCashLeaderboard = rvCashLeaderboard;
    this.svTimeChips = svTimeChips;
    this.titles = titles;
    this.tvDealsTab = tvDealsTab;
    this.tvPointsTab = tvPointsTab;
    this.tvPoolsTab = tvPoolsTab;
  }

  /**
   * Delegates to the four-argument overload with a null component.
   */
  @NonNull
  public static FragmentJaxClubOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The layout id determines which concrete binding is built. With attachToRoot false, root only
   * supplies layout parameters, and with true the new tree is added to it.
   */
  @Deprecated
  @NonNull
  public static FragmentJaxClubOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJaxClubOffersBinding>inflateInternal(inflater, R.layout.fragment_jax_club_offers, root, attachToRoot, component);
  }

  /**
   * With a single null argument, Java picks the (LayoutInflater, Object) overload, so the tree is
   * inflated with no parent and is not attached.
   */
  @NonNull
  public static FragmentJaxClubOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentJaxClubOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJaxClubOffersBinding>inflateInternal(inflater, R.layout.fragment_jax_club_offers, null, false, component);
  }

  /**
   * Wraps an existing view, which must have been inflated from fragment_jax_club_offers.
   */
  public static FragmentJaxClubOffersBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentJaxClubOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind of ViewDataBinding, not this class's overloads, and
    // narrows its result to this type.
    return (FragmentJaxClubOffersBinding)bind(component, view, R.layout.fragment_jax_club_offers);
  }
}
