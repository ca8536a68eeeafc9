/*
 * Drives the table screen for one KO rummy game, turning live game state from a view model into
 * what the player sees and can tap. The fragment hands a socket instance and the KOGameViewModel
 * class to GameFragment, then in onViewCreated wires every click handler and subscribes to the
 * view model's streams: players, table details, game trigger, card groups, player turn, drop
 * state, show, cut cards, leaderboards and rematch. Each update becomes visibility, enabled, text
 * or animation changes on views fetched through requireView().findViewById. The bottom buttons
 * (showBtnNew, discardBtnNew, sortBtnNew, dropBtnNew, autoDropBtnNew) take their state from the
 * enable and disable helpers, which read the showTv label, the hand size (13 or 14 cards) and
 * whose turn it is. Delayed work runs through Handlers, CountDownTimers, timeOut calls and one
 * polling coroutine, and onDestroyView cancels the handlers, the play-again timer and the polling
 * job.
 */
package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.SheetFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.CardFormatter
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.getPermanentModel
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
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.extensions.removePlanId
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.extensions.zoomAnim
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.adapter.PickedCardAdapter
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import kotlin.jvm.internal.Ref
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.model.themes
import com.quareren.rummy.ui.game.view.offers.GameBestOffersFragment
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBLeftSheetFragment
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.CustomTypefaceSpan
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.Pair
import kotlin.concurrent.thread
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * KO table screen built on GameFragment: the superclass gets a socket instance tagged "KOGame" and
 * the view model class, and supplies shared state used throughout here, such as viewModel,
 * playerViews, intent, isCash, isJaxClub, cardWidth and cardHeight. Many callbacks are small
 * action objects built with this fragment, so they can reach back into its views and helpers.
 */
class KOGameFragment : GameFragment<KOGameViewModel>(
        SocketIoInstance("https://ko.gameserver.example/", "KOGame"),
        KOGameViewModel::class
) {

    /**
     * Read once, when the fragment object is built. It must hold a JSON object, since the next
     * line passes it to JSONObject, which throws on any other text.
     */
    private val tourneyPoints = retrieveString("TOURNAMENT_POINTS")
    /**
     * Parsed points table passed to getExpectedPoints in the cardGroups observer to fill the
     * jt_points label.
     */
    private val jaxPointsJson = JSONObject(this.tourneyPoints)
    /**
     * Last turn number from the playerTurn observer; stays 0 when the turn carries no count.
     */
    var turnCount = 0
    /**
     * Card view for the current show: set by animateShow or by the opponentShowCard observer, and
     * taken off the play area by resetGame and the gameTrigger observer.
     */
    internal var showCard: View? = null
    /**
     * Set to true when a show animation starts; the show observer reads it and waits 1500 ms
     * before opening the leaderboard instead of 0 ms.
     */
    internal var showAnimInProgress = false
    /**
     * Vertical offset of the play area: passed to calculateDimens, added to the closed deck's y
     * when animating an opponent's deck pick, and subtracted from an opponent's seat y before a
     * show animation.
     */
    internal val topMargin = 34.dpToPx()

    /**
     * Parses a markup string in legacy mode, so tags like font, small, strike and br become spans
     * for TextViews.
     */
    private fun String.htmlToSpanned() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Lays out the controls again when cards are regrouped after the deal animation has played
     * (the cardGroups observer calls this instead of the distribution animation). Both branches of
     * the first test hide pointsLayout. While no drop or show state exists it resets the sort
     * button to its non-sorting look, marks the tutorial as shown, hides chat and, unless the hand
     * holds exactly 13 cards, hides and disables drop. It finally offers exit when the leaderboard
     * is hidden, queues the control panels and shows the play area.
     */
    fun adjuestUIForcardsRefresh(onCreate: List<List<Card>>) {
        if (!isCash) {
            if (viewModel.show.value != null && viewModel.show.value!!.second) {
                requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
            }
        }

        // A null drop state means this player has neither dropped nor been placed out of the hand.
        if (viewModel.dropEnabled.value == null) {
            requireView().findViewById<TextView>(R.id.sortBtnNew).apply {
                isEnabled = true
            }
            enableSortBtnNew(false)

            tutorialShownFlag = true
            requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
            // Drop stays available only with 13 cards; after picking (14 cards) the drop controls
            // are hidden and disabled.
            if (viewModel.flattedCard.size != 13) {
                requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                disableDropBtnNew()
            }
        }
        // Exit is offered only while the leaderboard overlay is closed.
        if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE)
            gamePreferencesViewModel.exitVisibility.value = View.VISIBLE

        // Queued on a 300 ms delay through controlBtnVisibilityHandler, not shown at once.
        showControlButtons()
        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
    }

    /**
     * Plays the show animation. With animateFrom null the player's own card on the show area
     * (cardToShowView) is animated and the close-show cross and blur are hidden; otherwise a new
     * card view for cardFromOpen is created in the play area at animateFrom, sized like the show
     * area. The card flies to the middle of the screen at double size, and KOMoveShowCardAction
     * runs 1000 ms later. The opponentShowCard observer calls this with the opponent's seat as the
     * start point.
     */
    internal fun animateShow(animateFrom: Pair<Float, Float>?, cardFromOpen: Card?) {
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        // The Show button must not be used again while a show is being played out.
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()

        // The control panels stay up only when an opponent made the show and this player is
        // neither DROPPED nor WRONG_SHOW; every other case hides them before the animation.
        if ((viewModel.opponentShowCard.value?.first != null) && viewModel.dropEnabled.value?.first != Droptype.DROPPED && viewModel.dropEnabled.value?.first != Droptype.WRONG_SHOW) {

        } else {
            hideControlButtons()
        }

        showAnimInProgress = true

        // Blur on opponent seats is cleared so the show card is not shown over a dimmed table.
        playerViews.removeBlur()

        // showCard can be null only if cardToShowView is null in the own-show path, and the next
        // step dereferences it with !!.
        showCard = if (animateFrom == null) {
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            cardToShowView
        } else
            requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                cardFromOpen,
                requireView().findViewById<FrameLayout>(R.id.showArea).width,
                requireView().findViewById<FrameLayout>(R.id.showArea).height,
                animateFrom
            )
        // High z keeps the flying card above hands, decks and overlays in the play area.
        showCard!!.z = 9999f

        if (multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.show_1)

        // Move the card to the centre of the screen at double size
        showCard!!.animate().apply {
            // The target is the top-left corner that centres an unscaled card: width 1920 and
            // cardWidth 120 give x = 900. The scale of 2 then grows it around its own centre.
            x((GameDimens.width - cardWidth) / 2f)
            y((GameDimens.height - cardHeight) / 2f)
            scaleX(2f)
            scaleY(2f)
            interpolator = OvershootInterpolator()
            // Own show tilts left by 25 degrees, opponent show tilts right by 20, so the two cases
            // look different.
            rotationBy(if (animateFrom == null) -25f else 20f)
            duration = 500
            start()
        }
        // Gives the 500 ms animation time to settle plus a further 500 ms before the card moves
        // on.
        timeOut(1000L, KOMoveShowCardAction(this))
    }

    /**
     * Joins text segments into one string, each in its own font: texts ["Turn ", "5"] with fonts
     * [regular, bold] give "Turn 5" with only the 5 in bold. Segments and fonts are paired by
     * index, so both lists must have the same size; on a mismatch it throws before building
     * anything. showTurnText uses it for the turn and round labels.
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
                // Flags of 0 give default span behaviour; each span covers only its own segment,
                // because the segment is styled before it is appended.
                setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, 0)
                setSpan(CustomTypefaceSpan(typeface), 0, text.length, 0)
            }

            // Append the styled segment to the final SpannableStringBuilder
            stringBuilder.append(spannableString)
        }

        // Return the final styled string
        return SpannableString(stringBuilder)
    }



    /**
     * Discard with animation: plays the discard sound if enabled, hides and disables every discard
     * control and the Show button so the card cannot be sent twice, then asks the view model to
     * discard. KODiscardCardCallback receives the result and handles what follows on screen.
     */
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
        // Controls are disabled before the request, so they stay off even if the reply is slow.
        viewModel.discardCard(callback = KODiscardCardCallback(this))
    }


    /**
     * Same preparation as discardCard, but the result is applied at once instead of animated: the
     * callback gets the tap rectangle and the discarded card, and the open deck image is set to
     * that card. The callback does nothing when the view model passes null.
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
        viewModel.discardCard { it ->
           it?.let { (tap, card) ->
                val cardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                requireView().findViewById<FrameLayout>(R.id.playArea).addView(cardView)
                // Drawable name is the suite followed by "_" and the face value, or just the face
                // value when the suite is empty: suite "S" and face "9" give "S_9", suite "" and
                // face "joker" give "joker". getIdentifier returns 0 when no drawable has that
                // name, and an image resource of 0 shows nothing.
                val identifier =
                    resources.getIdentifier("${card.suite}${if (card.suite.isEmpty()) card.faceValue else "_${card.faceValue}"}",
                        "drawable",
                        requireContext().packageName)
                cardView.findViewById<ImageView>(R.id.cardIv)
                    .setImageResource(identifier)
                // Hides the dragged preview copy of the open card that the draggedCardPoint
                // observer moves around.
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
                cardView.widthHeightRaw(tap.width, tap.height)
                cardView.x = tap.x
                cardView.y = tap.y
                cardView.z = 9999f
                // The temporary card view is taken out again within the same pass, so the open
                // deck image set next is what is left on screen.
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardView)
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(identifier)
            }
        }
    }

    /**
     * Set by adjuestUIForcardsRefresh once cards are laid out with no drop state.
     */
    internal var tutorialShownFlag = false

    /**
     * Slide-in for the pools leaderboard panel; lazy because a Context is needed, so it is first
     * read after attachment.
     */
    val leaderboardEnterAnim by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.slide_left
        )
    }

    /**
     * Slide-out played when the pools leaderboard is closed, before the panel is hidden.
     */
    val leaderboardLeaveAnim by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.slide_right
        )
    }
    /**
     * Hosted in the openDeckFragment container from onViewCreated.
     */
    val openedDeckFragment by lazy { OpenedDeckFragmentNew() }


    /**
     * Plays the card dealing animation that the cardGroups observer starts on the first deal of a
     * game.
     */
    private val cardsDistributionFragment by lazy { CardsDistributionFragment() }


    /**
     * Settings panel for this table. Its prize starts as the plan's entry fee; the tableDetails
     * observer and updateGamePreferenceFragmentPrizeValue switch it to entryTickets or entryTokens
     * for those amount types. Exit and pool-leaderboard taps are sent back here through action
     * objects.
     */
    internal val gamePreferencesFragment: GamePreferencesFragment by lazy {
        GamePreferencesFragment().apply {
            type = "ko"
            prize = planDetails["entryFee"].string
            onPoolsLeaderboardClicked = PoolLeaderboardAction(this@KOGameFragment)
            onExitClicked = LeaveTableAction(this@KOGameFragment)
        }
    }

    val walletViewModel by store<WalletViewModel>()

    internal val koViewModel by store<KOViewModel>()

    private var gameFormat = "KO"

    /**
     * Plan of the table, read from the launch intent on first use; keys read from it include
     * planId, poolId, entryFee, entryTickets, entryTokens, totalPlayers, refTxnId and
     * rake_discount.
     */
    private val planDetails: JsonObject by lazy { intent["planDetails"].obj }
    /**
     * Table configuration from the intent; supplies firstDropValue and middleDropValue for the
     * drop value.
     */
    private val configDetails: JsonObject by lazy { intent["configDetails"].obj }

    /**
     * Assigned inside a try block in onViewCreated, so it can still be unset; readers check
     * isInitialized first.
     */
    lateinit var gameInfoFragment: GameInfoFragment



    /**
     * True while the black overlay with opponents' discards is shown; btn_open_card toggles on it.
     */
    var show_cards = false

    /**
     * Chat panel that is handed the leaderboard fragment when first created.
     */
    internal val gameChatFragment: GameChatFragment by lazy {
        GameChatFragment().apply {
            leaderboardFragmentt = this@KOGameFragment.leaderboardFragment
        }
    }

    /**
     * End-of-hand leaderboard; many observers write into its fields (players, prize pool, card
     * details, messages).
     */
    val leaderboardFragment by lazy {
        NewLeaderboardFragment()
    }

    /**
     * Overwritten to 1.3 in onViewCreated.
     */
    var scale = 1.0
    /**
     * Runs the delayed showControlButtonViews posted by showControlButtons; hideControlButtons and
     * onDestroyView clear it, so a queued show cannot follow a hide or outlive the view.
     */
    private var controlBtnVisibilityHandler = Handler()

    /**
     * Its pending messages are cleared in onDestroyView.
     */
    var turnTextHandler = Handler()

    /**
     * Outside jacks club both alphas are 1, so the enable/disable helpers only change the look
     * there: 0.9 when active, 0.5 when inactive. Read on use, once the table's intent is set.
     */
    private val activeButtonAlpha: Float get() = if (!isJaxClub) 1f else 0.9f
    private val inActiveButtonAlpha: Float get() = if (!isJaxClub) 1f else 0.5f

    /**
     * Stored flag, false when absent; if true, onViewCreated starts the 30-second leaderboard
     * polling loop.
     */
    var koJaxLeaderboardTimer =
        getPermanentModel<Boolean>("KO_JAX_LEADERBOARD_TIMER") ?: false

    /**
     * Holds at most one rematch or next-game countdown: both start helpers cancel the previous
     * timer before storing a new one.
     */
    private var countDownPlayAgainTimer: CountDownTimer? = null
    /**
     * Polling coroutine from startApiCalls; cancelled by stopApiCalls.
     */
    private var job: Job ?= null
    /**
     * Whether a break after this game is on; toggled by the break button and restored from the
     * stored IS_BREAK_ENABLED flag by the cutCards observer.
     */
    public var isBreakEnabled = false

