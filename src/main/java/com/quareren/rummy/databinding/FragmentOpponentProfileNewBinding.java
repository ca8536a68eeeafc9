/*
 * Declares the binding for the fragment_opponent_profile_new layout: one public final field per
 * view the layout gives an id, plus a public mHost field for the OpponentProfileFragment. A
 * subclass locates the views and passes them to the constructor, which stores each in its field;
 * setHost is left for that subclass to implement. Callers get an instance through the static
 * inflate overloads, which build the views from the layout. They can also use bind, which wraps a
 * view already inflated from it. Both paths end in ViewDataBinding helpers given the same layout
 * id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.PieChart;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.profile.OpponentProfileFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that view lookup, dirty-flag handling and setHost live in the subclass; this class
 * keeps only the typed view references and the factory methods.
 */
public abstract class FragmentOpponentProfileNewBinding extends ViewDataBinding {

  /**
   * Fields, constructor parameters and assignments all run in the same alphabetical order. Adding
   * a view means adding a field, a parameter and an assignment at matching positions, plus the
   * matching argument in the subclass.
   */
  @NonNull
  public final View allBar;

  @NonNull
  public final ConstraintLayout allClProfilefrag;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final ConstraintLayout biggestWinCl;

  @NonNull
  public final ImageView biggestWinIconIv;

  @NonNull
  public final TextView biggestWinTitleTv;

  @NonNull
  public final TextView biggestWinValueTv;

  /**
   * Typed as AppCompatButton so callers get button methods without casting; the binding wires no
   * click handling to these buttons.
   */
  @NonNull
  public final AppCompatButton btnMonth;

  @NonNull
  public final AppCompatButton btnToday;

  @NonNull
  public final AppCompatButton btnYesterday;

  @NonNull
  public final ConstraintLayout cl1Profilefrag;

  @NonNull
  public final ConstraintLayout cl2Profilefrag;

  @NonNull
  public final ConstraintLayout cl3Profilefrag;

  @NonNull
  public final View dealsBar;

  @NonNull
  public final ConstraintLayout dealsClProfilefrag;

  @NonNull
  public final TextView dealsTv;

  @NonNull
  public final CardView dropsCv;

  @NonNull
  public final ImageView dropsIconIv;

  @NonNull
  public final TextView dropsTv;

  @NonNull
  public final TextView dropsValueTv;

  @NonNull
  public final CardView gamesCv;

  @NonNull
  public final ImageView gamesIconIv;

  @NonNull
  public final TextView gamesTv;

  @NonNull
  public final TextView gamesValueTv;

  @NonNull
  public final CardView handsCv;

  @NonNull
  public final ImageView handsIconIv;

  @NonNull
  public final TextView handsTv;

  @NonNull
  public final TextView handsValueTv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View header;

  /**
   * A CircleImageView from the de.hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout ll1Profilefrag;

  @NonNull
  public final CardView lostCv;

  @NonNull
  public final ImageView lostIconIv;

  @NonNull
  public final TextView lostTv;

  @NonNull
  public final TextView lostValueTv;

  @NonNull
  public final ConstraintLayout newStatsCl;

  @NonNull
  public final View pointsBar;

  @NonNull
  public final ConstraintLayout pointsClProfilefrag;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final View poolsBar;

  @NonNull
  public final ConstraintLayout poolsClProfilefrag;

  @NonNull
  public final TextView poolsTv;

  @NonNull
  public final ConstraintLayout profileStatsCl1;

  @NonNull
  public final TextView thisMonthStatTv;

  @NonNull
  public final View tournamentsBar;

  @NonNull
  public final ConstraintLayout tournamentsClProfilefrag;

  @NonNull
  public final TextView tournamentsTv;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserPhoneNumber;

  @NonNull
  public final TextView tvUsername;

  /**
   * An MPAndroidChart PieChart; the binding only holds the reference and never feeds it data or
   * styling.
   */
  @NonNull
  public final PieChart winRatioPiechart;

  @NonNull
  public final TextView winRatioTv;

  @NonNull
  public final CardView winsCv;

  @NonNull
  public final ImageView winsIconIv;

  @NonNull
  public final TextView winsTv;

  @NonNull
  public final TextView winsValueTv;

  /**
   * Public and not final: the subclass's setHost writes it and getHost reads it, and code that
   * assigns it directly bypasses setHost.
   */
  public OpponentProfileFragment mHost;

