/*
 * Runs the landscape tournament rummy table: it wires the table's buttons, watches the view
 * model's LiveData streams and turns each server event into view changes and animations.
 * onViewCreated picks the entry path: an upcoming tournament gets a countdown, otherwise the
 * user's table is fetched, and userTournamanetTable joins it and stores configDetails, which later
 * steps check with isInitialized. During a deal the playerTurn, cardGroups, dropEnabled and show
 * observers drive the hand, the buttons and the leaderboard. Buttons share state through their
 * labels (Deck, Open, Cancel, sure_ques, Confirm Show, Submit), which decide what a tap does, and
 * resetGame clears the table between deals.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.removeWhen
import com.quareren.rummy.extensions.getTimeDiffWithServer
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.github.salomonbrys.kotson.string
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.*
import com.quareren.rummy.extensions.convertInJAX
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.formatCard
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.socket.Tournament
import com.quareren.rummy.ui.game.adapter.PickedCardAdapter
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.model.TournamentConfig
import com.quareren.rummy.ui.game.model.TournamentResponse
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.model.themes
import com.quareren.rummy.ui.game.view.offers.GameBestOffersFragment
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBLeftSheetFragment
import com.quareren.rummy.ui.special_leaderboard.viewmodel.userRegistered
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyDetailsActivity
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import helpers.JsonArrayFactory
import html.HtmlTextUtils
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import timing.millisUntil

/**
 * A GameFragment bound to a SocketIoInstance on the TourneyGame namespace and to
 * TournamentsGameViewModel. Most view work goes through requireView() or view!!, so nearly every
 * member must run between onViewCreated and onDestroyView. Many helpers are public, and the action
 * and callback objects built in this class are each handed this fragment.
 */
