package com.quareren.rummy.ui.game.view

import androidx.core.text.HtmlCompat

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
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
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.R
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.TournamentConfig
import com.quareren.rummy.ui.game.model.themes
import com.quareren.rummy.ui.game.view.offers.GameBestOffersFragment
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBLeftSheetFragment
import com.quareren.rummy.ui.special_leaderboard.viewmodel.userRegistered
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import kotlin.concurrent.thread

@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>() {

    /**
     * Every read is guarded by an isInitialized check except the rejoin handler.
     */
    lateinit var configDetails: TournamentConfig
    private var show_cards = false
    private var tournamentInfoFragment: TournamentInfoFragment? = null
    var scale = 0.0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        themesViewModel.setTheme(themes[1])
        selectedTheme?.let {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout).setBackgroundResource(it.bg)
            requireView().findViewById<AppCompatImageView>(R.id.ivTable).loadImage(it.table)
        }
        // Theme and table art are applied in every orientation. The game is wired up only in
        // landscape, so a portrait view stops here.
        val orientation = this@TournamentsGameFragment.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return
        }

        inAnim.duration = 400L
        outAnim.duration = 400L

        // A recreated activity already has its cards on screen, so the dealing animation is
        // treated as done and not replayed.
        isCardsDistributionAnimShown = isActivityRecreated

        requireView().findViewById<FrameLayout>(R.id.fl_best_offers).onOneClick {
            triggerCustomFirebaseEvent(
                Constants.FirebaseCustomEvents.Table_OffersIcon.event,
                Bundle()
            )
            GameBestOffersFragment().apply {
                show(this@TournamentsGameFragment.childFragmentManager)
            }
        }

        // A single button toggles opponents' open cards, and tapping the black backdrop hides
        // them.
        requireView().findViewById<TextView>(R.id.btn_open_card).onOneClick {
            if (!show_cards)
                showOpponentOpenCards()
            else
                hideOpponentOpenCards()
        }

        // Drop-safe and in-game details toggle together, and the background marks the open state.
        requireView().findViewById<LinearLayout>(R.id.ll_current_count).onOneClick {
            if (requireView().findViewById<LinearLayout>(R.id.ll_drop_safe).isVisible) {
                requireView().findViewById<LinearLayout>(R.id.ll_drop_safe).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_in_game).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvInGameHeader).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvDropSafeHeader).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_current_count).setBackgroundResource(R.drawable.ic_grey_bg)
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_drop_safe).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_in_game).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvInGameHeader).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDropSafeHeader).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_current_count).setBackgroundResource(R.drawable.ic_grey_bg_selected)
            }
        }

        requireView().findViewById<View>(R.id.black_screen).onOneClick {
            hideOpponentOpenCards()
        }

        // Reload is ignored for 2 s after a tap and while cards are collapsing. The top refresh
        // button has neither guard.
        requireView().findViewById<AppCompatImageView>(R.id.refresh).onOneClick(2000L) {
            if (!cardCollapsing) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
                vibrate(requireContext(), 50L) {}
                reconnected()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).onOneClick {
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
            vibrate(requireContext(), 50L) {}
            reconnected()
        }

        replaceChildFragment(leaderboardFragment, R.id.leaderboardFragment)
        replaceChildFragment(gameChatFragment, R.id.chatFragment)
        replaceChildFragment(memeChatFragment, R.id.memeChatFragment)
        replaceChildFragment(memeFragment, R.id.memeFragment)
        replaceChildFragment(settingsNewFragment, R.id.settingsFragmentNew)
        // The top panel and chat are raised so they draw above the table and card views.
        requireView().findViewById<LinearLayout>(R.id.topPanel).translationZ = 100f
        requireView().findViewById<FrameLayout>(R.id.gameChat).z = 100f

        // The socket view model and tournamentId are set before any table lookup below uses them.
        viewModel.setGlobalSocketVM(globalSocketVM)
        viewModel.tournamentId = tournamentInfo.tournamentId
        // The table is bootstrapped only when no tournament event has arrived yet. With a tableId
        // the table is fetched and then reconnected; otherwise the flow starts from the
        // upcoming-tournament state.
        if (globalSocketVM.upcomingTournamentLL.value == null && globalSocketVM.tournamentStartLL.value == null) {
            if (intent.has("tableId")) {
                viewModel.userTournamentTable {
                    userTournamanetTable(it)
                    reconnected()
                }
            } else {
                upcomingTournament(tournamentInfo)
            }
        }

        globalSocketVM.upcomingTournamentLL.observe(
            viewLifecycleOwner,
            Observer {
                upcomingTournament(tournamentInfo)
            })

        globalSocketVM.tournamentStartLL.observe(
            viewLifecycleOwner,
            Observer {
                reconnected()
            })

        leaderboardFragment.setExitClicked {
            gamePreferencesFragment.exit(true)
        }

        requireView().findViewById<TextView>(R.id.dropped).onOneClick { }

        requireView().findViewById<LinearLayout>(R.id.debugOptions).visibility = View.GONE

        // closeShow is lifted highest so it stays tappable above the show overlay. The leaderboard
        // (98) sits above messages (97) and the drop overlay (50).
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).z = 11f
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).translationZ = 200f
        requireView().findViewById<TextView>(R.id.wonCutTv).z = 60f
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).z = 98f
        requireView().findViewById<FrameLayout>(R.id.messageFL).z = 97f
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).z = 50f
        // Tapping the drop overlay toggles the hand only while it reads "Dropped" or "Tap to
        // view". autoDropLayoutClickedFlag stays set for 1 s after an expand.
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).onOneClick {
            if (requireView().findViewById<TextView>(R.id.dropMessage).text == getString(R.string.dropped) || requireView().findViewById<TextView>(R.id.dropMessage).text == getString(
                    R.string.tap_to_view
                )
            ) {
                if (cardViewsExpanded)
                    animateCardOnDrop_collapse()
                else {
                    autoDropLayoutClickedFlag = true
                    timeOut4(1000L) { autoDropLayoutClickedFlag = false }
                    animateCardOnDrop_expand()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.cancelAutodrop).onOneClick {
            droppedByUserClick = false
            viewModel.autoDrop(false)
        }

        // The new-style buttons delegate to the original ones, so the state changes live in one
        // listener.
        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).setOnClickListener {
            requireView().findViewById<TextView>(R.id.cancelAutodrop).performClicked()
        }

        requireView().findViewById<AppCompatImageView>(R.id.rightMenu).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(requireView().findViewById<NavigationView>(R.id.rightDrawer))
        }

        requireView().findViewById<AppCompatImageView>(R.id.settingsMenu).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(requireView().findViewById<NavigationView>(R.id.leftDrawer))
        }

        // Closing a show restores the pre-show state. The held show card is handed back to the
        // groups before cardForShow is nulled, and notify re-emits cardGroups so the hand redraws.
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).onOneClick {
            playerViews.removeBlur()
            requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
            disableShowBtnNew()

            viewModel.selectedCards.clear()

            requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
            cardToShowView?.let {
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it)
            }
            cardToShowView = null
            val cardGroups = viewModel.cardGroups.value
            cardGroups?.let {
                viewModel.cardForShow?.let { cardForShow ->
                    it.last().add(cardForShow)
                }
            }
            viewModel.cardForShow = null
            viewModel.cardGroups.notify()
        }

        // No dim behind an open drawer, so the table stays visible.
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setScrimColor(Color.TRANSPARENT)

        replaceChildFragment(openedDeckFragment, R.id.openDeckFragment)
        replaceChildFragment(gamePreferencesFragment, R.id.settingsFragment)
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).z = 99f
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).translationZ = 120f

        // Both drawers are locked closed against swipes. The menu buttons still open them with
        // openDrawer.
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED, requireView().findViewById<NavigationView>(R.id.leftDrawer)
        )
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED, requireView().findViewById<NavigationView>(R.id.rightDrawer)
        )

        requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).onOneClick {
            var discardCardUserNew = DiscardCardUserNew(ArrayList(), "", false)
            viewModel.getGameDiscards {
                discardCardUserNew = it
            }
        }

        requireView().findViewById<VerticalTextView>(R.id.discards).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).performClicked()
        }

        replaceChildFragment(cardsDistributionFragment, R.id.cardsDisFragment)
        requireView().findViewById<TextView>(R.id.actionMain).z = 12f
        requireView().findViewById<TextView>(R.id.discardMain).z = 12f

        mainLayout = requireView().findViewById(R.id.rootLayout)
        opponentPositions = calculateDimens(requireView().findViewById(R.id.playArea), topMargin)

        requireView().findViewById<FrameLayout>(R.id.showArea).y
        cardHeight
        unit2
        GameDimens.height
        cardHeight
        unit

        scale = 1.3
        // Player views draw cards at two thirds of hand size: a 90 px card width gives 60 px.
        playerViews = PlayerViewsNew(
            requireView().findViewById(R.id.rootLayout),
            requireView().findViewById<LinearLayout>(R.id.bottomPannel).width,
            cardWidth * 2 / 3,
            cardHeight * 2 / 3,
            "0",
            this,
            gamePreferencesViewModel
        )
        // The settings fragment shares this PlayerViewsNew instance.
        settingsNewFragment.playerViews = playerViews
        gamePreferencesViewModel.lastLastCountVisibility.value = View.GONE

        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).widthHeightRaw(cardWidth * 2 / 3)

        // Players are not redrawn while the leaderboard is visible. The format is copied only once
        // configDetails is set, and the exit button goes away as soon as a second player joins.
        viewModel.players.observe { players ->
            if (players != null) {
                if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility != View.VISIBLE) {
                    if (this@TournamentsGameFragment::configDetails.isInitialized) {
                        viewModel.format = configDetails.format
                        tourneyPlayType = configDetails.format
                    }
                    if (players.size > 1) {
                        gamePreferencesViewModel.exitVisibility.value = View.GONE
                    }
                    drawPlayers(players, isCardsDistributionAnimShown, tourneyPlayType)
                }
            }
        }

        viewModel.onCardsReceived.observe { }

        // When the table's start time is still ahead, this shows a seconds countdown in place of
        // the watermark. Earlier timers are cancelled first so only one timer writes the label.
        viewModel.tableDetails.observe { details ->
            if (details != null) {
                val gameStatsTime = details.startTime.time
                // Server-adjusted now: with local time 10 000 ms and timeDiffWithServer 2 000 ms,
                // currentTime is 8 000 ms.
                val currentTime = System.currentTimeMillis() - timeDiffWithServer
                if (gameStatsTime > currentTime) {
                    requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).text = ""
                    try {
                        tableDetailsTimer?.cancel()
                        gameTriggerTimer?.cancel()
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        20f
                    )
                    val remaining = (details.startTime.time - System.currentTimeMillis())
                    tableDetailsTimer = object : CountDownTimer(remaining, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Whole seconds, rounded down: 4 500 ms left shows "4".
                            requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                                (millisUntilFinished / 1000).toString()
                        }

                        override fun onFinish() {
                            requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                        }
                    }.start()
                } else {
                    // If the start time has already passed, any countdown still running is
                    // cancelled.
                    tableDetailsTimer?.cancel()
                }
            }
        }

        // This latches on the first non-null trigger and never resets for this view.
        var gameTriggered = false
        viewModel.gameTrigger.observe {
            if (it != null && !gameTriggered) {
                gameTriggered = true
            }
        }

        themesViewModel.onThemeSelected.observe(
            viewLifecycleOwner, Observer {
                selectedTheme?.let { theme ->
                    requireView().findViewById<AppCompatImageView>(R.id.ivTable).loadImage(theme.table)
                }
            }
        )

        viewModel.discardOpenCardsList.observe { }

        var viewScaled = false
        viewModel.draggedCardPoint.observe {
            it?.let {
                // A drag with a 14-card hand leaves the open deck card as it is; with any other
                // count it is hidden.
                if (viewModel.flattedCard.size == 14)
                    thread { viewScaled = true }
                else
                    requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
            }
        }

        // Watch mode reuses the drop overlay to show the waiting message.
        viewModel.isWatchMode().observe {
            it?.let {
                if (it) {
                    // show watch mode message
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setBackgroundColor(transparentBlackColor)
                    requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.waiting_for_game_finish)
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setBackgroundColor(transparentBlackColor)
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
                }
            }
        }

        requireView().findViewById<TextView>(R.id.drop).setOnClickListener { }
        requireView().findViewById<TextView>(R.id.dropBtnNew).setOnClickListener {
            requireView().findViewById<TextView>(R.id.drop).performClicked()
        }

        requireView().findViewById<TextView>(R.id.autoDrop).onOneClick {
            droppedByUserClick = true
            viewModel.autoDrop(true)
        }

        requireView().findViewById<TextView>(R.id.autoDropBtnNew).onOneClick {
            requireView().findViewById<TextView>(R.id.autoDrop).performClicked()
        }

        // A null card clears the image with resource 0. Cards without a value are looked up by
        // faceValue, and the rest by formatCard('_'). An unknown drawable name resolves to 0 and
        // also shows nothing.
        viewModel.openedCard.observe { card ->
            showUserDiscardCards()

            if (card == null)
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(0)
            else {
                setCardFromOpen(card)
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(
                    resources.getIdentifier(
                        "${if (card.doesValueExist == 0) card.faceValue else card.formatCard('_')}",
                        "drawable",
                        requireContext().packageName
                    )
                )
            }
        }

        // A pair whose second value is true means this player is out of the hand, and the first
        // value picks the message shown. Any show selection is torn down first by clicking
        // closeShow, so a held show card is not left on the table once the controls are hidden.
        viewModel.dropEnabled.observe { pair ->
            if (pair?.second == true) {
                if (cardToShowView != null) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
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
                requireView().findViewById<TextView>(R.id.sort).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                disableSortBtnNew()
                requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                disableDiscardBtnNew(true)
                requireView().findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                hideGroupButtons()
                requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                viewModel.selectedCards.clear()
                playerViews.removeBlur()
                showControlButtons()
                // The overlay is shown and the controls hidden as one step. If either call throws,
                // both are rolled back so the player is not left with a hidden overlay and no
                // controls.
                try {
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.VISIBLE
                    hideControlButtons(true)
                } catch (e: Exception) {
                    e.printTrace()
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
                    showControlButtons()
                }

                requireView().findViewById<AppCompatImageView>(R.id.iv_tap).visibility = View.GONE
                when (pair.first) {
                    Droptype.DROPPED -> {
                        viewModel._chatMessageStatus.value = ChatMessageStatus.DROP.type
                        requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.dropped)
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
                        showControlButtons()
                        requireView().findViewById<AppCompatImageView>(R.id.iv_tap).visibility = View.VISIBLE
                        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setBackgroundColor(transparentColor)
                        // droppedByUserClick is set to true by the autoDrop button and to false by
                        // the cancel button. It decides whether an expanded hand collapses with an
                        // animation here or is greyed out and cleared at once.
                        if (droppedByUserClick) {
                            if (cardViewsExpanded)
                                animateCardOnDrop_collapse()
                            else {
                                cardViewsFlat.forEach {
                                    it.findViewById<ImageView>(R.id.cardIv).foreground =
                                        ResourcesCompat.getDrawable(
                                            it.context.resources,
                                            R.drawable.transparent_rectangle1,
                                            it.context.theme
                                        )
                                }
                                removeDropCard(true)
                            }
                        } else {
                            cardViewsFlat.forEach {
                                it.findViewById<ImageView>(R.id.cardIv).foreground =
                                    ResourcesCompat.getDrawable(
                                        it.context.resources,
                                        R.drawable.transparent_rectangle1,
                                        it.context.theme
                                    )
                            }
                            removeDropCard(true)
                        }
                    }

                    Droptype.AUTO_DROPPED -> {
                        requireView().findViewById<TextView>(R.id.dropped).text = getString(R.string.auto_drop_enabled)
                        requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.dropped_message)
                        hideControlButtons(true)
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.VISIBLE
                        cardViewsFlat.forEach {
                            it.findViewById<ImageView>(R.id.cardIv).foreground =
                                ResourcesCompat.getDrawable(
                                    it.context.resources,
                                    R.drawable.transparent_rectangle1,
                                    it.context.theme
                                )
                        }
                        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setBackgroundColor(transparentColor)
                    }

                    Droptype.WRONG_SHOW -> {
                        requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.placed_wrong_show)
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
                        showControlButtons()
                        cardViewsFlat.forEach {
                            it.findViewById<ImageView>(R.id.cardIv).foreground =
                                ResourcesCompat.getDrawable(
                                    it.context.resources,
                                    R.drawable.transparent_rectangle1,
                                    it.context.theme
                                )
                        }
                        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setBackgroundColor(transparentColor)
                    }
                }

                requireView().findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE

            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE

                // A null pair means there is no drop state at all, and only then is the overlay
                // hidden unconditionally. A non-null pair whose second value is false keeps the
                // overlay unless watch mode is off.
                if (pair == null)
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
                // Controls come back only with a 13-card hand. The turn handler uses the same
                // count to decide whether Drop is offered.
                if (viewModel.flattedCard.size == 13) {
                    showControlButtons()
                }
                requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
                // This requires isWatchMode() to already hold a value, because `!!` throws on
                // null. In watch mode the overlay stays up with its waiting message.
                if (viewModel.isWatchMode().value!!.not()) {
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
                }
                cardViewsFlat.forEach {
                    it.findViewById<ImageView>(R.id.cardIv).foreground =
                        ColorDrawable(Color.parseColor("#00000000"))
                }
            }

            // This runs on every dropEnabled change, including null, so the hand redraws with or
            // without the greyed-out overlay.
            viewModel.notifyCards()
        }

        // A hand is drawn only when the first group is non-empty; anything else clears the cards.
        // The dealing animation plays once, with groups[0] as the dealt order, and later emissions
        // only readjust the UI.
        viewModel.cardGroups.observe { groups ->
            if (groups != null && groups.isNotEmpty() && groups[0].isNotEmpty()) {
                requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                requireView().findViewById<VerticalTextView>(R.id.discards).visibility = View.GONE
                if (!isCardsDistributionAnimShown) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
                    hideControlButtons()
                    if (this@TournamentsGameFragment::configDetails.isInitialized) {
                        tourneyPlayType = configDetails.format
                    }
                    this.drawPlayers(
                        viewModel.players.value ?: emptyList(),
                        true,
                        tourneyPlayType
                    )
                    this.getTournamentInfoFragment()?.dismiss()
                    requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                    // A joker whose faceValue is "joker" is swapped for the "AJO" card. A missing
                    // open card is drawn as a closed card.
                    this.cardsDistributionFragment.startAnim(
                        cardWidth, cardHeight,
                        cardDistance, groupDistance,
                        unit2, groups[0],
                        if (viewModel.jokerCard.faceValue == "joker") Card.fromShortForm("AJO") else viewModel.jokerCard,
                        viewModel.openedCard.value ?: Card("closed_card", "")
                    ) { }

                } else {
                    adjuestUIForcardsRefresh()
                }

                removeDropCard()
                // Points are recomputed from the current grouping on every emission and feed the
                // count label and the expected tournament points.
                viewModel.points = viewModel.validateGroups()

                requireView().findViewById<TextView>(R.id.points).text = viewModel.points.toString()
                if (this@TournamentsGameFragment::configDetails.isInitialized) {
                    if (configDetails.format == "points") {
                        requireView().findViewById<TextView>(R.id.current_count).text = viewModel.points.toString()
                    } else if (configDetails.format == "pools") {
                        requireView().findViewById<TextView>(R.id.current_count).text = viewModel.points.toString()
                        // In pools format the drop-safe and in-game values can throw, and a
                        // failure there must not stop the rest of the hand from drawing.
                        try {
                            val (dropSafeValue, inGameValue) = dropSafe_InGame_Values
                            requireView().findViewById<TextView>(R.id.dropSafeBtn).text = dropSafeValue.toString()
                            requireView().findViewById<TextView>(R.id.IngameBtn).text = inGameValue.toString()
                        } catch (e: Exception) {
                            e.printTrace()
                        }

                    } else {
                        requireView().findViewById<TextView>(R.id.current_count).text = viewModel.points.toString()
                    }
                    requireView().findViewById<TextView>(R.id.jt_points).text =
                        getExpectedPoolTournamentPoints(
                            viewModel.points,
                            jaxPointsJson,
                            playerViews.getPlayerStatus(viewModel.userId)
                        ).toString()
                }

                requireView().findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                hideGroupButtons()
                requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                disableDiscardBtnNew(viewModel.dropEnabled.value?.second == true)
                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                disableShowBtnNew()
                viewModel.selectedCards.clear()

                // Touch handling is attached only when there is no drop state, so a dropped or
                // auto-dropped player cannot rearrange cards. The third argument is true while
                // showTv reads "Confirm\nShow".
                arrangeCards(
                    groups,
                    if (viewModel.dropEnabled.value == null) cardTouchListener else null,
                    requireView().findViewById<TextView>(R.id.showTv).text == "${getString(R.string.confirm)}\n${getString(R.string.show)}"
                ) { }
            } else clearCards()
        }

        // Cut cards react only while cutCardsView is fully opaque. "SHOW" clears show data and
        // deals the cut cards, and "HIDE" removes them, hiding the play area too when the hand is
        // empty.
        viewModel.cutCards.observe {
            if (it != null) {
                if (requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha == 1f) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                    if (it.first == "SHOW") {
                        viewModel.clearShowData()
                        requireView().findViewById<FrameLayout>(R.id.showArea).visibility = View.GONE
                        requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.openDeck).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).visibility = View.VISIBLE
                        playerViews.showCutCard(
                            Pair(
                                requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).x,
                                requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).y
                            ), it.second, { }, { }
                        )
                    } else if (it.first == "HIDE") {
                        if (viewModel.flattedCard.isEmpty())
                            requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).visibility = View.GONE
                        playerViews.removeCutCards()
                    }
                }
            }
        }

        // It hides opponents' open cards on the user's own turn. If the turn has passed to someone
        // else while the hand still holds 14 cards, the hand is resynced from the view model.
        viewModel.playerTurn.observe { turn ->
            if (turn != null) {
                if (turn.playerTurn == viewModel.userId) {
                    hideOpponentOpenCards()
                }
                if (turn.playerTurn != viewModel.userId && viewModel.flattedCard.size == 14)
                    viewModel.syncCards()
                // A missing playersFirstTurn list, or a missing entry for this user, counts as
                // first turn not completed. That selects firstDropValue and offers auto-drop.
                viewModel.isuserFirstTurnCompleted =
                    turn.playersFirstTurn?.firstOrNull { it.userUniqueId == viewModel.userId }?.firstTurnComplete
                        ?: false
                if (this@TournamentsGameFragment::configDetails.isInitialized) {
                    if (viewModel.isuserFirstTurnCompleted)
                        dropValue = configDetails.middleDropValue
                    else
                        dropValue = configDetails.firstDropValue

                    if (configDetails.format == "ko") {
                        requireView().findViewById<TextView>(R.id.dropBtnNew).text =
                            getString(R.string.drop) + " " + dropValue

                        requireView().findViewById<TextView>(R.id.drop).text =
                            getString(R.string.drop) + " " + dropValue
                    } else {
                        requireView().findViewById<TextView>(R.id.dropBtnNew).text =
                            getString(R.string.drop) + " " + dropValue

                        requireView().findViewById<TextView>(R.id.drop).text =
                            getString(R.string.drop) + " " + dropValue
                    }

                } else {
                    // Without tournament config no drop value is known, so the buttons read just
                    // "Drop".
                    requireView().findViewById<TextView>(R.id.dropBtnNew).text = getString(R.string.drop).toString()

                    requireView().findViewById<TextView>(R.id.drop).text = getString(R.string.drop).toString()
                }
                // Turn controls change only after the dealing animation has been shown, so buttons
                // don't appear over the deal.
                if (isCardsDistributionAnimShown) {
                    if (turn.playerTurn == viewModel.userId) {
                        hidePopupsOnMyTurn()
                        requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.INVISIBLE
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
                        disableAutoDropBtnNew()
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
                        if (multiGamePreferencesViewModel.playSound)
                            playAudio(R.raw.turn_sound)
                        if (multiGamePreferencesViewModel.vibrate)
                            vibrate(requireContext()) {}
                        // On the user's own turn, Drop is enabled only while the hand holds 13
                        // cards. With 14, a card has been picked and the drop buttons stay off.
                        if (viewModel.flattedCard.size == 13) {
                            requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = true
                            enableDropBtnNew()
                        } else {
                            requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                            disableDropBtnNew()
                        }
                        enablePickOpenClosedCardButtons()
                    } else if (!viewModel.isuserFirstTurnCompleted) {
                        // not shown on the waiting for game finish screen
                        if (!viewModel.isWatchMode().value!! && viewModel.dropEnabled.value == null) {
                            requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = true
                            enableAutoDropBtnNew()
                            requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.VISIBLE
                        }
                        requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                        disableDropBtnNew()
                        disablePickOpenClosedCardButtons()
                        viewModel._chatMessageStatus.value = ChatMessageStatus.BEFORE_FIRST_PICK.type
                    } else {
                        requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
                        disableAutoDropBtnNew()
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                        disableDropBtnNew()
                        disablePickOpenClosedCardButtons()
                    }
                    playerViews.setPlayerTurn(turn)
                    showTurnText(turn.turnCount ?: 0)
                }
            }
            // While the play area is hidden, the view model is asked to re-push its main data so
            // the screen can catch up.
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE)
                viewModel.notifyMainData()
        }

        // A temporary card view flies from the closed deck or the open deck to the opponent's
        // seat. It shrinks to half size and half alpha over 300 ms and is removed after the same
        // 300 ms, so it never stays on the table.
        viewModel.opponentCardPicked.observe { cardInfo ->

            if (cardInfo != null) {
                playerViews.getPlayerPosition(cardInfo.first)?.let { position ->
                    LayoutInflater.from(context).inflate(R.layout.card_layout, null).apply {
                        requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(this)
                        val loc = intArrayOf(0, 0)
                        if (cardInfo.second == "deck") {
                            findViewById<ImageView>(R.id.cardIv).apply {
                                setImageResource(R.drawable.closed_card)
                                widthHeightRaw(cardWidth, cardHeight)
                            }
                            // closedDeck coordinates are relative to the play area. Adding
                            // playAreaPadding, cardDistance and topMargin moves them into
                            // rootLayout coordinates, where the temporary view is added.
                            loc[0] = requireView().findViewById<FrameLayout>(R.id.closedDeck).x.toInt() + playAreaPadding + cardDistance
                            loc[1] = (requireView().findViewById<FrameLayout>(R.id.closedDeck).y + topMargin).toInt()
                        } else {
                            viewModel.openedCard.value?.let { card ->
                                log("opponent_pick_card", card.shortForm)
                                // If the opponent took the card this user just discarded, the
                                // device vibrates once. discardCardFromUser is then reset to an
                                // empty card so the same pick cannot match again.
                                if (viewModel.discardCardFromUser.value == card) {
                                    log("viration_status", "true")
                                    vibrate(requireContext()) {}
                                    viewModel.discardCardFromUser.postValue(Card("", ""))
                                    viewModel._chatMessageStatus.value = ChatMessageStatus.DISCARD_CARD_PICKED.type
                                }
                                findViewById<ImageView>(R.id.cardIv).apply {
                                    setImageResource(
                                        resources.getIdentifier(
                                            "${if (card.doesValueExist == 0) card.faceValue else card.formatCard('_')}",
                                            "drawable",
                                            requireContext().packageName
                                        )
                                    )
                                    widthHeightRaw(cardWidth, cardHeight)
                                }
                            }

                            // The open deck start point is taken in window coordinates, unlike the
                            // closed deck branch.
                            requireView().findViewById<LinearLayout>(R.id.openDeck).getLocationInWindow(loc)
                        }

                        x = loc[0].toFloat()
                        y = loc[1].toFloat()

                        animate().apply {
                            x(position.first.toFloat())
                            y(position.second.toFloat())
                            scaleX(0.5f)
                            scaleY(0.5f)
                            alpha(0.5f)
                            duration = 300
                            start()
                        }
                        timeOut(300) {
                            requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(this@apply)
                        }
                    }
                }
            }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE)
                viewModel.notifyMainData()
        }

        viewModel.opponentDiscardedCard.observe { }

        // It animates the show card from the showing player's seat, shifted into play-area
        // coordinates. When the seat is unknown, the card is placed straight into the show area at
        // z 9999 so it sits above every other card.
        viewModel.opponentShowCard.observe {
            if (it != null) {
                playerViews.getPlayerPosition(it.first)?.let { position ->
                    animateShow(
                        Pair(position.first - playAreaPadding, position.second - topMargin),
                        Card.fromShortForm(it.second)
                    )
                } ?: run {
                    showCard = createCard(
                        requireView().findViewById(R.id.playArea),
                        Card.fromShortForm(it.second),
                        requireView().findViewById<FrameLayout>(R.id.showArea).width,
                        requireView().findViewById<FrameLayout>(R.id.showArea).height,
                        Pair(
                            requireView().findViewById<FrameLayout>(R.id.showArea).x,
                            requireView().findViewById<FrameLayout>(R.id.showArea).y
                        ), null, 9999f
                    )
                }
            }
        }

        // Only the first show time is taken, while playerViews still holds 0. Players refresh only
        // when the leaderboard is gone.
        viewModel.showTime.observe {
            if (it != null) {
                if (playerViews.showTime == 0L) {
                    playerViews.showTime = it

                    if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE) {
                        if (this@TournamentsGameFragment::configDetails.isInitialized) {
                            tourneyPlayType = configDetails.format
                        }
                        playerViews.refreshPlayers(tourneyPlayType)
                    }

                }
            }
        }
        viewModel.showMsg.observe { msg ->
            if (msg != null) {
                try {
                    log("showMsg", msg)
                    requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_msg).text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                    timeOut3(2000L) { }
                } catch (e: Exception) {
                    e.printTrace()
                    log("exception", e.message)

                }
            }
        }

        // A true second value means the show phase is over for this table. Every hand control is
        // disabled, timers and the dealing animation are stopped, and the leaderboard takes over.
        viewModel.show.observe {
            if (it != null) {
                if (it.second) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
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
                    requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                    disableDiscardBtnNew()
                    requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                    hideGroupButtons()
                    getTournamentInfoFragment()?.dismiss()
                    var tempDelay = 1500L
                    timeOut(if (showAnimInProgress) tempDelay else 0) { }

                    hidePopupsOnMyTurn()
                    requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.GONE

                    try {
                        viewModel.jokerCard
                        gameChatFragment.setChatActive(false)
                    } catch (e: Exception) {
                        e.printTrace()
                    }

                    gamePreferencesViewModel.exitVisibility.value = View.GONE
                    if (!viewModel.isNewGameTriggered)
                        // An empty message falls back to the waiting-for-submission text. The text
                        // is not set once a new game has been triggered.
                        leaderboardFragment.setLeaderboardMsgText(
                            if (it.first == "")
                                getString(R.string.waiting_for_other_player_s_to_submit)
                            else
                                it.first
                        )
                    requireView().findViewById<TextView>(R.id.afterSubmit).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false

                    playerViews.stopTimers()
                    cardsDistributionFragment.stopAnimation()
                } else {
                    // In this branch the user still has to submit their hand, so Show becomes
                    // Submit and drop and auto-drop are switched off.
                    fun handleShowMsgLocation() {}

                    gamePreferencesFragment.dismissExitLobbyDialog()
                    gamePreferencesViewModel.exitVisibility.value = View.GONE
                    hidePopupsOnMyTurn()
                    viewModel._chatMessageStatus.value = ChatMessageStatus.SUBMIT.type
                    requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.submit)
                    requireView().findViewById<TextView>(R.id.showBtnNew).apply {
                        text = getString(R.string.submit)
                        zoomAnim()
                    }
                    // A performed click on the meme blur layer closes that panel before the submit
                    // prompt appears.
                    requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).performClicked()

                    requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                    disableDropBtnNew()
                    requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
                    disableAutoDropBtnNew()
                    requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.GONE
                    // Sort and Submit are brought back only for players who are still in the hand.
                    // Dropped and wrong-show players have no hand to submit.
                    if ((viewModel.dropEnabled.value?.first != Droptype.DROPPED) && (viewModel.dropEnabled.value?.first != Droptype.WRONG_SHOW)) {
                        requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility = View.INVISIBLE
                        requireView().findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.discardBtnNew).visibility = View.INVISIBLE
                    }

                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_msg).text = HtmlCompat.fromHtml(it.first, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                    val shownByUserUniqueId = viewModel.shownByUserUniqueId
                    val shownByView = playerViews.playerViews[shownByUserUniqueId]
                    // An auto-dropped player still has to submit. Submit is enabled and the drop
                    // state is cleared to null, so later observers treat the player as active
                    // again.
                    if (viewModel.dropEnabled.value != null && viewModel.dropEnabled.value!!.first == Droptype.AUTO_DROPPED) {
                        handleShowMsgLocation()
                        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                        enableShowBtnNew()
                        viewModel._dropEnabled.value = null
                    } else if (viewModel.dropEnabled.value != null) {
                        var tempDelay = 1500L
                        this.getTournamentInfoFragment()?.dismiss()
                        timeOut(if (showAnimInProgress) tempDelay else 0) { }

                        hidePopupsOnMyTurn()
                        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.GONE
                        handleShowMsgLocation()
                    } else {
                        // Watch mode never gets a Submit button.
                        if (viewModel.dropEnabled.value == null && viewModel.isWatchMode().value == false) {
                            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                            enableShowBtnNew()
                        }
                    }
                }
            }
        }

        // It replaces any running next-game countdown with one that ends at the new startTime. The
        // same remaining value seeds the leaderboard label before the first tick.
        viewModel.newGameDetails.observe { data ->
            if (data != null) {

                requireView().findViewById<FrameLayout>(R.id.fl_msg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
                playerViews.stopTimers()
                newGameTimer?.cancel()
                leaderboardFragment.setLeaderboardMsgAlpha(1f)
                leaderboardFragment.setExitVisibility(View.GONE)

                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                val gameStartTime = data["startTime"]

                // startTime may arrive as a JSON object or array, which is parsed directly, or as
                // a string, which is re-wrapped as a JSON tree first. If that fails, the raw
                // element is parsed as a fallback.
                val time = try {
                    gson.fromJson<Date>(
                        if (gameStartTime.isJsonObject || gameStartTime.isJsonArray) gameStartTime else gameStartTime.string.toJsonTree()
                    )
                } catch (e: Exception) {
                    gson.fromJson<Date>(gameStartTime)
                }.time

                val remaining = (time - System.currentTimeMillis())
                leaderboardFragment.setNextGameStartsIn(remaining)
                newGameTimer = object : CountDownTimer(remaining, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        leaderboardFragment.setNextGameStartsIn(millisUntilFinished)
                    }

                    override fun onFinish() {
                    }
                }
                newGameTimer?.start()
            }
        }

        // It marks the dealing animation as shown, so a later cardGroups emission does not replay
        // the deal after the leaderboard appears.
        viewModel.leaderboardPlayers.observe { list ->

            isCardsDistributionAnimShown = true

            leaderboardFragment.setPoolTournament(true)

            // The leaderboard message is hidden only when the show value is "endGame". With no
            // show value, its visibility is left as it was.
            if(viewModel.show.value!=null){
                if(viewModel.show.value!!.first=="endGame"){
                    leaderboardFragment.setLeaderboardMsgVisibility(View.GONE)
                }
                else{
                    leaderboardFragment.setLeaderboardMsgVisibility(View.VISIBLE)
                }
            }

            // If any entry carries a splitUser or rejoinUser, chat is turned off. An empty or null
            // list never counts.
            val isMultiTableEnabled = (list?.isNotEmpty() ?: false) &&
                    list?.any { x -> x.splitUser != null || x.rejoinUser != null } ?: false

            if (isMultiTableEnabled) {
                leaderboardFragment.setHideChat(true)
                gameChatFragment.setChatActive(false)
            } else
                leaderboardFragment.setHideChat(requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility == View.VISIBLE)
            fetchAndShowNoOfTurns(true)

            if (list?.isNotEmpty() == true) {
                viewModel.isLeaderBardVisible().postValue(true)
            } else
                viewModel.isLeaderBardVisible().postValue(false)

            if ((list?.isNotEmpty() == true) && list.get(0).openJoker.isNotEmpty()) {
                leaderboardFragment.setJokerCard(Card.fromShortForm(list.get(0).openJoker))
            }
            // If no player is ACTIVE and a rejoin message exists, that message takes the
            // leaderboard text.
            val currentUser = list?.firstOrNull { x -> x.status == "ACTIVE" }
            if ((currentUser == null) && viewModel.rejoinMsg.isNotEmpty()) {
                leaderboardFragment.setLeaderboardMsgAlpha(1f)
                leaderboardFragment.setLeaderboardMsgText(viewModel.rejoinMsg)
            }

            playerViews.showDiscardCardList(null, false)

            requireView().findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.turnNumberText).text = ""
        }

        // When this user's own chat message arrives, the open deck, joker and show area are dimmed
        // to half alpha for 4 s. Messages without the expected JSON path are ignored through the
        // catch.
        viewModel.chatMessage.observe { data ->
            try {
                if (data != null && data.info["messageDetails"]["data"]["userUniqueId"].string == viewModel.userId) {
                    requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 0.5f
                    requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 0.5f
                    requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 0.5f

                    timeOut(4000) {
                        requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 1f
                        requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1f
                        requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 1f
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // An open show is closed first. The card is then animated from its slot at group first,
        // index second to the open deck in 500 ms. A stale index throws and is caught.
        viewModel.discardCardAt.observe {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
            try {
                if (it != null) {
                    cardViews[it.first][it.second].let { v ->
                        createCard(
                            requireView().findViewById(R.id.playArea),
                            it.third, cardWidth, cardHeight,
                            Pair(v.x, v.y), Pair(
                                requireView().findViewById<LinearLayout>(R.id.openDeck).x,
                                requireView().findViewById<LinearLayout>(R.id.openDeck).y
                            ),
                            duration = 500, callback = { }
                        )
                    }
                }
            } catch (e: Exception) {
                e.printTrace()
            }
        }

        // The card moves from just right of the closed deck to one card spacing past the last
        // card, at the bottom row. This requires cardViewsFlat to be non-empty.
        viewModel.systemPickAndDiscardedCard.observe {
            createCard(
                requireView().findViewById(R.id.playArea),
                it, cardWidth, cardHeight,
                Pair(
                    requireView().findViewById<FrameLayout>(R.id.closedDeck).x + cardWidth,
                    requireView().findViewById<FrameLayout>(R.id.closedDeck).y
                ),
                Pair(
                    cardViewsFlat[cardViewsFlat.size - 1].x + cardDistance,
                    (GameDimens.height - cardHeight).toFloat()
                ),
                callback = { }
            )
        }

        requireView().findViewById<LinearLayout>(R.id.gameEndedLL).z = 98f

        requireView().findViewById<TextView>(R.id.exitGameEnded).onOneClick {
            onExited()
        }

        viewModel.gameComplete.observe {
            leaderboardFragment.setLeaderboardMsgAlpha(0f)
        }

        viewModel.gameEnded.observe { data ->
            memeFragment.setMemeActive(false)
            // The game-end wait is skipped when the leaderboard is already visible, and lasts 3.5
            // s otherwise.
            timeOut(if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).isVisible) 0 else 3500) { }
        }

        viewModel.anteData.observe { pair ->
            pair?.let {
                drawLottieAnimationViews(
                    it.first.isAnteApplicable,
                    it.first.currentAnteStack.toString(),
                    it.second,
                    it.first.anteList,
                    it.first.currentDeal
                )
            }
        }

        viewModel.onReconnect.observe { }

        // Cash tables with Tokens and a known jaxStatus check tokens against the first purchase,
        // or "" when there is none. Other cash tables refresh the wallet, and non-cash tables
        // refresh the play wallet. configDetails is read without an isInitialized check here, so
        // it must be set before a rejoin arrives.
        viewModel.rejoin.observe { data ->
            if (data != null) {
                val entryFee = data.entryFee
                if (isCash) {
                    if (viewModel.amountType == "Tokens" && jaxStatus != null)
                        tournyViewModel.checkUserAvailableTokens(
                            configDetails.planId,
                            jaxConfigId,
                            jaxStatus?.data?.get(0)?.purchaseId ?: "",
                            viewModel.tournamentId
                        ) { }
                    else
                        walletViewModel.getWalletDetailsByToken(
                            callback = { }
                        )
                } else
                    walletViewModel.getPlayWalletDetailsByToken(false) { }
            }
        }

        requireView().findViewById<TextView>(R.id.sort).setOnClickListener { }
        requireView().findViewById<TextView>(R.id.sortBtnNew).setOnClickListener {
            requireView().findViewById<TextView>(R.id.sort).performClicked()
        }
        // Empty listeners make these layers consume taps, so touches don't reach the table
        // beneath.
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).setOnClickListener { }

        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_cl).setOnClickListener { }

        // The sheet slides out first, and the outer container is hidden 600 ms later (500 + 100),
        // after the leave animation has had time to finish.
        requireView().findViewById<ImageView>(R.id.closePoolsLeaderboardLL).onOneClick {
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).startAnimation(leaderboardLeaveAnim)
            timeOut(500 + 100) {
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.GONE
            }
        }

        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).onOneClick {
            requireView().findViewById<ImageView>(R.id.closePoolsLeaderboardLL).performClicked()
        }

        // All three columns are cleared and rebuilt on every emission, so rows never pile up
        // across updates.
        viewModel.poolLeaderboard.observe { data ->
            data?.let {
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).startAnimation(leaderboardEnterAnim)
                // This requires selectedTheme to be set, because `!!` throws on null.
                requireView().findViewById<LinearLayout>(R.id.poolsLeaderboardLL).background = selectedTheme!!.bgDrawable
                requireView().findViewById<LinearLayout>(R.id.countLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.nameLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.pointsLL).removeAllViews()

                // Round labels count down: with 3 pool games the column reads 3, 2, 1.
                var n = it.poolGames.size

                // Adding roundTexts
                it.poolGames.forEach { _ ->
                    val ll = LayoutInflater.from(context).inflate(R.layout.count, null)
                    requireView().findViewById<LinearLayout>(R.id.countLL).addView(ll)
                    ll.findViewById<TextView>(R.id.txt).text = n.toString()
                    n -= 1 // For the next count
                }

                // Adding userNames
                it.poolUsers.forEach { poolUsers ->
                    val ll =
                        LayoutInflater.from(context).inflate(R.layout.pools_leaderboard_name, null)
                    requireView().findViewById<LinearLayout>(R.id.nameLL).addView(ll)
                    ll.background = selectedTheme?.darkDrawable
                    ll.widthHeight(220, 60)
                    ll.margins(right = 10, bottom = 10)
                    // Players who are INACTIVE, ELIMINATED or LEAVE_TABLE get the eliminated tag.
                    if (poolUsers.status == "INACTIVE" || poolUsers.status == "ELIMINATED" || poolUsers.status == "LEAVE_TABLE") {
                        ll.findViewById<TextView>(R.id.eleminatedTag).visibility = View.VISIBLE
                        ll.findViewById<TextView>(R.id.eleminatedTag).background =
                            selectedTheme?.bgDrawable?.apply {
                                // GradientDrawable corner radii come as x/y pairs for top-left,
                                // top-right, bottom-right and bottom-left. This rounds only the
                                // two top corners, by 8.
                                cornerRadii = floatArrayOf(
                                    8f,8f,8f,8f,0f,0f,0f,0f
                                )
                            }
                    }
                    ll.findViewById<TextView>(R.id.name).text = poolUsers.userName
                    ll.findViewById<CircleImageView>(R.id.dp).loadImage(
                        poolUsers.userProfilePic, R.drawable.user_game
                    )
                    ll.findViewById<TextView>(R.id.totalPoints).text =
                        poolUsers.inPlayAmount.toInt().toString()
                }

                // Adding userRewards and Points
                it.poolUsers.forEach { poolUsers ->
                    val ll =
                        LayoutInflater.from(context).inflate(R.layout.pools_leaderboard_row, null)
                    requireView().findViewById<LinearLayout>(R.id.pointsLL).addView(ll)
                    ll.widthHeight(height = 60)
                    ll.marginBottom(10)

                    // Add points to ll
                    (it.poolUserGames.filter { poolUserGames ->
                        poolUserGames.userUniqueId == poolUsers.userUniqueId
                    }).reversed().forEach { poolUserGames ->
                        val ll2 = LayoutInflater.from(context)
                            .inflate(R.layout.pools_leaderboard_row_item, null)
                        (ll as ViewGroup).addView(ll2)
                        ll2.findViewById<TextView>(R.id.point).text = poolUserGames.totalPoints.toInt().toString()
                        ll2.findViewById<RelativeLayout>(R.id.bg).setBackgroundColor(selectedTheme!!.dark)
                        ll2.findViewById<View>(R.id.line).setBackgroundColor(selectedTheme!!.light)

                        if (poolUserGames.status.contains("DROP", false)) {
                            ll2.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.dropped_dot)
                        } else if (poolUserGames.status == "INACTIVE") {
                            ll2.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.eliminated_dot)
                        } else {
                            ll2.findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
                        }
                    }
                }
            }
        }

        requireView().findViewById<FrameLayout>(R.id.leaderboardView).setOnClickListener { }

        // The special leaderboard icon appears only for registered users. A new sheet is created
        // only when none is showing, so sheets never stack.
        requireView().findViewById<AppCompatImageView>(R.id.spl_lb_icon).visibility = if (userRegistered) View.VISIBLE else View.GONE

        requireView().findViewById<AppCompatImageView>(R.id.spl_lb_icon).onOneClick {
            if (specialLBLeftSheetFragment?.dialog?.isShowing != true) {
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.MULTI_TABLE_ADD.event
                )
                specialLBLeftSheetFragment = SpecialLBLeftSheetFragment()
                specialLBLeftSheetFragment!!.show(requireActivity().supportFragmentManager)
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.SPL_LB_TABLE.event
                )
            }
        }
    }

}