  public FragmentOpponentProfileNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View allBar, ConstraintLayout allClProfilefrag, TextView allTv,
      ConstraintLayout biggestWinCl, ImageView biggestWinIconIv, TextView biggestWinTitleTv,
      TextView biggestWinValueTv, AppCompatButton btnMonth, AppCompatButton btnToday,
      AppCompatButton btnYesterday, ConstraintLayout cl1Profilefrag, ConstraintLayout cl2Profilefrag,
      ConstraintLayout cl3Profilefrag, View dealsBar, ConstraintLayout dealsClProfilefrag,
      TextView dealsTv, CardView dropsCv, ImageView dropsIconIv, TextView dropsTv,
      TextView dropsValueTv, CardView gamesCv, ImageView gamesIconIv, TextView gamesTv,
      TextView gamesValueTv, CardView handsCv, ImageView handsIconIv, TextView handsTv,
      TextView handsValueTv, View header, CircleImageView ivProfile, LinearLayout ll1Profilefrag,
      CardView lostCv, ImageView lostIconIv, TextView lostTv, TextView lostValueTv,
      ConstraintLayout newStatsCl, View pointsBar, ConstraintLayout pointsClProfilefrag,
      TextView pointsTv, View poolsBar, ConstraintLayout poolsClProfilefrag, TextView poolsTv,
      ConstraintLayout profileStatsCl1, TextView thisMonthStatTv, View tournamentsBar,
      ConstraintLayout tournamentsClProfilefrag, TextView tournamentsTv, TextView tvUserEmail,
      TextView tvUserPhoneNumber, TextView tvUsername, PieChart winRatioPiechart,
      TextView winRatioTv, CardView winsCv, ImageView winsIconIv, TextView winsTv,
      TextView winsValueTv) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allBar = allBar;
    this.allClProfilefrag = allClProfilefrag;
    this.allTv = allTv;
    this.biggestWinCl = biggestWinCl;
    this.biggestWinIconIv = biggestWinIconIv;
    this.biggestWinTitleTv = biggestWinTitleTv;
    this.biggestWinValueTv = biggestWinValueTv;
    this.btnMonth = btnMonth;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.cl1Profilefrag = cl1Profilefrag;
    this.cl2Profilefrag = cl2Profilefrag;
    this.cl3Profilefrag = cl3Profilefrag;
    this.dealsBar = dealsBar;
    this.dealsClProfilefrag = dealsClProfilefrag;
    this.dealsTv = dealsTv;
    this.dropsCv = dropsCv;
    this.dropsIconIv = dropsIconIv;
    this.dropsTv = dropsTv;
    this.dropsValueTv = dropsValueTv;
    this.gamesCv = gamesCv;
    this.gamesIconIv = gamesIconIv;
    this.gamesTv = gamesTv;
    this.gamesValueTv = gamesValueTv;
    this.handsCv = handsCv;
    this.handsIconIv = handsIconIv;
    this.handsTv = handsTv;
    this.handsValueTv = handsValueTv;
    this.header = header;
    this.ivProfile = ivProfile;
    this.ll1Profilefrag = ll1Profilefrag;
    this.lostCv = lostCv;
    this.lostIconIv = lostIconIv;
    this.lostTv = lostTv;
    this.lostValueTv = lostValueTv;
    this.newStatsCl = newStatsCl;
    this.pointsBar = pointsBar;
    this.pointsClProfilefrag = pointsClProfilefrag;
    this.pointsTv = pointsTv;
    this.poolsBar = poolsBar;
    this.poolsClProfilefrag = poolsClProfilefrag;
    this.poolsTv = poolsTv;
    this.profileStatsCl1 = profileStatsCl1;
    this.thisMonthStatTv = thisMonthStatTv;
    this.tournamentsBar = tournamentsBar;
    this.tournamentsClProfilefrag = tournamentsClProfilefrag;
    this.tournamentsTv = tournamentsTv;
    this.tvUserEmail = tvUserEmail;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.tvUsername = tvUsername;
    this.winRatioPiechart = winRatioPiechart;
    this.winRatioTv = winRatioTv;
    this.winsCv = winsCv;
    this.winsIconIv = winsIconIv;
    this.winsTv = winsTv;
    this.winsValueTv = winsValueTv;
  }

  /**
   * Implemented by the subclass; getHost returns whatever the most recent call stored.
   */
  public abstract void setHost(@Nullable OpponentProfileFragment host);

  @Nullable
  public OpponentProfileFragment getHost() {
    return mHost;
  }

  /**
   * Passes a null component to the deprecated four-argument overload, which inflates the layout
   * under root and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentOpponentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure its holder class is initialised.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentOpponentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure its holder class is initialised.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // With a null second argument this resolves to the (LayoutInflater, Object) overload, the only
    // two-argument one, so the view gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentOpponentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentOpponentProfileNewBinding>inflateInternal(inflater, R.layout.fragment_opponent_profile_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOpponentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentOpponentProfileNewBinding>inflateInternal(inflater, R.layout.fragment_opponent_profile_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_opponent_profile_new instead of inflating
   * a new one.
   */
  public static FragmentOpponentProfileNewBinding bind(@NonNull View view) {
    // Reading the mapper makes sure its holder class is initialised.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOpponentProfileNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The unqualified bind(component, view, id) resolves to the inherited static ViewDataBinding
    // method, since no overload here takes (Object, View, int); its result is cast to this type.
    return (FragmentOpponentProfileNewBinding)bind(component, view, R.layout.fragment_opponent_profile_new);
  }
}
