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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.profile.OpponentProfileFragment;
import com.quareren.rummy.ui.profile.OpponentProfileLeftSheetFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one non-null reference for each view with an id in fragment_opponent_profile_new2, plus
 * two nullable host variables. The subclass supplies the views and implements both setters.
 */
public abstract class FragmentOpponentProfileNew2Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View allBar;

  @NonNull
  public final ConstraintLayout allClProfilefrag;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final ImageView back;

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
  public final RelativeLayout content;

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
  public final TextView dropsValueTvPercent;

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

  @NonNull
  public final View header;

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
  public final TextView lostValueTvPercent;

  @NonNull
  public final FrameLayout miniToolbarFl;

  @NonNull
  public final ConstraintLayout newStatsCl;

  @NonNull
  public final ConstraintLayout playerDataCl;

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
  public final CardView rejoinsCv;

  @NonNull
  public final ImageView rejoinsIconIv;

  @NonNull
  public final TextView rejoinsTv;

  @NonNull
  public final TextView rejoinsValueTv;

  @NonNull
  public final LinearLayout rlLobbyHeader;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView splitsCv;

  @NonNull
  public final ImageView splitsIconIv;

  @NonNull
  public final TextView splitsTv;

  @NonNull
  public final TextView splitsValueTv;

  @NonNull
  public final TextView thisMonthStatTv;

  @NonNull
  public final TextView titleTvSplLS;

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
   * Stays null until setHost gives it a value, and may be set back to null.
   */
  @Nullable
  public OpponentProfileFragment mHost;

  /**
   * Independent of mHost: either one, both or neither may be set.
   */
  @Nullable
  public OpponentProfileLeftSheetFragment mHost2;

  /**
   * Every view parameter is stored in the field of the same name, so the subclass must pass the
   * views in exactly this order. Adding or moving a view means changing this list and the subclass
   * call together. _localFieldCount is the number of observable fields the subclass tracks.
   */
  public FragmentOpponentProfileNew2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View allBar, ConstraintLayout allClProfilefrag, TextView allTv,
      ImageView back, AppCompatButton btnMonth, AppCompatButton btnToday,
      AppCompatButton btnYesterday, ConstraintLayout cl1Profilefrag, ConstraintLayout cl2Profilefrag,
      ConstraintLayout cl3Profilefrag, RelativeLayout content, View dealsBar,
      ConstraintLayout dealsClProfilefrag, TextView dealsTv, CardView dropsCv, ImageView dropsIconIv,
      TextView dropsTv, TextView dropsValueTv, TextView dropsValueTvPercent, CardView gamesCv,
      ImageView gamesIconIv, TextView gamesTv, TextView gamesValueTv, CardView handsCv,
      ImageView handsIconIv, TextView handsTv, TextView handsValueTv, View header,
      CircleImageView ivProfile, LinearLayout ll1Profilefrag, CardView lostCv, ImageView lostIconIv,
      TextView lostTv, TextView lostValueTv, TextView lostValueTvPercent, FrameLayout miniToolbarFl,
      ConstraintLayout newStatsCl, ConstraintLayout playerDataCl, View pointsBar,
      ConstraintLayout pointsClProfilefrag, TextView pointsTv, View poolsBar,
      ConstraintLayout poolsClProfilefrag, TextView poolsTv, ConstraintLayout profileStatsCl1,
      CardView rejoinsCv, ImageView rejoinsIconIv, TextView rejoinsTv, TextView rejoinsValueTv,
      LinearLayout rlLobbyHeader, FrameLayout root, CardView splitsCv, ImageView splitsIconIv,
      TextView splitsTv, TextView splitsValueTv, TextView thisMonthStatTv, TextView titleTvSplLS,
      View tournamentsBar, ConstraintLayout tournamentsClProfilefrag, TextView tournamentsTv,
      TextView tvUserEmail, TextView tvUserPhoneNumber, TextView tvUsername, PieChart winRatioPiechart,
      TextView winRatioTv, CardView winsCv, ImageView winsIconIv, TextView winsTv, TextView winsValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBar = allBar;
    this.allClProfilefrag = allClProfilefrag;
    this.allTv = allTv;
    this.back = back;
    this.btnMonth = btnMonth;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.cl1Profilefrag = cl1Profilefrag;
    this.cl2Profilefrag = cl2Profilefrag;
    this.cl3Profilefrag = cl3Profilefrag;
    this.content = content;
    this.dealsBar = dealsBar;
    this.dealsClProfilefrag = dealsClProfilefrag;
    this.dealsTv = dealsTv;
    this.dropsCv = dropsCv;
    this.dropsIconIv = dropsIconIv;
    this.dropsTv = dropsTv;
    this.dropsValueTv = dropsValueTv;
    this.dropsValueTvPercent = dropsValueTvPercent;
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
    this.lostValueTvPercent = lostValueTvPercent;
    this.miniToolbarFl = miniToolbarFl;
    this.newStatsCl = newStatsCl;
    this.playerDataCl = playerDataCl;
    this.pointsBar = pointsBar;
    this.pointsClProfilefrag = pointsClProfilefrag;
    this.pointsTv = pointsTv;
    this.poolsBar = poolsBar;
    this.poolsClProfilefrag = poolsClProfilefrag;
    this.poolsTv = poolsTv;
    this.profileStatsCl1 = profileStatsCl1;
    this.rejoinsCv = rejoinsCv;
    this.rejoinsIconIv = rejoinsIconIv;
    this.rejoinsTv = rejoinsTv;
    this.rejoinsValueTv = rejoinsValueTv;
    this.rlLobbyHeader = rlLobbyHeader;
    this.root = root;
    this.splitsCv = splitsCv;
    this.splitsIconIv = splitsIconIv;
    this.splitsTv = splitsTv;
    this.splitsValueTv = splitsValueTv;
    this.thisMonthStatTv = thisMonthStatTv;
    this.titleTvSplLS = titleTvSplLS;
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

  @NonNull
  public static FragmentOpponentProfileNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touching the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component means the default DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentOpponentProfileNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_opponent_profile_new2. root and attachToRoot follow LayoutInflater rules:
    // when attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentOpponentProfileNew2Binding>inflateInternal(inflater, R.layout.fragment_opponent_profile_new2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpponentProfileNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // touching the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to the two-argument overload with an Object component. The view is inflated with no
    // parent and is not attached to one.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentOpponentProfileNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes in the XML are not turned into layout
    // params.
    return ViewDataBinding.<FragmentOpponentProfileNew2Binding>inflateInternal(inflater, R.layout.fragment_opponent_profile_new2, null, false, component);
  }

  public static FragmentOpponentProfileNew2Binding bind(@NonNull View view) {
    // touching the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // view must be the root view of fragment_opponent_profile_new2.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOpponentProfileNew2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for view belongs to fragment_opponent_profile_new2. A
    // view from another layout gives a binding of a different type.
    return (FragmentOpponentProfileNew2Binding)bind(component, view, R.layout.fragment_opponent_profile_new2);
  }

  @Nullable
  public OpponentProfileFragment getHost() {
    // Returns null until setHost has stored a host.
    return mHost;
  }

  @Nullable
  public OpponentProfileLeftSheetFragment getHost2() {
    return mHost2;
  }

  /**
   * The implementation decides whether assigning a host schedules a rebind.
   */
  public abstract void setHost(@Nullable OpponentProfileFragment host);

  /**
   * Same contract as setHost, but for the second host.
   */
  public abstract void setHost2(@Nullable OpponentProfileLeftSheetFragment host2);
}
