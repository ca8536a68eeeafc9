/*
 * Declares the binding for the player item layout cash_games_players_vp_item. It holds that
 * layout's circular profile image view and user name text view, plus a slot for a
 * DynamicPlan.UserDetails value. The static inflate and bind overloads resolve to that layout
 * through ViewDataBinding and return an instance of the concrete subclass. That subclass supplies
 * the views to the constructor and implements setData, and getData returns whatever was last set.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.lobby.model.DynamicPlan;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CashGamesPlayersVpItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView propicCircleiv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Null until setData runs; it is public, so a direct write bypasses setData.
   */
  public DynamicPlan.UserDetails mData;

  /**
   * Views arrive in the order the subclass passes them: the profile image first, then the name
   * text.
   */
  public CashGamesPlayersVpItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView propicCircleiv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propicCircleiv = propicCircleiv;
    this.userNameTv = userNameTv;
  }

  public abstract void setData(@Nullable DynamicPlan.UserDetails Data);

  @Nullable
  public DynamicPlan.UserDetails getData() {
    return mData;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static CashGamesPlayersVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised; the default component is null
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CashGamesPlayersVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashGamesPlayersVpItemBinding>inflateInternal(inflater, R.layout.cash_games_players_vp_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static CashGamesPlayersVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CashGamesPlayersVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashGamesPlayersVpItemBinding>inflateInternal(inflater, R.layout.cash_games_players_vp_item, null, false, component);
  }

  /**
   * Wraps a view that was inflated from cash_games_players_vp_item, since the two-argument form
   * looks the binding up by that layout id.
   */
  public static CashGamesPlayersVpItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static CashGamesPlayersVpItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CashGamesPlayersVpItemBinding)bind(component, view, R.layout.cash_games_players_vp_item);
  }
}
