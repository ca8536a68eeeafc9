/*
 * Declares the binding for the fragment_lobby_tournaments layout: one image view and two
 * RecyclerView references, all final, plus static inflate and bind factories. The inflate
 * overloads supply the default component and end in ViewDataBinding.inflateInternal with this
 * layout id. The bind overloads end in ViewDataBinding.bind for a view that is already inflated.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class FragmentLobbyTournamentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivExcitingTournaments;

  /**
   * rvTournaments and rvTourneys share a type, so only the constructor's argument order keeps them
   * apart.
   */
  @NonNull
  public final RecyclerView rvTournaments;

  @NonNull
  public final RecyclerView rvTourneys;

  /**
   * _localFieldCount is passed to ViewDataBinding as the count of observable fields to track; the
   * subclass passes 0.
   */
  public FragmentLobbyTournamentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivExcitingTournaments,
      RecyclerView rvTournaments, RecyclerView rvTourneys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExcitingTournaments = ivExcitingTournaments;
    this.rvTournaments = rvTournaments;
    this.rvTourneys = rvTourneys;
  }

  @NonNull
  public static FragmentLobbyTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLobbyTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot set to true also adds the inflated
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLobbyTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLobbyTournamentsBinding>inflateInternal(inflater, R.layout.fragment_lobby_tournaments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLobbyTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLobbyTournamentsBinding>inflateInternal(inflater, R.layout.fragment_lobby_tournaments, null, false, component);
  }

  @NonNull
  public static FragmentLobbyTournamentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLobbyTournamentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_lobby_tournaments.
    return (FragmentLobbyTournamentsBinding)bind(component, view, R.layout.fragment_lobby_tournaments);
  }
}
