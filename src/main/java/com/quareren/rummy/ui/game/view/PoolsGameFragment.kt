package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.show
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.TableDetails
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/**
 * The pools table, one of MultiTableGameActivity's game fragments ("pools"): the points table
 * played within a pool of 51, 101, 151 or 201 points, with the pool's split and rejoin offers.
 */
class PoolsGameFragment : PointsTableFragment<PoolsGameViewModel>(
    SocketIoInstance("https://pools.cardgames.example/", "PoolsGame"),
    PoolsGameViewModel::class
) {
    /**
     * The pool's points limit ("51", "101", "151", "201"): the game's "poolType", else the plan's
     * poolValue.
     */
    val poolTypeString: String by lazy {
        try {
            intent.get("poolType")?.takeIf { !it.isJsonNull }?.asString
                ?: intent.get("planDetails")?.asJsonObject?.get("poolValue")?.asString
                ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The card an opponent's discard put on the open deck. */
    var cardFromOpen: Card? = null
    /** The card flying to the show area. */
    var showCard: View? = null
    var showAnimInProgress = false
    var canFlip = true
    var tutorialShownFlag = false
    /** Hand cards are drawn this much larger than the deck cards. */
    val scale: Double = 1.3
    /** Every player's discards, in the left drawer. */
    internal val openedDeckFragment by lazy { OpenedDeckFragmentNew() }
    private val walletViewModel: WalletViewModel by store()
    private val poolsViewModel: PoolsViewModel by store()

    /** The split offer over the table; it follows viewModel.splitRequest itself. */
    private val splitRequestDialog by lazy {
        SplitRequestDialogFragment(requireView().findViewById(R.id.rootLayout), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(R.id.closedDeck).onOneClick(action = PoolsPickDeckAction(this))
        view.findViewById<LinearLayout>(R.id.openDeck).onOneClick(action = PickOpenAction(this))
        // The discard button reads Cancel while a card waits on the show slot.
        view.findViewById<TextView>(R.id.discardBtnNew).onOneClick {
            if (view.findViewById<TextView>(R.id.discardBtnNew).text == getString(R.string.cancel)) {
                view.findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
            } else DiscardCardActionA(this)()
        }
        // Cancels a show: the card on the show slot goes back to the hand.
        view.findViewById<AppCompatImageView>(R.id.closeShow).onOneClick {
            view.findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            playerViews.removeBlur()
            view.findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
            view.findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
            enableDiscardBtnNew()
            view.findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            viewModel.selectedCards.clear()
            cardToShowView?.let { view.findViewById<FrameLayout>(R.id.playArea).removeView(it) }
            cardToShowView = null
            viewModel.cardGroups.value?.let { groups ->
                viewModel.cardForShow?.let { card -> (groups.last() as MutableList<Card>).add(card) }
            }
            viewModel.cardForShow = null
            viewModel.cardGroups.notify()
        }
        view.findViewById<TextView>(R.id.discardMain).onOneClick(action = DiscardCardActionB(this))
        view.findViewById<TextView>(R.id.showTv).onOneClick(0L) { PoolsShowButtonAction(this)() }
        view.findViewById<TextView>(R.id.showBtnNew).onOneClick { view.findViewById<TextView>(R.id.showTv).performClicked() }
        // Drop and auto-drop are confirmed first.
        view.findViewById<TextView>(R.id.dropBtnNew).onOneClick {
            gameAlert(
                getString(R.string.drop), "Are you sure you want to drop this game?",
                getString(R.string.confirm), getString(R.string.cancel), callback = DropConfirmDialogCallback(this)
            )
        }
        view.findViewById<TextView>(R.id.autoDropBtnNew).onOneClick {
            gameAlert(
                getString(R.string.auto_drop), getString(R.string.auto_drop_msg),
                getString(R.string.confirm), getString(R.string.cancel), callback = AutoDropConfirmDialogCallback(this)
            )
        }
        view.findViewById<TextView>(R.id.actionMain).onOneClick(action = AddGroupTrueActionA(this))
        view.findViewById<TextView>(R.id.groupDock).onOneClick(action = AddGroupTrueActionB(this))
        view.findViewById<AppCompatImageView>(R.id.groupBtnLeft).onOneClick(action = AddGroupTrueActionC(this))
        view.findViewById<AppCompatImageView>(R.id.groupBtnRight).onOneClick(action = PoolsAddGroupFalseAction(this))
        viewModel.opponentDiscardedCard.observe(PoolsOpponentDiscardObserver(this))
        replaceChildFragment(openedDeckFragment, R.id.openDeckFragment)
        // The discards of the game come back per player and fill the opened-deck drawer.
        view.findViewById<AppCompatImageView>(R.id.showOpenDeck).onOneClick {
            val cards = Ref.ObjectRef<DiscardCardUserNew>()
            cards.element = DiscardCardUserNew(arrayListOf(), "", false)
            viewModel.getGameDiscards(PoolsDiscardsLoadedCallback(this, cards))
        }
        viewModel.discardOpenCardsList.observe(DropDiscardDetailsCallback(this))
        // While a card is dragged over the open deck, the deck shows it is a drop target.
        val viewScaled = Ref.BooleanRef()
        viewModel.draggedCardPoint.observe { point ->
            if (point != null && viewModel.flattedCard.size == 14) thread(block = OpenDeckPositionAction(this, point, viewScaled))
        }
        viewModel.cutCards.observe { pair ->
            if (pair?.first == "SHOW") {
                val cutCardsView = view.findViewById<AppCompatImageView>(R.id.cutCardsView)
                playerViews.showCutCard(cutCardsView.x to cutCardsView.y, pair.second, PoolsWonCutMessage(this), PoolsCutCardsAction(this))
            } else if (pair != null) {
                view.findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
                playerViews.removeCutCards()
            }
        }
        // The game starts when its trigger's start time comes.
        viewModel.gameTrigger.observe { trigger ->
            if (trigger != null) {
                getGameTriggerTimer()?.cancel()
                val timer = StartCountdownTimer(this, trigger.startTime.time - System.currentTimeMillis() + timeDiffWithServer)
                setGameTriggerTimer(timer)
                view.findViewById<TextView>(R.id.gameStartsTimer).show()
                timer.start()
            }
        }
        // After a game, the next one starts at the new table details' start time.
        viewModel.newGameDetails.observe { details ->
            try {
                val startTime = getGson().fromJson<TableDetails>(details!!).startTime.time
                getNewGameTimer()?.cancel()
                setNewGameTimer(PoolsNextGameCountdownTimer(startTime - System.currentTimeMillis() + timeDiffWithServer, this).start())
            } catch (e: Exception) {
                e.printTrace()
            }
        }
        // The pool's totals go onto the seats (blurred again while the leaderboard is on top).
        viewModel.poolUsers.observe {
            playerViews.poolUsers = it
            if (view.findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) playerViews.fullBlur()
        }
        // The popup is made here: it follows splitRequest too, and may not start following it while it notifies.
        val split = splitRequestDialog
        viewModel.splitRequest.observe { if (it != null) split.show() }
        // A rejoin offer is made only when the user can pay the entry again: tokens on token
        // tables, the wallet on cash tables, the play wallet on practice tables.
        viewModel.rejoin.observe { data ->
            if (data != null) {
                val entryFee = data.entryFee
                if (isCash) {
                    if (viewModel.amountType == "Tokens" && jaxStatus != null)
                        poolsViewModel.checkUserAvailableTokens(
                            planId, jaxConfigId, jaxStatus?.data?.get(0)?.purchaseId ?: "",
                            PoolsTokenRejoinCheckAction(data, this)
                        )
                    else
                        walletViewModel.getWalletDetailsByToken(callback = PoolsWalletRejoinCheckAction(entryFee, data, this))
                } else
                    walletViewModel.getPlayWalletDetailsByToken(false, PoolsRejoinAmountAction(entryFee, data, this))
            }
        }
    }

    /** Taps select several cards; the discard, show and group buttons follow the selection. */
    override fun onCardClicked(card: View) {
        CardTapAction(this)(card)
    }

    /** The card waiting on the show slot stays beside the hand. */
    override fun onLastCardLeft(lastCardLeft: Int) {
        PoolsLastCardLeftAction(this)(lastCardLeft)
    }

    /** A drop on the open deck discards, on the show area shows, elsewhere moves the card. */
    override fun onCardDropped(shadowView: View, cardView: View, x: Float, y: Float) {
        CardDropAction(this)(shadowView, cardView, x, y)
    }

    /** Discards the selected card and flies it to the open deck (PoolsDiscardCardCallback). */
    fun discardCard() {
        viewModel.discardCard(onDiscarded = PoolsDiscardCardCallback(this))
    }

    /**
     * The show card flies to the middle of the table, then (ShowAnimationAction) onto the show
     * area. [points] is where a newly declared card starts; null reuses the card placed for show.
     */
    fun animateShow(points: Pair<Float, Float>?, card: Card) {
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
        showAnimInProgress = true
        playerViews.removeBlur()
        showCard = if (points == null) {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            cardToShowView
        } else {
            requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                card,
                requireView().findViewById<FrameLayout>(R.id.showArea).width,
                requireView().findViewById<FrameLayout>(R.id.showArea).height,
                points
            )
        }
        val flying = showCard ?: return
        flying.z = 9999f
        if (multiGamePreferencesViewModel.playSound) playAudio(R.raw.show_1)
        flying.animate().x((GameDimens.width - cardWidth) / 2f).y((GameDimens.height - cardHeight) / 2f)
            .scaleX(2f).scaleY(2f).setInterpolator(OvershootInterpolator())
            .rotationBy(if (points == null) -25f else 20f).setDuration(500).start()
        timeOut(1000L, PoolsShowAnimationAction(this))
    }

    /** The leaderboard takes over the blurred table, without the show and exit controls. */
    override fun showLeaderboard() {
        PoolsShowLeaderboardAction(this)()
    }

    /** The pool's game-over panel: play again and replay, except after rejecting the rejoin. */
    override fun onGameEnded(result: String) {
        PoolsShowGameEndedAction(this, result)()
    }

    /** After a split the pool is over: the hand and the show state are cleared for the next game. */
    fun setReadyForNextGameUI() {
        viewModel.resetGame()
    }
}

/**
 * Builds the entry cost text and opens the rejoin offer over rootLayout ([currency]: "Eligible",
 * "Tokens" or "NotEligible").
 */
internal fun rejoinPopup(fragment: PoolsGameFragment, amount: Double, rejoin: Rejoin, currency: String = "Eligible") = fragment.run {
    val currencyText = if (currency == "Tokens") {
        toDecimalFormat(rejoin.planDetails!!["entryTokens"].string) + " " + getString(R.string.tokens)
    } else {
        "\u20b9 " + toDecimalFormat(rejoin.entryFee)
    }
    RejoinRequestDialogFragment(requireView().findViewById<RelativeLayout>(R.id.rootLayout), this, rejoin, currencyText, currency).show()
}
