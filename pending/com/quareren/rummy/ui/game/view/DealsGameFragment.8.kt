package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.*
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.game.viewModel.*
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.new_lobby.viewModel.*
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBLeftSheetFragment
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.*

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Date

import kotlin.concurrent.thread
import kotlin.math.roundToInt

import org.json.JSONArray

@SuppressLint("SetTextI18n")
class DealsGameFragment : GameFragment<DealsGameViewModel>(), PackageAdapter.ItemClicked {


    lateinit var gameInfoFragment: GameInfoFragment
    private var rake: Double = 0.0
    private var computedPrizePool = 0.0
    private var showCard: View? = null
    private var plan: CashGamesPlans? = null
    private var show_cards = false
    private lateinit var selectedPackage: SubscriptionPackageDetail
    private var subscribe = false
    private var turnCount = 0

    var scale = 0.0
    var canFlip = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themesViewModel.setTheme(getThemes()[0])
        getSelectedTheme()?.let {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout).setBackgroundResource(it.bg)

            requireView().findViewById<AppCompatImageView>(R.id.ivTable).apply {
                loadImage(it.table)
            }

        }
        // When the activity was recreated, the deal animation is treated as already shown. The
        // cardGroups observer then arranges cards directly instead of replaying the distribution.
        isCardsDistributionAnimShown = isActivityRecreated

        // The same button shows or hides the opponents' open cards, depending on show_cards.
        requireView().findViewById<TextView>(R.id.btn_open_card).onOneClick {
            hidePackageRelatedPopups()
            if (!show_cards) {
                showOpponentOpenCards()
            } else {
                hideOpponentOpenCards()
            }
        }

        // Tapping the dimmed backdrop closes every overlay it sits behind.
        requireView().findViewById<View>(R.id.black_screen).onOneClick {
            hideOpponentOpenCards()
            requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility =
                View.GONE
        }

        // This refresh passes 2000 to onOneClick, while refreshTop below uses the default. Both
        // log the reload event, vibrate for 50, and reconnect.
        requireView().findViewById<AppCompatImageView>(R.id.refresh)
            .onOneClick(2000) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
                vibrate(this@DealsGameFragment.requireContext(), 50) { }
                reconnected()
            }
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).onOneClick {

            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
            vibrate(this@DealsGameFragment.requireContext(), 50) { }
            reconnected()
        }

        viewModel.refTxnId = planDetails["refTxnId"].string


        // Only "Bo2" maps to "KO2"; every other deal mode, "Bo3" included, is labelled "KO3".
        val dealType = if (dealModeString == "Bo2") "KO2" else "KO3"
        requireView().findViewById<TextView>(R.id.poolType).text =
            "$dealType ${getString(R.string.deals_txt)}"



        // A missing, non-numeric or non-positive rake_discount becomes 0, and the discount badge
        // then stays hidden. A value of 15 shows as "15%".
        val rakeDiscount = try { if (planDetails["rake_discount"].asInt > 0) planDetails["rake_discount"].asInt else 0  } catch (e: Exception) { 0 }
        if(rakeDiscount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llRakeDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvRakeDiscount).text = "$rakeDiscount%"
        }

        if (isCash) {
            requireView().findViewById<TextView>(R.id.pointValue).text =
                "2P${dealType}: ₹${planDetails["entryFee"].string}"
        } else {
            requireView().findViewById<TextView>(R.id.pointValue).text =
                "${"2P"}${dealType}: ${""}"
            requireView().findViewById<TextView>(R.id.actualPointValue).text =
                planDetails["entryFee"].string
            requireView().findViewById<TextView>(R.id.actualPointValue)
                .drawableLeft(R.drawable.free_chips_jax)
        }

        // Any failure reading planDetails from the intent leaves gameInfoFragment uninitialised.
        // That is why both show calls check isInitialized.
        try {
            planId = intent["planDetails"]["planId"].string
            leaderboardId = intent["planDetails"]["leaderboard"].string
            plan = cashGames.find { it._id == planId }
            gameInfoFragment = GameInfoFragment(plan, viewModel.amountType, isNewUser = isNewUser)

            requireView().findViewById<AppCompatImageView>(R.id.ivGameInfo).onOneClick {
                if (::gameInfoFragment.isInitialized)
                    gameInfoFragment.show(childFragmentManager, "GameInfoFragment")
            }

            if (isNewUser && ::gameInfoFragment.isInitialized) {
                gameInfoFragment.show(childFragmentManager, "GameInfoFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The preview label joins the two point labels and drops any "/BO2" text.
        previewView?.findViewById<TextView>(R.id.gamePoints)?.text = "${requireView()
            .findViewById<TextView>(R.id.pointValue).text}${requireView()
            .findViewById<TextView>(R.id.actualPointValue).text}".replace(
            "/BO2",
            ""
        )
        replaceChildFragment(leaderboardFragment, R.id.leaderboardFragment)
        replaceChildFragment(gameChatFragment, R.id.gameChatFragment)
        replaceChildFragment(memeChatFragment, R.id.memeChatFragment)
        replaceChildFragment(memeFragment, R.id.memeFragment)
        replaceChildFragment(settingsNewFragment, R.id.settingsFragmentNew)

        // Higher z draws on top. The top panel and chat sit at 100, above the leaderboard (98),
        // the message layer (97) and the auto-drop layer (50). The close-show button is lifted
        // further with a translationZ of 200.
        requireView().findViewById<LinearLayout>(R.id.topPanel).translationZ = 100f
        requireView().findViewById<FrameLayout>(R.id.gameChat).z = 100f

        requireView().findViewById<LinearLayout>(R.id.debugOptions).visibility = View.GONE

        viewModel.setPoolId(intent["poolId"].string)

        requireView().findViewById<AppCompatImageView>(R.id.closeShow).z = 11f
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).translationZ = 200f
        requireView().findViewById<TextView>(R.id.wonCutTv).z = 60f
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).z = 98f
        requireView().findViewById<FrameLayout>(R.id.messageFL).z = 97f
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).z = 50f
        // Tapping the auto-drop overlay only hides it.
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setOnClickListener {
            it.visibility = View.GONE
        }
        requireView().findViewById<AppCompatImageView>(R.id.rightMenu).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END)
        }
        requireView().findViewById<AppCompatImageView>(R.id.settingsMenu).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)

        }

        // Cancelling a show puts the card held for the show back at the end of the last group
        // before cardForShow is cleared. The notify() at the end then makes the cardGroups
        // observer redraw the hand with that card included.
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
            playerViews.removeBlur()
            requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
            disableShowBtnNew()
            viewModel.selectedCards.clear()
            requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
            if (cardToShowView != null) {
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
            }
            cardToShowView = null
            viewModel.cardGroups.value?.let {
                viewModel.cardForShow?.let { card ->
                    it.last().add(card)
                }
            }
            viewModel.cardForShow = null
            viewModel.cardGroups.notify()
        }

        // A transparent scrim leaves the table fully visible behind an open drawer.
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setScrimColor(Color.TRANSPARENT)
        replaceChildFragment(openedDeckFragment, R.id.openDeckFragment)
        replaceChildFragment(gamePreferencesFragment, R.id.settingsFragment)
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).z = 99f
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).translationZ = 120f

        // Both drawers are locked closed, so swipes never open them. The menu buttons above still
        // open them with openDrawer, because a locked-closed drawer can still be opened
        // programmatically.
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            requireView().findViewById<NavigationView>(R.id.leftDrawer)
        )
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            requireView().findViewById<NavigationView>(
                R.id.rightDrawer
            )
        )

        requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck)
            .onOneClick {
                var cards = DiscardCardUserNew(arrayListOf(), "", false)
                viewModel.getGameDiscards {
                    if (cards.discardCards.isNullOrEmpty()) {
                        isOpenDeckShown = false
                        requireView().findViewById<LinearLayout>(R.id.openInfoLL).z = 50f
                        // The open-deck info panel is 1.7 card widths wide, rounded; for example,
                        // cardWidth 100 gives 170.
                        requireView().findViewById<LinearLayout>(R.id.openInfoLL).layoutParams.width =
                            (cardWidth * 1.7).roundToInt()
                        requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                            .openDrawer(Gravity.LEFT)
                        requireView().findViewById<VerticalTextView>(R.id.discards).visibility =
                            View.INVISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.closeOpenDeckLL)
                            .onOneClick {
                                isOpenDeckShown = false
                                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(
                                    GravityCompat.START
                                )
                                requireView().findViewById<VerticalTextView>(R.id.discards).visibility =
                                    View.VISIBLE
                            }
                    } else {
                        isOpenDeckShown = true
                        cards.discardCards.let { discardCards ->
                            val reversedCards = discardCards?.reversed()
                            openedDeckFragment.updateList(reversedCards)

                        }
                    }
                }
            }

        requireView().findViewById<VerticalTextView>(R.id.discards).onOneClick {
            // Tapping the discards label behaves exactly like the open-deck button.
            requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).performClicked()
        }

        replaceChildFragment(cardsDistributionFragment, R.id.play_area_fragment)
        requireView().findViewById<TextView>(R.id.actionMain).z = 12f

        requireView().findViewById<TextView>(R.id.discardMain).z = 12f

        mainLayout = requireView().findViewById(R.id.rootLayout)

        opponentPositions = calculateDimens(
            requireView().findViewById(
                R.id.playArea
            ), topMargin
        )

        requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE

        requireView().findViewById<FrameLayout>(R.id.showArea).y

        val showAreaTopy = (cardHeight * 0) + (unit2 * 2) + ((GameDimens.height - cardHeight - (unit * 2)) / 2)

        scale = 1.3


        // The seat cards are two-thirds of the hand card size: cardWidth 90 gives 60.
        playerViews = PlayerViewsNew(
            requireView().findViewById<RelativeLayout>(
                R.id.rootLayout) ,
            requireView().findViewById<LinearLayout>(R.id.bottomPannel).width,
            (2 * cardWidth) / 3,
            (2 * cardHeight) / 3,
            "0"
        , this , this@DealsGameFragment.gamePreferencesViewModel)
        settingsNewFragment.setPlayerViews(playerViews)
        this@DealsGameFragment.gamePreferencesViewModel.lastLastCountVisibility.value = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView)
            .widthHeightRaw((2 * cardWidth) / 3)

        // While the leaderboard view is visible, player updates are ignored so the seats are not
        // redrawn over it.
        viewModel.players.observe { players ->
            players?.let {
                if(requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility != View.VISIBLE) {
                    drawPlayers(it, isCardsDistributionAnimShown)
                }
            }
        }


        // The flag is reset to false after handling, so each true value hides the loading view
        // once.
        viewModel.onCardsReceived.observe {
            log("on_cards_received")
            if (it == true) {
                requireView().findViewById<FrameLayout>(R.id.messageFL).visibility = View.GONE
                handLoadingView.stopLoadingAnimation()
                handAnimationRoot.visibility = View.GONE
                viewModel.onCardsReceived.value = false
            }
        }
        viewModel.tableDetails.observe { tableDetails ->
            tableDetails?.let {

                // Tickets and Tokens plans put their own entry amount in the preferences prize.
                // Every other amount type leaves it unchanged.
                if (viewModel.amountType == "Tickets") {
                    setTickets(true)
                    gamePreferencesFragment.prize = planDetails["entryTickets"].string
                } else if (viewModel.amountType == "Tokens") {
                    gamePreferencesFragment.prize = planDetails["entryTokens"].string
                }

                // Server time is taken as the local clock minus getTimeDiffWithServer(). For
                // example, with a start of 100_000, a local time of 95_000 and a diff of 2_000,
                // server time is 93_000. The start is then still ahead and timeLeft is 7_000 ms.
                if (tableDetails.startTime.time > System.currentTimeMillis() - getTimeDiffWithServer()) {
                    requireView().findViewById<FrameLayout>(R.id.messageFL).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility =
                        View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.watermark).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer)
                        .setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f
                        )
                    // Both timers are cancelled before the new countdown starts, so only one start
                    // countdown runs at a time.
                    try {
                        tableDetailsTimer?.cancel()

                        gameTriggerTimer?.cancel()
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                    resetGame(false)
                    val timeLeft = tableDetails.startTime.time - (System.currentTimeMillis() - getTimeDiffWithServer())
                    tableDetailsTimer =
                        tableDetailsTimer(timeLeft).start()
                } else {
                    tableDetailsTimer?.cancel()

                }
            }
        }


        viewModel.gameTrigger.observe { gameTrigger ->
            gameTrigger?.let {

                hideGameInfoPopup()
                gameChatFragment.showChat()
                requireView().findViewById<TextView>(R.id.showBtnNew).clearAnimation()
                cardTouchListener.removeShadowViews()

                showCard?.let { requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it) }
                if (cardToShowView != null) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
                }

                cardToShowView = null
                requireView().findViewById<TextView>(R.id.prizePoolTV).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.pointValue).text =
                    "${"2P"}${if (dealModeString == "Bo2") "KO2" else "KO3"}: "
                requireView().findViewById<TextView>(R.id.actualPointValue).visibility =
                    View.GONE
                // The plan is removed from the stored list, and the lobby plans are re-notified so
                // the lobby reflects the change.
                removePlanId(intent["planDetails"]["planId"].string)

                (activity as BaseActivity).cashGamesViewModel.cashGamesPlans.notify()

                // A zero prize pool is handled like a missing one
                gameTrigger.prizePool?.takeIf { it != 0.0 }?.let { prizePool ->
                    if (isCash) {
                        log("winningsPerJoin",viewModel.winningsPerJoin)
                        // For Tickets and Tokens plans, the winnings already credited per join are
                        // taken off the pool, and the result never drops below zero. With a pool
                        // of 100 and winningsPerJoin of 30 the result is 70; with winningsPerJoin
                        // of 120 it is 0.0. Every other amount type uses the server pool as it is.
                        computedPrizePool = when {
                            viewModel.amountType in arrayOf("Tickets", "Tokens") -> {
                                val prize = gameTrigger.prizePool!! - viewModel.winningsPerJoin
                                if (prize < 0) 0.0 else prize
                            }
                            else -> gameTrigger.prizePool!!
                        }

                        gameTrigger.planrake?.let {
                            this@DealsGameFragment.rake = it.toDouble()
                        }

                        // A missing or zero planrake is worked out from the plan instead: entryFee
                        // × totalPlayers − computedPrizePool. For example, an entry of 50 with 2
                        // players and a pool of 85 gives a rake of 15. A non-zero planrake from
                        // the server is kept as set just above.
                        if (gameTrigger.planrake == null || gameTrigger.planrake == 0.0) {
                            this@DealsGameFragment.rake =
                                (this@DealsGameFragment.planDetails["entryFee"].asDouble * this@DealsGameFragment.planDetails["totalPlayers"].asInt) - this@DealsGameFragment.computedPrizePool
                        }

                        requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                            "₹${toDecimalFormat((planDetails["entryFee"].string))}"

                        requireView().findViewById<TextView>(R.id.non_sub_prize_pool).text = "₹${toDecimalFormat(computedPrizePool)}"
                        // The two labels differ only by the rake: the sub label shows the full
                        // pool (computedPrizePool + rake), the non-sub label the pool after rake.
                        // With a pool of 85 and a rake of 15 they read ₹100 and ₹85.
                        requireView().findViewById<TextView>(R.id.sub_prize_pool).text = "₹${toDecimalFormat(computedPrizePool + rake)}"

                        val computePrizePool = when {
                            // A userAction of "deducted" means the zero-commission amount was
                            // paid, so the headline pool and the leaderboard show the pool with
                            // the rake added back.
                            viewModel.userAction.value == "deducted" -> {"₹${toDecimalFormat(computedPrizePool + rake)}"}
                            else ->"₹${toDecimalFormat(computedPrizePool)}"
                        }

                        requireView().findViewById<TextView>(R.id.poolamountcl).text = computePrizePool
                        leaderboardFragment.setPrizePool("$computePrizePool")

                        // Icon priority runs from top to bottom. Gold members and subscribers get
                        // the green icon, then a "deducted" user gets the plain savings icon, and
                        // everyone else gets the white icon with the tick hidden.
                        when {
                            this@DealsGameFragment.isGoldMember || this@DealsGameFragment.subscribe -> {
                                requireView().findViewById<AppCompatImageView>(R.id.zero_comm_tick).visibility = View.VISIBLE
                                requireView().findViewById<AppCompatImageView>(R.id.iv_zero_commission).setImageResource(R.drawable.zero_comm_savings_green)
                            }

                            viewModel.userAction.value == "deducted"->{
                                requireView().findViewById<AppCompatImageView>(R.id.zero_comm_tick).visibility = View.VISIBLE
                                requireView().findViewById<AppCompatImageView>(R.id.iv_zero_commission).setImageResource(R.drawable.zero_comm_savings)
                            }
                            else -> {
                                requireView().findViewById<AppCompatImageView>(R.id.zero_comm_tick).visibility = View.GONE
                                requireView().findViewById<AppCompatImageView>(R.id.iv_zero_commission).setImageResource(R.drawable.zero_comm_savings_white)
                            }
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                            toDecimalFormat(planDetails["entryFee"].string)
                        requireView().findViewById<TextView>(R.id.prizePoolTV)
                            .drawableLeft(R.drawable.free_chips_jax)
                        requireView().findViewById<TextView>(R.id.poolamountcl).text =
                            HtmlCompat.fromHtml(
                                "<font color='#c8ae00'>${toDecimalFormat(gameTrigger.prizePool!!)}</font>",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        requireView().findViewById<TextView>(R.id.poolamountcl)
                            .drawableLeft(R.drawable.free_chips_jax)
                        leaderboardFragment.setPrizePool("${toDecimalFormat(gameTrigger.prizePool!!)}")

                        requireView().findViewById<RelativeLayout>(R.id.rl_zero_commission).visibility = View.GONE
                    }
                } ?: kotlin.run {
                    if (isCash) {
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text = "₹" + "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text = "" + "0"
                    }
                }

                // The preview label is rebuilt with the prize pool, again without "/BO2".
                previewView?.findViewById<TextView>(R.id.gamePoints)?.text = "${requireView()
                    .findViewById<TextView>(R.id.pointValue).text}${requireView()
                    .findViewById<TextView>(R.id.prizePoolTV).text}".replace("/BO2", "")


                gamePreferencesFragment.dismissExitLobbyDialog()

                requireView().findViewById<TextView>(R.id.gameIdTV).visibility = View.VISIBLE
                // Only the text after the first '-' is shown: "G-12345" becomes "12345", and
                // "a-b-c" becomes "b-c". An id without a dash is shown whole.
                if (gameTrigger.gameUID.contains("-")) {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text =
                        gameTrigger.gameUID.substring(gameTrigger.gameUID.indexOf('-') + 1)
                } else {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text = gameTrigger.gameUID
                }
                // The view model receives the shortened id as shown, not the raw gameUID.
                viewModel.setGameUid(requireView().findViewById<TextView>(R.id.gameIdTV).text.toString())

                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).text = ""
                requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    36f
                )

                playerViews.stopTimers()
                setSubmitCase(true)
                requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility =
                    View.VISIBLE

                requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility =
                    View.VISIBLE



                requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.GONE

                // The 9000 ms grace window decides between a countdown and a game already in
                // progress. If the start time plus 9 s is still ahead of server time, the table
                // resets and the start countdown runs. The timer length is start minus server-now
                // minus 1, so within the window it can be negative by up to 9000 ms. Otherwise the
                // start is more than 9 s past, and the play area is shown at once.
                if (gameTrigger.startTime.time + 9000 > System.currentTimeMillis() - getTimeDiffWithServer()) {
                    resetGame(true)
                    viewModel.players.value?.let { drawPlayers(it) }
                    gameTriggerTimer = gameTriggerTimer(
                        gameTrigger
                            .startTime.time - (System.currentTimeMillis() - getTimeDiffWithServer()) - 1
                    ).start()
                } else {
                    setSubmitCase(false)
                    try {
                        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 1f
                        requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
                        gamePreferencesViewModel.exitVisibility.value = View.VISIBLE
                        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE

                        tableDetailsTimer?.cancel()
                        gameTriggerTimer?.cancel()
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                }
            }
        }

        // A newly selected theme re-applies both the background and the table image.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner) {
            getSelectedTheme()?.let { theme ->
                requireView().findViewById<RelativeLayout>(R.id.rootLayout).setBackgroundResource(theme.bg)
                requireView().findViewById<AppCompatImageView>(R.id.ivTable).loadImage(theme.table)
            }
        }

        viewModel.discardOpenCardsList.observe {
            updateCardsVisibility(cardFromOpen)
        }


        var viewScaled = false
        viewModel.draggedCardPoint.observe { point ->
            point?.let {
                // The hit test for dropping onto the open deck runs only while the hand holds 14
                // cards. With any other count, the second open-deck image is hidden instead. The
                // work runs on a background thread, and viewScaled skips a new pass while one is
                // still marked as running.
                if(viewModel.flattedCard.size==14) {
                    thread {
                        if (!viewScaled) {
                            viewScaled = true
                            try {
                                openedDeckCardView?.location?.let {
                                    // The drop zone starts at the open deck's location, spans 1.5
                                    // card widths to the right, and is half a card height tall.
                                    // With the deck at (300, 200), cardWidth 80 and cardHeight
                                    // 120, a point counts when x is in (300, 420) and y is in
                                    // (200, 260).
                                    if (point.x > it[0]
                                        && point.x < it[0] + (cardWidth * 1.5)
                                        && point.y > it[1]
                                        && point.y < it[1] + (cardHeight / 2)
                                    ) {

                                        // selectedCardPaper() creates the layout on first use, so
                                        // the !! below relies on that call having set it.
                                        if (selectedCardLayout == null) {
                                            selectedCardPaper()
                                        }
                                        // The card under the finger is enlarged to 1.2 × width and
                                        // 1.2 × 2.94 / 3 × height. For cardHeight 120 that is 120
                                        // × 1.2 × 0.98 = 141.12, truncated to 141 by toInt().
                                        selectedCardLayout!!.widthHeightRaw(
                                            ((cardWidth * 1.2).toInt()),
                                            ((cardHeight * 1.2 * 2.94) / 3.0).toInt()
                                        )
                                    }
                                }


                            } catch (e: Exception) {
                                e.printTrace()
                            }
                            viewScaled = false
                        }
                    }
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
                }
            }
        }




        viewModel.openedCard.observe { card ->

            try {
                // Reading gameInfo can fail before details arrive. The catch lets the open-card
                // image below still update.
                showUserDiscardCards()

                requireView().findViewById<TextView>(R.id.gameIdTV).visibility = View.VISIBLE
                if (viewModel.gameInfo.gameDetails.gameUID.contains("-")) {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text =
                        viewModel.gameInfo.gameDetails.gameUID.substring(viewModel.gameInfo.gameDetails.gameUID.indexOf('-') + 1)
                } else {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text =
                        viewModel.gameInfo.gameDetails.gameUID
                }
                viewModel.setGameUid(requireView().findViewById<TextView>(R.id.gameIdTV).text.toString())

            } catch (e: Exception) {
                e.printTrace()
            }

            if (card == null) {
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                    .setImageResource(0)
            } else {
                cardFromOpen = card
                // Drawable names are built as suite + "_" + faceValue, or as faceValue alone when
                // suite is empty. Suite "hearts" with faceValue "5" looks up "hearts_5".
                // getIdentifier returns 0 when no such drawable exists, and 0 leaves the image
                // empty.
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                    .setImageResource(
                        resources.getIdentifier(
                            "${card.suite}${
                                if (card.suite.isEmpty()) {
                                    card.faceValue
                                } else {
                                    "_${card.faceValue}"
                                }
                            }",
                            "drawable",
                            requireContext().packageName
                        )
                    )
            }
        }


        // pair.second true means a drop or wrong show has taken effect. The show card is
        // withdrawn, and every hand action is disabled and hidden before the drop message is set.
        viewModel.dropEnabled.observe { pair ->
            if (pair != null && pair.second) {
                if (cardToShowView != null) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
                }
                cardToShowView = null
                requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
                requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                disableShowBtnNew()
                requireView().findViewById<TextView>(R.id.sort).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                disableSortBtnNew()
                requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                disableDiscardBtnNew()
                requireView().findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                hideGroupButtons()
                requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                viewModel.selectedCards.clear()
                playerViews.removeBlur()
                playerViews.stopTimers()
                // Only AUTO_DROPPED shows the cancel-autodrop button. Any other Droptype leaves
                // the message unchanged.
                when (pair.first) {
                    Droptype.DROPPED -> {
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.dropped)
                        showControlButtons()
                    }
                    Droptype.AUTO_DROPPED -> {
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.dropped_message)
                    }
                    Droptype.WRONG_SHOW -> {
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.placed_wrong_show)
                        showControlButtons()
                    }
                    else -> {}
                }
                showControlButtons()
                timeOut(70, dropTimeoutCallback)
            } else {
                // On a cleared drop, the control buttons come back only when the hand holds
                // exactly 13 cards.
                if (viewModel.flattedCard.size == 13) {
                    showControlButtons()
                }
                requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
            }
            // The cards are re-notified on both paths so the hand redraws with the new drop state.
            viewModel.notifyCards()
        }
        viewModel.cardGroups.observe { cards ->
            cards?.let {
            hideGameInfoPopup()
            // A hand counts as dealt only when the first group has cards. An empty list or an
            // empty first group clears the table instead.
            if (cards.isNotEmpty() && cards[0].isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility =
                    View.GONE
                requireView().findViewById<VerticalTextView>(R.id.discards).visibility =
                    View.GONE
                // The deal animation runs only once per game. After it has run, or when the
                // activity was recreated (see the flag set at the top), incoming groups are laid
                // out directly by adjuestUIForcardsRefresh.
                if (!isCardsDistributionAnimShown) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).visibility =
                        View.GONE
                    hideControlButtons()
                    drawPlayers(viewModel.players.value ?: emptyList(), true)
                    requireView().findViewById<FrameLayout>(R.id.gameChat).visibility =
                        View.GONE
                    cardsDistributionFragment.startAnim(
                        cardWidth,
                        cardHeight,
                        cardDistance,
                        groupDistance,
                        unit2,
                        cards[0],
                        viewModel.jokerCard.let { jokerCard ->
                            if (jokerCard.faceValue == "joker") Card.fromShortForm("AJO") else jokerCard
                        },
                        viewModel.openedCard.value ?: Card("closed_card", ""), cardsAnimEndCallback(cards)
                    )
                } else {
                    adjuestUIForcardsRefresh(cards)
                }
                viewModel.points = viewModel.validateGroups()
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility =
                    View.VISIBLE
                var expectedPoolTournamentPoints = getExpectedPoolTournamentPoints(
                    viewModel.points, jaxPointsJson,
                    playerViews.getPlayerStatus(viewModel.userId)
                )
                requireView().findViewById<TextView>(R.id.jt_points).text = expectedPoolTournamentPoints.toString()
                if (plan?.isSkillBar == true && (plan?.isLeaderboard == true && !viewModel.leaderboardDisplayed)) {
                    // On turn 1 the ante shown is half the expected points unless the player's
                    // status is "DROP"; for example, 80 shows as 40. From turn 2 on, or after a
                    // drop, the full value is shown. The ante is only set when the plan has both
                    // the skill bar and a leaderboard that is not yet displayed.
                    if(turnCount==1 && playerViews.getPlayerStatus(viewModel.userId)!="DROP"){
                        leaderboardFragment.setAnteText((expectedPoolTournamentPoints/2).toString())
                    } else {
                        leaderboardFragment.setAnteText(expectedPoolTournamentPoints.toString()) }
                }
                requireView().findViewById<TextView>(R.id.points).text =
                    viewModel.points.toString()
                requireView().findViewById<TextView>(R.id.current_count).text =
                    viewModel.points.toString()
                requireView().findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                hideGroupButtons()
                requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                disableDiscardBtnNew()
                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                disableShowBtnNew()
                viewModel.selectedCards.clear()
                arrangeCards(
                    cards,
                    cardTouchListener.takeIf {
                        viewModel.dropEnabled.value == null
                    },
                    requireView().findViewById<TextView>(R.id.showTv).text == "${getString(R.string.confirm)}\n${getString(R.string.show)}",
                    cardsArrangeCallback()
                )
            } else {
                clearCards()
            }
            }
        }
        viewModel.cutCards.observe { cutCard ->
            hideGameInfoPopup()
            cutCard?.let {
                // Cut-card events are handled only when cutCardsView's alpha is exactly 1f. That
                // alpha is set when the game is already under way at trigger time.
                if (requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha == 1f) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).visibility =
                        View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.watermark).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility =
                        View.GONE
                    // "SHOW" clears any show data, hides the decks and shows the cut card. "HIDE"
                    // removes it, and hides the play area only if the hand is empty. Any other
                    // value does nothing.
                    when (it.first) {
                        "SHOW" -> {
                            viewModel.clearShowData()
                            requireView().findViewById<FrameLayout>(R.id.showArea).visibility =
                                View.GONE
                            requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.openDeck).visibility =
                                View.GONE
                            requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).visibility =
                                View.VISIBLE
                            playerViews.showCutCard(
                                Pair(
                                    requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).x,
                                    requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).y
                                ), it.second,
                                showCutCardStart(), showCutCardEnd()
                            )
                        }
                        "HIDE" -> {
                            if (viewModel.flattedCard.isEmpty()) {
                                requireView().findViewById<FrameLayout>(R.id.playArea).visibility =
                                    View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
                            requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).visibility = View.GONE
                            playerViews.removeCutCards()
                        }
                    }
                }
            }
        }
        this.requireView().findViewById<TextView>(R.id.sub_purchase_button).onOneClick {
            try {
                if(viewModel.leaderboardDisplayed) return@onOneClick
                // The zero-commission offer is shown only when the prizePoolTV text exactly
                // matches one entry of the stored JSON array, so the entries must be formatted the
                // same way, including the ₹ sign. A missing or malformed stored string throws
                // here. The catch below then also skips the lines that hide the popup and black
                // screen.
                val noCommissionPlanListJson0 = retrieveString("IN_GAME_ZERO_COMMISSION_DEALS")

                val noCommissionPlanList0 = JSONArray(noCommissionPlanListJson0)

                val contains = (0 until noCommissionPlanList0.length()).any { index ->
                    requireView().findViewById<TextView>(R.id.prizePoolTV).text.toString() == noCommissionPlanList0[index]
                }

                if (!isGoldMember && viewModel.userAction.value!= "deducted" && contains) {
                    // A deposit_amount of exactly 0.0 raises no alert, but the popups below still
                    // close.
                    if(viewModel.deposit_amount!=0.0) {
                        this@DealsGameFragment.activity?.let {
                            // The title and the negative button depend on whether this is deal 1.
                            // The alert is passed a 10 * 1000L duration. The winnings shown are
                            // the pool plus the rake that the payment would waive.
                            it.gameAlert(
                                if(viewModel.currentDealCount.value?.toInt() == 1) "0% Commission Alert" else "0% Commission Final Call",
                                this@DealsGameFragment.createSpannableStringWithFonts(
                                    requireContext(),
                                    listOf(
                                        "Do you want to pay ",
                                        "₹${toDecimalFormat(viewModel.deposit_amount)}",
                                        " to get full prize amount of",
                                        " ₹${toDecimalFormat(this@DealsGameFragment.rake)}",
                                        " (Zero Commission Savings)"
                                    ),
                                    listOf(
                                        R.font.proximanova_regular,
                                        R.font.proxima_nova_bold,
                                        R.font.proximanova_regular,
                                        R.font.proxima_nova_bold,
                                        R.font.proximanova_regular
                                    ),
                                ).toString(),
                                "Yes",
                                if(viewModel.currentDealCount.value?.toInt() == 1)"May be Later" else "No Thanks",
                                10 * 1000L,
                                true,
                                prizePool = this@DealsGameFragment.computedPrizePool,
                                winnings = this@DealsGameFragment.computedPrizePool + this@DealsGameFragment.rake,
                                theme = R.drawable.ic_zero_comm,
                                messageDesc = "Applicable only if you win this game (T&C Apply)",
                                callback = zeroCommissionCallback()
                            )
                        }
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.GONE
                requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
        // Gold members skip the purchase; for everyone else, selectedPackage must have been set
        // before this tap. The popups close in both cases.
        this.requireView().findViewById<TextView>(R.id.package_button).onOneClick {
            if (!this@DealsGameFragment.isGoldMember) {
                packagePurchase(selectedPackage = selectedPackage, callback = { })
            }
            requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility =
                View.GONE
        }

        // Tapping the subscribed-package popup dismisses it along with the backdrop.
        requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).onOneClick {
            requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility = View.GONE
            requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        }
        // Non-gold, unsubscribed users cycle through the popups by the rules below. Gold members
        // and subscribers never see an offer: tapping just closes every popup and shows the full
        // pool including rake.
        requireView().findViewById<RelativeLayout>(R.id.rl_zero_commission).onOneClick {
            hideOpponentOpenCards()
            memeChatFragment.view!!.findViewById<AppCompatImageView>(R.id.memeBtnNew).isClickable = false
            if (!this@DealsGameFragment.isGoldMember && this@DealsGameFragment.subscribe==false) {

                // An already-paid user gets only the package popup toggled, and the tick stays
                // visible.
                if(viewModel.userAction.value== "deducted") {
                    if (requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility == View.VISIBLE) {
                        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.GONE
                        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE
                    }
                    requireView().findViewById<AppCompatImageView>(R.id.zero_comm_tick).visibility= View.VISIBLE
                } else {
                // The zero-commission popup opens only in the first deal, during turns 1 to 3. A
                // deal count of 0 also passes this check, because it uses <= 1 while the next
                // branch uses == 1. Later turns of deal 1, and any later deal, toggle the package
                // popup instead. Each branch requires the zero-commission popup to be closed; when
                // it is open, the final else closes it.
                if ((requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility != View.VISIBLE && this@DealsGameFragment.currentTurnCount <= 3 && viewModel.currentDealCount.value!! <=1)
                ) {
                    requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.sub_purchase_button).text = "Pay " + "₹${toDecimalFormat(viewModel.deposit_amount)}"
                    requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tv_tag).text = this@DealsGameFragment.createSpannableStringWithFonts(
                            requireContext(),
                            listOf("Win this game & Get ₹", toDecimalFormat(this@DealsGameFragment.rake)),
                            listOf(R.font.proximanova_regular, R.font.proxima_nova_semibold)
                        )
                }
                else if((requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility != View.VISIBLE && this@DealsGameFragment.currentTurnCount > 3 && viewModel.currentDealCount.value!! ==1)
                ) {
                    if (requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility == View.VISIBLE) {
                        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.GONE
                        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
                    }
                    else {
                        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE
                    }
                } else if( requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility != View.VISIBLE && viewModel.currentDealCount.value!! > 1) {
                    if (requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility == View.VISIBLE) {
                        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.GONE
                        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
                    }
                    else {
                        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.GONE
                    requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE

                    }
                }
            } else{
                requireView().findViewById<AppCompatImageView>(R.id.zero_comm_tick).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.GONE
                requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.poolamountcl).text =
                    "₹${toDecimalFormat(computedPrizePool + rake)}"

                leaderboardFragment.setPrizePool("₹${toDecimalFormat(computedPrizePool + rake)}")
                if (requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility == View.VISIBLE) {
                    requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility = View.GONE
                }
            }
        }

        viewModel.userAction.observe(this) { action ->
            requireView().findViewById<AppCompatImageView>(R.id.iv_zero_commission).setImageResource(
                if (action == "deducted") R.drawable.zero_comm_savings else
                    if (this@DealsGameFragment.isGoldMember) R.drawable.zero_comm_savings_green else R.drawable.zero_comm_savings_white
            )
        }


        viewModel.playerTurn.observe { playerTurn->
            playerTurn?.let {
                // When it is another player's turn but the local hand still holds 14 cards, the
                // cards are re-synced from the server state.
                if (it.playerTurn != viewModel.userId && viewModel.flattedCard.size == 14) {
                    viewModel.syncCards()
                }
                // The first-turn flag comes from this user's entry in playersFirstTurn. It is
                // false when the list is null, has no entry for the user, or the entry's value is
                // null.
                viewModel.setIsuserFirstTurnCompleted(if (it.playersFirstTurn != null) it.playersFirstTurn?.firstOrNull { it1 -> it1.userUniqueId == viewModel.userId }?.firstTurnComplete ?: false else false)
                // Turn handling is skipped until the deal animation has been shown, and that
                // includes turnCount, which keeps its old value.
                if (isCardsDistributionAnimShown) {
                    if (it.playerTurn == viewModel.userId) {
                        hidePopupsOnMyTurn()
                        if (multiGamePreferencesViewModel.playSound) {
                            playAudio(R.raw.turn_sound)
                        }
                        if (multiGamePreferencesViewModel.vibrate) {
                            vibrate(this@DealsGameFragment.requireContext(), onVibrateComplete = { })
                        }
                        enablePickOpenClosedCardButtons()
                    } else {
                        // Both paths disable the pick buttons. Only a user who has not finished
                        // their first turn also gets the BEFORE_FIRST_PICK chat status.
                        if (!viewModel.isuserFirstTurnCompleted) {
                            disablePickOpenClosedCardButtons()
                            viewModel._chatMessageStatus.value = ChatMessageStatus.BEFORE_FIRST_PICK.type
                        } else disablePickOpenClosedCardButtons()
                    }
                    playerViews.setPlayerTurn(it)
                    showTurnText(it.turnCount?.toInt() ?: 0)
                    turnCount= it.turnCount?.toInt() ?: 0
                }
            }
            // While the play area is hidden, the view model is asked to push its main data again.
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE) {
                viewModel.notifyMainData()
            }
        }








       viewModel.opponentCardPicked.observe { opponentCardPicked ->

            opponentCardPicked?.let {
                // The pick animation runs only for a seat that has a known position. The temporary
                // card view is inflated without a parent and added to the root layout.
                playerViews.getPlayerPosition(it.first)?.let { position ->
                    val opponentCardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                    requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(opponentCardView)
                    val location = IntArray(2)
                    // A "deck" pick starts from the closed deck, offset by the play-area padding,
                    // cardDistance and topMargin. Any other source starts from the open deck's
                    // window location. In both cases the card flies to the seat at half scale and
                    // half alpha.
                    if (it.second == "deck") {

                        opponentCardView.findViewById<ImageView>(R.id.cardIv).apply {
                            setImageResource(R.drawable.closed_card)
                            widthHeightRaw(cardWidth, cardHeight)
                        }
                        location[0] =
                            (requireView().findViewById<FrameLayout>(R.id.closedDeck).x
                                .toInt() + playAreaPadding + cardDistance)
                        location[1] =
                            (requireView().findViewById<FrameLayout>(R.id.closedDeck).y
                                + topMargin).toInt()

                    } else {
                        viewModel.openedCard.value?.let { card ->
                            log("opponent_pick_card",card.shortForm)
                            // When an opponent takes the card this user just discarded, the device
                            // vibrates once. discardCardFromUser is then set to an empty card so
                            // the same card cannot match again.
                            if (viewModel.discardCardFromUser.value == card) {
                                log("viration_status","true")
                                vibrate(this@DealsGameFragment.requireContext(), onVibrateComplete = { })
                                viewModel.discardCardFromUser.postValue(Card("",""))
                                viewModel._chatMessageStatus.value = ChatMessageStatus.DISCARD_CARD_PICKED.type
                            }
                            opponentCardView.findViewById<ImageView>(R.id.cardIv).apply {
                                setImageResource(
                                    resources.getIdentifier(
                                        "${card.suite}${if (card.suite.isEmpty()) card.faceValue else "_${card.faceValue}"}",
                                        "drawable", this@DealsGameFragment.requireContext().packageName
                                    )
                                )
                                widthHeightRaw(cardWidth, cardHeight)
                            }
                        }
                        requireView().findViewById<LinearLayout>(R.id.openDeck)
                            .getLocationInWindow(location)
                    }
                    opponentCardView.x = location[0].toFloat()
                    opponentCardView.y = location[1].toFloat()

                    opponentCardView.animate()
                        .x((position.first.toFloat()))
                        .y((position.second.toFloat()))
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .alpha(0.5f)
                        .setDuration(300)
                        .start()
                    // The 300 ms timeout matches the 300 ms animation above.
                    timeOut(300, opponentPickTimeout(opponentCardView))
                }
            }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE) {
                viewModel.notifyMainData()
            }
        }


        viewModel.opponentDiscardedCard.observe { opponentDiscardedCard ->

            try {
            requireView().findViewById<LinearLayout>(R.id.openDeck).y =
                requireView().findViewById<FrameLayout>(R.id.leftOpenDeckBack).y + ((2 * unit) - topMargin)

            requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                .widthHeightRaw(cardWidth, cardHeight)
            }catch ( e:Exception){
                e.printStackTrace()
            }

                opponentDiscardedCard?.let {
                    playerViews.getPlayerPosition(it.first)?.let { position ->
                        val opponentCardView =
                            LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                        requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(opponentCardView)
                        val location = IntArray(2)
                        // A null or empty card means a face-down discard, drawn as a closed card
                        // aimed at the closed deck. A known card is aimed at the open deck
                        // instead. This animation runs from the seat to the deck, the reverse of
                        // the pick animation.
                        if (it.second == null || it.second!!.isEmpty()) {
                            opponentCardView.findViewById<ImageView>(R.id.cardIv).apply {
                                setImageResource(R.drawable.closed_card)
                                widthHeightRaw(cardWidth, cardHeight)
                            }
                            location[0] =
                                (requireView().findViewById<FrameLayout>(R.id.closedDeck).x
                                    .toInt() + cardDistance)

                            location[1] =
                                requireView().findViewById<FrameLayout>(R.id.closedDeck).y
                                    .toInt() + topMargin.roundToInt()

                        } else {
                            viewModel.discardedCard.let { card ->
                                if (viewModel.isDragCancel) {
                                    viewModel.isDragCancel = false
                                } else {
                                    viewModel.isDragCancel = false
                                    viewModel.setIsCardDiscarded("")
                                    opponentCardView.findViewById<ImageView>(R.id.cardIv).apply {
                                        setImageResource(
                                            resources.getIdentifier(
                                                "${card.suite}${if (card.suite.isEmpty()) card.faceValue else "_${card.faceValue}"}",
                                                "drawable",
                                                this@DealsGameFragment.requireContext().packageName
                                            )
                                        )

                                        widthHeightRaw(cardWidth, cardHeight)
                                    }
                                }
                            }
                            requireView().findViewById<LinearLayout>(R.id.openDeck)
                                .getLocationInWindow(location)
                        }
                        opponentCardView.x = position.first.toFloat()
                        opponentCardView.y = position.second.toFloat()
                        opponentCardView.animate()
                            .x(location[0].toFloat())
                            .y(location[1].toFloat())
                            .scaleX(0.5f)
                            .scaleY(0.5f)
                            .alpha(0.5f)
                            .setDuration(300)
                            .start()
                        timeOut(300, opponentDiscardTimeout(opponentCardView, it))
                    }
                }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE) {
            viewModel.notifyMainData()

            }
        }


        viewModel.opponentShowCard.observe { showCard ->
                showCard?.let {
                    // A show from a seat with a known position is animated from that seat,
                    // adjusted by the play-area padding and top margin. An unknown seat gets the
                    // card placed straight onto the show area at z 9999.
                    playerViews.getPlayerPosition(showCard.first)?.let {position ->

                        val fromX = position.first.toFloat()-playAreaPadding
                        val fromY = position.second.toFloat()-topMargin
                        animateShow(Pair(fromX, fromY), Card.fromShortForm(showCard.second))
                    } ?: kotlin.run {
                        this@DealsGameFragment.showCard = createCard(
                            requireView().findViewById(R.id.playArea),
                            Card.fromShortForm(showCard.second), requireView().findViewById<FrameLayout>(R.id.showArea).width,
                            requireView().findViewById<FrameLayout>(R.id.showArea).height,
                            Pair(
                                (requireView().findViewById<FrameLayout>(R.id.showArea).x),
                                requireView().findViewById<FrameLayout>(R.id.showArea).y
                            ),
                            z = 9999f
                        )
                    }
                }
            }


        viewModel.showMsg.observe { msg ->

            msg?.let {
                try {
                    log("showMsg",it)
                    requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                    // The message is shown as HTML. showMsgTimeout() is scheduled 2000 later
                    // through timeOut3.
                    requireView().findViewById<TextView>(R.id.tv_msg).text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requireView().findViewById<RelativeLayout>(R.id.watermark).visibility =
                        View.GONE
                    timeOut3(2000, showMsgTimeout())
                } catch (e: Exception) {
                    e.printTrace()
                    log("exception",e.message)
                }
            }
        }


        viewModel.showTime.observe { showTime ->
            showTime?.let {
                // showTime is taken only while playerViews.showTime is still 0. Later values are
                // ignored, and the players are refreshed only when the leaderboard view is GONE.
                if (playerViews.showTime == 0L) {
                    playerViews.showTime = it

                    if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE) {
                        playerViews.refreshPlayers()
                    }
                }
            }
        }
        viewModel.show.observe { show ->
                show?.let {
                    if (show.second) {
                        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                        disableShowBtnNew()
                        requireView().findViewById<TextView>(R.id.sort).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                        disableSortBtnNew()
                        requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                        disableDiscardBtnNew()
                        requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                        hideGroupButtons()
                        // If a show animation is still running, the follow-up waits 1500 ms;
                        // otherwise it runs at once.
                        timeOut((if (showAnimInProgress) 1500L else 0), showTimeoutCallback())
                        hidePopupsOnMyTurn()
                        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility= View.GONE
                        try{
                            viewModel.jokerCard
                        } catch (e: Exception){
                            e.printTrace()
                        }
                        gamePreferencesViewModel.exitVisibility.value = View.GONE
                        gameChatFragment.setChatActive(false)
                        if(!viewModel.isNewGameTriggered){
                            // An empty show message falls back to the waiting-for-other-players
                            // text. Nothing is set once a new game has been triggered.
                            leaderboardFragment.setLeaderboardMsgText(if (show.first != "")show.first else getString(R.string.waiting_for_other_player_s_to_submit))
                        }
                        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                        playerViews.stopTimers()
                        cardsDistributionFragment.stopAnimation()
                    } else {
                        gamePreferencesFragment.dismissExitLobbyDialog()
                        gamePreferencesViewModel.exitVisibility.value = View.GONE
                        hidePopupsOnMyTurn()
                        viewModel._chatMessageStatus.value =
                            ChatMessageStatus.SUBMIT.type
                        requireView().findViewById<TextView>(R.id.showTv).text =
                            getString(R.string.submit)
                        requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.submit)
                        requireView().findViewById<TextView>(R.id.showBtnNew).zoomAnim()
                        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).performClicked()
                        // Sort and submit are offered only to players who neither dropped nor made
                        // a wrong show.
                        if (viewModel.dropEnabled.value?.first != Droptype.DROPPED && viewModel.dropEnabled.value?.first != Droptype.WRONG_SHOW) {
                            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility = View.INVISIBLE
                        }
                        requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_msg).text = HtmlCompat.fromHtml(show.first, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.GONE

                        val userPosition = playerViews.playerViews[viewModel.shownByUserUniqueId]
                        fun handleShowMsgLocation(){
                        }

                        // An auto-dropped player can still submit: the show button is enabled and
                        // _dropEnabled is reset to null. The null value is what the arrangeCards
                        // call reads as having no drop.
                        if (viewModel.dropEnabled.value != null &&
                            viewModel.dropEnabled.value!!.first == Droptype.AUTO_DROPPED
                        ) {
                            handleShowMsgLocation()
                            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                            enableShowBtnNew()
                            viewModel._dropEnabled.value = null
                        }
                        else {
                            if(viewModel.dropEnabled.value!=null){
                                timeOut((if (showAnimInProgress) 1500L else 0), showShowTimeout())
                                hidePopupsOnMyTurn()
                                requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                                requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.VISIBLE
                                handleShowMsgLocation()
                            }else if(viewModel.dropEnabled.value == null) {
                                handleShowMsgLocation()
                                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                                enableShowBtnNew()
                            }
                        }
                    }
                }

        }
        viewModel.newGameDetails.observe {

            it?.let { newGameDetails ->
                requireView().findViewById<FrameLayout>(R.id.fl_msg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                playerViews.stopTimers()
                newGameTimer?.cancel()
                    // The next-game countdown uses the same server-adjusted time as the table
                    // start. Any previous next-game timer is cancelled first.
                    val startTime = newGameDetails["startTime"].to<Date>().time
                    val timeInMillis = startTime - (System.currentTimeMillis() - getTimeDiffWithServer())
                    leaderboardFragment.setNextGameStartsIn(timeInMillis)
                    newGameTimer = newGameTimer(timeInMillis ,this)

                    newGameTimer?.start()

                    leaderboardFragment.setLeaderboardMsgAlpha(1f)
            }
        }
        viewModel.leaderboardPlayers.observe { players ->
            viewModel.show.value?.let {
                // The leaderboard message is hidden only when the show state is "endGame".
                if (it.first == "endGame") {
                    leaderboardFragment.setLeaderboardMsgVisibility(View.GONE)
                } else {
                    leaderboardFragment.setLeaderboardMsgVisibility(View.VISIBLE)
                }
            }
            fetchAndShowNoOfTurns(true)
            if (players != null && players.isNotEmpty()) {
                viewModel.isLeaderBardVisible.postValue(true)
            } else {
                viewModel.isLeaderBardVisible.postValue(false)
            }
            leaderboardFragment.setTotalTvText(getString(R.string.total))
            if (players != null && players.isNotEmpty() && players[0].openJoker.isNotEmpty()) {
                leaderboardFragment.setJokerCard(Card.fromShortForm(players[0].openJoker))
            }
                // A null list, or a list with no ACTIVE player, clears the leaderboard message.
                if (players?.firstOrNull { it.status == "ACTIVE" } == null) {
                    leaderboardFragment.setLeaderboardMsgText("")
                }

            playerViews.showDiscardCardList()
            requireView().findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE


        }
        viewModel.chatMessage.observe {
            try {
                // Only the user's own chat message dims the open deck, the joker and the show area
                // to half alpha. chatTimeoutCallback() is scheduled 4000 later. A message without
                // this shape throws, and the exception is caught.
                if (it != null && it.info["messageDetails"]["data"]["userUniqueId"].string == viewModel.userId) {
                    requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 0.5f
                    requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha =
                        0.5f
                    requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 0.5f
                    timeOut(4000, chatTimeoutCallback())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Any pending show is cancelled first. The discard then flies from the card at
        // cardViews[first][second] to the open deck over 500 ms. An out-of-range index is caught
        // and no animation runs.
        viewModel.discardCardAt.observe {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
            it?.let {
                try {
                    val card = cardViews[it.first.toInt()][it.second.toInt()]
                    createCard(
                        requireView().findViewById(R.id.playArea),
                        it.third,
                        cardWidth,
                        cardHeight,
                        Pair(card.x, card.y),
                        Pair(
                            requireView().findViewById<LinearLayout>(R.id.openDeck).x,
                            requireView().findViewById<LinearLayout>(R.id.openDeck).y
                        ),
                        duration = 500L,
                        callback = discardCardCallback()
                    )
                } catch (e: Exception) {
                    e.printTrace()
                }
            }
        }

        viewModel.systemPickAndDiscardedCard.observe {

            // A system pick-and-discard flies from just right of the closed deck to one
            // cardDistance past the last card, at the bottom of the screen.
            createCard(
                requireView().findViewById(R.id.playArea), it,
                cardWidth, cardHeight,
                Pair(
                    (requireView().findViewById<FrameLayout>(R.id.closedDeck).x + cardWidth), (requireView().findViewById<FrameLayout>(R.id.closedDeck).y)
                ),
                Pair(cardViewsFlat[cardViewsFlat.size - 1].x + cardDistance, ((GameDimens.height - cardHeight).toFloat())),
                callback = systemDiscardCallback()
            )
        }


        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).performClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).onOneClick { }
        viewModel.poolLeaderboard.observe { info ->
            info?.let {
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).startAnimation(leaderboardEnterAnim)
                requireView().findViewById<LinearLayout>(R.id.poolsLeaderboardLL).background = getSelectedTheme()!!.bgDrawable
                requireView().findViewById<LinearLayout>(R.id.countLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.nameLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.pointsLL).removeAllViews()
                // One round column is drawn per deal: 3 for "Bo3", otherwise 2.
                var counti = 1
                (1..(if(dealModeString == "Bo3") 3 else 2)).forEach { _ ->
                    val count = LayoutInflater.from(context).inflate(R.layout.count, null)
                    requireView().findViewById<LinearLayout>(R.id.countLL).addView(count)
                    count.findViewById<TextView>(R.id.txt).text = "$counti"
                    counti++
                }
                info.poolUsers.forEach { poolUser ->

                    val users = LayoutInflater.from(context).inflate(R.layout.pools_leaderboard_name,null)
                    requireView().findViewById<LinearLayout>(R.id.nameLL).addView(users)
                    users.background = getSelectedTheme()?.darkDrawable
                    users.widthHeight(220,60)
                    users.margins(right = 10, bottom = 10)
                    // INACTIVE, ELIMINATED and LEAVE_TABLE users all get the eliminated tag.
                    if(poolUser.status =="INACTIVE" || poolUser.status =="ELIMINATED" || poolUser.status =="LEAVE_TABLE"){
                        users.findViewById<TextView>(R.id.eleminatedTag).visibility = View.VISIBLE
                    }
                    users.findViewById<TextView>(R.id.name).text = poolUser.userName
                    users.findViewById<CircleImageView>(R.id.dp).loadImage(poolUser.userProfilePic,R.drawable.user_game)
                    users.findViewById<TextView>(R.id.totalPoints).text = poolUser.totalPoints.toInt().toString()

                    val points = LayoutInflater.from(context).inflate(R.layout.pools_leaderboard_row,null)
                    requireView().findViewById<LinearLayout>(R.id.pointsLL).addView(points)
                    points.widthHeight(height = 60)
                    points.marginBottom(10)

                    val currentPoolUserGames = info.poolUserGames.filter { poolUserGame -> poolUserGame.userUniqueId == poolUser.userUniqueId}
                    currentPoolUserGames.forEach {

                        val point = LayoutInflater.from(context).inflate(R.layout.pools_leaderboard_row_item,null)
                        (points as ViewGroup).addView(point)
                        point.findViewById<TextView>(R.id.point).text=it.totalPoints.toInt().toString()
                        point.findViewById<View>(R.id.line).setBackgroundColor(getSelectedTheme()!!.light)
                        // Any status containing "DROP" shows the dropped dot, and exactly
                        // "INACTIVE" shows the eliminated dot. Every other status hides the dot.
                        if (it.status.contains("DROP"))
                            point.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.dropped_dot)
                        else if(it.status == "INACTIVE"){
                            point.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.eliminated_dot)

                        } else {
                            point.findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
                        }
                    }
                    // Rounds not yet played are padded with "-" cells. For example, Bo3 with one
                    // game played adds 2 placeholders. If more games than columns are returned,
                    // the count is negative and the empty range adds none.
                    val numberOfLoop = (if(dealModeString == "Bo3") 3 else 2)-currentPoolUserGames.size
                    (1..numberOfLoop).forEach { _ ->
                        val nullPoint = LayoutInflater.from(context).inflate(R.layout.pools_leaderboard_row_item,null)
                        (points as ViewGroup).addView(nullPoint)
                        nullPoint.findViewById<TextView>(R.id.point).text = "-"
                        nullPoint.findViewById<RelativeLayout>(R.id.bg).setBackgroundColor(getSelectedTheme()!!.dark)
                        nullPoint.findViewById<View>(R.id.line).setBackgroundColor(getSelectedTheme()!!.light)
                    }



                }
            }
        }

        viewModel.poolUsers.observe {
            playerViews.setPoolUsers(it)
            // Pool users are applied first, then the seats are fully blurred again if the
            // leaderboard view is on top.
            if(requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) {
                playerViews.fullBlur()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.gameEndedLL).z = 9999f
        requireView().findViewById<TextView>(R.id.exitGameEnded).onOneClick {
            // The same button acts by its current text: "lobby" stops the rematch countdown and
            // finishes, "reject" declines a rematch, and any other text does nothing.
            if (requireView().findViewById<TextView>(R.id.exitGameEnded).text == getString(R.string.lobby)) {
                stopPlayAgainCountdownInLB()
                finish()
            } else if (requireView().findViewById<TextView>(R.id.exitGameEnded).text == getString(
                    R.string.reject
                )
            ) {
                viewModel.playAgainWithSameUser("DECLINE")
            }
        }

        requireView().findViewById<TextView>(R.id.play_again_btn).onOneClick {
            // The play-again button also acts by its text. Rematch and accept both check the join
            // balance, with different callbacks; the purchase id comes from the first jaxStatus
            // entry, or "" when there is none. New game joins directly.
            if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.rematch
                )
            ) {
                dealsViewModel.getJoinBalance(planId, jaxConfigId, jaxStatus?.data?.get(0)?.purchaseId ?: "", joinBalanceCallback())
            } else if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.accept
                )
            ) {
                dealsViewModel.getJoinBalance(planId, jaxConfigId, jaxStatus?.data?.get(0)?.purchaseId ?: "", joinBalanceAcceptCallback())
            } else if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.new_game
                )
            ) {
                joinAndPlayAgain()
            }
        }
        viewModel.gameEnded.observe {
            memeFragment.setMemeActive(false)
            if (!it.isNullOrEmpty()) {
                // The game-ended handling waits 3500 ms unless the leaderboard is already visible,
                // in which case it runs at once. A null or empty value only turns memes off.
                timeOut(if(requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE)0L else 3500L,
                    gameEndedTimeout(it))
            }

        }
        viewModel.onReconnect.observe { }
        requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).onOneClick {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).startAnimation(leaderboardLeaveAnim)
            // leaveAnimTimeout() is scheduled 600 later, after the leave animation has been
            // started.
            timeOut(600, leaveAnimTimeout())
        }
        requireView().findViewById<TextView>(R.id.sort)
            .setOnClickListener {
                // Sorting runs off the main thread; the result comes back through
                // cardsArrangeCallback().
                thread {
                    viewModel.sortWithCallback(cardsArrangeCallback())
                    viewModel.setIsCardSorted(true)
                }
            }
        requireView().findViewById<TextView>(R.id.sortBtnNew)
            .setOnClickListener {
                try{
                    // Card rotations are reset and the buttons restored before sorting. Unlike the
                    // older sort button, this one sets the sorted flag before the sort thread
                    // starts.
                    cardViewsFlat.forEach { card ->
                        card.rotation = 0F
                    }
                    PlayerViewsNew.updateSelectedCard()
                    requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
                    requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                    enableShowBtnNew()
                    requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
                    eabledDiscardBtnNew()
                }catch (e:Exception){
                    e.printStackTrace()
                }

                viewModel.setIsCardSorted(true)
                thread {
                    viewModel.sortWithCallback(cardsArrangeCallback())
                    cardTouchEventFlag = 1
                }
            }

        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2)
            .setOnClickListener { }

        requireView().findViewById<FrameLayout>(R.id.leaderboardView).setOnClickListener {
            it.visibility = View.GONE
        }

        requireView().findViewById<AppCompatImageView>(R.id.spl_lb_icon).onOneClick {
            // A second special-leaderboard sheet is not opened while one is already showing.
            if(specialLBLeftSheetFragment != null && specialLBLeftSheetFragment!!.dialog != null
                && specialLBLeftSheetFragment!!.dialog!!.isShowing) return@onOneClick

            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_ADD.event)
            specialLBLeftSheetFragment = SpecialLBLeftSheetFragment()
            specialLBLeftSheetFragment!!.show(requireActivity().supportFragmentManager)
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SPL_LB_TABLE.event)
        }
        requireView().findViewById<FrameLayout>(R.id.showArea).onOneClick {
            // The show-area card flips only while canFlip is true.
            if(canFlip) {
                flipShowCard()
            }
        }

    }


}
