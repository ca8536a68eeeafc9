/*
 * Runs the logged-in lobby screen. A bottom bar of five NavItem views (nav0 to nav4) swaps
 * fragments into fragmentLayout, and the toolbar shows balance, chips, ticket counts and the
 * online player count from observed LiveData. onCreate wires the bar clicks and the profile and
 * socket observers, then picks a starting tab from intent extras, a deep link or
 * MyApplication.targetScreen. setSelector keeps selectedScreen in step with the highlighted item,
 * and onBackPressed reads it. The activity also chains the scratch-card, login-bonus and
 * promotional popups, runs the in-app update sheet that downloads an APK for the installer, and
 * re-creates the server session whenever the app returns to the foreground.
 */
package com.quareren.rummy.ui.lobby.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.components.NavItem
import com.quareren.rummy.databinding.ActivityHomeBinding
import com.quareren.rummy.databinding.LevelUpClaimPopupBinding
import com.quareren.rummy.extensions.*
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.PopupInfo
import com.quareren.rummy.ui.ScratchCardDialogFragment
import com.quareren.rummy.ui.SideNavFragment
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.ui.fantasy_dialog.downloadFileWithProgressK11
import com.quareren.rummy.ui.fantasy_dialog.downloadResourceBottomSheet
import com.quareren.rummy.ui.fantasy_dialog.k11DialogPopup
import com.quareren.rummy.ui.fraud.view.AcTerminatedActivity
import com.quareren.rummy.ui.fraud.view.FraudWarningActivity
import com.quareren.rummy.ui.fraud.view.UpdateNameProfilePicActivity
import com.quareren.rummy.ui.game.model.UsernameUpdateStatus
import com.quareren.rummy.ui.jacks_club.view.JaxClubFragment
import com.quareren.rummy.ui.lobby.model.CreateSessionBody
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.profile.ProfileFragment
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLbAdapterLoaded
import com.quareren.rummy.ui.splash_screen.model.CheckUpdateResponse
import com.quareren.rummy.ui.subscription.view.ClubOffersFragment
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.view.WalletFragment
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import com.quareren.rummy.ui_new.NewOffersFragment
import com.quareren.rummy.ui_new.SubscriptionBillingActivity
import com.quareren.rummy.utils.AppLink
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.DownloadFileWithProgress
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.pushwoosh.Pushwoosh
import java.io.File
import java.lang.ref.WeakReference

/**
 * It is also a LifecycleObserver. onCreate registers it on ProcessLifecycleOwner and onDestroy
 * removes it, so its ON_START handler follows the whole app's foreground state rather than this
 * activity's.
 */
class HomeActivity : BaseActivity(), LifecycleObserver {

    /**
     * Tab fragments are built on first use. The same instance is put back into the container on
     * every later switch to that tab.
     */
    private val sideNavFragment by lazy { SideNavFragment() }
    private val offersFragment by lazy { NewOffersFragment() }
    private val profileFragment by lazy { ProfileFragment() }
    private val clubOffersFragment by lazy { ClubOffersFragment() }
    private val jaxClubFragment by lazy { JaxClubFragment() }
    /**
     * ViewModelProvider(this) scopes each of these view models to this activity, and they are
     * created on first access.
     */
    val tournyViewModel by lazy { ViewModelProvider(this)[TournysViewModel::class.java] }
    private val walletViewModel by lazy { ViewModelProvider(this)[WalletViewModel::class.java] }
    private val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    private val offersViewModel by lazy { ViewModelProvider(this)[OffersViewModel::class.java] }
    private val poolsViewModel by lazy { ViewModelProvider(this)[PoolsViewModel::class.java] }

    /**
     * Index of the highlighted bottom item, 0 to 4, as written by setSelector. 2 is the lobby and
     * the starting value, and onBackPressed treats only 2 as the screen from which the app may
     * exit.
     */
    var selectedScreen: Int = 2
    /**
     * True while the wallet tab is open. The online-count and ticket observers check it so they
     * leave onlinePlayersTV, tv_totalTickets and tv_eventTickets hidden there.
     */
    var isWalletScreen = false

    /**
     * Set when a scratch-card list response arrives, or when the splash-path request completes.
     * getUserBonusInfo skips its requests once this is true.
     */
    var scratchCardApiCalled = false

    /**
     * Passed to DownloadFileWithProgress by downloadFile, with whatever value it holds when the
     * Update button is pressed.
     */
    var downloadUrl = ""
    /**
     * Used when launching BestOffersActivity and checked again in onActivityResult.
     */
    private val REQUESTCODE_PROMO = 101

    /**
     * The update sheet, its inflated view and the running download are kept as fields.
     * downloadFile can then reach the progress views and refuse a second start, and onDestroy can
     * cancel the download and dismiss the sheet.
     */
    var updateBottomSheet: BottomSheetDialog? = null
    var dialogView: View? = null
    var downloadFileWithProgress: DownloadFileWithProgress? = null

    var count = 0
    /**
     * Keeps the scratch-card dialog to one showing per activity instance, even though the
     * isActiveGames observer can fire many times.
     */
    private var isScratchCardShowedAlready = false
    /**
     * Back presses on the lobby tab inside the current 2500 ms window. The second press finishes
     * the activity.
     */
    private var number_of_clicks = 0
    /**
     * Becomes true only when checkUserAllowToPlay calls back in showPopups. After that,
     * onUserInteraction stops restarting the idle timer and checkPromotionalPopup returns at once.
     */
    var promoPopupShown = false
    /**
     * The idle timer is the pair of handler and runnable. Both start as null, and while either is
     * null, startHandler and stopHandler do nothing.
     */
    var handlerUserInteraction: Handler? = null
    var runnableUserInteraction: Runnable? = null
    /**
     * Idle delay in milliseconds for the timer. The profile observer replaces it with
     * idle_time_forTicketPopup seconds times 1000, so 30 becomes 30000.
     */
    var popupDelayTime = 5000L

