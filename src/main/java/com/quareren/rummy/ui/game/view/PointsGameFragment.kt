package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.hide
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.sharedViewModel
import com.quareren.rummy.extensions.show
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.TableDetails
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.PointsGameShowCutCardsAction
import com.quareren.rummy.ui.game.viewModel.PointsGameViewModel
import com.quareren.rummy.ui.game.viewModel.SelectedCard
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.ui.lobby.viewmodel.PointsViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * The points-rummy table, one of MultiTableGameActivity's game fragments ("points").
 */
class PointsGameFragment : PointsTableFragment<PointsGameViewModel>(
    SocketIoInstance("https://points.game-server.example/", "PointsGame"),
    PointsGameViewModel::class
) {
    /** The card an opponent's discard put on the open deck. */
    var cardFromOpen: Card? = null
    /** The card flying to the show area. */
    var showCard: View? = null
    var showAnimInProgress = false
    var tutorialShownFlag = false
    internal val walletViewModel by store<WalletViewModel>()
    /** The lobby's points tables: balance check and joining a table. */
    internal val pointsViewModel by sharedViewModel<PointsViewModel>()
    /** Every player's discards, in the left drawer. */
    internal val openedDeckFragment by lazy { OpenedDeckFragmentNew() }
    /** Hand cards are drawn this much larger than the deck cards. */
    val scale: Double = 1.3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(R.id.closedDeck).onOneClick(action = PointsPickDeckAction(this))
        view.findViewById<LinearLayout>(R.id.openDeck).onOneClick(action = PointsPickOpenDeckAction(this))
        // The discard button reads Cancel while a card waits on the show slot.
        view.findViewById<TextView>(R.id.discardBtnNew).onOneClick {
            if (view.findViewById<TextView>(R.id.discardBtnNew).text == getString(R.string.cancel)) {
                view.findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
            } else PointsDiscardCardAction(this)()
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
        view.findViewById<TextView>(R.id.discardMain).onOneClick(action = DiscardCardDelayedAction(this))
        view.findViewById<TextView>(R.id.discardDock).onOneClick(action = DiscardCardDelayedAction(this))
        view.findViewById<TextView>(R.id.showTv).onOneClick(0L, ShowButtonClick(this))
        view.findViewById<TextView>(R.id.showBtnNew).onOneClick { view.findViewById<TextView>(R.id.showTv).performClicked() }
        view.findViewById<TextView>(R.id.actionMain).onOneClick(action = AddGroupOne(this))
        view.findViewById<TextView>(R.id.groupDock).onOneClick(action = AddGroupTwo(this))
        view.findViewById<AppCompatImageView>(R.id.groupBtnLeft).onOneClick(action = AddGroupThree(this))
        view.findViewById<AppCompatImageView>(R.id.groupBtnRight).onOneClick(action = AddGroupFalse(this))
        // The group and discard buttons are centred over a card: half of (button width - card
        // width), at least 0, plus the play area's x.
        view.post {
            val playAreaX = view.findViewById<FrameLayout>(R.id.playArea).x.toInt()
            groupLeft = (view.findViewById<TextView>(R.id.actionMain).width - cardWidth).coerceAtLeast(0) / 2 + playAreaX
            discardLeft = (view.findViewById<TextView>(R.id.discardMain).width - cardWidth).coerceAtLeast(0) / 2 + playAreaX
        }
        viewModel.opponentDiscardedCard.observe(OpenDeckCardAnimator(this))
        // An opponent's pick flies from the deck it came from to the opponent's seat.
        viewModel.opponentCardPicked.observe { picked ->
            picked?.let {
                playerViews.getPlayerPosition(it.first)?.let { position ->
                    val cardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                    view.findViewById<RelativeLayout>(R.id.rootLayout).addView(cardView)
                    val location = IntArray(2)
                    if (it.second == "deck") {
                        cardView.findViewById<ImageView>(R.id.cardIv).apply {
                            setImageResource(R.drawable.closed_card)
                            widthHeightRaw(cardWidth, cardHeight)
                        }
                        location[0] = view.findViewById<FrameLayout>(R.id.closedDeck).x.toInt() + playAreaPadding + cardDistance
                        location[1] = (view.findViewById<FrameLayout>(R.id.closedDeck).y + topMargin).toInt()
                    } else {
                        viewModel.openedCard.value?.let { card ->
                            // The opponent took the card this user just discarded.
                            if (viewModel.discardCardFromUser.value == card) {
                                vibrate(requireContext())
                                viewModel.discardCardFromUser.postValue(Card("", ""))
                                viewModel._chatMessageStatus.value = ChatMessageStatus.DISCARD_CARD_PICKED.type
                            }
                            cardView.findViewById<ImageView>(R.id.cardIv).apply {
                                setImageResource(cardDrawable(card))
                                widthHeightRaw(cardWidth, cardHeight)
                            }
                        }
                        view.findViewById<LinearLayout>(R.id.openDeck).getLocationInWindow(location)
                    }
                    cardView.x = location[0].toFloat()
                    cardView.y = location[1].toFloat()
                    cardView.animate().x(position.first).y(position.second).scaleX(0.5f).scaleY(0.5f).alpha(0.5f)
                        .setDuration(300).start()
                    timeOut(300, PointsRemoveCardViewAction(this, cardView))
                }
            }
        }
        replaceChildFragment(openedDeckFragment, R.id.openDeckFragment)
        // The discards of the game come back per player and fill the opened-deck drawer.
        view.findViewById<AppCompatImageView>(R.id.showOpenDeck).onOneClick {
            val cards = Ref.ObjectRef<DiscardCardUserNew>()
            cards.element = DiscardCardUserNew(arrayListOf(), "", false)
            viewModel.getGameDiscards(PointsDiscardsLoadedCallback(this, cards))
        }
        viewModel.discardOpenCardsList.observe(DiscardOverlayUpdater(this))
        // While a card is dragged over the open deck, the deck shows it is a drop target.
        val viewScaled = Ref.BooleanRef()
        viewModel.draggedCardPoint.observe { point ->
            if (point != null && viewModel.flattedCard.size == 14) thread(block = DropPositionChecker(this, point, viewScaled))
        }
        viewModel.cutCards.observe { pair ->
            if (pair?.first == "SHOW") {
                val cutCardsView = view.findViewById<AppCompatImageView>(R.id.cutCardsView)
                playerViews.showCutCard(cutCardsView.x to cutCardsView.y, pair.second, WonCutTextSetter(this), CutCardsRunner(this))
            } else if (pair != null) {
                view.findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
                playerViews.removeCutCards()
            }
        }
        // The game starts when its trigger's start time comes: the countdown then shows the cut.
        viewModel.gameTrigger.observe { trigger ->
            if (trigger != null) {
                getGameTriggerTimer()?.cancel()
                val timer = CutCardsCountDownTimer(this, trigger.startTime.time - System.currentTimeMillis() + timeDiffWithServer)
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
                setNewGameTimer(PointsNextGameCountdownTimer(startTime - System.currentTimeMillis() + timeDiffWithServer, this).start())
            } catch (e: Exception) {
                e.printTrace()
            }
        }
    }

    /**
     * Another game of the same plan: with the balance known, a table is joined at the plan's
     * maximum buy-in (PointsJoinAndPlayAgainAction); [restartGame] runs once joined.
     */
    override fun joinAndPlayAgain(restartGame: (() -> Unit)?) {
        pointsViewModel.checkUserAvailableBalance(planId) { PointsJoinAndPlayAgainAction(this, restartGame)(it, viewModel.amountType) }
    }

    /** The leaderboard shows over the blurred table, without the show and exit controls. */
    override fun showLeaderboard() {
        PointsShowLeaderboardAction(this)()
    }

    /** The game-ended panel offers another game or the game's replay. */
    override fun onGameEnded(result: String) {
        GameEndedAction(this, result)()
    }

    /** The card waiting on the show slot stays beside the hand. */
    override fun onLastCardLeft(lastCardLeft: Int) {
        LastCardLeftListener(this)(lastCardLeft)
    }

    /** Taps select several cards; the discard, show and group buttons follow the selection. */
    override fun onCardClicked(card: View) {
        PointsCardTapAction(this)(card)
    }

    /** A drop on the open deck discards, on the show area shows, elsewhere moves the card. */
    override fun onCardDropped(shadowView: View, cardView: View, x: Float, y: Float) {
        CardDropListener(this)(shadowView, cardView, x, y)
    }

    /** Discards the selected card and flies it to the open deck (DiscardCardHandler). */
    fun discardCard() {
        viewModel.discardCard(onDiscarded = DiscardCardHandler(this))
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
        timeOut(1000L, PointsShowAnimationAction(this))
    }

    override fun onBackPressed() {
        gameAlert(
            getString(R.string.exit), getString(R.string.exit_table_confirmation),
            getString(R.string.yes), getString(R.string.cancel), hide = true
        ) { leave, _ ->
            if (leave) PointsLeaveTableAction(this)()
        }
    }
}