/**
 * Current open-deck card, set by the openedCard observer; enablePickOpenClosedCardButtons uses it
 * to label the Open button.
 */
var cardFromOpen : Card? = null

    /**
     * Created on first use because it needs the play area view. arrangeCards receives it only
     * while no drop state exists, so a dropped player cannot drag or tap cards; the gameTrigger
     * observer clears its shadow views.
     */
    private val cardTouchListener: CardTouchListener by lazy { CardTouchListener(viewModel, requireView().findViewById(R.id.playArea), KOCardClickListener(this), KOCardDropListener(this)) }





    /**
     * Slides cardView to fromView's x on the bottom card row over 300 ms, with full opacity. With
     * GameDimens.height 1080 and cardHeight 160 the target y is 920. When the animation ends,
     * fromView is made fully opaque again.
     */
    internal fun dropAnimation(fromView: View, cardView: View) {
        cardView.z = 9999f
        val animator = cardView.animate()
        animator.x(fromView.x)
        animator.y((GameDimens.height - cardHeight).toFloat())
        animator.alpha(1f)
        animator.duration = 300L
        animator.withEndActionSafe { dropAnimationEnd(fromView) }
        animator.start()
    }
    private fun dropAnimationEnd(toView: View) {
        toView.alpha = 1f
    }

    // Resolves a drawable resource id given as text, sized for the pick/discard button labels
    private fun pickOpenClosedCardDrawable(num: String): Drawable {
        // The text is parsed as an integer resource id: a non-numeric string or an unknown id is
        // logged and leaves d null.
        var d : Drawable? = null
        try {
             d = resources.getDrawable(num.toInt())
            // Bounds are fixed at 15 by 13 dp so the icon fits next to the button label.
            d?.setBounds(0, 0, 15.dpToPx(), 13.dpToPx())
        } catch (e: Resources.NotFoundException) {
            Log.e("log_tag", "Image not found. Check the ID.", e)
        } catch (e: NumberFormatException) {
            Log.e("log_tag", "Source string not a valid resource ID.", e)
        }
        return d!!
    }
    /**
     * Forwards to the cancelAutodrop click handler set in onViewCreated, which turns auto-drop off
     * in the view model.
     */
    private fun cancelAutodropClick(view: View){
        requireView().findViewById<TextView>(R.id.cancelAutodrop).performClicked()
    }
    /**
     * Clicks the transparent meme backdrop first so its own close handling runs, then toggles the
     * right-hand (END) drawer: closes it when open, opens it otherwise.
     */
    private fun blurBgClick(view: View) {
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).performClicked()
        if ((requireView().findViewById<View>(R.id.drawer_layout)as DrawerLayout).isDrawerOpen(
                GravityCompat.END
            )
        ) {
            (requireView().findViewById<View>(R.id.drawer_layout) as DrawerLayout).closeDrawer(GravityCompat.END)
        } else {
            (requireView().findViewById<View>(R.id.drawer_layout) as DrawerLayout).openDrawer(GravityCompat.END)
        }
    }

    /**
     * Delegates background taps to the settings panel.
     */
    private fun settingsBackgroundClick(view: View){

        settingsNewFragment.onBackgroundClick()
    }

    /**
     * Applies a theme to the table: background, table image, button backgrounds, secondary text
     * colours, seat colours and reconnect icons. A null theme changes nothing.
     */
    private fun themeChanged(theme: Theme?) {
        if (theme != null) {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                .setBackgroundResource(theme.bg)
            requireView().findViewById<AppCompatImageView>(R.id.ivTable).loadImage(theme.table)
            requireView().findViewById<TextView>(R.id.actionMain).background =
                theme.btnDrawable
            requireView().findViewById<TextView>(R.id.drop).background = theme.btnDrawable
            requireView().findViewById<TextView>(R.id.sort).background = theme.btnDrawable
            requireView().findViewById<TextView>(R.id.cancelAutodrop).background =
                theme.btnDrawable
            requireView().findViewById<TextView>(R.id.groupDock).background =
                theme.btnDrawable
            requireView().findViewById<TextView>(R.id.autoDrop).background =
                theme.btnDrawable
            requireView().findViewById<VerticalTextView>(R.id.discards).background =
                theme.bgDrawable2

            requireView().findViewById<TextView>(R.id.pointValue).setTextColor(theme.secondaryTextColor)
            requireView().findViewById<TextView>(R.id.actualPointValue).setTextColor(theme.secondaryTextColor)
            requireView().findViewById<TextView>(R.id.prizePoolTV).setTextColor(theme.secondaryTextColor)

            playerViews.theme(theme.btn1, theme.btn2)

            requireView().findViewById<AppCompatImageView>(R.id.rightMenu).invalidate()
            // Re-emitting the pool leaderboard makes its observer rebuild the rows, which read
            // colours from selectedTheme.
            if (requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility == View.VISIBLE)
                viewModel.poolLeaderboard.notify()
            requireView().findViewById<AppCompatImageView>(R.id.reconnect).background = theme.iconSolidDrawable
            requireView().findViewById<AppCompatImageView>(R.id.shareReconnect).background = theme.iconSolidDrawable
        }
    }

    /**
     * The sort button has two roles. When it reads "Cancel" (set by enableSortBtnNew(true)), this
     * restores drop, sort, show and discard and brings back the Deck and Open pick buttons.
     * Otherwise it vibrates for 50 ms and sorts the hand.
     */
    private fun sortButtonClick(view: View){
        if (requireView().findViewById<TextView>(R.id.sortBtnNew).text == "Cancel"){

            enableDropBtnNew(false)
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            enableSortBtnNew(false)
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
            enablePickOpenClosedCardButtons()
        }else{
            requireContext().vibrate(50L) {}
            viewModel.sortCards()
        }
    }

    /**
     * Sorts without the Cancel check or vibration.
     */
    private fun sortCardsClick(view: View){
        viewModel.sortCards()
    }

    /**
     * Leaves the table: starts JaxClubDetailsActivity with the jacks club status as an extra when
     * the test below passes, then finishes. finish() runs in every case, including when no
     * activity is attached.
     */
    internal fun onExited() {
        // Adds the jaxClubConfigInfo extra only when jaxStatus is not null.
        val configureIntent: (Intent.() -> Unit) = {
            jaxStatus?.let { putJsonExtra("jaxClubConfigInfo", it) }
        }
        activity?.let { activity ->
            if (JaxClubDetailsActivity::class.java.simpleName != "MultiTableGameActivity" ||
                currentActivity == null ||
                currentActivity !is MultiTableGameActivity
            ) {
                log("$$$ launchActivity", JaxClubDetailsActivity::class.simpleName)
                val intent = Intent(
                    activity,
                    JaxClubDetailsActivity::class.java
                )
                configureIntent(intent)
                // A negative request code means no result is delivered back for this launch.
                startActivityForResult(intent, -1, null)
            }
        }
        finish()
    }

    /**
     * Reverses showOpponentOpenCards: meme button clickable again, discard lists and black overlay
     * hidden, and the toggle button back to its plain background.
     */
    private fun hideOpponentOpenCards() {
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).isClickable =
            true
        show_cards = false
        playerViews.showDiscardCardList(showCards = false)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_open_card)
            .setBackgroundResource(R.drawable.ic_grey_bg)
    }

    /**
     * Tests whether a card dragged to (x, y) is over the open deck, using one probe point 40 dp
     * right of the card's left edge at the card's vertical middle. With 40 dp = 100 px, card x 470
     * and a deck spanning x 500 to 700, the probe x is 570, which is inside. Edges count as
     * inside.
     */
    internal fun isDropPositionAtOpenDeck(x: Float, y: Float): Boolean {
        return (x + 40.dpToPx()) >= (requireView().findViewById<LinearLayout>(R.id.openDeck).x
                ) &&
                (x + 40.dpToPx()) <= (requireView().findViewById<LinearLayout>(R.id.openDeck).x + (
                        requireView().findViewById<LinearLayout>(R.id.openDeck).width
                        )) &&
                (y + cardHeight / 2) >= (
                        requireView().findViewById<LinearLayout>(R.id.openDeck).y
                        ) &&
                (y + cardHeight / 2) <= (requireView().findViewById<LinearLayout>(R.id.openDeck).y + (
                        requireView().findViewById<LinearLayout>(R.id.openDeck).height
                        ))
    }

    /**
     * Tests whether a card at (x, y) overlaps the show area, with 20 dp of slack on the left side:
     * the card's left edge plus 20 dp must reach the area's left edge, its left edge must not pass
     * the area's right edge, its bottom (y + cardHeight) must reach the area's top, and its top
     * must not pass the area's bottom. Example: area x 800 to 1000, with 20 dp = 50 px, card x 760
     * passes (810 >= 800).
     */
    internal fun isDropPositionAtShowArea(x: Float, y: Float): Boolean {
        return (x + 20.dpToPx()) >= (requireView().findViewById<FrameLayout>(R.id.showArea).x
                ) &&
                (x) <= (requireView().findViewById<FrameLayout>(R.id.showArea).x + (
                        requireView().findViewById<FrameLayout>(R.id.showArea).width
                        )) &&
                (y + cardHeight) >= (
                        requireView().findViewById<FrameLayout>(R.id.showArea).y
                        ) &&
                (y) <= (requireView().findViewById<FrameLayout>(R.id.showArea).y + (
                        requireView().findViewById<FrameLayout>(R.id.showArea).height
                        ))
    }

    /**
     * Shows the non-cancelable rejoin dialog: description, buy-in from the plan's entryFee, the
     * amount passed in, and a countdown ring until rejoin.playerTimer. Cancel only dismisses; the
     * rejoin button runs RejoinPopupAction with the dialog and timer. When the countdown ends the
     * dialog closes by itself.
     */
    internal fun showRejoinPopup(
        gamePlayFragment: KOGameFragment,
        amount: Double,
        rejoin: Rejoin
    ) {
        val builder = AlertDialog.Builder(gamePlayFragment.context)
        val dialogView = LayoutInflater.from(gamePlayFragment.context).inflate(R.layout.re_join, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.window?.run {
            // Colour 0 is fully transparent, so only the inflated layout's own shape is drawn.
            setBackgroundDrawable(ColorDrawable(0))
        }
        dialogView.findViewById<TextView>(R.id.description).text = rejoin.description
        dialogView.findViewById<TextView>(R.id.byInAmt).text =
            "₹ " + gamePlayFragment.planDetails["entryFee"].string.toDecimalFormat()
        dialogView.findViewById<TextView>(R.id.amt).text =
            "₹ " + amount.toString().toDecimalFormat()
        var negativeButton = dialogView.findViewById<TextView>(R.id.nagitive_button)
        negativeButton.onOneClick {
            alertDialog.dismiss()
        }
        // Time left until the server-given deadline, measured against the local clock. If the
        // deadline is already past, the value is zero or negative and CountDownTimer calls
        // onFinish as soon as it starts, closing the dialog.
        var durationInMilliseconds =
            (rejoin.playerTimer - System.currentTimeMillis()).milliseconds.inWholeMilliseconds
        var timer = object : CountDownTimer(durationInMilliseconds, 100) {
            override fun onFinish() {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    (dialogView.findViewById<CircularProgressBar>(R.id.circularProgressBar_rejoinpu))
                        .progress = (millisUntilFinished.toFloat() / durationInMilliseconds.toFloat()) * 100
                } catch (e: Exception) {
                    e.printTrace()
                }
            }

        }
        timer.start()
        // Any dismissal, by button, timer or rejoin, stops the timer so no later tick touches the
        // closed dialog.
        alertDialog.setOnDismissListener { timer.cancel() }

        var positiveButton = dialogView.findViewById<TextView>(R.id.positive_button)
        positiveButton.onOneClick(action = RejoinPopupAction(dialogView, gamePlayFragment, alertDialog, timer))
        alertDialog.show()
    }



    /**
     * Returns the table to its pre-game state: hides leaderboard, play area, every action control
     * and show leftovers, stops seat timers, resets the view model and shows the start message.
     * With isSortorShow true (from the gameTrigger observer) the show area, both decks and exit
     * are hidden as well; with false (from the tableDetails observer) only the sort controls are
     * hidden. Pending table and trigger countdowns are cancelled at the end.
     */
    private fun resetGame(isSortorShow: Boolean) {
        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView)
            .alpha= 0f
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
        memeFragment.isMemeActive = false
        viewModel.isLeaderBardVisible.postValue(false)
        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
        gameChatFragment.isChatIconVisible = true
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop)
            .visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.ivTable)
            .visibility = View.VISIBLE
        playerViews.removeBlur()
        hideControlButtons()
        requireView().findViewById<FrameLayout>(R.id.playArea)
            .visibility= View.GONE
        isCardsDistributionAnimShown = false
        requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
        disableDropBtnNew()
        requireView().findViewById<TextView>(R.id.autoDrop)
            .visibility= View.GONE
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
        disableAutoDropBtnNew()
        requireView().findViewById<TextView>(R.id.autoDropBtnNew)
            .visibility= View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl)
            .visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.groupDock)
            .visibility= View.GONE
        requireView().findViewById<TextView>(R.id.discardDock)
            .visibility= View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        requireView().findViewById<TextView>(R.id.dropped)
            .visibility= View.GONE
        requireView().findViewById<TextView>(R.id.showTv)
            .text= getString(R.string.show)

        requireView().findViewById<TextView>(R.id.showBtnNew)
            .text= getString(R.string.show)
        // The previous show card view is taken out of the play area, but the showCard field itself
        // keeps its value.
        if (showCard != null) {
            requireView().findViewById<FrameLayout>(R.id.playArea)
                .removeView(showCard)
        }

        // showTime must be 0 so the showTime observer accepts the next game's show time; it
        // ignores values while this is non-zero.
        playerViews.showTime = 0L
        playerViews.stopTimers()
        viewModel.resetGame()
        requireView().findViewById<FrameLayout>(R.id.messageFL)
            .visibility= View.VISIBLE
        requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
        if(isSortorShow){
            gamePreferencesViewModel.exitVisibility.value = View.GONE
            requireView().findViewById<FrameLayout>(R.id.showArea)
                .visibility= View.GONE
            requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.openDeck).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.sort)
                .visibility= View.GONE
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
            disableSortBtnNew()
        }
        // The card the player last placed on the show area is removed and forgotten, so closeShow
        // and the observers start from nothing.
        if (cardToShowView != null) {
            requireView().findViewById<FrameLayout>(R.id.playArea)
                .removeView(cardToShowView)
        }
        cardToShowView = null
        requireView().findViewById<AppCompatImageView>(R.id.closeShow)
            .visibility= View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.blur)
            .visibility= View.GONE
        requireView().findViewById<LinearLayout>(R.id.gameEndedLL)
            .visibility= View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility = View.VISIBLE

        // Any failure while cancelling the timers is swallowed.
        try{
            tableDetailsTimer?.cancel()
            gameTriggerTimer?.cancel()
        }catch (e:Exception){}
    }

    /**
     * Fills the jacks club header: first prize in poolamountcl and a countdown to display_end_time
     * in tournamentTimer, with "00:00" shown when it ends. With no jaxStatus the countdown target
     * is 0L. onViewCreated calls this only after refTxnId was read without error.
     */
    private fun setTournamentTimer() {
        requireView().findViewById<TextView>(R.id.poolamountcl).text =
            jaxStatus?.first_prize?.convertTorounded()
        requireView().findViewById<TextView>(R.id.tournamentTimer)
            .setHrsCountDownTimer(jaxStatus?.display_end_time?.getFormattedDate() ?: 0L,
                timerEndCallback = {
                    requireView().findViewById<TextView>(R.id.tournamentTimer).text =
                        "00:00"
                })
    }

    /**
     * Shows the control and info panels of the given fragment; showControlButtons posts it after
     * 300 ms. Chat visibility follows the stored mute flag, not always VISIBLE.
     */
    private fun showControlButtonViews(it: KOGameFragment) {
        it.requireView().findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = View.VISIBLE
        it.requireView().findViewById<LinearLayout>(R.id.ll_open_cards).visibility = View.VISIBLE
        it.requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = View.VISIBLE
        it.requireView().findViewById<LinearLayout>(R.id.ll_jt_points).visibility = View.VISIBLE
        it.requireView().findViewById<TextView>(R.id.jax_lb_icon).visibility = View.VISIBLE
        // Chat panel stays hidden while chat is muted for the selected settings type
        it.requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility =
            if (
                retrieveBoolean(
                    retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type) + "_" +
                    SettingsItemType.MUTECHAT.type,false)){
                View.GONE
            }else{
                View.VISIBLE
            }
    }

    /**
     * Shows every opponent's discards over a black overlay and marks the toggle button as
     * selected; the meme button stops taking taps until hideOpponentOpenCards runs.
     */
    private fun showOpponentOpenCards() {
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).isClickable = false
        this.show_cards = true
        playerViews.showDiscardCardList(showCards = true)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_open_card)
            .setBackgroundResource(R.drawable.ic_grey_bg_selected)
    }

    /**
     * Loads all discards of the current game and shares them out. The discardsData object's values
     * become one array; each entry carries card, cardPicked, pickedBy, discardedBy, gameState and
     * eventType. The leaderboard gets per-player discard and pick lists plus the system card, and
     * the current player's discards that someone picked up fill rv_discard_card. Runs only when
     * gameInfo is set, and does nothing when the reply fails or holds no discards.
     */
    private fun showUserDiscardCards() {
        if(viewModel.gameInfo!=null){
            viewModel.getGameDiscards {
                if (it!=null && it.success) {
                    val discardDetails = it.info.get("discardsData").asJsonObject
                    val keySet = discardDetails.keySet()
                    val discardsArray = JsonArray()
                    if (keySet.isNotEmpty()) {
                        // Gson keeps a JsonObject's entries in insertion order, so the array
                        // follows the order the server sent.
                        for (key in keySet) {
                            discardsArray.add(discardDetails[key])
                        }
                        val allPlayersCardslist: ArrayList<PlayerCardAllDetails> = arrayListOf()
                        var systemCardInfo = Triple("", false, "")
                        val players = viewModel.players.value!!.toMutableList()
                        players.forEach { player ->
                            if (viewModel.userId == player.userUniqueId) {
                                val userCardList: ArrayList<UserCardList> = arrayListOf()
                                val userPickedCardList: ArrayList<UserCardList> = arrayListOf()
                                for (cardInfo in discardsArray) {
                                    if (cardInfo["discardedBy"].asString == viewModel.userId) {
                                        userCardList.add(
                                            UserCardList(
                                                cardInfo["card"].asString,
                                                cardInfo["cardPicked"].asBoolean,
                                                cardInfo["pickedBy"].asString,
                                                cardInfo["gameState"].asString,
                                                cardInfo["eventType"].asString
                                            )
                                        )
                                    } else if (cardInfo["pickedBy"].asString == viewModel.userId) {
                                        userPickedCardList.add(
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
                            // For each player an entry counts as a discard when discardedBy
                            // matches, otherwise as a pick when pickedBy matches; an entry
                            // matching both counts only as a discard.
                            val userCardList: ArrayList<UserCardList> = arrayListOf()
                            val userPickedCardList: ArrayList<UserCardList> = arrayListOf()
                            for (cardInfo in discardsArray) {
                                if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                    userCardList.add(
                                        UserCardList(
                                            cardInfo["card"].asString,
                                            cardInfo["cardPicked"].asBoolean,
                                            cardInfo["pickedBy"].asString,
                                            cardInfo["gameState"].asString,
                                            cardInfo["eventType"].asString
                                        )
                                    )
                                } else if (cardInfo["pickedBy"].asString == player.userUniqueId) {
                                    userPickedCardList.add(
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
                            allPlayersCardslist.add(
                                PlayerCardAllDetails(
                                    0, 0,
                                    player.userUniqueId,
                                    player.userName,
                                    player.userProfilePic.toString(),
                                    userCardList,
                                    userPickedCardList,
                                    player.status
                                )
                            )
                        }
                        // Entries discarded by "system" overwrite each other, so only the last one
                        // in array order is kept; with none, the empty Triple is passed on.
                        for (newCardInfo in discardsArray) {
                            if (newCardInfo["discardedBy"].asString == "system") {
                                systemCardInfo = Triple(
                                    newCardInfo["card"].asString, newCardInfo["cardPicked"].asBoolean,
                                    newCardInfo["pickedBy"].asString
                                )
                            }
                        }
                        leaderboardFragment.playerAllCardDetails = allPlayersCardslist
                        leaderboardFragment.systemCardInfo = systemCardInfo

                        // Players go in seat order before the rotation below.
                        players.sortBy { it.seatNo }

                        // Rotate the seating so the current user comes first
                        val size = players.size
                        var myIndex = 0
                        players.forEachIndexed { index, player ->
                            if (player.userUniqueId == retrieveString("USER_ID")) {
                                myIndex = index
                            }
                        }
                        // Collections.rotate moves index i to (i + distance) mod size: with 4
                        // players and the user at index 2, rotating by 2 gives [p2, p3, p0, p1].
                        // If the user is not found, myIndex stays 0 and rotating by the full size
                        // leaves the order as it is.
                        Collections.rotate(players, (size - myIndex))
                        val otherUserCardDetails: ArrayList<UserAllDetails> = arrayListOf()
                        for (player in players) {
                            val userCardList: ArrayList<UserCardList> = arrayListOf()
                            for (cardInfo in discardsArray) {
                                if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                    userCardList.add(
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

                            otherUserCardDetails.add(
                                UserAllDetails(
                                    player.userUniqueId,
                                    player.userName,
                                    player.userProfilePic.toString(),
                                    userCardList,
                                    player.status
                                )
                            )

                        }
                        // After the rotation index 0 is the current user when present. Only that
                        // player's discards that someone picked up (cardPicked true) go to the
                        // picked-cards list.
                        val iterator = otherUserCardDetails[0].userCardList.iterator()
                        val iteratorResult = ArrayList(object : Iterator<UserCardList> {
                            override fun hasNext(): Boolean = iterator.hasNext()
                            override fun next(): UserCardList = iterator.next()
                        }.asSequence().toList().filter {
                            it.cardPicked == true
                        })
                        // The list is never null here, so this tests for emptiness. INVISIBLE
                        // keeps the list's space in the layout.
                        if (iteratorResult.isNullOrEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility =
                                View.INVISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility =
                                View.VISIBLE
                        }
                        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).adapter =
                            PickedCardAdapter(
                                iteratorResult,
                                requireContext()
                            )

                    }
                }
            }
        }
    }


    // Polls the jacks club leaderboard every 30 seconds.
    private fun startApiCalls() {
        // Runs on the main dispatcher until cancelled; delay is the suspension point where
        // cancellation from stopApiCalls takes effect. A request is made only when jaxStatus has
        // both an id and a winning configuration; otherwise the loop just waits for the next
        // round.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                jaxStatus?.id?.let { id ->
                    jaxStatus?.winning_configuration?.let {
                        jaxViewModel.getJaxLeaderboard(
                            id, it, LeaderboardUpdateCallback(this@KOGameFragment)
                        )
                    }
                }
                delay(30000)
            }
        }
    }

    /**
     * Cancels the polling loop; does nothing if it never started.
     */
    private fun stopApiCalls() {
        job?.cancel()
    }

    /**
     * Shows "Awaiting Confirmation..." with only the countdown visible while the opponent answers
     * a rematch. Remaining time is the rematch deadline minus server-adjusted now: deadline
     * 1,000,030,000 with local now 1,000,012,000 and timeDiffWithServer 2,000 leaves 20,000 ms.
     */
    fun awaitingOpponentConfirmation() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            "Awaiting Confirmation..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility =
            View.GONE
        startPlayAgainCountdownInLB(
            "fromAwaitingConfirmation",
            viewModel.rematchMillisInFuture
                    - (System.currentTimeMillis() - (timeDiffWithServer))
        )
    }

    /**
     * Only the look changes and only under jacks club; callers set isEnabled themselves.
     */
    fun disableAutoDropBtnNew() {
        if (isJaxClub) {
            requireView().findViewById<TextView>(R.id.autoDropBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.autoDropBtnNew).alpha =
                inActiveButtonAlpha
        }
    }

    /**
     * The discard slot's state depends on the showTv label. "Confirm\nShow" re-enables discard and
     * returns, reversing the isEnabled = false that callers set before calling. "Submit" shows
     * sort and show and hides the drop area and discard. Any other label restores the Discard text
     * and background at the inactive alpha and shows all four controls.
     */
    fun disableDiscardBtnNew() {
        if (requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.confirm) + "\n" + getString(
                R.string.show
            )
        ) {
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
            return
        } else if (requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.submit)) {
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                View.INVISIBLE
            requireView().findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text =
                getString(R.string.discard)
            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_green_btn,
                    requireContext().theme
                )
            requireView().findViewById<TextView>(R.id.discardBtnNew).alpha =
                inActiveButtonAlpha
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                View.VISIBLE
        }
    }

    /**
     * Visual only, and only under jacks club; enablement is set by callers.
     */
    fun disableDropBtnNew() {
        if (isJaxClub) {
            requireView().findViewById<TextView>(R.id.dropBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.dropBtnNew).alpha = inActiveButtonAlpha
        }
    }

    /**
     * Returns the two slots that become Deck and Open pick buttons to their Show and Discard look,
     * disabled and at inactive alpha, and stops open-deck taps through openDeckClickIsEnabled.
     */
    fun disablePickOpenClosedCardButtons() {
        openDeckClickIsEnabled = false
        requireView().findViewById<TextView>(R.id.showBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha =
            inActiveButtonAlpha
        requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        requireView().findViewById<TextView>(R.id.discardBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_green_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.discardBtnNew).alpha =
            inActiveButtonAlpha
        requireView().findViewById<TextView>(R.id.discardBtnNew).text =
            getString(R.string.discard)
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
    }

    /**
     * Chooses how the show slot looks once its enabled flag was cleared. A Confirm Show or Submit
     * label keeps it enabled. Own turn with 14 cards, or another's turn with 13, gives the plain
     * Show look at inactive alpha. Any other case turns the slot into a pick button when the deal
     * animation has played, and resets it otherwise. Example: own turn before picking (13 cards),
     * after the deal, becomes the Deck button.
     */
    fun disableShowBtnNew() {
        if (requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.confirm) + "\n" + getString(
                R.string.show
            )
            || requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.submit)
        ) {
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
        } else if (viewModel.playerTurn.value?.playerTurn == viewModel.userId && viewModel.flattedCard.size == 14) {
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.showBtnNew).alpha =
                inActiveButtonAlpha
        } else if (viewModel.playerTurn.value?.playerTurn != viewModel.userId && viewModel.flattedCard.size == 13) {
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.showBtnNew).alpha =
                inActiveButtonAlpha
        } else if (isCardsDistributionAnimShown) {
            enablePickOpenClosedCardButtons()
        } else {
            disablePickOpenClosedCardButtons()
        }
    }

    /**
     * Look only; with alpha 1 outside jacks club, only the background changes there.
     */
    fun disableSortBtnNew() {
        requireView().findViewById<TextView>(R.id.sortBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
        requireView().findViewById<TextView>(R.id.sortBtnNew).alpha =
            inActiveButtonAlpha
    }

    /**
     * Places opponents around the table and redraws the seats. Starting from the current user,
     * each next player in turn order gets the spot for (number of opponents, index) from
     * opponentPositions; with 3 opponents they take opponentPositions[3] entries 0, 1 and 2. A
     * missing spot falls back to bottom centre, 60 dp narrower than the root and 70 dp above the
     * bottom. Once a WINNER exists, auto-drop and sort are withdrawn. Does nothing when the user's
     * own table details are unknown; errors are logged.
     */
    fun drawPlayers(players: List<Player>, showResult: Boolean) {
        try {
            viewModel.userTableDetails?.let { userPlayer ->
                val positionsList = mutableListOf<Player>()
                for (player in players) {
                    if (player != userPlayer) {
                        positionsList.add(player)
                    }
                }
                var nextPlayer = userPlayer
                for (x in positionsList.indices) {
                    nextPlayer = nextPlayer.next(players)
                    nextPlayer.position = opponentPositions[positionsList.size]?.get(x)
                        ?: Triple(
                            (requireView().findViewById<RelativeLayout>(R.id.rootLayout).width - dpToPx(
                                60
                            )) / 2f,
                            (GameDimens.height - dpToPx(70)).toFloat(),
                            "bottomCenter"
                        )
                }
                // The user has no seat position; their hand is drawn along the bottom.
                userPlayer.position = null
                val winner = players.find { it.status == "WINNER" }
                if (winner != null) {
                    requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
                    disableAutoDropBtnNew()
                    requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.sort).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                    disableSortBtnNew()
                }
                playerViews.drawPlayers(
                    players,
                    try {
                        // Dealer id is read defensively: a failure gives "" instead of stopping
                        // the redraw.
                        viewModel.gameInfo.gameDetails.dealerUser
                    } catch (ex: Exception) {
                        ""
                    },
                    requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE,
                    showResult
                )
            }
        } catch (ex: Exception) {
            printTrace(ex)
        }
    }

    /**
     * Look only, jacks club only; callers set isEnabled.
     */
    fun enableAutoDropBtnNew() {
        if (isJaxClub) {
            requireView().findViewById<TextView>(R.id.autoDropBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.autoDropBtnNew).alpha = activeButtonAlpha
        }
    }

    /**
     * Cancel mode relabels discard as Cancel and hides sort and the drop area so only the Cancel
     * action is left; otherwise the Discard label returns. Both end at active alpha.
     */
    fun enableDiscardBtnNew(isCancelMode: Boolean) {
        if (isCancelMode) {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text =
                getString(R.string.cancel)
            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_green_btn,
                    requireContext().theme
                )
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text =
                getString(R.string.discard)
            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_green_btn,
                    requireContext().theme
                )
        }
        requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha
    }


    /**
     * Jacks club only: with sure true the drop button asks for confirmation through the sure_ques
     * text, otherwise it copies the plain drop TextView's label. Both end at active alpha.
     */
    fun enableDropBtnNew(sure:Boolean) {

       if(isJaxClub) {
           if (sure) {
               requireView().findViewById<TextView>(R.id.dropBtnNew).text = getString(R.string.sure_ques)
               requireView().findViewById<TextView>(R.id.dropBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)

           } else {
               requireView().findViewById<TextView>(R.id.dropBtnNew).text = requireView().findViewById<TextView>(R.id.drop).text
               requireView().findViewById<TextView>(R.id.dropBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
           }


           requireView().findViewById<TextView>(R.id.dropBtnNew).alpha = activeButtonAlpha
       }
    }

    /**
     * Turns the show slot into a Deck button and the discard slot into an Open button for picking.
     * This happens only with exactly 13 cards and the MuteOpenClose setting on (true when never
     * stored); otherwise nothing changes. The Open label shows the current open card: joker faces
     * show "Jo", other cards show their upper-cased face value with the card's icon and an "Open"
     * line, and with no known open card it reads "Open".
     */
    fun enablePickOpenClosedCardButtons(){
        if(retrieveBoolean(SettingsItemType.MuteOpenClose.type, true) && viewModel.flattedCard.size == 13) {
            openDeckClickIsEnabled = true

            requireView().findViewById<TextView>(R.id.showBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.deck_button, requireContext().theme)
            requireView().findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha

            requireView().findViewById<TextView>(R.id.showBtnNew).text = HtmlCompat.fromHtml("<font color='#FFFFFF' size='12'>"+getString(R.string.deck)+"</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true

            requireView().findViewById<TextView>(R.id.discardBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.open_card_bg, requireContext().theme)
            requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha


            // Both "joker" and "JO" face values count as jokers here.
            cardFromOpen?.let { faceX ->
                when (faceX.faceValue) {
                    "joker" -> {
                        requireView().findViewById<TextView>(R.id.discardBtnNew).text = HtmlCompat.fromHtml("<font color='#000000'>Jo</font> <font color='#ea2130' size='16'>"+getString(R.string.open)+"</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    "JO" -> {
                        requireView().findViewById<TextView>(R.id.discardBtnNew).text = HtmlCompat.fromHtml("<font color='#000000'>Jo</font> <font color='#ea2130' size='16'>"+getString(R.string.open)+"</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    else -> {


                        // The %s in the label text is replaced by this image tag, so the icon sits
                        // right after the face value: face "q" gives "Q", the icon, a line break,
                        // then the Open text.
                        val imageTag = "<img src=\"%s\"/>".format(faceX.icon)
                        val html2 = ("<font color='#000000'>" + faceX.faceValue.uppercase(Locale.ROOT) + "</font> %s<br> <font color='#000000' size='12'>"+getString(R.string.open)+"</font>").format(imageTag)

                        // Resolves the card icon named in the <img> tag to a drawable
                        val htmlSpan =
                            Html.fromHtml(html2, Html.ImageGetter { source ->
                                val drawableId = resources.getIdentifier(source, "drawable", requireContext().packageName)
                                // An id of 0 means no drawable has that name, so the getter
                                // supplies none for it.
                                if (drawableId == 0) {
                                    null
                                } else {
                                    ResourcesCompat.getDrawable(resources, drawableId, requireContext().theme)?.apply {
                                        // Drawables drawn inside text need bounds; the intrinsic
                                        // size keeps the icon at its natural size.
                                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    }
                                }
                            }, null)
                        htmlSpan?.let {
                            requireView().findViewById<TextView>(R.id.discardBtnNew).text = htmlSpan
                        }


                    }
                }
            } ?: run {
                requireView().findViewById<TextView>(R.id.discardBtnNew).text = "Open"
            }
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
        }
    }

    /**
     * Keeps a Confirm Show or Submit label in place and resets any other label to Show, then
     * applies the active look. Enablement is set by callers.
     */
    fun enableShowBtnNew() {
        if (requireView().findViewById<TextView>(R.id.showTv).text != getString(R.string.confirm) +"\n"+ getString(R.string.show) && requireView().findViewById<TextView>(R.id.showTv).text != getString(R.string.submit)) {
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        }
        requireView().findViewById<TextView>(R.id.showBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
    }

     /**
      * With sorting true the sort slot reads "Cancel" and the discard and show slots are hidden;
      * false restores "Sort" and brings them back. sortButtonClick compares against the literal
      * "Cancel", so the two texts must stay in step.
      */
     fun enableSortBtnNew(sorting: Boolean) {
        if(sorting){
            requireView().findViewById<TextView>(R.id.sortBtnNew).text = "Cancel"
            requireView().findViewById<TextView>(R.id.sortBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.count_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility=View.INVISIBLE
            requireView().findViewById<TextView>(R.id.showBtnNew).visibility=View.INVISIBLE
        }else {

            requireView().findViewById<TextView>(R.id.sortBtnNew).text = "Sort"
            requireView().findViewById<TextView>(R.id.sortBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
            requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.showBtnNew).visibility=View.VISIBLE
        }
    }

    /**
     * Fetches the game's discards and hands per-player discard and pick lists to the leaderboard.
     * From the leaderboard path only one fetch per game id is made: later calls for the same game
     * only refresh leaderboardPlayers. The game id is recorded before the fetch, so a failed fetch
     * is not repeated by this path. With fromLeaderboard false no entries are built, so the list
     * handed over is empty. A failed reply or a thrown error still refreshes leaderboardPlayers.
     */
    fun fetchAndShowNoOfTurns(fromLeaderboard: Boolean) {

            if(fromLeaderboard){
                leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
                if(viewModel.getGameDiscardsCalledForLeaderboard.contains(viewModel.gameInfo.gameDetails._id)){
                    log("SocketIo, LeaderboardRefresh2", viewModel.leaderboardPlayers.value)
                    return
                }else{
                    viewModel.getGameDiscardsCalledForLeaderboard.add(viewModel.gameInfo.gameDetails._id)
                }
            }
            val userId = retrieveString("USER_ID")
            try {
                viewModel.getGameDiscards { dropsData ->
                        if (dropsData != null && dropsData.success) {
                            val dropsMap = dropsData.info["discardsData"].asJsonObject
                            val keys = dropsMap.keys()
                            var mainArr = 0
                            val mainJsonArray = ArrayList<JsonElement>()
                            // With no keys, the callback sets nothing on the leaderboard.
                            if (keys.isNotEmpty()) {
                                for (element in keys) {
                                    mainJsonArray.add(dropsMap[element])
                                }

                                /**
                                 * Pick the player information and details
                                 */
                                val data = arrayListOf<PlayerCardAllDetails>()
                                viewModel.players.value!!.forEachIndexed { index, player ->
                                    if (player.userUniqueId == userId) {
                                        /**
                                         * Get All The drop cards from backed and pick information
                                         */
                                        val allDropsCard = arrayListOf<Any>()
                                        val allPicksCard = arrayListOf<Any>()
                                        mainJsonArray.forEach { divValue ->
                                            if (divValue.get("discardedBy").asString == userId) {
                                                val dropsData = UserCardList(
                                                    divValue["card"].asString,
                                                    divValue["cardPicked"].asBoolean,
                                                    divValue["pickedBy"].asString,
                                                    divValue["gameState"].asString,
                                                    divValue["eventType"].asString
                                                )
                                                allDropsCard.add(dropsData)
                                            } else if (divValue["pickedBy"].asString == userId) {
                                                val pickData = UserCardList(
                                                    divValue["card"].asString,
                                                    divValue["cardPicked"].asBoolean,
                                                    divValue["pickedBy"].asString,
                                                    divValue["gameState"].asString,
                                                    divValue["eventType"].asString
                                                )
                                                allPicksCard.add(pickData)
                                            }
                                        }
                                    }
                                    if (fromLeaderboard) {
                                        val allDropsCardList = arrayListOf<UserCardList>()
                                        val allPicksCardList = arrayListOf<UserCardList>()
                                        mainJsonArray.forEach { divValue ->
                                            if (divValue["discardedBy"].asString == player.userUniqueId) {
                                                val dropsData = UserCardList(
                                                    divValue["card"].asString,
                                                    divValue["cardPicked"].asBoolean,
                                                    divValue["pickedBy"].asString,
                                                    divValue["gameState"].asString,
                                                    divValue["eventType"].asString
                                                )
                                                allDropsCardList.add(dropsData)

                                            } else if (divValue["pickedBy"].asString == player.userUniqueId) {
                                                val pickData = UserCardList(
                                                    divValue["card"].asString,
                                                    divValue["cardPicked"].asBoolean,
                                                    divValue["pickedBy"].asString,
                                                    divValue["gameState"].asString,
                                                    divValue["eventType"].asString
                                                )
                                                allPicksCardList.add(pickData)
                                            }
                                        }

                                        data.add(
                                            PlayerCardAllDetails(
                                                0,
                                                0,
                                                player.userUniqueId,
                                                player.userName,
                                                player.userProfilePic.toString(),
                                                allDropsCardList,
                                                allPicksCardList,
                                                player.status
                                            )
                                        )
                                        mainArr = max(mainArr, allDropsCardList.size)

                                        // Fired once for each player while building the list, not
                                        // once per fetch.
                                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.LEADERBOARD.event)


                                    }
                                }
                                leaderboardFragment.playerAllCardDetails = data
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
     * Returns (drop points, safe points) from the user's pool total. Safe points are 100 minus the
     * total. Drop points are the distance to the next multiple of 20, with 20 at 0 and at exact
     * multiples 20 to 80, and 0 from 81 to 100. Examples: 35 gives (5, 65), 40 gives (20, 60), 85
     * gives (0, 15), 0 gives (20, 100). Totals outside 0 to 100 give 20. poolUsers must contain
     * the current user, because of the !!.
     */
    fun getDropSafe_InGame_Values(): Pair<Int, Int> {


        var mPoint :Int = viewModel.poolUsers.value?.find {
            it.userUniqueId == retrieveString("USER_ID")
        }?.totalPoints!!.toInt()

        var safePoints = 100 - mPoint

        if (mPoint != 0) {
            mPoint = when (mPoint) {

                in 1..19 -> 20 - mPoint
                20 -> 20
                in 21..39 -> 40 - mPoint
                40 -> 20
                in 41..59 -> 60 - mPoint
                60 -> 20
                in 61..79 -> 80 - mPoint
                80 -> 20
                in 81..99 -> 0
                100 -> 0
                else -> {
                    20
                }
            }
        } else {
            mPoint = 20
        }
        return Pair(mPoint, safePoints)
    }





    /* ---------- small helpers ---------- */
    fun hideControlButtons() {
        // Pending delayed shows are dropped first, so a queued showControlButtonViews cannot undo
        // this hide.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        requireView().findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = GONE
        requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility = GONE
        requireView().findViewById<LinearLayout>(R.id.ll_open_cards).visibility = GONE
        requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = GONE
        requireView().findViewById<LinearLayout>(R.id.ll_jt_points).visibility = GONE
    }

    /**
     * Closes the game info dialog only if it was created and is visible; errors are printed, not
     * thrown.
     */
    fun hideGameInfoPopup() {
        try {
            if (::gameInfoFragment.isInitialized && gameInfoFragment.isVisible) {
                gameInfoFragment.closeDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideGroupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = GONE
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = GONE
    }

    /**
     * Swaps the turn counter for the show-here hint; INVISIBLE keeps the counter's space.
     */
    fun hideTurnText() {
        requireView().findViewById<TextView>(R.id.showHereText).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.turnNumberText).visibility = INVISIBLE
    }

    /**
     * Clears everything that could cover the table when the player must act: game info, opponents'
     * discards, the game lobby sheet, settings, chat and meme panels, drawers, theme switcher,
     * auto-drop popup and special leaderboard. Deck and show-area alpha dimmed by the chatMessage
     * observer goes back to 1. Failures are logged.
     */
    override fun hidePopupsOnMyTurn() {
        super.hidePopupsOnMyTurn()
        hideGameInfoPopup()
        hideOpponentOpenCards()
        try {
            requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 1F
            requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1F
            requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 1F
            if (activity is MultiTableGameActivity) {
                (activity as MultiTableGameActivity).gameLobbyFragment?.dismiss()
            }
            settingsNewFragment.hideSettingsPopup()

            requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = GONE
            gameChatFragment.setChatActive(false)

            when {
                // Only the first open drawer is closed: START is tested before END.
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START) -> requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END) -> requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            }
            themesViewModel.openThemeSwitcher.value = false
            autoDropPopup?.dismiss()
            specialLBLeftSheetFragment?.dismiss()
        } catch (e: Exception) {
            printTrace(e)
        }
    }

    // Eligible only while more than two players are still active in the game
    val isDropAndGoEligible: Boolean
        get() {
            return try {
                viewModel.userTableDetails?.let {
                    val activePlayers = (viewModel.players.value)?.filter { player: Player ->
                        !viewModel.inActiveUsers.contains(player.userUniqueId) &&
                            (!player.status.contains("DROP", false) || player.status == "AUTO_DROP" || player.status == "AUTO_DROP_AND_GO") &&
                            player.status != "INACTIVE" && player.status != "LEAVE_TABLE" && player.status != "INVALID_SHOW"
                    }?.size
                    (activePlayers ?: 0) > 2
                } ?: false
            } catch (e: Exception) {
                false
            }
        }

    // A C1 user who still holds exactly the tickets granted at signup
    fun isNewUser(): Boolean {
        var isNewUser = false
        if (profileViewModel.userProfileInfo.value?.category == "C1") {
            // Tickets missing from the wallet count as 0: signupTicketCount 2 with 2 tickets is
            // new, with 3 it is not. Without wallet info the result is false.
            isNewUser =
                walletViewModel.walletDetailsResponse.value?.info?.let { info ->
                    (walletViewModel.walletDetailsResponse.value?.info?.tickets ?: 0) == info.signupTicketCount
                } ?: false
        }

        return isNewUser
    }

    /* ---------- lifecycle ---------- */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing a null root with attachToRoot false inflates the layout standalone; the
        // framework attaches the returned view itself.
        return inflater.inflate(R.layout.activity_game_ko, null, false)
    }

    /* ---------- Play Again flow ---------- */
    override fun joinAndPlayAgain(restartGame: (() -> Unit)?) {
        // The plan id is read even though only cash tables continue; for other tables this does
        // nothing more.
        val planId = planDetails.get("planId").string
        if (isCash) {
            val configId = jaxConfigId
            // Balance check first; KOJoinAndPlayAgainAction decides on joining from the reply and
            // gets restartGame.
            koViewModel.getJoinBalance(planId,
                configId,
                purchaseId, KOJoinAndPlayAgainAction(this, planId, configId, restartGame))
        }
    }

    /**
     * Declining ends the countdown, then playAgainTimeout switches to the New Game and Lobby
     * choices.
     */
    fun onRequestDeclined() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "You've rejected the rematch request."
        stopPlayAgainCountdownInLB()
        playAgainTimeout()
    }

    /**
     * Accepted rematch: all buttons and the countdown go away while the new game starts.
     */
    fun onRequestAccepted() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "Starting new game..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = GONE
        stopPlayAgainCountdownInLB()
    }

    /**
     * Opponent invited a rematch: Accept and Reject replace the usual labels, and a countdown runs
     * until the server-given rematch deadline, server-adjusted as in awaitingOpponentConfirmation.
     */
    fun onRequestedByOpponent() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "${viewModel.opponentName} is inviting you for another game."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.accept)
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.reject)

        val duration = viewModel.rematchMillisInFuture - (System.currentTimeMillis() - timeDiffWithServer)
        startPlayAgainCountdownInLB("opponentRequested", duration)
    }

    /**
     * Opponent left: the countdown stops and New Game or Lobby are offered.
     */
    fun onOpponentRejectedRequest() {
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "Oops! ${viewModel.opponentName}".plus(" had left.")
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.new_game)
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    /**
     * Opponent accepted: the countdown stops and all buttons are hidden while the game starts.
     */
    fun onOpponentAcceptedRequest() {
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "${viewModel.opponentName} has accepted your challenge. Starting New Game..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = GONE
    }

    /* ---------- back handling ---------- */
    override fun onBackPressed() {
        // Handles one thing per press, in this order: left drawer, pools leaderboard (closed
        // through its own close button so the slide-out runs), right drawer. When none applies
        // nothing happens here; errors are logged.
        try {
            when {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START) -> {
                    requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                }
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility == VISIBLE -> {
                    requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).performClicked()
                }
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END) -> requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            }
        } catch (e: Exception) {
            printTrace(e)
        }
    }

    override fun onDestroyView() {
        // Pending handler posts and the rematch timer are cancelled before the view goes away,
        // since they all touch views.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        turnTextHandler.removeCallbacksAndMessages(null)
        countDownPlayAgainTimer?.cancel()
        super.onDestroyView()
        // Polling stops after the superclass teardown; the loop's next request would otherwise go
        // out after the view is gone.
        stopApiCalls()
    }

    /**
     * Only HIGH and MEDIUM call reconnected(), and only when socketIO.socket.connected() is false. The
     * blocking overlay blur_bg_cl2 is shown only for NONETWORK.
     */
    override fun onSpeedChanged(speed: Pair<GameViewModel.SpeedChangeType, String>) {
        log("timetaken", "speed: $speed")
        // The view model's first probe can report before this view exists (GameFragment.onCreate observes).
        if (view == null) return
        when (speed.first) {
            GameViewModel.SpeedChangeType.HIGH -> {
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_4)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text =
                    speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.GREEN)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = GONE
                if (socketIO.socket.connected().not()) reconnected()
            }
            GameViewModel.SpeedChangeType.MEDIUM -> {
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_2)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text =
                    speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.YELLOW)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = GONE
                if (socketIO.socket.connected().not()) reconnected()
            }
            // Slow network only warns: the message shows but the blocking overlay stays hidden and
            // no reconnect is tried.
            GameViewModel.SpeedChangeType.LOW -> {
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_1)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text =
                    speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.RED)
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = GONE
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tv_showMsg).text =
                    "Slow network detected. Game actions may delay"
            }
            // With no network the overlay blur_bg_cl2 is shown; its empty click listener stops
            // taps from reaching the table.
            GameViewModel.SpeedChangeType.NONETWORK -> {
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_0)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text =
                    speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.RED)
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = GONE
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    VISIBLE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tv_showMsg).text =
                    "No network connection found. Please check your network settings."
            }
        }
    }


    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Theme index 1 is always set here, then the selected theme's background and table image
        // are applied straight away.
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
        // On recreation the deal animation is treated as already played, so the cardGroups
        // observer lays cards out directly instead of animating the deal.
        isCardsDistributionAnimShown = isActivityRecreated
        requireView().findViewById<FrameLayout>(R.id.fl_best_offers).onOneClick {
            triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Table_OffersIcon.event, Bundle())
            val fragment: SheetFragment = GameBestOffersFragment()
            fragment.show(childFragmentManager)
        }
        // Toggles the opponents' discard overlay based on show_cards.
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

        // refTxnId and the tournament timer share one try: a missing refTxnId throws before
        // setTournamentTimer runs.
        try {
            viewModel.refTxnId = planDetails["refTxnId"].asString
            setTournamentTimer()
        } catch (e: Exception) {
            e.printTrace()
        }

        try {
            val plan = intent["planId"].asString
            val cashGamePlan = cashGames.find { it._id == plan }
            // The fragment is created only if the intent has a planId; the matching cash plan may
            // be null if none has that id.
            gameInfoFragment = GameInfoFragment.newInstance(cashGamePlan, viewModel.amountType, null, isNewUser(), isJaxClub, "20", "40")
            requireView().findViewById<AppCompatImageView>(R.id.ivGameInfo).onOneClick {
                // Jacks club tables show tournament points instead of game info.
                if (isJaxClub) {
                    TournamentPointsFragment(true).show(childFragmentManager, "TournamentPointsFragment")
                } else {
                    if (this@KOGameFragment::gameInfoFragment.isInitialized) {
                        gameInfoFragment.show(childFragmentManager, "GameInfoFragment")
                    }
                }
            }
            // New users see the game info once on entry.
            if (isNewUser() && this::gameInfoFragment.isInitialized) {
                gameInfoFragment.show(childFragmentManager, "GameInfoFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Missing, unreadable or non-positive discounts all become 0; 10 is shown as "10%" outside
        // jacks club only.
        val rakeDiscount = try {
            planDetails["rake_discount"].asInt.takeIf { it > 0 } ?: 0
        } catch (e: Exception) {
            0
        }
        if (rakeDiscount > 0 && !isJaxClub) {
            requireView().findViewById<LinearLayout>(R.id.llRakeDiscount).visibility = View.VISIBLE
            val tvRakeDiscount = requireView().findViewById<TextView>(R.id.tvRakeDiscount)
            tvRakeDiscount.text = "" + rakeDiscount + "%"
        }

        if (isJaxClub) {
            // Break toggle for jacks club: saves IS_BREAK_ENABLED, swaps the icon and alpha, and
            // when switched on shows a message that KOHideBreakMsgAction hides after 3000 ms. The
            // cutCards observer reads the saved flag back.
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
                    timeOut(3000L, KOHideBreakMsgAction(this))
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

        // Child fragments are placed into their containers before the observers that write to them
        // are registered.
        replaceChildFragment(leaderboardFragment, R.id.leaderboardFragment)
        replaceChildFragment(gameChatFragment, R.id.gameChatFragment)
        replaceChildFragment(memeChatFragment, R.id.memeChatFragment)
        replaceChildFragment(memeFragment, R.id.memeFragment)
        replaceChildFragment(settingsNewFragment, R.id.settingsFragmentNew)

        // Raised z keeps the top panel and chat above the table and cards.
        requireView().findViewById<LinearLayout>(R.id.topPanel).translationZ = 100f
        requireView().findViewById<FrameLayout>(R.id.gameChat).z = 100f
        requireView().findViewById<LinearLayout>(R.id.debugOptions).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.poolType).text = getString(R.string.ko_short)
        // Header label: jacks club shows jaxType; cash tables join totalPlayers, ko_short (left
        // out for 2 players) and the entry fee with no separator; practice tables show
        // totalPlayers (with ko_short and ": " when not 2) and put the entry fee with a chip icon
        // in actualPointValue.
        if (isJaxClub) {
            requireView().findViewById<TextView>(R.id.pointValue).text = jaxType + " "
        } else if (isCash) {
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
        // Preview label repeats the header: point value text followed by prize text.
        previewView?.let {
            it.findViewById<TextView>(R.id.gamePoints)?.text =
                "" + requireView().findViewById<TextView>(R.id.pointValue).text +
                        requireView().findViewById<TextView>(R.id.prizePoolTV).text
        }

        viewModel.planId = intent["planId"].asString
        viewModel.poolId = planDetails["poolId"].asString

        // Stacking order of overlays: closeShow 11, autoDropEnablelayout 50, wonCutTv 60,
        // messageFL 97, leaderboardView 98, themeSelectFragment 99.
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).z = 11F
        requireView().findViewById<TextView>(R.id.wonCutTv).z = 60F
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).z = 98F
        requireView().findViewById<FrameLayout>(R.id.messageFL).z = 97F
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).z = 50F
        // An empty click listener makes the overlay take touches, so cards under it cannot be
        // used.
        requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).setOnClickListener { }
        // Manual reload: logs the event, vibrates 50 ms and reconnects; onOneClick gets 2000L
        // here.
        requireView().findViewById<AppCompatImageView>(R.id.refresh).onOneClick(2000L) {
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
            vibrate(requireContext(), 50L) { }
            reconnected()
        }
        // Top reload vibrates always but reconnects only outside jacks club.
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).onOneClick {
            vibrate(requireContext(), 50L) { }
            if (!isJaxClub) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.RELOAD.event)
                reconnected()
            }
        }
        /**
         * Sort and Auto Drop Layout Actions
         */
        requireView().findViewById<TextView>(R.id.cancelAutodrop).onOneClick {
            // Both cancel buttons turn auto-drop off in the view model.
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

        // Takes back a pending show: removes blur, cross and the card view on the show area,
        // resets both labels to Show, clears selection and hides the group button. The card held
        // for the show goes back to the end of the last group, and cardGroups is re-emitted so the
        // hand is drawn again.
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
                // The cast assumes the last group is mutable; the card is added only if one was
                // held for the show.
                if (viewModel.cardForShow != null) (it.last() as MutableList<Card>)
                    .add(viewModel.cardForShow!!)
            }
            viewModel.cardForShow = null

            viewModel.cardGroups.notify()
        }
        replaceChildFragment(openedDeckFragment, R.id.openDeckFragment)
        replaceChildFragment(gamePreferencesFragment, R.id.settingsFragment)
        requireView().findViewById<FrameLayout>(R.id.themeSelectFragment).z = 99F

        requireView().findViewById<TextView>(R.id.dropped).onOneClick { }
        // Both drawers are locked closed: swipes cannot open them, but openDrawer calls from the
        // menu icons still do.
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

        // Loads the discards for the open-deck view; the holder starts as an empty list with ""
        // and false, and DiscardsLoadedCallback receives it with the reply.
        requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).onOneClick {
            var array = Ref.ObjectRef<DiscardCardUserNew?>()
            array.element = DiscardCardUserNew(ArrayList(), "", false)
            viewModel.getGameDiscards(DiscardsLoadedCallback(this, array))
        }

        // Tapping the vertical discards label behaves like tapping showOpenDeck.
        requireView().findViewById<VerticalTextView>(R.id.discards).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck).performClicked()
        }

        replaceChildFragment(cardsDistributionFragment, R.id.cardsDistributionFragment)
        requireView().findViewById<TextView>(R.id.actionMain).z = 9999F
        requireView().findViewById<TextView>(R.id.discardMain).z = 9999F

        val mainLayout = requireView().findViewById<RelativeLayout>(R.id.rootLayout)
        // The root layout is shared with the superclass, and opponent seat spots are computed from
        // the play area and top margin, keyed by opponent count for drawPlayers.
        this.mainLayout = mainLayout
        val playArea = requireView().findViewById<FrameLayout>(R.id.playArea)
        opponentPositions =
            calculateDimens(playArea, topMargin.toFloat())
        requireView().findViewById<FrameLayout>(R.id.showArea).y
        cardHeight
        unit2
        GameDimens.height
        cardHeight
        unit
        // Overrides the default 1.0.
        scale = 1.3

        // Opponent cards are drawn at two thirds of hand card size: cardWidth 120 gives 80. The
        // bottom panel width is read at this moment.
        playerViews = PlayerViewsNew(
            mainLayout,
            requireView().findViewById<LinearLayout>(R.id.bottomPannel).width,
            (cardWidth * 2) / 3,
            (cardHeight * 2) / 3,
            "0",
            this as GameFragment<GameViewModel>, gamePreferencesViewModel
        )
        settingsNewFragment.playerViews = playerViews
        gamePreferencesViewModel.lastLastCountVisibility.value = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView)
            .widthHeightRaw((cardWidth * 2) / 3)
        // Redraws seats for each roster change, except while the leaderboard is shown. Once a
        // second player sits before the game starts, exit is hidden.
        viewModel.players.observe {
            if (it == null) return@observe
            if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) return@observe
            if (it.size > 1 && viewModel.isGameStarted().not()) {
                gamePreferencesViewModel.exitVisibility.value = View.GONE
            }
            drawPlayers(it, isCardsDistributionAnimShown)
        }

        // Incoming dealt cards are handled by CardsDistributionAction.
        viewModel.onCardsReceived.observe(CardsDistributionAction(this))

        // Table details: sets the settings prize for Tickets or Tokens, then checks the start time
        // against server-adjusted now. If the game has not started, timers are restarted, the
        // table reset without the show branch, and GameStartsCountDown counts the gap: start
        // 100,000 with server now 90,000 runs 10,000 ms. Otherwise only the table countdown stops.
        viewModel.tableDetails.observe {
            if (it == null) return@observe
            if (viewModel.amountType == "Tickets") {
                isTickets = true
                gamePreferencesFragment.prize = planDetails["entryTickets"].asString
            } else if (viewModel.amountType == "Tokens") {
                gamePreferencesFragment.prize = planDetails["entryTokens"].asString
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
                    GameStartsCountDown(this, it.startTime.time.minus(System.currentTimeMillis() - timeDiffWithServer)).start()
            } else {
                tableDetailsTimer?.cancel()
            }
        }

        // A game starts: leftovers of the last show are removed, the plan id is dropped, cash
        // plans are re-emitted, header and prize labels are rebuilt, and the game id is shown.
        // Within 9 seconds of the start the table resets and TutorialCountDown runs until start
        // time; later arrivals go straight to the play state.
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
                if (isJaxClub) {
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
                    // Prize pool is shown only when non-null and non-zero. Cash tables paying in
                    // Tickets or Tokens subtract winningsPerJoin, floored at 0: pool 500 with 600
                    // gives 0. With a bonus, the old amount is struck through above the total of
                    // bonus plus lobby prize.
                    if (it.prizePool != null && it.prizePool != 0.0) {
                        var lobbyPrize = 0.0
                        if (isCash) {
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
                                leaderboardFragment.prizePool = "₹" + (it.bonusPrizePool!! + lobbyPrize).toDecimalFormat()
                            } else {
                                requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                                    "₹" + planDetails["entryFee"].asString.toDecimalFormat()
                                requireView().findViewById<TextView>(R.id.poolamountcl).text =
                                    ("<font color='#000'>₹" + lobbyPrize.toDecimalFormat() + "</font>").htmlToSpanned()
                                leaderboardFragment.prizePool = "₹" + lobbyPrize.toDecimalFormat()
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
                            leaderboardFragment.prizePool = it.prizePool!!.toDecimalFormat()
                        }
                    } else {
                        if (isCash) {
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
            // Only the part after the last '-' is shown: "ab-12-345" becomes "345".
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
            // Set while the start countdown runs, and cleared below when the game is joined late.
            submitCase = true
            requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.GONE
            // Within 9000 ms of the server start time the start-up flow runs; the countdown length
            // is start minus server now minus 1 ms.
            if (it.startTime.time + 9000 > (System.currentTimeMillis() - timeDiffWithServer)) {
                resetGame(true)
                viewModel.players.value?.let { it2 -> drawPlayers(it2, false) }
                gameTriggerTimer = TutorialCountDown(this, 
                    it.startTime.time - (System.currentTimeMillis() - timeDiffWithServer) - 1
                ).start()
            } else {
                submitCase = false
                try {
                    // Alpha 1 reopens the cutCards observer gate that resetGame closed.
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
        // Tied to the view lifecycle, so theme changes stop arriving once the view is destroyed.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner) {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)?.setBackgroundResource(it.bg)
            requireView().findViewById<AppCompatImageView>(R.id.ivTable)?.let { imgTable ->
                imgTable.loadImage(it.table)
            }
        }

        viewModel.discardOpenCardsList.observe(KOOpenDiscardDetailsCallback(this))

        // Dragged open-card preview: it is lifted 10 px above the pointer and scaled to 1.3 once
        // per view, tracked by viewScaled. Points are used only with 14 cards; otherwise the
        // preview is hidden.
        val diff = 10
        var viewScaled = false
        viewModel.draggedCardPoint.observe { point ->
            if (point == null) return@observe
            if (viewModel.flattedCard.size != 14) {
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility =
                    View.INVISIBLE
                return@observe
            }
            // Each point starts a thread whose only work is posting the move back to the UI
            // thread.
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

        // Watch mode lays a transparent overlay sized playWidth by cardHeight over the hand with a
        // waiting message; leaving it restores the dark overlay colour and hides it.
        viewModel.isWatchMode.observe {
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
        // Drop first checks the user's tokens; DropBalanceCheck decides what follows.
        requireView().findViewById<TextView>(R.id.drop).onOneClick {
            koViewModel.checkUserAvailableTokens(
                planDetails["planId"].asString,
                jaxConfigId,
                purchaseId,
                DropBalanceCheck(this)
            )
        }
        // The new drop and auto-drop buttons only work under jacks club, where they forward to the
        // classic controls.
        requireView().findViewById<TextView>(R.id.dropBtnNew).onOneClick() {
            if (isJaxClub){
                requireView().findViewById<TextView>(R.id.drop).performClicked()
            }
        }
        requireView().findViewById<TextView>(R.id.autoDrop).onOneClick {
            // Auto-drop asks for confirmation; AutoDropConfirm runs on confirm and
            // AutoDropPopupSetter gets the dialog.
            gameAlert(
                getString(R.string.auto_drop),
                getString(R.string.auto_drop_msg),
                getString(R.string.confirm),
                getString(R.string.cancel),
                dialog = AutoDropPopupSetter(this),
                callback = AutoDropConfirm(this)
            )
        }
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).onOneClick() {
            if (isJaxClub){
                requireView().findViewById<TextView>(R.id.autoDrop).performClicked()
            }
        }

        // Each new open card refreshes the discards list and game id, then updates the open deck
        // image. A null card clears the image; otherwise the card is kept in cardFromOpen and its
        // drawable name is the suite plus either the face value (empty suite) or the formatted
        // card after "_".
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
                cardFromOpen = it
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

        // Drop state: when the pair's second value is true the player is out of the hand, so the
        // pending show is cancelled through closeShow and every action control is withdrawn.
        // DROP_AND_GO hides the hand and leaves for a new table; other types show the overlay with
        // a matching message, and ControlLayoutPositioner runs after 70 ms. Otherwise controls
        // come back with 13 cards and the overlay goes only for a null state. Cards are re-emitted
        // in every case.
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
                    // The stay-here option appears 3000 ms after the finding-table message.
                    timeOut(3000L, StayHereShow(this))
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
                        viewModel.leaveTable(JoinAgainAction(this))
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
                timeOut(70L, ControlLayoutPositioner(this))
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


        // Hand update: an empty hand or empty first group clears the cards. Before the deal
        // animation has played, the first group is dealt by the animation with the joker card (a
        // plain joker becomes the card parsed from "AJO") and the open card or a closed
        // placeholder. Afterwards the layout is only adjusted. Points are recomputed, action
        // buttons reset and cards arranged, with touch only while no drop state exists.
        viewModel.cardGroups.observe {
            hideGameInfoPopup()
            if (it.isNullOrEmpty() || it[0].isEmpty()) {
                clearCards()
                return@observe
            }
            requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
            requireView().findViewById<VerticalTextView>(R.id.discards).visibility = View.GONE
            if (isCardsDistributionAnimShown.not()) {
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
                    it[0].toMutableList(),
                    if (viewModel.jokerCard.faceValue == "joker") Card.fromShortForm("AJO") else viewModel.jokerCard,
                    viewModel.openedCard.value ?: Card("closed_card", ""),
                    callback = CardGroupsRefreshAction(this, it))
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
            // The Confirm Show label tells arrangeCards that a show is pending;
            // CardToShowPositionAction places the show card.
            arrangeCards(
                it, if (viewModel.dropEnabled.value == null) cardTouchListener else null,
                requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.confirm) + "\n" + getString(
                    R.string.show
                ),
                CardToShowPositionAction(this)
            )
        }
        // Cut events: under jacks club the break state is restored from storage on every event,
        // even a null one. The rest needs a non-null event and cutCardsView at alpha 1. SHOW
        // clears show data, hides decks and plays the cut animation from cutCardsView's position;
        // HIDE removes the cut cards and hides the play area if the hand is empty.
        viewModel.cutCards.observe {
            hideGameInfoPopup()
            if (isJaxClub) {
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
                    timeOut(3000L, KOHideBreakMsgAction(this))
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
                        WonCutTextAction(this), KOCutCardsAction(this)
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

        // Turn change: if another player's turn arrives while this hand still holds 14 cards,
        // cards are synced. The drop value switches from first to middle once this user's first
        // turn is complete. After the deal: own turn clears popups, plays cues, allows drop only
        // with 13 cards and offers pick buttons; before the first own turn auto-drop may be
        // offered; later turns withdraw everything.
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
                if (isCardsDistributionAnimShown) {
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
                            enableDropBtnNew(false)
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
                        // isWatchMode must have a value here, because of the !!.
                        if (!viewModel.isWatchMode.value!! && viewModel.dropEnabled.value == null) {
                            requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled =
                                true
                            enableAutoDropBtnNew()
                        }
                        requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
                        disableDropBtnNew()
                        disablePickOpenClosedCardButtons()
                        viewModel._chatMessageStatus.value = ChatMessageStatus.BEFORE_FIRST_PICK.type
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
                    playerViews.playerTurn = turn
                    showTurnText(turn.turnCount ?: 0)
                    turnCount = turn.turnCount ?: 0
                }
            }
            // While the play area is hidden, the main data is re-emitted so the screen catches up.
            if (requireView().findViewById<FrameLayout>(R.id.playArea).isVisible.not()) {
                viewModel.notifyMainData()
            }
        }

        // Opponent pick: a card view starts at the closed deck (deck picks) or at the open deck's
        // window position, then flies to the opponent's seat, shrinking to half size and half
        // opacity over 300 ms; KORemoveCardViewAction removes it afterwards. If the picked open
        // card is the one this user discarded, the phone vibrates and the discard marker is reset
        // to an empty card.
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
                                    viewModel._chatMessageStatus.value = ChatMessageStatus.DISCARD_CARD_PICKED.type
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
                        timeOut(300L, KORemoveCardViewAction(this, it))
                    }
                }
            }
            if (requireView().findViewById<FrameLayout>(R.id.playArea).isVisible.not()) {
                viewModel.notifyMainData()
            }
        }


        viewModel.opponentDiscardedCard.observe { discardedCard ->
            OpenDeckCardAction(this).invoke(discardedCard)
        }

        // Opponent show: with a known seat the card animates from the seat, shifted into play-area
        // coordinates; without one it appears directly on the show area with high elevation.
        viewModel.opponentShowCard.observe {
            if (it == null) return@observe
            val playerPosition = playerViews.getPlayerPosition(it.first)
            if (playerPosition != null) {
                animateShow(
                    Pair(playerPosition.first - playAreaPadding, playerPosition.second - topMargin),
                    Card.fromShortForm(it.second)
                )
            } else {
                showCard = requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                    Card.fromShortForm(it.second),
                    requireView().findViewById<FrameLayout>(R.id.showArea).width,
                    requireView().findViewById<FrameLayout>(R.id.showArea).height,
                    Pair(
                        requireView().findViewById<FrameLayout>(R.id.showArea).x,
                        requireView().findViewById<FrameLayout>(R.id.showArea).y
                    ),
                    elevation = 9999f
                )
            }
        }
        viewModel.showTime.observe {
            it ?: return@observe
            // Only the first show time per game is taken; resetGame sets it back to 0.
            if (playerViews.showTime == 0L) {
                playerViews.showTime = it
                if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.GONE)
                    playerViews.refreshPlayers()
            }
        }
        // Server message shown for 2000 ms in place of the watermark.
        viewModel.showMsg.observe {
            it ?: return@observe
            try {
                log("showMsg", it)
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_msg).text =
                    it.htmlToSpanned()
                timeOut3(2000L) {
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printTrace()
                log("exception", e.message)
            }
        }
        leaderboardFragment.exitClicked = {
            gamePreferencesFragment.exit(true)
        }
        // Show outcome: when the pair's second value is true the hand is over, so every control
        // goes, the leaderboard opens (1500 ms later during a show animation) and an empty message
        // becomes the waiting text. When false, someone showed and this player must submit: Submit
        // replaces Show and pulses.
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
                timeOut(if (showAnimInProgress) 1500L else 0L, LeaderboardOpenTableHideAction(this))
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
                if (viewModel.isNewGameTriggered.not()) {
                    leaderboardFragment.leaderboardMsgText = if (it.first == "") getString(R.string.waiting_for_other_player_s_to_submit) else it.first
                }
                requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                    false
                playerViews.stopTimers()
                cardsDistributionFragment.stopAnimation()
            } else {
                gamePreferencesFragment.dismissExitLobbyDialog()
                gamePreferencesViewModel.exitVisibility.value = View.GONE
                hidePopupsOnMyTurn()
                viewModel._chatMessageStatus.value = ChatMessageStatus.SUBMIT.type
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
                val shownPlayerView = playerViews.playerViews[viewModel.shownByUserUniqueId]
                // Auto-dropped players may still submit; the drop state is cleared so the normal
                // flow resumes.
                if (viewModel.dropEnabled.value != null && viewModel.dropEnabled.value!!.first == Droptype.AUTO_DROPPED) {
                    handleShowMsgLocation()
                    requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                        true
                    enableShowBtnNew()
                    viewModel._dropEnabled.value = null
                } else {
                    // Any other drop state sends the player to the leaderboard; with none, Submit
                    // is enabled unless in watch mode.
                    if (viewModel.dropEnabled.value != null) {
                        timeOut(if (showAnimInProgress) 1500L else 0L, LeaderboardOpenAction(this))
                        hidePopupsOnMyTurn()
                        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.VISIBLE
                        handleShowMsgLocation()
                    } else {
                        if (viewModel.dropEnabled.value == null && viewModel.isWatchMode.value == false) {
                            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
                                true
                            enableShowBtnNew()
                        }
                    }
                }
            }
        }

        // Next game: timers stop and a countdown starts until startTime. startTime may arrive as a
        // JSON object, array or string; a string is turned into a JSON tree first, with a direct
        // parse as fallback. The countdown uses the local clock.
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
            leaderboardFragment.nextGameStartsIn = gameStart
            newGameTimer = NextGameCountdownTimer(gameStart, this)
            newGameTimer?.start()
            leaderboardFragment.leaderboardMsgAlpha = 1f
        }

        // Leaderboard update: message shown unless the show message is "endGame", discards
        // fetched, visibility flag posted, joker taken from the first row's openJoker, and the
        // message cleared when no one is ACTIVE.
        viewModel.leaderboardPlayers.observe {
            viewModel.show.value?.let {
                if (it.first == "endGame") leaderboardFragment.leaderboardMsgVisibility = View.GONE
                else leaderboardFragment.leaderboardMsgVisibility = View.VISIBLE
            }
            fetchAndShowNoOfTurns(true)
            if (it?.isNotEmpty() == true) {
                viewModel.isLeaderBardVisible.postValue(true)
            } else viewModel.isLeaderBardVisible.postValue(false)
            leaderboardFragment.totalTvText = getString(R.string.total)
            if (isJaxClub) {
                leaderboardFragment.isJaxClub = true
            }
            if (it?.isNotEmpty() == true && it[0].openJoker.isNotEmpty()) {
                leaderboardFragment.jokerCard = Card.fromShortForm(it[0].openJoker)
            }
            if (it?.firstOrNull { it.status == "ACTIVE" } == null) {
                leaderboardFragment.leaderboardMsgText = ""
            }
            playerViews.showDiscardCardList(showCards = false)
            requireView().findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE
        }


        // When the user's own chat message arrives, decks and show area dim to 0.5 for 4000 ms.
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

        // Discard at (group, index): the pending show is cancelled first, even for null. A copy of
        // the card at that position then flies to the open deck over 500 ms, and
        // RemoveFromPlayAreaAction runs when it lands.
        viewModel.discardCardAt.observe { cardPairs ->
            requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()

            if (cardPairs == null) return@observe
            try {
                val fromView = cardViews[cardPairs.first][cardPairs.second]
                requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                    cardPairs.third,
                    cardWidth,
                    cardHeight,
                    Pair(fromView.x, fromView.y),
                    Pair(
                        requireView().findViewById<LinearLayout>(R.id.openDeck).x,
                        requireView().findViewById<LinearLayout>(R.id.openDeck).y
                    ),
                    animationDuration = 500L,
                    onComplete = RemoveFromPlayAreaAction(this)
                )

            } catch (e: Exception) {
                e.printTrace()
            }

        }

        // System pick and discard: a card moves from just right of the closed deck to the slot
        // after the last hand card on the bottom row.
        viewModel.systemPickAndDiscardedCard.observe { pickAndDiscardedCardPair ->
            requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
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
                onComplete = RemoveAnimatedCardAction(this)
            )
        }

        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL)
                .performClicked()
        }

        requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).onOneClick { }

        // Pools leaderboard: slides in, then rebuilds three columns. The game count column runs
        // downward, so 3 games give 3, 2, 1. Each user gets a name row and a row of per-game
        // points in reverse order, with status dots.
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
                        // Corner radii come as x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so only the top corners are rounded by 8.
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

                            // Any status containing DROP gets the dropped dot, INACTIVE the
                            // eliminated dot, others no dot.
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

        // Pool users update the seats, blur them fully under the leaderboard and, under jacks
        // club, show the game count: "3/10" played becomes "4/10", the game now in progress.
        viewModel.poolUsers.observe {
            playerViews.isJaxClub = isJaxClub
            playerViews.poolUsers = it
            if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) {
                playerViews.fullBlur()
            }
            if (isJaxClub) {
                requireView().findViewById<TextView>(R.id.roundCountTv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.roundCountTv).text = "Game: "
                it?.find {
                    it.userUniqueId == viewModel.userId
                }?.let {
                    it.gamesPlayed?.let { gamesPlayed ->
                        val played = gamesPlayed.split("/")[0].toInt() + 1
                        val str =
                            "<font color='#000000'>" + played + "/" + gamesPlayed.split("/")[1] + "</font>"
                        requireView().findViewById<TextView>(R.id.gamesCountTv).text =
                            str.htmlToSpanned()
                        leaderboardFragment.isJaxClub = true
                        leaderboardFragment.anteText = str.htmlToSpanned().toString()
                    }
                }
                leaderboardFragment.poolUsers = it
            }
        }

        requireView().findViewById<LinearLayout>(R.id.gameEndedLL).z = 9999F
        // The exit button acts on its label: Lobby stops the countdown and leaves, Reject declines
        // the rematch.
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
        // Play again acts on its label: Rematch and Accept check balance first with different
        // handlers, New Game joins again.
        requireView().findViewById<TextView>(R.id.play_again_btn).onOneClick {
            if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.rematch
                )
            ) {

                koViewModel.getJoinBalance(
                    planId,
                    jaxConfigId,
                    purchaseId,
                    KORematchBalanceHandler(this)
                )
            } else if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.accept
                )
            ) {
                koViewModel.getJoinBalance(
                    planId,
                    jaxConfigId,
                    purchaseId,
                    KOAcceptRematchBalanceHandler(this)
                )
            } else if (requireView().findViewById<TextView>(R.id.play_again_btn).text == getString(
                    R.string.new_game
                )
            ) {
                joinAndPlayAgain()
            }
        }
        viewModel.gameEnded.observe {
            memeFragment.isMemeActive = false
            if (it.isNullOrEmpty()) return@observe
            // Game-end screen appears at once over an open leaderboard, otherwise after 3500 ms.
            timeOut(if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE) 0L else 3500L, KOShowGameEndedAction(this, it))
        }

        viewModel.onReconnect.observe { }

        if (isCash) {
            // Rejoin offers are watched only on cash tables; the wallet balance is checked before
            // the popup.
            viewModel.rejoin.observe {
                if (it == null) return@observe
                planDetails["entryFee"].asDouble.let { entryFee ->
                    if (isCash) {
                        walletViewModel.getWalletDetailsByToken(callback = KOWalletRejoinCheckAction(entryFee, it, this))
                    } else {
                        walletViewModel.getPlayWalletDetailsByToken(callback = KORejoinAmountAction(entryFee, it, this))
                    }
                }
            }
        }

        // Closing the pools leaderboard closes the right drawer, plays the slide-out, and
        // KOHidePoolsLeaderboardAction runs after 600 ms.
        requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).onOneClick {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .closeDrawer(
                    GravityCompat.END
                )
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL)
                .startAnimation(leaderboardLeaveAnim)
            requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility = View.GONE
            timeOut(600L, KOHidePoolsLeaderboardAction(this))
        }

        // performClick runs whatever listener sortBtnNew has when tapped, so the listener set just
        // below applies.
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

        // A new special leaderboard sheet opens only if none is currently showing.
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




    /**
     * Opens chat from the leaderboard and hides the chat icon; needs a live view, because of the
     * !!.
     */
    override fun openChatFromLeaderboard() {
        view!!.findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
        gameChatFragment.setChatActive(true)
        gameChatFragment.isChatIconVisible = false
    }

    override fun openMemeFromLeaderboard() {
        memeFragment.isMemeActive = true
    }

    /**
     * Rematch window over: countdown hidden, Lobby offered, and New Game too outside jacks club.
     */
    fun playAgainTimeout(){
        view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        if(!isJaxClub) {
            view!!.findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.new_game)
            view!!.findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    /**
     * Default rematch layout: countdown, Rematch and Lobby.
     */
    fun resetPlayAgainLayout(){
        view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.rematch)
        view!!.findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    fun resetPlayAgainLayoutAfterOpponentLeft() {
        view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        if(!isJaxClub) {
            view!!.findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.new_game)
            view!!.findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    /**
     * Restarts a 300 ms delay each call, so only the latest request shows the panels.
     */
    fun showControlButtons() {
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        controlBtnVisibilityHandler.postDelayed({ showControlButtonViews(this@KOGameFragment) }, 300)
    }

    fun showGroupButtons() {
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.VISIBLE
    }

    /**
     * Shows "Turn N" in two fonts, invisible for 0, and passes the count to the leaderboard. The
     * round label reads "Game: " under jacks club, otherwise "Round" with the current deal count.
     */
    fun showTurnText(counter:Int) {
        currentTurnCount = counter
        this@KOGameFragment.leaderboardFragment.turnCount = currentTurnCount
        view!!.findViewById<TextView>(R.id.turnNumberText).text = createSpannableStringWithFonts(requireContext(), listOf(getString(R.string.turn) + " ", counter.toString()), listOf(R.font.proximanova_regular, R.font.proxima_nova_bold))
        view!!.findViewById<TextView>(R.id.showHereText).visibility = View.GONE
        if (counter != 0)
            view!!.findViewById<TextView>(R.id.turnNumberText).visibility = View.VISIBLE
        else
            view!!.findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE


        view!!.findViewById<TextView>(R.id.roundCountTv).visibility = View.VISIBLE
        if (isJaxClub) {
            view!!.findViewById<TextView>(R.id.roundCountTv).text  = "Game: "
        } else {
            view!!.findViewById<TextView>(R.id.roundCountTv).text = createSpannableStringWithFonts(requireContext(), listOf(getString(R.string.round) + " ", viewModel.currentDealCount.value.toString()), listOf(R.font.proximanova_regular, R.font.proxima_nova_bold))
        }
    }


    /**
     * Replaces any running countdown with a next-game countdown and shows its label.
     */
    fun startGameStartsInCountdownInLB(millis: Long) {
        stopPlayAgainCountdownInLB()
        view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.VISIBLE
        countDownPlayAgainTimer = GameStartsInCountdownTimer(millis, this).start()
    }

    /**
     * Replaces any running countdown with a rematch countdown tagged with its origin.
     */
    fun startPlayAgainCountdownInLB(from: String, millis: Long) {
        stopPlayAgainCountdownInLB()
        countDownPlayAgainTimer = PlayAgainCountdownTimer(millis, this, from).start()
    }

    fun stopPlayAgainCountdownInLB() {
        try {
            // Cancel errors are ignored.
            countDownPlayAgainTimer?.cancel()
        } catch(noOpt: Exception) {
            //no op
        }
    }

    /**
     * Prize follows the amount type; any other type leaves it unchanged.
     */
    fun updateGamePreferenceFragmentPrizeValue(amountType: String) {
        when (amountType) {
            "Tokens" -> {
                gamePreferencesFragment.prize = planDetails.get("entryTokens").string
            }
            "Cash" -> {
                gamePreferencesFragment.prize = planDetails.get("entryFee").string
            }
            "Tickets" -> {
                gamePreferencesFragment.prize = planDetails.get("entryTickets").string
            }
        }
    }

}
