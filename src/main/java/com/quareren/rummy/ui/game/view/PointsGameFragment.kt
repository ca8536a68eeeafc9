package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.hide
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.show
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.PointsGameViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.utils.loadImage
import kotlin.reflect.KClass

/**
 * The points-rummy table, one of MultiTableGameActivity's game fragments ("points").
 */
class PointsGameFragment : PointsTableFragment<PointsGameViewModel>(
    SocketIoInstance("https://points.game-server.example/", "PointsGame"),
    PointsGameViewModel::class
)

/**
 * The table screen shared by the points and pools tables (layout activity_game_deals, which
 * holds the same table): seats, the hand, the closed and open decks, and the pick, discard, drop
 * and show moves of [PointsGameViewModel].
 */
abstract class PointsTableFragment<T : PointsGameViewModel>(socketIO: SocketIoInstance, gameViewModel: KClass<T>) :
    GameFragment<T>(socketIO, gameViewModel) {

    private val topMargin = 34.dpToPx().toFloat()

    private val cardTouchListener by lazy {
        CardTouchListener(viewModel, requireView().findViewById(R.id.playArea), { view -> onCardClicked(view) }) { _, _, _, _ ->
            // A dragged card goes back to its place in the hand.
            viewModel.cardGroups.notify()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_game_deals, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootLayout = view.findViewById<RelativeLayout>(R.id.rootLayout)
        selectedTheme?.let {
            rootLayout.setBackgroundResource(it.bg)
            view.findViewById<ImageView>(R.id.ivTable).loadImage(it.table)
        }
        if (intent.has("planDetails")) {
            val plan = intent["planDetails"].asJsonObject
            planId = plan.get("planId")?.asString ?: ""
            view.findViewById<TextView>(R.id.pointValue).text = plan.get("pointValue")?.asString ?: ""
        }

        mainLayout = rootLayout
        opponentPositions = calculateDimens(view.findViewById(R.id.playArea), topMargin)
        playerViews = PlayerViewsNew(
            rootLayout,
            view.findViewById<LinearLayout>(R.id.bottomPannel).width,
            (2 * cardWidth) / 3,
            (2 * cardHeight) / 3,
            "0",
            this,
            gamePreferencesViewModel
        )
        settingsNewFragment.playerViews = playerViews

        viewModel.players.observe { players ->
            if (players != null && view.findViewById<FrameLayout>(R.id.leaderboardView).visibility != View.VISIBLE) {
                drawPlayers(players)
            }
        }
        viewModel.cardGroups.observe { cards ->
            if (!cards.isNullOrEmpty() && cards.flatten().isNotEmpty()) {
                view.findViewById<FrameLayout>(R.id.messageFL).hide()
                cardViewsFlat.forEach {
                    it.tag = null
                    it.translationY = 0f
                }
                // The hand's points, and the group labels arrangeCards draws, come from validateGroups.
                if (viewModel.isJokerInitialized()) {
                    viewModel.points = viewModel.validateGroups(cards)
                    view.findViewById<TextView>(R.id.current_count).text = viewModel.points.toString()
                }
                arrangeCards(cards, cardTouchListener.takeIf { viewModel.dropEnabled.value == null }, false) {}
            } else clearCards()
        }
        viewModel.openedCard.observe { card ->
            view.findViewById<ImageView>(R.id.openDeckCard).apply {
                if (card == null) setImageDrawable(null) else setImageResource(cardDrawable(card))
            }
        }
        viewModel.playerTurn.observe { turn ->
            val myTurn = turn != null && turn.playerTurn == viewModel.userId
            if (myTurn) hidePopupsOnMyTurn()
            view.findViewById<TextView>(R.id.dropBtnNew).isEnabled = myTurn
        }
        viewModel.show.observe { show ->
            view.findViewById<TextView>(R.id.tv_showMsg).apply {
                if (show != null && !show.second && show.first.isNotEmpty()) {
                    text = HtmlCompat.fromHtml(show.first, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    show()
                } else hide()
            }
        }
        viewModel.showMsg.observe { msg -> if (!msg.isNullOrEmpty()) showSnack(msg) }
        viewModel.gameEnded.observe { result ->
            if (!result.isNullOrEmpty()) {
                gameAlert(getString(R.string.game_ended), result, getString(R.string.ok), getString(R.string.exit), hide = true) { again, _ ->
                    if (again) joinAndPlayAgain(null) else leaveAndFinish()
                }
            }
        }

        view.findViewById<FrameLayout>(R.id.closedDeck).onOneClick { pick("closed") }
        view.findViewById<LinearLayout>(R.id.openDeck).onOneClick { pick("open") }
        view.findViewById<TextView>(R.id.discardBtnNew).onOneClick {
            val card = selectedCard() ?: return@onOneClick
            viewModel.discardCard(card)
        }
        view.findViewById<TextView>(R.id.sortBtnNew).onOneClick { viewModel.sortCards() }
        view.findViewById<TextView>(R.id.dropBtnNew).onOneClick { viewModel.drop() }
        view.findViewById<TextView>(R.id.showBtnNew).onOneClick {
            // After another player's show, the melds are submitted; otherwise the selected card
            // goes to the show slot and the hand is declared.
            val submit = viewModel.show.value?.second == false
            viewModel.show(if (submit) null else selectedCard(), submit)
        }
    }

    private fun cardDrawable(card: Card) = resources.getIdentifier(
        if (card.suite.isEmpty()) card.faceValue else "${card.suite}_${card.faceValue}",
        "drawable", requireContext().packageName
    )

    private fun isMyTurn() = viewModel.playerTurn.value?.playerTurn == viewModel.userId

    /** A pick is one per turn: only with 13 cards in hand. */
    private fun pick(from: String) {
        if (!isMyTurn() || viewModel.flattedCard.size != 13 || !viewModel.isGameStarted()) return
        viewModel.pickCard(from) { card -> viewModel.addCardFromDeck(card) }
    }

    private fun selectedCard(): Card? {
        val view = cardViewsFlat.firstOrNull { it.tag == SELECTED } ?: return null
        return try {
            Card.fromShortForm(view.getTag(R.id.cardValue).toString())
        } catch (e: Exception) {
            e.printTrace()
            null
        }
    }

    /** A tap lifts a card (one at a time); a second tap puts it back. */
    private fun onCardClicked(card: View) {
        val lift = 12.dpToPx().toFloat()
        cardViewsFlat.filter { it != card && it.tag == SELECTED }.forEach {
            it.tag = null
            it.translationY = 0f
        }
        if (card.tag == SELECTED) {
            card.tag = null
            card.translationY = 0f
        } else {
            card.tag = SELECTED
            card.translationY = -lift
        }
    }

    fun drawPlayers(players: List<Player>) {
        try {
            // Nothing is drawn until the user's own table details are known.
            val userPlayer = viewModel.userTableDetails ?: return
            val opponentPlayers = players.filterNot { it == userPlayer }
            var currentPlayer = userPlayer
            opponentPlayers.indices.forEach { index ->
                currentPlayer = currentPlayer.next(players)
                currentPlayer.position = opponentPositions[opponentPlayers.size]?.get(index)
                    ?: Triple(
                        (requireView().findViewById<RelativeLayout>(R.id.rootLayout).width - 60.dpToPx()) / 2f,
                        (GameDimens.height - 70.dpToPx()).toFloat(),
                        "bottomCenter"
                    )
            }
            userPlayer.position = null
            playerViews.drawPlayers(
                players,
                try {
                    viewModel.gameInfo.gameDetails.dealerUser
                } catch (_: Exception) {
                    ""
                },
                requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE
            )
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    private fun leaveAndFinish() {
        viewModel.leaveTable { finish() }
    }

    override fun onBackPressed() {
        gameAlert(
            getString(R.string.exit), getString(R.string.exit_table_confirmation),
            getString(R.string.yes), getString(R.string.cancel), hide = true
        ) { leave, _ ->
            if (leave) leaveAndFinish()
        }
    }

    /** Joins the same table again for the next game; [restartGame] runs once asked. */
    override fun joinAndPlayAgain(restartGame: (() -> Unit)?) {
        viewModel.clearShowData()
        viewModel.joinTable(if (intent.has("tableId")) intent["tableId"].string else viewModel.tableId)
        restartGame?.invoke()
    }

    override fun openMemeFromLeaderboard() {
        requireView().findViewById<View>(R.id.memeBtnNew)?.performClick()
    }

    override fun openChatFromLeaderboard() {
        requireView().findViewById<View>(R.id.gameChat)?.performClick()
    }

    /** Closes the meme and chat panels opened over the leaderboard. */
    fun closeMemeAndChatFromLeaderboard() {
        requireView().findViewById<View>(R.id.meme_chat_cl)?.hide()
        requireView().findViewById<View>(R.id.chat_cl)?.hide()
    }

    override fun onSpeedChanged(speedChange: Pair<GameViewModel.SpeedChangeType, String>) {
        log("timetaken", "speed: $speedChange")
        requireView().findViewById<TextView>(R.id.tvNetworkSpeed)?.text = speedChange.second
    }

    private companion object {
        const val SELECTED = "selected"
    }
}
