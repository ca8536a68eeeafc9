package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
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
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.SheetFragment
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.CardFormatter
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.removePlanId
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.zoomAnim
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.themes
import com.quareren.rummy.ui.game.view.offers.GameBestOffersFragment
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBLeftSheetFragment
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import html.htmlToSpanned
import ld.K1
import java.util.ArrayList
import java.util.Date
import kotlin.concurrent.thread

class KOGameFragment : GameFragment<KOGameViewModel>() {
    lateinit var gameInfoFragment: GameInfoFragment
    var isBreakEnabled: Boolean = false
    var showCard: View? = null
    private var show_cards = false
    var turnCount = 0
    val topMargin = 0f
    private var koJaxLeaderboardTimer = false
    var scale = 0.0

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themesViewModel.setTheme(themes[1])
        selectedTheme.let { theme ->
            if (theme != null) {
                requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                    .setBackgroundResource(
                        theme.bg
                    )
                val ivTable = requireView().findViewById<AppCompatImageView>(R.id.ivTable)
                ivTable.loadImage(
                    theme.table
                )
            }
        }
        setCardsDistributionAnimShown(isActivityRecreated())
        requireView().findViewById<FrameLayout>(R.id.fl_best_offers).onOneClick {
            triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Table_OffersIcon.event, Bundle())
            val fragment: SheetFragment = GameBestOffersFragment()
            fragment.show(childFragmentManager)
        }
        requireView().findViewById<TextView>(R.id.btn_open_card).onOneClick(){
            if(!show_cards){
                showOpponentOpenCards()
            }else{
                hideOpponentOpenCards()
            }
        }

        requireView().findViewById<View>(R.id.black_screen).onOneClick(){
            hideOpponentOpenCards()
        }
        Log.i("", intent.toString())

        try {
            viewModel.refTxnId = planDetails[""].asString
            setTournamentTimer()
        } catch (e: Exception) {
            e.printTrace()
        }

        try {
            val plan = intent["planId"].asString
            val cashGamePlan = cashGames.find { it._id == plan }
            gameInfoFragment = GameInfoFragment(cashGamePlan, viewModel.amountType, null, isNewUser(), isJaxClub(), "20", "40")
            requireView().findViewById<AppCompatImageView>(R.id.ivGameInfo).onOneClick {
                if (isJaxClub()) {
                    TournamentPointsFragment(true).show(childFragmentManager, "TournamentPointsFragment")
                } else {
                    if (this@KOGameFragment::gameInfoFragment.isInitialized) {
                        gameInfoFragment.show(childFragmentManager, "GameInfoFragment")
                    }
                }
            }
            if (isNewUser() && this::gameInfoFragment.isInitialized) {
                gameInfoFragment.show(childFragmentManager, "GameInfoFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val rakeDiscount = try {
            planDetails["rake_discount"].asInt.takeIf { it > 0 } ?: 0
        } catch (e: Exception) {
            0
        }
        if (rakeDiscount > 0 && !isJaxClub()) {
            requireView().findViewById<LinearLayout>(R.id.llRakeDiscount).visibility = View.VISIBLE
            val tvRakeDiscount = requireView().findViewById<TextView>(R.id.tvRakeDiscount)
            tvRakeDiscount.text = "" + rakeDiscount + "%"
        }

        if (isJaxClub()) {
            requireView().findViewById<FrameLayout>(R.id.flBreakGame).onOneClick {
                if (!isBreakEnabled) {
                    putBoolean("IS_BREAK_ENABLED", true)
                    requireView().findViewById<AppCompatImageView>(R.id.iv_breakGame)
                        .setImageResource(R.drawable.jax_club_break_on)
                    requireView().findViewById<FrameLayout>(R.id.flBreakGame).alpha =
                        activeButtonAlpha
                    isBreakEnabled = true
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_msg).text =
                        getString(R.string.jax_club_break_enabled)
                    timeOut(3000L, hideBreakMessage)
                } else {
                    putBoolean("IS_BREAK_ENABLED", false)
                    requireView().findViewById<AppCompatImageView>(R.id.iv_breakGame)
                        .setImageResource(R.drawable.jax_club_break_off)
                    requireView().findViewById<FrameLayout>(R.id.flBreakGame).alpha =
                        inActiveButtonAlpha
                    isBreakEnabled = false
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                }
            }
        }

        // Drop value shown for the current turn; updated when the player's first turn completes
        var dropValue = configDetails["firstDropValue"].asInt
        requireView().findViewById<TextView>(R.id.drop).text = getString(R.string.drop)
        requireView().findViewById<TextView>(R.id.autoDrop).text =
            getString(R.string.auto_drop)

        replaceChildFragment(leaderboardFragment, R.id.leaderboardFragment)
        replaceChildFragment(gameChatFragment, R.id.gameChatFragment)
        replaceChildFragment(memeChatFragment, R.id.memeChatFragment)
        replaceChildFragment(memeFragment, R.id.memeFragment)
        replaceChildFragment(settingsNewFragment, R.id.settingsFragmentNew)

        requireView().findViewById<LinearLayout>(R.id.topPanel).translationZ = 100f
        requireView().findViewById<FrameLayout>(R.id.gameChat).z = 100f
        requireView().findViewById<LinearLayout>(R.id.debugOptions).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.poolType).text = getString(R.string.ko_short)
        if (isJaxClub()) {
            requireView().findViewById<TextView>(R.id.pointValue).text = jaxType + " "
        } else if (isCash()) {
            if (planDetails["totalPlayers"].asString == "2"){
                requireView().findViewById<TextView>(R.id.pointValue).text =
                    planDetails["totalPlayers"].asString + "" + planDetails["entryFee"].asString
            }
            else{
                requireView().findViewById<TextView>(R.id.pointValue).text =
                    planDetails["totalPlayers"].asString + "" + getString(R.string.ko_short) + "" + planDetails["entryFee"].asString
            }
        } else {
            if (planDetails["totalPlayers"].asString == "2"){
                requireView().findViewById<TextView>(R.id.pointValue).text =
                    planDetails["totalPlayers"].asString + ""
            }
            else{
                requireView().findViewById<TextView>(R.id.pointValue).text =
                    planDetails["totalPlayers"].asString + "" + getString(R.string.ko_short) + ": "
            }
            requireView().findViewById<TextView>(R.id.actualPointValue).text =
                planDetails["entryFee"].asString
            requireView().findViewById<TextView>(R.id.actualPointValue)
                .drawableLeft(R.drawable.free_chips_jax)
        }
        previewView?.let {
            it.findViewById<TextView>(R.id.gamePoints)?.text =
                "" + requireView().findViewById<TextView>(R.id.pointValue).text +
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text
        }

        viewModel.planId = intent["planId"].asString
        viewModel.poolId = planDetails["poolId"].asString

        requireView().findViewById<AppCompatImageView>(R.id.closeShow).z = 11F
        requireView().findViewById<TextView>(R.id.wonCutTv).z = 60F
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).z = 98F
        requireView().findViewById<FrameLayout>(R.id.messageFL).z = 97F
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).z = 50F
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setOnClickListener { }
        requireView().findViewById<AppCompatImageView>(R.id.refresh).onOneClick(2000L) {
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
            vibrate(requireContext(), 50L) { }
            reconnected()
        }
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).onOneClick {
            vibrate(requireContext(), 50L) { }
            if (!isJaxClub()) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
                reconnected()
            }
        }
        /**
         * Sort and Auto Drop Layout Actions
         */
        requireView().findViewById<TextView>(R.id.cancelAutodrop).onOneClick {
            viewModel.autoDrop(false)
        }
        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).setOnClickListener {
            viewModel.autoDrop(false)
        }

        requireView().findViewById<AppCompatImageView>(R.id.rightMenu).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(GravityCompat.END)
        }
        requireView().findViewById<AppCompatImageView>(R.id.settingsMenu).setOnClickListener {
            triggerCustomFirebaseEvent(
                Constants.FirebaseCustomEvents.Table_SettingsSidebar.event,
                Bundle()
            )

            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(GravityCompat.START)
        }

        requireView().findViewById<AppCompatImageView>(R.id.closeShow).onOneClick {
            playerViews.removeBlur()
            requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.closeShow)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                false
            disableShowBtnNew()
            viewModel.selectedCards.clear()
            requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
            cardToShowView?.let {
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it)
            }
            cardToShowView = null
            (viewModel.cardGroups.value)?.let {
                if (viewModel.cardForShow != null) it.last()
                    .add(viewModel.cardForShow!!)
            }
            viewModel.cardForShow = null

            viewModel.cardGroups.notify()
        }
        replaceChildFragment(openedDeckFragment, R.id.openDeckFragment)
        replaceChildFragment(gamePreferencesFragment, R.id.settingsFragment)
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).z = 99F

        requireView().findViewById<TextView>(R.id.dropped).onOneClick { }
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                requireView().findViewById<NavigationView>(R.id.leftDrawer)
            )

        requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                requireView().findViewById<NavigationView>(R.id.rightDrawer)
            )

        requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).onOneClick {
            var array: DiscardCardUserNew? = DiscardCardUserNew(ArrayList(), "", false)
            viewModel.getGameDiscards {
                array = it
                showOpenDeckDiscards(array!!)
            }
        }

        requireView().findViewById<VerticalTextView>(R.id.discards).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).performClicked()
        }

        replaceChildFragment(cardsDistributionFragment, R.id.cardsDistributionFragment)
        requireView().findViewById<TextView>(R.id.actionMain).z = 9999F
        requireView().findViewById<TextView>(R.id.discardMain).z = 9999F

        val mainLayout = requireView().findViewById<RelativeLayout>(R.id.rootLayout)
        this.mainLayout = mainLayout
        val playArea = requireView().findViewById<FrameLayout>(R.id.playArea)
        opponentPositions =
            calculateDimens(playArea = playArea, topMargin = topMargin)
        requireView().findViewById<FrameLayout>(R.id.showArea).y
        cardHeight
        unit2
        GameDimens.height
        cardHeight
        unit
        scale = 1.3

        playerViews = PlayerViewsNew(
            mainLayout,
            requireView().findViewById<LinearLayout>(R.id.bottomPannel).width,
            (cardWidth * 2) / 3,
            (cardHeight * 2) / 3,
            "0",
            this, gamePreferencesViewModel
        )
        settingsNewFragment.setPlayerViews(playerViews)
        gamePreferencesViewModel.lastLastCountVisibility.value = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView)
            .widthHeightRaw((cardWidth * 2) / 3)
        viewModel.players.observe {
            if (it == null) return@observe
            if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) return@observe
            if (it.size > 1 && viewModel.isGameStarted().not()) {
                gamePreferencesViewModel.exitVisibility.value = View.GONE
            }
            drawPlayers(it, isCardsDistributionAnimShown())
        }

        viewModel.onCardsReceived.observe {
            onCardsReceived()
        }

        viewModel.tableDetails.observe {
            if (it == null) return@observe
            if (viewModel.amountType == "Tickets") {
                setTickets(true)
                gamePreferencesFragment.setPrize(planDetails["entryTickets"].asString)
            } else if (viewModel.amountType == "Tokens") {
                gamePreferencesFragment.setPrize(planDetails["entryTokens"].asString)
            }

            if (it.startTime.time > (System.currentTimeMillis() - timeDiffWithServer)) {
                requireView().findViewById<FrameLayout>(R.id.messageFL).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 20f
                )
                try {
                    tableDetailsTimer?.cancel()
                    gameTriggerTimer?.cancel()
                } catch (e: Exception) {
                    e.printTrace()
                }
                resetGame(false)
                tableDetailsTimer =
                    tableDetailsTimerTick(h = it.startTime.time.minus(System.currentTimeMillis())).start()
            } else {
                tableDetailsTimer?.cancel()
            }
        }

        viewModel.gameTrigger.observe {
            if (it == null) return@observe
            hideGameInfoPopup()
            gameChatFragment.showChat()
            requireView().findViewById<TextView>(R.id.showBtnNew).clearAnimation()
            cardTouchListener.removeShadowViews()
            showCard?.let { card ->
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(card)
            }
            cardToShowView?.let { card ->
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(card)
            }
            viewModel.cardForShow = null
            requireView().findViewById<TextView>(R.id.prizePoolTV).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.actualPointValue).visibility = View.GONE
            removePlanId(intent["planDetails"].asJsonObject["planId"].asString)

            (activity as BaseActivity).cashGamesViewModel.cashGamesPlans.notify()
            run {
                if (isJaxClub()) {
                    requireView().findViewById<TextView>(R.id.pointValue).text =
                        jaxType.toString()
                } else {
                    if (planDetails["totalPlayers"].asString == "2") {
                        requireView().findViewById<TextView>(R.id.pointValue).text =
                            planDetails["totalPlayers"].asString + ""
                    }
                    else{
                        requireView().findViewById<TextView>(R.id.pointValue).text =
                            planDetails["totalPlayers"].asString + "" + getString(R.string.ko_short)
                    }
                    if (it.prizePool != null && it.prizePool != 0.0) {
                        var lobbyPrize = 0.0
                        if (isCash()) {
                            lobbyPrize = if (viewModel.amountType != "Tickets" && viewModel.amountType != "Tokens") {
                                it.prizePool!!
                            } else {
                                (it.prizePool!! - viewModel.winningsPerJoin).let {
                                    if (it < 0) 0.0 else it
                                }
                            }
                            if (it.bonusPrizePool != 0.0) {
                                requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                                    "₹" + planDetails["entryFee"].asString.toDecimalFormat()
                                requireView().findViewById<TextView>(R.id.poolamountcl).text =
                                    ("<small><strike>₹" + lobbyPrize.toDecimalFormat() +
                                            "</strike></small><font color='#000'><br>₹" +
                                            (it.bonusPrizePool!! + lobbyPrize).toDecimalFormat() +
                                            "</font>").htmlToSpanned()
                                leaderboardFragment.setPrizePool("₹" + (it.bonusPrizePool!! + lobbyPrize).toDecimalFormat())
                            } else {
                                requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                                    "₹" + planDetails["entryFee"].asString.toDecimalFormat()
                                requireView().findViewById<TextView>(R.id.poolamountcl).text =
                                    ("<font color='#000'>₹" + lobbyPrize.toDecimalFormat() + "</font>").htmlToSpanned()
                                leaderboardFragment.setPrizePool("₹" + lobbyPrize.toDecimalFormat())
                            }

                        } else {
                            requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                                planDetails["entryFee"].asString.toDecimalFormat()
                            requireView().findViewById<TextView>(R.id.prizePoolTV)
                                .drawableLeft(R.drawable.free_chips_jax)

                            requireView().findViewById<TextView>(R.id.poolamountcl).text =
                                ("<font color='#c8ae00'>₹" + it.prizePool!!.toDecimalFormat() + "</font>").htmlToSpanned()
                            requireView().findViewById<TextView>(R.id.poolamountcl)
                                .drawableLeft(R.drawable.free_chips_jax)
                            leaderboardFragment.setPrizePool(it.prizePool!!.toDecimalFormat())
                        }
                    } else {
                        if (isCash()) {
                            requireView().findViewById<TextView>(R.id.prizePoolTV).text = ""
                        } else {
                            requireView().findViewById<TextView>(R.id.prizePoolTV).text = 0.toString()
                        }
                    }
                }
            }
            previewView?.let { gamePoints ->
                gamePoints.findViewById<TextView>(R.id.gamePoints)?.text =
                    "" + requireView().findViewById<TextView>(R.id.pointValue).text +
                            requireView().findViewById<TextView>(R.id.prizePoolTV).text
            }
            gamePreferencesFragment.dismissExitLobbyDialog()
            requireView().findViewById<TextView>(R.id.gameIdTV).visibility = View.VISIBLE
            if (it.gameUID.contains("-")) {
                requireView().findViewById<TextView>(R.id.gameIdTV).text =
                    it.gameUID.substring(it.gameUID.lastIndexOf('-') + 1)
            } else {
                requireView().findViewById<TextView>(R.id.gameIdTV).text = it.gameUID
            }
            viewModel.gameUid = requireView().findViewById<TextView>(R.id.gameIdTV).text.toString()
            requireView().findViewById<TextView>(R.id.gameStartsTimer).text = ""
            requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, 36f
            )
            playerViews.stopTimers()
            submitCase = true
            requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.GONE
            if (it.startTime.time + 9000 > (System.currentTimeMillis() - timeDiffWithServer)) {
                resetGame(true)
                viewModel.players.value?.let { it2 -> drawPlayers(it2) }
                gameTriggerTimer = gameTriggerTimerTick(
                    it.startTime.time - (System.currentTimeMillis() - timeDiffWithServer) - 1
                ).start()
            } else {
                submitCase = false
                try {
                    requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 1f
                    requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                    gamePreferencesViewModel.exitVisibility.value = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
                    tableDetailsTimer?.cancel()
                    gameTriggerTimer?.cancel()
                } catch (e: Exception) {
                    e.printTrace()
                }
            }
        }
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner) {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)?.setBackgroundResource(it.bg)
            requireView().findViewById<AppCompatImageView>(R.id.ivTable)?.let { imgTable ->
                imgTable.loadImage(it.table)
            }
        }

        viewModel.discardOpenCardsList.observe {
            dismissOpenCards()
        }

        val diff = 10
        var viewScaled = false
        viewModel.draggedCardPoint.observe { point ->
            if (point == null) return@observe
            if (viewModel.flattedCard.size != 14) {
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility =
                    View.INVISIBLE
                return@observe
            }
            thread {
                requireActivity().runOnUiThread {
                    requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).let {
                        it.y = point.y - diff.toFloat()
                        it.x = point.x.toFloat()
                        if (!viewScaled) {
                            it.scaleX = 1.3f
                            it.scaleY = 1.3f
                            viewScaled = true
                        }
                    }
                }
            }
        }

        viewModel.isWatchMode().observe {
            if (it == null) return@observe
            if (it) {
                requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout)
                    .setBackgroundColor(
                        transparentColor
                    )
                requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout)
                    .widthHeightRaw(playWidth, cardHeight)
                requireView().findViewById<TextView>(R.id.dropMessage).text =
                    getString(R.string.waiting_for_game_finish)
                requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout)
                    .visibility = View.VISIBLE
            } else {
                requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout)
                    .setBackgroundColor(
                        transparentBlackColor
                    )
                requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout)
                    .visibility = View.GONE
            }
        }
        requireView().findViewById<TextView>(R.id.drop).onOneClick {
            koViewModel.checkUserAvailableTokens(
                planDetails["planId"].asString,
                jaxConfigId,
                purchaseId,
                checkTokensCallback
            )
        }
        requireView().findViewById<TextView>(R.id.dropBtnNew).onOneClick() {
            if (isJaxClub()){
                requireView().findViewById<TextView>(R.id.drop).performClicked()
            }
        }
        requireView().findViewById<TextView>(R.id.autoDrop).onOneClick {
            gameAlert(
                getString(R.string.auto_drop),
                getString(R.string.auto_drop_msg),
                onPositive = autoDropConfirm,
                onNegative = autoDropCancel
            )
        }
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).onOneClick() {
            if (isJaxClub()){
                requireView().findViewById<TextView>(R.id.autoDrop).performClicked()
            }
        }

        viewModel.openedCard.observe {
            try {
                showUserDiscardCards()
                requireView().findViewById<TextView>(R.id.gameIdTV).visibility = View.VISIBLE
                if (viewModel.gameInfo.gameDetails.gameUID.contains("-")) {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text =
                        viewModel.gameInfo.gameDetails.gameUID.substring(
                            viewModel.gameInfo.gameDetails.gameUID.lastIndexOf('-') + 1
                        )
                } else {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text =
                        viewModel.gameInfo.gameDetails.gameUID
                }
                viewModel.gameUid =
                    requireView().findViewById<TextView>(R.id.gameIdTV).text.toString()

            } catch (e: Exception) {
                e.printTrace()
            }
            if (it == null) requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                .setImageResource(0)
            else {
                setCardFromOpen(it)
                (if (it.suite.isEmpty()) it.faceValue else CardFormatter.format(
                    it,
                    StringBuilder().append('_')
                ))
                    .let { cardName ->
                        requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                            .setImageResource(
                                resources.getIdentifier(
                                    it.suite + cardName,
                                    "drawable",
                                    requireContext().packageName
                                )
                            )
                    }
            }
        }

        viewModel.dropEnabled.observe {
            if (it != null && it.second) {
                cardToShowView?.let { card ->
                    requireView().findViewById<FrameLayout>(R.id.playArea).removeView(card)
                }
                cardToShowView = null
                requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
                requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                disableShowBtnNew()
                requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                disableDropBtnNew()
                requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
                disableAutoDropBtnNew()
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.GONE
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
                showControlButtons()
                if (it.first == Droptype.DROP_AND_GO) {
                    requireView().findViewById<TextView>(R.id.stay_here).visibility =
                        View.GONE
                    timeOut(3000L, stayHereTick)
                    requireView().findViewById<LinearLayout>(R.id.drop_go_finding_table).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.drop_go_finding_table).visibility = View.GONE
                }
                when (it.first) {
                    Droptype.DROP_AND_GO -> {
                        for (i in cardViewsFlat) {
                            i.alpha = 0f
                        }
                        viewModel.leaveTable(leaveTableCallback)
                    }
                    Droptype.AUTO_DROPPED -> {
                        requireView().findViewById<TextView>(R.id.dropped).text =
                            getString(R.string.auto_drop_enabled)
                        hideControlButtons()
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.dropMessage).text =
                            getString(R.string.dropped_message)
                    }

                    Droptype.DROPPED -> {
                        requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropMessage).text =
                            getString(R.string.dropped)
                        showControlButtons()
                    }

                    Droptype.WRONG_SHOW -> {
                        requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
                        showControlButtons()
                        requireView().findViewById<TextView>(R.id.dropMessage).text =
                            getString(R.string.placed_wrong_show)
                    }

                    else -> {
                    }
                }
                timeOut(70L, dropEnabledTick)
                requireView().findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE
                if (it == null) {
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
                }
                if (viewModel.flattedCard.size == 13) {
                    showControlButtons()
                }
                requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
            }
            viewModel.notifyCards()
        }


        viewModel.cardGroups.observe {
            hideGameInfoPopup()
            if (it.isNullOrEmpty() || it[0].isEmpty()) {
                clearCards()
                return@observe
            }
            requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
            requireView().findViewById<VerticalTextView>(R.id.discards).visibility = View.GONE
            if (isCardsDistributionAnimShown().not()) {
                requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
                hideControlButtons()
                val playerList = viewModel.players.value ?: emptyList()
                drawPlayers(playerList, true)
                requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                cardsDistributionFragment.startAnim(
                    cardWidth,
                    cardHeight,
                    cardDistance,
                    groupDistance,
                    unit2,
                    it[0],
                    if (viewModel.jokerCard.faceValue == "joker") Card.fromShortForm("") else viewModel.jokerCard,
                    viewModel.openedCard.value ?: Card("closed_card", ""),
                    startAnimCallback = {
                        mainLayout?.let { a ->
                            a.post {
                                adjuestUIForcardsRefresh(it)
                            }
                        }
                    })
            } else {
                adjuestUIForcardsRefresh(it)
            }
            viewModel.points = viewModel.validateGroups()
            requireView().findViewById<TextView>(R.id.points).text =
                viewModel.points.toString()
            requireView().findViewById<TextView>(R.id.current_count).text =
                viewModel.points.toString()
            requireView().findViewById<TextView>(R.id.jt_points).text =
                getExpectedPoints(
                    viewModel.points,
                    jaxPointsJson,
                    playerViews.getPlayerStatus(viewModel.userId)
                ).toString()
            requireView().findViewById<TextView>(R.id.actionMain).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
            hideGroupButtons()
            requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled =
                false
            disableDiscardBtnNew()
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                false
            disableShowBtnNew()
            viewModel.selectedCards.clear()
            arrangeCards(
                it, if (viewModel.dropEnabled.value == null) cardTouchListener else null,
                requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.confirm) + "\n" + getString(
                    R.string.show
                ),
                arrangeCardsCallback
            )
        }
        viewModel.cutCards.observe {
            hideGameInfoPopup()
            if (isJaxClub()) {
                requireView().findViewById<FrameLayout>(R.id.flBreakGame).visibility = View.GONE
                if (retrieveBoolean("IS_BREAK_ENABLED",false)){
                    requireView().findViewById<AppCompatImageView>(R.id.iv_breakGame)
                        .setImageResource(R.drawable.jax_club_break_on)
                    requireView().findViewById<FrameLayout>(R.id.flBreakGame).alpha =
                        activeButtonAlpha
                    isBreakEnabled = true
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_msg).text =
                        getString(R.string.jax_club_break_enabled)
                    timeOut(3000L, hideBreakMessage)
                }
                else{
                    requireView().findViewById<AppCompatImageView>(R.id.iv_breakGame)
                        .setImageResource(R.drawable.jax_club_break_off)
                    requireView().findViewById<FrameLayout>(R.id.flBreakGame).alpha =
                        inActiveButtonAlpha
                    isBreakEnabled = false
                }
            }
            if (it == null) return@observe
            if (requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha != 1f) return@observe
            requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
            when (it.first) {
                "SHOW" -> {
                    viewModel.clearShowData()
                    requireView().findViewById<FrameLayout>(R.id.showArea).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.openDeck).visibility = View.GONE

                    requireView().findViewById<AppCompatImageView>(R.id.cutCardsView)
                        .visibility = View.VISIBLE
                    playerViews.showCutCard(
                        Pair(
                            requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).x,
                            requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).y
                        ),
                        it.second,
                        showCutCardDone, showCutCardEnd
                    )
                }
                "HIDE" -> {
                    if (viewModel.flattedCard.isEmpty()) {
                        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
                    }
                    requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).visibility = View.GONE
                    playerViews.removeCutCards()
                }
            }
        }

        viewModel.playerTurn.observe {
            it?.let { turn ->
                if (turn.playerTurn != viewModel.userId && viewModel.flattedCard.size == 14) {
                    viewModel.syncCards()
                }
                viewModel.isuserFirstTurnCompleted =
                    turn.playersFirstTurn?.firstOrNull { it.userUniqueId == viewModel.userId }?.firstTurnComplete ?: false
                dropValue =
                    configDetails[if (viewModel.isuserFirstTurnCompleted) "middleDropValue" else "firstDropValue"].asInt

                requireView().findViewById<TextView>(R.id.drop).text = getString(R.string.drop)
                if (isCardsDistributionAnimShown()) {
                    if (turn.playerTurn == viewModel.userId) {
                        hidePopupsOnMyTurn()
                        if (multiGamePreferencesViewModel.playSound)
                            playAudio(R.raw.turn_sound)
                        if (multiGamePreferencesViewModel.vibrate) {
                            vibrate(requireContext()) { }
                        }
                        if (viewModel.flattedCard.size == 13) {
                            requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled =
                                true
                            enableDropBtnNew()
                        } else {
                            requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                            disableDropBtnNew()
                        }
                        requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled =
                            false
                        disableAutoDropBtnNew()
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility =
                            View.GONE
                        enablePickOpenClosedCardButtons()
                    }
                    else if (!viewModel.isuserFirstTurnCompleted) {
                        if (!viewModel.isWatchMode().value!! && viewModel.dropEnabled.value == null) {
                            requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled =
                                true
                            enableAutoDropBtnNew()
                        }
                        requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                        disableDropBtnNew()
                        disablePickOpenClosedCardButtons()
                        viewModel.get_chatMessageStatus().value = ChatMessageStatus.BEFORE_FIRST_PICK.type
                    } else {
                        requireView().findViewById<TextView>(R.id.autoDrop).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled =
                            false
                        disableAutoDropBtnNew()
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                        disableDropBtnNew()
                        disablePickOpenClosedCardButtons()
                    }
                    playerViews.setPlayerTurn(turn)
                    showTurnText(turn.turnCount ?: 0)
                    turnCount = turn.turnCount ?: 0
                }
            }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).isVisible.not()) {
                viewModel.notifyMainData()
            }
        }

        viewModel.opponentCardPicked.observe { picked ->
            picked?.let { userInfo ->
                playerViews.getPlayerPosition(userInfo.first)?.let { playerPosition ->
                    LayoutInflater.from(requireContext()).inflate(R.layout.card_layout, null).also {
                        requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(it)
                        val location = intArrayOf(0, 0)
                        if (picked.second == "deck") {
                            it.findViewById<ImageView>(R.id.cardIv).run {
                                setImageResource(R.drawable.closed_card)
                                widthHeightRaw(cardWidth, cardHeight)
                            }
                            location[0] =
                                requireView().findViewById<FrameLayout>(R.id.closedDeck).x.toInt() + playAreaPadding + cardDistance
                            location[1] = (topMargin + requireView().findViewById<FrameLayout>(R.id.closedDeck).y).toInt()
                        } else {
                            viewModel.openedCard.value?.let { card ->
                                log(
                                    "opponent_pick_card",
                                    card.shortForm
                                )
                                if (viewModel.discardCardFromUser.value == card) {
                                    log("viration_status", "true")
                                    vibrate(requireContext()) { }
                                    viewModel.discardCardFromUser.postValue(Card("", ""))
                                    viewModel.get_chatMessageStatus().value = ChatMessageStatus.DISCARD_CARD_PICKED.type
                                }
                                it.findViewById<ImageView>(R.id.cardIv).run {
                                    setImageResource(
                                        resources.getIdentifier(
                                            card.suite + (if (card.suite.isEmpty()) card.faceValue else CardFormatter.format(
                                                card,
                                                StringBuilder().append('_')
                                            )),
                                            "drawable",
                                            requireContext().packageName
                                        )
                                    )
                                    widthHeightRaw(cardWidth, cardHeight)
                                }
                            }
                            requireView().findViewById<LinearLayout>(R.id.openDeck)
                                .getLocationInWindow(location)
                        }
                        it.x = location[0].toFloat()
                        it.y = location[1].toFloat()
                        it.animate().apply {
                            x(playerPosition.first)
                            y(playerPosition.second)
                            scaleX(.5f)
                            scaleY(.5f)
                            alpha(.5f)
                            duration = 300L
                            start()
                        }
                        timeOut(300L, removeAnimatedCard(it))
                    }
                }
            }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).isVisible.not()) {
                viewModel.notifyMainData()
            }
        }


        viewModel.opponentDiscardedCard.observe { discardedCard ->
            showOpenDeckCard(discardedCard)
        }

        viewModel.opponentShowCard.observe {
            if (it == null) return@observe
            val playerPosition = playerViews.getPlayerPosition(it.first)
            if (playerPosition != null) {
                animateShow(
                    Pair(playerPosition.first - playAreaPadding, playerPosition.second - topMargin),
                    Card.fromShortForm(it.second)
                )
            } else {
                showCard = createCard(
                    requireView().findViewById<FrameLayout>(R.id.playArea),
                    Card.fromShortForm(it.second),
                    requireView().findViewById<FrameLayout>(R.id.showArea).width,
                    requireView().findViewById<FrameLayout>(R.id.showArea).height,
                    Pair(
                        requireView().findViewById<FrameLayout>(R.id.showArea).x,
                        requireView().findViewById<FrameLayout>(R.id.showArea).y
                    ),
                    z = 9999f
                )
            }
        }
        viewModel.showTime.observe {
            it ?: return@observe
            if (playerViews.showTime == 0L) {
                playerViews.showTime = it
                if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE)
                    playerViews.refreshPlayers()
            }
        }
        viewModel.showMsg.observe {
            it ?: return@observe
            try {
                log("showMsg", it)
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_msg).text =
                    it.htmlToSpanned()
                timeOut3(2000L, hideShowMsg)
            } catch (e: Exception) {
                e.printTrace()
                log("exception", e.message)
            }
        }
        leaderboardFragment.setExitClicked {
            gamePreferencesFragment.exit(true)
        }
        viewModel.show.observe {
            it ?: return@observe
            // Placeholder hook for positioning the show message; intentionally does nothing
            fun handleShowMsgLocation() {}
            if (it.second) {
                requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                    false
                disableShowBtnNew()
                requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled =
                    false
                disableDropBtnNew()
                requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled =
                    false
                disableAutoDropBtnNew()
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.sort).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled =
                    false
                disableSortBtnNew()
                requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled =
                    false
                disableDiscardBtnNew()
                requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility =
                    View.GONE
                hideGroupButtons()
                timeOut(if (showAnimInProgress) 1500L else 0L, showEndTick)
                hidePopupsOnMyTurn()
                requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.GONE
                try {
                    viewModel.jokerCard
                } catch (e: Exception) {
                    e.printTrace()
                }
                gamePreferencesViewModel.exitVisibility.value = View.GONE
                gameChatFragment.setChatActive(false)
                if (viewModel.isNewGameTriggered().not()) {
                    leaderboardFragment.setLeaderboardMsgText(
                        if (it.first == "") getString(R.string.waiting_for_other_player_s_to_submit) else it.first
                    )
                }
                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                    false
                playerViews.stopTimers()
                cardsDistributionFragment.stopAnimation()
            } else {
                gamePreferencesFragment.dismissExitLobbyDialog()
                gamePreferencesViewModel.exitVisibility.value = View.GONE
                hidePopupsOnMyTurn()
                viewModel.get_chatMessageStatus().value = ChatMessageStatus.SUBMIT.type
                requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.submit)
                requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.submit)
                requireView().findViewById<TextView>(R.id.showBtnNew).zoomAnim()
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).performClicked()
                requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled =
                    false
                disableDropBtnNew()
                requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled =
                    false
                disableAutoDropBtnNew()
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility =
                    View.GONE
                if (viewModel.dropEnabled.value?.first != Droptype.DROPPED && viewModel.dropEnabled.value?.first != Droptype.WRONG_SHOW) {
                    requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                        View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                        View.INVISIBLE
                }
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_msg).text = it.first.htmlToSpanned()
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.GONE
                val shownPlayerView = playerViews.playerViews[viewModel.shownByUserUniqueId] as View?
                if (viewModel.dropEnabled.value != null && viewModel.dropEnabled.value!!.first == Droptype.AUTO_DROPPED) {
                    handleShowMsgLocation()
                    requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                        true
                    enableShowBtnNew()
                    viewModel.get_dropEnabled().value = null
                } else {
                    if (viewModel.dropEnabled.value != null) {
                        timeOut(if (showAnimInProgress) 1500L else 0L, showEndTick2)
                        hidePopupsOnMyTurn()
                        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.VISIBLE
                        handleShowMsgLocation()
                    } else {
                        if (viewModel.dropEnabled.value == null && viewModel.isWatchMode().value == false) {
                            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                                true
                            enableShowBtnNew()
                        }
                    }
                }
            }
        }

        viewModel.newGameDetails.observe {
            it ?: return@observe
            requireView().findViewById<FrameLayout>(R.id.fl_msg).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
            playerViews.stopTimers()
            newGameTimer?.cancel()
            val dt = it["startTime"].let {
                try {
                    gson.fromJson<Date>(if (it.isJsonObject || it.isJsonArray) it else (it.asString.toJsonTree()))
                } catch (_: Exception) {
                    gson.fromJson<Date>(it)
                }
            }
            val gameStart = dt.time.minus(System.currentTimeMillis())
            leaderboardFragment.setNextGameStartsIn(gameStart)
            newGameTimer = newGameTimerTick(gameStart)
            newGameTimer?.start()
            leaderboardFragment.setLeaderboardMsgAlpha(1f)
        }

        viewModel.leaderboardPlayers.observe {
            viewModel.show.value?.let {
                if (it.first == "endGame") leaderboardFragment.setLeaderboardMsgVisibility(View.GONE)
                else leaderboardFragment.setLeaderboardMsgVisibility(View.VISIBLE)
            }
            fetchAndShowNoOfTurns(true)
            if (it?.isNotEmpty() == true) {
                viewModel.isLeaderBardVisible().postValue(true)
            } else viewModel.isLeaderBardVisible().postValue(false)
            leaderboardFragment.setTotalTvText(getString(R.string.total))
            if (isJaxClub()) {
                leaderboardFragment.setJaxClub(true)
            }
            if (it?.isNotEmpty() == true && it[0].openJoker.isNotEmpty()) {
                leaderboardFragment.setJokerCard(
                    Card.fromShortForm(it[0].openJoker)
                )
            }
            if (it?.firstOrNull { it.status == "ACTIVE" } == null) {
                leaderboardFragment.setLeaderboardMsgText("")
            }
            playerViews.showDiscardCardList(show = false)
            requireView().findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE
        }


        viewModel.chatMessage.observe { chat ->
            try {
                if (chat != null) {
                    if (chat.info["messageDetails"]["data"]["userUniqueId"].asString == viewModel.userId) {
                        requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 0.5f
                        requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 0.5f
                        requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 0.5f
                        timeOut(4000L) {
                            requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 1f
                            requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1f
                            requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 1f
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModel.discardCardAt.observe { cardPairs ->
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()

            if (cardPairs == null) return@observe
            try {
                val fromView = (cardViews[cardPairs.first] as List<View>)[cardPairs.second]
                createCard(
                    requireView().findViewById<FrameLayout>(R.id.playArea),
                    cardPairs.third,
                    cardWidth,
                    cardHeight,
                    Pair(fromView.x, fromView.y),
                    Pair(
                        requireView().findViewById<LinearLayout>(R.id.openDeck).x,
                        requireView().findViewById<LinearLayout>(R.id.openDeck).y
                    ),
                    animationTime = 500L,
                    callback = discardCardAtTick
                )

            } catch (e: Exception) {
                e.printTrace()
            }

        }

        viewModel.systemPickAndDiscardedCard.observe { pickAndDiscardedCardPair ->
            createCard(
                requireView().findViewById<FrameLayout>(R.id.playArea),
                pickAndDiscardedCardPair,
                cardWidth,
                cardHeight,
                Pair(
                    requireView().findViewById<FrameLayout>(R.id.closedDeck).x + cardWidth,
                    requireView().findViewById<FrameLayout>(R.id.closedDeck).y
                ),
                Pair(
                    cardViewsFlat[cardViewsFlat.size - 1].x + cardDistance,
                    (GameDimens.height - cardHeight).toFloat()
                ),
                callback = systemPickTick
            )
        }

        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL)
                .performClicked()
        }

        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).onOneClick { }

        viewModel.poolLeaderboard.observe { info ->
            info ?: return@observe
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility =
                View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL)
                .startAnimation(leaderboardEnterAnim)
            requireView().findViewById<LinearLayout>(R.id.poolsLeaderboardLL).background =
                selectedTheme!!.bgDrawable
            requireView().findViewById<LinearLayout>(R.id.countLL).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.nameLL).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.pointsLL).removeAllViews()
            var count = info.poolGames.size
            info.poolGames.forEach {
                LayoutInflater.from(requireContext()).inflate(R.layout.count, null).also {
                    requireView().findViewById<LinearLayout>(R.id.countLL).addView(it)
                    it.findViewById<TextView>(R.id.txt).text =
                        count.toString()
                }
                count--
            }
            info.poolUsers.forEach { user ->
                LayoutInflater.from(requireContext()).inflate(R.layout.pools_leaderboard_name, null).also {
                    requireView().findViewById<LinearLayout>(R.id.nameLL).addView(it)

                    it.background =
                        selectedTheme?.darkDrawable

                    it.widthHeight(220, 60)
                    it.margins(right = 10, bottom = 10)

                    if (user.status == "INACTIVE" || user.status == "ELIMINATED" || user.status == "LEAVE_TABLE") {
                        it.findViewById<TextView>(R.id.eleminatedTag).visibility = View.VISIBLE
                        it.findViewById<TextView>(R.id.eleminatedTag).background =
                            selectedTheme?.let { theme ->
                                theme.bgDrawable?.let { bgDrawable ->
                                    bgDrawable.cornerRadii = (floatArrayOf(
                                        8f,
                                        8f,
                                        8f,
                                        8f,
                                        0f,
                                        0f,
                                        0f,
                                        0f
                                    ))
                                    bgDrawable
                                }
                            }
                    }

                    it.findViewById<TextView>(R.id.name).text =
                        user.userName
                    it.findViewById<CircleImageView>(R.id.dp)
                        .loadImage(
                            user.userProfilePic,
                            R.drawable.user_game
                        )
                    it.findViewById<TextView>(R.id.totalPoints).text =
                        user.totalPoints.toInt().toString()
                }
                LayoutInflater.from(requireContext()).inflate(R.layout.pools_leaderboard_row, null).also { ll ->
                    requireView().findViewById<LinearLayout>(R.id.pointsLL).addView(ll)
                    ll.widthHeight(height = 60)
                    ll.marginBottom(10)
                    info.poolUserGames.filter { it2 ->
                        it2.userUniqueId == user.userUniqueId
                    }.reversed().forEach { games ->
                        LayoutInflater.from(requireContext()).inflate(R.layout.pools_leaderboard_row_item, null).also {
                            (ll as ViewGroup).addView(it)
                            it.findViewById<TextView>(R.id.point).text =
                                games.totalPoints.toInt().toString()
                            it.findViewById<RelativeLayout>(R.id.bg).setBackgroundColor(
                                selectedTheme!!.dark
                            )

                            it.findViewById<View>(R.id.line).apply {
                                setBackgroundColor(
                                    selectedTheme!!.light
                                )
                            }

                            if (games.status.contains("DROP")) {
                                it.findViewById<ImageView>(R.id.statusIv)
                                    .setImageResource(R.drawable.dropped_dot)
                            } else if (games.status == "INACTIVE") {
                                it.findViewById<ImageView>(R.id.statusIv)
                                    .setImageResource(R.drawable.eliminated_dot)
                            } else {
                                it.findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        viewModel.poolUsers.observe {
            playerViews.setJaxClub(isJaxClub())
            playerViews.setPoolUsers(it)
            if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) {
                playerViews.fullBlur()
            }
            if (isJaxClub()) {
                requireView().findViewById<TextView>(R.id.roundCountTv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.roundCountTv).text = "Game: "
                it?.find {
                    it.userUniqueId == viewModel.userId
                }?.let {
                    it.gamesPlayed?.let { gamesPlayed ->
                        val played = gamesPlayed.K1(charArrayOf())[0].toInt() + 1
                        val str =
                            "<font color='#000000'>" + played + "/" + gamesPlayed.K1(charArrayOf())[1] + "</font>"
                        requireView().findViewById<TextView>(R.id.gamesCountTv).text =
                            str.htmlToSpanned()
                        leaderboardFragment.setJaxClub(true)
                        leaderboardFragment.setAnteText(str.htmlToSpanned().toString())
                    }
                }
                leaderboardFragment.setPoolUsers(it)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.gameEndedLL).z = 9999F
        requireView().findViewById<TextView>(R.id.exitGameEnded).onOneClick {
            if (requireView().findViewById<TextView>(R.id.exitGameEnded).text == getString(R.string.lobby)) {
                stopPlayAgainCountdownInLB()
                onExited()
            } else if (requireView().findViewById<TextView>(R.id.exitGameEnded).text == getString(
                    R.string.reject
                )
            ) {
                viewModel.playAgainWithSameUser("DECLINE")
            }
        }
        requireView().findViewById<TextView>(R.id.play_again_btn).onOneClick {
            if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.rematch
                )
            ) {

                koViewModel.getJoinBalance(
                    planId,
                    jaxConfigId,
                    purchaseId,
                    joinBalanceRematch
                )
            } else if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.accept
                )
            ) {
                koViewModel.getJoinBalance(
                    planId,
                    jaxConfigId,
                    purchaseId,
                    joinBalanceAccept
                )
            } else if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.new_game
                )
            ) {
                joinAndPlayAgain()
            }
        }
        viewModel.gameEnded.observe {
            memeFragment.setMemeActive(false)
            if (it.isNullOrEmpty()) return@observe
            timeOut(if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) 0L else 3500L, gameEndedTick(it))
        }

        viewModel.onReconnect.observe { }

        if (isCash()) {
            viewModel.rejoin.observe {
                if (it == null) return@observe
                planDetails["entryFee"].asDouble.let { entryFee ->
                    if (isCash()) {
                        walletViewModel.getWalletDetailsByToken(callback = rejoinWalletCallback(entryFee, it))
                    } else {
                        walletViewModel.getPlayWalletDetailsByToken(callback = rejoinPlayWalletCallback(entryFee, it))
                    }
                }
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).onOneClick {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .closeDrawer(
                    GravityCompat.END
                )
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL)
                .startAnimation(leaderboardLeaveAnim)
            timeOut(600L, closePoolsTick)
        }

        requireView().findViewById<TextView>(R.id.sort).setOnClickListener {
            requireView().findViewById<TextView>(R.id.sortBtnNew).performClick()
        }
        requireView().findViewById<TextView>(R.id.sortBtnNew).setOnClickListener {
            viewModel.sortCards()
        }

        requireView().findViewById<FrameLayout>(R.id.leaderboardView)
            .setOnClickListener {

            }

        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).setOnClickListener { }

        requireView().findViewById<AppCompatImageView>(R.id.spl_lb_icon).onOneClick {
            if (specialLBLeftSheetFragment == null || specialLBLeftSheetFragment?.dialog == null ||
                specialLBLeftSheetFragment?.dialog?.isShowing == false
            ) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_ADD.event)
                specialLBLeftSheetFragment = SpecialLBLeftSheetFragment()
                specialLBLeftSheetFragment!!.show(requireActivity().supportFragmentManager)
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SPL_LB_TABLE.event)
            }
        }

        if (koJaxLeaderboardTimer) {
            startApiCalls()
        }
    }

}
