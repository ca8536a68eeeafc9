/*
 * Runs the deals rummy table screen. It inflates the layout, wires every table control, and then
 * drives the UI from the observable streams of DealsGameViewModel: players, card groups, turns,
 * drops, shows, cut cards, prize pool, leaderboards and rematch state. The two main buttons change
 * role with the phase. showBtnNew reads Deck, Show, the confirm-show text or Submit, and
 * discardBtnNew reads Open, Discard or Cancel; the enable and disable helpers pick the label from
 * the text of showTv and the hand size (13 before a pick, 14 after). resetGame clears the table
 * between deals and stops the skill leaderboard polling, which startApiCalls repeats every 30
 * seconds while isCardsDistributionAnimShown stays true. Prize figures flow from the gameTrigger
 * observer into computedPrizePool and rake, which the zero-commission popups and the leaderboard
 * fragment reuse, and the end-of-game rematch flow shares one countdown timer and routes taps by
 * the current button labels.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.store
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter
import com.quareren.rummy.ui_new.CustomTypefaceSpan
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail
import kotlinx.coroutines.Job
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.lobby.viewmodel.DealsViewModel
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import com.quareren.rummy.extensions.dateToMinutesLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import androidx.core.text.parseAsHtml
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.google.gson.JsonArray
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.adapter.PickedCardAdapter
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.text.Html
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.utils.Constants
import java.util.ArrayList
import kotlin.Triple
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import kotlin.Pair
import android.util.TypedValue
import androidx.core.text.HtmlCompat
import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.*
import com.quareren.rummy.ui.game.viewModel.*
import com.quareren.rummy.ui.new_lobby.viewModel.*
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBLeftSheetFragment
import com.quareren.rummy.utils.*
import java.util.Date
import kotlin.concurrent.thread
import kotlin.math.roundToInt
import org.json.JSONArray
import android.text.format.DateUtils

/**
 * The table fragment gets its own socket connection and DealsGameViewModel from GameFragment. As
 * PackageAdapter.ItemClicked, a tapped subscription package is kept in selectedPackage until
 * package_button buys it.
 */