@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>(
    socketIO = SocketIoInstance(url = "https://tourneys.example", namespace = "TourneyGame"),
    gameViewModel = TournamentsGameViewModel::class
) {

    /**
     * Set only in userTournamanetTable, and only when the response carries a non-empty format.
     * Most readers test ::configDetails.isInitialized first. getDropSafe_InGame_Values and the
     * token branch of the rejoin observer read it directly, so they need a configured table.
     */
    lateinit var configDetails: TournamentConfig

    /**
     * Rebuilt on every tap of the tournament info icon and kept here so hidePopupsOnMyTurn, the
     * show observer and the start of the distribution animation can dismiss whichever sheet is
     * open.
     */
    internal var tournamentInfoFragment: TournamentInfoFragment? = null
    /**
     * Created on first use and placed into the openDeckFragment container in onViewCreated.
     */
    internal val openedDeckFragment: BaseFragment by lazy { OpenedDeckFragmentNew() }
    private val cardsDistributionFragment by lazy { CardsDistributionFragment() }
    /**
     * Built on first access. userTournamanetTable later sets joinId, planId and prize on this same
     * instance and replaces onExitClicked with a leave-table-and-finish lambda, so the exit action
     * set here holds only until a config arrives.
     */
    internal val gamePreferencesFragment by lazy {
        GamePreferencesFragment().apply {
            type = "tournaments"
            onExitClicked = TournamentsLeaveTableAction(this@TournamentsGameFragment)
            onPoolsLeaderboardClicked = ShowPoolLeaderboardAction(this@TournamentsGameFragment, this)
        }
    }
    /**
     * Read once when the fragment object is constructed. JSONObject throws if this stored text is
     * not a JSON object, so TOURNAMENT_POINTS must be stored before the fragment is created.
     */
    private val tourneyPoints = retrieveString("TOURNAMENT_POINTS")
    /**
     * The parsed points table passed to getExpectedPoolTournamentPoints each time the cardGroups
     * observer recalculates the hand's points.
     */
    private val jaxPointsJson = JSONObject(tourneyPoints)
    private val walletViewModel: WalletViewModel by store()
    val tournyViewModel: TournysViewModel by store()
    val tournysLeaderBoardViewModel: TournysLeaderBoardViewModel by store()

    /**
     * Read from the intent's tournamentInfo entry on first use, in onViewCreated or
     * upcomingTournament. A value that is neither an object nor an array is taken as JSON text,
     * turned into a tree and then into a Tournament. If that fails, the raw element goes to Gson
     * directly, and a failure there reaches the caller.
     */
    private val tournamentInfo: Tournament by lazy {
        val jsonElement = intent["tournamentInfo"]
        try {
            // Primitive values are converted to a JSON tree before parsing
            gson.fromJson<Tournament>(
                if (!jsonElement.isJsonObject && !jsonElement.isJsonArray)
                    jsonElement.string.toJsonTree()
                else jsonElement
            )
        } catch (e: Exception) {
            gson.fromJson<Tournament>(jsonElement)
        }
    }

    /**
     * Empty until a config with a format is known. The players, cardGroups and showTime observers
     * copy configDetails.format into it before drawing or refreshing the seats.
     */
    internal var tourneyPlayType = ""

    /**
     * True while the opponents' open-card overlay is up. The btn_open_card click opens or closes
     * the overlay depending on it.
     */
    private var show_cards = false

    /**
     * Looks up playArea through view!!, so the first access must come after the view exists.
     * arrangeCards gets this listener only while dropEnabled is null, which keeps the hand from
     * being dragged once a drop is recorded.
     */
    internal val cardTouchListener by lazy {
        CardTouchListener(
            viewModel,
            view!!.findViewById<FrameLayout>(R.id.playArea),
            CardTouchClickListener(this),
            CardTouchDropListener(this)
        )
    }

    /**
     * 34 dp. It converts between root-layout and play-area coordinates: seat positions subtract
     * it, the closed deck's y adds it, and calculateDimens receives it.
     */
    internal val topMargin = 34.dpToPx()

    var scale = 1.0

    // Leaderboard
    val leaderboardFragment by lazy { NewLeaderboardFragment() }
    /**
     * The chat fragment gets the same leaderboardFragment instance through leaderboardFragmentt.
     */
    internal val gameChatFragment by lazy { GameChatFragment().apply { leaderboardFragmentt = leaderboardFragment } }
    /**
     * Slide animations for the pools leaderboard panel: the enter animation plays when
     * poolLeaderboard data arrives and the leave animation when the panel is closed.
     */
    private val leaderboardEnterAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_left) }
    private val leaderboardLeaveAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_right) }

    // Timers and Handlers
    private val handler by lazy { Handler() }
    /**
     * inAnim and outAnim get a 400 ms duration in onViewCreated.
     */
    private val inAnim by lazy { AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left) }
    private val outAnim by lazy { AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right) }
    private val timeIntervalInSeconds = 4000L
    /**
     * Holds the 300 ms delayed reveal posted by showControlButtons. hideControlButtons clears it,
     * so a hide issued within those 300 ms cancels the reveal. A setter can swap the instance, and
     * only the current instance is cleared in onDestroyView.
     */
    private var controlBtnVisibilityHandler = Handler()
    /**
     * Cleared in onDestroyView. setTurnTextHandler may replace it with another Handler.
     */
    private var turnTextHandler = Handler()

    /**
     * The open deck's top card as last reported to the openedCard observer.
     * enablePickOpenClosedCardButtons draws it on the Open button.
     */
    internal var cardFromOpen: Card? = null
    /**
     * The drop penalty written on the drop buttons. It is firstDropValue until the playerTurn
     * observer sees the user's first turn complete, and middleDropValue after that.
     */
    private var dropValue: Int = 0
    private var updateRankTask: Runnable? = null
    /**
     * Set true by drawLottieAnimationViews once an ante applies. In this class only
     * setAnteApplicableGlobal can set it back.
     */
    private var isAnteApplicableGlobal = false
    internal var tutorialShownFlag: Boolean = false

    /**
     * Set by animateShow. While it is true, the show observer waits 1500 ms before switching to
     * the leaderboard, giving the show animation time to run.
     */
    var showAnimInProgress = false
    /**
     * The show card being animated: either the user's own cardToShowView or a card created for an
     * opponent's show. resetGame removes it from the play area.
     */
    var showCard: View? = null

    /**
     * Alpha for buttons in their active look. inActiveButtonAlpha (0.5) dims disabled ones, and
     * both can be changed through setters.
     */
    private var activeButtonAlpha = 1.0f
    private var inActiveButtonAlpha = 0.5f


    /**
     * Restores the table after a hand refresh once the distribution animation has already run; the
     * cardGroups observer calls it. With no drop recorded (dropEnabled null) it resets Sort and
     * hides chat. Unless the hand holds exactly 13 cards, it also switches the drop controls off,
     * matching the playerTurn observer, which enables drop only at 13. It then lets the exit
     * option show while the leaderboard is hidden, schedules the control buttons and shows the
     * play area.
     */
    internal  fun adjuestUIForcardsRefresh() {

        if (!isCash) {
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
        if (viewModel.dropEnabled.value == null) {
            view!!.findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            enableSortBtnNew(false)
            tutorialShownFlag = true
            view!!.findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
            // Any hand size other than 13 turns the drop controls off.
            if (viewModel.flattedCard.size != 13) {
                view!!.findViewById<TextView>(R.id.drop).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                disableDropBtnNew()
            }
        }
        // The exit entry is offered only while the leaderboard overlay is hidden.
        if (view!!.findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE) {
            gamePreferencesViewModel.apply {
                exitVisibility.value = View.VISIBLE
            }
        }
        showControlButtons()
        view!!.findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE

    }


    /**
     * Flies a show card to the table's centre. With pair null it is the user's own show: the
     * existing cardToShowView is used and the close and blur overlays go. Otherwise a card is
     * created at pair (the opponent's seat in play-area coordinates), sized like the show area.
     * The card then moves to the centre, doubles in size with an overshoot and turns -25° (own) or
     * +20° (opponent) over 500 ms, and after 1000 ms TournamentsMoveShowCardAction takes over.
     */
    internal fun animateShow(pair: Pair<Float, Float>?, card: Card) {
        view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        // The controls hide when no opponent show is recorded, or when the user has dropped or
        // made a wrong show. An opponent's show while the user is still in play leaves them as
        // they are.
        if (viewModel.opponentShowCard.value?.first == null) {
            hideControlButtons()
        } else if (viewModel.dropEnabled.value?.first == Droptype.DROPPED) {
            hideControlButtons()
        } else if (viewModel.dropEnabled.value?.first == Droptype.WRONG_SHOW) {
            hideControlButtons()
        }
        // Read by the show observer to delay the leaderboard by 1500 ms.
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
        // Lifted above all other card views so it stays on top during the flight.
        showCard!!.z = 9999f
        if (multiGamePreferencesViewModel.playSound) {
            playAudio(R.raw.show_1)
        }
        showCard!!.animate().apply {
            // The target puts the unscaled card's centre on the table's centre. Scaling works
            // about the view's pivot, which defaults to its centre, so the card stays centred.
            // E.g. width 1920 and cardWidth 120 give x = 900.
            x((GameDimens.width - cardWidth) / 2f)
            y((GameDimens.height - cardHeight) / 2f)
            scaleX(2f)
            scaleY(2f)
            interpolator = OvershootInterpolator()
            rotationBy(if (pair == null) -25f else 20f)
            duration = 500
        }.start()
        timeOut(1000, TournamentsMoveShowCardAction(this))
    }

    /**
     * Plays the discard sound and hides the discard and show controls, so a second tap can't
     * repeat the action. The view model then discards the selected card and reports back through
     * TournamentsDiscardCardCallback.
     */
    internal fun discardCard() {
        if (multiGamePreferencesViewModel.playSound) {
            playAudio(R.raw.discard_card)
        }
        multiGamePreferencesViewModel.vibrate
        view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE

        view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        viewModel.discardCard(showCard = TournamentsDiscardCardCallback(this))

    }

    /**
     * Does the same control reset as discardCard. Here the view-model callback receives the
     * discarded card's view and its Card, and the open-deck image is switched straight to that
     * card's drawable.
     */
    internal fun discardCardNoAnimation() {
        if (multiGamePreferencesViewModel.playSound) {
            playAudio(R.raw.discard_card)
        }
        multiGamePreferencesViewModel.vibrate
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
                // The drawable name is suite + "_" + faceValue, or faceValue alone when suite is
                // empty. E.g. suite "x" and face "7" give "x_7". getIdentifier returns 0 for a
                // name that isn't a drawable.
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
     * The table's card controls: the decks pick a card (only with 13 in hand, and no drop or show
     * pending), show lifts the one selected card and a second tap confirms it (or submits), the
     * discard buttons discard the selected card, and the group buttons make a group of the
     * selected cards.
     */
    private fun setUpTableControls() {
        requireView().findViewById<FrameLayout>(R.id.closedDeck).onOneClick(PickFromDeckAction(this))
        requireView().findViewById<LinearLayout>(R.id.openDeck).onOneClick(PickFromOpenDeckAction(this))
        requireView().findViewById<TextView>(R.id.showTv).onOneClick(0L, ShowCardAction(this))
        requireView().findViewById<TextView>(R.id.showBtnNew).setOnClickListener {
            // enablePickOpenClosedCardButtons sets this label from HTML, so it is compared through
            // toString(), which drops the markup. The deck label means a tap picks from the closed
            // deck. Any other label (Show, Confirm Show, Submit) is forwarded to showTv's handler.
            if (requireView().findViewById<TextView>(R.id.showBtnNew).text.toString() == getString(R.string.deck)) {
                TournamentsClickClosedDeckAction(this).invoke()
            } else {
                requireView().findViewById<TextView>(R.id.showTv).performClicked()
            }
        }
        requireView().findViewById<TextView>(R.id.discardBtnNew).setOnClickListener {
            // Labels set elsewhere pick the action: disableDiscardBtnNew and
            // enableDiscardBtnNew(false) write Discard, and enableDiscardBtnNew(true) writes
            // Cancel. The open-card label from enablePickOpenClosedCardButtons falls through to
            // the else branch.
            when (requireView().findViewById<TextView>(R.id.discardBtnNew).text.toString()) {
                getString(R.string.discard) -> TournamentsDiscardCardAction(this).invoke()
                getString(R.string.cancel) -> {
                    requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
                    requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
                    enableSortBtnNew(false)
                }
                // Otherwise the button reads "Open": pick the open deck's card.
                else -> requireView().findViewById<LinearLayout>(R.id.openDeck).performClicked()
            }
        }
        // The main and dock discard labels both run the same DiscardCardAlternateAction.
        requireView().findViewById<TextView>(R.id.discardMain).onOneClick(DiscardCardAlternateAction(this))
        requireView().findViewById<TextView>(R.id.discardDock).onOneClick(DiscardCardAlternateAction(this))
        // The main, dock and left group buttons each have their own group action. The right one
        // uses TournamentsAddGroupFalseAction.
        requireView().findViewById<TextView>(R.id.actionMain).onOneClick(AddGroupAction(this))
        requireView().findViewById<TextView>(R.id.groupDock).onOneClick(AddGroupSecondAction(this))
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).onOneClick(AddGroupThirdAction(this))
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).onOneClick(TournamentsAddGroupFalseAction(this))
        // The joker info shows the ace-joker message beside the closed deck for 3 s.
        requireView().findViewById<View>(R.id.jokerInfoView).onOneClick(ShowAceJokerMessageAction(this))
        // The expected-points chip opens the tournament points table.
        requireView().findViewById<LinearLayout>(R.id.ll_jt_points).onOneClick {
            TournamentPointsFragment(true).show(childFragmentManager, "TournamentPointsFragment")
        }
    }


    /**
     * Moves cardToAnimate to dropCard's x at the hand's row (table height minus one card height)
     * in 300 ms. withEndActionSafe reveals dropCard when the move ends.
     */
    internal fun dropAnimation(dropCard: View, cardToAnimate: View) {
        cardToAnimate.z = 9999f
        cardToAnimate.animate().apply {
            x(dropCard.x)
            y((GameDimens.height - cardHeight).toFloat())
            alpha(1f)
            duration = 300
            withEndActionSafe { dropCard.visibility = View.VISIBLE }
            start()
        }
    }



    // ---- from TournamentsGameFragment.2.kt



    /**
     * **************************Actions*******************************
     * */
    private fun hideOpponentOpenCards(){
        // Clears show_cards, hides the black screen and the discard list, resets the toggle's
        // background and makes the meme button clickable again. If ll_count is visible it is
        // hidden here, and only revealControlButtons shows it again.
        if (requireView().findViewById<LinearLayout>(R.id.ll_count).visibility==View.VISIBLE){
            requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = View.GONE
        }
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).isClickable = true
        show_cards = false
        playerViews.showDiscardCardList(showCards = false)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_open_card).setBackgroundResource(R.drawable.ic_grey_bg)
        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility = View.INVISIBLE
    }

    private fun restoreAlpha(toView: View) {
        toView.alpha = 1F
    }

    /**
     * source must be the decimal text of a drawable resource id. The drawable gets 15x13 dp
     * bounds, and a parse or lookup failure is logged.
     */
    private fun getButtonIcon(
        source: String
    ): Drawable {
        var imageDrawable: Drawable? = null
        try {
            imageDrawable = resources.getDrawable(source.toInt())
            imageDrawable.setBounds(0, 0, 15.dpToPx(), 13.dpToPx())

        } catch (e: Resources.NotFoundException) {
            Log.e("log_tag", "Image not found. Check the ID.", e)
        } catch (e: NumberFormatException) {
            Log.e("log_tag", "Source string not a valid resource ID.", e)
        }
        return imageDrawable!!
    }

    /**
     * Tests whether a point inside the dragged card lies within the open deck's box, edges
     * included. The point is 40 dp right of the card's left edge and half a card height down. E.g.
     * at 1x density, with openDeck at x 500 and width 120, a card at x 470 tests 510, which is
     * inside.
     */
    internal fun isDropPositionAtOpenDeck(x: Float, y: Float): Boolean {
        return x + 40.dpToPx() >= requireView().findViewById<LinearLayout>(R.id.openDeck).x && x + 40.dpToPx() <=
                requireView().findViewById<LinearLayout>(R.id.openDeck).x + requireView().findViewById<LinearLayout>(R.id.openDeck).width &&
                y + cardHeight / 2 >= requireView().findViewById<LinearLayout>(R.id.openDeck).y && y + cardHeight / 2 <= requireView().findViewById<LinearLayout>(R.id.openDeck).y + requireView().findViewById<LinearLayout>(
            R.id.openDeck
        ).height
    }

    /**
     * An overlap test between the card and the show area. The card's vertical span y..y+cardHeight
     * must meet the area's box, and a card whose left edge is up to 20 dp left of the area still
     * counts. E.g. with the area at y 300, height 200 and cardHeight 160, a card at y 150 reaches
     * 310 and counts, but a card at y 501 does not.
     */
    internal fun isDropPositionAtShowArea(x: Float, y: Float): Boolean {
        return x + 20.dpToPx() >=
                requireView().findViewById<FrameLayout>(R.id.showArea).x && x <= requireView().findViewById<FrameLayout>(R.id.showArea).x + requireView().findViewById<FrameLayout>(R.id.showArea).width &&
                y + cardHeight >= requireView().findViewById<FrameLayout>(R.id.showArea).y && y <= requireView().findViewById<FrameLayout>(R.id.showArea).y + requireView().findViewById<FrameLayout>(
            R.id.showArea
        ).height
    }







    /**
     * Runs when the user leaves the table. It re-subscribes global notifications, then fetches
     * tournament info. On success it opens JaxClubDetailsActivity when groupId is empty, or
     * MultiLevelTourneyDetailsActivity with the raw info otherwise, and finishes in both cases. On
     * failure it only finishes.
     */
    internal fun onExited() {
        log("globalsockettest", "subscribed from TournamentsGameFragment")
        globalSocketVM.subscribeNotifications()
        viewModel.getTournamentInfo {

            if (it.success) {
                if (viewModel.groupId=="") {
                    val info = it.info
                    // The info may come as a JSON string instead of an object or array
                    val tournamentsInfo = try {
                        gson.fromJson<ActiveTournamentsInfo>(
                            if (!info.isJsonObject && !info.isJsonArray) info.string.toJsonTree() else info
                        )
                    } catch (e: Exception) {
                        gson.fromJson<ActiveTournamentsInfo>(info)
                    }
                    // The converted object is serialized back to JSON and passed in the info
                    // extra.
                    val jaxClubInfo = convertInJAX(tournamentsInfo)
                    launchActivity<JaxClubDetailsActivity> {
                        putExtra("info", gson.toJson(jaxClubInfo))
                    }

                }
                else {
                    launchActivity<MultiLevelTourneyDetailsActivity> {
                        putExtra("info", it.info.toString())
                    }
                }
                finish()
            } else
                finish()
        }
    }

    private fun onUpcomingTournament(tournament: Tournament?) {
        tournament?.let {
            upcomingTournament(it)
        }
    }

    /**
     * The tournament only gates the call. userTournamentTable's reply goes to userTournamanetTable
     * by function reference.
     */
    private fun onUserTournament(tournament: Tournament?) {
        tournament?.let {
            viewModel.userTournamentTable(
                ::userTournamanetTable
            )
        }
    }

    private fun onCancelAutodropClick(view: View) {
        requireView().findViewById<TextView>(R.id.cancelAutodrop).performClicked()
    }

    /**
     * Both drop entry points share one handler: this forwards to the drop TextView, whose listener
     * calls onDropBtnNewClick.
     */
    private fun onDropClick(view: View) {
        requireView().findViewById<TextView>(R.id.drop).performClicked()
    }

    private fun onSortClick(view: View) {
        viewModel.sortCards()
    }
    /**
     * The Sort button doubles as Cancel while a drop confirmation is pending
     * (enableSortBtnNew(true)). Reading Sort, it vibrates for 50 ms and sorts. Reading Cancel, it
     * restores the drop label, turns the button back to Sort and re-enables show, discard and the
     * deck pick buttons. The literal "Cancel" must match what enableSortBtnNew writes.
     */
    private fun onSortBtnNewClick(view: View) {
        val isSort = requireView().findViewById<TextView>(R.id.sortBtnNew).text == "Cancel"
        if(!isSort) {
            requireContext().vibrate(50L) {}
            viewModel.sortCards()
        } else {
            enableDropBtnNew()
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            enableSortBtnNew(false)
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
            enablePickOpenClosedCardButtons()
        }
    }

    /**
     * Drops in two steps. On the first tap the button shows sure_ques, Sort becomes Cancel, and
     * discard and the deck picks are disabled. A second tap while sure_ques is showing sets
     * droppedByUserClick, which the dropEnabled observer uses to animate the hand, and asks the
     * view model to drop.
     */
    private fun onDropBtnNewClick(view: View) {
        val drop = requireView().findViewById<TextView>(R.id.dropBtnNew)
        if (drop.text == getString(R.string.sure_ques)){
            droppedByUserClick = true
            viewModel.drop()
        } else {
            enableDropBtnNew(true)
            disableSortBtnNew()
            enableSortBtnNew(true)
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
            disablePickOpenClosedCardButtons()
        }
    }

    /**
     * Fires the meme overlay's click handler first, then opens or closes the end-side drawer.
     */
    private fun onDrawerToggleClick(view: View) {
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).performClicked()
        if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.END)) {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .closeDrawer(Gravity.END)
        } else {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(Gravity.END)
        }
    }

    private fun onSettingsBackgroundClick(view: View) {
        settingsNewFragment.onBackgroundClick()
    }

    /**
     * A null theme changes nothing. The buttons take the theme's btnDrawable, the vertical
     * discards label takes bgDrawable2, the point texts take secondaryTextColor, and the reconnect
     * icons take iconSolidDrawable. The player seats get btn1 and btn2 through playerViews.
     */
    private fun applyTheme(theme: Theme?) {
        theme?.let {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                .setBackgroundResource(it.bg)

            requireView().findViewById<AppCompatImageView>(R.id.ivTable)
                .loadImage(it.table)

            requireView().findViewById<TextView>(R.id.actionMain)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.drop)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.sort)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.cancelAutodrop)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.groupDock)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.autoDrop)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<VerticalTextView>(R.id.discards)
                .also { v ->
                    v.background = it.bgDrawable2
                }
            requireView().findViewById<TextView>(R.id.pointValue)
                .also { v ->
                    v.setTextColor(it.secondaryTextColor)
                }
            requireView().findViewById<TextView>(R.id.actualPointValue)
                .also { v ->
                    v.setTextColor(it.secondaryTextColor)
                }
            requireView().findViewById<AppCompatImageView>(R.id.rightMenu)
                .also { v ->
                    v.invalidate()
                }
            playerViews.theme(it.btn1, it.btn2)

            requireView().findViewById<AppCompatImageView>(R.id.reconnect)
                .also { v ->
                    v.background = it.iconSolidDrawable
                }
            requireView().findViewById<AppCompatImageView>(R.id.shareReconnect)
                .also { v ->
                    v.background = it.iconSolidDrawable
                }

        }
    }


    // ---- from TournamentsGameFragment.3.kt


    companion object {

        /**
         * Builds the rejoin price label and shows the rejoin dialog over rootLayout. For Tokens
         * the price is the plan's entryTokens value plus the tokens word, so planDetails must not
         * be null. For any other currency it is a currency sign before the formatted entryFee. run
         * makes showRoot the receiver, so requireView and getString act on it.
         */
        fun rejoinPopup(
            showRoot: TournamentsGameFragment,
            amount: Double,
            rejoin: Rejoin,
            currency: String = "Eligible"
        ) = showRoot.run {

            val layout = requireView().findViewById<RelativeLayout>(R.id.rootLayout)
            val currencyText: String
            if (currency == "Tokens") {
                val entryToken = rejoin.planDetails!!["entryTokens"]
                val text = toDecimalFormat(entryToken.string)
                currencyText = text + " " + getString(R.string.tokens)
            } else {
                val text = toDecimalFormat(rejoin.entryFee)
                currencyText = "\u20b9 $text"
            }
            TournamentRejoinRequestDialogFragment(
                layout,
                showRoot,
                rejoin,
                currencyText,
                currency
            ).show()

        }


        // Shows the control buttons; the meme chat stays hidden while chat is muted
        private fun TournamentsGameFragment.revealControlButtons() {
            requireView().findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_open_cards).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_jt_points).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).visibility = View.VISIBLE
            // The mute setting's key joins the stored filter type (REGULAR's type when none is
            // stored) and MUTECHAT's type with an underscore, so each filter keeps its own mute
            // flag. The flag defaults to false, which leaves the meme chat visible.
            requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility =
                if (retrieveBoolean(
                        retrieveString(
                            "SETTINGS_TYPE_FILTER",
                            SettingsSelectedType.REGULAR.type
                        ) +
                                "_" + SettingsItemType.MUTECHAT.type, false
                    )
                ) View.GONE else View.VISIBLE
        }
    }


    /**
     * Puts the table back to its state before a deal. It hides the play area, decks, show area and
     * action buttons, resets the labels to Show, stops the seat timers and both countdowns, then
     * clears the view model. isCardsDistributionAnimShown goes false, so the next hand plays the
     * distribution animation. showTime 0 lets the showTime observer take the next value, and
     * cutCardsView alpha 0 makes the cutCards observer ignore events while it stays 0.
     */
    fun resetGame() {
        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 0f
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
        memeFragment.isMemeActive = false
        viewModel.isLeaderBardVisible.postValue(false)
        cardViewsFlatXCoordinate = ArrayList()
        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
        gameChatFragment.isChatIconVisible = true
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.VISIBLE
        playerViews.removeBlur()
        hideControlButtons()
        removeDropCard()
        leaderboardFragment.exitVisibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
        isCardsDistributionAnimShown = false
        requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility =
            View.GONE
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
        requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
        requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        // Removes the previous deal's show card from the play area.
        showCard?.let {
            requireView().findViewById<FrameLayout>(R.id.playArea).removeView(showCard)
        }
        playerViews.showTime = 0L
        playerViews.stopTimers()
        requireView().findViewById<TextView>(R.id.afterSubmit).visibility = View.GONE
        viewModel.resetGame()
        requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
        gamePreferencesViewModel.exitVisibility.value = View.GONE
        cardToShowView = null
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
        // The timers may not exist yet, and any failure while cancelling them is ignored.
        try {
            getTableDetailsTimer()?.cancel()
            getGameTriggerTimer()?.cancel()
        } catch (_: Exception) {
        }
        // Resets the per-deal flags: no user drop, the hand expanded, not already dropped.
        droppedByUserClick = false
        cardViewsExpanded = true
        userAlreadyDropped = false
        requireView().findViewById<FrameLayout>(R.id.showArea).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.openDeck).visibility = View.GONE
    }

    /**
     * Shows a dialog with a transparent window that can't be cancelled, so back and outside taps
     * do nothing and only the close image dismisses it. The description text is set to 13 sp.
     */
    fun showCustomInfoPopup(
        title: String, description: String
    ) {

        val inflater =
            LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.bonus_info_popup, null)

        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        alertDialog.setView(v)
        val dialog: AlertDialog = alertDialog.create()
        dialog.setCancelable(false)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        v.findViewById<TextView>(R.id.title).text = title
        v.findViewById<TextView>(R.id.tv_bonusDisbursements).text = description
        v.findViewById<TextView>(R.id.tv_bonusDisbursements).textSize = 13f

        val imgBack = v.findViewById<ImageView>(R.id.btn_closeSD)
        imgBack.onOneClick { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Opens the overlay listing the opponents' open cards: the black screen behind it, the
     * selected toggle background and the discard RecyclerView. The meme button stops taking clicks
     * until hideOpponentOpenCards runs.
     */
    private fun showOpponentOpenCards() {
        if (requireView().findViewById<LinearLayout>(R.id.ll_count).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.ll_count).visibility =
                View.GONE
        }
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew)
            .setClickable(false)
        show_cards = true
        playerViews.showDiscardCardList(showCards = true)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_open_card)
            .setBackgroundResource(R.drawable.ic_grey_bg_selected)
        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility = View.VISIBLE
    }

    /**
     * Fetches the game's discards and builds three views of them: per-player discarded and picked
     * lists for the leaderboard, the last card the system discarded, and the user's own picked
     * cards in rv_discard_card. It runs only when gameInfo is set, and does nothing on failure or
     * an empty discard map. Entries are matched by discardedBy first, so a card a player discarded
     * lands in that player's discard list even if someone picked it.
     */
    private fun showUserDiscardCards() {
        if (viewModel.gameInfo != null) {
            viewModel.getGameDiscards() {

                if (it?.success == true) {
                    // discardsData is an object keyed by discard id, and its values are copied
                    // into an array in key order.
                    val jsonObject = it.info["discardsData"].asJsonObject
                    val listOfKeys = jsonObject.keys() as ArrayList<String>
                    val jsonArray = JsonArray()
                    if (!listOfKeys.isEmpty()) {
                        for (key in listOfKeys)
                            jsonArray.add(jsonObject[key])

                        val discardsList = ArrayList<PlayerCardAllDetails>()
                        var systemCardDetails = Triple("", false, "")
                        // viewModel.players must hold a value when this callback runs.
                        val players = ArrayList(viewModel.players.value!!)
                        players.forEachIndexed { index, player ->
                            if (player.userUniqueId == viewModel.userId) {
                                val discardList = ArrayList<UserCardList>()
                                val discardPickedList = ArrayList<UserCardList>()
                                jsonArray.forEach { cardInfo ->
                                    if (cardInfo["discardedBy"].asString == viewModel.userId)
                                        discardList.add(
                                            UserCardList(
                                                cardName = cardInfo["card"].asString,
                                                cardPicked = cardInfo["cardPicked"].asBoolean,
                                                pickedBy = cardInfo["pickedBy"].asString,
                                                gameState = cardInfo["gameState"].asString,
                                                eventType = cardInfo["eventType"].asString
                                            )
                                        )
                                    else if (cardInfo["pickedBy"].asString == viewModel.userId)
                                        discardPickedList.add(
                                            UserCardList(
                                                cardName = cardInfo["card"].asString,
                                                cardPicked = cardInfo["cardPicked"].asBoolean,
                                                pickedBy = cardInfo["pickedBy"].asString,
                                                gameState = cardInfo["gameState"].asString,
                                                eventType = cardInfo["eventType"].asString
                                            )
                                        )
                                }
                            }
                            // One PlayerCardAllDetails per player: discardList holds the cards
                            // they discarded, and discardPickedList holds the cards they picked
                            // from others.
                            val discardList = ArrayList<UserCardList>()
                            val discardPickedList = ArrayList<UserCardList>()
                            jsonArray.forEach { cardInfo ->
                                if (cardInfo["discardedBy"].asString == player.userUniqueId)
                                    discardList.add(
                                        UserCardList(
                                            cardName = cardInfo["card"].asString,
                                            cardPicked = cardInfo["cardPicked"].asBoolean,
                                            pickedBy = cardInfo["pickedBy"].asString,
                                            gameState = cardInfo["gameState"].asString,
                                            eventType = cardInfo["eventType"].asString
                                        )
                                    )
                                else if (cardInfo["pickedBy"].asString == player.userUniqueId)
                                    discardPickedList.add(
                                        UserCardList(
                                            cardName = cardInfo["card"].asString,
                                            cardPicked = cardInfo["cardPicked"].asBoolean,
                                            pickedBy = cardInfo["pickedBy"].asString,
                                            gameState = cardInfo["gameState"].asString,
                                            eventType = cardInfo["eventType"].asString
                                        )
                                    )
                            }
                            discardsList.add(
                                PlayerCardAllDetails(
                                    0,
                                    0,
                                    player.userUniqueId,
                                    player.userName,
                                    player.userProfilePic.toString(),
                                    discardList,
                                    discardPickedList,
                                    player.status
                                )
                            )
                        }

                        // system drop
                        jsonArray.forEach { cardInfo ->
                            if (cardInfo["discardedBy"].asString == "system") systemCardDetails =
                                Triple(
                                    cardInfo["card"].asString, cardInfo["cardPicked"].asBoolean,
                                    cardInfo["pickedBy"].asString
                                )
                        }

                        // Each later system entry overwrites systemCardDetails, so the last one in
                        // key order wins. With none, it stays ("", false, "").
                        leaderboardFragment.playerAllCardDetails = discardsList
                        leaderboardFragment.systemCardInfo = systemCardDetails

                        // This sort and the later rotation reorder a copy, not the list held by
                        // viewModel.players.
                        if (players.size > 1) players.sortBy { it.seatNo }
                        val playersCount = players.size

                        // userIndex stays 0 when USER_ID isn't found, and the rotation below is
                        // then a full turn that leaves the order unchanged. E.g. 4 seats with the
                        // user at index 2 rotate by 2: [p0,p1,p2,p3] becomes [p2,p3,p0,p1].
                        var userIndex = 0
                        players.forEachIndexed { index, player ->
                            if (player.userUniqueId == (retrieveString("USER_ID")))
                                userIndex = index
                        }

                        // move the current user to the front of the list
                        Collections.rotate(players, playersCount - userIndex)

                        // Builds per-player discards in seat order, starting with the user. Only
                        // list[0] is used below.
                        val list = ArrayList<UserAllDetails>()
                        players.forEach { player ->
                            val userCardList = ArrayList<UserCardList>()
                            jsonArray.forEach { cardInfo ->
                                if (cardInfo["discardedBy"].asString == player.userUniqueId)
                                    userCardList.add(
                                        UserCardList(
                                            cardName = cardInfo["card"].asString,
                                            cardPicked = cardInfo["cardPicked"].asBoolean,
                                            pickedBy = cardInfo["pickedBy"].asString,
                                            gameState = cardInfo["gameState"].asString,
                                            eventType = cardInfo["eventType"].asString
                                        )
                                    )
                            }
                            list.add(
                                UserAllDetails(
                                    userUniqueId = player.userUniqueId,
                                    userDisplayName = player.userName,
                                    userCardList = userCardList,
                                    userProfilePic = player.userProfilePic.toString(),
                                    status = player.status,
                                )
                            )
                        }

                        // After the rotation list[0] is the user. The RecyclerView shows the
                        // user's discards that someone picked.
                        val cardList = list[0].userCardList
                        val discardpickList =
                            cardList.filter { it.cardPicked }
                        val cardPickedList = ArrayList(discardpickList)

                        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).adapter =
                            PickedCardAdapter(
                                cardPickedList,
                                requireContext()
                            )

                    }
                }
            }
        }
    }


    // ---- from TournamentsGameFragment.4.kt





    private fun upcomingTournament(tournament: Tournament) {
        // Acts only while tournamentStartLL holds nothing. If startTime is still ahead on the
        // server clock (device time minus timeDiffWithServer), it shows a seconds countdown in
        // gameStartsTimer and joins the tournament. Otherwise it fetches the user's table at once
        // and cancels the table countdown.
        if (globalSocketVM.tournamentStartLL.value == null) {
            if (tournamentInfo.startTime > System.currentTimeMillis() - timeDiffWithServer) {
                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                // Any earlier countdown is cancelled first so two timers never write the same
                // label.
                try {
                    getTableDetailsTimer()?.cancel()
                    getGameTriggerTimer()?.cancel()
                } catch (e: Exception) {
                }

                tableDetailsTimer = object : CountDownTimer(
                    millisUntil(System.currentTimeMillis(), tournamentInfo.startTime),
                    1000
                ) {
                    override fun onFinish() {
                        requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // E.g. 65,400 ms left shows 65 and the secs string in brackets under the
                        // starts-in line. When the stored SELECTED_LANGUAGE is "hi", a further
                        // suffix follows the secs word.
                        requireView().findViewById<TextView>(R.id.gameStartsTimer).text = getString(R.string.tournament_starts_in) + "\n(${millisUntilFinished / 1000} ${getString(R.string.secs) + (if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "में" else "")})"
                    }
                }.start()
                // The join request runs alongside the countdown, and JoinTournamentTableRef
                // handles its reply.
                viewModel.joinTournament(JoinTournamentTableRef(this))
            } else {
                if (globalSocketVM.tournamentStartLL.value == null) {
                    viewModel.userTournamentTable(UserTournamentTableRef(this))
                } else {
                    reconnected()
                }

                getTableDetailsTimer()?.cancel()

            }
        }
    }

    /**
     * Joins the tournament's table when one is assigned and sets up the tournament id,
     * leaderboard, info sheet and drop buttons from the response.
     */
    fun userTournamanetTable(response: TournamentResponse) {
        val tableDetails = response.info.tableDetails
        // With a table assigned, its id is written into the intent, where onViewCreated's tableId
        // check reads it, before the table is joined and resynced.
        if (tableDetails != null) {
            intent.addProperty("tableId", tableDetails._id)
            viewModel.joinTable(tableDetails._id)
            reconnected()
        }
        requireView().findViewById<LinearLayout>(R.id.tournamantIdTVLL).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tournamantIdTV).text = response.info.tournamentDetails.tournamentUID
        // gameUid is read back from the label just written, so it equals tournamentUID.
        viewModel.gameUid = requireView().findViewById<TextView>(R.id.tournamantIdTV).text.toString()
        // A missing groupId becomes "". A non-empty one goes to the leaderboard, hides the Jax
        // leaderboard icon, and later makes onExited open the multi-level details screen.
        viewModel.groupId = response.info.tournamentDetails.groupId ?: ""
        if (response.info.tournamentDetails.groupId?.isNotEmpty() == true) {
            leaderboardFragment.groupId = response.info.tournamentDetails.groupId ?: ""
        }
        if (viewModel.groupId != "") {
            requireView().findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).visibility = View.GONE
        }
        requireView().findViewById<AppCompatImageView>(R.id.tournamentInfoIV).visibility = View.VISIBLE
        // Each tap creates a new info sheet and keeps it in tournamentInfoFragment so other code
        // can dismiss it.
        requireView().findViewById<AppCompatImageView>(R.id.tournamentInfoIV).onOneClick {
            tournamentInfoFragment = TournamentInfoFragment()
            tournamentInfoFragment!!.show(childFragmentManager)
        }
        requireView().findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).onOneClick {
            TournamentLeaderboardFragment().show(childFragmentManager)
        }
        // Without a format the config is not stored, so configDetails stays uninitialized and
        // every isInitialized check elsewhere skips its format work.
        if (!response.info.configDetails.format.isNullOrEmpty()) {
            configDetails = response.info.configDetails
            leaderboardFragment.updateConfigDetailOfGameInfo()
            previewView?.findViewById<TextView>(R.id.gamePoints)
                ?.apply {
                    // The preview label is the format name followed by the tournament word. E.g.
                    // "pools" gives the pool string and then the tournament string, and an unknown
                    // format uses deals_txt.
                    text = StringBuilder().append(
                        (
                                when (configDetails.format) {
                                    "points" -> getString(R.string.pts)
                                    "pools" -> getString(R.string.pool)
                                    "ko" -> "KO"
                                    else -> {
                                        getString(R.string.deals_txt)
                                    }
                                }
                                )
                    )
                        .append(" ")
                        .append(getString(R.string.tournament))
                        .toString()
                }
            viewModel.configDetails = configDetails
            // The config's joinId replaces any joinId that onCreateView took from the intent.
            viewModel.joinId = configDetails.joinId
            // The first-drop penalty applies until the playerTurn observer sees the first turn
            // complete. E.g. firstDropValue 20 makes both drop labels read the drop word and 20,
            // and the auto-drop label read auto_drop2 and 20.
            dropValue = configDetails.firstDropValue
            requireView().findViewById<TextView>(R.id.drop).text = "${getString(R.string.drop)} $dropValue"
            if (configDetails.format == "ko") {
                requireView().findViewById<TextView>(R.id.dropBtnNew).text = "${getString(R.string.drop)} $dropValue"
                requireView().findViewById<TextView>(R.id.drop).text = "${getString(R.string.drop)} $dropValue"
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).text = "${getString(R.string.auto_drop2)} $dropValue"
            } else {
                requireView().findViewById<TextView>(R.id.dropBtnNew).text = "${getString(R.string.drop)} $dropValue"
                requireView().findViewById<TextView>(R.id.drop).text = "${getString(R.string.drop)} $dropValue"
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).text = "${getString(R.string.auto_drop2)} ${configDetails.firstDropValue}"
            }
            requireView().findViewById<TextView>(R.id.autoDrop).text = getString(R.string.auto_drop)
            // Touching gamePreferencesFragment creates it if nothing has yet. prize is pointsValue
            // times 80 as text. Exit now leaves the table and finishes the activity in
            // leaveTable's callback.
            gamePreferencesFragment.apply {
                type = "tournaments"
                joinId = configDetails.joinId
                planId = configDetails.planId
                prize = "${(configDetails.pointsValue * 80)}"
                onExitClicked = {
                    viewModel.leaveTable { this@TournamentsGameFragment.activity?.finish() }
                }
            }
        }
    }

    fun animateOwnAnte() {
        ImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                22.dpToPx(),
                22.dpToPx(),
            )
            translationZ = 99999f
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coins_icon_tourney_16dp))
            x = requireView().findViewById<FrameLayout>(R.id.me_framelayout).x
            y = requireView().findViewById<FrameLayout>(R.id.me_framelayout).y
        }.apply {
            visibility = View.GONE
        }
    }

    /**
     * Only changes the look (disabled background, dimmed alpha). Callers set isEnabled themselves.
     */
    fun disableAutoDropBtnNew() {
        requireView().findViewById<TextView>(R.id.autoDropBtnNew)
            .background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.drop_btn_disabled,
            requireContext().theme
        )
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).alpha =
            inActiveButtonAlpha
    }

    /**
     * What "disable" does depends on the show state read from showTv. In Confirm Show the discard
     * button stays enabled, and a tap then acts on its label. In Submit, Sort shows while the drop
     * group and discard button are hidden. Otherwise the button returns to a dimmed Discard, and
     * hideControls decides whether Sort, drop, show and discard are all visible or all invisible.
     */
    fun disableDiscardBtnNew(hideControls: Boolean = false) {
        // The Confirm Show label is the confirm string, a newline and the show string.
        // enableShowBtnNew, disableShowBtnNew and the arrangeCards call build the same text, so
        // they must stay in step.
        if (requireView().findViewById<TextView>(R.id.showTv).text
            == getString(R.string.confirm) + "\n" + getString(R.string.show)
        ) {
            with(requireView().findViewById<TextView>(R.id.discardBtnNew)) {
                isEnabled = true
            }
        } else if (requireView().findViewById<TextView>(R.id.showTv).text
            == getString(R.string.submit)
        ) {
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                View.INVISIBLE
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text =
                getString(R.string.discard)
            requireView().findViewById<TextView>(R.id.discardBtnNew)
                .background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_green_btn,
                requireContext().theme
            )
            requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = inActiveButtonAlpha
            if (!hideControls) {
                requireView().findViewById<TextView>(R.id.sortBtnNew).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.showBtnNew).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.sortBtnNew).visibility =
                    View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.showBtnNew).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                    View.INVISIBLE
            }
        }
    }

    fun disableDropBtnNew() {
        requireView().findViewById<TextView>(R.id.dropBtnNew)
            .background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.drop_btn_disabled,
            requireContext().theme
        )
        requireView().findViewById<TextView>(R.id.dropBtnNew).alpha =
            inActiveButtonAlpha
    }

    /**
     * Turns the Deck/Open pair back into disabled Show and Discard buttons: labels reset, disabled
     * backgrounds, dimmed alpha and isEnabled false. It also clears openDeckClickIsEnabled.
     */
    fun disablePickOpenClosedCardButtons() {
        openDeckClickIsEnabled = false
        requireView().findViewById<TextView>(R.id.showBtnNew)
            .background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.show_btn_disabled,
            requireContext().theme
        )
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha =
            inActiveButtonAlpha
        requireView().findViewById<TextView>(R.id.showBtnNew).text =
            getString(R.string.show)
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
            false

        requireView().findViewById<TextView>(R.id.discardBtnNew)
            .background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.discard_btn_disabled,
            requireContext().theme
        )
        requireView().findViewById<TextView>(R.id.discardBtnNew).alpha =
            inActiveButtonAlpha
        requireView().findViewById<TextView>(R.id.discardBtnNew).text =
            getString(R.string.discard)
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled =
            false

    }


    // ---- from TournamentsGameFragment.6.kt


    override fun finish() {
        // Runs the base finish first, then resets the global socket view model.
        super.finish()
        globalSocketVM.reset()
    }

    /**
     * Turns showBtnNew into the Deck button and discardBtnNew into the Open button. This happens
     * only when the MuteOpenClose setting is on (its default) and the hand holds exactly 13 cards;
     * otherwise nothing changes. The Open label shows the open card's face in upper case with its
     * drawable inline, a fixed Jo label for a joker, or plain Open when no open card is known.
     */
    fun enablePickOpenClosedCardButtons(){
        if(retrieveBoolean(SettingsItemType.MuteOpenClose.type,true) && viewModel.flattedCard.size==13){
            openDeckClickIsEnabled = true
            view!!.findViewById<TextView>(R.id.showBtnNew).background = ResourcesCompat.getDrawable(resources,R.drawable.deck_btn,requireContext().theme)
            view!!.findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
            view!!.findViewById<TextView>(R.id.showBtnNew).text = HtmlCompat.fromHtml("<font color='#FFFFFF' size='12'>${getString(R.string.deck)}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = true

            view!!.findViewById<TextView>(R.id.discardBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.open_card_bg, requireContext().theme)
            view!!.findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha
            if (cardFromOpen != null) {
                // A faceValue of either "joker" or "JO" counts as a joker.
                if(cardFromOpen!!.faceValue != "joker" &&  cardFromOpen!!.faceValue !="JO" ){
                    // The img tag carries the card's icon name. The image getter below turns that
                    // name into a drawable with 25x38 px bounds.
                    val imgUrl =String.format("<img src=\"%s\"/>",cardFromOpen!!.icon)
                    val cd = Html.fromHtml(String.format("<font color='#000000'>${cardFromOpen!!.faceValue.uppercase(Locale.ROOT)}</font> %s" +
                            "<br> <font color='#000000' size='12'>${getString(R.string.open)}</font>",imgUrl), {
                        // Resolves the card icon as a drawable resource by name
                        try {
                            // getIdentifier returns 0 for an unknown name, getDrawable then
                            // throws, and the getter returns null instead.
                            val drawable: Drawable? = ResourcesCompat.getDrawable(
                                resources,
                                resources.getIdentifier(it, "drawable", requireContext().packageName),
                                requireContext().theme
                            )
                            drawable?.setBounds(0, 0, 25,38)
                            return@fromHtml drawable
                        } catch (e: java.lang.Exception) {
                            return@fromHtml null
                        }
                    }, null)
                    cd?.let{view!!.findViewById<TextView>(R.id.discardBtnNew).text = it}
                }
                else{
                    val text = "<font color='#000000'>" + "Jo" +"</font>"+" <font color='#ea2130' size='16'>" + "${getString(R.string.open)}" + "</font>"
                    view!!.findViewById<TextView>(R.id.discardBtnNew).text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }

            else
                view!!.findViewById<TextView>(R.id.discardBtnNew).text = "Open"
            view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = true


        }


    }

    /**
     * Keeps a Confirm Show or Submit label (read from showTv) and otherwise writes Show, then
     * applies the active look. isEnabled is left to callers.
     */
    fun enableShowBtnNew(){
        if (view!!.findViewById<TextView>(R.id.showTv).text != getString(R.string.confirm) + "\n" + getString(R.string.show) && view!!.findViewById<TextView>(R.id.showTv).text != getString(R.string.submit))
            view!!.findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        view!!.findViewById<TextView>(R.id.showBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
        view!!.findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
    }

    /**
     * true turns Sort into the Cancel button of a pending drop and hides discard and show. false
     * restores Sort and shows them again. onSortBtnNewClick tests for the literal "Cancel" written
     * here.
     */
    fun enableSortBtnNew(sortActive:Boolean){
        if(sortActive){
            view!!.findViewById<TextView>(R.id.sortBtnNew).text = "Cancel"
            view!!.findViewById<TextView>(R.id.sortBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.count_btn, requireContext().theme)
            view!!.findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
            view!!.findViewById<TextView>(R.id.discardBtnNew).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.showBtnNew).visibility = View.INVISIBLE
        }
        else{
            view!!.findViewById<TextView>(R.id.sortBtnNew).text = "Sort"
            view!!.findViewById<TextView>(R.id.sortBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
            view!!.findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
            view!!.findViewById<TextView>(R.id.discardBtnNew).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
        }

    }

    /**
     * Feeds the leaderboard its player list and turn count. When called for the leaderboard, it
     * also adds each player's discarded and picked cards. The leaderboard request is made once per
     * game id, tracked in gameDiscardsCalledForLeaderboard. An empty discard map leaves the
     * leaderboard untouched, while a failed request or an exception from the call still refreshes
     * the player list.
     */
    fun fetchAndShowNoOfTurns(fromLeaderboard: Boolean) {
        if(fromLeaderboard){
            leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value

            //            PREVENT UNNECESSARY BACKEND CALL OF SAME GAME FOR LEADER BOARD DATA
            if(viewModel.gameDiscardsCalledForLeaderboard.contains(viewModel.gameInfo.gameDetails._id)){
                // A repeat for the same game id only logs, keeping the player list already set
                // above.
                log("SocketIo, LeaderboardRefresh2",viewModel.leaderboardPlayers.value)
                return
            }
            else
                viewModel.gameDiscardsCalledForLeaderboard.add(viewModel.gameInfo.gameDetails._id)
        }
        val userId = retrieveString("USER_ID")
        try {
            viewModel.getGameDiscards { model ->
                if (model?.success == true) {
                    val discardsData = model.info["discardsData"].asJsonObject
                    val listOfDiscards = discardsData.keys()
                    val jsonArrayDiscards = JsonArray()
                    if(listOfDiscards.isEmpty()) return@getGameDiscards
                    listOfDiscards.forEach { id ->
                        jsonArrayDiscards.add(discardsData[id])
                    }
                    val playerAllCards = ArrayList<PlayerCardAllDetails>()
                    var maxSize = 0
                    viewModel.players.value!!.forEach { player ->
                        if (player.userUniqueId == userId) {
                            val picked = ArrayList<UserCardList>()
                            val discarded = ArrayList<UserCardList>()
                            jsonArrayDiscards.forEach {
                                if (it["discardedBy"].asString == userId) {
                                    discarded.add(
                                        UserCardList(
                                            it["card"].asString,
                                            it["cardPicked"].asBoolean,
                                            it["pickedBy"].asString,
                                            it["gameState"].asString,
                                            it["eventType"].asString
                                        )
                                    )
                                } else if (it["pickedBy"].asString == userId) picked.add(
                                    UserCardList(
                                        it["card"].asString,
                                        it["cardPicked"].asBoolean,
                                        it["pickedBy"].asString,
                                        it["gameState"].asString,
                                        it["eventType"].asString
                                    )
                                )

                            }
                        }
                        // With fromLeaderboard true, one entry is built per player: discarded
                        // holds the cards they discarded, and picked holds the cards they took
                        // from others. The LEADERBOARD event is logged once for each player.
                        if (fromLeaderboard) {
                            val picked = ArrayList<UserCardList>()
                            val discarded = ArrayList<UserCardList>()
                            jsonArrayDiscards.forEach {
                                val discardedBy = it["discardedBy"].asString
                                if (discardedBy == player.userUniqueId) {
                                    discarded.add(
                                        UserCardList(
                                            it["card"].asString,
                                            it["cardPicked"].asBoolean,
                                            it["pickedBy"].asString,
                                            it["gameState"].asString,
                                            it["eventType"].asString
                                        )
                                    )
                                } else if (it["pickedBy"].asString == player.userUniqueId) picked.add(
                                    UserCardList(
                                        it["card"].asString,
                                        it["cardPicked"].asBoolean,
                                        it["pickedBy"].asString,
                                        it["gameState"].asString,
                                        it["eventType"].asString
                                    )
                                )
                            }
                            val playerAllDetails = PlayerCardAllDetails(
                                0,0,
                                player.userUniqueId,
                                player.userName,
                                player.userProfilePic.toString(),
                                discarded,
                                picked,
                                player.status
                            )
                            playerAllCards.add(playerAllDetails)
                            maxSize = if (maxSize <= discarded.size) discarded.size else maxSize

                            val firebaseEventName= Constants.FirebaseCustomGameEvents.LEADERBOARD.event
                            customGameFirebaseEvent(firebaseEventName)
                        }
                    }
                    // currentTurnCount comes from the last showTurnText call.
                    leaderboardFragment.turnCount = currentTurnCount
                    leaderboardFragment.playerAllCardDetails = playerAllCards
                    leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
                } else
                    leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
            }
        }catch (e:Exception){
            e.printTrace()
            leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
        }
    }


    // ---- from TournamentsGameFragment.7.kt



    // Builds the drop value for the player's current total and the points left before the pool limit.
    fun getDropSafe_InGame_Values(): Pair<Int, Int> {
        // Reads the user's total from totalPoints_me: the part before the first "|", trimmed,
        // parsed as a number and truncated, so "23.0" or "23 | 4" gives 23. It returns (points to
        // the next step, points left before the limit). The limit is 50 for "51", 150 for "151",
        // 200 for "201", and 100 for anything else, "101" included. A non-numeric label throws,
        // and the cardGroups observer catches that.
        val poolValue = configDetails.poolValue
        val dropValue: Int = when (poolValue) {
            "51" -> 50
            "151" -> 150
            "201" -> 200
            else -> 100
        }

        val finalScore = view!!
            .findViewById<TextView>(R.id.totalPoints_me).text.toString().split("|")
            .first().trim().toDouble().toInt()

        when (poolValue) {
            "51" -> {
                // Below 40 the first value is the distance to the next multiple of 10, or a full
                // 10 on an exact multiple. From 41 to 50 it is 0, and any other score gives 10.
                // E.g. 23 gives (7, 27), 40 gives (10, 10), 45 gives (0, 5) and 55 gives (10, -5).
                return when (finalScore) {
                    0 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 1..9 -> {
                        Pair(10 - finalScore, dropValue - finalScore)
                    }
                    10 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 11..19 -> {
                        Pair(20 - finalScore, dropValue - finalScore)
                    }
                    20 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 21..29 -> {
                        Pair(30 - finalScore, dropValue - finalScore)
                    }
                    30 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 31..39 -> {
                        Pair(40 - finalScore, dropValue - finalScore)
                    }
                    40 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 41..49 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    50 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    else -> {
                        Pair(10, dropValue - finalScore)
                    }
                }
            }
            "101" -> {
                // Works in steps of 20 below 80, and gives 0 from 81 to 100. E.g. 45 gives (15,
                // 55) and 90 gives (0, 10).
                return when (finalScore) {
                    0 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 1..19 -> {
                        Pair(20 - finalScore, dropValue - finalScore)
                    }
                    20 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 21..39 -> {
                        Pair(40 - finalScore, dropValue - finalScore)
                    }
                    40 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 41..59 -> {
                        Pair(60 - finalScore, dropValue - finalScore)
                    }
                    60 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 61..79 -> {
                        Pair(80 - finalScore, dropValue - finalScore)
                    }
                    80 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 81..99 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    100 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    else -> {
                        Pair(20, dropValue - finalScore)
                    }
                }
            }
            "201" -> {
                // Works in steps of 25 below 175, and gives 0 from 176 to 199. 200 and above fall
                // to the else branch and give 25. E.g. 130 gives (20, 70).
                return when (finalScore) {
                    0 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 1..24 -> {
                        Pair(25 - finalScore, dropValue - finalScore)
                    }
                    25 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 26..49 -> {
                        Pair(50 - finalScore, dropValue - finalScore)
                    }
                    50 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 51..74 -> {
                        Pair(75 - finalScore, dropValue - finalScore)
                    }
                    75 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 76..99 -> {
                        Pair(100 - finalScore, dropValue - finalScore)
                    }
                    100 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 101..124 -> {
                        Pair(125 - finalScore, dropValue - finalScore)
                    }
                    125 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 126..149 -> {
                        Pair(150 - finalScore, dropValue - finalScore)
                    }
                    150 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 151..174 -> {
                        Pair(175 - finalScore, dropValue - finalScore)
                    }
                    175 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 176..199 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    else -> {
                        Pair(25, dropValue - finalScore)
                    }
                }
            }
            else -> {
                // Works in steps of 25 below 125, and gives 0 from 126 to 150. A "151" pool has
                // limit 150, so 130 gives (0, 20) and 160 gives (25, -10). Other unmatched pool
                // values use limit 100.
                return when (finalScore) {
                    0 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 1..24 -> {
                        Pair(25 - finalScore, dropValue - finalScore)
                    }
                    25 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 26..49 -> {
                        Pair(50 - finalScore, dropValue - finalScore)
                    }
                    50 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 51..74 -> {
                        Pair(75 - finalScore, dropValue - finalScore)
                    }
                    75 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 76..99 -> {
                        Pair(100 - finalScore, dropValue - finalScore)
                    }
                    100 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 101..124 -> {
                        Pair(125 - finalScore, dropValue - finalScore)
                    }
                    125 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 126..149 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    150 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    else -> {
                        Pair(25, dropValue - finalScore)
                    }
                }
            }
        }
    }

    /**
     * Cancels any pending reveal from showControlButtons first, so a show followed at once by a
     * hide ends hidden. keepMemeChat leaves the meme chat visible, as the dropEnabled observer
     * uses after a drop.
     */
    fun hideControlButtons(keepMemeChat: Boolean = false) {
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        view!!.findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.rv_discard_card).visibility = View.INVISIBLE
        view!!.findViewById<LinearLayout>(R.id.ll_open_cards).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.ll_count).visibility = View.GONE

        view!!.findViewById<LinearLayout>(R.id.ll_jt_points).visibility = View.GONE
        view!!.findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).visibility = View.GONE
        if (!keepMemeChat) {
            view!!.findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility =
                View.GONE
        }
    }

    fun hideGroupButtons() {
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.GONE
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.GONE
    }

    /**
     * Clears the table for the user's turn. It restores the alpha that the chatMessage observer
     * dims, and dismisses the lobby (in MultiTableGameActivity), settings, chat, blur overlays,
     * drawers, theme switcher, auto-drop popup, info sheet and special leaderboard sheet. An
     * exception is logged and skips the remaining steps.
     */
    override fun hidePopupsOnMyTurn() {
        super.hidePopupsOnMyTurn()
        try {
            view!!.findViewById<LinearLayout>(R.id.openDeck).alpha = 1F
            view!!.findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1F
            view!!.findViewById<FrameLayout>(R.id.showArea).alpha = 1F
            if (activity is MultiTableGameActivity) {
                (activity as MultiTableGameActivity).gameLobbyFragment?.dismiss()
            }
            settingsNewFragment.hideSettingsPopup()
            view!!.findViewById<ConstraintLayout>(R.id.chat_cl).visibility =
                View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility =
                View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.blur_bg_transparent_cl).visibility =
                View.GONE

            gameChatFragment.setChatActive(false)
            if (view!!.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
                view!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
            } else if (view!!.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.END)
            ) {
                view!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            }
            themesViewModel.openThemeSwitcher.value = false
            autoDropPopup?.dismiss()
            tournamentInfoFragment?.dismiss()
            specialLBLeftSheetFragment?.dismiss()

        } catch (e: Exception) {
            e.printTrace()
        }
    }

    /**
     * Swaps the turn number for the show-here text. The number keeps its space because it is set
     * INVISIBLE, not GONE.
     */
    fun hideTurnText() {
        view!!.findViewById<TextView>(R.id.showHereText).visibility =
            View.VISIBLE
        view!!.findViewById<TextView>(R.id.turnNumberText).visibility =
            View.INVISIBLE
    }

    /**
     * Back only closes an open drawer, start side first. The base handling isn't called, so with
     * no drawer open back does nothing here.
     */
    override fun onBackPressed() {
        try {
            if (view!!.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
                view!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
            } else if (view!!.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.END)
            ) {
                view!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    /**
     * Copies joinId from the intent into the view model before the layout exists, ignoring a
     * missing or non-string value. The layout is inflated without a parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            if (intent.has("joinId")) {
                viewModel.joinId = intent["joinId"].string
            }
        } catch (e: Exception) {
        }
        return inflater.inflate(R.layout.activity_game_tournaments, null, false)
    }

    /**
     * Drops pending runnables from the three handlers before the view goes, since those runnables
     * read the view.
     */
    override fun onDestroyView() {
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        turnTextHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Maps the speed class to a signal icon, coloured speed text and a message. HIGH and MEDIUM
     * clear the messages and, when the socket is disconnected, resync through reconnected(). LOW
     * shows a slow-network notice. NONETWORK also shows blur_bg_cl2, whose empty click listener
     * takes taps meant for the table.
     */
    override fun onSpeedChanged(speed: Pair<GameViewModel.SpeedChangeType, String>) {
        log("timetaken", "speed: $speed")
        // The view model's first probe can report before this view exists (GameFragment.onCreate observes).
        if (view == null) return
        when(speed.first) {
            GameViewModel.SpeedChangeType.HIGH->{
               view!!.findViewById<AppCompatImageView>(R.id.signalIv).setImageResource(R.drawable.signal_4)
               view!!.findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
               view!!.findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.GREEN)
               view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility = View.GONE
               view!!.findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE

               if(!socketIO.socket.connected())
               {
                   reconnected()
               }

            }
            GameViewModel.SpeedChangeType.MEDIUM->{
                view!!.findViewById<AppCompatImageView>(R.id.signalIv).setImageResource(R.drawable.signal_2)
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.YELLOW)
                view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE

                if(!socketIO.socket.connected())
                {
                    reconnected()
                }
            }
            GameViewModel.SpeedChangeType.LOW->{
                view!!.findViewById<AppCompatImageView>(R.id.signalIv).setImageResource(R.drawable.signal_1)
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.RED)
                view!!.findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_showMsg).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_showMsg).text = "Slow network detected. Game actions may delay"
            }
            GameViewModel.SpeedChangeType.NONETWORK->{
                view!!.findViewById<AppCompatImageView>(R.id.signalIv).setImageResource(R.drawable.signal_0)
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.RED)
                view!!.findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_showMsg).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_showMsg).text = "No network connection found. Please check your network settings."
            }
            else->{

            }
        }
    }


    // ---- from TournamentsGameFragment.8.kt



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Sets up the whole table. In portrait it returns right after the theme, so the listeners
        // and observers exist only in landscape. It places the child fragments, hands the
        // tournament id to the view model and picks the entry path. Observers then bind each
        // view-model stream to the views.
        super.onViewCreated(view, savedInstanceState)

        // Applies themes[1] first; selectedTheme, if set, then paints the root and the table.
        themesViewModel.setTheme(themes[1])
        selectedTheme?.let {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout).setBackgroundResource(it.bg)
            requireView().findViewById<AppCompatImageView>(R.id.ivTable).loadImage(it.table)
        }
        val orientation = this@TournamentsGameFragment.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return
        }

        inAnim.duration = 400L
        outAnim.duration = 400L

        // After an activity recreation the distribution animation counts as already shown, so a
        // refreshed hand goes straight to adjuestUIForcardsRefresh.
        isCardsDistributionAnimShown = isActivityRecreated

        // Logs Table_OffersIcon and opens a new offers sheet on each tap.
        requireView().findViewById<FrameLayout>(R.id.fl_best_offers).onOneClick {
            triggerCustomFirebaseEvent(
                Constants.FirebaseCustomEvents.Table_OffersIcon.event,
                Bundle()
            )
            GameBestOffersFragment().apply {
                show(this@TournamentsGameFragment.childFragmentManager)
            }
        }

        // One button opens or closes the opponents' open-card overlay depending on show_cards;
        // tapping the black screen behind it also closes it.
        requireView().findViewById<TextView>(R.id.btn_open_card).onOneClick {
            if (!show_cards)
                showOpponentOpenCards()
            else
                hideOpponentOpenCards()
        }

        // Toggles the drop-safe and in-game panels with their headers, and the chip's background
        // marks the open state.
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

        // Passes 2000L to onOneClick, and is ignored while cardCollapsing is true; otherwise it
        // logs RELOAD, vibrates for 50 ms and resyncs.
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
        requireView().findViewById<LinearLayout>(R.id.topPanel).translationZ = 100f
        requireView().findViewById<FrameLayout>(R.id.gameChat).z = 100f

        viewModel.globalSocketVM = globalSocketVM
        viewModel.tournamentId = tournamentInfo.tournamentId
        // Both global LiveData being empty means no push has arrived yet. A set value makes the
        // observers registered below fire at once, because LiveData delivers its latest value to a
        // new observer, so this direct path runs only when both are empty.
        if (globalSocketVM.upcomingTournamentLL.value == null && globalSocketVM.tournamentStartLL.value == null) {
            if (intent.has("tableId")) {
                // userTournamanetTable already resyncs when a table is assigned, and reconnected()
                // runs again here after it.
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

        // The leaderboard's exit goes through the preferences fragment's exit with true.
        leaderboardFragment.exitClicked = {
            gamePreferencesFragment.exit(true)
        }

        // An empty click handler makes dropped take the taps that land on it.
        requireView().findViewById<TextView>(R.id.dropped).onOneClick { }

        requireView().findViewById<LinearLayout>(R.id.debugOptions).visibility = View.GONE

        // Fixed z values order the overlays: closeShow and the theme selector on top, then
        // leaderboardView 98, messageFL 97, wonCutTv 60 and autoDropEnablelayout 50.
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).z = 11f
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).translationZ = 200f
        requireView().findViewById<TextView>(R.id.wonCutTv).z = 60f
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).z = 98f
        requireView().findViewById<FrameLayout>(R.id.messageFL).z = 97f
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).z = 50f
        // Acts only when dropMessage reads dropped or tap_to_view. A tap then collapses an
        // expanded hand, or expands a collapsed one after setting autoDropLayoutClickedFlag, with
        // TournamentsClearAutoDropFlagAction scheduled 1 s later.
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).onOneClick {
            if (requireView().findViewById<TextView>(R.id.dropMessage).text == getString(R.string.dropped) || requireView().findViewById<TextView>(R.id.dropMessage).text == getString(
                    R.string.tap_to_view
                )
            ) {
                if (cardViewsExpanded)
                    animateCardOnDrop_collapse()
                else {
                    autoDropLayoutClickedFlag = true
                    timeOut4(1000L, TournamentsClearAutoDropFlagAction(this))
                    animateCardOnDrop_expand()
                }
            }
        }

        // Clears droppedByUserClick before turning auto-drop off.
        requireView().findViewById<TextView>(R.id.cancelAutodrop).onOneClick {
            droppedByUserClick = false
            viewModel.autoDrop(false)
        }

        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).setOnClickListener {
            requireView().findViewById<TextView>(R.id.cancelAutodrop).performClicked()
        }

        // Both drawers are locked closed below. DrawerLayout still opens a locked drawer when
        // asked from code, so these buttons open them that way.
        requireView().findViewById<AppCompatImageView>(R.id.rightMenu).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(requireView().findViewById<NavigationView>(R.id.rightDrawer))
        }

        requireView().findViewById<AppCompatImageView>(R.id.settingsMenu).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(requireView().findViewById<NavigationView>(R.id.leftDrawer))
        }

        // Backs out of the user's own show. It removes the show card view, resets both labels to
        // Show, clears the selection and puts viewModel.cardForShow back at the end of the last
        // card group, then notifies cardGroups to redraw. E.g. groups [[a,b],[c,d]] with e waiting
        // for show become [[a,b],[c,d,e]].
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
                    (it.last() as MutableList<Card>).add(cardForShow)
                }
            }
            viewModel.cardForShow = null
            viewModel.cardGroups.notify()
        }

        // A transparent scrim keeps the table visible behind an open drawer.
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setScrimColor(Color.TRANSPARENT)

        replaceChildFragment(openedDeckFragment, R.id.openDeckFragment)
        replaceChildFragment(gamePreferencesFragment, R.id.settingsFragment)
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).z = 99f
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).translationZ = 120f

        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED, requireView().findViewById<NavigationView>(R.id.leftDrawer)
        )
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED, requireView().findViewById<NavigationView>(R.id.rightDrawer)
        )

        requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).onOneClick {
            // The discards come back per player and fill the opened-deck drawer.
            val cards = Ref.ObjectRef<DiscardCardUserNew>()
            cards.element = DiscardCardUserNew(ArrayList(), "", false)
            viewModel.getGameDiscards(DiscardsLoadCallback(this, cards))
        }

        requireView().findViewById<VerticalTextView>(R.id.discards).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).performClicked()
        }

        replaceChildFragment(cardsDistributionFragment, R.id.cardsDisFragment)
        requireView().findViewById<TextView>(R.id.actionMain).z = 12f
        requireView().findViewById<TextView>(R.id.discardMain).z = 12f

        mainLayout = requireView().findViewById(R.id.rootLayout)
        // opponentPositions maps an opponent count to that many seat positions, and drawPlayers
        // reads it by opponents.size.
        opponentPositions = calculateDimens(requireView().findViewById(R.id.playArea), topMargin.toFloat())

        requireView().findViewById<FrameLayout>(R.id.showArea).y
        cardHeight
        unit2
        GameDimens.height
        cardHeight
        unit

        scale = 1.3
        // Seat views use two-thirds of the hand's card size, and settingsNewFragment gets the same
        // PlayerViewsNew instance.
        playerViews = PlayerViewsNew(
            requireView().findViewById(R.id.rootLayout),
            requireView().findViewById<LinearLayout>(R.id.bottomPannel).width,
            cardWidth * 2 / 3,
            cardHeight * 2 / 3,
            "0",
            this,
            gamePreferencesViewModel
        )
        settingsNewFragment.playerViews = playerViews
        gamePreferencesViewModel.lastLastCountVisibility.value = View.GONE

        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).widthHeightRaw(cardWidth * 2 / 3)

        // Redraws the seats for each player list while the leaderboard is hidden. With more than
        // one player the exit entry goes away, and the format copied here feeds drawPlayers.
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

        viewModel.onCardsReceived.observe {
            // Once the hand has arrived the start message layer is no longer needed.
            if (it == true) requireView().findViewById<FrameLayout>(R.id.messageFL).visibility = View.GONE
        }

        // Counts down to the table's start on the server clock. E.g. startTime 1,000,000, device
        // time 995,000 and timeDiffWithServer -2,000 give a server time of 997,000 and 3,000 ms
        // left, so the label shows whole seconds from about 3 down. A start already passed only
        // cancels the countdown.
        viewModel.tableDetails.observe { details ->
            if (details != null) {
                val gameStatsTime = details.startTime.time
                val currentTime = System.currentTimeMillis() - timeDiffWithServer
                if (gameStatsTime > currentTime) {
                    requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).text = ""
                    try {
                        getTableDetailsTimer()?.cancel()
                        getGameTriggerTimer()?.cancel()
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        20f
                    )
                    val remaining = (details.startTime.time - currentTime)
                    tableDetailsTimer = object : CountDownTimer(remaining, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                                (millisUntilFinished / 1000).toString()
                        }

                        override fun onFinish() {
                            requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                        }
                    }.start()
                } else {
                    getTableDetailsTimer()?.cancel()
                }
            }
        }

        val gameTriggered = Ref.BooleanRef()
        // GameTriggerHandler gets a BooleanRef that lives as long as this observer.
        viewModel.gameTrigger.observe(GameTriggerHandler(this, gameTriggered))

        themesViewModel.onThemeSelected.observe(
            viewLifecycleOwner, Observer {
                selectedTheme?.let { theme ->
                    requireView().findViewById<AppCompatImageView>(R.id.ivTable).loadImage(theme.table)
                }
            }
        )

        viewModel.discardOpenCardsList.observe(PlayerDiscardPileHandler(this))

        var viewScaled = false
        // When a drag point arrives and the hand size is not 14, the second open-deck image is
        // hidden.
        viewModel.draggedCardPoint.observe {
            it?.let {
                if (viewModel.flattedCard.size == 14)
                    thread { viewScaled = true }
                else
                    requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
            }
        }

        // Watch mode reuses the auto-drop overlay with the waiting_for_game_finish message, and
        // leaving watch mode hides the overlay.
        viewModel.isWatchMode.observe {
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

        // The drop and sort TextViews hold the handlers, and the New buttons forward to them with
        // performClicked.
        requireView().findViewById<TextView>(R.id.drop).setOnClickListener { onDropBtnNewClick(it) }
        setUpTableControls()
        requireView().findViewById<TextView>(R.id.dropBtnNew).setOnClickListener {
            requireView().findViewById<TextView>(R.id.drop).performClicked()
        }

        // Auto-drop sets droppedByUserClick just like a manual drop, and autoDropBtnNew forwards
        // here.
        requireView().findViewById<TextView>(R.id.autoDrop).onOneClick {
            droppedByUserClick = true
            viewModel.autoDrop(true)
        }

        requireView().findViewById<TextView>(R.id.autoDropBtnNew).onOneClick {
            requireView().findViewById<TextView>(R.id.autoDrop).performClicked()
        }

        // Each open-deck change refreshes the user's picked-discards list and the Open button's
        // card. null clears the image with resource 0. The drawable name is the suite plus the
        // formatted face, or the face alone when suite is empty.
        viewModel.openedCard.observe { card ->
            showUserDiscardCards()

            if (card == null)
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(0)
            else {
                setCardFromOpen(card)
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(
                    resources.getIdentifier(
                        "${card.suite}${if (card.suite.isEmpty()) card.faceValue else card.formatCard('_')}",
                        "drawable",
                        requireContext().packageName
                    )
                )
            }
        }

        // A pair whose second is true takes the user out of the deal. The show card and action
        // controls go, the selection clears and the auto-drop overlay comes up, with its text set
        // by the drop type. showControlButtons followed at once by hideControlButtons(true)
        // cancels the delayed reveal, so the controls stay hidden with meme chat kept. The DROPPED
        // and WRONG_SHOW branches call showControlButtons again, which brings them back after 300
        // ms.
        viewModel.dropEnabled.observe { pair ->
            if (pair?.second == true) {
                if (cardToShowView != null) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
                }
                cardToShowView = null
                // closeShow's handler returns any card waiting for show to the hand before the
                // controls are hidden.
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
                        // A drop the user made animates the hand: it collapses if expanded,
                        // otherwise each card is dimmed and the drop card removed. A drop the user
                        // didn't trigger goes straight to dimming.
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

                    // Auto-drop keeps the controls hidden and offers the cancel button, with the
                    // overlay left transparent over dimmed cards.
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
                    else -> {}
                }

                requireView().findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE

            } else {
                // This branch runs for a null pair or a pair whose second is false. The overlay
                // goes when the pair is null or watch mode is off. Controls come back only for a
                // 13-card hand, and card dimming is cleared. isWatchMode must hold a value here.
                requireView().findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE

                if (pair == null)
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
                if (viewModel.flattedCard.size == 13) {
                    showControlButtons()
                }
                requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
                if (viewModel.isWatchMode.value!!.not()) {
                    requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
                }
                cardViewsFlat.forEach {
                    it.findViewById<ImageView>(R.id.cardIv).foreground =
                        ColorDrawable(Color.parseColor("#00000000"))
                }
            }

            // Every dropEnabled change ends with a card redraw request.
            viewModel.notifyCards()
        }

        // A non-empty first group means there is a hand to draw. The first hand after resetGame
        // plays the distribution animation with the cut joker (faceValue "joker" becomes the AJO
        // card) and the open card or a closed placeholder. Later updates only refresh the UI. Then
        // the points are validated and shown per format, the group, discard and show controls
        // reset, and arrangeCards lays out the groups. A null or empty value clears the cards.
        viewModel.cardGroups.observe { groups ->
            if (groups != null && groups.isNotEmpty() && groups[0].isNotEmpty()) {
                requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                requireView().findViewById<VerticalTextView>(R.id.discards).visibility = View.GONE
                // The cut joker shows in the middle of the table, beside the closed deck.
                if (viewModel.isJokerInitialized()) requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).setImageResource(resources.getIdentifier(viewModel.jokerCard.let { "${it.suite}${if (it.suite.isEmpty()) it.faceValue else "_${it.faceValue}"}" }, "drawable", requireContext().packageName))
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
                    this.tournamentInfoFragment?.dismiss()
                    requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                    this.cardsDistributionFragment.startAnim(
                        cardWidth, cardHeight,
                        cardDistance, groupDistance,
                        unit2, groups[0].toMutableList(),
                        if (viewModel.jokerCard.faceValue == "joker") Card.fromShortForm("AJO") else viewModel.jokerCard,
                        viewModel.openedCard.value ?: Card("closed_card", "")
                    ) {
                        // The decks come back with the hand (resetGame hid them).
                        ShowDecksAction(this).invoke()
                        ShowCardsAfterDistributionAction(this, groups).invoke()
                    }

                } else {
                    adjuestUIForcardsRefresh()
                }

                removeDropCard()
                // validateGroups gives the hand's points. In pools format the drop-safe and
                // in-game chips are recomputed from totalPoints_me. jt_points shows the expected
                // tournament points from the stored table and the user's status.
                viewModel.points = viewModel.validateGroups()

                requireView().findViewById<TextView>(R.id.points).text = viewModel.points.toString()
                if (this@TournamentsGameFragment::configDetails.isInitialized) {
                    if (configDetails.format == "points") {
                        requireView().findViewById<TextView>(R.id.current_count).text = viewModel.points.toString()
                    } else if (configDetails.format == "pools") {
                        requireView().findViewById<TextView>(R.id.current_count).text = viewModel.points.toString()
                        try {
                            val (dropSafeValue, inGameValue) = getDropSafe_InGame_Values()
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
                // The controls stay hidden when the user is already out (dropEnabled second true).
                disableDiscardBtnNew(viewModel.dropEnabled.value?.second == true)
                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                disableShowBtnNew()
                viewModel.selectedCards.clear()

                // Cards get the touch listener only while no drop is recorded. The third argument
                // tells arrangeCards the user is in Confirm Show.
                arrangeCards(
                    groups,
                    if (viewModel.dropEnabled.value == null) cardTouchListener else null,
                    requireView().findViewById<TextView>(R.id.showTv).text == "${getString(R.string.confirm)}\n${getString(R.string.show)}",
                    LastCardLeftAction(this)
                )
            } else clearCards()
        }

        // Handled only while cutCardsView is fully opaque. SHOW clears the show data, hides the
        // decks and plays the cut-card reveal at cutCardsView's position. HIDE removes the cut
        // cards and hides the play area when the hand is empty.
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
                            ), it.second,
                            TournamentsWonCutTextAction(this), TournamentsCutCardsAction(this)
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

        // On the user's turn the opponents' open-card overlay closes. On another player's turn
        // with a 14-card hand the view model syncs cards. Button states change only once the
        // distribution animation has run. The user's turn enables drop only at 13 cards, plus the
        // deck picks. Before the user's first turn completes, others' turns offer auto-drop unless
        // in watch mode or already dropped. After it, drop and the picks stay off.
        viewModel.playerTurn.observe { turn ->
            if (turn != null) {
                if (turn.playerTurn == viewModel.userId) {
                    hideOpponentOpenCards()
                }
                if (turn.playerTurn != viewModel.userId && viewModel.flattedCard.size == 14)
                    viewModel.syncCards()
                // The user's first-turn flag comes from playersFirstTurn, and a missing entry
                // counts as not complete.
                viewModel.isuserFirstTurnCompleted =
                    turn.playersFirstTurn?.firstOrNull { it.userUniqueId == viewModel.userId }?.firstTurnComplete
                        ?: false
                if (this@TournamentsGameFragment::configDetails.isInitialized) {
                    // E.g. with firstDropValue 20 and middleDropValue 40, the labels switch from
                    // 20 to 40 on the first turn update after the user's first turn completes.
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
                    requireView().findViewById<TextView>(R.id.dropBtnNew).text = getString(R.string.drop).toString()

                    requireView().findViewById<TextView>(R.id.drop).text = getString(R.string.drop).toString()
                }
                // Before the distribution animation a turn only updates the drop labels.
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
                        // Drop is enabled only with a 13-card hand. In ko format enableDropBtnNew
                        // then sets isEnabled back to false.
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
                        if (!viewModel.isWatchMode.value!! && viewModel.dropEnabled.value == null) {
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
                    playerViews.playerTurn = turn
                    showTurnText(turn.turnCount ?: 0)
                }
            }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE)
                viewModel.notifyMainData()
        }

        // Animates an opponent's pick towards their seat. "deck" starts a closed card at the
        // closed deck (x plus padding and card gap, y plus topMargin). Anything else starts the
        // open card from the open deck's window position. If that card equals the user's last
        // discard, the phone vibrates, the marker resets to an empty Card and the chat status
        // records the pick. The card shrinks to half size and alpha over 300 ms and is removed at
        // 300 ms.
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
                            loc[0] = requireView().findViewById<FrameLayout>(R.id.closedDeck).x.toInt() + playAreaPadding + cardDistance
                            loc[1] = (requireView().findViewById<FrameLayout>(R.id.closedDeck).y + topMargin).toInt()
                        } else {
                            viewModel.openedCard.value?.let { card ->
                                log("opponent_pick_card", card.shortForm)
                                if (viewModel.discardCardFromUser.value == card) {
                                    log("viration_status", "true")
                                    vibrate(requireContext()) {}
                                    viewModel.discardCardFromUser.postValue(Card("", ""))
                                    viewModel._chatMessageStatus.value = ChatMessageStatus.DISCARD_CARD_PICKED.type
                                }
                                findViewById<ImageView>(R.id.cardIv).apply {
                                    setImageResource(
                                        resources.getIdentifier(
                                            "${card.suite}${if (card.suite.isEmpty()) card.faceValue else card.formatCard('_')}",
                                            "drawable",
                                            requireContext().packageName
                                        )
                                    )
                                    widthHeightRaw(cardWidth, cardHeight)
                                }
                            }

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

        // The opponent's discard flies from their seat to the open deck, growing from half size and
        // half alpha over 300 ms, and is then shown there.
        viewModel.opponentDiscardedCard.observe(PlayerCardAnimationAction(this))

        // With a known seat, the seat position is moved into play-area coordinates (minus padding
        // and topMargin) and animated. With no seat, the card is placed straight on the show area
        // at z 9999 without animation.
        viewModel.opponentShowCard.observe {
            if (it != null) {
                playerViews.getPlayerPosition(it.first)?.let { position ->
                    animateShow(
                        Pair(position.first - playAreaPadding, position.second - topMargin),
                        Card.fromShortForm(it.second)
                    )
                } ?: run {
                    showCard = requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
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

        // Only the first value after a reset is taken (playerViews.showTime 0). The seats then
        // refresh with the tourney format while the leaderboard is hidden.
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
        // Server messages are parsed as HTML into tv_msg, and any failure is logged.
        viewModel.showMsg.observe { msg ->
            if (msg != null) {
                try {
                    log("showMsg", msg)
                    requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_msg).text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                    // The message goes after 2 s and the watermark comes back with it.
                    timeOut3(2000L, HideMessageAction(this))
                } catch (e: Exception) {
                    e.printTrace()
                    log("exception", e.message)

                }
            }
        }

        // second true ends the deal for this view: the controls and overlays go, and the
        // leaderboard replaces the table, after 1500 ms if a show animation is running. Unless a
        // new game is already triggered, the leaderboard message is the server text, or
        // waiting_for_other_player_s_to_submit when that is empty. second false is the submit
        // phase: both show labels become Submit and drop and auto-drop go. Auto-dropped users may
        // then submit, other recorded drops go to the leaderboard, and players still in may submit
        // unless in watch mode.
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
                    tournamentInfoFragment?.dismiss()
                    var tempDelay = 1500L
                    timeOut(if (showAnimInProgress) tempDelay else 0, ShowLeaderboardHideTableAction(this))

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
                        leaderboardFragment.leaderboardMsgText = 
                            if (it.first == "")
                                getString(R.string.waiting_for_other_player_s_to_submit)
                            else
                                it.first
                        
                    requireView().findViewById<TextView>(R.id.afterSubmit).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false

                    playerViews.stopTimers()
                    cardsDistributionFragment.stopAnimation()
                } else {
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
                    requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).performClicked()

                    requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                    disableDropBtnNew()
                    requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
                    disableAutoDropBtnNew()
                    requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.GONE
                    // The submit layout (Sort and Show visible, drop and discard hidden) is set
                    // only for a user who hasn't dropped or made a wrong show.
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
                    if (viewModel.dropEnabled.value != null && viewModel.dropEnabled.value!!.first == Droptype.AUTO_DROPPED) {
                        handleShowMsgLocation()
                        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                        enableShowBtnNew()
                        viewModel._dropEnabled.value = null
                    } else if (viewModel.dropEnabled.value != null) {
                        var tempDelay = 1500L
                        this.tournamentInfoFragment?.dismiss()
                        timeOut(if (showAnimInProgress) tempDelay else 0, TournamentsShowLeaderboardAction(this))

                        hidePopupsOnMyTurn()
                        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.GONE
                        handleShowMsgLocation()
                    } else {
                        if (viewModel.dropEnabled.value == null && viewModel.isWatchMode.value == false) {
                            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                            enableShowBtnNew()
                        }
                    }
                }
            }
        }

        // Parses the next game's startTime, which may come as JSON text or as an object, into a
        // Date with Gson. It counts down against System.currentTimeMillis() and passes the
        // remaining milliseconds to the leaderboard on each tick.
        viewModel.newGameDetails.observe { data ->
            if (data != null) {

                requireView().findViewById<FrameLayout>(R.id.fl_msg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
                playerViews.stopTimers()
                newGameTimer?.cancel()
                leaderboardFragment.leaderboardMsgAlpha = 1f
                leaderboardFragment.exitVisibility = View.GONE

                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                val gameStartTime = data["startTime"]

                val time = try {
                    gson.fromJson<Date>(
                        if (gameStartTime.isJsonObject || gameStartTime.isJsonArray) gameStartTime else gameStartTime.string.toJsonTree()
                    )
                } catch (e: Exception) {
                    gson.fromJson<Date>(gameStartTime)
                }.time

                val remaining = (time - System.currentTimeMillis())
                leaderboardFragment.nextGameStartsIn = remaining
                newGameTimer = object : CountDownTimer(remaining, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        leaderboardFragment.nextGameStartsIn = millisUntilFinished
                    }

                    override fun onFinish() {
                    }
                }
                newGameTimer?.start()
            }
        }

        // Marks the distribution as done, so a later hand refresh won't replay it, and sets
        // message visibility from the show state (hidden for "endGame"). Chat is hidden for
        // multi-table results (any split or rejoin user) or when the game-ended panel is up. It
        // loads leaderboard discards once per game and takes the joker from the first entry. With
        // no ACTIVE entry, the pending rejoin message is shown.
        viewModel.leaderboardPlayers.observe { list ->

            isCardsDistributionAnimShown = true

            leaderboardFragment.isPoolTournament = true

            if(viewModel.show.value!=null){
                if(viewModel.show.value!!.first=="endGame"){
                    leaderboardFragment.leaderboardMsgVisibility = View.GONE
                }
                else{
                    leaderboardFragment.leaderboardMsgVisibility = View.VISIBLE
                }
            }

            val isMultiTableEnabled = (list?.isNotEmpty() ?: false) &&
                    list?.any { x -> x.splitUser != null || x.rejoinUser != null } ?: false

            if (isMultiTableEnabled) {
                leaderboardFragment.hideChat = true
                gameChatFragment.setChatActive(false)
            } else
                leaderboardFragment.hideChat = requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility == View.VISIBLE
            fetchAndShowNoOfTurns(true)

            if (list?.isNotEmpty() == true) {
                viewModel.isLeaderBardVisible.postValue(true)
            } else
                viewModel.isLeaderBardVisible.postValue(false)

            if ((list?.isNotEmpty() == true) && list.get(0).openJoker.isNotEmpty()) {
                leaderboardFragment.jokerCard = Card.fromShortForm(list.get(0).openJoker)
            }
            val currentUser = list?.firstOrNull { x -> x.status == "ACTIVE" }
            if ((currentUser == null) && viewModel.rejoinMsg.isNotEmpty()) {
                leaderboardFragment.leaderboardMsgAlpha = 1f
                leaderboardFragment.leaderboardMsgText = viewModel.rejoinMsg
            }

            playerViews.showDiscardCardList(showCards = false)

            requireView().findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.turnNumberText).text = ""
        }

        // When the user's own chat message arrives, the open deck, joker and show area dim to half
        // for 4 s, and hidePopupsOnMyTurn also restores them. A missing field in the message
        // throws and is only logged.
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

        // The triple gives the group index, the card index and the card, which flies from that
        // hand slot to the open deck in 500 ms. closeShow runs first so any card waiting for show
        // is back in the hand. A stale index throws and is logged.
        viewModel.discardCardAt.observe {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
            try {
                if (it != null) {
                    cardViews[it.first][it.second].let { v ->
                        requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                            it.third, cardWidth, cardHeight,
                            Pair(v.x, v.y), Pair(
                                requireView().findViewById<LinearLayout>(R.id.openDeck).x,
                                requireView().findViewById<LinearLayout>(R.id.openDeck).y
                            ),
                            animationDuration = 500, onComplete = RemovePlayAreaViewAction(this)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printTrace()
            }
        }

        // A system pick-and-discard card travels from beside the closed deck to just past the last
        // hand card at the hand's row, and then AnimateToDeckAction runs.
        viewModel.systemPickAndDiscardedCard.observe {
            requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                it, cardWidth, cardHeight,
                Pair(
                    requireView().findViewById<FrameLayout>(R.id.closedDeck).x + cardWidth,
                    requireView().findViewById<FrameLayout>(R.id.closedDeck).y
                ),
                Pair(
                    cardViewsFlat[cardViewsFlat.size - 1].x + cardDistance,
                    (GameDimens.height - cardHeight).toFloat()
                ),
                onComplete = AnimateToDeckAction(this)
            )
        }

        requireView().findViewById<LinearLayout>(R.id.gameEndedLL).z = 98f

        requireView().findViewById<TextView>(R.id.exitGameEnded).onOneClick(TournamentExitCallback(this))

        // Game completion fades the leaderboard message to alpha 0, and newGameDetails sets it
        // back to 1.
        viewModel.gameComplete.observe {
            leaderboardFragment.leaderboardMsgAlpha = 0f
        }

        // The game-ended panel waits 3.5 s unless the leaderboard is already up, and a null value
        // shows nothing.
        viewModel.gameEnded.observe { data ->
            memeFragment.isMemeActive = false
            timeOut(if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).isVisible) 0 else 3500) {
                if (data != null) TournamentsShowGameEndedAction(this, data).invoke()
            }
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

        // Picks the balance check before offering a rejoin. Cash tables paying in Tokens with a
        // known jax status check tokens for configDetails.planId, so configDetails must be set.
        // Other cash tables check the wallet against entryFee, and non-cash tables check the play
        // wallet.
        viewModel.rejoin.observe { data ->
            if (data != null) {
                val entryFee = data.entryFee
                if (isCash) {
                    if (viewModel.amountType == "Tokens" && jaxStatus != null)
                        tournyViewModel.checkUserAvailableTokens(
                            configDetails.planId,
                            jaxConfigId,
                            jaxStatus?.data?.get(0)?.purchaseId ?: "",
                            viewModel.tournamentId,
                            TokenRejoinCheckAction(data, this)
                        )
                    else
                        walletViewModel.getWalletDetailsByToken(
                            callback = WalletRejoinCheckAction(entryFee, data, this)
                        )
                } else
                    walletViewModel.getPlayWalletDetailsByToken(false, RejoinAmountAction(entryFee, data, this))
            }
        }

        requireView().findViewById<TextView>(R.id.sort).setOnClickListener { onSortBtnNewClick(it) }
        requireView().findViewById<TextView>(R.id.sortBtnNew).setOnClickListener {
            requireView().findViewById<TextView>(R.id.sort).performClicked()
        }
        // Empty listeners make the network overlay and the transparent blur take the clicks that
        // land on them.
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).setOnClickListener { }

        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_cl).setOnClickListener { }

        // The panel slides out and hides at once, and its backdrop hides 600 ms later. Tapping the
        // backdrop runs this same close.
        requireView().findViewById<ImageView>(R.id.closePoolsLeaderboardLL).onOneClick {
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).startAnimation(leaderboardLeaveAnim)
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.GONE
            timeOut(500 + 100) {
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.GONE
            }
        }

        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).onOneClick {
            requireView().findViewById<ImageView>(R.id.closePoolsLeaderboardLL).performClicked()
        }

        // Rebuilds the pools leaderboard from scratch. It makes a game-number column counting down
        // (3 games give 3, 2, 1), a name card per user tagged for INACTIVE, ELIMINATED or
        // LEAVE_TABLE, and a row per user of that user's game totals in reverse order. A game
        // status containing DROP (case-sensitive) gets the dropped dot, INACTIVE gets the
        // eliminated dot, and any other hides the dot. selectedTheme must be set.
        viewModel.poolLeaderboard.observe { data ->
            data?.let {
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).startAnimation(leaderboardEnterAnim)
                requireView().findViewById<LinearLayout>(R.id.poolsLeaderboardLL).background = selectedTheme!!.bgDrawable
                requireView().findViewById<LinearLayout>(R.id.countLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.nameLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.pointsLL).removeAllViews()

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
                    if (poolUsers.status == "INACTIVE" || poolUsers.status == "ELIMINATED" || poolUsers.status == "LEAVE_TABLE") {
                        ll.findViewById<TextView>(R.id.eleminatedTag).visibility = View.VISIBLE
                        // cornerRadii takes four x/y pairs starting at the top-left and going
                        // clockwise, so 8 on the first two pairs rounds only the top corners.
                        ll.findViewById<TextView>(R.id.eleminatedTag).background =
                            selectedTheme?.bgDrawable?.apply {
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

        // The special leaderboard icon is visible only for a registered user. A tap opens a new
        // sheet unless one is already showing.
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


    // ---- from TournamentsGameFragment.9.kt




    override fun openMemeFromLeaderboard() {
        memeFragment.isMemeActive = true
    }

    /**
     * Opening chat from the leaderboard shows the chat panel and hides its icon.
     */
    override fun openChatFromLeaderboard() {
        view!!.findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
        gameChatFragment.setChatActive(true)
        gameChatFragment.isChatIconVisible = false
    }

    override fun joinAndPlayAgain(restartGame: (() -> Unit)?) {

    }

    /**
     * These setters replace the fields as given. A replaced Handler is no longer cleared by
     * onDestroyView or hideControlButtons, so work posted on the old one keeps its schedule.
     */
    fun setTurnTextHandler(turnTextHandler1: Handler) {
        turnTextHandler = turnTextHandler1
    }

    fun setTourneyPlayType(type: String) {
        tourneyPlayType = type
    }

    fun setControlBtnVisibilityHandler(controlBtnVisibilityHandler1: Handler) {
        controlBtnVisibilityHandler = controlBtnVisibilityHandler1
    }

    fun setTutorialShownFlag(flag: Boolean) {
        tutorialShownFlag = flag
    }

    fun setActiveButtonAlpha(alpha: Float) {
        activeButtonAlpha = alpha
    }

    fun setInActiveButtonAlpha(alpha: Float) {
        inActiveButtonAlpha = alpha
    }

    fun setCardFromOpen(card: Card?) {
        cardFromOpen = card
    }

    fun setAnteApplicableGlobal(flag: Boolean) {
        isAnteApplicableGlobal = flag
    }

    fun setDropValue(value: Int) {
        dropValue = value
    }

    fun setTournamentInfoFragment(info: TournamentInfoFragment?) {
        tournamentInfoFragment = info
    }

    /**
     * Waits 300 ms, cancelling any reveal already pending. It then shows the shared controls
     * through revealControlButtons, plus the set and drop buttons, drop count, show card and turn
     * timer, and hides the open/closed pick pair. The runnable returns early if the view is gone.
     */
    fun showControlButtons() {
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        // Bring the turn controls back shortly after the pick buttons were used
        controlBtnVisibilityHandler.postDelayed({
            val root = view ?: return@postDelayed
            revealControlButtons()
            val setClicked = root.findViewById<MaterialButton>(R.id.setBtn)
            val dropClicked = root.findViewById<MaterialButton>(R.id.dropBtn)
            val remainingDropTextView = root.findViewById<TextView>(R.id.remainingDropTv)
            val showCardRefClick = root.findViewById<AppCompatImageButton>(R.id.showCard)
            val turnTimerTextView = root.findViewById<TextView>(R.id.timerTopTv)
            val openClosedPickButtons = root.findViewById<LinearLayout>(R.id.openClosedPickButtons)

            turnTimerTextView.visibility = View.VISIBLE
            remainingDropTextView.visibility = View.VISIBLE
            showCardRefClick.visibility = View.VISIBLE
            openClosedPickButtons.visibility = View.GONE
            setClicked.visibility = View.VISIBLE
            dropClicked.visibility = View.VISIBLE
        }, 300)
    }

    fun showGroupButtons(){
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.VISIBLE

    }

    /**
     * Stores turnCount for the leaderboard and writes the Turn label, shown only for a non-zero
     * count; 0 clears and hides it. The round label reads currentDealCount.
     */
    fun showTurnText(turnCount: Int) {
        currentTurnCount = turnCount

        view!!.findViewById<TextView>(R.id.turnNumberText).text = HtmlTextUtils.fromHtml(
            "<html><body>  <small>"
                    + getString(R.string.turn)
                    + " "
                    + turnCount
                    + "</small>" + "  </body><html>"
        )
        view!!.findViewById<TextView>(R.id.showHereText).visibility = View.GONE
        if (turnCount != 0) {
            if (isAnteApplicableGlobal) {
                view!!.findViewById<TextView>(R.id.turnNumberText).visibility =
                    View.VISIBLE
            }
            else {
                view!!.findViewById<TextView>(R.id.turnNumberText).visibility =
                    View.VISIBLE
            }

        }
        else {
            view!!.findViewById<TextView>(R.id.turnNumberText).visibility =
                View.INVISIBLE
            view!!.findViewById<TextView>(R.id.turnNumberText).text = ""
        }
        view!!.findViewById<TextView>(R.id.roundCountTv).visibility =
            View.VISIBLE
        view!!.findViewById<TextView>(R.id.roundCountTv).text =
            getString(R.string.round) + " " +
                    viewModel.currentDealCount.value.toString()
    }


    // ---- from TournamentsGameFragment.5.kt (the members this class calls)

    fun disableShowBtnNew() {
        // In Confirm Show or Submit the button stays enabled. It becomes a dimmed Show on the
        // user's turn with 14 cards, or on another player's turn with 13. Any other case, e.g. the
        // user's turn with 13 cards, makes it the Deck pick button after the distribution
        // animation, or fully disabled before it. Last, showHereText hides, and the turn number
        // shows only when it has text.
        val showTv = requireView().findViewById<TextView>(R.id.showTv)
        val showBtnNew = requireView().findViewById<TextView>(R.id.showBtnNew)
        if (showTv.text == getString(R.string.confirm) + "\n" + getString(R.string.show) ||
            showTv.text == getString(R.string.submit)
        ) {
            showBtnNew.isEnabled = true
        } else {
            if (viewModel.playerTurn.value?.playerTurn == viewModel.userId
                && viewModel.flattedCard.size == 14
            ) {
                showBtnNew.text = getString(R.string.show)
                showBtnNew.background = ResourcesCompat.getDrawable(resources, R.drawable.show_btn_disabled, requireContext().theme)
                showBtnNew.alpha = inActiveButtonAlpha
            } else if (viewModel.playerTurn.value?.playerTurn != viewModel.userId
                && viewModel.flattedCard.size == 13
            ) {
                showBtnNew.text = getString(R.string.show)
                showBtnNew.background = ResourcesCompat.getDrawable(resources, R.drawable.show_btn_disabled, requireContext().theme)
                showBtnNew.alpha = inActiveButtonAlpha
            } else {
                if (isCardsDistributionAnimShown) {
                    enablePickOpenClosedCardButtons()
                } else {
                    disablePickOpenClosedCardButtons()
                }
            }
        }

        val turnNumberText = requireView().findViewById<TextView>(R.id.turnNumberText)
        requireView().findViewById<TextView>(R.id.showHereText).visibility = View.GONE
        turnNumberText.visibility = if (turnNumberText.text.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun disableSortBtnNew() {
        requireView().findViewById<TextView>(R.id.sortBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.sort_btn_disbaled, requireContext().theme)
        requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = inActiveButtonAlpha
    }

    /**
     * In ko format auto-drop is set disabled; otherwise only the active look is applied.
     */
    fun enableAutoDropBtnNew() {
        val autoDropBtnNew = requireView().findViewById<TextView>(R.id.autoDropBtnNew)
        if (::configDetails.isInitialized && configDetails.format == "ko") {
            autoDropBtnNew.isEnabled = false
        } else {
            autoDropBtnNew.background = ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
            autoDropBtnNew.alpha = activeButtonAlpha
        }
    }

    /**
     * true makes the button Cancel and hides Sort and the drop group; false makes it Discard. In
     * both cases it gets the green active look.
     */
    fun enableDiscardBtnNew(status: Boolean) {
        val discardBtnNew = requireView().findViewById<TextView>(R.id.discardBtnNew)
        if (status) {
            discardBtnNew.text = getString(R.string.cancel)
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility = View.INVISIBLE
        } else {
            discardBtnNew.text = getString(R.string.discard)
        }
        discardBtnNew.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_green_btn, requireContext().theme)
        discardBtnNew.alpha = activeButtonAlpha
    }

    /**
     * In ko format this sets isEnabled false, overriding a caller that has just enabled it.
     * Otherwise status true shows sure_ques and waits for the second tap, and false copies the
     * drop TextView's label, which carries the current dropValue.
     */
    fun enableDropBtnNew(status: Boolean = false) {
        val dropBtnNew = requireView().findViewById<TextView>(R.id.dropBtnNew)
        if (::configDetails.isInitialized && configDetails.format == "ko") {
            dropBtnNew.isEnabled = false
        } else {
            dropBtnNew.text = if (status) getString(R.string.sure_ques) else requireView().findViewById<TextView>(R.id.drop).text
            dropBtnNew.background = ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
            dropBtnNew.alpha = activeButtonAlpha
        }
    }

    /**
     * Acts only when anteApplicable is true. It marks the ante as applicable and shows the stack
     * value on the leaderboard and the pool label, the round as R:n, and the ante list. E.g.
     * anteStack [10,20,40,80,160,320] with roundCount 2 fills tv_ante0 to tv_ante4 with 10 to 160
     * and draws 20 large; 320 is not shown.
     */
    fun drawLottieAnimationViews(anteApplicable: Boolean?, anteStackValue: String, anteAnimation: Boolean, anteStack: List<Int>?, roundCount: Int) {
        if (anteApplicable == true) {
            isAnteApplicableGlobal = true
            leaderboardFragment.anteText = anteStackValue
            if (anteAnimation && !viewModel.players.value.isNullOrEmpty()) {
                animateOwnAnte()
            }
            requireView().findViewById<TextView>(R.id.poolamountcl).text = anteStackValue
            requireView().findViewById<TextView>(R.id.tv_roundCount).text = "R:${roundCount}"
            anteStack?.let {
                try {
                    // At most five ante values are written, into tv_ante0 to tv_ante4, looked up
                    // by name. roundCount is 1-based: the current round is drawn at 12sp white
                    // and the others at 9sp grey.
                    val rootLayout = requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                    for (i in 0 until (if (it.size > 5) 5 else it.size)) {
                        val resID: Int = resources.getIdentifier(
                            "tv_ante" + i,
                            "id", requireContext().packageName
                        )
                        val anteTv = rootLayout.findViewById<TextView>(resID)
                        anteTv.text = it[i].toString()
                        if (roundCount - 1 == i) {
                            anteTv.textSize = 12f
                            anteTv.setTextColor(Color.parseColor("#FFFFFF"))
                        } else {
                            anteTv.textSize = 9f
                            anteTv.setTextColor(Color.parseColor("#989898"))
                        }
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    log("exception", e.message.toString())
                }
            }
        }
    }

    /**
     * Places the seats around the user, whose entry comes from viewModel.userTableDetails; without
     * it nothing is drawn. Opponents are placed by walking next() from the user. With a WINNER
     * present, auto-drop and sort are removed. The list is copied, but the Player objects are
     * shared, so the status and position changes made here show wherever those objects are held.
     */
    fun drawPlayers(players: List<Player>, isRearrange: Boolean, tourneyPlayType: String) {
        try {
            players.toMutableList().apply {
                // This runs only before the game's start time on the server clock. Players other
                // than ACTIVE or DROP are removed from this copy, and the rest are shown as ACTIVE.
                if ((viewModel.gameTrigger.value?.startTime?.time
                        ?: 0L) > System.currentTimeMillis() - getTimeDiffWithServer()
                ) {
                    removeWhen { !(it.status == "ACTIVE" || it.status == "DROP") }
                    forEach { it.status = "ACTIVE" }
                }

                viewModel.userTableDetails?.let { me ->

                    var player: Player = me

                    // Set positions of opponents
                    val opponents = mutableListOf<Player>()
                    forEach { player -> if (player != me) opponents.add(player) }
                    for (i in opponents.indices) {
                        player = player.next(this)
                        // The i-th opponent after the user takes opponentPositions[count][i]. E.g.
                        // two opponents use [2][0] and then [2][1]. With no entry for that count,
                        // a bottom-centre fallback is used.
                        player.position = opponentPositions[opponents.size]?.get(i)
                            ?: Triple(
                                (requireView().findViewById<RelativeLayout>(R.id.rootLayout).width - 60.dpToPx()) / 2f,
                                (GameDimens.height - 70.dpToPx()).toFloat(), "bottomCenter"
                            )
                    }
                    me.position = null

                    if (firstOrNull { it.status == "WINNER" } != null) {
                        requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
                        disableAutoDropBtnNew()
                        requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.sort).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                        disableSortBtnNew()
                    }
                    // If reading gameInfo throws, the dealer is left as "".
                    val dealerUser = try {
                        viewModel.gameInfo.gameDetails.dealerUser
                    } catch (e: Exception) {
                        ""
                    }
                    playerViews.drawPlayers(
                        this, dealerUser,
                        requireView().findViewById<FrameLayout>(R.id.leaderboardView).isVisible, isRearrange, tourneyPlayType
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printTrace()
        }
    }

}
