/*
 * Holds typed references to every view with an id in the fragment_profile_new layout, plus a
 * bindable ProfileFragment host variable. A concrete subclass supplies all the views through the
 * long constructor and implements setHost. Callers get an instance through the static inflate and
 * bind factories, which pass the layout id to the data binding library so it builds the matching
 * subclass. Each view field is final and fixed for the binding's lifetime. mHost can be replaced
 * at any time and read back with getHost.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.profile.ProfileFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Being abstract, it keeps only the view references and the host variable; setHost and the
 * rebinding hooks belong to the subclass.
 */
public abstract class FragmentProfileNewBinding extends ViewDataBinding {
  /**
   * A plain View grouped by name with the ConstraintLayout allClProfilefrag and the TextView
   * allTv. The points, pools, deals and tournaments fields repeat this View, ConstraintLayout and
   * TextView trio.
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
   * All four button fields here, btnChangeLimits and the period buttons btnMonth, btnToday and
   * btnYesterday, are AppCompatButton. Nothing in this class attaches listeners to them, so
   * whoever holds the binding must do it.
   */
  @NonNull
  public final AppCompatButton btnChangeLimits;

  @NonNull
  public final AppCompatButton btnMonth;

  @NonNull
  public final AppCompatButton btnToday;

  @NonNull
  public final AppCompatButton btnYesterday;

  @NonNull
  public final CardView cashLimitCv;

  @NonNull
  public final ImageView cashLimitIv;

  @NonNull
  public final TextView cashLimitTv;

  @NonNull
  public final ConstraintLayout cl1Profilefrag;

  @NonNull
  public final ConstraintLayout cl2Profilefrag;

  @NonNull
  public final ConstraintLayout cl3Profilefrag;

  @NonNull
  public final CardView cvResponsibleGaming;

  @NonNull
  public final CardView cvSettings;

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

  /**
   * fpSwitch and setMpinSwitch are the only SwitchCompat fields. Their checked state is not bound
   * here, so the owner must set it and read it directly.
   */
  @NonNull
  public final SwitchCompat fpSwitch;

  @NonNull
  public final ConstraintLayout fraudClProfilefrag;

  /**
   * The four fraudLevel fields, numbered 0 to 3, are AppCompatButton despite the Tv suffix. Code
   * that treats them as TextView still works, because a button is a TextView subclass.
   */
  @NonNull
  public final AppCompatButton fraudLevel0Tv;

  @NonNull
  public final AppCompatButton fraudLevel1Tv;

  @NonNull
  public final AppCompatButton fraudLevel2Tv;

  @NonNull
  public final AppCompatButton fraudLevel3Tv;

  @NonNull
  public final ConstraintLayout gameHistoryCl;

  @NonNull
  public final ImageView gameHistoryIv;

  @NonNull
  public final ImageView gameHistoryIv2;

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
   * A CircleImageView from the hdodenhof library, which extends ImageView, so code that loads
   * images into an ImageView accepts it.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout ll1Profilefrag;

  @NonNull
  public final LinearLayout llSettings;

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

  /**
   * Its range and progress are not set by this class, so they hold whatever the layout declares
   * until the owner changes them.
   */
  @NonNull
  public final ProgressBar progressBarLimit;

  @NonNull
  public final CardView respGameCv;

  @NonNull
  public final ImageView respGameIv;

  @NonNull
  public final TextView respGameTv;

  @NonNull
  public final SwitchCompat setMpinSwitch;

  @NonNull
  public final CardView settingsCv;

  @NonNull
  public final ImageView settingsIv;

  @NonNull
  public final TextView settingsTv;

  @NonNull
  public final ConstraintLayout statsBarCl;

  @NonNull
  public final ImageView statsBluebariv;

  @NonNull
  public final ImageView statsGreenbariv;

  @NonNull
  public final ImageView statsTrophyIv;

  @NonNull
  public final View tournamentsBar;

  @NonNull
  public final ConstraintLayout tournamentsClProfilefrag;

  @NonNull
  public final TextView tournamentsTv;

  @NonNull
  public final TextView tvChangeMPIN;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRenewalDate;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserPhoneNumber;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView wageredTitleTv;

  @NonNull
  public final TextView wageredValueTv;

  /**
   * A PieChart from the charting library. Nothing here feeds it data, so it shows no slices until
   * the owner supplies a data set.
   */
  @NonNull
  public final PieChart winRatioPiechart;

