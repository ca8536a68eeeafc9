package com.quareren.rummy.ui.game.view

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getPermanentModel
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.ui_new.CustomTypefaceSpan
import kotlinx.coroutines.Job
import org.json.JSONObject

class KOGameFragment : GameFragment<KOGameViewModel>(
        SocketIoInstance("https://ko.gameserver.example/", "KOGame"),
        KOGameViewModel::class
) {

    private val tourneyPoints = retrieveString("TOURNAMENT_POINTS")
    /**
     * Parsed while the fragment is constructed, so the stored value must be a JSON object string;
     * anything else makes JSONObject throw and the fragment cannot be created.
     */
    private val jaxPointsJson = JSONObject(this.tourneyPoints)
    var turnCount = 0
    private var showCard: View? = null
    private var showAnimInProgress = false
    private val topMargin = 34.dpToPx()

    /**
     * Refreshes button, chat and play-area visibility after the hand is redealt.
     */
    fun adjuestUIForcardsRefresh(onCreate: List<List<Card>>) {
        if (!isCash()) {
            if (viewModel.show.value != null && viewModel.show.value!!.second) {
                requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
            }
        }

        if (viewModel.dropEnabled.value == null) {
            requireView().findViewById<TextView>(R.id.sortBtnNew).apply {
                isEnabled = true
            }
            enableSortBtnNew(false)

            tutorialShownFlag = true
            requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
            // Drop stays available only when the hand holds exactly 13 cards.
            if (viewModel.flattedCard.size != 13) {
                requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                disableDropBtnNew()
            }
        }
        // Exit is offered only while the leaderboard is hidden.
        if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE)
            gamePreferencesViewModel.exitVisibility.value = View.VISIBLE

        showControlButtons()
        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
    }

    internal fun animateShow(animateFrom: Pair<Float, Float>?, cardFromOpen: Card?) {
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()

        if ((viewModel.opponentShowCard.value?.first != null) && viewModel.dropEnabled.value?.first != Droptype.DROPPED && viewModel.dropEnabled.value?.first != Droptype.WRONG_SHOW) {

        } else {
            // Controls stay visible only when an opponent show card exists and the drop state is
            // neither DROPPED nor WRONG_SHOW.
            hideControlButtons()
        }

        showAnimInProgress = true

        playerViews.removeBlur()

        // Without a start point the existing show view is used and its close and blur overlays are
        // hidden; otherwise a new card is created at animateFrom, sized to the show area.
        showCard = if (animateFrom == null) {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            getCardToShowView()
        } else
            createCard(
                requireView().findViewById(R.id.playArea),
                cardFromOpen,
                requireView().findViewById<FrameLayout>(R.id.showArea).width,
                requireView().findViewById<FrameLayout>(R.id.showArea).height,
                animateFrom
            )
        // Keeps the flying card drawn above every sibling in the play area.
        showCard!!.z = 9999f

        if (multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.show_1)

        // Move the card to the centre of the screen at double size
        showCard!!.animate().apply {
            // The default pivot is the view centre, so scaling by 2 keeps the card centred; with a
            // 1080 px width and a 120 px card, x is 480.
            x((GameDimens.width - cardWidth) / 2f)
            y((GameDimens.height - cardHeight) / 2f)
            scaleX(2f)
            scaleY(2f)
            interpolator = OvershootInterpolator()
            // The tilt direction tells apart the two sources of the card.
            rotationBy(if (animateFrom == null) -25f else 20f)
            duration = 500
            start()
        }
        timeOut(1000L, animateShowCallback())
    }

    /**
     * Joins the segments in order, each in its own font; empty lists give an empty string.
     */
    private fun createSpannableStringWithFonts(context: Context, texts: List<String>, fonts: List<Int>): SpannableString {
        val stringBuilder = SpannableStringBuilder()

        // Ensure that there are corresponding fonts for each text segment
        if (texts.size != fonts.size) {
            throw IllegalArgumentException("Text parts and font list must have the same size")
        }

        // Loop through each text segment and apply the corresponding font
        for (i in texts.indices) {
            val text = texts[i]
            val fontRes = fonts[i]

            // Get the Typeface for the font resource
            val typeface = ResourcesCompat.getFont(context, fontRes)

            // Create a SpannableString for each segment and apply the font
            val spannableString = SpannableString(text).apply {
                // Each span covers only its own segment; once appended, ["Hi", "there"] gives the
                // first font on 0..2 and the second on 2..7.
                setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, 0)
                setSpan(CustomTypefaceSpan(typeface), 0, text.length, 0)
            }

            // Append the styled segment to the final SpannableStringBuilder
            stringBuilder.append(spannableString)
        }

        // Return the final styled string
        return SpannableString(stringBuilder)
    }



    internal fun discardCard() {
        if (multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.discard_card)
        if (multiGamePreferencesViewModel.vibrate) {
        }

        requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardDock).visibility =
                View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()

        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        viewModel.discardCard(discardCardCallback = discardCardCallback())
    }


    /**
     * Same button handling as discardCard, but the discarded card's image is placed on the open
     * deck directly instead of through discardCardCallback.
     */
    internal fun discardCardNoAnimation() {
        if (multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.discard_card)
        if (multiGamePreferencesViewModel.vibrate) {
        }

        requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardDock).visibility =
                View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()

        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        // A null result leaves the open deck unchanged.
        viewModel.discardCard { it ->
           it?.let { (tap, card) ->
                val cardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                requireView().findViewById<FrameLayout>(R.id.playArea).addView(cardView)
                val identifier =
                    resources.getIdentifier("${card.suite}${if (card.suite.isEmpty()) card.faceValue else "_${card.faceValue}"}",
                        "drawable",
                        requireContext().packageName)
                cardView.findViewById<ImageView>(R.id.cardIv)
                    .setImageResource(identifier)
                // INVISIBLE keeps the view's layout space, unlike GONE.
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
                cardView.widthHeightRaw(tap.width, tap.height)
                cardView.x = tap.x
                cardView.y = tap.y
                cardView.z = 9999f
                // The temporary card view leaves the play area again within this callback; only
                // openDeckCard keeps the new face.
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardView)
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(identifier)
            }
        }
    }

    private var tutorialShownFlag = false

    /**
     * Loaded on first use, so first access must happen while the fragment has a context.
     */
    val leaderboardEnterAnim by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.slide_left
        )
    }

    val leaderboardLeaveAnim by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.slide_right
        )
    }
    val openedDeckFragment by lazy { OpenedDeckFragment() }


    private val cardsDistributionFragment by lazy { CardsDistributionFragment() }


    private val gamePreferencesFragment: GamePreferencesFragment by lazy {
        GamePreferencesFragment().apply {
            type = "ko"
            prize = com.github.salomonbrys.kotson.a.j(planDetails["entryFee"])
            setOnPoolsLeaderboardClicked(poolsLeaderboardClickListener())
            setOnExitClicked(exitClickListener())
        }
    }

    val walletViewModel by store<WalletViewModel>()

    private val koViewModel by store<KOViewModel>()

    private var gameFormat = "KO"

    private val planDetails: JsonObject by lazy { intent["planDetails"].obj }
    private val configDetails: JsonObject by lazy { intent["configDetails"].obj }

    lateinit var gameInfoFragment: GameInfoFragment



    var show_cards = false

    private val gameChatFragment: GameChatFragment by lazy {
        GameChatFragment().apply {
            setLeaderboardFragmentt(this@KOGameFragment.leaderboardFragment)
        }
    }

    val leaderboardFragment by lazy {
        NewLeaderboardFragment()
    }

    var scale = 1.0
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private var controlBtnVisibilityHandler = Handler()

    var turnTextHandler = Handler()

    private var activeButtonAlpha = 1.0f
    private var inActiveButtonAlpha = 0.5f

    /**
     * False when nothing has been stored under this key.
     */
    var koJaxLeaderboardTimer =
        getPermanentModel<Boolean>("KO_JAX_LEADERBOARD_TIMER") ?: false

    private var countDownPlayAgainTimer: CountDownTimer? = null
    private var job: Job ?= null
    public var isBreakEnabled = false

var cardFromOpen : Card? = null

    /**
     * Lazy because requireView throws until the fragment's view exists, so this must not be
     * touched before then.
     */
    private val cardTouchListener: CardTouchListener by lazy { CardTouchListener(viewModel, requireView().findViewById(R.id.playArea), cardTouchCallback(), cardTouchOverlapCallback()) }



}
