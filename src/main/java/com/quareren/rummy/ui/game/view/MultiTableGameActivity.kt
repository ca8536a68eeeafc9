/*
 * Hosts several rummy tables in one screen by keeping one GameFragment per game uid from the
 * lobby's active-games list. Each fragment gets a hidden container in the multiTableFragment frame
 * and a clickable preview card in the gamesPreviewRootLL strip. Whenever the list changes, games
 * that are gone are closed and new ones are created, with "setup" entries skipped. openGame then
 * shows at most one container, and lobbyViewModel.selectedGame records which game is on screen. An
 * empty list finishes the screen unless a join request is still running, and finish relaunches
 * HomeActivity when it isn't running.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.github.salomonbrys.kotson.get
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.FullScreenScreenOnActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.base.runningActivities
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLbAdapterLoaded
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardList
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardWinnersList
import com.quareren.rummy.ui.special_leaderboard.viewmodel.userRegistered
import com.quareren.rummy.components.activeAdaptivePopups
import com.quareren.rummy.utils.ConnectionState
import com.quareren.rummy.utils.ConnectivityListener
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Timer
import kotlin.math.max
import kotlin.math.min

class MultiTableGameActivity : FullScreenScreenOnActivity(), ConnectivityListener {
    /**
     * Only CONNECTED hides the slow-connection banner; every other state leaves the banner as it
     * is.
     */
    override fun onConnectionState(state: ConnectionState) {
        when (state) {
            ConnectionState.CONNECTED -> findViewById<TextView>(R.id.tvSlowInternetConnection).hide()
            else -> {
            }
        }
    }

    /**
     * Keyed by each game's "uid". Entries are added in createGameFragment and removed in
     * closeGame, and each entry owns its preview card and container view.
     */
    private val gameFragments = mutableMapOf<String, GameFragment<*>>()
    /**
     * Created lazily; onStop and onDestroy cancel it.
     */
    private val bandWidthTimer: Timer by lazy {
        Timer()
    }

    /**
     * The last lobby dialog opened from the add-tables card. It is kept so a second tap can't open
     * another while it shows, and so it can be dismissed once no "setup" game is left in the list.
     */
    var gameLobbyFragment: GameLobbyFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serverLogger("game activity opened")
        setContentView(R.layout.activity_multi_table_game)
        // Name and picture are set only if the profile is already loaded when the screen is
        // created; nothing here updates them later.
        profileViewModel.userProfileInfo.value?.let { profile ->
            findViewById<CircleImageView>(R.id.iv_userProfile_me).loadImage(profile.profile_pic_path)
            findViewById<TextView>(R.id.myName).text = profile.username
        }
        // Reapplies the table image, frame background and root background, then restyles every
        // preview card that already exists, so cards made before a theme change match the new
        // theme.
        themesViewModel.onThemeSelected.observe(this) { theme ->
            theme?.let {
                findViewById<ImageView>(R.id.ivTable).loadImage(it.table)
                findViewById<FrameLayout>(R.id.tablePreviewLL).background =
                    it.dp.myDPDrawable.apply {
                        cornerRadius = dpToPxFloat(5)
                    }
                findViewById<FrameLayout>(R.id.rootLayout).setBackgroundResource(it.bg)
                gameFragments.forEach { (uid, value) ->
                    value.previewView?.let { applyThemeForPreview(it) }
                }
            }
        }
        // On recreation, fragments restored by the system are removed synchronously with
        // commitNow. gameFragments starts empty in the new instance, so those restored fragments
        // would not be tracked by it.
        if (savedInstanceState != null) {
            findViewById<ImageView>(R.id.ivTable).hide()
            findViewById<FrameLayout>(R.id.messageFL).hide()
            supportFragmentManager.run { beginTransaction().apply { fragments.forEach { remove(it) } }.commitNow() }
        }
        replaceFragment(SelectThemesFragment(), R.id.masterView)
        // A fetch is requested only when a cached list exists and is empty; a null value requests
        // nothing here.
        lobbyViewModel.activeGames.value?.let {
            if (it.isEmpty()) {
                lobbyViewModel.getActiveGamesNew(false)
            }
        }

        findViewById<CardView>(R.id.adTablesLL).onOneClick(3000) {
            // do not open the lobby again while its dialog is still showing
            if (gameLobbyFragment != null && gameLobbyFragment?.dialog != null && gameLobbyFragment?.dialog?.isShowing != false) {
                return@onOneClick
            }
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_ADD.event)
            gameLobbyFragment = GameLobbyFragment().apply {
                // Dismissing the lobby closes every popup in activeAdaptivePopups and then empties
                // that list.
                onDismiss = {
                    activeAdaptivePopups.forEach {
                        it.dismiss(false)
                    }
                    activeAdaptivePopups.clear()
                }
            }
            gameLobbyFragment!!.show(supportFragmentManager)
        }
        // Runs after playArea is laid out, so the measured sizes are non-zero. GameDimens is
        // filled only while its width is still 0. The longer side becomes the width: a 1080x2340
        // root gives deviceWidth 2340 and deviceHeight 1080.
        findViewById<FrameLayout>(R.id.playArea).onRendered {
            if (GameDimens.width == 0) with(GameDimens) {
                deviceWidth = findViewById<FrameLayout>(R.id.rootLayout).let { max(it.width, it.height) }
                deviceHeight = findViewById<FrameLayout>(R.id.rootLayout).let { min(it.width, it.height) }

                width = findViewById<FrameLayout>(R.id.playArea).let { max(it.width, it.height) }
                height = findViewById<FrameLayout>(R.id.playArea).let { min(it.width, it.height) }
            }
            // Registered inside the render callback, so no game fragment is created before
            // GameDimens is filled.
            lobbyViewModel.activeGames.observe(this) { activeGames ->
                val currActIds = activeGames.map { it["uid"].asString }

                log("activeGamesactiveGames", currActIds)
                serverLogger("active games size ${activeGames.size}")

                if (activeGames.isNotEmpty()) {
                    // Once no "setup" entry remains, any open lobby dialog is dismissed.
                    val isLobbyFindVisible = activeGames.any { it["type"].asString == "setup" }
                    if (isLobbyFindVisible.not()) gameLobbyFragment?.dismiss()

                    // close no existing game fragments
                    val currActiveGamesIds: List<String> = activeGames.map { it["uid"].asString }
                    // Iterates over a copy of the keys because closeGame removes entries from
                    // gameFragments during the loop.
                    val fragmentGameKeys = gameFragments.keys.toMutableList()
                    fragmentGameKeys.forEach { gameKey ->
                        if (!currActiveGamesIds.contains(gameKey)) {
                            // The plan id comes from a top-level "planId", else from
                            // planDetails.planId, else an empty string.
                            val planId = gameFragments[gameKey]?.intent
                                ?.get("planId")?.asString
                                ?: gameFragments[gameKey]?.intent
                                    ?.get("planDetails")?.get("planId")?.asString ?: ""
                            closeGame(gameKey, planId = planId)
                        }
                    }

                    // The list index becomes the insert position in both the preview strip and the
                    // container frame.
                    activeGames.forEachIndexed { index, jsonObject ->
                        if (jsonObject["type"].asString == "setup") {
                            return@forEachIndexed
                        }
                        val gameId = jsonObject["uid"].asString
                        if (gameFragments[gameId] == null) {
                            gameFragments[gameId] = createGameFragment(jsonObject, index)

                            // A new game is opened at once unless it carries noAutoOpen=true and
                            // other games exist. For example, with two games where the second has
                            // noAutoOpen true, the second is created but stays hidden.
                            if (activeGames.size == 1 || jsonObject.has("noAutoOpen").not() || jsonObject["noAutoOpen"].asBoolean.not()) {
                                openGame(gameId)
                            }
                        }
                    }

                    when {
                        // With fewer than two games the preview strip is hidden. The add-tables
                        // card is hidden in both branches.
                        activeGames.size < 2 -> {
                            findViewById<CardView>(R.id.adTablesLL).hide()
                            findViewById<FlexboxLayout>(R.id.gamesPreviewRootLL).hide()
                        }
                        else -> {
                            findViewById<CardView>(R.id.adTablesLL).hide()
                            findViewById<FlexboxLayout>(R.id.gamesPreviewRootLL).show()
                        }
                    }

                    // If nothing is selected yet, the first key is opened. mutableMapOf keeps
                    // insertion order, so this is the earliest created game still present.
                    if (activeGames.isNotEmpty() && lobbyViewModel.selectedGame == "" && gameFragments.isNotEmpty()) {
                        try {
                            openGame(gameFragments.keys.first())
                        } catch (ex: Exception) {
                            ex.printTrace()
                        }
                    }
                    arrangeRefreshPosition()
                } else {
                    try {
                        // With an empty list, the screen finishes only if no in-flight API path
                        // contains "/joinTable", so a join in progress does not close it before
                        // its game arrives. If the check throws, the screen finishes anyway.
                        if (apisInProgress.none { it.contains("/joinTable") || it.contains("/joinTable/") }) {
                            serverLogger("active games apis in progress finishing the activity")
                            finish()
                        }
                    } catch (ex: Exception) {
                        log("apisInProgress", apisInProgress)
                        ex.printStackTrace()
                        finish()
                    }
                }
            }
        }

        1000L.timeOut3 {
            // Registration is attempted only when the first special leaderboard is active and the
            // user is not registered yet. A call is made for each active plan id found in its
            // eligiblePlans.
            if (specialLeaderboardList?.isNotEmpty() == true && userRegistered == false && specialLeaderboardList!![0].isActive == true) {
                activePlanIds.forEach {
                    if (specialLeaderboardList!![0].eligiblePlans.contains(it)) {
                        specialLeaderboardVM.registerSpecialTournaments(specialLeaderboardList!![0].Id
                                ?: ""
                                , profileViewModel.userProfileInfo.value?.category
                                ?: "") {
                            log("registerTourneyResponse", it)
                            // On success the user is marked registered, the adapter-loaded flag is
                            // reset, and the leaderboard list is reloaded.
                            if (it.success) {
                                userRegistered = true
                                specialLbAdapterLoaded = false
                                specialLeaderboardVM.getSpecialLeaderBoardList(true)
                            }
                        }
                    }
                }
            }
        }

        // The winners list is fetched only when it has not been loaded yet.
        if (specialLeaderboardWinnersList == null) {
            specialLeaderboardVM.getSpecialLeaderBoardWinnersListNoError {
                log("splwinnerlist", it)
            }
        }

    }

    private val themesViewModel: ThemesViewModel by viewModel()
    private val offersViewModel: OffersViewModel by store()

    companion object {
        // Ties onActivityResult to the add-balance screen started by initializeAddFundCheck.
        private const val ADD_FUND_REQUEST_CODE = 4101

        // True only when the current activity is an instance of this class.
        val gameActivityIsOpen: Boolean
            get() = currentActivity != null && currentActivity is MultiTableGameActivity
    }

    /**
     * Uses selectedTheme with !!, so it throws if no theme has been selected yet.
     */
    private fun applyThemeForPreview(previewViewItem: View) {
        previewViewItem.findViewById<CardView>(R.id.tablePreviewCard)
            .setCardBackgroundColor(selectedTheme!!.dp.g1)

        previewViewItem.findViewById<LinearLayout>(R.id.tablePreviewLL)
            .background = selectedTheme!!.dp.myDPDrawable.apply {
            cornerRadius = dpToPxFloat(0)
        }
    }

    /**
     * Drops the plan id, removes the waiting cash plan whose _id matches, and notifies both plan
     * lists so observers refresh. The selection is cleared if this game was on screen. With
     * forFresh the game is only passed to lobbyViewModel.removeGame, and its fragment and views
     * are left in place here.
     */
    fun closeGame(uid: String, forFresh: Boolean = false, planId: String) {
        removePlanId(planId)

        try {
            cashGamesViewModel.waitingCashGamesPlans.value?.run {
                val plans = this.firstOrNull {
                    it._id == planId
                }
                plans?.let {
                    this.remove(it)
                }
            }
            cashGamesViewModel.waitingCashGamesPlans.notify()
        } catch (ex: Exception) {
        }

        cashGamesViewModel.cashGamesPlans.notify()

        if (lobbyViewModel.selectedGame == uid) {
            lobbyViewModel.selectedGame = ""
        }
        if (forFresh) {
            lobbyViewModel.removeGame(uid)
        } else {

            val ft = supportFragmentManager.beginTransaction()
            // The !! requires uid to be in gameFragments; it throws otherwise.
            val gameFragment = gameFragments.remove(uid)!!
            findViewById<FlexboxLayout>(R.id.gamesPreviewRootLL).removeView(gameFragment.previewView)
            findViewById<FrameLayout>(R.id.multiTableFragment).removeView(gameFragment.parentView)

            ft.remove(gameFragment)
            // commit is asynchronous, so the fragment is removed after this method returns. Its
            // views are already detached by then.
            ft.commit()
        }
    }

    /**
     * First the previously selected card is restored: its active markers are hidden and the card
     * is shown. Then the new card gets its markers shown and is itself hidden, so the strip lists
     * only the tables not on screen.
     */
    private fun openGame(gameFragmentKey: String) {
        findViewById<FlexboxLayout>(R.id.gamesPreviewRootLL)
            .findViewWithTag<View>(lobbyViewModel.selectedGame)?.run {
                findViewById<ImageView>(R.id.active1).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.active2).visibility = View.INVISIBLE
                show()
            }

        lobbyViewModel.selectedGame = gameFragmentKey

        findViewById<FlexboxLayout>(R.id.gamesPreviewRootLL)
            .findViewWithTag<View>(lobbyViewModel.selectedGame)?.run {
                findViewById<ImageView>(R.id.active1).show()
                findViewById<LinearLayout>(R.id.active2).show()
                hide()
            }

        // Every container is hidden first, so only the selected game's container ends up visible.
        gameFragments.forEach { (key, value) ->
            value.parentView.hide()
        }

        // open selected fragment
        gameFragments[lobbyViewModel.selectedGame]?.parentView?.show()

        serverLogger("opening game fragment: $gameFragmentKey")

        arrangeRefreshPosition()
    }

    /**
     * With more than two active games, tournament leaderboard icons are moved below pokerMyIconLL
     * and detached from the bottom, and the refresh button gets 10 on the left, right and bottom.
     * Otherwise the icons are pinned to the parent bottom and the refresh button gets only a
     * bottom margin of 10.
     */
    fun arrangeRefreshPosition() {
        if ((lobbyViewModel.activeGames.value ?: listOf()).size > 2) {
            gameFragments.forEach {
                if (it.value.intent["type"].asString == "tourney") {
                    it.value.view?.findViewById<View>(R.id.leaderboard_icons_ll)?.run {
                        (layoutParams as RelativeLayout.LayoutParams).apply {
                            addRule(RelativeLayout.BELOW, R.id.pokerMyIconLL)
                            // Passing 0 as the anchor removes that rule. Assigning layoutParams
                            // back makes the view lay out again.
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                        }.let { layoutParams = it }
                    }
                } else if (it.value.intent["type"].asString != "setup") {
                    it.value.view?.findViewById<View>(R.id.dealCelebBg)
                }
                it.value.view?.findViewById<View>(R.id.refreshtb)?.margins(10, 0, 10, 10)
            }
        } else {
            gameFragments.forEach {
                if (it.value.intent["type"].asString == "tourney") {
                    it.value.view?.findViewById<View>(R.id.leaderboard_icons_ll)?.run {
                        (layoutParams as RelativeLayout.LayoutParams).apply {
                            addRule(RelativeLayout.BELOW, 0)
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                        }.let { layoutParams = it }
                    }
                } else if (it.value.intent["type"].asString != "setup") {
                    it.value.view?.findViewById<View>(R.id.dealCelebBg)
                }
                it.value.view?.findViewById<View>(R.id.refreshtb)?.margins(0, 0, 0, 10)
            }
        }
    }


    /**
     * Registers the game's plan id, with failures ignored. It then builds the preview card and
     * container at the list index and attaches the fragment of the matching type.
     */
    private fun createGameFragment(intent: JsonObject, index: Int): GameFragment<*> {
        try {
            val planId = if (intent.has("planId")) {
                intent["planId"].asString
            } else {
                intent["planDetails"]["planId"].asString
            }
            addPlanId(planId)
            cashGamesViewModel.cashGamesPlans.notify()
        } catch (ex: Exception) {
        }

        val gameId = intent["uid"].asString
        val itemView: View = LayoutInflater.from(this).inflate(R.layout.table_preview, null)
        try {
            // addView throws when the index exceeds the child count. That can happen because
            // "setup" entries are skipped: index 3 with one card in the strip falls back to
            // position 0.
            findViewById<FlexboxLayout>(R.id.gamesPreviewRootLL)
                .addView(
                    itemView,
                    index
                )
        } catch (ex: Exception) {
            findViewById<FlexboxLayout>(R.id.gamesPreviewRootLL)
                .addView(
                    itemView,
                    0
                )
        }
        // The uid tag is what openGame's findViewWithTag uses to find this card.
        itemView.tag = gameId
        itemView.margins(5)

        applyThemeForPreview(itemView)

        // Tapping a card opens its game unless that game is already selected.
        itemView.onOneClick {
            if (gameId != lobbyViewModel.selectedGame) {
                openGame(gameId)
            }
        }
        serverLogger("adding game fragment: ${intent["type"].asString}")
        val type = intent["type"].asString
        // Any type not listed, such as "tourney", gets a TournamentsGameFragment.
        val fragment: GameFragment<*> = when (type) {
            "points" -> PointsGameFragment()
            "ko" -> KOGameFragment()
            "deals" -> DealsGameFragment()
            "pools" -> PoolsGameFragment()
            "setup" -> SetupGameFragment()
            "waiting" -> WaitingGameFragment()
            else -> TournamentsGameFragment()
        }

        fragment.apply {
            this.intent = intent
            previewView = itemView

            // A generated id lets the fragment transaction target this container; it starts hidden
            // until openGame shows it.
            parentView = FrameLayout(this@MultiTableGameActivity).apply {
                id = View.generateViewId()
                hide()
            }
        }


        // Uses the same fallback to position 0 as the preview card when the index is out of range.
        try {
            findViewById<FrameLayout>(R.id.multiTableFragment)
                .addView(
                    fragment.parentView,
                    index
                )
        } catch (ex: Exception) {
            findViewById<FrameLayout>(R.id.multiTableFragment)
                .addView(
                    fragment.parentView,
                    0
                )
        }

        // the fragment can only be added once its container is attached
        if (fragment.parentView.parent != null)
            supportFragmentManager.beginTransaction().apply {
                add(fragment.parentView.id, fragment, "")
                commit()
            }
        else {
            // If the container is still detached, it retries after 100, and if it is still
            // detached then, it waits for the container to render.
            fragment.timeOut(100) {
                if (fragment.parentView.parent != null)
                    supportFragmentManager.beginTransaction().apply {
                        add(fragment.parentView.id, fragment, "")
                        commit()
                    }
                else {
                    fragment.parentView.onRendered {
                        supportFragmentManager.beginTransaction().apply {
                            add(fragment.parentView.id, fragment, "")
                            commit()
                        }
                    }
                }
            }
        }

        return fragment
    }

    override fun finish() {
        // The home screen is launched only when runningActivities has no "HomeActivity" entry. The
        // second clause holds whenever the first does, because the simple name is the same string.
        if (!runningActivities.contains("HomeActivity") && (!runningActivities.contains(HomeActivity::class.java.simpleName) || currentActivity == null || currentActivity !is MultiTableGameActivity)
        ) {
            launchActivity<HomeActivity> {
                putExtra("IS_FROM_SPLASH", false)
            }
        }

        super.finish()
    }

    /**
     * Holds the caller's callback from initializeAddFundCheck until the add-balance screen
     * returns.
     */
    private var addFundReturned: (() -> Unit)? = null

    /**
     * Add cash from a table (the wallet screens shown over it): opens the add-balance screen, and
     * when the user comes back from it [coinTransferTransactionSuccess] runs, so the caller can
     * refresh the wallet. [trialApiHit] is passed on to that screen as an extra.
     */
    fun initializeAddFundCheck(trialApiHit: Boolean = false, coinTransferTransactionSuccess: () -> Unit = {}) {
        // Each call overwrites the callback, so only the latest caller is notified.
        addFundReturned = coinTransferTransactionSuccess
        startActivityForResult(
            Intent(this, NewAddBalanceActivity::class.java).putExtra("trialApiHit", trialApiHit),
            ADD_FUND_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback runs for any result code, including a cancelled one, and is cleared so it
        // runs at most once.
        if (requestCode == ADD_FUND_REQUEST_CODE) {
            addFundReturned?.invoke()
            addFundReturned = null
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // onStop and onDestroy both stop recording and cancel the timer. Exceptions from cancel
        // are printed and do not stop the lifecycle call.
        stopRecording()
        try {
            bandWidthTimer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    override fun onDestroy() {
        stopRecording()
        try {
            bandWidthTimer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

}