  @NonNull
  public final TextView winRatioTv;

  @NonNull
  public final TextView winningsTitleTv;

  @NonNull
  public final TextView winningsValueTv;

  @NonNull
  public final CardView winsCv;

  @NonNull
  public final ImageView winsIconIv;

  @NonNull
  public final TextView winsTv;

  @NonNull
  public final TextView winsValueTv;

  @Bindable
  public ProfileFragment mHost;

  /**
   * Parameters come in the same order as the fields are declared, and the subclass must pass its
   * mapped views in exactly this order. Swapping two views of the same type, such as two
   * TextViews, would still compile but would store the wrong view in each field. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  public FragmentProfileNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View allBar, ConstraintLayout allClProfilefrag, TextView allTv, ConstraintLayout biggestWinCl,
      ImageView biggestWinIconIv, TextView biggestWinTitleTv, TextView biggestWinValueTv,
      AppCompatButton btnChangeLimits, AppCompatButton btnMonth, AppCompatButton btnToday,
      AppCompatButton btnYesterday, CardView cashLimitCv, ImageView cashLimitIv,
      TextView cashLimitTv, ConstraintLayout cl1Profilefrag, ConstraintLayout cl2Profilefrag,
      ConstraintLayout cl3Profilefrag, CardView cvResponsibleGaming, CardView cvSettings,
      View dealsBar, ConstraintLayout dealsClProfilefrag, TextView dealsTv, CardView dropsCv,
      ImageView dropsIconIv, TextView dropsTv, TextView dropsValueTv, SwitchCompat fpSwitch,
      ConstraintLayout fraudClProfilefrag, AppCompatButton fraudLevel0Tv,
      AppCompatButton fraudLevel1Tv, AppCompatButton fraudLevel2Tv, AppCompatButton fraudLevel3Tv,
      ConstraintLayout gameHistoryCl, ImageView gameHistoryIv, ImageView gameHistoryIv2,
      CardView gamesCv, ImageView gamesIconIv, TextView gamesTv, TextView gamesValueTv,
      CardView handsCv, ImageView handsIconIv, TextView handsTv, TextView handsValueTv,
      CircleImageView ivProfile, LinearLayout ll1Profilefrag, LinearLayout llSettings,
      CardView lostCv, ImageView lostIconIv, TextView lostTv, TextView lostValueTv,
      ConstraintLayout newStatsCl, View pointsBar, ConstraintLayout pointsClProfilefrag,
      TextView pointsTv, View poolsBar, ConstraintLayout poolsClProfilefrag, TextView poolsTv,
      ConstraintLayout profileStatsCl1, ProgressBar progressBarLimit, CardView respGameCv,
      ImageView respGameIv, TextView respGameTv, SwitchCompat setMpinSwitch, CardView settingsCv,
      ImageView settingsIv, TextView settingsTv, ConstraintLayout statsBarCl,
      ImageView statsBluebariv, ImageView statsGreenbariv, ImageView statsTrophyIv, View tournamentsBar,
      ConstraintLayout tournamentsClProfilefrag, TextView tournamentsTv, TextView tvChangeMPIN,
      TextView tvDeposit, TextView tvLimit, TextView tvRenewalDate, TextView tvSettings,
      TextView tvUserEmail, TextView tvUserPhoneNumber, TextView tvUsername, TextView wageredTitleTv,
      TextView wageredValueTv, PieChart winRatioPiechart, TextView winRatioTv,
      TextView winningsTitleTv, TextView winningsValueTv, CardView winsCv, ImageView winsIconIv,
      TextView winsTv, TextView winsValueTv) {
    // The base constructor must run first; it sets up the shared binding state from the component,
    // root and local field count before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no null check or copy. The @NonNull annotations above
    // rely on the subclass passing views that really exist in the layout.
    this.allBar = allBar;
    this.allClProfilefrag = allClProfilefrag;
    this.allTv = allTv;
    this.biggestWinCl = biggestWinCl;
    this.biggestWinIconIv = biggestWinIconIv;
    this.biggestWinTitleTv = biggestWinTitleTv;
    this.biggestWinValueTv = biggestWinValueTv;
    this.btnChangeLimits = btnChangeLimits;
    this.btnMonth = btnMonth;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.cashLimitCv = cashLimitCv;
    this.cashLimitIv = cashLimitIv;
    this.cashLimitTv = cashLimitTv;
    this.cl1Profilefrag = cl1Profilefrag;
    this.cl2Profilefrag = cl2Profilefrag;
    this.cl3Profilefrag = cl3Profilefrag;
    this.cvResponsibleGaming = cvResponsibleGaming;
    this.cvSettings = cvSettings;
    this.dealsBar = dealsBar;
    this.dealsClProfilefrag = dealsClProfilefrag;
    this.dealsTv = dealsTv;
    this.dropsCv = dropsCv;
    this.dropsIconIv = dropsIconIv;
    this.dropsTv = dropsTv;
    this.dropsValueTv = dropsValueTv;
    this.fpSwitch = fpSwitch;
    this.fraudClProfilefrag = fraudClProfilefrag;
    this.fraudLevel0Tv = fraudLevel0Tv;
    this.fraudLevel1Tv = fraudLevel1Tv;
    this.fraudLevel2Tv = fraudLevel2Tv;
    this.fraudLevel3Tv = fraudLevel3Tv;
    this.gameHistoryCl = gameHistoryCl;
    this.gameHistoryIv = gameHistoryIv;
    this.gameHistoryIv2 = gameHistoryIv2;
    this.gamesCv = gamesCv;
    this.gamesIconIv = gamesIconIv;
    this.gamesTv = gamesTv;
    this.gamesValueTv = gamesValueTv;
    this.handsCv = handsCv;
    this.handsIconIv = handsIconIv;
    this.handsTv = handsTv;
    this.handsValueTv = handsValueTv;
    this.ivProfile = ivProfile;
    this.ll1Profilefrag = ll1Profilefrag;
    this.llSettings = llSettings;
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
    this.progressBarLimit = progressBarLimit;
    this.respGameCv = respGameCv;
    this.respGameIv = respGameIv;
    this.respGameTv = respGameTv;
    this.setMpinSwitch = setMpinSwitch;
    this.settingsCv = settingsCv;
    this.settingsIv = settingsIv;
    this.settingsTv = settingsTv;
    this.statsBarCl = statsBarCl;
    this.statsBluebariv = statsBluebariv;
    this.statsGreenbariv = statsGreenbariv;
    this.statsTrophyIv = statsTrophyIv;
    this.tournamentsBar = tournamentsBar;
    this.tournamentsClProfilefrag = tournamentsClProfilefrag;
    this.tournamentsTv = tournamentsTv;
    this.tvChangeMPIN = tvChangeMPIN;
    this.tvDeposit = tvDeposit;
    this.tvLimit = tvLimit;
    this.tvRenewalDate = tvRenewalDate;
    this.tvSettings = tvSettings;
    this.tvUserEmail = tvUserEmail;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.tvUsername = tvUsername;
    this.wageredTitleTv = wageredTitleTv;
    this.wageredValueTv = wageredValueTv;
    this.winRatioPiechart = winRatioPiechart;
    this.winRatioTv = winRatioTv;
    this.winningsTitleTv = winningsTitleTv;
    this.winningsValueTv = winningsValueTv;
    this.winsCv = winsCv;
    this.winsIconIv = winsIconIv;
    this.winsTv = winsTv;
    this.winsValueTv = winsValueTv;
  }

  /**
   * Implemented by the subclass, which decides whether changing the host triggers any rebinding.
   */
  public abstract void setHost(@Nullable ProfileFragment host);

  /**
   * Returns whatever setHost or a direct write last stored, or null if neither has run.
   */
  @Nullable
  public ProfileFragment getHost() {
    return mHost;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component. It routes
   * through the two-argument overload, which passes null and false.
   */
  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When it is given, root supplies the layout parameters, and attachToRoot
   * decides whether the inflated layout is added to it.
   */
  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload. Both pass R.layout.fragment_profile_new,
   * so the library creates the binding class that matches this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileNewBinding>inflateInternal(inflater, R.layout.fragment_profile_new, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null parent and attachToRoot set to false, so the
   * returned root has no parent. The caller must add it, for example by returning it as a
   * fragment's view.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileNewBinding>inflateInternal(inflater, R.layout.fragment_profile_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component. The view must come from fragment_profile_new for the binding's views to match.
   */
  public static FragmentProfileNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to the library, which checks that the view belongs to this layout and
   * returns the matching binding.
   */
  @Deprecated
  public static FragmentProfileNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileNewBinding>bind(component, view, R.layout.fragment_profile_new);
  }
}
