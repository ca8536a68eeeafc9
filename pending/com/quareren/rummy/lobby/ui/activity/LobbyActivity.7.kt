/*
 * Hosts the lobby screen: it inflates the view binding, wires the bottom bar, header and toolbar
 * clicks, and draws the screen from two LiveData streams of the lobby view model. Clicks call
 * selectNavigation to restyle the navigation for a tab index, then either open another screen or
 * ask the model to act. The model's error, message, support, permission, progress and leave
 * streams go straight to the blocking model. View states and dispatched items are both written
 * into the same views, so whichever arrives last decides what the user sees. onCreate must assign
 * binding before prepare runs, because every setup step touches it.
 */
package com.quareren.rummy.lobby.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import coil.load
import com.quareren.rummy.BuildConfig
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ActivityLobbyBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt entry point annotation lets the viewModels() delegates below get injected view models;
 * the activity also acts as the toolbar's menu click listener.
 */
@AndroidEntryPoint
class LobbyActivity : BaseActivity(),
    Toolbar.OnMenuItemClickListener {
    /**
     * Source of every LiveData stream observed in prepare and target of most click actions; the
     * delegate creates it lazily on first access.
     */
    private val model: LobbyViewModel by viewModels()
    /**
     * Receives the lobby model's errors, messages, progress and permission requests, observes the
     * activity lifecycle and is disposed in onDestroy.
     */
    private val blockingModel: BlockingViewModel by viewModels()
    /**
     * Gets its model assigned in prepare and only then is added as a lifecycle observer.
     */
    private val paytm3ResultListener = Paytm3ResultListener()
    /**
     * Assigned in onCreate before prepare; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLobbyBinding
    /**
     * Each launcher field is created once per activity instance while the object is constructed,
     * before onCreate runs.
     */
    private val historyActivityResultLauncher = historyActivityResultLauncher()
    private val walletActivityResultLauncher = walletActivityResultLauncher()
    private val notificationSettingResultLauncher = notificationSettingResultLauncher()
    /**
     * Passed to startAddCashActivity by the add-cash button, and its value is read by
     * currentSelectedGame.
     */
    private val lobbyFragmentResultLauncher = lobbyFragmentResultLauncher()
    private val transactionIssueResultLauncher = transactionIssueResultLauncher()
    /**
     * Recomputed on every read; it is null when the fl_lobby container holds no fragment or the
     * fragment has no tag.
     */
    private val currentFragmentTag get() = supportFragmentManager.findFragmentById(R.id.fl_lobby)?.tag
    /**
     * Null unless the launcher's value is a GamesFragment; the safe cast stops a
     * ClassCastException for any other fragment.
     */
    private val currentSelectedGame get() = (lobbyFragmentResultLauncher.value as? GamesFragment)?.selectedGame

    // Tab index: 0 support, 1 history, 2 lobby, 3 wallet, 4 profile
    private var currentTabSelection = 2

    /**
     * The order matters: inflate the binding, set it as the content view, then call prepare, which
     * needs the views in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLobbyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prepare()
    }

    /**
     * Releases the blocking model's resources after the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        blockingModel.dispose()
    }

    /**
     * Sets up the whole screen once: toolbar menu, initial tab, click handlers, the listener, and
     * the LiveData observers that keep the views current.
     */
    private fun prepare() {
        binding.tbLobby.apply {
            setOnMenuItemClickListener(this@LobbyActivity)
            inflateMenu(R.menu.toolbar_lobby_menu)
        }
        // Progress is shown before any data has arrived; later progress values from the model pass
        // through handleProgress.
        blockingModel.showProgress(true)

        // The screen opens on tab 2 (lobby) with no fragment transaction, so the lobby rows are
        // visible and the fragment container is hidden.
        selectNavigation(2, false)

        // The history row selects tab 3 and opens the wallet screen, exactly like the wallet row's
        // handler below.
        binding.rlHistory.setOnClickListener {
            selectNavigation(3, false)
            openWalletActivity()
        }
        // Tab 0 hides the bottom bar and shows the back icon before the model opens support.
        binding.rlSupport.setOnClickListener {
            selectNavigation(0, false)
            model.openSupport()
        }
        // Rewards does not call selectNavigation, so the current tab styling stays as it was.
        binding.rlRewards.setOnClickListener { openRewards() }
        binding.rlWallet.setOnClickListener {
            selectNavigation(3, false)
            openWalletActivity()
        }
        // Restores lobby styling first, then lets the model navigate back to the lobby content.
        binding.rlLobby.setOnClickListener {
            selectNavigation(2, false)
            model.goToLobby()
        }
        // Selecting tab 4 tints the profile picture background with the primary color before the
        // profile opens.
        binding.rlProfile.setOnClickListener {
            selectNavigation(4, false)
            openProfile()
        }
        binding.ivEdit.setOnClickListener { openEditProfile() }
        binding.ivProfile.setOnClickListener { model.profilePictureAction() }
        binding.rlLobbyGames.setOnClickListener { model.goToGames() }
        binding.rlLobbyLeaderboards.setOnClickListener { model.goToLeaderboards() }
        // Passes the lobby launcher with a null second argument, so any result comes back through
        // that launcher.
        binding.ivAddCash.setOnClickListener { startAddCashActivity(lobbyFragmentResultLauncher, null) }

        // The model is assigned before registration so the listener already has it when lifecycle
        // events reach it.
        paytm3ResultListener.model = model
        lifecycle.addObserver(paytm3ResultListener)

        // Registered before the observers below, so the blocking model follows the same lifecycle
        // that delivers their updates.
        lifecycle.addObserver(blockingModel)
        // Each stream is observed with the activity as LifecycleOwner, so values arrive only while
        // it is at least started and observers are removed on destroy.
        model.onError().observe(this) { blockingModel.handleError(it) }
        model.onMessage().observe(this) { blockingModel.handleMessage(it) }
        model.onSupport().observe(this) { blockingModel.handleSupport(it) }
        model.onRequestPermissions().observe(this) { blockingModel.handlePermissions(it) }
        model.onRequestProgress().observe(this) { blockingModel.handleProgress(it) }
        // The emitted value is ignored; any emission makes the blocking model run its
        // leave-application handling.
        model.onLeaveApplication().observe(this) { blockingModel.handleLeaveApplication() }
        // Every view state rewrites all of the header, profile and statistics fields, so fields a
        // dispatched item changed earlier are overwritten here.
        model.onViewState().observe(this) { viewState ->
            @SuppressLint("RestrictedApi")
            fun disableLongClick(menuItem: MenuItem?, disable: Boolean) {
                if (menuItem is MenuItemImpl) {
                    menuItem.contentDescription =
                        if (disable) "disabled" else null
                }
            }
            // The profile menu item is marked disabled only while the picture action is HIDE; ADD
            // and EDIT clear the mark.
            disableLongClick(binding.tbLobby.menu.findItem(R.id.m_profile), viewState.profilePicAction == ProfilePicAction.HIDE)

            // State
            binding.tvWelcome.text = viewState.welcome
            binding.tvUserName.text = viewState.userName
            // The literal prefix is joined to the cash value with no separator, so a cash of 250
            // shows as "+91.250".
            binding.tvAmount.text = StringBuilder("+91.").append(viewState.cash)
            // The localized supercoins label is followed directly by the coin count, e.g. label
            // plus 40 gives the label text ending in 40.
            binding.tvBonus.text =
                StringBuilder(getString(R.string.supercoins)).append(viewState.coins)
            binding.tvLobbyGames.text = StringBuilder(getString(R.string.games))
            binding.tvLobbyLeaderboards.text =
                StringBuilder(getString(R.string.leader_boards))
            binding.tvLeaderboard.text = StringBuilder(getString(R.string.leader_boards))
            binding.tvRankUserName.text = viewState.name
            // First and last name are joined with a single space, e.g. "Asha" and "Rao" give "Asha
            // Rao".
            binding.etPersonalDetails.setText(
                StringBuilder().append(viewState.firstName)
                    .append(" ").append(viewState.lastName)
            )
            binding.etEmailId.setText(viewState.email)
            binding.etContactNo.setText(viewState.mobileNumber)
            binding.tvUserPosition.text = StringBuilder(viewState.rank.toString())
            // A null or empty date clears the field; otherwise the server string is parsed to a
            // calendar and formatted back to display text.
            if (viewState.dobDate.isNullOrEmpty())
                binding.etDob.text = null
            else
                binding.etDob.text = viewState.dobDate.serverStringToCalendar().getCalendarDate()
            binding.tvHistory.text = StringBuilder(getString(R.string.transactions))
            binding.tvNavHistory.text = StringBuilder(getString(R.string.transactions))
            binding.tvUserGameHistory.text =
                StringBuilder(viewState.playedGames.toString())
            binding.tvUserLeaderboardHistory.text =
                StringBuilder(viewState.wonGames.toString())
            // The edit-profile block is shown only while the state flags the edit screen;
            // otherwise it is GONE and takes no layout space.
            binding.profileEditRoot.setVisibility(if (viewState.isEditProfileScreen) View.VISIBLE else View.GONE)
            // The three actions cover every case: HIDE hides the edit icon and disables the
            // picture; ADD shows the icon and enables the default picture; EDIT also loads the
            // remote picture.
            when (viewState.profilePicAction) {
                ProfilePicAction.HIDE -> {
                    binding.ivEdit.setVisibility(View.GONE)
                    binding.ivProfile.setEnabled(false)
                    binding.ivProfile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_deafult_user))
                }
                ProfilePicAction.ADD -> {
                    binding.ivEdit.setVisibility(View.VISIBLE)
                    binding.ivProfile.setEnabled(true)
                    binding.ivProfile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_deafult_user))
                }
                ProfilePicAction.EDIT -> {
                    binding.ivEdit.setVisibility(View.VISIBLE)
                    binding.ivProfile.setEnabled(true)
                    // The URL is the build-config base followed directly by the username, e.g.
                    // base plus "player7"; if loading fails, Coil shows the default user drawable.
                    binding.ivProfile.load(BuildConfig.BASE_USER_PROFILE_URL + viewState.username) {
                        error(ContextCompat.getDrawable(this@LobbyActivity, R.drawable.ic_deafult_user))
                    }
                }
            }
        }
        // The when is used as the lambda's value through return@observe, so every dispatched item
        // type needs its own branch, even empty ones.
        model.onDispatchItem().observe(this) { item ->
            return@observe when (item) {
                is RewardsScreen -> {
                    // A progress value of 100 is sent as soon as the rewards data arrives, before
                    // the fields are filled.
                    blockingModel.handleProgress(100)
                    binding.etPersonalDetails.setText(
                        StringBuilder().append(item.firstName)
                            .append(" ").append(item.lastName)
                    )
                    binding.etEmailId.setText(item.email)
                    binding.etContactNo.setText(item.mobile)
                    binding.tvUserName.text = item.userName
                    binding.tvUserPosition.text = item.rank.toString()
                    binding.tvWelcome.text = item.welcome
                    // Unlike the view state path, a null or empty dob leaves the previous date
                    // text in place instead of clearing it.
                    if (!item.dob.isNullOrEmpty()) binding.etDob.text =
                        item.dob.serverStringToCalendar().getCalendarDate()
                    binding.tvAmount.text = StringBuilder("+91.").append(item.cash)
                    binding.tvBonus.text =
                        StringBuilder(getString(R.string.supercoins)).append(item.coins)
                    // The rank-played view is given the won-games count, turned into a string.
                    binding.tvRankPlayed.text = item.wonGames.toString()
                    // Runs after all fields are written, so the model gets the item only once the
                    // views already show it.
                    model.getData(item)
                    // Both referral views are overwritten on each pass, so the last code in the
                    // collection remains; an empty collection leaves the earlier text.
                    for (referal_code in item.referal_code) {
                        binding.tvReferalCode.text = referal_code
                        binding.tvEarnCashRefrerCode.text = referal_code
                    }
                }
                // This branch and ItemGames are mirror images: each shows one of the two lobby
                // rows and hides the other.
                ItemLeaderBoardHistory -> {
                    binding.rlLobbyGames.setVisibility(View.VISIBLE)
                    binding.rlLobbyLeaderboards.setVisibility(View.GONE)
                }
                ItemGames -> {
                    binding.rlLobbyGames.setVisibility(View.GONE)
                    binding.rlLobbyLeaderboards.setVisibility(View.VISIBLE)
                }
                // Opens the wallet screen without changing the tab styling.
                ItemHistory -> openWalletActivity()
                // Opens profile editing directly, without going through the edit icon.
                ItemUserDetails -> openEditProfile()
                is PlayedHistory -> {
                }
                is WonHistory -> {
                }
                is WinnerBoardItem -> {
                }
                is GameTable -> {
                }
            }
        }
    }

    /**
     * Stores the tab, then sets every navigation icon, font, color and container for it; an index
     * outside 0 to 4 only updates currentTabSelection. openFragmentTransaction is read only by tab
     * 1.
     */
    private fun selectNavigation(tab: Int, openFragmentTransaction: Boolean) {
        currentTabSelection = tab
        when (tab) {
            // Tab 0 is a full-screen mode: bottom bar, lobby icon and greeting are hidden, the
            // back icon shows, and the fragment container replaces the lobby rows.
            0 -> {
                binding.rlBottomBar.setVisibility(View.GONE)
                binding.ivNavLobby.setVisibility(View.GONE)
                binding.ivBack.setVisibility(View.VISIBLE)
                binding.tvWelcome.setVisibility(View.GONE)
                binding.tvUserName.setVisibility(View.GONE)
                binding.ivNavSupport.setImageResource(R.drawable.ic_support_selected)
                binding.ivRewards.setImageResource(R.drawable.ic_nav_rewards_unselected)
                binding.ivNavLobby.setImageResource(R.drawable.ic_nav_lobby)
                binding.ivNavWallet.setImageResource(R.drawable.ic_nav_wallet_unselected)
                // mutate() gives this view its own drawable state, so tinting it does not change
                // other views sharing the same background drawable.
                binding.rlProfilePic.background.mutate().setTint(resources.getColor(R.color.black))
                binding.tvNavSupport.typeface = ResourcesCompat.getFont(this, R.font.proxima_nova_semibold)
                binding.tvNavHistory.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvRewards.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavLobby.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavWallet.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavProfile.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavSupport.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.tvNavHistory.setTextColor(resources.getColor(R.color.black))
                binding.tvRewards.setTextColor(resources.getColor(R.color.black))
                // The plain history icon is shown and its selected variant hidden; tabs 0, 2, 3
                // and 4 all do the same.
                binding.ivNavHistory.setVisibility(View.VISIBLE)
                binding.ivNavHistorySelected.setVisibility(View.GONE)
                binding.tvNavLobby.setTextColor(resources.getColor(R.color.black))
                binding.tvNavWallet.setTextColor(resources.getColor(R.color.black))
                binding.tvNavProfile.setTextColor(resources.getColor(R.color.black))
                binding.flLobby.setVisibility(View.VISIBLE)
                binding.rlLobby.setVisibility(View.GONE)
                binding.rlLobbyGames.setVisibility(View.GONE)
                binding.rlLobbyLeaderboards.setVisibility(View.GONE)
                binding.ivAddCash.setImageResource(R.drawable.ic_lobby_add_cash)
            }
            // Tab 1 never touches the rewards icon, font or color unless openFragmentTransaction
            // is true, so they keep whatever the previous tab set.
            1 -> {
                binding.rlBottomBar.setVisibility(View.VISIBLE)
                binding.ivNavLobby.setVisibility(View.VISIBLE)
                binding.ivBack.setVisibility(View.GONE)
                binding.tvWelcome.setVisibility(View.VISIBLE)
                binding.tvUserName.setVisibility(View.VISIBLE)
                binding.ivNavSupport.setImageResource(R.drawable.ic_support_unselected)
                binding.ivNavLobby.setImageResource(R.drawable.ic_nav_lobby)
                binding.ivNavWallet.setImageResource(R.drawable.ic_nav_wallet_unselected)
                binding.rlProfilePic.background.mutate().setTint(resources.getColor(R.color.black))
                binding.tvNavSupport.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavHistory.typeface = ResourcesCompat.getFont(this, R.font.proxima_nova_semibold)
                binding.tvNavLobby.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavWallet.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavProfile.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavSupport.setTextColor(resources.getColor(R.color.black))
                // Tab 1 hides both history icons, while every other tab shows the plain one.
                binding.ivNavHistory.setVisibility(View.GONE)
                binding.ivNavHistorySelected.setVisibility(View.GONE)
                binding.tvNavLobby.setTextColor(resources.getColor(R.color.black))
                binding.tvNavWallet.setTextColor(resources.getColor(R.color.black))
                binding.tvNavProfile.setTextColor(resources.getColor(R.color.black))
                binding.flLobby.setVisibility(View.GONE)
                binding.rlLobby.setVisibility(View.VISIBLE)
                binding.rlLobbyGames.setVisibility(View.GONE)
                binding.rlLobbyLeaderboards.setVisibility(View.VISIBLE)
                binding.ivAddCash.setImageResource(R.drawable.ic_lobby_add_cash)
                // With a transaction, the lobby rows give way to the fragment container and
                // rewards is highlighted; rlLobbyLeaderboards stays visible as set above.
                if (openFragmentTransaction) {
                    // Show the fragment container with the rewards item highlighted
                    binding.flLobby.setVisibility(View.VISIBLE)
                    binding.rlLobby.setVisibility(View.GONE)
                    binding.rlLobbyGames.setVisibility(View.GONE)
                    binding.tvRewards.typeface = ResourcesCompat.getFont(this, R.font.proxima_nova_semibold)
                    binding.tvRewards.setTextColor(resources.getColor(R.color.colorPrimary))
                    binding.ivRewards.setImageResource(R.drawable.ic_nav_rewards_selected)
                }
            }
            // Tab 2 is the lobby home: the bottom bar and greeting are shown, the fragment
            // container is gone, and only the games row of the two lobby rows is visible.
            2 -> {
                binding.rlBottomBar.setVisibility(View.VISIBLE)
                binding.ivNavLobby.setVisibility(View.VISIBLE)
                binding.ivBack.setVisibility(View.GONE)
                binding.tvWelcome.setVisibility(View.VISIBLE)
                binding.tvUserName.setVisibility(View.VISIBLE)
                binding.ivNavSupport.setImageResource(R.drawable.ic_support_unselected)
                binding.ivNavLobby.setImageResource(R.drawable.ic_nav_lobby_unselected)
                binding.ivRewards.setImageResource(R.drawable.ic_nav_rewards_unselected)
                binding.ivNavWallet.setImageResource(R.drawable.ic_nav_wallet_unselected)
                binding.rlProfilePic.background.mutate().setTint(resources.getColor(R.color.black))
                binding.tvNavSupport.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavHistory.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvRewards.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavLobby.typeface = ResourcesCompat.getFont(this, R.font.proxima_nova_semibold)
                binding.tvNavWallet.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavProfile.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavSupport.setTextColor(resources.getColor(R.color.black))
                binding.tvNavHistory.setTextColor(resources.getColor(R.color.black))
                binding.tvRewards.setTextColor(resources.getColor(R.color.black))
                binding.ivNavHistory.setVisibility(View.VISIBLE)
                binding.ivNavHistorySelected.setVisibility(View.GONE)
                binding.tvNavLobby.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.tvNavWallet.setTextColor(resources.getColor(R.color.black))
                binding.tvNavProfile.setTextColor(resources.getColor(R.color.black))
                binding.flLobby.setVisibility(View.GONE)
                binding.rlLobby.setVisibility(View.VISIBLE)
                binding.rlLobbyGames.setVisibility(View.VISIBLE)
                binding.rlLobbyLeaderboards.setVisibility(View.GONE)
                binding.ivAddCash.setImageResource(R.drawable.ic_lobby_add_cash)
            }
            // Tab 3 has the same layout as tab 0, with wallet highlighted instead of support.
            3 -> {
                binding.rlBottomBar.setVisibility(View.GONE)
                binding.ivNavLobby.setVisibility(View.GONE)
                binding.ivBack.setVisibility(View.VISIBLE)
                binding.tvWelcome.setVisibility(View.GONE)
                binding.tvUserName.setVisibility(View.GONE)
                binding.ivNavSupport.setImageResource(R.drawable.ic_support_unselected)
                binding.ivNavLobby.setImageResource(R.drawable.ic_nav_lobby)
                binding.ivRewards.setImageResource(R.drawable.ic_nav_rewards_unselected)
                binding.ivNavWallet.setImageResource(R.drawable.ic_nav_wallet)
                binding.rlProfilePic.background.mutate().setTint(resources.getColor(R.color.black))
                binding.tvNavSupport.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavHistory.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvRewards.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavLobby.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavWallet.typeface = ResourcesCompat.getFont(this, R.font.proxima_nova_semibold)
                binding.tvNavProfile.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavSupport.setTextColor(resources.getColor(R.color.black))
                binding.tvNavHistory.setTextColor(resources.getColor(R.color.black))
                binding.tvRewards.setTextColor(resources.getColor(R.color.black))
                binding.ivNavHistory.setVisibility(View.VISIBLE)
                binding.ivNavHistorySelected.setVisibility(View.GONE)
                binding.tvNavLobby.setTextColor(resources.getColor(R.color.black))
                binding.tvNavWallet.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.tvNavProfile.setTextColor(resources.getColor(R.color.black))
                binding.flLobby.setVisibility(View.VISIBLE)
                binding.rlLobby.setVisibility(View.GONE)
                binding.rlLobbyGames.setVisibility(View.GONE)
                binding.rlLobbyLeaderboards.setVisibility(View.GONE)
                // Only tab 3 swaps the add-cash icon to the info drawable; every other tab sets
                // ic_lobby_add_cash back.
                binding.ivAddCash.setImageResource(R.drawable.ic_yellow_info)
            }
            // Tab 4 keeps the bottom bar and greeting but shows the fragment container in place of
            // the lobby rows.
            4 -> {
                binding.rlBottomBar.setVisibility(View.VISIBLE)
                binding.ivNavLobby.setVisibility(View.VISIBLE)
                binding.ivBack.setVisibility(View.GONE)
                binding.tvWelcome.setVisibility(View.VISIBLE)
                binding.tvUserName.setVisibility(View.VISIBLE)
                binding.ivNavSupport.setImageResource(R.drawable.ic_support_unselected)
                binding.ivNavLobby.setImageResource(R.drawable.ic_nav_lobby)
                binding.ivRewards.setImageResource(R.drawable.ic_nav_rewards_unselected)
                binding.ivNavWallet.setImageResource(R.drawable.ic_nav_wallet_unselected)
                // Only tab 4 tints the profile picture background with the primary color; the
                // other tabs tint it black.
                binding.rlProfilePic.background.mutate().setTint(resources.getColor(R.color.colorPrimary))
                binding.tvNavSupport.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavHistory.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvRewards.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavLobby.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavWallet.typeface = ResourcesCompat.getFont(this, R.font.proximanova_regular)
                binding.tvNavProfile.typeface = ResourcesCompat.getFont(this, R.font.proxima_nova_semibold)
                binding.tvNavSupport.setTextColor(resources.getColor(R.color.black))
                binding.tvNavHistory.setTextColor(resources.getColor(R.color.black))
                binding.tvRewards.setTextColor(resources.getColor(R.color.black))
                binding.ivNavHistory.setVisibility(View.VISIBLE)
                binding.ivNavHistorySelected.setVisibility(View.GONE)
                binding.tvNavLobby.setTextColor(resources.getColor(R.color.black))
                binding.tvNavWallet.setTextColor(resources.getColor(R.color.black))
                binding.tvNavProfile.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.flLobby.setVisibility(View.VISIBLE)
                binding.rlLobby.setVisibility(View.GONE)
                binding.rlLobbyGames.setVisibility(View.GONE)
                binding.rlLobbyLeaderboards.setVisibility(View.GONE)
                binding.ivAddCash.setImageResource(R.drawable.ic_lobby_add_cash)
            }
        }
    }

}
