package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.socket.Tournament
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.TournamentConfig
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>(
    socketIoInstance = SocketIoInstance(url = "https://tourneys.example", namespace = "TourneyGame"),
    viewModelClass = TournamentsGameViewModel::class
) {

    lateinit var configDetails: TournamentConfig

    private var tournamentInfoFragment: TournamentInfoFragment? = null
    private val openedDeckFragment by lazy { OpenedDeckFragment() }
    private val cardsDistributionFragment by lazy { CardsDistributionFragment() }
    private val gamePreferencesFragment by lazy {
        GamePreferencesFragment().apply {
            setType("tournaments")
            onExitClicked = { this@TournamentsGameFragment.onExitClicked() }
            onPoolsLeaderboardClicked = { showPoolsScoreboard(this@apply) }
        }
    }
    private val tourneyPoints = retrieveString("TOURNAMENT_POINTS")
    /**
     * Parsed when the fragment is constructed, so the stored "TOURNAMENT_POINTS" string must be
     * valid JSON object text or construction throws a JSONException.
     */
    private val jaxPointsJson = JSONObject(tourneyPoints)
    private val walletViewModel by lazy { createWalletViewModel() }
    private val tournyViewModel by lazy { createTournyViewModel() }
    private val tournysLeaderBoardViewModel by lazy { createTournysLeaderBoardViewModel() }

    /**
     * Builds the tournament from the "tournamentInfo" intent extra. A value that is neither a JSON
     * object nor an array is turned into a JSON tree before Gson parses it.
     */
    private val tournamentInfo: Tournament by lazy {
        val jsonElement = intent["tournamentInfo"]
        try {
            // Primitive values are converted to a JSON tree before parsing
            gson.fromJson<Tournament>(
                if (!jsonElement.isJsonObject && !jsonElement.isJsonArray)
                    com.github.salomonbrys.kotson.a_2.j(jsonElement).toJsonTree()
                else jsonElement
            )
        } catch (e: Exception) {
            // If the first parse throws, the element is parsed exactly as it came from the intent.
            gson.fromJson<Tournament>(jsonElement)
        }
    }

    private var tourneyPlayType = ""

    private var show_cards = false

    /**
     * This uses view!!, so the first access must come after the fragment's view exists.
     */
    private val cardTouchListener by lazy {
        CardTouchListener(
            gameViewModel = viewModel,
            playArea = view!!.findViewById<FrameLayout>(R.id.playArea),
            leftMost = { invokeCardCallback() },
            rightMost = { invokeCardCallback() }
        )
    }

    /**
     * Kept in pixels, converted once from 34 dp.
     */
    private val topMargin = 34.dpToPx()

    var scale = 1.0

    // Leaderboard
    val leaderboardFragment by lazy { NewLeaderboardFragment() }
    /**
     * The chat fragment shares the same leaderboard instance that this fragment shows.
     */
    private val gameChatFragment by lazy { GameChatFragment().apply { setLeaderboardFragmentt(leaderboardFragment) } }
    private val leaderboardEnterAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_left) }
    private val leaderboardLeaveAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_right) }

    // Timers and Handlers
    private val handler by lazy { Handler() }
    private val inAnim by lazy { AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left) }
    private val outAnim by lazy { AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right) }
    private val timeIntervalInSeconds = 4000L
    private var controlBtnVisibilityHandler = Handler()
    private var turnTextHandler = Handler()

    private var cardFromOpen: Card? = null
    private var dropValue: Int = 0
    private var updateRankTask: Runnable? = null
    private var isAnteApplicableGlobal = false
    private var tutorialShownFlag: Boolean = false

    private var showAnimInProgress = false
    private var showCard: View? = null

    private var activeButtonAlpha = 1.0f
    private var inActiveButtonAlpha = 0.5f


    internal  fun adjuestUIForcardsRefresh() {

        // In non-cash games pointsLayout ends up GONE whatever the show state is.
        if (!isCash()) {
            if (viewModel.show.value != null) {
                if (viewModel.show.value!!.second) {
                     view!!.findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
                }
            } else {
                view!!.findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
            }
        }
        // With no drop state yet, the drop control is hidden and disabled unless the hand holds
        // exactly 13 cards.
        if (viewModel.dropEnabled.value == null) {
            view!!.findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            enableSortBtnNew(false)
            tutorialShownFlag = true
            view!!.findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
            if (viewModel.flattedCard.size != 13) {
                view!!.findViewById<TextView>(R.id.drop).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                disableDropBtnNew()
            }
        }
        // Exit is offered only while the leaderboard panel is hidden.
        if (view!!.findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE) {
            gamePreferencesViewModel.apply {
                exitVisibility.value = View.VISIBLE
            }
        }
        showControlButtons()
        view!!.findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE

    }


    /**
     * With a null pair, the existing cardToShowView is animated and the close and blur overlays
     * are hidden. Otherwise a new card the size of showArea is created in playArea at that
     * position.
     */
    internal fun animateShow(pair: Pair<Float, Float>?, card: Card) {
        view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        // Control buttons stay visible only when the opponent has a show card and the drop state
        // is neither DROPPED nor WRONG_SHOW.
        if (viewModel.opponentShowCard.value?.first == null) {
            hideControlButtons()
        } else if (viewModel.dropEnabled.value?.first == Droptype.DROPPED) {
            hideControlButtons()
        } else if (viewModel.dropEnabled.value?.first == Droptype.WRONG_SHOW) {
            hideControlButtons()
        }
        // Set before the animation starts and left for onShowAnimationEnd to handle, which runs
        // 1000 ms later, after the 500 ms animation.
        showAnimInProgress = true
        playerViews.removeBlur()
        showCard = if (pair == null) {
            view!!.findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
            view!!.findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            cardToShowView
        } else {
            view!!.findViewById<FrameLayout>(R.id.playArea).createCard(
                card,
                view!!.findViewById<FrameLayout>(R.id.showArea).width,
                view!!.findViewById<FrameLayout>(R.id.showArea).height,
                pair
            )
        }
        // A very high z keeps the moving card drawn above every other card.
        showCard!!.z = 9999f
        if (multiGamePreferencesViewModel.getPlaySound()) {
            playAudio(R.raw.show_1)
        }
        showCard!!.animate().apply {
            // Centres the card on the game area; a width of 1000 and cardWidth of 100 gives x =
            // 450. Scaling then keeps it centred about its middle.
            x((GameDimens.width - cardWidth) / 2f)
            y((GameDimens.height - cardHeight) / 2f)
            scaleX(2f)
            scaleY(2f)
            interpolator = OvershootInterpolator()
            rotationBy(if (pair == null) -25f else 20f)
            duration = 500
        }.start()
        timeOut(1000) { onShowAnimationEnd() }
    }

    internal fun discardCard() {
        if (multiGamePreferencesViewModel.getPlaySound()) {
            playAudio(R.raw.discard_card)
        }
        multiGamePreferencesViewModel.getVibrate()
        view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE

        view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        // Discard and show stay disabled from here on, so they cannot be pressed again while the
        // discard is in progress.
        viewModel.discardCard { fromTo: Pair<View, Card>? ->
            fromTo?.let {
                updateDiscardView(it)
            }
        }

    }

    /**
     * The temporary card is inflated, positioned and removed straight away, so only the open-deck
     * image visibly changes.
     */
    internal fun discardCardNoAnimation() {
        if (multiGamePreferencesViewModel.getPlaySound()) {
            playAudio(R.raw.discard_card)
        }
        multiGamePreferencesViewModel.getVibrate()
        view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE

        view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        viewModel.discardCard { fromTo: Pair<View, Card>? ->
            if (fromTo != null) {
                val card = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                view!!.findViewById<FrameLayout>(R.id.playArea).addView(card)
                // The drawable name is the face value alone when suite is empty, otherwise suite,
                // underscore, face value; suite "S" with face value "5" gives "S_5".
                val cardName = "${fromTo.second.suite}${if (fromTo.second.suite.isEmpty()) fromTo.second.faceValue else "_${fromTo.second.faceValue}"}"
                val id = resources.getIdentifier(cardName, "drawable", requireContext().packageName)
                card.findViewById<ImageView>(R.id.cardIv).setImageResource(id)
                view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
                card.widthHeightRaw(fromTo.first.width, fromTo.first.height)
                card.x = fromTo.first.x
                card.y = fromTo.first.y
                card.z = 9999f
                view!!.findViewById<FrameLayout>(R.id.playArea).removeView(card)
                view!!.findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(id)
            }
        }
    }


    /**
     * The dropped card slides to dropCard's x, flush with the bottom edge of the game area.
     * dropCard is revealed only once the slide ends.
     */
    internal fun dropAnimation(dropCard: View, cardToAnimate: View) {
        cardToAnimate.z = 9999f
        cardToAnimate.animate().apply {
            x(dropCard.x)
            y(GameDimens.height - cardHeight)
            alpha(1f)
            duration = 300
            withEndActionSafe { dropCard.visibility = View.VISIBLE }
            start()
        }
    }


}