    /**
     * Chains three asynchronous lookups: the device id from the application context, then the FCM
     * token, then the session call. The value getFcmToken delivers becomes clientId. If
     * MyApplication.appContext is null, no request is made.
     */
    private fun callCreateSessionApi() {
        MyApplication.appContext?.let { appContext ->
            appContext.uniqueId { deviceId ->
                getFcmToken {
                    viewModel.addUsersToSession(CreateSessionBody(clientId = it, deviceId = deviceId))
                }
            }
        }
    }

    /**
     * The binding must be set before any findViewById below. Tab routing from extras runs last,
     * after every observer and click handler exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serverLogger("landed on lobby")

        // Every install joins exactly one of the two source topics, decided by isFromPlayStore.
        if (isFromPlayStore()) {
            subscribeToTopic(Constants.TopicName.PLAY_STORE.name)
        } else {
            subscribeToTopic(Constants.TopicName.WEBSITE.name)
        }

        // Web page URLs are cached as JSON in shared preferences. Remote config is initialised
        // again only when nothing is stored or fromJson yields null.
        val rcSites = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)?.fromJson<WebPageUrlsInfo>()
        if (rcSites == null) {
            initRemoteConfig()
        }

        // The process lifecycle outlives this activity. The removeObserver call in onDestroy is
        // what stops it from keeping the activity referenced.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        FirebaseCrashlytics.getInstance().setUserId("USER_ID".retrieveString())

        // Hands the logged-in user id to the tracking client when it is ready and the id changed
        Pushwoosh.getInstance().setUserId("USER_ID".retrieveString())

        globalSocketVM.subscribeNotifications()
        val homeBinding: ActivityHomeBinding = DataBindingUtil.setContentView(this@HomeActivity, R.layout.activity_home)
        // host gives the layout's data binding expressions a reference to this activity.
        homeBinding.host = this
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        newToolBarInit()
        // Raising z on the centre lobby item makes it draw above its siblings where they overlap.
        findViewById<NavItem>(R.id.nav2).z = 9999f
        "IS_USER_LOGIN".putBoolean(true)
        "OLD_MOBILE".putPermanentString("MOBILE".retrieveString())

        replaceFragmentIfNoFragment(lobbyFragment, R.id.fragmentLayout)

        replaceFragment(sideNavFragment, R.id.side_nav, true)

        // Every non-lobby bar item ends the same way: the lobby title returns to normal style,
        // isFumGame becomes false so the header shows cash, and the screen title is cleared.
        findViewById<NavItem>(R.id.nav3).onOneClick {
            serverLogger("lobby - wallet clicked")
            vibrate(50) {}
            onWalletClicked()
            changeNav2TitleAppearence(false)
            viewModel.isFumGame.value = false
            setScreenTop("")
        }

        findViewById<NavItem>(R.id.nav4).onOneClick {
            serverLogger("lobby - profile clicked")
            vibrate(50) {}
            onProfileClicked()
            changeNav2TitleAppearence(false)
            viewModel.isFumGame.value = false
            setScreenTop("")
        }

        findViewById<NavItem>(R.id.nav1).onOneClick {
            serverLogger("lobby - offers clicked")
            vibrate(50) {}
            onOffersClicked()
            changeNav2TitleAppearence(false)
            viewModel.isFumGame.value = false
            setScreenTop("")
        }

        // Only the club item returns early when it is already selected. onJaxClubClicked builds a
        // new fragment and adds to the back stack each time, so repeated taps would otherwise
        // stack copies.
        findViewById<NavItem>(R.id.nav0).onOneClick {
            serverLogger("lobby - leaderboard clicked")
            if (selectedScreen == 0) return@onOneClick
            vibrate(50) {}
            onJaxClubClicked()
            changeNav2TitleAppearence(false)
            viewModel.isFumGame.value = false
            setScreenTop("")
        }

        // Runs on each profile emission. It sets the idle delay, may jump to the server's landing
        // page, stores the category and audio flags, updates the fraud banner, subscribes to a
        // category topic and may demand a name update.
        val profileObserver = Observer<UserProfileDetailsInfo> {
            popupDelayTime = (it.idle_time_forTicketPopup * 1000).toLong()

            // An unknown or null landing_page leaves the current tab as it is.
            when (it.landing_page) {
                "OFFERS" -> onOffersClicked()
                "WALLET" -> onWalletClicked()
                "TOURNAMENT" -> onSupportClicked()
                "PROFILE" -> onProfileClicked()
            }

            "USER_CATEGORY".putString(it.user_category)
            "canSendAudio".putBoolean(it.canSendAudio)

            val fraudStatus = it.fraud_status
            // LEVEL5 opens AcTerminatedActivity and leaves the banner alone. LEVEL2 to LEVEL4 show
            // the banner, and tapping it opens FraudWarningActivity. Any other value, null
            // included, hides the banner.
            when (fraudStatus) {
                "LEVEL2", "LEVEL3", "LEVEL4", "LEVEL5" -> {
                    if (fraudStatus == "LEVEL5") {
                        launchActivity<AcTerminatedActivity> {}
                    } else {
                        findViewById<View>(R.id.fraud_layout_main1).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.fraud_clmain2).setOnClickListener {
                            launchActivity<FraudWarningActivity> {}
                        }
                    }
                }
                else -> findViewById<View>(R.id.fraud_layout_main1).visibility = View.GONE
            }

            // This reads the same LiveData the observer is attached to, so it matches it.category
            // here. The ticket count stays visible only for category C1.
            if (profileViewModel.userProfileInfo.value?.category != "C1") {
                findViewById<TextView>(R.id.tv_totalTickets).visibility = View.GONE
            }

            // C1 users join the new-user topic and everyone else joins the paid-user topic. No
            // topic is unsubscribed here, so a user whose category changes ends up in both.
            if (it.category == "C1")
                subscribeToTopic(Constants.TopicName.NEWUSER.name)
            else
                subscribeToTopic(Constants.TopicName.PAIDUSER.name)

            if (it.usernameUpdateStatus == UsernameUpdateStatus.CONVERTED.type) {
                launchActivity<UpdateNameProfilePicActivity> {}
            }
        }

        // A fetch runs only when nothing is cached. If a value already exists, observe delivers it
        // at once, so profileObserver still runs on this start.
        if (profileViewModel.userProfileInfo.value == null) profileViewModel.getUserProfileDetailsInfo(false)
        if (profileViewModel.kycDetailsInfo.value == null) profileViewModel.getKycStatus(false)
        profileViewModel.userProfileInfo.observe(this, profileObserver)
        // Other screens can switch tabs by name through the socket view model: "WalletFragment" or
        // "Lobby". Any other string is ignored.
        globalSocketVM.openFragmentHomeActivity.observe(this, Observer { fragment ->
            if (fragment == "WalletFragment") {
                onWalletClicked()
            } else if (fragment == "Lobby") {
                onLobbyClicked()
            }
        })
        // The value is reset to null right after it is read. Otherwise LiveData would replay
        // "TourneyFrag" to a re-attached observer and trigger the switch again.
        lobbyViewModel.changeFragmentBottomNav.observe(this, Observer { tab ->
            if (!tab.isNullOrEmpty() && tab == "TourneyFrag") {
                lobbyViewModel._changeFragmentBottomNav.postValue(null)
                onSupportClicked()
            }
        })
        // Unlike the other items, the lobby item passes 2000 to onOneClick. It makes the lobby
        // title bold, and onLobbyClicked refetches tournament data before switching.
        findViewById<NavItem>(R.id.nav2).onOneClick(2000) {
            serverLogger("lobby - lobby clicked")
            vibrate(50) {}
            changeNav2TitleAppearence(true)
            onLobbyClicked()
            viewModel.isFumGame.value = false
            setScreenTop("")
        }

        // Fun mode shows the coin and chip balance and hides the cash views; cash mode does the
        // reverse. The add-cash row is re-bound on every change, so a tap opens the wallet only
        // when the latest value is cash mode.
        viewModel.isFumGame.observe(this) { isFum ->
            if (isFum) {
                findViewById<AppCompatImageView>(R.id.iv_coin).visibility = View.VISIBLE
                findViewById<TextView>(R.id.show_chips).visibility = View.VISIBLE
                findViewById<TextView>(R.id.addCash).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.iv_add_cash).visibility = View.GONE
            } else {
                findViewById<AppCompatImageView>(R.id.iv_coin).visibility = View.GONE
                findViewById<TextView>(R.id.show_chips).visibility = View.GONE
                findViewById<TextView>(R.id.addCash).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_add_cash).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.ll_addCash).onOneClick {
                if (!isFum) onWalletClicked()
            }
        }

        // The appLinkPath extra is split on '/'. For "a/b", afterAppLink is "a" and catId is "b".
        // With no slash there is a single element and catId is empty. Only the first part is
        // matched against AppLink categories.
        if (intent.hasExtra("appLinkPath")) {
            val path = intent.getStringExtra("appLinkPath")!!.split("/")
            val afterAppLink = path[0]

            val catId = if (path.size > 1) {
                path[1]
            } else {
                ""
            }
            when (afterAppLink) {
                AppLink.WALLET.category -> onWalletClicked()
                AppLink.SUPPORT.category -> launchActivity<OldSupportActivity>()
            }
        } else if (intent.data?.scheme != null) {
            intent.data?.let { data ->
                val path = data.path!!
                val bonusCatId = path.replace("/bonus/", "")
                walletFragment.isDefaultApplied = false
                onWalletClicked(bonusCodeFromPopup = bonusCatId)
            }
        }

        // The lobby tab is shown first. The club page request is posted to callPageFromLobby, so
        // any observer there receives it on the main thread after this call.
        if (intent.hasExtra("KEY_OPEN_JAX_CLUB_PAGE")) {
            onLobbyClicked()
            viewModel.callPageFromLobby.postValue("KEY_OPEN_JAX_CLUB_PAGE")
        }

        // The DESTINATION extra is matched first, then MyApplication.targetScreen. When both are
        // set, both routes run in that order. DEPOSIT is only honoured through targetScreen.
        when (intent.getStringExtra(DESTINATION)) {
            CLUB -> findViewById<NavItem>(R.id.nav0).performClicked()
            OFFERS -> findViewById<NavItem>(R.id.nav1).performClicked()
            WALLET -> findViewById<NavItem>(R.id.nav3).performClicked()
        }
        when (MyApplication.targetScreen) {
            CLUB -> {
                findViewById<NavItem>(R.id.nav0).performClicked()
            }

            OFFERS -> {
                findViewById<NavItem>(R.id.nav1).performClicked()
            }

            WALLET -> {
                findViewById<NavItem>(R.id.nav3).performClicked()
            }

            PROFILE -> {
                findViewById<NavItem>(R.id.nav4).performClicked()
            }

            DEPOSIT -> {
                launchActivity<NewAddBalanceActivity> {}
            }
        }
    }

    /**
     * Wires the toolbar: the offers button, the drawer opener, and observers that keep the
     * balance, chip, ticket and online-count views in step with the view models. The balance and
     * ticket observers are attached only for a logged-in user.
     */
    private fun newToolBarInit() {
        findViewById<LottieAnimationView>(R.id.ivOffers).onOneClick {
            // The request code lets onActivityResult pick up a bonus code chosen on the offers
            // screen.
            launchActivity<BestOffersActivity>(REQUESTCODE_PROMO) {}
        }

        // The hamburger opens the start drawer only for logged-in users. Logged-out users get no
        // click handler on it.
        if (isLoggedIn()) {
            findViewById<ImageView>(R.id.iv_hamburger_lobby).onOneClick {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
            }
        }
        findViewById<ImageView>(R.id.iv_rummy_jacks_logo).onOneClick {}

        // A count is shown only when logged in, non-empty, not "0", and the wallet is not open.
        // Passing a blank title makes setScreenTop show onlinePlayersTV with the count.
        cashGamesViewModel.playersOnlineCount.observe(this) { playerOnlineCount ->
            if (isLoggedIn() && !playerOnlineCount.isNullOrEmpty() && playerOnlineCount != "0" && !isWalletScreen) {
                setScreenTop("", playerOnlineCount)
            }
        }
        if (isLoggedIn()) {
            try {
                // A negative count hides the view and null leaves it untouched. Zero or more shows
                // it unless the wallet is open, then hides it again for non-C1 users. Every
                // emission, null included, also runs getUserBonusInfo.
                walletViewModel.ticketCount.observe(this) { ticketCount ->
                    if (ticketCount != null) {
                        if (ticketCount >= 0) {
                            if (isWalletScreen.not()) findViewById<TextView>(R.id.tv_totalTickets)?.visibility = View.VISIBLE
                            if (profileViewModel.userProfileInfo.value?.category != "C1") {
                                findViewById<TextView>(R.id.tv_totalTickets).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tv_totalTickets)?.text = ticketCount.toString()
                            findViewById<TextView>(R.id.tv_totalTickets).onOneClick {
                                onWalletClicked()
                            }
                        } else {
                            findViewById<TextView>(R.id.tv_totalTickets)?.visibility = View.GONE
                        }
                    }
                    getUserBonusInfo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Unlike the ticket total, zero hides the event ticket count; only positive values are
            // shown.
            walletViewModel.eventTicketCount.observe(this) { eventTicketCount ->
                if (eventTicketCount != null) {
                    if (eventTicketCount > 0) {
                        if (isWalletScreen.not()) findViewById<TextView>(R.id.tv_eventTickets)?.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_eventTickets)?.text = eventTicketCount.toString()
                    } else {
                        findViewById<TextView>(R.id.tv_eventTickets)?.visibility = View.GONE
                    }
                }
            }

            // Acts only while isCash is true. On success addCash shows the rupee sign and the
            // formatted total, and winnings are stored truncated to an Int, so 99.9 is saved as
            // 99. C1 users then see "Add Cash" instead of the total, and other users lose the
            // ticket view. A failed response shows a zero balance.
            walletViewModel.walletDetailsResponse.observe(this) {
                if (viewModel.isCash.value!!) {
                    if (it.success) {
                        findViewById<TextView>(R.id.addCash).text =
                            getString(R.string.ruppe) + " " + it.info.total.toDecimalFormat()
                        "WINNINGS_AMT".putInt(it.info.winnings.toInt())

                        if (profileViewModel.userProfileInfo.value?.category != "C1") {
                            findViewById<TextView>(R.id.tv_totalTickets).visibility = View.GONE
                        } else findViewById<TextView>(R.id.addCash).text = "Add Cash"
                    } else {
                        findViewById<TextView>(R.id.addCash).text = getString(R.string.ruppe) + " 0"
                    }
                }
            }

            // The play wallet is fetched only when no value is held yet. Otherwise notify is
            // called on the existing LiveData.
            if (walletViewModel.playWalletDetailsResponse.value == null)
                walletViewModel.getPlayWalletDetailsByToken()
            else
                walletViewModel.playWalletDetailsResponse.notify()
            walletViewModel.playWalletDetailsResponse.observe(this) {
                // show_chips gets the value as a whole number through toInt.
                findViewById<TextView>(R.id.show_chips).text = it.toInt().toString()
            }
        }

        findViewById<ImageView>(R.id.iv_rummy_jacks_logo).onOneClick {}

        cashGamesViewModel.playersOnlineCount.observe(this) { playerOnlineCount ->
            if (isLoggedIn() && !playerOnlineCount.isNullOrEmpty() && playerOnlineCount != "0" && !isWalletScreen) {
                setScreenTop("", playerOnlineCount)
            }
        }
    }

    /**
     * The wallet appears only after checkUserAllowToPlay and then
     * checkUserAddressVerificationStatus both call back; if either withholds its callback, nothing
     * changes. fromOfferScreen decides whether bonusCode is written to the fragment's
     * bonusCodeInfo before the replace.
     */
    fun onWalletClicked(
        fromOfferScreen: Boolean = false,
        bonusCode: BonusCodes? = null,
        bonusCodeFromPopup: String = ""
    ) {
        fun gotoWallet(isBonusCodeFromPopup: Boolean, bonusCode: BonusCodes?, bonusCodeFromPopup: String) {
            isWalletScreen = true
            if (isBonusCodeFromPopup) {
                walletFragment.bonusCodeInfo = bonusCode
                replaceFragment(walletFragment, R.id.fragmentLayout)
            } else replaceFragment(walletFragment, R.id.fragmentLayout)
            setSelector(3)

            // A code of either kind is also handed to the fragment through setCodeFromHome after a
            // 100 ms timeOut, which runs after the replace has been requested.
            if (bonusCode != null || bonusCodeFromPopup.isNotEmpty()) {
                timeOut(100) {
                    walletFragment.setCodeFromHome(bonusCode, bonusCodeFromPopup)
                }
            }
        }

        checkUserAllowToPlay(allowUserToPlay = {
            checkUserAddressVerificationStatus(allowUserToPlay = {
                gotoWallet(fromOfferScreen, bonusCode, bonusCodeFromPopup)
            })
        })
    }

    /**
     * Builds a fresh ClubOffersFragment on every call and adds the switch to the back stack. The
     * lobby and wallet tabs reuse single instances instead.
     */
    private fun onJaxClubClicked() {
        isWalletScreen = false
        replaceFragment(ClubOffersFragment(), R.id.fragmentLayout, addToBackStack = true)
        setSelector(0)
    }

    /**
     * Refreshes active tournaments, live tourneys and event tickets before the lobby goes back in.
     * It also resets the shared specialLbAdapterLoaded flag.
     */
    fun onLobbyClicked() {
        isWalletScreen = false
        tournyViewModel.getActiveTournaments()
        lobbyFragment.liveTourneyApiCall()
        lobbyFragment.getActiveEventTicketsApiCall()
        specialLbAdapterLoaded = false
        replaceFragment(lobbyFragment, R.id.fragmentLayout)
        setSelector(2)
    }

    /**
     * isWalletScreen is cleared at once, but the event, selection and fragment change happen only
     * inside the allowUserToPlay callback. A blocked user stays on the current tab.
     */
    fun onOffersClicked() {
        isWalletScreen = false
        checkUserAllowToPlay(allowUserToPlay = {
            triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.NavigationBar_OffersIcon.event, Bundle())
            setSelector(1)
            replaceFragment(offersFragment, R.id.fragmentLayout, addToBackStack = true)
        })
    }

