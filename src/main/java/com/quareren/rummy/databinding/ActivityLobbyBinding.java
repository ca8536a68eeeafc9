/*
 * Wraps the lobby screen's inflated view tree in an object whose final fields point straight at
 * its required child views, so callers reach each one without repeated ID lookups. Control always
 * ends in bind: the inflate methods create the tree from R.layout.activity_lobby, optionally add
 * it to a parent, then hand the root to bind. bind looks up each child ID in a fixed order and
 * casts the result to the declared type. It then either calls the private constructor with all of
 * them or throws, naming the first ID it could not find. The root RelativeLayout is stored twice,
 * as rootView and as main.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances can only be built by bind, so an existing binding has a non-null view in every public
 * field, all taken from the one tree returned by getRoot. The fields are final, so pointing at a
 * different tree means creating a new binding.
 */
public final class ActivityLobbyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which the ViewBinding contract overrides.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself rather than a child: bind fills it by casting rootView, so it is the
   * same object getRoot returns and is never checked for absence.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final AppCompatButton btAll;

  @NonNull
  public final AppCompatButton btMyGames;

  @NonNull
  public final AppCompatButton btPoints;

  @NonNull
  public final AppCompatButton btPools;

  @NonNull
  public final TextView deposits;

  @NonNull
  public final FrameLayout flBanners;

  @NonNull
  public final FrameLayout flCaution;

  @NonNull
  public final FrameLayout flLobby;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final AppCompatImageView ivAddCash;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDummyLobby;

  @NonNull
  public final AppCompatImageView ivMyGames;

  @NonNull
  public final AppCompatImageView ivMyGamesNext;

  /**
   * Typed as a Lottie animation view, not an image view; bind casts to LottieAnimationView, so the
   * layout entry must be that class or a subclass or binding fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivNavHistory;

  /**
   * Also a Lottie view; bind requires both this and ivNavHistory, so neither can be removed from
   * the layout without changing this class.
   */
  @NonNull
  public final LottieAnimationView ivNavHistorySelected;

  @NonNull
  public final AppCompatImageView ivNavLobby;

  /**
   * Uses the CircleImageView library type, so the layout element with this ID must be declared as
   * that view or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivNavProfile;

  @NonNull
  public final AppCompatImageView ivNavSupport;

  @NonNull
  public final AppCompatImageView ivNavWallet;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivRewards;

  @NonNull
  public final AppCompatImageView ivRummyJacksLogo;

  @NonNull
  public final AppCompatImageView ivWinnings;

  @NonNull
  public final LinearLayout llAddcash;

  @NonNull
  public final LinearLayout llGameFilters;

  @NonNull
  public final LinearLayout llWalletExpanded;

  /**
   * Only the tab container is bound; individual tabs are not exposed by this class.
   */
  @NonNull
  public final TabLayout lobbySwitcherTl;

  /**
   * Third Lottie view in the binding, looked up and checked by the same rule as the others.
   */
  @NonNull
  public final LottieAnimationView lvNoLeaderboards;

  /**
   * Declared as LinearLayout despite its prefix; bind casts to LinearLayout, and changing the
   * layout element to a RelativeLayout would throw ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlLeaderboard;

  @NonNull
  public final RelativeLayout rlLobby;

  @NonNull
  public final RelativeLayout rlLobbyGames;

  @NonNull
  public final RelativeLayout rlLobbyLeaderboards;

  @NonNull
  public final RelativeLayout rlMyGames;

  @NonNull
  public final RelativeLayout rlNavHistory;

  @NonNull
  public final RelativeLayout rlNavLobby;

  @NonNull
  public final RelativeLayout rlNavProfile;

  @NonNull
  public final RelativeLayout rlNavSupport;

  @NonNull
  public final RelativeLayout rlNavWallet;

  @NonNull
  public final RelativeLayout rlProfilePic;

  @NonNull
  public final RelativeLayout rlRewards;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RelativeLayout rlWalletExpanded;

  /**
   * Both lists are bound as bare RecyclerViews; adapters and layout managers are not set here, so
   * rows appear only after the caller configures them.
   */
  @NonNull
  public final RecyclerView rvGameTables;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final TextView tvAddCash;

  @NonNull
  public final TextView tvCaution;

  @NonNull
  public final TextView tvLbHeader;

  @NonNull
  public final TextView tvMyGamesHeader;

  @NonNull
  public final TextView tvNavHistory;

  @NonNull
  public final TextView tvNavLobby;

  @NonNull
  public final TextView tvNavProfile;

  @NonNull
  public final TextView tvNavSupport;

  @NonNull
  public final TextView tvNavWallet;

  @NonNull
  public final TextView tvOnlinePlayers;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWinnings;

  /**
   * A separate ID from tvWinnings; both are required, so a layout carrying only one of them fails
   * in bind.
   */
  @NonNull
  public final TextView winnings;

  /**
   * Private so that only bind, after checking every lookup, can call it. Its parameters follow the
   * alphabetical order of the view IDs, with main placed among the m names. Many share a type, so
   * swapping two in the call from bind still compiles but wires the wrong view to a field.
   */
  private ActivityLobbyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bonus, @NonNull AppCompatButton btAll, @NonNull AppCompatButton btMyGames,
      @NonNull AppCompatButton btPoints, @NonNull AppCompatButton btPools,
      @NonNull TextView deposits, @NonNull FrameLayout flBanners, @NonNull FrameLayout flCaution,
      @NonNull FrameLayout flLobby, @NonNull FrameLayout flProgressBar,
      @NonNull AppCompatImageView ivAddCash, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDummyLobby, @NonNull AppCompatImageView ivMyGames,
      @NonNull AppCompatImageView ivMyGamesNext, @NonNull LottieAnimationView ivNavHistory,
      @NonNull LottieAnimationView ivNavHistorySelected, @NonNull AppCompatImageView ivNavLobby,
      @NonNull CircleImageView ivNavProfile, @NonNull AppCompatImageView ivNavSupport,
      @NonNull AppCompatImageView ivNavWallet, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivRewards, @NonNull AppCompatImageView ivRummyJacksLogo,
      @NonNull AppCompatImageView ivWinnings, @NonNull LinearLayout llAddcash,
      @NonNull LinearLayout llGameFilters, @NonNull LinearLayout llWalletExpanded,
      @NonNull TabLayout lobbySwitcherTl, @NonNull LottieAnimationView lvNoLeaderboards,
      @NonNull RelativeLayout main,
      @NonNull LinearLayout rlBottomBar, @NonNull RelativeLayout rlLeaderboard,
      @NonNull RelativeLayout rlLobby, @NonNull RelativeLayout rlLobbyGames,
      @NonNull RelativeLayout rlLobbyLeaderboards, @NonNull RelativeLayout rlMyGames,
      @NonNull RelativeLayout rlNavHistory, @NonNull RelativeLayout rlNavLobby,
      @NonNull RelativeLayout rlNavProfile, @NonNull RelativeLayout rlNavSupport,
      @NonNull RelativeLayout rlNavWallet, @NonNull RelativeLayout rlProfilePic,
      @NonNull RelativeLayout rlRewards, @NonNull RelativeLayout rlTopBar,
      @NonNull RelativeLayout rlWalletExpanded, @NonNull RecyclerView rvGameTables,
      @NonNull RecyclerView rvLeaderboard, @NonNull TextView tvAddCash, @NonNull TextView tvCaution,
      @NonNull TextView tvLbHeader, @NonNull TextView tvMyGamesHeader,
      @NonNull TextView tvNavHistory, @NonNull TextView tvNavLobby, @NonNull TextView tvNavProfile,
      @NonNull TextView tvNavSupport, @NonNull TextView tvNavWallet,
      @NonNull TextView tvOnlinePlayers, @NonNull TextView tvRewards, @NonNull TextView tvUserName,
      @NonNull TextView tvWelcome, @NonNull TextView tvWinnings, @NonNull TextView winnings) {
    // rootView and main receive the same RelativeLayout from bind, one through the cast of the
    // root and one through the main argument.
    this.rootView = rootView;
    this.main = main;
    this.bonus = bonus;
    this.btAll = btAll;
    this.btMyGames = btMyGames;
    this.btPoints = btPoints;
    this.btPools = btPools;
    this.deposits = deposits;
    this.flBanners = flBanners;
    this.flCaution = flCaution;
    this.flLobby = flLobby;
    this.flProgressBar = flProgressBar;
    this.ivAddCash = ivAddCash;
    this.ivBack = ivBack;
    this.ivDummyLobby = ivDummyLobby;
    this.ivMyGames = ivMyGames;
    this.ivMyGamesNext = ivMyGamesNext;
    this.ivNavHistory = ivNavHistory;
    this.ivNavHistorySelected = ivNavHistorySelected;
    this.ivNavLobby = ivNavLobby;
    this.ivNavProfile = ivNavProfile;
    this.ivNavSupport = ivNavSupport;
    this.ivNavWallet = ivNavWallet;
    this.ivNext = ivNext;
    this.ivRewards = ivRewards;
    this.ivRummyJacksLogo = ivRummyJacksLogo;
    this.ivWinnings = ivWinnings;
    this.llAddcash = llAddcash;
    this.llGameFilters = llGameFilters;
    this.llWalletExpanded = llWalletExpanded;
    this.lobbySwitcherTl = lobbySwitcherTl;
    this.lvNoLeaderboards = lvNoLeaderboards;
    this.rlBottomBar = rlBottomBar;
    this.rlLeaderboard = rlLeaderboard;
    this.rlLobby = rlLobby;
    this.rlLobbyGames = rlLobbyGames;
    this.rlLobbyLeaderboards = rlLobbyLeaderboards;
    this.rlMyGames = rlMyGames;
    this.rlNavHistory = rlNavHistory;
    this.rlNavLobby = rlNavLobby;
    this.rlNavProfile = rlNavProfile;
    this.rlNavSupport = rlNavSupport;
    this.rlNavWallet = rlNavWallet;
    this.rlProfilePic = rlProfilePic;
    this.rlRewards = rlRewards;
    this.rlTopBar = rlTopBar;
    this.rlWalletExpanded = rlWalletExpanded;
    this.rvGameTables = rvGameTables;
    this.rvLeaderboard = rvLeaderboard;
    this.tvAddCash = tvAddCash;
    this.tvCaution = tvCaution;
    this.tvLbHeader = tvLbHeader;
    this.tvMyGamesHeader = tvMyGamesHeader;
    this.tvNavHistory = tvNavHistory;
    this.tvNavLobby = tvNavLobby;
    this.tvNavProfile = tvNavProfile;
    this.tvNavSupport = tvNavSupport;
    this.tvNavWallet = tvNavWallet;
    this.tvOnlinePlayers = tvOnlinePlayers;
    this.tvRewards = tvRewards;
    this.tvUserName = tvUserName;
    this.tvWelcome = tvWelcome;
    this.tvWinnings = tvWinnings;
    this.winnings = winnings;
  }

  /**
   * Returns the RelativeLayout given to bind, narrowing the return type declared by the
   * ViewBinding interface so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; with no parent, LayoutInflater cannot build layout
    // params for the root, so the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent serves only to build the root's layout
    // params, and the returned view is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_lobby, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent with attachToParent true reaches
      // addView on null and throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing, the root has already
    // been added to parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one produced by inflate. Example: if
   * tvCaution is absent, every lookup from bonus through tvAddCash succeeds. id is then set to
   * R.id.tvCaution, the null check breaks out of the labeled block, and the exception message ends
   * with the full resource name of tvCaution.
   */
  @NonNull
  public static ActivityLobbyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value is still readable after a
    // break.
    int id;
    // The labeled block replaces nested ifs: any break jumps past the return to the error path,
    // while completing every lookup ends in the return, so the code after the block runs only on a
    // break.
    missingId: {
      // id is set before each lookup, not after, so on a break it names the view that was just
      // found missing.
      id = R.id.bonus;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself; a
      // view present with a different class fails at this cast with ClassCastException instead of
      // producing the missing-ID message.
      TextView bonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.btAll;
      AppCompatButton btAll = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btAll == null) {
        break missingId;
      }

      id = R.id.btMyGames;
      AppCompatButton btMyGames = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btMyGames == null) {
        break missingId;
      }

      id = R.id.btPoints;
      AppCompatButton btPoints = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btPoints == null) {
        break missingId;
      }

      id = R.id.btPools;
      AppCompatButton btPools = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btPools == null) {
        break missingId;
      }

      id = R.id.deposits;
      TextView deposits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deposits == null) {
        break missingId;
      }

      id = R.id.flBanners;
      FrameLayout flBanners = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBanners == null) {
        break missingId;
      }

      id = R.id.flCaution;
      FrameLayout flCaution = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCaution == null) {
        break missingId;
      }

      id = R.id.flLobby;
      FrameLayout flLobby = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLobby == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.ivAddCash;
      AppCompatImageView ivAddCash = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddCash == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDummyLobby;
      AppCompatImageView ivDummyLobby = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDummyLobby == null) {
        break missingId;
      }

      id = R.id.ivMyGames;
      AppCompatImageView ivMyGames = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyGames == null) {
        break missingId;
      }

      id = R.id.ivMyGamesNext;
      AppCompatImageView ivMyGamesNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyGamesNext == null) {
        break missingId;
      }

      id = R.id.ivNavHistory;
      LottieAnimationView ivNavHistory = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavHistory == null) {
        break missingId;
      }

      id = R.id.ivNavHistorySelected;
      LottieAnimationView ivNavHistorySelected = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavHistorySelected == null) {
        break missingId;
      }

      id = R.id.ivNavLobby;
      AppCompatImageView ivNavLobby = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavLobby == null) {
        break missingId;
      }

      id = R.id.ivNavProfile;
      CircleImageView ivNavProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavProfile == null) {
        break missingId;
      }

      id = R.id.ivNavSupport;
      AppCompatImageView ivNavSupport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavSupport == null) {
        break missingId;
      }

      id = R.id.ivNavWallet;
      AppCompatImageView ivNavWallet = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavWallet == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivRewards;
      AppCompatImageView ivRewards = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.ivRummyJacksLogo;
      AppCompatImageView ivRummyJacksLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRummyJacksLogo == null) {
        break missingId;
      }

      id = R.id.ivWinnings;
      AppCompatImageView ivWinnings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinnings == null) {
        break missingId;
      }

      id = R.id.llAddcash;
      LinearLayout llAddcash = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddcash == null) {
        break missingId;
      }

      id = R.id.llGameFilters;
      LinearLayout llGameFilters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGameFilters == null) {
        break missingId;
      }

      id = R.id.llWalletExpanded;
      LinearLayout llWalletExpanded = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWalletExpanded == null) {
        break missingId;
      }

      // The cast requires the XML element with this ID to be a Material TabLayout or a subclass.
      id = R.id.lobbySwitcherTl;
      TabLayout lobbySwitcherTl = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (lobbySwitcherTl == null) {
        break missingId;
      }

      id = R.id.lvNoLeaderboards;
      LottieAnimationView lvNoLeaderboards = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lvNoLeaderboards == null) {
        break missingId;
      }

      // main needs no lookup: the root is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException here, once all earlier lookups have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      // Cast to LinearLayout to match its field type, even though the neighbouring rl entries are
      // RelativeLayouts.
      id = R.id.rlBottomBar;
      LinearLayout rlBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rlLeaderboard;
      RelativeLayout rlLeaderboard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLeaderboard == null) {
        break missingId;
      }

      id = R.id.rlLobby;
      RelativeLayout rlLobby = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLobby == null) {
        break missingId;
      }

      id = R.id.rlLobbyGames;
      RelativeLayout rlLobbyGames = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLobbyGames == null) {
        break missingId;
      }

      id = R.id.rlLobbyLeaderboards;
      RelativeLayout rlLobbyLeaderboards = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLobbyLeaderboards == null) {
        break missingId;
      }

      id = R.id.rlMyGames;
      RelativeLayout rlMyGames = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMyGames == null) {
        break missingId;
      }

      id = R.id.rlNavHistory;
      RelativeLayout rlNavHistory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNavHistory == null) {
        break missingId;
      }

      id = R.id.rlNavLobby;
      RelativeLayout rlNavLobby = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNavLobby == null) {
        break missingId;
      }

      id = R.id.rlNavProfile;
      RelativeLayout rlNavProfile = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNavProfile == null) {
        break missingId;
      }

      id = R.id.rlNavSupport;
      RelativeLayout rlNavSupport = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNavSupport == null) {
        break missingId;
      }

      id = R.id.rlNavWallet;
      RelativeLayout rlNavWallet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNavWallet == null) {
        break missingId;
      }

      id = R.id.rlProfilePic;
      RelativeLayout rlProfilePic = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfilePic == null) {
        break missingId;
      }

      id = R.id.rlRewards;
      RelativeLayout rlRewards = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRewards == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rlWalletExpanded;
      RelativeLayout rlWalletExpanded = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWalletExpanded == null) {
        break missingId;
      }

      // Lookup order follows the constructor's parameter order, so when several views are missing,
      // the one reported is the first in this order, not the first in the XML.
      id = R.id.rvGameTables;
      RecyclerView rvGameTables = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGameTables == null) {
        break missingId;
      }

      id = R.id.rvLeaderboard;
      RecyclerView rvLeaderboard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvAddCash;
      TextView tvAddCash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddCash == null) {
        break missingId;
      }

      id = R.id.tvCaution;
      TextView tvCaution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaution == null) {
        break missingId;
      }

      id = R.id.tvLbHeader;
      TextView tvLbHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLbHeader == null) {
        break missingId;
      }

      id = R.id.tvMyGamesHeader;
      TextView tvMyGamesHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyGamesHeader == null) {
        break missingId;
      }

      id = R.id.tvNavHistory;
      TextView tvNavHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavHistory == null) {
        break missingId;
      }

      id = R.id.tvNavLobby;
      TextView tvNavLobby = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavLobby == null) {
        break missingId;
      }

      id = R.id.tvNavProfile;
      TextView tvNavProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavProfile == null) {
        break missingId;
      }

      id = R.id.tvNavSupport;
      TextView tvNavSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavSupport == null) {
        break missingId;
      }

      id = R.id.tvNavWallet;
      TextView tvNavWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavWallet == null) {
        break missingId;
      }

      id = R.id.tvOnlinePlayers;
      TextView tvOnlinePlayers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePlayers == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      TextView tvRewards = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tvWinnings;
      TextView tvWinnings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinnings == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found with the
      // expected type.
      id = R.id.winnings;
      TextView winnings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winnings == null) {
        break missingId;
      }

      // The root is cast again here and passed with the looked-up views in the constructor's exact
      // parameter order.
      return new ActivityLobbyBinding((RelativeLayout) rootView, bonus, btAll, btMyGames,
          btPoints, btPools, deposits, flBanners, flCaution, flLobby, flProgressBar, ivAddCash,
          ivBack, ivDummyLobby, ivMyGames, ivMyGamesNext, ivNavHistory, ivNavHistorySelected,
          ivNavLobby, ivNavProfile, ivNavSupport, ivNavWallet, ivNext, ivRewards, ivRummyJacksLogo,
          ivWinnings, llAddcash, llGameFilters, llWalletExpanded, lobbySwitcherTl, lvNoLeaderboards,
          main, rlBottomBar, rlLeaderboard, rlLobby, rlLobbyGames, rlLobbyLeaderboards, rlMyGames,
          rlNavHistory, rlNavLobby, rlNavProfile, rlNavSupport, rlNavWallet, rlProfilePic,
          rlRewards, rlTopBar, rlWalletExpanded, rvGameTables, rvLeaderboard, tvAddCash, tvCaution,
          tvLbHeader, tvMyGamesHeader, tvNavHistory, tvNavLobby, tvNavProfile, tvNavSupport,
          tvNavWallet, tvOnlinePlayers, tvRewards, tvUserName, tvWelcome, tvWinnings, winnings);
    }
    // Reached only through a break, so id holds a real R.id value; getResourceName turns it into a
    // package:type/entry string, giving the package name, then id/, then the view's ID name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the failure names the
    // exact view the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