@SuppressLint("SetTextI18n")
class DealsGameFragment :
    GameFragment<DealsGameViewModel>(
        SocketIoInstance("https://deals.game-server.example/", "DealsGame"),
        DealsGameViewModel::class
    ), PackageAdapter.ItemClicked {
    /**
     * Last card the openedCard observer put on the open deck. enablePickOpenClosedCardButtons
     * reads it to label discardBtnNew with that card's face value and icon, or "Jo" for a joker.
     */
    internal var cardFromOpen: Card? = null
    /**
     * One timer is shared by the game-starts and play-again countdowns. Each start cancels the
     * previous one through stopPlayAgainCountdownInLB, and onDestroyView cancels it so no tick
     * runs without a view.
     */
    private var countDownPlayAgainTimer: CountDownTimer? = null
    /**
     * Plan whose _id equals planId, looked up in onViewCreated and again on every skill
     * leaderboard refresh. When both isSkillBar and isLeaderboard are true, the leaderboard bar,
     * the ll_jt_points row and the ante text are used.
     */
    internal var plan: CashGamesPlans? = null
    /**
     * Card view animated into the show area by animateShow or created by the opponentShowCard
     * observer. resetGame and the gameTrigger observer remove it from playArea before a new deal.
     */
    internal var showCard: View? = null
    /**
     * Whether the opponents' discard lists are open. btn_open_card toggles between
     * showOpponentOpenCards and hideOpponentOpenCards by this flag, and both keep it in step with
     * the overlay.
     */
    private var show_cards: Boolean = false
    /**
     * Turn number from the latest playerTurn event. On turn 1 the ante text given to the
     * leaderboard is halved unless the user's status is DROP.
     */
    private var turnCount: Int = 0
    /**
     * Set to true when the hand is refreshed while the player has no drop state.
     */
    internal var tutorialShownFlag: Boolean = false
    /**
     * Counted like isGoldMember in the zero-commission checks: when true, the tick is shown and
     * taps on rl_zero_commission show the full pool (computedPrizePool + rake) instead of a
     * purchase popup.
     */
    private var subscribe: Boolean = false
    /**
     * Set only by onItemClicked. A non-gold member must pick a package before tapping
     * package_button, because reading an uninitialised lateinit throws.
     */
    private lateinit var selectedPackage: SubscriptionPackageDetail
    /**
     * Set to 1.3 in onViewCreated.
     */
    var scale: Double = 1.0
    /**
     * Commission for the current deal. It comes from gameTrigger.planrake, or when that is null or
     * 0 it is derived as entryFee × totalPlayers − computedPrizePool; for example 100 × 2 − 170 =
     * 30.
     */
    internal var rake: Double = 0.0
    /**
     * Prize pool shown before any zero-commission saving. For Tickets or Tokens it is the
     * trigger's pool minus winningsPerJoin, floored at 0; otherwise it is the trigger's pool as
     * is.
     */
    internal var computedPrizePool: Double = 0.0
    /**
     * Lazy because a Context is only available once the fragment is attached. It slides the pools
     * leaderboard in, and the next field slides it out.
     */
    private val leaderboardEnterAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_left) }
    private val leaderboardLeaveAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_right) }

    /**
     * Created on first use and placed into the openDeckFragment container in onViewCreated.
     */
    internal val openedDeckFragment by lazy { OpenedDeckFragmentNew() }

    /**
     * Assigned inside a try in onViewCreated, so the assignment is skipped when planDetails lacks
     * a field. Every reader checks isInitialized first.
     */
    lateinit var gameInfoFragment: GameInfoFragment

    /**
     * Mode string from the launch intent. "Bo2" gives the KO2 label and any other value gives KO3,
     * while the pools leaderboard uses 3 columns only for "Bo3" and 2 otherwise.
     */
    private val dealModeString by lazy { intent["dealsMode"].string }

    /**
     * Plays the dealing animation inside play_area_fragment when a new hand arrives.
     */
    private val cardsDistributionFragment by lazy { CardsDistributionFragment() }

    /**
     * Configured once on first access with type "deals", the entry fee as prize and the two
     * actions. The tableDetails observer and updateGamePreferenceFragmentPrizeValue later replace
     * the prize for Tickets or Tokens.
     */
    internal val gamePreferencesFragment by lazy {
        GamePreferencesFragment().also {
            it.type = "deals"
            it.setPrize(planDetails["entryFee"].string)
            it.setOnPoolsLeaderboardClicked(GamePreferencesLeaderboardAction(this))
            it.setOnExitClicked(GamePreferencesLeaveAction(this))
        }
    }

    /**
     * Coroutine started by startApiCalls. onShowControlButtons starts a new one only when this is
     * null or no longer active, so at most one polling loop runs at a time.
     */
    private var job: Job? = null
    private var gameFormat = "BO2"
    /**
     * Set by animateShow. The show observer then waits 1500 ms before opening the leaderboard so
     * the show animation can finish.
     */
    var isShowAnimInProgress = false

    /**
     * Stored points table as a JSON string, "{}" when nothing is stored. It is read once at
     * construction.
     */
    private val tourneyPoints = retrieveString("DEAL_LEADERBOARD_POINTS", "{}")

    /**
     * Parsed at construction, so a stored string that is not a JSON object throws while the
     * fragment is being created. It is passed to getExpectedPoolTournamentPoints every time the
     * card groups change.
     */
    private val jaxPointsJson = JSONObject(tourneyPoints)

    /**
     * Wallet data used by isNewUser and by the cash leaderboard request when the plan leaderboard
     * is empty.
     */
    internal val walletViewModel by store<WalletViewModel>()

    /**
     * Shared view model whose getJoinBalance call decides whether a rematch or new game can be
     * joined.
     */
    internal val dealsViewModel by sharedViewModel<DealsViewModel>()

    /**
     * Source of the cached plans that handlingSkillLeaderboard searches for planId.
     */
    internal val cashGamesViewModel by store<CashGamesViewModel>()
    /**
     * Plan JSON from the launch intent. The code reads entryFee, entryTickets, entryTokens,
     * refTxnId, rake_discount, totalPlayers and leaderboard from it.
     */
    internal val planDetails by lazy { intent["planDetails"].obj }
    /**
     * Lazy because requireView needs a created view. It is built the first time arrangeCards
     * receives it, and it is handed over only while dropEnabled is null, so a player who dropped
     * cannot drag cards.
     */
    private val cardTouchListener by lazy {
        CardTouchListener(
            viewModel,
            requireView().findViewById<FrameLayout>(R.id.playArea),
            CardTouchClick(this),
            CardDropHandler(this)
        )
    }
    /**
     * 34 dp in pixels, used as the vertical offset of the play area in calculateDimens and in the
     * start and end points of card fly animations.
     */
    internal val topMargin = 34.dpToPx().toFloat()
    /**
     * Read from the preferences that are never cleared, and parsed as a JSON boolean; true when
     * the key is missing.
     */
    private var showZeroCommission = MyApplication.sharedPreferencesDontClear.getString("SHOW_ZERO_COMMISSION", null)
        ?.let { gson.fromJson<Boolean>(it) } ?: true

    /**
     * Leaderboard child fragment, placed in onViewCreated. It receives prize pool, turn count,
     * card details and messages from many observers.
     */
    val leaderboardFragment by lazy { NewLeaderboardFragment() }

    /**
     * Chat child fragment. It gets a reference to the leaderboard fragment when created.
     */
    internal val gameChatFragment by lazy {
        GameChatFragment().also {
            it.leaderboardFragmentt = leaderboardFragment
        }
    }

    /**
     * showControlButtons posts onShowControlButtons here with a 300 ms delay, and
     * hideControlButtons clears the queue, so a show still pending cannot undo a later hide.
     */
    private var controlBtnVisibilityHandler = Handler()
    /**
     * Cleared in onDestroyView. The no-argument Handler binds to the looper of the thread that
     * constructs the fragment.
     */
    private var turnTextHandler = Handler()
    /**
     * Alpha for buttons the player can use now; the next field holds the faded alpha for unusable
     * ones.
     */
    private var activeButtonAlpha = 1.0f
    private var inActiveButtonAlpha = 0.5f
    /**
     * Gate for flipShowCard. handlingSkillLeaderboard sets it true only for skill leaderboard
     * plans, and flipShowCard sets it false at once, so each refresh allows one flip.
     */
    var canFlip = true

    /**
     * Restores the table when card groups arrive after the dealing animation has already run,
     * instead of replaying it. For non-cash games all three branches hide pointsLayout, so the
     * show state does not change the result. A player with no drop state gets sort back and the
     * chat panel hidden. The exit button comes back only while the leaderboard overlay is hidden.
     * Controls reappear 300 ms later through showControlButtons, and the play area is made
     * visible.
     */
    internal fun adjuestUIForcardsRefresh(deck: List<List<Card>>) {
        if (!isCash) {
            if (viewModel.show.value != null) {
                if (viewModel.show.value!!.second) {
                    requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
            }
        }
        // A null dropEnabled means the player has neither dropped nor made a wrong show, so
        // sorting is allowed again.
        if (viewModel.dropEnabled.value == null) {
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            enableSortBtnNew()
            tutorialShownFlag = true
            requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
            viewModel.flattedCard.size
        }
        // While the leaderboard overlay is up, the exit visibility is left as the overlay set it.
        if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE) {
            gamePreferencesViewModel.exitVisibility.value = View.VISIBLE
        }
        // Goes through the 300 ms debounce, so a hideControlButtons call made right after this
        // still wins.
        showControlButtons()
        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE

    }

    /**
     * Animates a show card to the centre of the table. A null points means the user's own show:
     * the existing cardToShowView is reused and the close and blur overlays are hidden. Otherwise
     * a new card is created at points (an opponent's seat) in the size of the show area. The card
     * is raised to z 9999, scaled 2×, rotated −25° (own) or 20° (opponent) with an overshoot over
     * 500 ms, and ShowCardAnimation runs 1000 ms later.
     */
    internal fun animateShow(points: Pair<Float, Float>?, card: Card) {
        // The leaderboard bar, the user's points, prize and rank, and all six skill point labels
        // are hidden so nothing overlays the show animation.
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        (requireView().findViewById<TextView>(R.id.showBtnNew)).isEnabled = false
        requireView().findViewById<AppCompatImageView>(R.id.watermark2).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.currentUserPoints).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.currentUserPrize).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.currentUserRank).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.rightLeftSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.leftRightSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.leftFirstSP).visibility = View.GONE
        disableShowBtnNew()
        // Controls are hidden when no opponent show card is recorded, or when the user dropped or
        // made a wrong show; otherwise they stay for the confirm and submit phase.
        if (viewModel.opponentShowCard.value?.first == null || viewModel.dropEnabled.value?.first == Droptype.DROPPED || viewModel.dropEnabled.value?.first == Droptype.WRONG_SHOW) {
            hideControlButtons()
        }

        requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
        // Read by the show observer, which then delays the leaderboard by 1500 ms.
        isShowAnimInProgress = true
        // Clears the player blur before the card flies.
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
        // Puts the show card above every hand card, which use lower z values.
        showCard!!.z = 9999f
        if (multiGamePreferencesViewModel.playSound) {
            playAudio(R.raw.show_1)
        }
        // Target x and y centre the unscaled card on the table; for example width 1000 and card
        // width 100 give x 450. Scaling uses the view's default pivot at its centre, so the
        // doubled card stays centred.
        showCard!!.animate().x(
            (GameDimens.width - cardWidth) / 2f
        ).y((GameDimens.height - cardHeight) / 2f).scaleX(2f).scaleY(2f)
            .setInterpolator(OvershootInterpolator()).rotationBy(if (points == null) -25f else 20f).setDuration(500).start()
        // After 1000 ms, longer than the 500 ms flight, ShowCardAnimation takes over.
        timeOut(1000L, ShowCardAnimation(this))
    }

    /**
     * Finds the user and the neighbouring ranks in a cash leaderboard. The user is the first entry
     * with the user's id and positive winnings; if none matches, all three indices stay null. next
     * becomes the index of the smallest rank worse than the user's, and prev the index of the
     * largest rank better than it. For ranks [3, 1, 5, 2] with the user at 0, next is 2 (rank 5)
     * and prev is 3 (rank 2). The number argument is not read.
     */
    internal fun calculatePosition(data: List<CashLeaderInfo>, number: String): Bar {
        val bar = Bar(null, null, null)
        for (index in data.indices) {
            if (data[index].userUniqueId == viewModel.userId && data[index].winnings > 0) {
                bar.user = index
                break
            }
        }
        bar.user?.let {
            // left starts at Int.MAX_VALUE so any worse rank can win; right starts at 0, so a rank
            // of 0 or below is never chosen as prev.
            var left = Int.MAX_VALUE
            var right = 0
            data.forEachIndexed { index, cashGameLeaderBoard ->
                if (data[(bar.user!!)].rank < cashGameLeaderBoard.rank) {
                    if (left > cashGameLeaderBoard.rank) {
                        bar.next = index
                        left = cashGameLeaderBoard.rank
                    }
                }
                if (data[(bar.user)!!].rank > cashGameLeaderBoard.rank) {
                    if (right < cashGameLeaderBoard.rank) {
                        bar.prev = index
                        right = cashGameLeaderBoard.rank
                    }
                }
            }
        }
        // Returned even when the user was not found, with every field null.
        return bar
    }


    /**
     * Joins the text parts into one string, each part in its own font from fontResIds at the same
     * index. For example ["Turn ", "5"] with a regular and a bold font renders "Turn 5" with a
     * bold 5.
     */
    private fun createSpannableStringWithFonts(
        context: Context, textParts: List<String>, fontResIds: List<Int>
    ): SpannableString {
        val builder = SpannableStringBuilder()

        // The two lists pair up by index, so a size mismatch throws IllegalArgumentException
        // before anything is built.
        require(textParts.size == fontResIds.size) { "Text parts and font list must have the same size" }

        // ResourcesCompat.getFont throws Resources.NotFoundException for an id that is not a font
        // resource.
        textParts.forEachIndexed { index, part ->
            val typeface = ResourcesCompat.getFont(context, fontResIds[index])
            // Both spans cover the whole part; the CustomTypefaceSpan carries the font and the
            // StyleSpan keeps the style normal.
            val spannable = SpannableString(part).apply {
                setSpan(
                    StyleSpan(Typeface.NORMAL), 0, part.length, 0
                )
                setSpan(
                    CustomTypefaceSpan(typeface), 0, part.length, 0
                )
            }
            builder.append(spannable)
        }

        // A SpannableString copy of the builder, with the spans kept.
        return SpannableString(builder)
    }

    /**
     * Discard step for the selected card. The discard and show buttons are disabled at once so
     * they cannot be tapped twice while the view model processes the discard, and sorting is
     * restored in the completion callback.
     */
    internal fun discardCard() {
        if (multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.discard_card)
        multiGamePreferencesViewModel.vibrate

        // The dock and main discard labels disappear first; disableDiscardBtnNew then picks the
        // button layout from the text of showTv.
        requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()

        // Sorting comes back only after the discard completes.
        viewModel.discardCard {
            enableSortBtnNew()
        }


    }


    /**
     * Discard variant with no fly animation. When the view model hands back the discarded card's
     * on-screen frame and the card, only the open deck image is updated.
     */
    internal fun discardCardNoAnimation()
    {
        if (multiGamePreferencesViewModel.playSound)
        {
            playAudio(R.raw.discard_card)
        }
        // The vibration preference is read but not acted on here
        multiGamePreferencesViewModel.vibrate

        requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()

        // The callback gets a Triple whose first value is the discarded card's on-screen frame and
        // whose second is the card; a null Triple leaves the table as it is.
        viewModel.discardCard { discardedLayoutTriple ->
            if (discardedLayoutTriple != null)
            {
                val cardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                requireView().findViewById<FrameLayout>(R.id.playArea).addView(cardView)

                // The drawable name is the suite, then "_", then the face value, or the face value
                // alone when the suite is empty; suite S and face F give "S_F". getIdentifier
                // returns 0 when no drawable has that name.
                val resourceIdValue = resources.getIdentifier(
                    discardedLayoutTriple.second.suite + (if (discardedLayoutTriple.second.suite.isEmpty()) discardedLayoutTriple.second.faceValue else "_" + discardedLayoutTriple.second.faceValue),
                    "drawable",
                    requireContext().packageName
                )
                cardView.findViewById<ImageView>(R.id.cardIv).setImageResource(resourceIdValue)

                // The second open deck image, used while a card is dragged over the deck, is
                // hidden.
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE

                cardView.widthHeightRaw(discardedLayoutTriple.first.width, discardedLayoutTriple.first.height)
                cardView.x = discardedLayoutTriple.first.x
                cardView.y = discardedLayoutTriple.first.y
                cardView.z = 9999f

                // The inflated card view is removed within the same pass, so the open deck image
                // below is the only lasting change.
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardView)

                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(resourceIdValue)
            }
        }
    }

    /**
     * Flies cardView to the x of toView on the bottom row (y = table height − card height) in 300
     * ms, and makes toView fully opaque when the flight ends. withEndActionSafe wraps the end
     * action.
     */
    internal fun dropAnimation(toView: View, cardView: View)
    {
        // Raised above the hand so the card is not hidden while it moves.
        cardView.z = 9999f
        cardView.animate().apply {
            x(toView.x)
            y((GameDimens.height - cardHeight).toFloat())
            alpha(1f)
            setDuration(300)
            withEndActionSafe {
                toView.alpha = 1f
            }
            start()
        }
    }

    /**
     * Flips the show area like a card. scaleX shrinks from 1 to 0 with deceleration, then
     * front_card is hidden and back_card shown, and scaleX grows back from 0 to 1. canFlip goes
     * false at once, so further taps on showArea do nothing until handlingSkillLeaderboard sets it
     * true again.
     */
    private fun flipShowCard()
    {
        canFlip = false
        val showArea: FrameLayout = requireView().findViewById(R.id.showArea)

        val objectAnimator = ObjectAnimator.ofFloat(showArea, "scaleX", 1f, 0f)
        val reverseAnimate = ObjectAnimator.ofFloat(showArea, "scaleX", 0f, 1f)
        objectAnimator.interpolator = DecelerateInterpolator()
        reverseAnimate.interpolator = AccelerateDecelerateInterpolator()

        objectAnimator.addListener(object : AnimatorListenerAdapter()
        {
            override fun onAnimationEnd(animation: Animator)
            {
                super.onAnimationEnd(animation)
                // Each half is checked, since findViewById returns null when the layout has no
                // view with that id.
                if (requireView().findViewById<ConstraintLayout>(R.id.front_card) != null)
                {
                    requireView().findViewById<ConstraintLayout>(R.id.front_card)!!.visibility = View.GONE
                }
                if (requireView().findViewById<LinearLayout>(R.id.back_card) != null)
                {
                    requireView().findViewById<LinearLayout>(R.id.back_card)!!.visibility = View.VISIBLE
                }

                // The expand half starts only when the shrink half has ended, so the face swap
                // happens while the area is edge-on.
                reverseAnimate.start()
            }
        })
        objectAnimator.start()

        // After 4000 ms both animators are stopped, reset and paused and the shrink listener is
        // removed; the front and back visibility set on the swap stays as it is.
        timeOut(4000) {
            objectAnimator.setupStartValues()
            reverseAnimate.setupStartValues()
            objectAnimator.removeAllListeners()
            objectAnimator.cancel()
            reverseAnimate.cancel()
            objectAnimator.setupStartValues()
            reverseAnimate.setupStartValues()
            objectAnimator.pause()
            reverseAnimate.pause()
        }

    }

    /**
     * Refreshes the skill leaderboard UI; startApiCalls calls it every 30 seconds. For a plan with
     * both isSkillBar and isLeaderboard it shows the prize pool, the top three prizes and the
     * minutes left, then requests the plan leaderboard. A non-empty reply updates opponent ranks
     * and the user's bar and wires six rank buttons; an empty reply shows the top three cash
     * leaderboard names instead. Any exception inside the try, including the null assertions,
     * stops the rest of the refresh and is only printed.
     */
    internal fun handlingSkillLeaderboard() {
        try {

            // The cached plan list is searched again on every call, so the gating flags follow the
            // latest plan data.
            plan = cashGamesViewModel.cashGamesPlans.value?.firstOrNull { it._id == planId }
            if (plan != null && plan?.isSkillBar == true && plan?.isLeaderboard == true) {
                requireView().findViewById<TextView>(R.id.total_prize_pool).text = "\u20B9" + plan?.prizePool
                // The prizes for places 1 to 3 come from winDistribution entries 0, 1 and 2, with
                // "0" when winDistribution or the amount is null.
                requireView().findViewById<TextView>(R.id.prize1).text =
                    plan?.winDistribution?.get(0)?.prizeAmount ?: "0"
                requireView().findViewById<TextView>(R.id.prize2).text =
                    plan?.winDistribution?.get(1)?.prizeAmount ?: "0"
                requireView().findViewById<TextView>(R.id.prize3).text =
                    plan?.winDistribution?.get(2)?.prizeAmount ?: "0"
                requireView().findViewById<TextView>(R.id.jax_lb_icon).visibility = View.VISIBLE
                // The end time is converted to minutes twice: once to test for a positive value
                // and once for the label, for example "12 m". A null end time fails the assertion
                // and ends the refresh.
                if ((plan?.leaderboardendtime?.let { dateToMinutesLeft(it) }!!) > 0) {
                    val leftMin = plan?.leaderboardendtime?.let { dateToMinutesLeft(it) }
                    requireView().findViewById<TextView>(R.id.tvLeaderboardTimeLeft).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvLeaderboardTimeLeft).text = "${leftMin} m"
                } else {
                    requireView().findViewById<TextView>(R.id.tvLeaderboardTimeLeft).visibility = View.GONE
                }
                // Set before the request so that the flip check at the end of this method can run
                // for this plan.
                canFlip = true
                // Results arrive in a callback, so everything below runs after the rest of this
                // method has returned.
                viewModel.planLeaderBoard(planId) {
                    if (it.isNotEmpty()) {

                        // Show the leaderboard points of the other players at the table
                        val poolUsers = playerViews.poolUsers
                        if (poolUsers != null) {
                            for (users in poolUsers) {
                                // An opponent with a matching entry and a positive amount shows
                                // that entry's points and rank; a zero amount clears them.
                                // Opponents without an entry keep their previous values.
                                val info1 = it.firstOrNull { info -> users.userUniqueId == info.userId }
                                if (info1 != null) {
                                    if (info1.amount > 0.0 && info1.userId != retrieveString("USER_ID")) {
                                        users.jaxLbPts = info1.totalSkillPoints
                                        users.jaxRank = info1.rank
                                    } else {
                                        users.jaxRank = null
                                        users.jaxLbPts = null
                                    }
                                }
                            }
                        }
                        // Redraws the seats so the rank and point changes show.
                        playerViews.refreshPlayers(refresh = true)
                        // Current user first, then by rank
                        val list1 = it.sortedWith(
                            compareBy<LeaderboardInfo>(
                                { info -> info.userId != viewModel.userId },
                                { info -> info.rank })
                        )
                        // Bar fields are indices into list1, where the user sorts to index 0, so
                        // list1[0] below is the user's own entry.
                        val bar = calculatePosition(list1)
                        // A null user means the user is absent or has a zero amount; the else
                        // branch then hides the bar and shows the watermark.
                        if (bar.user != null) {
                            requireView().findViewById<AppCompatImageView>(R.id.watermark2).visibility =
                                View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.currentUserPoints).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.currentUserPrize).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.currentUserRank).visibility =
                                View.VISIBLE
                            // The three labels use HTML; parseAsHtml turns the font tag into
                            // yellow text. Rank 4 renders "Rank: #4".
                            requireView().findViewById<TextView>(R.id.currentUserRank).text =
                                "Rank: <b><font color='#FFFF00'>#${list1[0].rank}</font></b>".parseAsHtml()
                            requireView().findViewById<TextView>(R.id.currentUserPoints).text =
                                "Skill Points <b><font color='#FFFF00'>${list1[0].totalSkillPoints.toInt()}</font></b>".parseAsHtml()
                            requireView().findViewById<TextView>(R.id.currentUserPrize).text =
                                "Prize <b><font color='#FFFF00'>\u20B9${list1[0].amount.toInt()}</font></b>".parseAsHtml()

                            // No neighbour above or below: the right-hand layout shows only the
                            // user's picture, and its rank label is hidden.
                            if (bar.next == null && bar.prev == null) {
                                requireView().findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                                    View.GONE
                                requireView().findViewById<CircleImageView>(R.id.right_me_profile).loadImage(
                                    list1[0].userProfilePic,
                                    R.drawable.user_game
                                )
                                requireView().findViewById<TextView>(R.id.rightLeftProfileRank).text =
                                    "#${list1[0].rank}"
                                requireView().findViewById<TextView>(R.id.rightLeftProfileRank).visibility =
                                    View.GONE
                            } else if (bar.next == null) {
                                requireView().findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                                    View.GONE
                                requireView().findViewById<CircleImageView>(R.id.left_me_profile).loadImage(
                                    list1[0].userProfilePic,
                                    R.drawable.user_game
                                )
                                requireView().findViewById<TextView>(R.id.leftRightProfileRank).text =
                                    "#${list1[bar.prev!!].rank}"
                                requireView().findViewById<TextView>(R.id.leftRightProfileRank).visibility =
                                    if (list1[bar.user!!].rank == 2) View.GONE else View.VISIBLE
                            } else if (bar.prev == null) {
                                requireView().findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                                    View.GONE
                                requireView().findViewById<CircleImageView>(R.id.right_me_profile).loadImage(
                                    list1[0].userProfilePic,
                                    R.drawable.user_game
                                )
                                requireView().findViewById<TextView>(R.id.rightLeftProfileRank).text =
                                    "#${list1[bar.next!!].rank}"
                                requireView().findViewById<TextView>(R.id.rightLeftProfileRank).visibility =
                                    View.VISIBLE
                            } else {
                                requireView().findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                                    View.VISIBLE
                                requireView().findViewById<CircleImageView>(R.id.center_me_profile).loadImage(
                                    list1[0].userProfilePic,
                                    R.drawable.user_game
                                )
                                requireView().findViewById<TextView>(R.id.centerLeftProfileRank).text =
                                    "#${list1[bar.next!!].rank}"
                                requireView().findViewById<TextView>(R.id.centerRightProfileRank).text =
                                    "#${list1[bar.prev!!].rank}"
                                requireView().findViewById<TextView>(R.id.centerRightProfileRank).visibility =
                                    if (list1[bar.user!!].rank == 2) View.GONE else View.VISIBLE
                            }

                            // Each rank label opens a LeaderboardRank breakdown built from list1.
                            // The handlers are reattached on every refresh, so they always read
                            // the latest list1 and bar.
                            requireView().findViewById<TextView>(R.id.centerLeftProfileRank)
                                .onOneClick {
                                    // listCount caps the first section: 4 or more entries give 4,
                                    // exactly 3 gives 3, and fewer give 2. For 6 entries the
                                    // header reads "Top 4".
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    // The three headers pair by position with the three child
                                    // lists built below.
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        add(HeaderClass("Top $listCount"))
                                        if (bar.positionBefore.isEmpty()) {
                                            add(HeaderClass("Your Rank"))
                                        } else {
                                            add(HeaderClass("Above Your Rank"))
                                        }
                                        add(HeaderClass("Your Rank"))
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        // Indices ranked better than the user, with index 0
                                        // removed and the user's own index appended. For ranks [me
                                        // 3, 1, 2, 4, 5] this is [1, 2, 0].
                                        val before = bar.positionBefore.filter { it!=0 }.addCurrent(bar.user!!)
                                        // Rows are taken in list1 order and stop at listCount; for
                                        // the example above, indices 0, 1 and 2 give 3 rows
                                        // against a cap of 4.
                                        list1.forEachIndexed { index, it ->
                                            if (listTemp.size == listCount) return@forEachIndexed
                                            if (before.contains(index) || index == bar.user) {
                                                listTemp.add(
                                                    BreakDownModel(
                                                        firstName = it.userName,
                                                        lastName = "",
                                                        userProfilePic = it.userProfilePic,
                                                        spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                        prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                        isUser = it.userId == viewModel.userId,
                                                        rank = it.rank,
                                                        isWon = false,
                                                        xpPoint = it.amount.toInt().toString(),
                                                        coinNumber = 0,
                                                        state = ""
                                                    )
                                                )
                                            }
                                        }
                                        // First section: better-ranked players plus the user.
                                        add(listTemp)
                                        val leftTopRankList = mutableListOf<BreakDownModel>()
                                        // Worse-ranked indices without index 0, with the user's
                                        // index added when missing; the loop then skips the user,
                                        // so this section holds only worse-ranked players.
                                        val aboveRank = bar.positionAfter.filter { it!=0 }.addIfNotExists(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (aboveRank.isNotEmpty()) {
                                                if (aboveRank.contains(index) && index != bar.user) {
                                                    leftTopRankList.add(
                                                        BreakDownModel(
                                                            firstName = it.userName,
                                                            lastName = "",
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == viewModel.userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }

                                        }
                                        // Second section, under the "Above Your Rank" or "Your
                                        // Rank" header.
                                        add(leftTopRankList)
                                        // Third section: a single row for the user.
                                        add(
                                            mutableListOf(
                                                BreakDownModel(
                                                    firstName = list1[bar.user!!].userName,
                                                    lastName = "",
                                                    userProfilePic = list1[bar.user!!].userProfilePic,
                                                    spentLostGame = list1[bar.user!!].totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${list1[bar.user!!].totalSkillPoints.toInt()}/${list1[bar.user!!].games_lost}",
                                                    isUser = list1[bar.user!!].userId == viewModel.userId,
                                                    rank = list1[bar.user!!].rank,
                                                    isWon = false,
                                                    xpPoint = list1[bar.user!!].amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )
                                        )
                                    }
                                    // The three headers, the three row lists and the skill points
                                    // label are passed to LeaderboardRank.
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            // Builds the same breakdown as the centerLeftProfileRank handler.
                            requireView().findViewById<TextView>(R.id.centerRightProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        add(HeaderClass("Top $listCount"))
                                        if (bar.positionBefore.isEmpty()) {
                                            add(HeaderClass("Your Rank"))
                                        } else {
                                            add(HeaderClass("Above Your Rank"))
                                        }
                                        add(HeaderClass("Your Rank"))
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        val before = bar.positionBefore.filter { it!=0 }.addCurrent(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (listTemp.size == listCount) return@forEachIndexed
                                            if (before.contains(index) || index == bar.user) {
                                                listTemp.add(
                                                    BreakDownModel(
                                                        firstName = it.userName,
                                                        lastName = "",
                                                        userProfilePic = it.userProfilePic,
                                                        spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                        prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                        isUser = it.userId == viewModel.userId,
                                                        rank = it.rank,
                                                        isWon = false,
                                                        xpPoint = it.amount.toInt().toString(),
                                                        coinNumber = 0,
                                                        state = ""
                                                    )
                                                )
                                            }
                                        }
                                        add(listTemp)
                                        val leftTopRankList = mutableListOf<BreakDownModel>()
                                        val aboveRank = bar.positionAfter.filter { it!=0 }.addIfNotExists(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (aboveRank.isNotEmpty()) {
                                                if (aboveRank.contains(index) && index != bar.user) {
                                                    leftTopRankList.add(
                                                        BreakDownModel(
                                                            firstName = it.userName,
                                                            lastName = "",
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == viewModel.userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }

                                        }
                                        add(leftTopRankList)
                                        add(
                                            mutableListOf(
                                                BreakDownModel(
                                                    firstName = list1[bar.user!!].userName,
                                                    lastName = "",
                                                    userProfilePic = list1[bar.user!!].userProfilePic,
                                                    spentLostGame = list1[bar.user!!].totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${list1[bar.user!!].totalSkillPoints.toInt()}/${list1[bar.user!!].games_lost}",
                                                    isUser = list1[bar.user!!].userId == viewModel.userId,
                                                    rank = list1[bar.user!!].rank,
                                                    isWon = false,
                                                    xpPoint = list1[bar.user!!].amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )
                                        )
                                    }
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            // Breakdown for the leader's layout, built from list positions only
                            // and not from bar.
                            requireView().findViewById<TextView>(R.id.centerFirstProfileRank)
                                .onOneClick {
                                    // Collects index 0 and index 2: index 1 is skipped and the
                                    // walk stops at index 3. A list of 5 gives [0, 2]; a list of 1
                                    // gives [0].
                                    val positionAfter = mutableListOf<Int>()
                                    list1.forEachIndexed { index, it ->
                                        if (index == 1) return@forEachIndexed
                                        if (index >= 3) return@forEachIndexed
                                        positionAfter.add(index)
                                    }
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        add(HeaderClass("Top $listCount"))
                                        // Index 0 is always added for a non-empty list, so this
                                        // header reads "Above Your Rank" whenever there is data.
                                        if (positionAfter.isEmpty()) {
                                            add(HeaderClass("Your Rank"))
                                        } else {
                                            add(HeaderClass("Above Your Rank"))
                                        }
                                    }
                                    // First section: list positions from index 1 onward, at most
                                    // listCount − 1 rows; 5 entries give rows 1, 2 and 3.
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        list1.forEachIndexed { index, it ->
                                            if (index == 0) return@forEachIndexed
                                            if (listTemp.size == listCount - 1) return@forEachIndexed
                                            listTemp.add(
                                                BreakDownModel(
                                                    firstName = it.userName,
                                                    lastName = "",
                                                    userProfilePic = it.userProfilePic,
                                                    spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                    isUser = it.userId == viewModel.userId,
                                                    rank = it.rank,
                                                    isWon = false,
                                                    xpPoint = it.amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )

                                        }
                                        // The section is skipped when list1 has only the user, so
                                        // the child lists can be fewer than the headers.
                                        if (listTemp.isNotEmpty()) {
                                            add(listTemp)
                                        }
                                        val leftTopRankList = mutableListOf<BreakDownModel>()
                                        // Second section: the rows at indices 0 and 2 chosen
                                        // above.
                                        val aboveRank = positionAfter
                                        list1.forEachIndexed { index, it ->
                                            if (aboveRank.isNotEmpty()) {
                                                if (aboveRank.contains(index)) {
                                                    leftTopRankList.add(
                                                        BreakDownModel(
                                                            firstName = it.userName,
                                                            lastName = "",
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == viewModel.userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        add(leftTopRankList)
                                    }
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            // Breakdown for the right-hand layout. The headers depend on whether
                            // the user holds rank 2.
                            requireView().findViewById<TextView>(R.id.rightLeftProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        // Worse-ranked indices plus the user. The size sets the
                                        // row hint in the "Below your rank" header: 4 or more give
                                        // 4, 3 gives 3, and anything smaller gives 1.
                                        val before = bar.positionAfter.addCurrent(bar.user!!)
                                        // At rank 2 there are two headers, so the middle section
                                        // is left out below (see the note there).
                                        if (bar.rank == 2) {
                                            add(HeaderClass("Top $listCount"))
                                            add(HeaderClass("Your Rank"))
                                        } else {
                                            add(
                                                HeaderClass(
                                                    "Below your rank",
                                                    if (before.size >= 4) 4 else if (before.size >= 3) 3 else 1
                                                )
                                            )
                                            add(HeaderClass("Above Your Rank"))
                                            add(HeaderClass("Your Rank"))
                                        }
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        // Same set as in the headers: worse-ranked players plus
                                        // the user, capped at listCount rows.
                                        val before = bar.positionAfter.addCurrent(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (listTemp.size == listCount) return@forEachIndexed
                                            if (before.contains(index) || index == bar.user) {
                                                listTemp.add(
                                                    BreakDownModel(
                                                        firstName = it.userName,
                                                        lastName = "",
                                                        userProfilePic = it.userProfilePic,
                                                        spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                        prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                        isUser = it.userId == viewModel.userId,
                                                        rank = it.rank,
                                                        isWon = false,
                                                        xpPoint = it.amount.toInt().toString(),
                                                        coinNumber = 0,
                                                        state = ""
                                                    )
                                                )
                                            }
                                        }
                                        add(listTemp)
                                        val leftTopRankList = mutableListOf<BreakDownModel>()
                                        // When the user holds rank 2, the middle section is left
                                        // out, so the list count still matches the headers above.
                                        if (bar.rank != 2) {
                                            // Better-ranked players other than the user.
                                            val aboveRank = bar.positionBefore
                                            list1.forEachIndexed { index, it ->
                                                if (aboveRank.contains(index) && index != bar.user) {
                                                    leftTopRankList.add(
                                                        BreakDownModel(
                                                            firstName = it.userName,
                                                            lastName = "",
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == viewModel.userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        // The user's own row is always the last section.
                                        if (bar.rank != 2) add(leftTopRankList)
                                        add(
                                            mutableListOf(
                                                BreakDownModel(
                                                    firstName = list1[bar.user!!].userName,
                                                    lastName = "",
                                                    userProfilePic = list1[bar.user!!].userProfilePic,
                                                    spentLostGame = list1[bar.user!!].totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${list1[bar.user!!].totalSkillPoints.toInt()}/${list1[bar.user!!].games_lost}",
                                                    isUser = list1[bar.user!!].userId == viewModel.userId,
                                                    rank = list1[bar.user!!].rank,
                                                    isWon = false,
                                                    xpPoint = list1[bar.user!!].amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )
                                        )
                                    }
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            // Breakdown for the left-hand layout; at rank 2 both the headers and
                            // the row lists stay empty.
                            requireView().findViewById<TextView>(R.id.leftRightProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        if (bar.rank != 2) {
                                            // With no better-ranked players the first header is
                                            // "Below your rank", with a row hint of 4, 3 or 1 from
                                            // the size of the worse-ranked set plus the user;
                                            // otherwise it is "Your Rank".
                                            if (bar.positionBefore.isEmpty()) {
                                                val before = bar.positionAfter.addCurrent(bar.user!!)
                                                add(
                                                    HeaderClass(
                                                        "Below your rank",
                                                        if (before.size >= 4) 4 else if (before.size >= 3) 3 else 1
                                                    )
                                                )
                                            } else {
                                                add(HeaderClass("Your Rank"))
                                            }
                                            // The "Our Next Rank" header is added when fewer than
                                            // 4 indices are ranked better than the user, counting
                                            // the user.
                                            val before = bar.positionBefore.addCurrent(bar.user!!)
                                            if (before.size < 4) add(HeaderClass("Our Next Rank"))
                                        }
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        // The same rank-2 check as the headers, so empty headers
                                        // meet empty lists.
                                        if (bar.rank != 2) {
                                            val listTemp = mutableListOf<BreakDownModel>()
                                            // First section: better-ranked players plus the user,
                                            // capped at listCount.
                                            val before =
                                                bar.positionBefore.addCurrent(bar.user!!)
                                            list1.forEachIndexed { index, it ->
                                                if (listTemp.size == listCount) return@forEachIndexed
                                                if (before.contains(index) || index == bar.user) {
                                                    listTemp.add(
                                                        BreakDownModel(
                                                            firstName = it.userName,
                                                            lastName = "",
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == viewModel.userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }
                                            add(listTemp)
                                            // The worse-ranked section is added only when those
                                            // indices plus the user number fewer than 4. This
                                            // count is the worse-ranked set, while the header
                                            // above counted the better-ranked set.
                                            val before1 = bar.positionAfter.addCurrent(bar.user!!)
                                            if (before1.size < 4) {
                                                val leftTopRankList = mutableListOf<BreakDownModel>()
                                                val aboveRank = bar.positionAfter
                                                list1.forEachIndexed { index, it ->
                                                    if (aboveRank.isNotEmpty()) {
                                                        if (aboveRank.contains(index) && index != bar.user) {
                                                            leftTopRankList.add(
                                                                BreakDownModel(
                                                                    firstName = it.userName,
                                                                    lastName = "",
                                                                    userProfilePic = it.userProfilePic,
                                                                    spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                                    prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                                    isUser = it.userId == viewModel.userId,
                                                                    rank = it.rank,
                                                                    isWon = false,
                                                                    xpPoint = it.amount.toInt()
                                                                        .toString(),
                                                                    coinNumber = 0,
                                                                    state = ""
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                                add(leftTopRankList)
                                            }
                                        }
                                    }
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            // Breakdown for the leftFirst layout: a single "Top N" header over
                            // list positions 1 to listCount − 1.
                            requireView().findViewById<TextView>(R.id.leftFirstProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        add(HeaderClass("Top $listCount"))
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        list1.forEachIndexed { index, it ->
                                            if (index == 0) return@forEachIndexed
                                            if (listTemp.size == listCount - 1) return@forEachIndexed
                                            listTemp.add(
                                                BreakDownModel(
                                                    firstName = it.userName,
                                                    lastName = "",
                                                    userProfilePic = it.userProfilePic,
                                                    spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                    isUser = it.userId == viewModel.userId,
                                                    rank = it.rank,
                                                    isWon = false,
                                                    xpPoint = it.amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )
                                        }
                                        // Nothing is added when list1 holds only the user, leaving
                                        // a header with no rows.
                                        if (listTemp.isNotEmpty()) {
                                            add(listTemp)
                                        }
                                    }

                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            // The six skill point labels stay hidden whether or not the user
                            // appears on the bar.
                            requireView().findViewById<TextView>(R.id.centerLeftSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.centerRightSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.centerFirstSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.rightLeftSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.leftRightSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.leftFirstSP).visibility =
                                View.GONE
                        } else {
                            // User not ranked: the watermark takes the bar's place, and the user's
                            // points, prize and rank labels are hidden.
                            requireView().findViewById<AppCompatImageView>(R.id.watermark2).visibility =
                                View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.currentUserPoints).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.currentUserPrize).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.currentUserRank).visibility =
                                View.GONE

                            requireView().findViewById<TextView>(R.id.centerLeftSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.centerRightSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.centerFirstSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.rightLeftSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.leftRightSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.leftFirstSP).visibility =
                                View.GONE
                        }
                        // The user's entry found by id. The score card shows "points/games lost",
                        // for example "42/1"; without an entry both parts print as null.
                        val item = list1.firstOrNull { it.userId == viewModel.userId }
                        requireView().findViewById<RelativeLayout>(R.id.rlDealsScoreCard).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvScoreCard).text =
                            "${item?.totalSkillPoints?.toInt()}/${item?.games_lost}"
                    } else {
                        // An empty plan leaderboard falls back to the cash leaderboard named in
                        // planDetails.
                        walletViewModel.getCashLeaderboard(
                            planDetails["leaderboard"].string,
                            false,
                            ) {
                            if (it.info.isNotEmpty()) {
                                // Top three by ascending rank, joined with ", "; ranks 2, 1, 3 and
                                // 4 for B, A, C and D give "A, B, C".
                                val joinedNames = it.info
                                    .sortedBy { it.rank }.take(3)
                                    .joinToString(", ") { it.userName }

                                // The winners strip is shown only when the cash leaderboard has
                                // entries.
                                requireView().findViewById<LinearLayout>(R.id.llLeaderboardWinners).visibility =
                                    View.VISIBLE

                                requireView().findViewById<TextView>(R.id.tvHighlightNames).text =
                                    "${getString(R.string.congrats_to)} <b><font color='#FFFF00'>$joinedNames</font></b> ${getString(R.string.for_winning_big)}".parseAsHtml()

                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llLeaderboardWinners).visibility =
                                    View.GONE
                            }
                        }
                    }
                }
                // Marks the leaderboard fragment as belonging to a skill cash game; set as soon as
                // the request is sent.
                leaderboardFragment.isSkillCashGame = true
            } else {
                // Plans without a skill leaderboard cannot flip the show area and show the
                // watermark instead of the timer.
                canFlip = false
                requireView().findViewById<TextView>(R.id.tvLeaderboardTimeLeft).visibility =
                    View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.watermark2).visibility =
                    View.VISIBLE
            }
            // Flips automatically only after the first turn and only when this refresh allowed it.
            if(currentTurnCount>1 && canFlip) {
                flipShowCard()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Hit test for dropping a dragged card on the open deck, using a probe point 40 dp right of
     * the card's x and half a card height below its y. At density 3 (40 dp = 120 px), a card at x
     * 400 gives a probe at 520, inside a deck spanning 500 to 600. The test asserts that the view
     * exists, so it throws once the view is gone.
     */
    fun isDropPositionAtOpenDeck(x: Float, y: Float): Boolean {
        if (
            x + dpToPx(40) >= view?.findViewById<LinearLayout>(R.id.openDeck)!!.x &&
            x + dpToPx(40) <= view?.findViewById<LinearLayout>(R.id.openDeck)!!.x + view?.findViewById<LinearLayout>(
                R.id.openDeck
            )!!.width &&
            y + cardHeight.div(2) >= view?.findViewById<LinearLayout>(R.id.openDeck)!!.y &&
            y + cardHeight.div(2) <= view?.findViewById<LinearLayout>(R.id.openDeck)!!.y + view?.findViewById<LinearLayout>(
                R.id.openDeck
            )!!.height
        ) {
            return true
        }
        return false
    }


    /**
     * Hit test for the show area: true when the card's top-left, with x widened by 20 dp, falls
     * within the area extended up by one card height. For an area at y 300 and a card height of
     * 200, a card at y 150 passes because 150 + 200 ≥ 300.
     */
    fun isDropPositionAtShowArea(x: Float, y: Float): Boolean {
        if (
            x + dpToPx(20) >= view?.findViewById<FrameLayout>(R.id.showArea)!!.x &&
            x <= view?.findViewById<FrameLayout>(R.id.showArea)!!.x + view?.findViewById<FrameLayout>(
                R.id.showArea
            )!!.width &&
            y + cardHeight >= view?.findViewById<FrameLayout>(R.id.showArea)!!.y &&
            y <= view?.findViewById<FrameLayout>(R.id.showArea)!!.y + view?.findViewById<FrameLayout>(
                R.id.showArea
            )!!.height
        ) {
            return true
        }
        return false
    }




    /**
     * Sorts the hand after a 50 ms vibration; the vibration completion callback does nothing.
     */
    private fun onSortCardsClickWithVibration(fragment: DealsGameFragment, view: View) {
        val ctx = fragment.requireContext()
        ctx.vibrate(50L) { }
        fragment.viewModel.sortCards()
    }


    /**
     * Toggles the right-hand drawer. The transparent meme backdrop is clicked first so its click
     * handler runs before the drawer moves.
     */
    private fun onDrawerToggleClick(fragment: DealsGameFragment, view: View) {
        fragment.view?.findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl)!!.performClicked()
        if (fragment.view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!
                .isDrawerOpen(GravityCompat.END)
        ) {

            fragment.view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!
                .closeDrawer(GravityCompat.END)
        } else {
            fragment.view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!
                .openDrawer(GravityCompat.END)
        }
    }

    /**
     * Forwards a tap on the settings background to the new settings fragment.
     */
    private fun onSettingsBackgroundClick(fragment: DealsGameFragment, view: View) {
        fragment.settingsNewFragment.onBackgroundClick()
    }

    /**
     * Applies a theme selected in the theme switcher; a null theme changes nothing. Background,
     * table image, button drawables, text colours, seat colours and reconnect icons all come from
     * the Theme. All four text buttons receive the same btnDrawable object.
     */
    private fun onThemeChanged(fragment: DealsGameFragment, theme: Theme?) {
        theme?.let { mTheme ->
            fragment.view?.findViewById<RelativeLayout>(R.id.rootLayout)!!
                .setBackgroundResource(mTheme.bg)
            fragment.view?.findViewById<AppCompatImageView>(R.id.ivTable)!!.loadImage(mTheme.table)
            fragment.view?.findViewById<TextView>(R.id.actionMain)!!.background =
                mTheme.btnDrawable
            fragment.view?.findViewById<TextView>(R.id.sort)!!.background = mTheme.btnDrawable
            fragment.view?.findViewById<TextView>(R.id.cancelAutodrop)!!.background =
                mTheme.btnDrawable
            fragment.view?.findViewById<TextView>(R.id.groupDock)!!.background =
                mTheme.btnDrawable

            fragment.view?.findViewById<VerticalTextView>(R.id.discards)!!.background =
                mTheme.bgDrawable2
            fragment.view?.findViewById<TextView>(R.id.pointValue)!!
                .setTextColor(mTheme.secondaryTextColor)

            fragment.view?.findViewById<TextView>(R.id.actualPointValue)!!
                .setTextColor(mTheme.secondaryTextColor)
            fragment.view?.findViewById<TextView>(R.id.prizePoolTV)!!
                .setTextColor(mTheme.secondaryTextColor)
            // Seat views take the two button colours of the theme.
            fragment.playerViews.theme(mTheme.btn1, mTheme.btn2)
            fragment.view?.findViewById<AppCompatImageView?>(R.id.rightMenu)!!.invalidate()

            // poolLeaderboard.notify is called only while the pools leaderboard panel is open; the
            // poolLeaderboard observer draws that panel with the selected theme's colours.
            if (fragment.view?.findViewById<FrameLayout?>(R.id.poolsLeaderboardFL)!!.visibility == View.VISIBLE) {
                fragment.viewModel.poolLeaderboard.notify()
            }
            fragment.view?.findViewById<AppCompatImageView?>(R.id.reconnect)!!.background =
                mTheme.iconSolidDrawable
            fragment.view?.findViewById<AppCompatImageView?>(R.id.shareReconnect)!!.background =
                mTheme.iconSolidDrawable
        }

    }


    /**
     * Reacts to the zero-commission status; only "deducted" has an effect. The tick is shown,
     * every purchase popup and the dimming are closed, and both the pool label and the leaderboard
     * switch to the full pool: computedPrizePool 170 plus rake 30 shows ₹200.
     */
    private fun onZeroCommissionDeducted(fragment: DealsGameFragment, s: String?) {
        if (s == "deducted") {
            fragment.view?.findViewById<AppCompatImageView>(R.id.zero_comm_tick)!!.visibility =
                View.VISIBLE
            fragment.view?.findViewById<RelativeLayout>(R.id.zero_comm_popup)!!.visibility =
                View.GONE
            fragment.view?.findViewById<View>(R.id.black_screen)!!.visibility =
                View.GONE
            fragment.view?.findViewById<RelativeLayout>(R.id.package_popup)!!.visibility =
                View.GONE
            fragment.view?.findViewById<RelativeLayout>(R.id.subscribed_package_popup)!!.visibility =
                View.GONE
            fragment.view?.findViewById<AppCompatImageView>(R.id.iv_zero_commission)!!
                .setImageResource(R.drawable.zero_comm_savings)

            (fragment.view?.findViewById<TextView>(R.id.poolamountcl))!!.text =
                "\u20B9" +
                    (fragment.computedPrizePool + fragment.rake).toDecimalFormat()
            fragment.leaderboardFragment.prizePool = ("\u20B9" +
                    (fragment.computedPrizePool + fragment.rake).toDecimalFormat()
            )
        }
    }


    /**
     * Sorts without the vibration that the sortBtnNew path adds.
     */
    private fun onSortCardsClick(fragment: DealsGameFragment, view: View) {
        fragment.viewModel.sortCards()
    }

    /**
     * Wires the table controls. The closed and open decks pick a card; showBtnNew and
     * discardBtnNew follow their current label (Deck/Open while picking, Show/Discard/Cancel
     * otherwise); the group buttons make a group of the selected cards; drop and auto drop ask
     * for confirmation first.
     */
    private fun setUpTableControls() {
        // onOneClick also guards against repeated taps; the two decks use Deals pick actions for
        // the closed and open card.
        requireView().findViewById<FrameLayout>(R.id.closedDeck).onOneClick(action = DealsPickDeckAction(this))
        requireView().findViewById<LinearLayout>(R.id.openDeck).onOneClick(action = DealsPickOpenDeckAction(this))
        requireView().findViewById<TextView>(R.id.showTv).onOneClick(0L, ShowButtonAction(this))
        // parseAsHtml output converts to plain text with toString, so a button rendered from the
        // HTML Deck label still equals getString(R.string.deck).
        requireView().findViewById<TextView>(R.id.showBtnNew).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.showBtnNew).text.toString() == getString(R.string.deck)) {
                requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
            } else {
                requireView().findViewById<TextView>(R.id.showTv).performClicked()
            }
        }
        // discardBtnNew changes role by its label, so the label decides the action. The Open label
        // is built from HTML with the card face value, so it never equals the discard or cancel
        // string.
        requireView().findViewById<TextView>(R.id.discardBtnNew).setOnClickListener {
            when (requireView().findViewById<TextView>(R.id.discardBtnNew).text.toString()) {
                getString(R.string.discard) -> discardCard()
                // Cancel leaves the confirm-show state: closeShow returns the show card to the
                // hand, and sorting is re-enabled.
                getString(R.string.cancel) -> {
                    requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
                    requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
                    enableSortBtnNew()
                }
                // Otherwise the button reads "Open": pick the open deck's card.
                else -> requireView().findViewById<LinearLayout>(R.id.openDeck).performClicked()
            }
        }
        requireView().findViewById<TextView>(R.id.discardMain).onOneClick(action = DealsDiscardCardAction(this))
        requireView().findViewById<TextView>(R.id.discardDock).onOneClick(action = DealsDiscardDockAction(this))
        requireView().findViewById<TextView>(R.id.actionMain).onOneClick(action = DealsAddGroupTrueAction(this))
        requireView().findViewById<TextView>(R.id.groupDock).onOneClick(action = DealsGroupDockAction(this))
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).onOneClick(action = DealsGroupBtnLeftAction(this))
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).onOneClick(action = DealsAddGroupFalseAction(this))
        // Dropping needs a confirmation. The dialog is dismissed on either answer, and only a yes
        // calls drop.
        requireView().findViewById<TextView>(R.id.dropBtnNew).onOneClick {
            gameAlert(
                getString(R.string.drop), "Are you sure you want to drop this game?",
                getString(R.string.confirm), getString(R.string.cancel)
            ) { yes, dialog ->
                if (yes) viewModel.drop()
                dialog.dismiss()
            }
        }
        // Auto drop needs the same confirmation; yes arms auto drop with autoDrop(true).
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).onOneClick {
            gameAlert(
                getString(R.string.auto_drop), getString(R.string.auto_drop_msg),
                getString(R.string.confirm), getString(R.string.cancel)
            ) { yes, dialog ->
                if (yes) viewModel.autoDrop(true)
                dialog.dismiss()
            }
        }
        // Disarms auto drop without confirmation.
        requireView().findViewById<TextView>(R.id.cancelAutodrop).onOneClick {
            viewModel.autoDrop(false)
        }
        requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(DealsShowAceJokerMsgAction(this))
    }

    /**
     * Clears the table between deals. The tableDetails observer calls it with false before its
     * countdown, and the gameTrigger observer with true before a new deal starts. Leaderboard,
     * control buttons, skill labels, show state and timers are all reset, the view model is reset,
     * and the start message is shown. hideDecks also hides the show area, both decks and the exit
     * button; the onCardsReceived observer brings the decks back 300 ms after the next hand
     * arrives.
     */
    internal fun resetGame(hideDecks: Boolean) {
        view?.findViewById<AppCompatImageView>(R.id.cutCardsView)!!.alpha = 0f
        view?.findViewById<FrameLayout>(R.id.leaderboardView)!!.visibility = View.GONE
        memeFragment.isMemeActive = false
        // postValue delivers later on the main thread, while leaderboardDisplayed changes at once.
        viewModel.isLeaderBardVisible.postValue(false)
        viewModel.leaderboardDisplayed = false
        view?.findViewById<FrameLayout?>(R.id.gameChat)!!.visibility = View.VISIBLE
        gameChatFragment.isChatIconVisible = true
        // Requires the leaderboard child fragment's view to exist; requireView throws otherwise.
        leaderboardFragment.requireView()
            .findViewById<LinearLayoutCompat?>(R.id.ll_quickChat)?.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.refreshTop)!!.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.ivTable)!!.visibility = View.VISIBLE
        playerViews.removeBlur()
        hideControlButtons()
        view?.findViewById<FrameLayout>(R.id.playArea)!!.visibility = View.GONE
        // The next hand will replay the dealing animation, and the startApiCalls loop exits at its
        // next check.
        isCardsDistributionAnimShown = false
        view?.findViewById<RelativeLayout>(R.id.rlLeaderboardBar)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.currentUserPoints)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.currentUserPrize)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.currentUserRank)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.centerLeftSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.centerRightSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.centerFirstSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.rightLeftSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.leftRightSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.leftFirstSP)!!.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.pointsLayout)!!.visibility = View.GONE


        view?.findViewById<TextView>(R.id.showTv)!!.visibility = View.GONE

        view?.findViewById<TextView>(R.id.showBtnNew)!!.isEnabled = false
        disableShowBtnNew()

        // The polling job is cancelled as well, rather than left to wait out its 30 second delay.
        stopApiCalls()
        view?.findViewById<TextView>(R.id.sort)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.sortBtnNew)!!.isEnabled = false
        disableSortBtnNew()

        view?.findViewById<TextView>(R.id.groupDock)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.discardDock)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.discardBtnNew)!!.isEnabled = false
        disableDiscardBtnNew()
        // Both labels go back to Show, so later helpers that compare the showTv text leave the
        // confirm and submit state.
        view?.findViewById<TextView>(R.id.showTv)!!.text = getString(R.string.show)
        view?.findViewById<TextView>(R.id.showBtnNew)!!.text = getString(R.string.show)

        // Each card view is removed from playArea on its own; the reference in showCard stays
        // until the next show replaces it.
        showCard?.let {
            view?.findViewById<FrameLayout>(R.id.playArea)!!.removeView(it)
        }
        // The showTime observer accepts a value only while this is 0, so the reset lets the next
        // deal's show time through.
        playerViews.showTime = 0L
        playerViews.stopTimers()

        viewModel.resetGame()
        view?.findViewById<FrameLayout>(R.id.messageFL)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.gameStartsTimer)!!.visibility = View.VISIBLE
        view?.findViewById<RelativeLayout>(R.id.watermark)!!.visibility = View.GONE
        if (hideDecks) {
            gamePreferencesViewModel.exitVisibility.value = View.GONE
            view?.findViewById<FrameLayout>(R.id.showArea)!!.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.closedDeck)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.openDeck)!!.visibility = View.GONE
        }
        cardToShowView?.let {
            view?.findViewById<FrameLayout>(R.id.playArea)!!.removeView(it)
        }
        cardToShowView = null
        view?.findViewById<AppCompatImageView>(R.id.closeShow)!!.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.blur)!!.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.gameEndedLL)!!.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.rightMenu)!!.visibility = View.VISIBLE
        view?.findViewById<AppCompatImageView>(R.id.refresh)!!.visibility = View.VISIBLE

        // Both countdowns are cancelled, and an exception here is ignored.
        try {
            tableDetailsTimer?.cancel()
            gameTriggerTimer?.cancel()
        } catch (e: Exception) {
        }

    }

    /**
     * Runs 300 ms after showControlButtons. For cash games it restarts the leaderboard polling if
     * no job is active, shows the skill points row for skill leaderboard plans, and reveals the
     * button and count panels.
     */
    private fun onShowControlButtons(fragment: DealsGameFragment) {
        // A null job or one that has finished both count as no job, so repeated shows do not start
        // more than one loop.
        if (fragment.isCash && (fragment.job?.isActive == false || fragment.job == null)) {
            fragment.startApiCalls()
        }

        if(fragment.plan?.isSkillBar==true && fragment.plan?.isLeaderboard==true){
            fragment.view?.findViewById<LinearLayout>(R.id.ll_jt_points)!!.visibility= View.VISIBLE
        }
        fragment.view?.findViewById<ConstraintLayout>(R.id.cl_buttons)!!.visibility = View.VISIBLE
        fragment.view?.findViewById<LinearLayout>(R.id.ll_open_cards)!!.visibility = View.VISIBLE
        fragment.view?.findViewById<LinearLayout>(R.id.ll_count)!!.visibility = View.VISIBLE
        fragment.view?.findViewById<LinearLayout>(R.id.ll_current_count)!!.visibility = View.VISIBLE
        // Meme chat stays hidden while chat is muted for the selected settings type
        fragment.view?.findViewById<ConstraintLayout>(R.id.meme_chat_cl)!!.visibility = if(retrieveBoolean(
                retrieveString(
                    "SETTINGS_TYPE_FILTER",
                    SettingsSelectedType.REGULAR.type
                ) + "_" + SettingsItemType.MUTECHAT.type, false))View.GONE else View.VISIBLE
    }


    /**
     * Opens the opponents' discard lists over a dark backdrop and marks the toggle as selected.
     * The meme button is made unclickable meanwhile.
     */
    private fun showOpponentOpenCards() {
        memeChatFragment.requireView()
            .findViewById<AppCompatImageView>(R.id.memeBtnNew)!!.isClickable = false
        show_cards = true
        playerViews.showDiscardCardList(showCards = true)
        view?.findViewById<View>(R.id.black_screen)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.btn_open_card)!!
            .setBackgroundResource(R.drawable.ic_grey_bg_selected)
    }

    /**
     * Fetches the game's discard log and turns it into per-player card lists for the leaderboard,
     * plus the picked cards of the first seat for rv_discard_card. Nothing happens without game
     * info, on a failed reply, or when the log is empty.
     */
    private fun showUserDiscardCards() {
        if (viewModel.gameInfo == null)
            return
        viewModel.getGameDiscards {
            if (it != null && it.success){

                // The log is a JSON object keyed by discard id; its values are copied into an
                // array in key order.
                val discardsData = it.info["discardsData"].asJsonObject
                val discardList = discardsData.keys()
                val jsonArray = JsonArray()
                if (discardList.isNotEmpty()) {
                    discardList.forEach { index ->
                        jsonArray.add(discardsData[index])
                    }

                    val playersAllCardsList = arrayListOf<PlayerCardAllDetails>()
                    var systemCard = Triple("", false, "")
                    // A copy of the players, so sorting and rotating below do not reorder the
                    // observed list; a null players value fails the assertion.
                    val playerList = viewModel.players.value!!.toMutableList()


                    playerList.forEach { player ->
                        if (player.userUniqueId == viewModel.userId) {

                            val myPickedCard = arrayListOf<UserCardList>()
                            val pickedCards = arrayListOf<UserCardList>()
                            jsonArray.forEach { cardInfo ->
                                if (cardInfo["discardedBy"].asString == viewModel.userId) {
                                    // Separate the discarded card
                                    myPickedCard.add(
                                        UserCardList(
                                            cardInfo["card"].asString,
                                            cardInfo["cardPicked"].asBoolean,
                                            cardInfo["pickedBy"].asString,
                                            cardInfo["gameState"].asString,
                                            cardInfo["eventType"].asString
                                        )
                                    )


                                } else if (cardInfo["pickedBy"].asString == viewModel.userId) {
                                    // Cards picked by this player
                                    pickedCards.add(
                                        UserCardList(
                                            cardInfo["card"].asString,
                                            cardInfo["cardPicked"].asBoolean,
                                            cardInfo["pickedBy"].asString,
                                            cardInfo["gameState"].asString,
                                            cardInfo["eventType"].asString
                                        )
                                    )
                                }
                            }
                        }

                        // For every player, including the user: entries discarded by the player go
                        // to the first list, and entries the player picked go to the second. The
                        // discard test runs first, so an entry both discarded and picked by the
                        // same player counts only as a discard.
                        val myPickedCard = arrayListOf<UserCardList>()
                        val pickedCards = arrayListOf<UserCardList>()
                        jsonArray.forEach { cardInfo ->
                            if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                // Separate the discarded card
                                myPickedCard.add(
                                    UserCardList(
                                        cardInfo["card"].asString,
                                        cardInfo["cardPicked"].asBoolean,
                                        cardInfo["pickedBy"].asString,
                                        cardInfo["gameState"].asString,
                                        cardInfo["eventType"].asString
                                    )
                                )


                            } else if (cardInfo["pickedBy"].asString == player.userUniqueId) {
                                // Cards picked by this player
                                pickedCards.add(
                                    UserCardList(
                                        cardInfo["card"].asString,
                                        cardInfo["cardPicked"].asBoolean,
                                        cardInfo["pickedBy"].asString,
                                        cardInfo["gameState"].asString,
                                        cardInfo["eventType"].asString
                                    )
                                )
                            }
                        }
                        // Both leading counts are 0; the status is copied from the player.
                        playersAllCardsList.add(
                            PlayerCardAllDetails(
                                0, 0, player.userUniqueId, player.userName,
                                player.userProfilePic.toString(),

                                myPickedCard,
                                pickedCards,
                                player.status
                            )
                        )
                    }

                    // The last entry discarded by "system" wins, because each match overwrites
                    // systemCard; with none it keeps ("", false, "").
                    jsonArray.forEach { cardInfo ->
                        if (cardInfo["discardedBy"].asString == "system") {
                            systemCard = Triple(
                                cardInfo["card"].asString,
                                cardInfo["cardPicked"].asBoolean,
                                cardInfo["pickedBy"].asString
                            )
                        }
                    }

                    leaderboardFragment.playerAllCardDetails = playersAllCardsList
                    leaderboardFragment.systemCardInfo = systemCard
                    // Seats are sorted by user id first, so the rotation below yields the same
                    // order on every device.
                    playerList.sortBy { player -> player.userUniqueId }




                    // Collections.rotate moves the element at i to (i + distance) mod size, so
                    // rotating by size − position puts the user at index 0. With 4 players and the
                    // user at 2 the distance is 2; a missing user leaves position 0, and rotating
                    // by size changes nothing.
                    val size = playerList.size
                    var position = 0
                    playerList.forEachIndexed { index, player ->
                        if (player.userUniqueId == retrieveString("USER_ID")) {
                            position = index
                        }
                    }
                    // Rotate so that the current user comes first
                    Collections.rotate(playerList, size - position)

                    val userList = arrayListOf<UserAllDetails>()

                    // Here each player keeps only the entries that player discarded.
                    playerList.forEach { player ->

                        val pickedCards = arrayListOf<UserCardList>()

                        jsonArray.forEach { cardInfo ->
                            if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                // Separate the discarded card
                                pickedCards.add(
                                    UserCardList(
                                        cardInfo["card"].asString,
                                        cardInfo["cardPicked"].asBoolean,
                                        cardInfo["pickedBy"].asString,
                                        cardInfo["gameState"].asString,
                                        cardInfo["eventType"].asString
                                    )
                                )


                            }
                        }

                        userList.add(
                            UserAllDetails(
                                player.userUniqueId, player.userName,
                                player.userProfilePic.toString(), pickedCards, player.status
                            )
                        )

                    }

// Cards of the first user in the list that have been picked
                    val findPickedByUserId = userList[0].userCardList.reversed().filter {
                        it.cardPicked
                    }

                    // The filtered list is copied into a new ArrayList for the adapter.
                    val findMyLastCard = ArrayList(findPickedByUserId)

                    // INVISIBLE keeps the list's space in the layout, so the surrounding controls
                    // do not shift.
                    if (findMyLastCard.isEmpty()) {
                        view?.findViewById<RecyclerView>(R.id.rv_discard_card)!!.visibility =
                            View.INVISIBLE
                    } else {
                        view?.findViewById<RecyclerView>(R.id.rv_discard_card)!!.visibility =
                            View.VISIBLE
                    }


                    view?.findViewById<RecyclerView>(R.id.rv_discard_card)!!.adapter =
                        PickedCardAdapter(findMyLastCard, requireContext())


                }

            }
        }
    }

    /**
     * Polls the skill leaderboard on the main dispatcher: one refresh, then a 30 second wait, for
     * as long as isCardsDistributionAnimShown stays true. The flag is checked only between waits,
     * so clearing it ends the loop after the current wait, while cancel ends it at once. The scope
     * is not tied to the view lifecycle, so onDestroyView calls stopApiCalls.
     */
    private fun startApiCalls() {
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isCardsDistributionAnimShown){
                handlingSkillLeaderboard()
                delay(30000L)
            }
        }
    }

    /**
     * Cancels the polling job; a null job is ignored.
     */
    private fun stopApiCalls() {
        job?.cancel()
    }


    /**
     * Shows the awaiting-confirmation state and starts the exit countdown. rematchMillisInFuture
     * is a deadline in server time, and server now is the local clock minus timeDiffWithServer; a
     * deadline 60 000 ms past server now gives a 60 second countdown.
     */
    fun awaitingOpponentConfirmation() {
        view?.findViewById<TextView>(R.id.gameEndedTV)!!.text = "Awaiting Confirmation..."
        view?.findViewById<TextView>(R.id.exitGameTimer)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.play_again_btn)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.exitGameEnded)!!.visibility = View.GONE
        startPlayAgainCountdownInLB("fromAwaitingConfirmation",viewModel.rematchMillisInFuture - (System.currentTimeMillis() - timeDiffWithServer))
    }


    /**
     * Only the look changes: the drop drawable at the faded alpha. isEnabled is left as it is.
     */
    fun disableAutoDropBtnNew() {
        view?.findViewById<TextView>(R.id.autoDropBtnNew)!!.background = resources.getDrawable(
            R.drawable.drop_btn,requireContext().theme)
        view?.findViewById<TextView>(R.id.autoDropBtnNew)!!.alpha = inActiveButtonAlpha
    }

    /**
     * Lays out the discard button from the text of showTv, not from its own state. In the
     * confirm-show state the button is enabled, since it then serves as Cancel. In the Submit
     * state sort and show are visible while drop and discard are hidden. In any other state it
     * reverts to a faded Discard with sort, drop, show and discard all visible. Callers set
     * isEnabled to false before calling it.
     */
    fun disableDiscardBtnNew() {
        if (view?.findViewById<TextView>(R.id.showTv)!!.text == this.getString(R.string.confirm) + "\n" + this.getString(
                R.string.show)) {
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.isEnabled = true
        }
        else if (view?.findViewById<TextView>(R.id.showTv)!!.text == this.
            getString(R.string.submit)) {
            view?.findViewById<TextView>(R.id.sortBtnNew)!!.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.cl_drop)!!.visibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.showBtnNew)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.visibility = View.INVISIBLE
        } else {
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.text = this.
            getString(R.string.discard)
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.background = resources.getDrawable(
                R.drawable.ic_green_btn,requireContext().theme)
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.alpha = inActiveButtonAlpha
            view?.findViewById<TextView>(R.id.sortBtnNew)!!.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.cl_drop)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.showBtnNew)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Only the look changes: the drop drawable at the faded alpha.
     */
    fun disableDropBtnNew() {
        view?.findViewById<TextView>(R.id.dropBtnNew)!!.background = resources.getDrawable(
            R.drawable.drop_btn,requireContext().theme)
        view?.findViewById<TextView>(R.id.dropBtnNew)!!.alpha = inActiveButtonAlpha
    }






    /**
     * Returns both buttons from their Deck and Open roles to faded, disabled Show and Discard, and
     * blocks taps on the open deck through openDeckClickIsEnabled.
     */
    fun disablePickOpenClosedCardButtons() {
        openDeckClickIsEnabled = false
        view?.findViewById<TextView>(R.id.showBtnNew)!!.background = resources.getDrawable(
            R.drawable.show_btn,requireContext().theme)
        view?.findViewById<TextView>(R.id.showBtnNew)!!.alpha = inActiveButtonAlpha
        view?.findViewById<TextView>(R.id.showBtnNew)!!.text = this.getString(R.string.show)

        view?.findViewById<TextView>(R.id.showBtnNew)!!.isEnabled = false

        view?.findViewById<TextView>(R.id.discardBtnNew)!!.background = resources.getDrawable(
            R.drawable.ic_green_btn,requireContext().theme)
        view?.findViewById<TextView>(R.id.discardBtnNew)!!.alpha = inActiveButtonAlpha
        view?.findViewById<TextView>(R.id.discardBtnNew)!!.text = this.getString(R.string.discard)
        view?.findViewById<TextView>(R.id.discardBtnNew)!!.isEnabled = false
    }

    /**
     * Picks the resting state of showBtnNew by checking in order. The confirm-show and Submit
     * states keep the button enabled. With 14 cards on the user's turn, or 13 on another player's
     * turn, the button becomes a faded Show and its isEnabled is left alone. Otherwise, once the
     * deal animation has run, the pick buttons are offered, else they are disabled. For example,
     * on the user's turn with 13 cards before the pick, the third branch turns the buttons into
     * Deck and Open.
     */
    fun disableShowBtnNew() {
        val showBtnText = view?.findViewById<TextView>(R.id.showTv)!!.text
        val isSpecificThemeOrSubmit = showBtnText == this.getString(R.string.confirm) + "\n" +
                this.getString(R.string.show) || showBtnText == this.
        getString(R.string.submit)

        val playerTurn = viewModel.playerTurn.value?.playerTurn
        val isPlayerTurnAndFlattedCard = playerTurn == viewModel.userId &&
                viewModel.flattedCard.size == 14

        val isPlayerNotCurrentAndFlattedCard = playerTurn != viewModel.userId &&
                viewModel.flattedCard.size == 13

        if (isSpecificThemeOrSubmit) {
            view?.findViewById<TextView>(R.id.showBtnNew)!!.run {
                isEnabled = true
            }
        } else if (isPlayerTurnAndFlattedCard || isPlayerNotCurrentAndFlattedCard) {
            view?.findViewById<TextView>(R.id.showBtnNew)!!.run {
                text = getString(R.string.show)
                background = resources.getDrawable(R.drawable.show_btn, requireContext().theme)
                alpha = inActiveButtonAlpha
            }
        } else if (isCardsDistributionAnimShown) {

            enablePickOpenClosedCardButtons()
        } else {

            disablePickOpenClosedCardButtons()
        }
    }





    /**
     * Places every opponent on a seat and redraws the seats. Nothing happens without
     * userTableDetails. Seats are walked with next() starting from the user, and the opponent
     * reached at step i takes entry i of the position table for that opponent count. Without a
     * table entry a seat falls back to bottom centre: x = (root width − 60 dp) / 2 and y = table
     * height − 70 dp. Errors are printed and the current drawing is left in place.
     */
    fun drawPlayers(players: List<Player>, fromLeaderboard: Boolean) {

        try {
            val userPlayer = viewModel.userTableDetails ?: return

            // Opponents are found by equality with the user's entry, so the user must be equal to
            // one element of players to be left out.
            val opponentPlayers = players.filterNot { it == userPlayer }

            // Assign positions for opponents based on count and order
            var currentPlayer = userPlayer

            opponentPlayers.indices.forEach { index ->
                currentPlayer = currentPlayer.next(players)
                val position = opponentPositions[opponentPlayers.size]?.get(index)
                    ?: Triple(
                        (requireView().findViewById<RelativeLayout>(R.id.rootLayout).width - 60.dpToPx()) / 2f,
                        (GameDimens.height - 70.dpToPx()).toFloat(),
                        "bottomCenter"
                    )
                currentPlayer.position = position

            }

            // The user has no opponent seat position
            userPlayer.position = null

            // Update UI
            playerViews.drawPlayers(
                players,
                try {
                    // A failure reading the dealer falls back to an empty dealer id.
                    viewModel.gameInfo.gameDetails.dealerUser
                } catch (_: Exception) {
                    ""
                },
                requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE,
                fromLeaderboard
            )
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    /**
     * Changes only the look; callers set isEnabled themselves.
     */
    fun disableSortBtnNew() {
        requireView().findViewById<TextView>(R.id.sortBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
        requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = inActiveButtonAlpha
    }

    fun enableAutoDropBtnNew() {
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).alpha = activeButtonAlpha
    }

    /**
     * true puts the button in the confirm-show role: it reads Cancel, and sort and drop are hidden
     * so only confirm or cancel remain. false gives the usual Discard label. Both end at full
     * alpha.
     */
    fun enableDiscardBtnNew(isInPlayMode: Boolean) {
        if (isInPlayMode) {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text = getString(R.string.cancel)
            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_green_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text = getString(R.string.discard)
            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_green_btn, requireContext().theme)
        }
        requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha
    }

    fun enableDropBtnNew() {
        requireView().findViewById<TextView>(R.id.dropBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.dropBtnNew).alpha = activeButtonAlpha
    }

    /**
     * Offers the two pick sources, but only when the MuteOpenClose setting (default true) is on
     * and the hand has 13 cards, the count before a pick. showBtnNew becomes an active Deck
     * button. discardBtnNew becomes an Open button that names the open card: "Jo" for a joker
     * face, otherwise the face value with the card icon.
     */
    fun enablePickOpenClosedCardButtons() {
        if (SettingsItemType.MuteOpenClose.type.retrieveBoolean(true) && viewModel.flattedCard.size == 13) {
            openDeckClickIsEnabled = true
            requireView().findViewById<TextView>(R.id.showBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.deck_button, requireContext().theme)
            requireView().findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
            requireView().findViewById<TextView>(R.id.showBtnNew).text =
                "<font color='#FFFFFF' size='12'>${getString(R.string.deck)}</font>".parseAsHtml()
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true

            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.open_card_bg, requireContext().theme)
            requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha
            // textHtml keeps a "%s" where the card icon goes; with no open card it is the plain
            // word "Open".
            val textHtml = when {
                cardFromOpen != null -> {
                    if (cardFromOpen!!.faceValue == "joker" || cardFromOpen!!.faceValue == "JO") {
                        "<font color='#000000'>" + "Jo" + "</font> <font color='#ea2130' size='16'>" + getString(
                            R.string.open
                        ) + "</font>"
                    } else
                        "<font color='#000000'>${cardFromOpen!!.faceValue.uppercase()}</font> %s" + "<br> <font color='#000000' size='12'>" + getString(
                            R.string.open
                        ) + "</font>"
                }

                else -> {
                    "Open"
                }
            }

            val cardTxt = when {
                cardFromOpen != null -> {
                    if (cardFromOpen!!.faceValue == "joker" || cardFromOpen!!.faceValue == "JO") {
                        ("<font color='#000000'>" + "Jo" + "</font> <font color='#ea2130' size='16'>" + getString(
                            R.string.open
                        ) + "</font>").parseAsHtml()
                    } else {
                        // The <img> source is cardFromOpen.icon, and the ImageGetter parses it as
                        // an integer drawable id, so an icon that is not a decimal id throws
                        // NumberFormatException.
                        val img = String.format("<img src=\"%s\"/>", cardFromOpen!!.icon)
                        // Resolves the card icon of the <img> tag to a drawable
                        Html.fromHtml(textHtml.format(img), Html.ImageGetter { source ->
                            ResourcesCompat.getDrawable(resources, source.toInt(), requireContext().theme)
                                ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
                        }, null)
                    }
                }

                else -> {
                    // With no open card the plain label is set here, and cardTxt stays null so the
                    // let below does nothing.
                    requireView().findViewById<TextView>(R.id.discardBtnNew).text = textHtml
                    null
                }
            }
            cardTxt?.let {
                requireView().findViewById<TextView>(R.id.discardBtnNew).text = it
            }
            // Enabled in every branch, so Open can be tapped even when no open card is known.
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
        }
    }

    /**
     * Returns showBtnNew to an active Show, except in the confirm-show and Submit states, where
     * the label is kept and only the background and alpha change.
     */
    fun enableShowBtnNew() {
        if (requireView().findViewById<TextView>(R.id.showTv).text != "${getString(R.string.confirm)}\n${getString(R.string.show)}"
            && requireView().findViewById<TextView>(R.id.showTv).text != getString(R.string.submit)
        ) {
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        }
        requireView().findViewById<TextView>(R.id.showBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
    }

    /**
     * In the confirm-show state sorting is switched off; otherwise only the look becomes active
     * and callers set isEnabled.
     */
    fun enableSortBtnNew() {
        if (requireView().findViewById<TextView>(R.id.showTv).text == "${getString(R.string.confirm)}\n${getString(R.string.show)}") {
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
        } else {
            requireView().findViewById<TextView>(R.id.sortBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
            requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
        }
    }

    /**
     * Loads the discard log to fill the leaderboard's per-player card details. From the
     * leaderboard it runs once per game id, tracked in getGameDiscardsCalledForLeaderboard; a
     * repeat call only logs and returns. The players are handed to the leaderboard fragment first,
     * and again after a failed or thrown request.
     */
    fun fetchAndShowNoOfTurns(fromLeaderboard: Boolean) {
        if (fromLeaderboard) {
            leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value

            /* Fetch the discards only once per game id */
            if (viewModel.getGameDiscardsCalledForLeaderboard
                    .contains(viewModel.gameInfo.gameDetails._id)
            ) {
                viewModel.leaderboardPlayers.value.log("SocketIo, LeaderboardRefresh2")
                return
            } else {
                // The id is recorded before the request returns, so a failed request is not
                // repeated for this game.
                viewModel.getGameDiscardsCalledForLeaderboard
                    .add(viewModel.gameInfo.gameDetails._id)
            }
        }
        // The stored user id is what matches discard entries to the user.
        val userUniqueId = "USER_ID".retrieveString()
        try {
            viewModel.getGameDiscards {
                if (it?.success == true) {
                    val cardsDiscards = it.info["discardsData"].asJsonObject
                    val idList = cardsDiscards.keys()
                    val cardInfoList = JsonArray()
                    if (idList.isEmpty()) {
                        // No discards to show
                    } else {
                        for (id in idList) {
                            cardInfoList.add(cardsDiscards[id])
                        }

                        val playerAllCardDetailsList: ArrayList<PlayerCardAllDetails> = ArrayList()
                        val playerUserUniqueId = userUniqueId

                        var maxCardTurns = 0
                        // players.value is asserted non-null; a null value throws inside the
                        // callback, outside the surrounding try.
                        viewModel.players.value!!.forEachIndexed { index, player ->

                            /* Collect the user's discarded and picked cards */
                            if (player.userUniqueId == playerUserUniqueId) {
                                val cardDiscards: ArrayList<UserCardList> = ArrayList()
                                val cardStack: ArrayList<UserCardList> = ArrayList()
                                cardInfoList.forEach { cardInfo ->
                                    when {
                                        // A when takes the first match, so an entry the user
                                        // discarded is never also counted as picked.
                                        cardInfo["discardedBy"].asString == playerUserUniqueId -> {
                                            cardDiscards.add(
                                                UserCardList(
                                                    cardInfo["card"].asString,
                                                    cardInfo["cardPicked"].asBoolean,
                                                    cardInfo["pickedBy"].asString,
                                                    cardInfo["gameState"].asString,
                                                    cardInfo["eventType"].asString
                                                )
                                            )
                                        }

                                        cardInfo["pickedBy"].asString == playerUserUniqueId -> {
                                            cardStack.add(
                                                UserCardList(
                                                    cardInfo["card"].asString,
                                                    cardInfo["cardPicked"].asBoolean,
                                                    cardInfo["pickedBy"].asString,
                                                    cardInfo["gameState"].asString,
                                                    cardInfo["eventType"].asString
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            /* Update card details of every player */
                            if (fromLeaderboard) {
                                /*Card Draw Stack start -----*/
                                val cardDiscards: ArrayList<UserCardList> = ArrayList()
                                val cardStack: ArrayList<UserCardList> = ArrayList()
                                cardInfoList.forEach { cardInfo ->
                                    when {
                                        cardInfo["discardedBy"].asString == player.userUniqueId -> {
                                            cardDiscards.add(
                                                UserCardList(
                                                    cardInfo["card"].asString,
                                                    cardInfo["cardPicked"].asBoolean,
                                                    cardInfo["pickedBy"].asString,
                                                    cardInfo["gameState"].asString,
                                                    cardInfo["eventType"].asString
                                                )
                                            )
                                        }

                                        cardInfo["pickedBy"].asString == player.userUniqueId -> {
                                            cardStack.add(
                                                UserCardList(
                                                    cardInfo["card"].asString,
                                                    cardInfo["cardPicked"].asBoolean,
                                                    cardInfo["pickedBy"].asString,
                                                    cardInfo["gameState"].asString,
                                                    cardInfo["eventType"].asString
                                                )
                                            )
                                        }
                                    }
                                }

                                // One detail row per player, with 0 for both leading counts.
                                playerAllCardDetailsList.add(
                                    PlayerCardAllDetails(
                                        0,
                                        0,
                                        player.userUniqueId,
                                        player.userName,
                                        player.userProfilePic.toString(),
                                        cardDiscards,
                                        cardStack,
                                        player.status
                                    )
                                )

                                /*Card Draw Stack end -----*/
                                maxCardTurns =
                                    if (maxCardTurns <= cardDiscards.size) cardDiscards.size else maxCardTurns

                                // Sends the LEADERBOARD analytics event once per player on each
                                // leaderboard fetch.
                                Constants.FirebaseCustomGameEvents.LEADERBOARD.event.customGameFirebaseEvent()

                            }
                        }

                        leaderboardFragment.playerAllCardDetails = playerAllCardDetailsList
                        leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
                    }
                } else {
                    leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
                }
            }
        } catch (e: Exception) {
            e.printTrace()
            leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
        }
    }


    /**
     * Hides every control panel and popup of the table. Pending delayed shows are cancelled first,
     * so a showControlButtons call from the last 300 ms cannot bring them back.
     */
    fun hideControlButtons() {
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        requireView().findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_open_cards).visibility = View.GONE
        // INVISIBLE keeps the discard list's space.
        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_current_count).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_zero_commission).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_jt_points).visibility = View.GONE
    }

    /**
     * Closes the game info dialog only when it was created and is showing; errors are printed.
     */
    fun hideGameInfoPopup() {
        try {
            if (this::gameInfoFragment.isInitialized && gameInfoFragment.isVisible) {
                gameInfoFragment.closeDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideGroupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.GONE
    }

    /**
     * Reverses showOpponentOpenCards. It requires the meme chat fragment's view, since requireView
     * throws without it.
     */
    fun hideOpponentOpenCards() {
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew)
            .setClickable(true)
        show_cards = false
        playerViews.showDiscardCardList(showCards = show_cards)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_open_card)
            .setBackgroundResource(R.drawable.ic_grey_bg)
    }

    /**
     * Closes the dark backdrop and the three package and commission popups together.
     */
    fun hidePackageRelatedPopups() {
        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility =
            View.GONE
    }

    /**
     * Clears overlays so they do not cover the table. Besides the turn path, the show observer
     * calls it. After the base class runs, it closes the info dialog, the discard overlay, the
     * skill labels, chat, meme, settings, an open drawer, the theme switcher, the pools
     * leaderboard and the special leaderboard sheet. Errors inside the try are printed and the
     * rest is skipped.
     */
    public override fun hidePopupsOnMyTurn() {
        super.hidePopupsOnMyTurn()
        hideGameInfoPopup()
        hideOpponentOpenCards()
        requireView().findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.rightLeftSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.leftRightSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.leftFirstSP).visibility = View.GONE

        try {
            // The decks and show area go back to full alpha, undoing the 0.5 dim the chatMessage
            // observer applies.
            requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 1f
            requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1f
            requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 1f

            if(activity is MultiTableGameActivity)
            {
                (activity as MultiTableGameActivity).gameLobbyFragment?.dismiss()
            }

            settingsNewFragment.hideSettingsPopup()
            requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.GONE
            gameChatFragment.setChatActive(false)
            // Only one drawer is closed per call, the start drawer first.
            if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.START)
            ) {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(Gravity.START)
            } else if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.END)
            ) {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(Gravity.END)
            }
            themesViewModel.openThemeSwitcher.value = false

            // Clicking the close button always runs its handler, so the leave animation and the
            // 600 ms HidePoolsLeaderboardAction are scheduled even when the panel is already
            // closed.
            requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL)
                .performClicked()

            specialLBLeftSheetFragment?.dismiss()
        } catch (exception: Exception) {
            exception.printTrace()
        }
    }

    /**
     * Shows the show-here hint in place of the turn number.
     */
    fun hideTurnText() {
        requireView().findViewById<TextView>(R.id.showHereText).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE
    }

    /**
     * True for category "C1" users whose ticket count equals the signup ticket count. A signup
     * count of 2 with 2 tickets gives true; a null signup count gives false, and missing tickets
     * count as 0.
     */
    fun isNewUser(): Boolean {
        return profileViewModel.userProfileInfo.value?.category == "C1" && walletViewModel.walletDetailsResponse.let {
            val ticketCount = it.value?.info?.signupTicketCount
            val ticketsEarned = it.value?.info?.tickets ?: 0
            ticketCount != null && ticketsEarned == ticketCount
        }
    }

    /**
     * An empty purchase id is sent when jaxStatus or its data is null; an empty data list makes
     * get(0) throw.
     */
    override fun joinAndPlayAgain(callback: (() -> Unit)?) {
        // The balance check decides; JoinAndPlayAgainAction joins the new table or reports the
        // shortfall.
        dealsViewModel.getJoinBalance(
            planId, jaxConfigId, jaxStatus?.data?.get(0)?.purchaseId ?: "",
            JoinAndPlayAgainAction(this, jaxConfigId, callback)
        )
    }

    /**
     * Back closes, in order of priority, the start drawer, the pools leaderboard and the end
     * drawer, one per press. With none open the press does nothing here.
     */
    override fun onBackPressed() {
        try {
            if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.START)
            ) {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(Gravity.START)
            } else if (requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility == View.VISIBLE) {
                requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL)
                    .performClicked()
            } else if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.END)
            ) {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(Gravity.END)
            }
        } catch (exception: Exception) {
            exception.printTrace()
        }
    }

    /**
     * Inflated without a parent, so the root's own layout_ attributes are not applied.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_game_deals, null, false)
    }

    /**
     * Pending posts, the countdown and the polling job are stopped before the view goes, so none
     * of them calls requireView afterwards.
     */
    override fun onDestroyView() {
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        turnTextHandler?.removeCallbacksAndMessages(null)
        countDownPlayAgainTimer?.cancel()
        stopApiCalls()
        super.onDestroyView()
    }

    /**
     * Keeps the tapped package for the package_button purchase.
     */
    override fun onItemClicked(item: SubscriptionPackageDetail) {
        selectedPackage = item
    }

    /**
     * The opponent took the rematch: the countdown stops and every end-of-game button is hidden
     * while the new game starts.
     */
    fun onOpponentAcceptedRequest() {
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            "${viewModel.opponentName} has accepted your challenge. Starting New Game..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.GONE
    }

    /**
     * The opponent left. opponentLeft is set first, which also hides the exit timer on any
     * countdown tick, and New game and Lobby are offered.
     */
    fun onOpponentRejectedRequest() {
        stopPlayAgainCountdownInLB()
        viewModel.opponentLeft.value = true
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            StringBuilder().append("Oops! ").append(viewModel.opponentName).append(" had left.")
                .toString()
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.new_game)

        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    /**
     * The user's acceptance went through: buttons are hidden and the countdown stops.
     */
    fun onRequestAccepted() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "Starting new game..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.GONE
        stopPlayAgainCountdownInLB()
    }

    /**
     * After a decline, the layout falls back to New game and Lobby through playAgainTimeout.
     */
    fun onRequestDeclined() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            "You've rejected the rematch request."
        stopPlayAgainCountdownInLB()
        playAgainTimeout()
    }

    /**
     * Offers Accept and Reject. The play_again_btn and exitGameEnded handlers dispatch on these
     * labels, and the countdown runs to the same rematch deadline as awaitingOpponentConfirmation.
     */
    fun onRequestedByOpponent() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            "${viewModel.opponentName} is inviting you for another game."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.accept)
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.reject)
        startPlayAgainCountdownInLB(
            "opponentRequested",
            (viewModel.rematchMillisInFuture -
                    (System.currentTimeMillis() - timeDiffWithServer))
        )
    }

    /**
     * Maps the network speed class to a signal icon, a colour and a message. HIGH and MEDIUM also
     * reconnect when the socket has dropped. LOW warns that actions may be delayed. NONETWORK also
     * shows blur_bg_cl2, whose empty click listener swallows taps on the table.
     */
    override fun onSpeedChanged(speed: Pair<GameViewModel.SpeedChangeType, String>) {
        log("timetaken", "speed: $speed")
        // The view model's first probe can report before this view exists (GameFragment.onCreate observes).
        if (view == null) return
        when (speed.first) {
            GameViewModel.SpeedChangeType.HIGH -> {
                //Green
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_4)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed)
                    .setTextColor(Color.GREEN)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo).visibility =
                    View.GONE
                if(!socketIO.socket.connected()){
                    reconnected()
                }
            }
            GameViewModel.SpeedChangeType.MEDIUM -> {
                //Yellow
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_2)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed)
                    .setTextColor(Color.YELLOW)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo).visibility =
                    View.GONE
                if(!socketIO.socket.connected()){
                    reconnected()
                }
            }
            GameViewModel.SpeedChangeType.LOW -> {
                //Red
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_1)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed)
                    .setTextColor(Color.RED)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo)
                    .setTextColor(Color.YELLOW)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo)
                    .setText("Slow network detected. Game actions may delay")
            }
            GameViewModel.SpeedChangeType.NONETWORK -> {
                //Red
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_0)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed)
                    .setTextColor(Color.RED)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo)
                    .setTextColor(Color.YELLOW)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo)
                    .setText("No network connection found. Please check your network settings.")
            }
        }
    }


    /**
     * Wires the whole screen after the base class sets up the view. It applies the theme, labels
     * the plan, places the child fragments, fixes z order, builds PlayerViewsNew, and then
     * registers observers for every view model stream and click handlers for every control.
     * setUpTableControls runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first theme is pushed to the theme view model; the root background and table image
        // then come from selectedTheme when it is set.
        themesViewModel.setTheme(themes[0])
        selectedTheme?.let {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout).setBackgroundResource(it.bg)

            requireView().findViewById<AppCompatImageView>(R.id.ivTable).apply {
                loadImage(it.table)
            }

        }
        // After the activity is recreated the hand is shown at once instead of replaying the
        // dealing animation.
        isCardsDistributionAnimShown = isActivityRecreated

        // The toggle closes the package popups before opening or closing the opponents' discards.
        requireView().findViewById<TextView>(R.id.btn_open_card).onOneClick {
            hidePackageRelatedPopups()
            if (!show_cards) {
                showOpponentOpenCards()
            } else {
                hideOpponentOpenCards()
            }
        }

        // Tapping the dark backdrop closes every overlay that uses it.
        requireView().findViewById<View>(R.id.black_screen).onOneClick {
            hideOpponentOpenCards()
            requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility =
                View.GONE
        }

        // Manual reload with a 2000 ms debounce: it logs the RELOAD event, vibrates for 50 ms and
        // reconnects.
        requireView().findViewById<AppCompatImageView>(R.id.refresh)
            .onOneClick(2000) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
                vibrate(this@DealsGameFragment.requireContext(), 50) { }
                reconnected()
            }
        // Reload button on top of the leaderboard, without the 2000 ms debounce.
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).onOneClick {

            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
            vibrate(this@DealsGameFragment.requireContext(), 50) { }
            reconnected()
        }

        // The plan's refTxnId is copied to the view model.
        viewModel.refTxnId = planDetails["refTxnId"].string


        val dealType = if (dealModeString == "Bo2") "KO2" else "KO3"
        requireView().findViewById<TextView>(R.id.poolType).text =
            "$dealType ${getString(R.string.deals_txt)}"



        // A missing or non-integer rake_discount counts as 0. A positive value is shown as a
        // percentage, for example 10 as "10%".
        val rakeDiscount = try { if (planDetails["rake_discount"].asInt > 0) planDetails["rake_discount"].asInt else 0  } catch (e: Exception) { 0 }
        if(rakeDiscount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llRakeDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvRakeDiscount).text = "$rakeDiscount%"
        }

        // Cash plans show "2P" + KO2 or KO3 + ": ₹" + fee in one label. Other plans leave the
        // amount out of pointValue and put the fee in actualPointValue with a chip icon.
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

        // A missing plan field ends this block early and leaves gameInfoFragment uninitialised;
        // the checks below and in other methods allow for that.
        try {
            planId = intent["planDetails"]["planId"].string
            leaderboardId = intent["planDetails"]["leaderboard"].string
            plan = cashGames.find { it._id == planId }
            gameInfoFragment = GameInfoFragment.newInstance(plan, viewModel.amountType, isNewUser = isNewUser())

            requireView().findViewById<AppCompatImageView>(R.id.ivGameInfo).onOneClick {
                if (::gameInfoFragment.isInitialized)
                    gameInfoFragment.show(childFragmentManager, "GameInfoFragment")
            }

            // New users see the game info dialog as soon as the table opens.
            if (isNewUser() && ::gameInfoFragment.isInitialized) {
                gameInfoFragment.show(childFragmentManager, "GameInfoFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The preview label joins the two point labels and strips "/BO2".
        previewView?.findViewById<TextView>(R.id.gamePoints)?.text = "${requireView()
            .findViewById<TextView>(R.id.pointValue).text}${requireView()
            .findViewById<TextView>(R.id.actualPointValue).text}".replace(
            "/BO2",
            ""
        )
        // Child fragments go into their containers, in this order.
        replaceChildFragment(leaderboardFragment, R.id.leaderboardFragment)
        replaceChildFragment(gameChatFragment, R.id.gameChatFragment)
        replaceChildFragment(memeChatFragment, R.id.memeChatFragment)
        replaceChildFragment(memeFragment, R.id.memeFragment)
        replaceChildFragment(settingsNewFragment, R.id.settingsFragmentNew)

        // These z values set overlap among siblings: the top panel and chat at 100, leaderboard
        // 98, message 97, auto-drop banner 50, the won-cut text 60.
        requireView().findViewById<LinearLayout>(R.id.topPanel).translationZ = 100f
        requireView().findViewById<FrameLayout>(R.id.gameChat).z = 100f

        requireView().findViewById<LinearLayout>(R.id.debugOptions).visibility = View.GONE

        viewModel.poolId = intent["poolId"].string

        requireView().findViewById<AppCompatImageView>(R.id.closeShow).z = 11f
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).translationZ = 200f
        requireView().findViewById<TextView>(R.id.wonCutTv).z = 60f
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).z = 98f
        requireView().findViewById<FrameLayout>(R.id.messageFL).z = 97f
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).z = 50f
        // A tap on the auto-drop banner dismisses it.
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setOnClickListener {
            it.visibility = View.GONE
        }
        requireView().findViewById<AppCompatImageView>(R.id.rightMenu).setOnClickListener {
            onDrawerToggleClick(this, it)
        }
        requireView().findViewById<AppCompatImageView>(R.id.settingsMenu).setOnClickListener {
            // The settings menu opens the start drawer in code, which works even though the drawer
            // is locked closed below.
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)

        }

        // Backs out of a pending show: labels and buttons reset, selected cards clear, and the
        // show card view is removed. The card held for the show goes back to the end of the last
        // group, and cardGroups is notified so the hand is drawn again. The last group must be a
        // mutable list for the add to succeed.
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
                    (it.last() as MutableList<Card>).add(card)
                }
            }
            viewModel.cardForShow = null
            viewModel.cardGroups.notify()
        }

        // Open drawers do not darken the table.
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).setScrimColor(Color.TRANSPARENT)
        replaceChildFragment(openedDeckFragment, R.id.openDeckFragment)
        replaceChildFragment(gamePreferencesFragment, R.id.settingsFragment)
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).z = 99f
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).translationZ = 120f

        // Both drawers are locked closed, so swipes cannot open them; openDrawer calls in code
        // still do.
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
                // The discards come back per player and fill the opened-deck drawer.
                val cards = Ref.ObjectRef<DiscardCardUserNew>()
                // The Ref starts with an empty DiscardCardUserNew and is shared with
                // DealsDiscardsLoadedCallback.
                cards.element = DiscardCardUserNew(arrayListOf(), "", false)
                viewModel.getGameDiscards(DealsDiscardsLoadedCallback(this, cards))
            }

        // The vertical Discards tab opens the same view as showOpenDeck.
        requireView().findViewById<VerticalTextView>(R.id.discards).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).performClicked()
        }

        replaceChildFragment(cardsDistributionFragment, R.id.play_area_fragment)
        requireView().findViewById<TextView>(R.id.actionMain).z = 12f

        requireView().findViewById<TextView>(R.id.discardMain).z = 12f

        mainLayout = requireView().findViewById(R.id.rootLayout)

        // Seat coordinates for each opponent count, computed from the play area and topMargin;
        // drawPlayers looks them up by count.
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


        // Avatar cards are two thirds of a hand card; a card width of 90 gives 60.
        playerViews = PlayerViewsNew(
            requireView().findViewById<RelativeLayout>(
                R.id.rootLayout) ,
            requireView().findViewById<LinearLayout>(R.id.bottomPannel).width,
            (2 * cardWidth) / 3,
            (2 * cardHeight) / 3,
            "0"
        , this , this@DealsGameFragment.gamePreferencesViewModel)
        settingsNewFragment.playerViews = playerViews
        this@DealsGameFragment.gamePreferencesViewModel.lastLastCountVisibility.value = View.GONE
        // The cut card view uses the same two-thirds width.
        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView)
            .widthHeightRaw((2 * cardWidth) / 3)

        // Seats are redrawn on each players change, except while the leaderboard overlay covers
        // them.
        viewModel.players.observe { players ->
            players?.let {
                if(requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility != View.VISIBLE) {
                    drawPlayers(it, isCardsDistributionAnimShown)
                }
            }
        }


        viewModel.onCardsReceived.observe {
            log("on_cards_received")
            // The decks resetGame(true) hid come back 300 ms after the cards arrive.
            if (it != null) timeOut(300, DealsShowDecksAction(this))
            // true hides the start message once and is consumed by writing false; a false value
            // reaching this observer only reschedules the decks.
            if (it == true) {
                requireView().findViewById<FrameLayout>(R.id.messageFL).visibility = View.GONE
                viewModel.onCardsReceived.value = false
            }
        }
        // Handles table details before a deal. Tickets and Tokens replace the preferences prize
        // with the ticket or token entry. While the start time is still ahead in server time, the
        // start countdown is shown, old timers are cancelled, the table is reset with the decks
        // kept, and GameStartsCountDownTimer runs for the time left.
        viewModel.tableDetails.observe { tableDetails ->
            tableDetails?.let {

                if (viewModel.amountType == "Tickets") {
                    isTickets = true
                    gamePreferencesFragment.prize = planDetails["entryTickets"].string
                } else if (viewModel.amountType == "Tokens") {
                    gamePreferencesFragment.prize = planDetails["entryTokens"].string
                }

                // Server now is the local clock minus the time difference. A start of 1 000 010
                // 000 with a local clock of 1 000 003 000 and a difference of 1 000 leaves 8 000
                // ms.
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
                    try {
                        tableDetailsTimer?.cancel()

                        gameTriggerTimer?.cancel()
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                    resetGame(false)
                    val timeLeft = tableDetails.startTime.time - (System.currentTimeMillis() - getTimeDiffWithServer())
                    tableDetailsTimer =
                        GameStartsCountDownTimer(this, timeLeft).start()
                } else {
                    tableDetailsTimer?.cancel()

                }
            }
        }


        // A new deal starts. Leftover show cards and drag shadows are cleared, the label switches
        // to the deal mode, and this plan is marked as joined. Prize, commission and game id are
        // filled in, and the start countdown runs unless the start is more than 9 seconds past.
        viewModel.gameTrigger.observe { gameTrigger ->
            gameTrigger?.let {

                hideGameInfoPopup()
                // Chat is switched on here, while its panel is hidden a few lines later.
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
                // The plan id is removed by removePlanId, and then the cached plans are notified.
                removePlanId(intent["planDetails"]["planId"].string)

                (activity as BaseActivity).cashGamesViewModel.cashGamesPlans.notify()

                // A zero prize pool is handled like a missing one
                gameTrigger.prizePool?.takeIf { it != 0.0 }?.let { prizePool ->
                    if (isCash) {
                        // The winningsPerJoin value is logged before it is subtracted for Tickets
                        // and Tokens.
                        log("winningsPerJoin",viewModel.winningsPerJoin)
                        // A Tickets pool of 500 with winningsPerJoin 50 gives 450; a pool of 30
                        // against 50 gives 0 rather than −20.
                        computedPrizePool = when {
                            viewModel.amountType in arrayOf("Tickets", "Tokens") -> {
                                val prize = gameTrigger.prizePool!! - viewModel.winningsPerJoin
                                if (prize < 0) 0.0 else prize
                            }
                            else -> gameTrigger.prizePool!!
                        }

                        // A server rake is used as is; 0 or null falls through to the derived rake
                        // below.
                        gameTrigger.planrake?.let {
                            this@DealsGameFragment.rake = it.toDouble()
                        }

                        if (gameTrigger.planrake == null || gameTrigger.planrake == 0.0) {
                            this@DealsGameFragment.rake =
                                (this@DealsGameFragment.planDetails["entryFee"].asDouble * this@DealsGameFragment.planDetails["totalPlayers"].asInt) - this@DealsGameFragment.computedPrizePool
                        }

                        // prizePoolTV shows the entry fee with a rupee sign, not the pool.
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                            "₹${((planDetails["entryFee"].string)).toDecimalFormat()}"

                        // Both variants are prepared for the popups: a pool of 170 with a rake of
                        // 30 gives ₹170 without the saving and ₹200 with it.
                        requireView().findViewById<TextView>(R.id.non_sub_prize_pool).text = "₹${computedPrizePool.toDecimalFormat()}"
                        requireView().findViewById<TextView>(R.id.sub_prize_pool).text = "₹${(computedPrizePool + rake).toDecimalFormat()}"

                        // The pool label includes the rake only once the commission has been
                        // deducted.
                        val computePrizePool = when {
                            viewModel.userAction.value == "deducted" -> {"₹${(computedPrizePool + rake).toDecimalFormat()}"}
                            else ->"₹${computedPrizePool.toDecimalFormat()}"
                        }

                        requireView().findViewById<TextView>(R.id.poolamountcl).text = computePrizePool
                        leaderboardFragment.prizePool = "$computePrizePool"

                        // Gold members and subscribers get the green icon and tick, a deducted
                        // payment the normal icon and tick, and everyone else the white icon
                        // without a tick.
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
                        // Non-cash games show chip amounts: the fee with a chip icon and the pool
                        // in gold text.
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                            (planDetails["entryFee"].string).toDecimalFormat()
                        requireView().findViewById<TextView>(R.id.prizePoolTV)
                            .drawableLeft(R.drawable.free_chips_jax)
                        requireView().findViewById<TextView>(R.id.poolamountcl).text =
                            HtmlCompat.fromHtml(
                                "<font color='#c8ae00'>${gameTrigger.prizePool!!.toDecimalFormat()}</font>",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        requireView().findViewById<TextView>(R.id.poolamountcl)
                            .drawableLeft(R.drawable.free_chips_jax)
                        leaderboardFragment.prizePool = "${gameTrigger.prizePool!!.toDecimalFormat()}"

                        requireView().findViewById<RelativeLayout>(R.id.rl_zero_commission).visibility = View.GONE
                    }
                } ?: kotlin.run {
                    // With no pool, or a pool of 0, the prize label reads ₹0 for cash and 0
                    // otherwise.
                    if (isCash) {
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text = "₹" + "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text = "" + "0"
                    }
                }

                previewView?.findViewById<TextView>(R.id.gamePoints)?.text = "${requireView()
                    .findViewById<TextView>(R.id.pointValue).text}${requireView()
                    .findViewById<TextView>(R.id.prizePoolTV).text}".replace("/BO2", "")


                // An exit dialog left open from the lobby is closed when the deal starts.
                gamePreferencesFragment.dismissExitLobbyDialog()

                requireView().findViewById<TextView>(R.id.gameIdTV).visibility = View.VISIBLE
                // Only the text after the first dash is shown: "AB-123-9" shows "123-9".
                if (gameTrigger.gameUID.contains("-")) {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text =
                        gameTrigger.gameUID.substring(gameTrigger.gameUID.indexOf('-') + 1)
                } else {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text = gameTrigger.gameUID
                }
                // The view model keeps the id as displayed, not the full gameUID.
                viewModel.gameUid = requireView().findViewById<TextView>(R.id.gameIdTV).text.toString()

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
                // Marks that the deal is at its start; the late-join branch below clears it.
                submitCase = true
                requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility =
                    View.VISIBLE

                requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility =
                    View.VISIBLE



                requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.GONE

                // Until 9 seconds past the start in server time, the table resets with hidden
                // decks and counts down. The countdown gets the start minus server now minus 1 ms,
                // which is negative once the start has passed within those 9 seconds.
                if (gameTrigger.startTime.time + 9000 > System.currentTimeMillis() - getTimeDiffWithServer()) {
                    resetGame(true)
                    viewModel.players.value?.let { drawPlayers(it, false) }
                    gameTriggerTimer = GameStartCountDownTimer(this, 
                        gameTrigger
                            .startTime.time - (System.currentTimeMillis() - getTimeDiffWithServer()) - 1
                    ).start()
                } else {
                    // A late join skips the countdown: the table, cut card view, watermark and
                    // exit button are shown at once, and both timers are cancelled.
                    submitCase = false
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

        // Bound to the view lifecycle owner, so theme changes stop once the view is destroyed.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner) {
            onThemeChanged(this, it)
        }

        // Open discard details are handled by OpenDiscardDetailsCallback.
        viewModel.discardOpenCardsList.observe(OpenDiscardDetailsCallback(this))


        // One BooleanRef shared by every OpenDeckDropCheck, so successive drag points see the same
        // scaled state.
        val viewScaled = Ref.BooleanRef()
        viewModel.draggedCardPoint.observe { point ->
            point?.let {
                // The hit test for dropping onto the open deck runs only while the hand holds 14
                // cards, off the main thread. With any other count, the second open-deck image is
                // hidden instead.
                if(viewModel.flattedCard.size==14) {
                    thread(block = OpenDeckDropCheck(this, it, viewScaled))
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
                }
            }
        }

        // Handles a change of the open card. The picked-card strip and the game id are refreshed
        // first; their failures are printed and do not stop the card image update. A null card
        // clears the open deck image; any other card becomes cardFromOpen and its drawable, found
        // by the suite and face naming, is shown.
        viewModel.openedCard.observe { card ->

            try {
                showUserDiscardCards()

                requireView().findViewById<TextView>(R.id.gameIdTV).visibility = View.VISIBLE
                if (viewModel.gameInfo.gameDetails.gameUID.contains("-")) {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text =
                        viewModel.gameInfo.gameDetails.gameUID.substring(viewModel.gameInfo.gameDetails.gameUID.indexOf('-') + 1)
                } else {
                    requireView().findViewById<TextView>(R.id.gameIdTV).text =
                        viewModel.gameInfo.gameDetails.gameUID
                }
                viewModel.gameUid = requireView().findViewById<TextView>(R.id.gameIdTV).text.toString()

            } catch (e: Exception) {
                e.printTrace()
            }

            if (card == null) {
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                    .setImageResource(0)
            } else {
                cardFromOpen = card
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


        // Reacts to drop state. A pair whose second value is true means the player is out of the
        // deal: any pending show is cancelled and every hand control is disabled, with a message
        // for the drop type. Otherwise controls come back when the hand has 13 cards, and the
        // auto-drop banner and its cancel button are hidden. Cards are redrawn in both cases.
        viewModel.dropEnabled.observe { pair ->
            if (pair != null && pair.second) {
                if (cardToShowView != null) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
                }
                cardToShowView = null
                // Clicking closeShow returns a card held for a show to the hand before the
                // controls are disabled.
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
                // Each drop type sets its own message. Only AUTO_DROPPED keeps the cancel button,
                // since an armed auto drop can still be withdrawn.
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
                // Runs for every drop type, including AUTO_DROPPED; showControlButtons collapses
                // the repeated calls into one.
                showControlButtons()
                // After 70 ms AutoDropLayoutUpdate adjusts the auto-drop banner.
                timeOut(70, AutoDropLayoutUpdate(this))
            } else {
                // Controls return only with 13 cards, the count outside the user's own pick.
                if (viewModel.flattedCard.size == 13) {
                    showControlButtons()
                }
                requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
            }
            viewModel.notifyCards()
        }
        // Redraws the hand whenever the card groups change. The first non-empty hand of a deal
        // plays the dealing animation; later ones go through adjuestUIForcardsRefresh. Points,
        // expected tournament points and the ante text are recomputed, the group and discard
        // controls are reset, and arrangeCards lays out the groups. An empty hand clears the
        // cards.
        viewModel.cardGroups.observe { cards ->
            cards?.let {
            hideGameInfoPopup()
            if (cards.isNotEmpty() && cards[0].isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility =
                    View.GONE
                requireView().findViewById<VerticalTextView>(R.id.discards).visibility =
                    View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).setImageResource(
                    resources.getIdentifier("${viewModel.jokerCard.suite}${if (viewModel.jokerCard.suite.isEmpty()) viewModel.jokerCard.faceValue else "_${viewModel.jokerCard.faceValue}"}", "drawable", requireContext().packageName)
                )
                // While the dealing animation runs, the play area, controls and chat stay hidden;
                // CardsDistributionDone takes over when it ends.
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
                        cards[0].toMutableList(),
                        viewModel.jokerCard.let { jokerCard ->
                            if (jokerCard.faceValue == "joker") Card.fromShortForm("AJO") else jokerCard
                        },
                        viewModel.openedCard.value ?: Card("closed_card", ""), CardsDistributionDone(this, cards)
                    )
                } else {
                    adjuestUIForcardsRefresh(cards)
                }
                // The hand's points come from validateGroups and feed the points labels and the
                // tournament estimate.
                viewModel.points = viewModel.validateGroups()
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility =
                    View.VISIBLE
                var expectedPoolTournamentPoints = getExpectedPoolTournamentPoints(
                    viewModel.points, jaxPointsJson,
                    playerViews.getPlayerStatus(viewModel.userId)
                )
                requireView().findViewById<TextView>(R.id.jt_points).text = expectedPoolTournamentPoints.toString()
                // The ante text is set only for skill leaderboard plans while the leaderboard is
                // not on screen. On turn 1 a player who has not dropped gets half the estimate.
                if (plan?.isSkillBar == true && (plan?.isLeaderboard == true && !viewModel.leaderboardDisplayed)) {
                    if(turnCount==1 && playerViews.getPlayerStatus(viewModel.userId)!="DROP"){
                        leaderboardFragment.anteText = (expectedPoolTournamentPoints/2).toString()
                    } else {
                        leaderboardFragment.anteText = expectedPoolTournamentPoints.toString() }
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
                // The touch listener is passed only while dropEnabled is null, and the
                // confirm-show flag tells arrangeCards to keep room for the show card.
                arrangeCards(
                    cards,
                    cardTouchListener.takeIf {
                        viewModel.dropEnabled.value == null
                    },
                    requireView().findViewById<TextView>(R.id.showTv).text == "${getString(R.string.confirm)}\n${getString(R.string.show)}",
                    CardToShowPosition(this)
                )
            } else {
                clearCards()
            }
            }
        }
        // Plays the cut for seats. It acts only while cutCardsView is fully opaque; resetGame sets
        // it to 0 and a late join sets it to 1. SHOW hides the decks and show area and shows each
        // seat's cut card with the won-cut message. HIDE removes the cut cards and hides the play
        // area when the hand is empty.
        viewModel.cutCards.observe { cutCard ->
            hideGameInfoPopup()
            cutCard?.let {
                if (requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha == 1f) {
                    requireView().findViewById<FrameLayout>(R.id.playArea).visibility =
                        View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.watermark).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility =
                        View.GONE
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
                                WonCutMessage(this), CutCardsAction(this)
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
        // Zero-commission payment button; it does nothing while the leaderboard is displayed. The
        // stored list of eligible prizes is compared element by element with the prizePoolTV text,
        // so an entry must be a string equal to that text, such as "₹100". A non-gold member whose
        // commission is not yet deducted, on an eligible prize, with a non-zero deposit amount
        // gets the confirmation alert. The popup and backdrop close in every case.
        this.requireView().findViewById<TextView>(R.id.sub_purchase_button).onOneClick {
            try {
                if(viewModel.leaderboardDisplayed) return@onOneClick
                val noCommissionPlanListJson0 = retrieveString("IN_GAME_ZERO_COMMISSION_DEALS")

                val noCommissionPlanList0 = JSONArray(noCommissionPlanListJson0)

                // JSONArray elements are compared with String equality, so numeric entries never
                // match.
                val contains = (0 until noCommissionPlanList0.length()).any { index ->
                    requireView().findViewById<TextView>(R.id.prizePoolTV).text.toString() == noCommissionPlanList0[index]
                }

                if (!isGoldMember && viewModel.userAction.value!= "deducted" && contains) {
                    if(viewModel.deposit_amount!=0.0) {
                        this@DealsGameFragment.activity?.let {
                            // The title and the decline label change after the first deal. The
                            // message is the plain text of the spannable built here.
                            it.gameAlert(
                                if(viewModel.currentDealCount.value?.toInt() == 1) "0% Commission Alert" else "0% Commission Final Call",
                                this@DealsGameFragment.createSpannableStringWithFonts(
                                    requireContext(),
                                    listOf(
                                        "Do you want to pay ",
                                        "₹${viewModel.deposit_amount.toDecimalFormat()}",
                                        " to get full prize amount of",
                                        " ₹${(this@DealsGameFragment.rake).toDecimalFormat()}",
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
                                SubscriptionConfirm(this@DealsGameFragment)
                            )
                        }
                    }
                }
                // Closed even when no alert was shown.
                requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.GONE
                requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
        // Non-gold members buy the package chosen through onItemClicked; the purchase result is
        // ignored here.
        this.requireView().findViewById<TextView>(R.id.package_button).onOneClick {
            if (!this@DealsGameFragment.isGoldMember) {
                packagePurchase(selectedPackage) { _, _ -> }
            }
            requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility =
                View.GONE
        }

        // A tap anywhere on the subscribed popup closes it.
        requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).onOneClick {
            requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility = View.GONE
            requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        }
        // Zero-commission badge. Gold members and subscribers see the tick and the full pool
        // (computedPrizePool + rake). For others, a deducted commission toggles the package popup
        // and keeps the tick. Before turn 4 of the first deal the payment popup opens. On later
        // turns of deal 1, or in any later deal, the package popup toggles, and in any remaining
        // case the payment popup closes.
        requireView().findViewById<RelativeLayout>(R.id.rl_zero_commission).onOneClick {
            hideOpponentOpenCards()
            // Asserts that the meme chat fragment has a view, so it throws without one.
            memeChatFragment.view!!.findViewById<AppCompatImageView>(R.id.memeBtnNew).isClickable = false
            if (!this@DealsGameFragment.isGoldMember && this@DealsGameFragment.subscribe==false) {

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
                // Turn 2 of deal 1 opens the payment popup with "Pay ₹" plus the deposit amount; a
                // null deal count fails the assertion.
                if ((requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility != View.VISIBLE && this@DealsGameFragment.currentTurnCount <= 3 && viewModel.currentDealCount.value!! <=1)
                ) {
                    requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.sub_purchase_button).text = "Pay " + "₹${viewModel.deposit_amount.toDecimalFormat()}"
                    requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE

                    // The tag shows the saving as "Win this game & Get ₹" plus the rake in
                    // semibold.
                    requireView().findViewById<TextView>(R.id.tv_tag).text = this@DealsGameFragment.createSpannableStringWithFonts(
                            requireContext(),
                            listOf("Win this game & Get ₹", (this@DealsGameFragment.rake).toDecimalFormat()),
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
                    "₹${(computedPrizePool + rake).toDecimalFormat()}"

                leaderboardFragment.prizePool = "₹${(computedPrizePool + rake).toDecimalFormat()}"
                if (requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility == View.VISIBLE) {
                    requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility = View.GONE
                }
            }
        }

        // Tied to the view lifecycle owner. The badge icon follows the status (deducted, gold or
        // plain), and then onZeroCommissionDeducted updates the popups and the pool.
        viewModel.userAction.observe(viewLifecycleOwner) { action ->
            requireView().findViewById<AppCompatImageView>(R.id.iv_zero_commission).setImageResource(
                if (action == "deducted") R.drawable.zero_comm_savings else
                    if (this@DealsGameFragment.isGoldMember) R.drawable.zero_comm_savings_green else R.drawable.zero_comm_savings_white
            )
            onZeroCommissionDeducted(this, action)
        }


        // Handles a turn change. With 14 cards on another player's turn the hand is synced with
        // the view model, since 14 belongs to the user's own turn. After the deal animation, the
        // user's turn clears popups, plays sound, vibrates and offers Deck and Open; any other
        // turn disables picking. The turn label and turnCount are updated, and main data is
        // requested while the play area is hidden.
        viewModel.playerTurn.observe { playerTurn->
            playerTurn?.let {
                if (it.playerTurn != viewModel.userId && viewModel.flattedCard.size == 14) {
                    viewModel.syncCards()
                }
                // False when the server sends no first-turn list, the user is missing from it, or
                // the flag is null.
                viewModel.isuserFirstTurnCompleted = if (it.playersFirstTurn != null) it.playersFirstTurn?.firstOrNull { it1 -> it1.userUniqueId == viewModel.userId }?.firstTurnComplete ?: false else false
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
                        if (!viewModel.isuserFirstTurnCompleted) {
                            disablePickOpenClosedCardButtons()
                            // The chat status BEFORE_FIRST_PICK is set only until the user's first
                            // turn is complete.
                            viewModel._chatMessageStatus.value = ChatMessageStatus.BEFORE_FIRST_PICK.type
                        } else disablePickOpenClosedCardButtons()
                    }
                    playerViews.playerTurn = it
                    showTurnText(it.turnCount?.toInt() ?: 0)
                    turnCount= it.turnCount?.toInt() ?: 0
                }
            }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE) {
                viewModel.notifyMainData()
            }
        }








       // Animates an opponent's pick from the source to the opponent's seat. The pair gives the
       // opponent id and the source; seats without a known position are skipped. A deck pick
       // starts a closed card at the closed deck plus padding and card spacing. An open pick
       // starts the open card at the open deck's window location, and the flying view is removed
       // after its 300 ms flight.
       viewModel.opponentCardPicked.observe { opponentCardPicked ->

            opponentCardPicked?.let {
                playerViews.getPlayerPosition(it.first)?.let { position ->
                    val opponentCardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                    requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(opponentCardView)
                    val location = IntArray(2)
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
                            // When the opponent takes the card the user just discarded, the user
                            // gets a vibration and a chat status.
                            if (viewModel.discardCardFromUser.value == card) {
                                log("viration_status","true")
                                vibrate(this@DealsGameFragment.requireContext(), onVibrateComplete = { })
                                // The stored card is replaced so a later pick of the same card
                                // does not match again.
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
                    // Removed just as the 300 ms flight ends.
                    timeOut(300, RemoveCardView(this, opponentCardView))
                }
            }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE) {
                viewModel.notifyMainData()
            }
        }


        // Animates an opponent's discard from the opponent's seat to the deck. The open deck is
        // first aligned to the left deck back (y + 2 × unit − topMargin) and sized like a hand
        // card. A null or empty short form flies a closed card to the closed deck; otherwise the
        // named card flies to the open deck's window location.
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
                        // A missing short form means the discarded card is not named, so a card
                        // back is shown.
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
                            Card.fromShortForm(it.second!!).let { card ->
                                run {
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
                        timeOut(300, RemoveCardView(this, opponentCardView))
                    }
                }
            // Main data is requested while the table is hidden, as in the other opponent
            // observers.
            if (requireView().findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE) {
            viewModel.notifyMainData()

            }
        }


        // Shows an opponent's show card. With a known seat it flies from the seat, shifted by the
        // play-area padding and topMargin into play-area coordinates. Without one it is placed
        // straight into the show area at elevation 9999, without animation.
        viewModel.opponentShowCard.observe { showCard ->
                showCard?.let {
                    playerViews.getPlayerPosition(showCard.first)?.let {position ->

                        val fromX = position.first.toFloat()-playAreaPadding
                        val fromY = position.second.toFloat()-topMargin
                        animateShow(Pair(fromX, fromY), Card.fromShortForm(showCard.second))
                    } ?: kotlin.run {
                        this@DealsGameFragment.showCard = requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                            Card.fromShortForm(showCard.second), requireView().findViewById<FrameLayout>(R.id.showArea).width,
                            requireView().findViewById<FrameLayout>(R.id.showArea).height,
                            Pair(
                                (requireView().findViewById<FrameLayout>(R.id.showArea).x),
                                requireView().findViewById<FrameLayout>(R.id.showArea).y
                            ),
                            elevation = 9999f
                        )
                    }
                }
            }


        // Displays an HTML message for 2000 ms in place of the watermark; HideTvMsg hides it
        // through timeOut3.
        viewModel.showMsg.observe { msg ->

            msg?.let {
                try {
                    log("showMsg",it)
                    requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_msg).text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requireView().findViewById<RelativeLayout>(R.id.watermark).visibility =
                        View.GONE
                    timeOut3(2000, HideTvMsg(this))
                } catch (e: Exception) {
                    e.printTrace()
                    log("exception",e.message)
                }
            }
        }


        // Only the first show time after a reset is taken. The seats are refreshed with it unless
        // the leaderboard covers them.
        viewModel.showTime.observe { showTime ->
            showTime?.let {
                if (playerViews.showTime == 0L) {
                    playerViews.showTime = it

                    if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE) {
                        playerViews.refreshPlayers()
                    }
                }
            }
        }
        // Handles the two show phases; the pair holds the message and whether the round is over.
        // When it is over, the hand and controls are hidden, play stops, and the leaderboard opens
        // at once or after 1500 ms while a show animation runs. Otherwise the game is in the
        // submit phase: showBtnNew becomes a pulsing Submit, and further handling depends on the
        // drop state.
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
                        // Waits 1500 ms only while a show animation is running.
                        timeOut((if (isShowAnimInProgress) 1500L else 0), ShowLeaderboard(this))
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
                            // The leaderboard message is set unless a new game has started; an
                            // empty server message falls back to the waiting-for-others text.
                            leaderboardFragment.leaderboardMsgText = if (show.first != "")show.first else getString(R.string.waiting_for_other_player_s_to_submit)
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
                        // Players still in the deal get sort and Submit; drop and discard are
                        // hidden.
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

                        // An auto-dropped player can still submit. Show is enabled, and
                        // _dropEnabled is reset to null so the hand counts as active again.
                        if (viewModel.dropEnabled.value != null &&
                            viewModel.dropEnabled.value!!.first == Droptype.AUTO_DROPPED
                        ) {
                            handleShowMsgLocation()
                            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                            enableShowBtnNew()
                            viewModel._dropEnabled.value = null
                        }
                        else {
                            // Players who dropped or made a wrong show go straight to the
                            // leaderboard, and the table is hidden behind it.
                            if(viewModel.dropEnabled.value!=null){
                                timeOut((if (isShowAnimInProgress) 1500L else 0), ShowLeaderboardHideTable(this))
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
        // Schedules the next game. The start time is parsed into a Date and turned into
        // milliseconds left in server time. The leaderboard gets that value, and a new
        // DealsCountdownTimer replaces any old one.
        viewModel.newGameDetails.observe {

            it?.let { newGameDetails ->
                requireView().findViewById<FrameLayout>(R.id.fl_msg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                playerViews.stopTimers()
                newGameTimer?.cancel()
                    val startTime = gson.fromJson<Date>(newGameDetails["startTime"], DealsGameFragmentDateToken1().type).time
                    val timeInMillis = startTime - (System.currentTimeMillis() - getTimeDiffWithServer())
                    leaderboardFragment.nextGameStartsIn = timeInMillis
                    newGameTimer = DealsCountdownTimer(timeInMillis, this)

                    newGameTimer?.start()

                    leaderboardFragment.leaderboardMsgAlpha = 1f
            }
        }
        // Updates the leaderboard whenever its player list changes. An "endGame" show message
        // hides the leaderboard message. fetchAndShowNoOfTurns loads discards once per game id,
        // and the visible flag follows whether the list has players. The first player's open joker
        // becomes the leaderboard joker, and without any ACTIVE player the message is cleared.
        viewModel.leaderboardPlayers.observe { players ->
            viewModel.show.value?.let {
                if (it.first == "endGame") {
                    leaderboardFragment.leaderboardMsgVisibility = View.GONE
                } else {
                    leaderboardFragment.leaderboardMsgVisibility = View.VISIBLE
                }
            }
            fetchAndShowNoOfTurns(true)
            if (players != null && players.isNotEmpty()) {
                viewModel.isLeaderBardVisible.postValue(true)
            } else {
                viewModel.isLeaderBardVisible.postValue(false)
            }
            leaderboardFragment.totalTvText = getString(R.string.total)
            if (players != null && players.isNotEmpty() && players[0].openJoker.isNotEmpty()) {
                leaderboardFragment.jokerCard = Card.fromShortForm(players[0].openJoker)
            }
                if (players?.firstOrNull { it.status == "ACTIVE" } == null) {
                    leaderboardFragment.leaderboardMsgText = ""
                }

            playerViews.showDiscardCardList()
            requireView().findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE


        }
        // When the user's own chat message arrives, the decks and show area fade to half for 4
        // seconds and ShowDeckAreasAction restores them. Payloads missing the expected fields
        // throw, and the exception is only printed.
        viewModel.chatMessage.observe {
            try {
                if (it != null && it.info["messageDetails"]["data"]["userUniqueId"].string == viewModel.userId) {
                    requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 0.5f
                    requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha =
                        0.5f
                    requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 0.5f
                    timeOut(4000, ShowDeckAreasAction(this))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Animates a discard from the hand to the open deck. The pair indexes into cardViews by
        // group, then card, and the third value is the card. It flies for 500 ms from that card's
        // spot to the open deck and is removed on completion. closeShow is clicked first so no
        // show card is left out.
        viewModel.discardCardAt.observe {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
            it?.let {
                try {
                    val card = cardViews[it.first.toInt()][it.second.toInt()]
                    requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                        it.third,
                        cardWidth,
                        cardHeight,
                        Pair(card.x, card.y),
                        Pair(
                            requireView().findViewById<LinearLayout>(R.id.openDeck).x,
                            requireView().findViewById<LinearLayout>(R.id.openDeck).y
                        ),
                        animationDuration = 500L,
                        onComplete = RemoveViewFromPlayAreaCallback(this)
                    )
                } catch (e: Exception) {
                    e.printTrace()
                }
            }
        }

        // Animates the card picked and discarded by the system, from just right of the closed deck
        // to one spacing past the last hand card on the bottom row.
        viewModel.systemPickAndDiscardedCard.observe {

            requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                it,
                cardWidth, cardHeight,
                Pair(
                    (requireView().findViewById<FrameLayout>(R.id.closedDeck).x + cardWidth), (requireView().findViewById<FrameLayout>(R.id.closedDeck).y)
                ),
                Pair(cardViewsFlat[cardViewsFlat.size - 1].x + cardDistance, ((GameDimens.height - cardHeight).toFloat())),
                onComplete = AnimateToDeckCallback(this)
            )
        }


        // A tap outside the panel closes the pools leaderboard, while the panel's own empty
        // handler keeps inside taps from reaching it.
        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).performClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).onOneClick { }
        // Rebuilds the pools leaderboard: a column header per game, a name row per pool user, and
        // a points row per user. The column count is 3 for "Bo3" and 2 otherwise. Users with
        // INACTIVE, ELIMINATED or LEAVE_TABLE status get the eliminated tag. The panel slides in
        // and takes the theme background, so selectedTheme must be set.
        viewModel.poolLeaderboard.observe { info ->
            info?.let {
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).startAnimation(leaderboardEnterAnim)
                requireView().findViewById<LinearLayout>(R.id.poolsLeaderboardLL).background = selectedTheme!!.bgDrawable
                requireView().findViewById<LinearLayout>(R.id.countLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.nameLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.pointsLL).removeAllViews()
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
                    users.background = selectedTheme?.darkDrawable
                    users.widthHeight(220,60)
                    users.margins(right = 10, bottom = 10)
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

                    // Each played game adds a cell; a status containing DROP shows the dropped
                    // dot, INACTIVE the eliminated dot, and any other status no dot.
                    val currentPoolUserGames = info.poolUserGames.filter { poolUserGame -> poolUserGame.userUniqueId == poolUser.userUniqueId}
                    currentPoolUserGames.forEach {

                        val point = LayoutInflater.from(context).inflate(R.layout.pools_leaderboard_row_item,null)
                        (points as ViewGroup).addView(point)
                        point.findViewById<TextView>(R.id.point).text=it.totalPoints.toInt().toString()
                        point.findViewById<View>(R.id.line).setBackgroundColor(selectedTheme!!.light)
                        if (it.status.contains("DROP"))
                            point.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.dropped_dot)
                        else if(it.status == "INACTIVE"){
                            point.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.eliminated_dot)

                        } else {
                            point.findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
                        }
                    }
                    // Missing games are padded with "-" cells: Bo3 with one game played adds 2.
                    // With more games than columns the count is negative, the range is empty and
                    // nothing is added.
                    val numberOfLoop = (if(dealModeString == "Bo3") 3 else 2)-currentPoolUserGames.size
                    (1..numberOfLoop).forEach { _ ->
                        val nullPoint = LayoutInflater.from(context).inflate(R.layout.pools_leaderboard_row_item,null)
                        (points as ViewGroup).addView(nullPoint)
                        nullPoint.findViewById<TextView>(R.id.point).text = "-"
                        nullPoint.findViewById<RelativeLayout>(R.id.bg).setBackgroundColor(selectedTheme!!.dark)
                        nullPoint.findViewById<View>(R.id.line).setBackgroundColor(selectedTheme!!.light)
                    }



                }
            }
        }

        // The pool standings go to the seat views, and the seats are fully blurred while the
        // leaderboard covers them.
        viewModel.poolUsers.observe {
            playerViews.poolUsers = it
            if(requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) {
                playerViews.fullBlur()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.gameEndedLL).z = 9999f
        // The button's label decides: Lobby stops the countdown and closes the screen, and Reject
        // declines the rematch.
        requireView().findViewById<TextView>(R.id.exitGameEnded).onOneClick {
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

        // The label decides the action: Rematch and Accept both check the balance first, each with
        // its own handler, and New game joins a new table through joinAndPlayAgain.
        requireView().findViewById<TextView>(R.id.play_again_btn).onOneClick {
            if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.rematch
                )
            ) {
                dealsViewModel.getJoinBalance(planId, jaxConfigId, jaxStatus?.data?.get(0)?.purchaseId ?: "", AvailableBalanceHandler(this))
            } else if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.accept
                )
            ) {
                dealsViewModel.getJoinBalance(planId, jaxConfigId, jaxStatus?.data?.get(0)?.purchaseId ?: "", AcceptRematchBalanceHandler(this))
            } else if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.new_game
                )
            ) {
                joinAndPlayAgain()
            }
        }
        // A non-empty game-ended value is shown at once while the leaderboard is open, otherwise
        // after 3500 ms.
        viewModel.gameEnded.observe {
            memeFragment.isMemeActive = false
            if (!it.isNullOrEmpty()) {
                timeOut(if(requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE)0L else 3500L,
                    ShowGameEndedAction(this, it))
            }

        }
        // The reconnect stream is observed with an empty handler.
        viewModel.onReconnect.observe { }
        // Closes the pools leaderboard together with the end drawer; HidePoolsLeaderboardAction
        // runs 600 ms later.
        requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).onOneClick {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).startAnimation(leaderboardLeaveAnim)
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.GONE
            timeOut(600, HidePoolsLeaderboardAction(this))
        }
        requireView().findViewById<TextView>(R.id.sort)
            .setOnClickListener {
                onSortCardsClick(this, it)
            }
        // Sorting also clears the rotation left on hand cards, restores Show and Discard to their
        // active states, and hides the dock discard label. A failure there is printed and the sort
        // still happens.
        requireView().findViewById<TextView>(R.id.sortBtnNew)
            .setOnClickListener {
                try{
                    cardViewsFlat.forEach { card ->
                        card.rotation = 0F
                    }
                    requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
                    requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                    enableShowBtnNew()
                    requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
                    enableDiscardBtnNew(false)
                }catch (e:Exception){
                    e.printStackTrace()
                }

                onSortCardsClickWithVibration(this, it)
            }

        // The empty listener makes the no-network overlay absorb taps.
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2)
            .setOnClickListener { }

        // Tapping the leaderboard overlay hides it.
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).setOnClickListener {
            it.visibility = View.GONE
        }

        // Opens the special leaderboard sheet unless one is already showing, and logs two
        // analytics events.
        requireView().findViewById<AppCompatImageView>(R.id.spl_lb_icon).onOneClick {
            if(specialLBLeftSheetFragment != null && specialLBLeftSheetFragment!!.dialog != null
                && specialLBLeftSheetFragment!!.dialog!!.isShowing) return@onOneClick

            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_ADD.event)
            specialLBLeftSheetFragment = SpecialLBLeftSheetFragment()
            specialLBLeftSheetFragment!!.show(requireActivity().supportFragmentManager)
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SPL_LB_TABLE.event)
        }
        // Tapping the show area flips it only while canFlip allows.
        requireView().findViewById<FrameLayout>(R.id.showArea).onOneClick {
            if(canFlip) {
                flipShowCard()
            }
        }
        // The table buttons are wired last, after the observers.
        setUpTableControls()

    }


    /**
     * Start game starts in countdown timer for deals game
     * */


    fun startGameStartsInCountdownInLB(useTime: Long){
        // Any running countdown is cancelled first, since both countdowns share one timer field.
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.VISIBLE
        // Ticks once a second; 75 000 ms left gives 75 seconds, which formatElapsedTime renders as
        // "01:15".
        countDownPlayAgainTimer = object : CountDownTimer(useTime, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // A tick that arrives after the view is gone is ignored.
                if(getView() != null) {
                    requireView().findViewById<TextView>(R.id.exitGameTimer).visibility =
                        View.VISIBLE
                    val timeLeft = (millisUntilFinished / 1000).toInt()
                    requireView().findViewById<TextView>(R.id.exitGameTimer).text =
                        "${getString(R.string.gameStartsIn)} ${getString(R.string.timeLeft, DateUtils.formatElapsedTime(timeLeft.toLong()))}"
                }
            }

            // On finish the timer stays visible and nothing else happens.
            override fun onFinish() {
                if(getView() != null) {
                    requireView().findViewById<TextView>(R.id.exitGameTimer).visibility =
                        View.VISIBLE
                }
            }
        }
        countDownPlayAgainTimer?.start()
    }

    /**
     * Start play again in countdown timer
     * */

    fun startPlayAgainCountdownInLB(from: String, useTime: Long) {
        // Cancelling the previous countdown keeps one timer running. A non-positive useTime
        // finishes almost at once.
        stopPlayAgainCountdownInLB()
        countDownPlayAgainTimer = object : CountDownTimer(useTime, 1000) {
            // When the time runs out the layout switches to New game and Lobby.
            override fun onFinish() {
                playAgainTimeout()
            }

            override fun onTick(millisUntilFinished: Long) {
                if(getView() != null) {
                    // The exit timer shows for "game_over" countdowns, or while the opponent has
                    // not left; opponentLeft true hides it for other callers.
                    requireView().findViewById<TextView>(R.id.exitGameTimer).visibility =
                        if ((from == "game_over") || viewModel.opponentLeft.value != true) View.VISIBLE else View.GONE
                    val timeLeft = (millisUntilFinished / 1000).toInt()
                    requireView().findViewById<TextView>(R.id.exitGameTimer).text =
                        "${getString(R.string.exit)} ${
                            getString(
                                R.string.timeLeft,
                                DateUtils.formatElapsedTime(timeLeft.toLong())
                            )
                        }"
                }
            }
        }
        countDownPlayAgainTimer?.start()
    }

    /**
     * Stop play again countdown
     * */

    fun stopPlayAgainCountdownInLB() {
        // Cancelling a timer that already finished or was never started is allowed; errors are
        // printed.
        try {
            countDownPlayAgainTimer?.cancel()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Handle play again timeout
     * */

    fun playAgainTimeout() {
        // The timed choice is over, so the timer is hidden and only New game and Lobby remain.
        requireView().findViewById<TextView>(R.id.exitGameTimer).let {
            it.visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.play_again_btn).let {
            it.text = getString(R.string.new_game)
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.exitGameEnded).let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.lobby)
        }
    }

    /**
     * Reset play again layout
     * */

    fun resetPlayAgainLayout() {
        // Default end-of-game state: Rematch and Lobby with the timer shown.
        requireView().findViewById<TextView>(R.id.exitGameTimer).let {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.play_again_btn).let {
            it.text = getString(R.string.rematch)
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.exitGameEnded).let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.lobby)
        }
    }

    /**
     * Reset play again layout after opponent left
     * */

    fun resetPlayAgainLayoutAfterOpponentLeft() {
        // Same outcome as playAgainTimeout: no timer, with New game and Lobby.
        requireView().findViewById<TextView>(R.id.exitGameTimer).let {
            it.visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.play_again_btn).let {
            it.text = getString(R.string.new_game)
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.exitGameEnded).let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.lobby)
        }
    }


    /**
     * Debounced by 300 ms: each call drops the pending one, so a burst of calls shows the controls
     * once, 300 ms after the last.
     */
    fun showControlButtons() {
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        controlBtnVisibilityHandler.postDelayed({ onShowControlButtons(this) }, 300)
    }

    /**
     * Show group buttons
     * */

    fun showGroupButtons() {
        // Shows the two buttons that group the selected cards.
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility =  View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.VISIBLE
    }


    /**
     * A turn of 0 is ignored. Otherwise the turn becomes currentTurnCount, which the
     * zero-commission popup and the show-area flip read, and the leaderboard fragment receives it.
     * The labels read "Turn N" and "Round M" with the number in bold.
     */
    fun showTurnText(turnTemp: Int) {
        if(turnTemp == 0)
            return
        currentTurnCount = turnTemp
        leaderboardFragment.turnCount = currentTurnCount

        requireView().findViewById<TextView>(R.id.turnNumberText).let {
            it.text = createSpannableStringWithFonts(requireContext(),
                listOf("${getString(R.string.turn)} ", "${turnTemp}"),
                listOf(R.font.proximanova_regular, R.font.proxima_nova_bold)
            )
            requireView().findViewById<TextView>(R.id.showHereText).visibility = View.GONE
            if (turnTemp != 0)
                it.visibility = View.VISIBLE
            else
                it.visibility = View.INVISIBLE
        }

        requireView().findViewById<TextView>(R.id.roundCountTv).let {
            it.visibility = View.VISIBLE
            it.text = createSpannableStringWithFonts(requireContext(),
                listOf(
                    "${getString(R.string.round)} ",
                    "${viewModel.currentDealCount.value}"
                ),
                listOf(R.font.proximanova_regular, R.font.proxima_nova_bold)
            )
        }

    }

    /**
     * Update game preferences prize value for the given amount type
     * */

    fun updateGamePreferenceFragmentPrizeValue(amountType: String){
        // Amount types other than these three leave the prize unchanged.
        when(amountType){
            "Tokens"-> gamePreferencesFragment.prize = planDetails["entryTokens"].string
            "Cash"->gamePreferencesFragment.prize = planDetails["entryFee"].string
            "Tickets"->gamePreferencesFragment.prize = planDetails["entryTickets"].string
        }
    }

    /**
     * Calculate prev and next leaderboard position
     * */

    private fun calculatePosition(leaderboardInfoList: List<LeaderboardInfo>): Bar {
        // Works on the list sorted with the user first. The user is the first entry with the
        // user's id and a positive amount. positionBefore holds indices with a better (lower) rank
        // and positionAfter those with a worse rank; equal ranks go to neither. next is the
        // closest worse rank and prev the closest better rank. For ranks [me 3, 1, 2, 4, 5]:
        // before [1, 2], after [3, 4], next 3 (rank 4), prev 2 (rank 2).
        val bar: Bar
        // prev starts at 0, so a rank of 0 or below is never taken as the better neighbour.
        var prev = 0
        var next = Int.MAX_VALUE
        bar = Bar(null,null,null)
        for(i in leaderboardInfoList.indices){
            if(leaderboardInfoList[i].userId == viewModel.userId && leaderboardInfoList[i].amount > 0){
                bar.user = i
                break
            }
        }
        if(bar.user != null){
            bar.rank = leaderboardInfoList[bar.user!!].rank
            for(i in leaderboardInfoList.indices){
                if(leaderboardInfoList[i].rank < bar.rank!!) bar.positionBefore.add(i)
                if(leaderboardInfoList[i].rank > bar.rank!!) bar.positionAfter.add(i)
                if(leaderboardInfoList[bar.user!!].rank < leaderboardInfoList[i].rank && next > leaderboardInfoList[i].rank){
                    bar.next = i
                    next = leaderboardInfoList[i].rank
                }
                if(leaderboardInfoList[bar.user!!].rank > leaderboardInfoList[i].rank && prev < leaderboardInfoList[i].rank){
                    bar.prev = i
                    prev = leaderboardInfoList[i].rank
                }
            }
        }
        return bar
    }


    /** The indices with [index] appended. */
    private fun List<Int>.addCurrent(index: Int): List<Int> = this + index

    /** The indices with [index] appended unless it is already there. */
    private fun List<Int>.addIfNotExists(index: Int): List<Int> = if (contains(index)) this else this + index

    /**
     * prev, user and next are indices into the list given to calculatePosition, not ranks; a null
     * means no such entry.
     */
    data class Bar(var prev: Int?,var user: Int?,var next: Int?) {
        /** Indices ranked above (positionBefore) and below (positionAfter) the user; rank is the user's rank. */
        val positionBefore = mutableListOf<Int>()
        val positionAfter = mutableListOf<Int>()
        var rank: Int? = null
    }

    /**
     * Opens chat over the leaderboard, marking it active with its icon hidden.
     */
    override fun openChatFromLeaderboard() {
        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility  = View.VISIBLE
        gameChatFragment.setChatActive(true)
        gameChatFragment.isChatIconVisible = false
    }

    /**
     * Marks memes active when they are opened from the leaderboard.
     */
    override fun openMemeFromLeaderboard() {
        memeFragment.isMemeActive = true
    }
}