/**
 * The table screen shared by the points and pools tables (layout activity_game_deals, which
 * holds the same table): seats, the hand, the closed and open decks, and the pick, discard, drop
 * and show moves of [PointsGameViewModel].
 */
abstract class PointsTableFragment<T : PointsGameViewModel>(socketIO: SocketIoInstance, gameViewModel: KClass<T>) :
    GameFragment<T>(socketIO, gameViewModel) {

    fun disableDiscardBtnNew() {
        requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = 0.5f
    }

    fun disableShowBtnNew() {
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha = 0.5f
    }

    fun disableSortBtnNew() {
        requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = 0.5f
    }

    /** A card dragged onto the open deck is discarded where it lies. */
    fun discardCardNoAnimation() {
        if (multiGamePreferencesViewModel.playSound) playAudio(R.raw.discard_card)
        viewModel.discardCard()
    }

    /** The dragged card's shadow settles on the card's new place in the hand. */
    fun dropAnimation(toView: View, cardView: View) {
        cardView.z = 9999f
        cardView.animate().x(toView.x).y((GameDimens.height - cardHeight).toFloat()).alpha(1f).setDuration(300).apply {
            withEndActionSafe { toView.alpha = 1f }
            start()
        }
    }

    /** Discard reads Discard, or Cancel while a card waits on the show slot ([isInPlayMode]), which takes it back. */
    fun enableDiscardBtnNew(isInPlayMode: Boolean = false) {
        requireView().findViewById<TextView>(R.id.discardBtnNew).apply {
            text = getString(if (isInPlayMode) R.string.cancel else R.string.discard)
            alpha = 1f
            if (isInPlayMode) isEnabled = true
        }
    }

    fun enableShowBtnNew() {
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha = 1f
    }

    fun hideGroupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.GONE
    }

    fun isDropPositionAtOpenDeck(x: Float, y: Float): Boolean {
        val openDeck = requireView().findViewById<LinearLayout>(R.id.openDeck)
        return x + 40.dpToPx() >= openDeck.x && x + 40.dpToPx() <= openDeck.x + openDeck.width &&
            y + cardHeight / 2 >= openDeck.y && y + cardHeight / 2 <= openDeck.y + openDeck.height
    }

    fun isDropPositionAtShowArea(x: Float, y: Float): Boolean {
        val showArea = requireView().findViewById<FrameLayout>(R.id.showArea)
        return x + 20.dpToPx() >= showArea.x && x <= showArea.x + showArea.width &&
            y + cardHeight >= showArea.y && y <= showArea.y + showArea.height
    }

    fun showGroupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.VISIBLE
    }

    internal val topMargin = 34.dpToPx().toFloat()

    /** The scores of a finished round, shown in leaderboardView. */
    val leaderboardFragment by lazy { NewLeaderboardFragment() }

    /** The table's preferences (exit), in the settings container. */
    internal val gamePreferencesFragment by lazy {
        GamePreferencesFragment().also {
            it.type = "points"
            it.setOnExitClicked { leaveAndFinish() }
            it.setOnPoolsLeaderboardClicked(PoolsLeaderboardAction(this))
        }
    }

    internal val gameChatFragment by lazy { GameChatFragment().also { it.leaderboardFragmentt = leaderboardFragment } }

    private val cardTouchListener by lazy {
        CardTouchListener(viewModel, requireView().findViewById(R.id.playArea), { view -> onCardClicked(view) }) { shadowView, cardView, x, y ->
            onCardDropped(shadowView, cardView, x, y)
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
            viewModel.planId = planId
            viewModel.joinId = plan.get("joinId")?.asString ?: ""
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
        replaceChildFragment(leaderboardFragment, R.id.leaderboardFragment)
        replaceChildFragment(gamePreferencesFragment, R.id.settingsFragment)
        replaceChildFragment(gameChatFragment, R.id.gameChatFragment)
        replaceChildFragment(memeChatFragment, R.id.memeChatFragment)
        replaceChildFragment(memeFragment, R.id.memeFragment)
        replaceChildFragment(settingsNewFragment, R.id.settingsFragmentNew)
        val drawer = view.findViewById<DrawerLayout>(R.id.drawer_layout)
        view.findViewById<AppCompatImageView>(R.id.rightMenu).setOnClickListener { drawer.openDrawer(GravityCompat.END) }
        view.findViewById<AppCompatImageView>(R.id.settingsMenu).setOnClickListener { drawer.openDrawer(GravityCompat.START) }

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
                    view.findViewById<ImageView>(R.id.jokerDeckCard).setImageResource(cardDrawable(viewModel.jokerCard))
                }
                arrangeCards(cards, cardTouchListener.takeIf { viewModel.dropEnabled.value == null }, false) { onLastCardLeft(it) }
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
            turn?.turnCount?.let { leaderboardFragment.turnCount = it }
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
        viewModel.leaderboardPlayers.observe { players ->
            leaderboardFragment.leaderboardPlayers = players
            if (!players.isNullOrEmpty() && players[0].openJoker.isNotEmpty()) leaderboardFragment.jokerCard = Card.fromShortForm(players[0].openJoker)
            if (players.isNullOrEmpty()) view.findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
            else showLeaderboard()
        }
        // The new deal's hand: the round's scores go from over the table and the seats show again, as at the KO table
        // (CardsDistributionAction).
        viewModel.onCardsReceived.observe {
            if (it != null) {
                view.findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
                playerViews.removeBlur()
                // The last game's show is over: Show, Discard, Sort and Group read, work and stand as at a first deal, and the seats
                // the players observer left under the scores are drawn for this game.
                view.findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
                view.findViewById<TextView>(R.id.discardBtnNew).apply { text = getString(R.string.discard); isEnabled = false }
                view.findViewById<TextView>(R.id.sortBtnNew).apply { isEnabled = true; alpha = 1f }
                hideGroupButtons()
                view.findViewById<TextView>(R.id.actionMain).translationX = 0f
                viewModel.players.value?.let { players -> drawPlayers(players) }
            }
        }
        viewModel.gameEnded.observe { result ->
            if (!result.isNullOrEmpty()) onGameEnded(result)
        }
        // The table menu's scoreboard (PoolsLeaderboardAction): a column per game played, newest first, as the KO
        // table draws it, in place of the menu; its close button hides it again.
        viewModel.poolLeaderboard.observe { info ->
            info ?: return@observe
            view.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            view.findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.VISIBLE
            view.findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.poolsLeaderboardLL).background = selectedTheme?.bgDrawable
            val countLL = view.findViewById<LinearLayout>(R.id.countLL).apply { removeAllViews() }
            val nameLL = view.findViewById<LinearLayout>(R.id.nameLL).apply { removeAllViews() }
            val pointsLL = view.findViewById<LinearLayout>(R.id.pointsLL).apply { removeAllViews() }
            for (count in info.poolGames.size downTo 1)
                LayoutInflater.from(requireContext()).inflate(R.layout.count, countLL, false).also {
                    countLL.addView(it)
                    it.findViewById<TextView>(R.id.txt).text = count.toString()
                }
            info.poolUsers.forEach { user ->
                LayoutInflater.from(requireContext()).inflate(R.layout.pools_leaderboard_name, null).also {
                    nameLL.addView(it)
                    it.background = selectedTheme?.darkDrawable
                    it.widthHeight(220, 60)
                    it.margins(right = 10, bottom = 10)
                    if (user.status == "INACTIVE" || user.status == "ELIMINATED" || user.status == "LEAVE_TABLE")
                        it.findViewById<TextView>(R.id.eleminatedTag).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.name).text = user.userName
                    it.findViewById<CircleImageView>(R.id.dp).loadImage(user.userProfilePic, R.drawable.user_game)
                    it.findViewById<TextView>(R.id.totalPoints).text = user.totalPoints.toInt().toString()
                }
                LayoutInflater.from(requireContext()).inflate(R.layout.pools_leaderboard_row, null).also { row ->
                    pointsLL.addView(row)
                    row.widthHeight(height = 60)
                    row.marginBottom(10)
                    info.poolUserGames.filter { it.userUniqueId == user.userUniqueId }.reversed().forEach { game ->
                        LayoutInflater.from(requireContext()).inflate(R.layout.pools_leaderboard_row_item, null).also {
                            (row as ViewGroup).addView(it)
                            it.findViewById<TextView>(R.id.point).text = game.totalPoints.toInt().toString()
                            if (game.status.contains("DROP")) it.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.dropped_dot)
                            else if (game.status == "INACTIVE") it.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.eliminated_dot)
                            else it.findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
                        }
                    }
                }
            }
        }
        view.findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).onOneClick(action = PointsHidePoolsLeaderboardAction(this))

        view.findViewById<FrameLayout>(R.id.closedDeck).onOneClick { pick("deck") }
        view.findViewById<LinearLayout>(R.id.openDeck).onOneClick { pick("open") }
        view.findViewById<TextView>(R.id.discardBtnNew).onOneClick { viewModel.discardCard() }
        view.findViewById<TextView>(R.id.sortBtnNew).onOneClick { viewModel.sortCards() }
        view.findViewById<TextView>(R.id.dropBtnNew).onOneClick { viewModel.drop() }
        view.findViewById<TextView>(R.id.showBtnNew).onOneClick {
            // After another player's show, the melds are submitted; otherwise the selected card
            // goes to the show slot and the hand is declared.
            val submit = viewModel.show.value?.second == false
            viewModel.show(getString(if (submit) R.string.submit else R.string.show)) { _, _ -> }
        }
    }

    internal fun cardDrawable(card: Card) = resources.getIdentifier(
        if (card.suite.isEmpty()) card.faceValue else "${card.suite}_${card.faceValue}",
        "drawable", requireContext().packageName
    )

    private fun isMyTurn() = viewModel.playerTurn.value?.playerTurn == viewModel.userId

    /** A pick is one per turn: only with 13 cards in hand. */
    private fun pick(from: String) {
        if (!isMyTurn() || viewModel.flattedCard.size != 13 || !viewModel.isGameStarted()) return
        viewModel.pickCard(from) { card -> viewModel.addCardFromDeck(card) }
    }

    /** The round's scores come up over the table. */
    open fun showLeaderboard() {
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
    }

    /** The game is over for this table: [result] says who won, or why it ended. */
    open fun onGameEnded(result: String) {
        gameAlert(getString(R.string.game_ended), result, getString(R.string.ok), getString(R.string.exit), hide = true) { again, _ ->
            if (again) joinAndPlayAgain(null) else leaveAndFinish()
        }
    }

    /** Called with the x of the hand's last card after each arrangement. */
    open fun onLastCardLeft(lastCardLeft: Int) {}

    /** A dragged card goes back to its place in the hand. */
    open fun onCardDropped(shadowView: View, cardView: View, x: Float, y: Float) {
        viewModel.cardGroups.notify()
    }

    /** A tap lifts a card (one at a time) and selects it; a second tap puts it back. */
    open fun onCardClicked(card: View) {
        val lift = 12.dpToPx().toFloat()
        cardViewsFlat.filter { it != card && it.tag == SELECTED }.forEach {
            it.tag = null
            it.translationY = 0f
        }
        viewModel.selectedCards.clear()
        if (card.tag == SELECTED) {
            card.tag = null
            card.translationY = 0f
        } else {
            card.tag = SELECTED
            card.translationY = -lift
            viewModel.selectedCards.add(SelectedCard(card.getTag(R.id.groupIndex) as Int, card.getTag(R.id.cardIndex) as Int, card))
        }
    }

    // A turn's delayed update can come after the table closed: a closed table has no view to update.
    fun setEnableOpenDeck(enable: Boolean) {
        view?.findViewById<LinearLayout>(R.id.openDeck)?.isEnabled = enable
    }

    fun setEnableShow(enable: Boolean) {
        view?.findViewById<TextView>(R.id.showBtnNew)?.isEnabled = enable
    }

    fun setEnableDiscard(enable: Boolean) {
        view?.findViewById<TextView>(R.id.discardBtnNew)?.isEnabled = enable
    }

    /** gameCutCards: the cut is over; the cut cards go and the hand is fetched. */
    open fun showCutCards(pair: Pair<String, String>) {
        playerViews.removeCutCards()
        PointsGameShowCutCardsAction(viewModel, pair)()
    }

    /** Stops a table countdown: 0 the next game's, 1 the game start's, 2 the wait for players'. */
    fun cancelCountdown(which: Int) {
        when (which) {
            0 -> getNewGameTimer()?.cancel()
            1 -> getGameTriggerTimer()?.cancel()
            2 -> getTableDetailsTimer()?.cancel()
        }
    }

    /** The turn timers on the seats stop. */
    fun hideCurrentPlayerTimer() {
        playerViews.stopTimers()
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

    /** Closes the meme and chat panels opened over the leaderboard, as a tap on their dimmed layer does. */
    fun closeMemeAndChatFromLeaderboard() {
        requireView().findViewById<View>(R.id.blur_bg_transparent_meme_cl)?.performClick()
    }

    override fun onSpeedChanged(speedChange: Pair<GameViewModel.SpeedChangeType, String>) {
        log("timetaken", "speed: $speedChange")
        view?.findViewById<TextView>(R.id.tvNetworkSpeed)?.text = speedChange.second
    }

    private companion object {
        const val SELECTED = "selected"
    }
}
