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

@SuppressLint("SetTextI18n")
class DealsGameFragment :
    GameFragment<DealsGameViewModel>(
        SocketIoInstance("https://deals.game-server.example/", "DealsGame"),
        DealsGameViewModel::class
    ), PackageAdapter.ItemClicked {
    private var cardFromOpen: Card? = null
    private var countDownPlayAgainTimer: CountDownTimer? = null
    private var plan: CashGamesPlans? = null
    private var showAnimInProgress: Boolean = false
    private var showCard: View? = null
    private var show_cards: Boolean = false
    private var turnCount: Int = 0
    private var tutorialShownFlag: Boolean = false
    private var subscribe: Boolean = false
    private lateinit var selectedPackage: SubscriptionPackageDetail
    var scale: Double = 1.0
    private var rake: Double = 0.0
    private var computedPrizePool: Double = 0.0
    /**
     * Loaded on first use, so the fragment must be attached to a context by then.
     */
    private val leaderboardEnterAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_left) }
    private val leaderboardLeaveAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_right) }

    private val openedDeckFragment by lazy { OpenedDeckFragment() }

    lateinit var gameInfoFragment: GameInfoFragment

    private val dealModeString by lazy { intent["dealsMode"].string }

    private val cardsDistributionFragment by lazy { CardsDistributionFragment() }

    private val gamePreferencesFragment by lazy {
        GamePreferencesFragment().also {
            it.type = "deals"
            it.setPrize(planDetails["entryFee"].string)
            it.setOnPoolsLeaderboardClicked(PoolsLeaderboardClick())
            it.setOnExitClicked(ExitClick())
        }
    }

    private var job: Job? = null
    private var gameFormat = "BO2"

    /**
     * Falls back to an empty JSON object, so parsing succeeds when nothing is stored. Stored text
     * that is not valid JSON makes the JSONObject constructor throw while the fragment is being
     * created.
     */
    private val tourneyPoints = retrieveString("DEAL_LEADERBOARD_POINTS", "{}")

    private val jaxPointsJson = JSONObject(tourneyPoints)

    private val walletViewModel by store<WalletViewModel>()

    private val dealsViewModel by sharedViewModel<DealsViewModel>()

    private val cashGamesViewModel by store<CashGamesViewModel>()
    private val planDetails by lazy { intent["planDetails"].obj }
    private val cardTouchListener by lazy {
        CardTouchListener(
            viewModel,
            requireView().findViewById<FrameLayout>(R.id.playArea),
            {
                // Existing values are removed before the current user id is written, so no earlier
                // player id or drop data is carried into the next request.
                intent.remove("userUniqueId")
                intent.remove("PD")
                intent.remove("droppedId")
                intent.addProperty("userUniqueId", viewModel.userId)
                // While sorting is allowed, dragging a card turns off drop, show and discard until
                // the drag is handled.
                if (viewModel.canSort) {
                    viewModel.dropEnabled.postValue(Droptype.ENABLED to false)
                    (requireView().findViewById<TextView>(R.id.showBtnNew)).disable()
                    (requireView().findViewById<TextView>(R.id.discardBtnNew)).disable()
                }

            },
            {
                requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.rlFooter).visibility = View.GONE
            }
        )
    }
    private val topMargin = 34.dpToPx()
    /**
     * Zero commission is shown unless a stored preference says otherwise.
     */
    private var showZeroCommission = MyApplication.sharedPreferencesDontClear.getString("SHOW_ZERO_COMMISSION", null)
        ?.let { gson.fromJson<Boolean>(it) } ?: true

    val leaderboardFragment by lazy { NewLeaderboardFragment() }

    private val gameChatFragment by lazy {
        GameChatFragment().also {
            it.leaderboardFragmentt = leaderboardFragment
        }
    }

    private var controlBtnVisibilityHandler = Handler()
    private var turnTextHandler = Handler()
    private var activeButtonAlpha = 1.0f
    private var inActiveButtonAlpha = 0.5f
    var canFlip = true

    internal fun adjuestUIForcardsRefresh(deck: List<List<Card>>) {
        if (!isCash()) {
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
        // A null drop state means no drop has been recorded yet, so sorting is turned back on.
        if (viewModel.dropEnabled.value == null) {
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            enableSortBtnNew()
            tutorialShownFlag = true
            requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
            viewModel.flattedCard.size
        }
        // Exit is offered only while the leaderboard panel is hidden.
        if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE) {
            gamePreferencesViewModel.exitVisibility.value = View.VISIBLE
        }
        showControlButtons()
        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE

    }

    internal fun animateShow(points: Pair<Float, Float>?, card: Card) {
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
        // Control buttons stay visible only while an opponent show card exists and this player has
        // neither dropped nor made a wrong show.
        if (viewModel.opponentShowCard.value?.first == null || viewModel.dropEnabled.value?.first == Droptype.DROPPED || viewModel.dropEnabled.value?.first == Droptype.WRONG_SHOW) {
            hideControlButtons()
        }

        requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
        // Set before the animation starts, so it is already true for the whole animation.
        showAnimInProgress = true
        playerViews.removeBlur()
        // With no start point the existing show card view is reused and the close and blur views
        // are hidden. Otherwise a new card is created at those points, sized to the show area.
        showCard = if (points == null) {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            cardToShowView
        } else {
            createCard(
                requireView().findViewById(R.id.playArea),
                card,
                requireView().findViewById<FrameLayout>(R.id.showArea).width,
                requireView().findViewById<FrameLayout>(R.id.showArea).height,
                points
            )
        }
        // Keeps the flying show card drawn above every other card in the play area.
        showCard!!.z = 9999f
        if (multiGamePreferencesViewModel.playSound) {
            playAudio(R.raw.show_1)
        }
        // Centres the card on the game area. The scaled card's centre stays on the same point,
        // because scaling works around the view's pivot.
        showCard!!.animate().x(
            (GameDimens.width - cardWidth) / 2f
        ).y((GameDimens.height - cardHeight) / 2f).scaleX(2f).scaleY(2f)
            .setInterpolator(OvershootInterpolator()).rotationBy(if (points == null) -25f else 20f).setDuration(500).start()
        // The fly-in takes 500 ms, so the bomb animation starts 500 ms after it has settled.
        timeOut(1000L, ShowBombAnimation())
    }

    internal fun calculatePosition(data: List<CashLeaderInfo>, number: String): Bar {
        val bar = Bar(null, null, null)
        for (index in data.indices) {
            // Only a user with positive winnings gets a position; otherwise all three fields stay
            // null and the bar is returned empty.
            if (data[index].userUniqueId == viewModel.userId && data[index].winnings > 0) {
                bar.user = index
                break
            }
        }
        bar.user?.let {
            // Neighbours are picked by rank, not by list order: next is the entry with the
            // smallest rank above the user's, prev the one with the largest rank below it. For
            // ranks [1, 2, 3] with the user at rank 2, next is the rank 3 entry and prev the rank
            // 1 entry.
            var left = Int.MAX_VALUE
            // Starting at 0 means an entry with rank 0 or below is never picked as prev; entries
            // sharing the user's rank are never picked as either neighbour.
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
        return bar
    }


    private fun createSpannableStringWithFonts(
        context: Context, textParts: List<String>, fontResIds: List<Int>
    ): SpannableString {
        val builder = SpannableStringBuilder()

        // Each text part is paired with the font at the same index, so the lists must match or an
        // IllegalArgumentException is thrown. Empty lists give an empty string.
        require(textParts.size == fontResIds.size) { "Text parts and font list must have the same size" }

        textParts.forEachIndexed { index, part ->
            val typeface = ResourcesCompat.getFont(context, fontResIds[index])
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

        return SpannableString(builder)
    }

    internal fun discardCard() {
        if (multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.discard_card)
        multiGamePreferencesViewModel.vibrate

        // Discard and show are turned off before the request, so a second tap cannot discard again
        // while it is pending. Sort comes back only once the view model calls back.
        requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()

        viewModel.discardCard {
            enableSortBtnNew()
        }


    }

}