    fun onProfileClicked() {
        isWalletScreen = false
        replaceFragment(profileFragment, R.id.fragmentLayout, addToBackStack = true)
        setSelector(4)
    }

    fun onSupportClicked() {
    }

    fun onSpecialLbClicked() {
        triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.NavigationBar_SpecialLb.event, Bundle())
    }

    private val lobbyFragment: NewLobbyFragment by lazy { NewLobbyFragment() }

    // One wallet fragment, as the other tabs have: the one shown is the one a bonus code is later handed to (a chosen
    // offer reaches onWalletClicked twice, through SideNavFragment's result and this activity's).
    internal val walletFragment: WalletFragment by lazy { WalletFragment() }

    /**
     * Closes the start drawer only when it is open.
     */
    fun closeNavigationDrawer() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Requests scratch cards at most once per activity while logged in. With IS_FROM_SPLASH true,
     * the login bonus is also claimed after the list arrives, and a successful claim shows its
     * amount, or 0 when none is given. With the extra absent, only the list is loaded. With it
     * present but false, no list is requested.
     */
    private fun getUserBonusInfo() {
        if (!scratchCardApiCalled && isLoggedIn()) {
            if (intent.hasExtra("IS_FROM_SPLASH")) {
                if (intent.getBooleanExtra("IS_FROM_SPLASH", false)) {
                    offersViewModel.getScritchCardsList {
                        scratchCardApiCalled = true
                        OffersViewModel().claimLoginBonus {
                            if (it?.success == true) {
                                showLoginBonusPopup(it.info?.amount ?: 0)
                            }
                        }
                    }
                }
            } else {
                offersViewModel.getScritchCardsList()
            }

            // When the activity was started with this extra, the profile is reloaded and the club
            // tab opens once the reload calls back.
            if (intent.hasExtra(SubscriptionBillingActivity.STRING_SUBSCRIPTION_BENEFITS_CALLED)) {
                profileViewModel.getUserProfileDetailsInfo {
                    onJaxClubClicked()
                }
            }
        }

        // Any list response marks the request as done. The badge and popup chain below run from
        // the response, not from the request.
        offersViewModel.scratchCardList.observe(this) { response ->
            scratchCardApiCalled = true
            if (response.success) {
                showBonusCount(response.info.userOffers)

                // Scratch cards wait until there is no active game. The first false value with
                // eligible cards shows them once.
                lobbyViewModel.isActiveGames.observe(this) { isActiveGames ->
                    if (!isActiveGames && !isScratchCardShowedAlready) {
                        if (!response.info.totalScratchCards.isNullOrEmpty()) {
                            // Eligible cards are not expired, still "Closed", and have either no
                            // bonus expiry or an end at or after the local time corrected by the
                            // server offset. With local time 1000 and an offset of 200, an end of
                            // 800 or later passes.
                            val tempList = response.info.totalScratchCards.orEmpty().filter { card ->
                                !card.isExpired && card.card_type == "Closed" &&
                                    (card.bonus_expiry_end == null ||
                                        card.bonus_expiry_end.getFormmatedTime() >= System.currentTimeMillis() - getTimeDiffWithServer())
                            }
                            // With eligible cards, the flag on cashGamesViewModel is set, the
                            // dialog shows, and its callback moves on to the promotional popup.
                            // With none, the promo check runs at once.
                            if (tempList.isNotEmpty()) {
                                cashGamesViewModel.isSCPopupVisible = true
                                ScratchCardDialogFragment.newInstance(tempList) {
                                        if (isLoggedIn())
                                            checkPromotionalPopup()
                                    count--
                                }.show(supportFragmentManager, "ScratchCardDialogFragment")
                                isScratchCardShowedAlready = true
                            } else if (isLoggedIn()) {
                                checkPromotionalPopup()
                            }
                        }
                    }
                }
            } else {
                // On failure a positive userOffers still drives the badge. Any exception while
                // reading info falls back to zero, and the promo check runs either way.
                try {
                    if (response.info.userOffers > 0) {
                        showBonusCount(response.info.userOffers)
                    } else {
                        showBonusCount(0)
                    }
                } catch (e: Exception) {
                    showBonusCount(0)
                    e.printTrace()
                }
                if (isLoggedIn()) {
                    checkPromotionalPopup()
                }
            }
        }
    }

    /**
     * The active lobby title is bold at 12sp; the inactive title is normal weight at 10sp.
     */
    private fun changeNav2TitleAppearence(isActive: Boolean) {
        if (isActive) {
            findViewById<TextView>(R.id.nav2_title).setTypeface(null, Typeface.BOLD)
            findViewById<TextView>(R.id.nav2_title).textSize = 12f
        } else {
            findViewById<TextView>(R.id.nav2_title).setTypeface(null, Typeface.NORMAL)
            findViewById<TextView>(R.id.nav2_title).textSize = 10f
        }
    }

    /**
     * Looks up nav0 to nav4 by resource name, so the layout must keep those five ids or the !!
     * throws. Only the item at the given index is marked, so 3 marks nav3, the wallet.
     */
    private fun setSelector(selectedScreen: Int) {
        this.selectedScreen = selectedScreen
        for (i in 0..4) {
            val selectedView: NavItem = findViewById(resources.getIdentifier("nav$i", "id", packageName))!!
            selectedView.isSelectedd = selectedScreen == i
        }
    }

    /**
     * A non-blank title shows screen_title and hides the count. A blank title with a non-blank
     * count shows onlinePlayersTV with that text. A blank title and a blank count hide both views.
     */
    fun setScreenTop(title: String, onlineCountText: String = "") {
        if (title.isBlank()) {
            findViewById<TextView>(R.id.screen_title).visibility = View.GONE
            findViewById<TextView>(R.id.onlinePlayersTV).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.screen_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.onlinePlayersTV).visibility = View.GONE
            findViewById<TextView>(R.id.screen_title).text = title
        }

        if (onlineCountText.isBlank().not() && findViewById<TextView>(R.id.screen_title).visibility != View.VISIBLE) {
            findViewById<TextView>(R.id.screen_title).visibility = View.GONE
            findViewById<TextView>(R.id.onlinePlayersTV).visibility = View.VISIBLE
            findViewById<TextView>(R.id.onlinePlayersTV).text = onlineCountText
        } else {
            findViewById<TextView>(R.id.onlinePlayersTV).visibility = View.GONE
        }
    }

    /**
     * showBack swaps the logo for the tvToolBarHome text. default shrinks the header height to 60
     * and hides the cash and ticket views. Otherwise add-cash reappears and notify is called on
     * both ticket LiveData, whose observers in newToolBarInit set those views.
     */
    fun setupToolBar(title: String = "", showBack: Boolean = false, default: Boolean = false) {

        findViewById<TextView>(R.id.tvToolBarHome).visibility = if (showBack) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_rummy_jacks_logo).visibility = if (showBack.not()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvToolBarHome).text = title
        if (default) {
            findViewById<RelativeLayout>(R.id.rl_lobbyHeaderRL).widthHeight(height = 60)
            setScreenTop("")
            findViewById<LinearLayout>(R.id.ll_addCash).visibility = View.GONE
            findViewById<TextView>(R.id.tv_totalTickets).visibility = View.GONE
            findViewById<TextView>(R.id.tv_eventTickets).visibility = View.GONE
        } else {
            setScreenTop("")
            findViewById<LinearLayout>(R.id.ll_addCash).visibility = View.VISIBLE
            walletViewModel.ticketCount.notify()
            walletViewModel.eventTicketCount.notify()
        }
    }

    /**
     * A positive count shakes the offers icon and its badge; zero or less hides the green dot. The
     * number itself is never written anywhere.
     */
    fun showBonusCount(userOffers: Int) {
        if (userOffers > 0) {
            findViewById<NavItem>(resources.getIdentifier("nav1", "id", packageName))
                .getIconView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
            findViewById<NavItem>(resources.getIdentifier("nav1", "id", packageName))
                .getIconBadgeView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
        } else {
            findViewById<NavItem>(resources.getIdentifier("nav1", "id", packageName)).hideGreenCountDot()
        }
    }

    /**
     * ProcessLifecycleOwner raises ON_START whenever the app returns to the foreground. A newly
     * added observer is also brought up to the current state, so this fires once right after
     * registration if the app is already started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        if (isLoggedIn()) {
            callCreateSessionApi()
        }
    }

    /**
     * Builds a non-cancellable, non-draggable, expanded sheet. forceUpdate hides "later" and is
     * checked first. Otherwise recommendedUpdate shows both close and later. With neither flag
     * set, the layout's own defaults stay.
     */
    fun showUpdatePopup(info: CheckUpdateResponse.CheckUpdateInfo) {
        val inflater = LayoutInflater.from(this)
        dialogView = inflater.inflate(R.layout.app_update_bottom_sheet, null)
        updateBottomSheet = BottomSheetDialog(this, R.style.Theme_Transparent)
        updateBottomSheet?.setContentView(dialogView!!)
        updateBottomSheet?.setCancelable(false)
        updateBottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        updateBottomSheet?.behavior?.isDraggable = false

        updateBottomSheet?.window?.setWindowAnimations(R.style.BottomSheetAnim)
        updateBottomSheet?.window?.statusBarColor = Color.TRANSPARENT

        if (dialogView != null) {
            if (info.forceUpdate) {
                dialogView?.findViewById<Button>(R.id.btn_updateLater)?.visibility = View.GONE
            } else if (info.recommendedUpdate) {
                dialogView?.findViewById<ImageView>(R.id.btn_close_update_popup)?.visibility = View.VISIBLE
                dialogView?.findViewById<Button>(R.id.btn_updateLater)?.visibility = View.VISIBLE
            }

            val tv_updateMsg = dialogView?.findViewById<TextView>(R.id.tv_updateMsg)
            // Null or empty features clears the message text.
            if (info.features != null && info.features?.isNotEmpty() == true) {
                tv_updateMsg?.text = info.features
            } else {
                tv_updateMsg?.text = ""
            }

            dialogView?.findViewById<Button>(R.id.btn_updateLater)?.onOneClick {
                updateBottomSheet?.dismiss()
            }
            dialogView?.findViewById<ImageView>(R.id.btn_close_update_popup)?.onOneClick {
                updateBottomSheet?.dismiss()
            }

            // Update first asks for storage permission; downloadFile runs only when it is granted.
            dialogView?.findViewById<Button>(R.id.btn_update)?.onOneClick {
                checkStoragePermissions()
            }
        }
        // Nothing is shown when isRunning(this) is false. The new sheet is still stored in the
        // fields, so onDestroy can dismiss it.
        if (!isRunning(this)) {
            return
        }
        updateBottomSheet?.show()
    }

    /**
     * A denial does nothing, so the next tap on Update asks again. The rationale step continues
     * the request straight away.
     */
    private fun checkStoragePermissions() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        downloadFile()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Refuses to start while downloadFileWithProgress is set, and the field is cleared only on
     * failure. Before starting it switches the sheet to its progress layout and deletes any old
     * APK at the destination.
     */
    @SuppressLint("ObsoleteSdkInt")
    internal fun downloadFile() {
        if (downloadFileWithProgress != null) return
        dialogView?.findViewById<LinearLayout>(R.id.ll_update_info)?.visibility = View.GONE
        dialogView?.findViewById<LinearLayout>(R.id.ll_start_update)?.visibility = View.VISIBLE
        // The destination is the app-specific Downloads directory plus the apk_name string.
        val destinationPath = (getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/") + resources.getString(R.string.apk_name)
        val uri = Uri.parse("file://$destinationPath")
        val file = File(destinationPath)
        if (file.exists()) file.delete()
        val download = DownloadFileWithProgress(WeakReference(this),
            downloadUrl, uri, false, { progress ->
                dialogView?.apply {
                    findViewById<CircularProgressIndicator>(R.id.circular_progress_bar).progress = progress
                    findViewById<TextView>(R.id.tv_updatePercentage).text = "${progress}%"
                }
            }, { success ->
                if (success) {
                    val intent: Intent
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val apkUri = FileProvider.getUriForFile(this@HomeActivity, "com.quareren.rummy.provider", file)
                        intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                        intent.data = apkUri
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    } else {
                        val apkUri = Uri.fromFile(file)
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                    }
                    startActivity(intent)
                    finish()
                } else {
                    // Failure clears the field so that the Retry button in the alert can call
                    // downloadFile again.
                    downloadFileWithProgress = null
                    if (dialogView != null) {
                        dialogView!!.findViewById<LinearLayout>(R.id.ll_update_info).visibility = View.GONE
                        dialogView!!.findViewById<LinearLayout>(R.id.ll_start_update).visibility = View.VISIBLE
                    }
                    messageAlert(getString(R.string.downloading_failed), getString(R.string.your_download_failed),
                        getString(R.string.retry)) { _, alertDialog ->
                        alertDialog.dismiss()
                        downloadFile()
                    }
                }
            })
        downloadFileWithProgress = download
        download.start()
    }

    /**
     * The drawer is closed first. On the lobby, a press at 0 ms counts 1 and shows the toast, and
     * a press at 1000 ms counts 2 and finishes. Each press posts a reset to 0 after 2500 ms. On
     * any other tab, back returns to the lobby.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (this.selectedScreen == 2) {
            this.number_of_clicks += 1
            Handler().postDelayed({ number_of_clicks = 0 }, 2500)
            if (this.number_of_clicks == 2) {
                finish()
            } else {
                showToast(getString(R.string.click_back_again_to_exit))
            }
        } else {
            onLobbyClicked()
        }
    }

    /**
     * Acts only when resultCode equals REQUESTCODE_PROMO and data carries a BonusCodes extra. The
     * wallet then opens with fromOfferScreen true and that code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == REQUESTCODE_PROMO && data != null) {
            val bonusCodesSerializableExtra: BonusCodes? = data.getSerializableExtra("BONUS_CODE_APPLIED") as BonusCodes?
            if (bonusCodesSerializableExtra != null) {
                onWalletClicked(true, bonusCodesSerializableExtra)
            }
        }
    }

    /**
     * popupShownAtStart lives in the companion, so it is shared by every HomeActivity in the
     * process. Once set, later instances skip the promo popup entirely.
     */
    internal fun checkPromotionalPopup() {
        if (!promoPopupShown && !popupShownAtStart) {
            popupShownAtStart = true
            showPopups()
        }
    }

    /**
     * promoPopupShown is set only if checkUserAllowToPlay, given true, calls back.
     */
    private fun showPopups() {
        if (isLoggedIn()) {
            checkUserAllowToPlay(true, allowUserToPlay = {
                promoPopupShown = true
            })
        }
    }

    /**
     * Finds the plan whose _id equals info.plan_id in the shared cashGames list; a null or empty
     * list, or no match, does nothing. The launch runs only after both eligibility checks call
     * back.
     */
    private fun claimFreeTicketsAndPlay(info: PopupInfo) {
        checkUserAllowToPlay(allowUserToPlay = {
            val cashGames = cashGames
            if (!cashGames.isNullOrEmpty()) {
                val plans = cashGames.firstOrNull { it._id == info.plan_id }
                if (plans != null) {
                    checkUserAddressVerificationStatus(plans, info) {
                        lobbyViewModel.addSetUpAndLaunch(plans)
                    }
                }
            }
        })
    }

    /**
     * Each touch restarts the idle timer until the promo popup has been shown. Each touch also
     * hides the tooltip.
     */
    override fun onUserInteraction() {
        if (!promoPopupShown) {
            stopHandler()
            startHandler()
        }

        if (findViewById<TextView>(R.id.tooltip).visibility == View.VISIBLE) findViewById<TextView>(R.id.tooltip).visibility = View.GONE
    }

    /**
     * With a lambda argument, run here is Kotlin's scope function rather than Runnable.run. The
     * runnable is posted, not executed.
     */
    fun startHandler() {
        runnableUserInteraction?.run {
            handlerUserInteraction?.postDelayed(this, popupDelayTime)
        }
    }

    /**
     * Same scope-function use: the pending runnable is removed from the handler, not run.
     */
    fun stopHandler() {
        runnableUserInteraction?.run {
            handlerUserInteraction?.removeCallbacks(this)
        }
    }

    /**
     * An untitled, transparent dialog with a zoom-in animation. It closes itself after 5000 ms if
     * still open, and an amount of 50 shows as ₹50.
     */
    internal fun showLoginBonusPopup(amount: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = LevelUpClaimPopupBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)
        val zoomIn: Animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        binding.root.startAnimation(zoomIn)

        // if decline button is clicked, close the custom dialog
        binding.paymentPopupClose.setOnClickListener { dialog.dismiss() }

        timeOut(5000) { if (dialog.isShowing) dialog.dismiss() }

        binding.tvLevel.visibility = View.GONE
        binding.tvBonus.visibility = View.GONE
        binding.ivCongratulation.text = "Congratulations!\nYou've Received Bonus of"
        binding.claimedAmount.text = "\u20b9${amount}"
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
        dialog.setOnDismissListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Detaches the process observer, then cancels both downloads and dismisses the sheets and
     * popups so none outlive the window.
     */
    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        downloadFileWithProgress?.cancelDownload()
        k11DialogPopup?.dismiss()
        downloadResourceBottomSheet?.dismiss()
        downloadFileWithProgressK11?.cancelDownload()
        updateBottomSheet?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The wallet is refreshed and the common socket reconnected on every resume, not only the
        // first.
        walletViewModel.getWalletDetailsByToken {}
        commonSocket.connect()
    }

    /**
     * The subscription result is only logged; a failed subscription is not retried.
     */
    private fun subscribeToTopic(topicName: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topicName).addOnCompleteListener {
            Log.d("topicStatusMsg", it.toString())
        }
    }

    /**
     * Takes the first demo "Pools" plan. When that plan has a remaining ticket balance above zero,
     * it sets up a table and joins it with tickets for the full entry fee. A successful join
     * clears pool waiting and posts the table id to lobbyLaunchGame. A failure toasts its
     * description only when one is given.
     */
    fun checkDummyPlanAndShowPopup() {
        val dummyPlan = cashGames.firstOrNull { it.demoPlan && it.format == "Pools" }
        if (dummyPlan != null) {
            poolsViewModel.checkUserAvailableTickets(dummyPlan._id)
                .observe(this) { dummyPoolPlanBalanceResponse ->
                    if (dummyPoolPlanBalanceResponse != null && dummyPoolPlanBalanceResponse.success && dummyPoolPlanBalanceResponse.info.remainingBalance > 0.0) {
                        val tableId = lobbyViewModel.addSetUpAndLaunch(dummyPlan)
                        poolsViewModel.joinTable(
                            planId = dummyPlan._id,
                            amount = dummyPoolPlanBalanceResponse.info.totalEntryFee,
                            amountType = "Tickets",
                            setUpId = tableId,
                            callback = { joinTableResponse ->
                                if (joinTableResponse.success) {
                                    lobbyViewModel.updatePoolWaitingStatus(value = false)
                                    lobbyViewModel.lobbyLaunchGame.value = tableId
                                } else if (joinTableResponse.description.isNotEmpty()) {
                                    showToast(joinTableResponse.description)
                                }
                            })
                    }
                }
        }
    }

    /**
     * DESTINATION is the intent extra key. The other values are matched against that extra and
     * against MyApplication.targetScreen, and each holds its own name as its value.
     */
    companion object {
        var popupShownAtStart: Boolean = false
        var DESTINATION = "DESTINATION"
        var CLUB = "CLUB"
        var OFFERS = "OFFERS"
        var WALLET = "WALLET"
        var PROFILE = "PROFILE"
        var DEPOSIT = "DEPOSIT"
    }
}
