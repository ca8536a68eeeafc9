/*
 * Declares the binding type for a multi-level tourney leaderboard row, exposing four TextViews and
 * a data variable of type MultiTourneyLeaderboardPlayers.Info. A subclass passes the views to the
 * constructor and implements setData. Callers get an instance from inflate, which inflates
 * R.layout.multi_level_tourney_item, or from bind on an already inflated view, and the default
 * binding component is used when none is passed.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers;

public abstract class MultiLevelTourneyItemBinding extends ViewDataBinding {
  public final TextView pointsTV;

  public final TextView rIconTvMe;

  public final TextView roundTV;

  public final TextView winningsTv;

  /**
   * Holds the row's player info once setData stores it; until then getData returns null.
   */
  public MultiTourneyLeaderboardPlayers.Info mData;

  public MultiLevelTourneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointsTV, TextView rIconTvMe, TextView roundTV, TextView winningsTv) {
    // The views are set after super, so each final field holds the view that the subclass pulled
    // from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsTV = pointsTV;
    this.rIconTvMe = rIconTvMe;
    this.roundTV = roundTV;
    this.winningsTv = winningsTv;
  }

  /**
   * Subclasses decide how the value is kept and whether it marks the binding dirty.
   */
  public abstract void setData(MultiTourneyLeaderboardPlayers.Info data);

  public MultiTourneyLeaderboardPlayers.Info getData() {
    return mData;
  }

  public static MultiLevelTourneyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MultiLevelTourneyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so the root and attach flag given here reach
    // LayoutInflater unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiLevelTourneyItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false returns a row that has no parent, which the caller must
    // add.
    return androidx.databinding.ViewDataBinding.<MultiLevelTourneyItemBinding>inflateInternal(inflater, R.layout.multi_level_tourney_item, null, false, component);
  }

  @Deprecated
  public static MultiLevelTourneyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<MultiLevelTourneyItemBinding>inflateInternal(inflater, R.layout.multi_level_tourney_item, root, attachToRoot, component);
  }

  public static MultiLevelTourneyItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiLevelTourneyItemBinding bind(View view,
      Object component) {
    // Binds a view that already has this layout and casts the result to this type.
    return (MultiLevelTourneyItemBinding)bind(component, view, R.layout.multi_level_tourney_item);
  }
}
