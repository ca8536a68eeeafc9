/*
 * Abstract binding for the jax_club_itemview_upcoming layout that exposes nine of its views as
 * final fields and offers static inflate and bind factories. The non-deprecated overloads pass a
 * null component to the deprecated ones, which call ViewDataBinding.inflateInternal or bind with
 * this layout's id. The concrete subclass looks up the views and supplies them through the
 * constructor.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class JaxClubItemviewUpcomingBinding extends ViewDataBinding {
  public final ImageView ivJaxType;

  public final ImageView ivTrophy;

  public final FrameLayout jaxStatsL;

  public final LinearLayoutCompat jaxsConfig;

  public final LinearLayout llPrizePool;

  public final TextView prize;

  public final LinearLayout prizeLL;

  public final TextView timeTv;

  public final TextView tvRollType;

  /**
   * Each field is set once from views the subclass has already looked up; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public JaxClubItemviewUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivJaxType, ImageView ivTrophy, FrameLayout jaxStatsL,
      LinearLayoutCompat jaxsConfig, LinearLayout llPrizePool, TextView prize,
      LinearLayout prizeLL, TextView timeTv, TextView tvRollType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJaxType = ivJaxType;
    this.ivTrophy = ivTrophy;
    this.jaxStatsL = jaxStatsL;
    this.jaxsConfig = jaxsConfig;
    this.llPrizePool = llPrizePool;
    this.prize = prize;
    this.prizeLL = prizeLL;
    this.timeTv = timeTv;
    this.tvRollType = tvRollType;
  }

  public static JaxClubItemviewUpcomingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static JaxClubItemviewUpcomingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.jax_club_itemview_upcoming under root, attaching only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<JaxClubItemviewUpcomingBinding>inflateInternal(inflater, R.layout.jax_club_itemview_upcoming, root, attachToRoot, component);
  }

  public static JaxClubItemviewUpcomingBinding inflate(LayoutInflater inflater) {
    // The null argument resolves to the (LayoutInflater, Object) overload, so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static JaxClubItemviewUpcomingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<JaxClubItemviewUpcomingBinding>inflateInternal(inflater, R.layout.jax_club_itemview_upcoming, null, false, component);
  }

  public static JaxClubItemviewUpcomingBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static JaxClubItemviewUpcomingBinding bind(View view, Object component) {
    // Binds a view that is already inflated, using this layout's id; the cast expects the view to
    // come from this layout.
    return (JaxClubItemviewUpcomingBinding)bind(component, view, R.layout.jax_club_itemview_upcoming);
  }
}
