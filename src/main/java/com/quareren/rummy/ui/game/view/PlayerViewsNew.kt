/*
 * Draws and updates the seats at a rummy table. The local player uses the fixed panel with id me,
 * and each opponent reuses or inflates a panel placed at the coordinates in its Player.
 * PlayerViewsNew keeps the current Player objects and their views in maps keyed by user id, which
 * drawPlayers and refreshPlayers fill. Assigning playerTurn then stops every running countdown and
 * starts a new one on the seat whose turn it is, through animate. Setting poolUsers supplies
 * per-user points and rank data, redraws every seat and replays the current turn. Timers, the
 * looping grace-time sound and the preview dot highlight are shared state: stopTimers resets them
 * and destroy releases the sound.
 */
package com.quareren.rummy.ui.game.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.google.gson.JsonArray
import com.quareren.rummy.R
import com.quareren.rummy.components.AnimateArcView
import com.quareren.rummy.components.RectangularProgressView
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.adapter.DiscardCardNewInnerAdapter
import com.quareren.rummy.ui.game.model.*
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GamePreferencesViewModel
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.utils.CustomCountDownTimer
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import com.quareren.rummy.utils.loadImage

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.jvm.internal.Ref

/**
 * Owns the seat views for one game screen. rootLayout receives the opponent panels and holds the
 * local panel with id me. cardWidth and cardHeight size the cut cards, and pointsValue is the last
 * fallback text for a seat's points. gameFragment supplies the view model, the game type and the
 * preview view.
 */
class PlayerViewsNew(
    internal val rootLayout: RelativeLayout,
    private val turnIndicationWidth: Int,
    private val cardWidth: Int,
    private val cardHeight: Int,
    private val pointsValue: String,
    internal val gameFragment: GameFragment<*>,
    private val gamePreferencesViewModel: GamePreferencesViewModel
) {
    /**
     * Countdown for a turn that has a grace deadline. animate stores a timer here whenever
     * playerGraceTimer is non-zero, and each new playerTurn assignment and stopTimers stop it.
     */
    var animateTimer: CustomCountDownTimer? = null
    /**
     * Countdown started without a grace deadline, such as the show countdown from drawPlayer.
     * animate stops the previous one before replacing it, so one such timer is tracked at a time.
     */
    private var animateTimerSubmitCase: CustomCountDownTimer? = null
    /**
     * Width animator attached by startTimerAnimation. Callers end it rather than cancel it, so its
     * end listener still clears and hides the timer background.
     */
    private var animatorMain: ValueAnimator? = null
    /**
     * When true, drawPlayer shows the PoolUsers leaderboard data (jax points, rank, skill total,
     * winnings) instead of the regular points text.
     */
    var isJaxClub: Boolean = false

    /**
     * The current turn. Assigning it first tears down every countdown, animator, progress bar and
     * pending mainHandler2 message. It then starts a new countdown on the seat whose turn it is
     * and highlights the matching preview dot. Re-assigning the same value therefore restarts the
     * display from the deadlines that value carries.
     */
    var playerTurn: PlayerTurn? = null
        set(playerTurn) {
            field = playerTurn
            animateTimer?.stop()
            animateTimerSubmitCase?.stop()
            animatorMain?.end()
            stopRectangularTimers()
            mainHandler2.removeCallbacksAndMessages(null)
            // Assigning null is not supported: this !! throws after the teardown above has already
            // run.
            playerTurn!!

            // For the local player's turn, a flattedCard of 14 cards picks AFTER_PICK_14 whether
            // or not the first turn is done. Any other count gives BEFORE_FIRST_PICK before the
            // first turn and AFTER_PICK after it.
            if (playerTurn.playerTurn == userId) {
                when {
                    !vm.isuserFirstTurnCompleted -> {
                        vm._chatMessageStatus.value = if (vm.flattedCard.size == 14) {
                            ChatMessageStatus.AFTER_PICK_14.type
                        } else {
                            ChatMessageStatus.BEFORE_FIRST_PICK.type
                        }
                    }

                    vm.flattedCard.size == 14 -> {
                        vm._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK_14.type
                    }

                    else -> {
                        vm._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK.type
                    }
                }

                // Grace timer runs once the normal turn timer has run out
                val isGraceTimer = playerTurn.playerTimer - System.currentTimeMillis() <= 0 && playerTurn.playerGraceTimer - System.currentTimeMillis() > 0

                // Example: with playerTimer 3 s in the past and playerGraceTimer 10 s ahead,
                // isGraceTimer is true and the countdown targets the grace deadline. Once both
                // deadlines are past, it is false and animate gets a negative remaining time. The
                // limits of 40 and 15 seconds apply when the turn carries none.
                animate(
                    playerTurn.playerTimer,
                    playerTurn.playerGraceTimer,
                    playerTurn.maxPlayerTurnTime ?: 40,
                    playerTurn.maxGraceTime ?: 15,
                    rootLayout.findViewById(R.id.rectangularTimer_me),
                    arrayListOf(rootLayout.findViewById<TextView>(R.id.countDown_me)),
                    true,
                    isGraceTimer,
                    rootLayout.findViewById(R.id.turnIndicationBorderMe),
                    rootLayout,
                    s = userId
                )
                // The if/else yields the position key of the preview dot to highlight. The local
                // player always maps to BOTTOM_CENTER. An opponent maps to the third element of
                // its Player.position, or to null, which skips the dot update.
                BOTTOM_CENTER
            } else {
                // For an opponent's turn, the countdown starts only when that user has a
                // registered view containing an AnimateArcView. The dot key below is looked up
                // either way.
                val pv = playerViews[playerTurn.playerTurn]
                if (pv != null && pv.findViewById<AnimateArcView>(R.id.animateView) != null) {
                    log("playerStatus1", players[userId]?.status)
                    when {
                        // The hint follows the local player's status, not the opponent's. Any of
                        // the three drop statuses yields DROP. Otherwise the hint is
                        // BEFORE_FIRST_PICK or BEFORE_PICK, depending on whether the local first
                        // turn is done. With no local Player, the status is null and falls into
                        // the non-drop branches.
                        !vm.isuserFirstTurnCompleted && players[userId]?.status != "DROP" && players[userId]?.status != "MIDDLE_DROP" && players[userId]?.status != "DROP_AND_GO" -> {
                            // Before first turn for active player
                            vm._chatMessageStatus.value = ChatMessageStatus.BEFORE_FIRST_PICK.type
                        }

                        vm.isuserFirstTurnCompleted && players[userId]?.status != "DROP" && players[userId]?.status != "MIDDLE_DROP" && players[userId]?.status != "DROP_AND_GO" -> {
                            // Before turn for active player
                            vm._chatMessageStatus.value = ChatMessageStatus.BEFORE_PICK.type
                        }

                        players[userId]?.status == "DROP" || players[userId]?.status == "MIDDLE_DROP" || players[userId]?.status == "DROP_AND_GO" -> {
                            // Drop case
                            vm._chatMessageStatus.value = ChatMessageStatus.DROP.type
                        }
                    }

                    // Check if it's grace timer
                    val isGraceTimer = playerTurn.playerTimer - System.currentTimeMillis() <= 0 && playerTurn.playerGraceTimer - System.currentTimeMillis() > 0

                    // Uses the same deadline logic as the local branch, but on the opponent
                    // panel's own progress bar, countdown text and border. isUserTurn is false, so
                    // animate hides the bottom turn indicator.
                    animate(
                        playerTurn.playerTimer,
                        playerTurn.playerGraceTimer,
                        playerTurn.maxPlayerTurnTime ?: 40,
                        playerTurn.maxGraceTime ?: 15,
                        pv.findViewById(R.id.rectangularTimer),
                        listOf(pv.findViewById<TextView>(R.id.countDown)),
                        false,
                        isGraceTimer,
                        pv.findViewById(R.id.turnIndicationBorder),
                        pv,
                        s = playerTurn.playerTurn
                    )
                }
                playerTurn.playerTurn?.let { players[it]?.position?.third }
            }?.let { position ->
                playerDotViews.forEach {
                    // Each dot's tag is split on commas. A tag such as leftTop,leftCenter is
                    // highlighted for either key. Dots that don't match get player_dot during the
                    // local turn and opponent_player_dot otherwise.
                    if (it.tag.toString().split(',').contains(position)) {
                        it.setBackgroundResource(R.drawable.active_player_dot)
                    } else {
                        it.setBackgroundResource(
                            if (playerTurn.playerTurn == userId) {
                                R.drawable.player_dot
                            } else {
                                R.drawable.opponent_player_dot
                            }
                        )
                    }
                }
            }
        }
    /**
     * Deadline for the show countdown. When non-zero, drawing the local player while they are
     * ACTIVE and not in watch mode starts a countdown toward it.
     */
    var showTime: Long = 0

    /**
     * Per-user pool and leaderboard data read by drawPlayer. Setting it redraws all seats, with
     * real profile pictures only once vm.isGameStarted() is true. It then reassigns playerTurn to
     * itself, so the countdown that refreshPlayers stopped is started again.
     */
    var poolUsers: List<PoolUsers>? = null
        set(value) {
            field = value
            refreshPlayers(showUserProfilePic = vm.isGameStarted())
            playerTurn?.let {
                playerTurn = it
            }
        }
    private val context: Context = rootLayout.context
    /**
     * Current Player objects keyed by userUniqueId. drawPlayers rebuilds this map; the turn,
     * cut-card and discard code read it.
     */
    val players = mutableMapOf<String, Player>()
    /**
     * Seat views keyed by userUniqueId: the local id maps to the me view, and each opponent maps
     * to a new_player_oppo panel. Nothing in this class removes entries; drawPlayers hides them
     * and redraws those still present.
     */
    var playerViews = mutableMapOf<String, View>()
    /**
     * Preview dots registered by drawPreviewPlayers. Because this is a set, the repeated adds on
     * each redraw keep one entry per view.
     */
    var playerDotViews = mutableSetOf<View>()
    /**
     * Card views created by showCutCard and added to rootLayout. removeCutCards takes them out of
     * the layout and clears this list.
     */
    private val cutCards = mutableListOf<View>()
    /**
     * The local user's id, read once when the object is built. It is compared with player ids to
     * choose between the me panel and opponent panels.
     */
    internal val userId = retrieveString("USER_ID")
    /**
     * The dealer's id. drawPlayers replaces it only when given a non-null value, and drawPlayer
     * shows the dealer badge on the seat with this id.
     */
    private var dealerUser: String? = ""
    private val greenColor = Color.parseColor("#00C914")
    private val goldColor = Color.parseColor("#00C914")
    /**
     * redColor marks the grace phase on the seat progress bar, on the bottom turn indicator and on
     * the preview timer.
     */
    private val redColor = Color.parseColor("#EC0000")

    /**
     * startColor and endColor are replaced through theme().
     */
    var startColor = Color.parseColor("#760000")
    var endColor = Color.parseColor("#EC0000")
    /**
     * Resolved on first access rather than at construction, so gameFragment.viewModel is read only
     * when a turn, redraw or discard request needs it.
     */
    private val vm by lazy { gameFragment.viewModel }
    private val cutCardPositions = mutableMapOf<String, Pair<Float, Float>>()

    /**
     * Clip played during the local player's grace phase. The init block below touches this lazy
     * value, so the player is created during construction and set to loop. destroy releases it.
     */
    val graceTimeSound by lazy {
        MediaPlayer.create(rootLayout.context!!, R.raw.extra_time)
    }

    init {
        graceTimeSound?.isLooping = true
    }

    /**
     * Starts a countdown on one seat and returns it. It colours the progress bar by phase and, for
     * a local turn, sets the bottom indicator and grace sound. It then clears the seat's timer
     * background, works out the remaining and total time, and hands everything to
     * AnimateCountDownTimer. The timer is kept in animateTimer when a grace deadline is given,
     * otherwise in animateTimerSubmitCase.
     */
    internal fun animate(
        playerTimer: Long,
        playerGraceTimer: Long,
        maxPlayerTurnTime: Int = 40,
        maxGraceTime: Int = 15,
        rectangularTimer: RectangularProgressView,
        countDownTimer: List<TextView>,
        isUserTurn: Boolean,
        isGraceTimer: Boolean,
        turnIndicationBorder: ImageView,
        fv: View,
        isRejoin: Boolean = false,
        s: String?
    ): CustomCountDownTimer {
        // Mutable holder for the timer background that is handed to AnimateCountDownTimer.
        // Whichever branch below assigns it last decides which FrameLayout it holds.
        val playerTimerBG = Ref.ObjectRef<FrameLayout>()
        when {
            isRejoin -> {
                rectangularTimer.color = if (isGraceTimer) redColor else goldColor
            }

            else -> {
                rectangularTimer.color = if (isGraceTimer) redColor else goldColor
            }
        }
        // Only a local turn drives the bottom indicator and the sound: red with sound during
        // grace, green with the sound paused otherwise. The preview timer colour follows only when
        // the current playerTurn also belongs to the local user.
        if (isUserTurn) {
            if (isGraceTimer) {
                rootLayout.findViewById<View>(R.id.playerTurnIndication)
                    .setBackgroundColor(redColor)
                // The sound setting and volume are read from keys made of the selected settings
                // type and the item type joined by an underscore. The stored volume percentage,
                // default 20, becomes a gain of 0.2 on both channels.
                if (retrieveBoolean(
                        "${retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type)}_${SettingsItemType.SOUND.type}",
                        true
                    )
                ) {
                    graceTimeSound.setVolume(
                        retrieveInt(
                            "${retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type)}_${SettingsItemType.VOLUMELEVEL.type}",
                            20
                        )
                            .toFloat() / 100f,
                        retrieveInt(
                            "${retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type)}_${SettingsItemType.VOLUMELEVEL.type}",
                            20
                        )
                            .toFloat() / 100f
                    )
                    // The clip loops, so it has to be paused explicitly: in this class, by a later
                    // non-grace local countdown or by stopTimers.
                    graceTimeSound.start()
                }
                if (playerTurn?.playerTurn == userId) {
                    (gameFragment.previewView?.findViewById<RectangularProgressView>(R.id.timerProgress))?.color = redColor
                }
            } else {
                rootLayout.findViewById<View>(R.id.playerTurnIndication)
                    .setBackgroundColor(greenColor)
                if (graceTimeSound != null && graceTimeSound.isPlaying) {
                    graceTimeSound.pause()
                }
                if (playerTurn?.playerTurn == userId) {
                    (gameFragment.previewView?.findViewById<RectangularProgressView>(R.id.timerProgress))?.color = goldColor
                }
            }
            // Clearing the tag and hiding the background resets it. A null tag is what lets
            // startTimerAnimation attach a new width animation to it.
            val timerBGId = R.id.timerBG_me
            fv.findViewById<FrameLayout>(timerBGId).tag = null
            fv.findViewById<FrameLayout>(timerBGId).visibility = View.GONE
            playerTimerBG.element = fv.findViewById<FrameLayout>(timerBGId)
            rootLayout.findViewById<View>(R.id.playerTurnIndication).visibility = View.VISIBLE
        } else {
            // An opponent seat uses its own timerBG. The bottom turn indicator is hidden, because
            // it is shown only for local turns.
            val timerBGId = R.id.timerBG
            fv.findViewById<FrameLayout>(timerBGId).tag = null
            fv.findViewById<FrameLayout>(timerBGId).visibility = View.GONE
            playerTimerBG.element = fv.findViewById<FrameLayout>(timerBGId)
            rootLayout.findViewById<View>(R.id.playerTurnIndication).visibility = View.GONE
            // The show countdown from drawPlayer passes isRejoin with fv set to rootLayout. The
            // holder therefore ends up with timerBG_me, and the preview timer is reset to
            // goldColor.
            if (isRejoin) {
                val timerBGId = R.id.timerBG_me
                fv.findViewById<FrameLayout>(timerBGId).tag = null
                fv.findViewById<FrameLayout>(timerBGId).visibility = View.GONE
                playerTimerBG.element = fv.findViewById<FrameLayout>(timerBGId)
                gameFragment.previewView?.findViewById<RectangularProgressView>(R.id.timerProgress)?.color = goldColor
            }
        }
        // Milliseconds left to the active deadline: the grace deadline during grace, the turn
        // deadline otherwise. It is zero or negative once that deadline has passed.
        val millis =
            (if (isGraceTimer) playerGraceTimer else playerTimer) - System.currentTimeMillis()

        // Total duration: the configured time, or the remaining time if that is longer
        val actualTime = if (isGraceTimer) {
            // Example: maxGraceTime 15 gives 15 000 ms. With 18 000 ms left, actualTime is 18 000.
            // With 9 000 ms left, actualTime stays 15 000 while millis is 9 000.
            val graceTimeInMillis = maxGraceTime * 1000L
            val timeRemainingToGrace = playerGraceTimer - System.currentTimeMillis()
            if (graceTimeInMillis < timeRemainingToGrace) {
                playerGraceTimer - System.currentTimeMillis()
            } else {
                graceTimeInMillis
            }
        } else {
            // The same rule applies to the turn. With maxPlayerTurnTime 40 and 25 000 ms left,
            // millis is 25 000 and actualTime is 40 000; with 43 000 ms left, both are about 43
            // 000.
            val playerTurnTimeInMillis = maxPlayerTurnTime * 1000L
            val timeRemainingToPlayer = playerTimer - System.currentTimeMillis()
            if (playerTurnTimeInMillis < timeRemainingToPlayer) {
                playerTimer - System.currentTimeMillis()
            } else {
                playerTurnTimeInMillis
            }
        }

        // This instance is passed in together with both raw deadlines, both limits and the seat
        // view. s falls back to an empty id when no user is given.
        val timer = AnimateCountDownTimer(
            millis,
            this,
            rectangularTimer,
            countDownTimer,
            playerTimerBG,
            isUserTurn,
            turnIndicationBorder,
            isGraceTimer,
            actualTime,
            s ?: "",
            playerGraceTimer,
            playerTimer,
            maxPlayerTurnTime,
            maxGraceTime,
            fv
        )

        timer.start()

        // The slot depends on playerGraceTimer. A turn with a grace deadline replaces animateTimer
        // without stopping it here; the playerTurn setter has already stopped it. A countdown
        // without one stops the previous animateTimerSubmitCase before taking its place.
        if (playerGraceTimer != 0L) {
            animateTimer = timer
        } else {
            animateTimerSubmitCase?.stop()
            animateTimerSubmitCase = timer
        }
        return timer
    }


    /**
     * Shrinks a timer background across a card view, from the share of time left down to zero,
     * over the remaining time. It acts only when time remains and the background has no animator
     * attached (null tag), and it tints the background by phase. The animator is stored in the
     * background's tag and in animatorMain, so a second call doesn't stack another animation and
     * stopTimers can end it.
     */
    private fun startTimerAnimation(
        maxPlayerTurnTime: Int,
        maxGraceTime: Int,
        isGraceTimer: Boolean,
        pvn: PlayerViewsNew,
        timeRemaining: Long,
        timerBG: FrameLayout,
        cv: CardView
    ) {
        if (timeRemaining > 0) {
            timerBG.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#AD000000"))
            timerBG.widthHeightRaw(cv.width)
            if (timerBG.tag == null) {
                val startWidth: Float
                if (!isGraceTimer) {
                    val maxTime = (maxPlayerTurnTime * 1000L).toFloat()
                    // The start width is the fraction of the limit still left. With a 40 s limit,
                    // 30 000 ms remaining and a 200 px card: 200 - (10 000 / 40 000) x 200 = 150
                    // px, animated to 0 over 30 000 ms. If more time remains than the limit, the
                    // start is wider than the card.
                    startWidth = cv.width.toFloat() - (maxTime - timeRemaining) / maxTime * cv.width
                    timerBG.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#99b89f02"))
                } else {
                    val maxTime = (maxGraceTime * 1000L).toFloat()
                    startWidth = cv.width.toFloat() - (maxTime - timeRemaining) / maxTime * cv.width
                    timerBG.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#99e00000"))
                }
                ValueAnimator.ofInt(startWidth.toInt(), 0).apply {
                    addUpdateListener {
                        timerBG.widthHeightRaw(it.animatedValue as Int)
                    }
                    duration = timeRemaining
                    // The block handed to timeOut2, with 2000 and the current turn id, does the
                    // same reset as the end listener: it clears the tag and hides the background.
                    timeOut2(2000, pvn.playerTurn?.playerTurn.toString()) {
                        timerBG.tag = null
                        timerBG.visibility = View.GONE
                    }
                    start()
                    // The listener is added after start(). Ending the animator, as stopTimers and
                    // a new playerTurn do through animatorMain, still reaches onAnimationEnd and
                    // hides the background.
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            timerBG.tag = null
                            timerBG.visibility = View.GONE
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }
                    })
                    timerBG.tag = this
                    pvn.animatorMain = this
                }
            }
        }
    }

    /**
     * Updates one seat from a Player. The local user fills the fixed me panel; any other user gets
     * a reused or inflated opponent panel placed at the player's x and y. Both paths set the
     * picture, a crown for WINNER or VALID_SHOW, the dealer badge, points text, rejoin and
     * pool-range badges, and tournament skill text. Only the local path may start the show
     * countdown, and only the opponent path marks dropped or inactive players.
     */
    @SuppressLint("SetTextI18n")
    private fun drawPlayer(
        player: Player,
        playerviewDisplay: Boolean = false,
        isQuitGame: Boolean = false,
        tourneyGameType: String = "",
        showPlayerList: Boolean = false,
        showUserProfilePic: Boolean = true
    ) {
        // Registers the me view under the local id, so the turn, timer and discard code can find
        // it through playerViews like any opponent panel.
        if (player.userUniqueId == userId) {
            rootLayout.findViewById<View>(R.id.me).tag = player.userUniqueId
            playerViews[player.userUniqueId!!] = rootLayout.findViewById(R.id.me)
            rootLayout.findViewById<View>(R.id.me).visibility = View.VISIBLE
            rootLayout.findViewById<View>(R.id.me)
                .findViewById<TextView>(R.id.myName).text = player.userName
            rootLayout.findViewById<View>(R.id.me)
                .findViewById<CircleImageView>(R.id.iv_userProfile_me)
                .loadImage(player.userProfilePic, R.drawable.user_game)
            rootLayout.findViewById<View>(R.id.me).findViewById<ImageView>(R.id.crown_me)
                .visibility = if (player.status == "WINNER" || player.status == "VALID_SHOW") {
                View.VISIBLE
            } else {
                View.GONE
            }
            rootLayout.findViewById<View>(R.id.me)
                .findViewById<TextView>(R.id.dealer_me).visibility =
                if (dealerUser == player.userUniqueId) {
                    // On a quit-game redraw, the dealer badge's alpha is restored to 1.
                    if (isQuitGame) {
                        rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(
                            R.id.dealer_me
                        ).alpha = 1.0f
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }
            rootLayout.findViewById<View>(R.id.me)
                .findViewById<AppCompatImageView>(R.id.tossIndicationViewMe).visibility =
                View.GONE
            rootLayout.findViewById<View>(R.id.me)
                .findViewById<LottieAnimationView>(R.id.thumpsUpAnimMe).visibility = View.GONE
            // Jax Club layout: the points come from the matching PoolUsers entry, or "-" when
            // there is none. The rank text is filled but kept hidden on the local panel. Jax
            // points, skill total and winnings go into their own fields.
            if (isJaxClub) {
                rootLayout.findViewById<View>(R.id.me)
                    .findViewById<TextView>(R.id.totalPoints_me).text =
                    poolUsers?.find { it.userUniqueId == player.userUniqueId }?.getFormattedJaxPoints()?.let { it.toDecimalFormat() }
                        ?: "-"
                rootLayout.findViewById<View>(R.id.me)
                    .findViewById<TextView>(R.id.totalPoints_me)
                    .setTextColor(Color.parseColor("#FFBA00"))
                rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(R.id.tvJaxRank_me)
                    .visibility =
                    View.GONE
                rootLayout.findViewById<View>(R.id.me)
                    .findViewById<TextView>(R.id.tvJaxRank_me).text =
                    "#${poolUsers?.find { it.userUniqueId == player.userUniqueId }?.jaxRank?.let { it.toDecimalFormat() }
                        ?: "-"}"
                rootLayout.findViewById<TextView>(R.id.tvJaxPoints_me).text =
                    poolUsers?.find { it.userUniqueId == player.userUniqueId }?.getFormattedJaxPoints()
                        ?: "-"
                rootLayout.findViewById<TextView>(R.id.tvSkillPoints_me).text =
                    poolUsers?.find { it.userUniqueId == player.userUniqueId }?.getFormattedSkillTotal()
                        ?: "-"
                rootLayout.findViewById<TextView>(R.id.tvLBWinnings_me).text =
                    "${context.resources.getString(R.string.ruppe)}${
                        poolUsers?.find { it.userUniqueId == player.userUniqueId }?.getFormattedLBWinnings()
                            ?: "-"
                    }"

            } else {
                // The points text falls back in order: the player's inPlayAmt, then the PoolUsers
                // totalPoints, then pointsValue. A currency prefix is added only for cash games
                // whose type contains Points and is not Tournaments Game. In pools, the rank text
                // shows jaxLbPts and is visible only when the user has a jaxRank.
                if (gameFragment.getGameType().contains("Pools")) {
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(R.id.totalPoints_me)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(R.id.totalPoints_me).text =
                        "${if (gameFragment.getGameType().contains("Points") && gameFragment.isCash && gameFragment.getGameType() != "Tournaments Game") "\u20b9" else ""}${
                            player.inPlayAmt?.let { it.toDecimalFormat() }
                                ?: (poolUsers?.find { it.userUniqueId == player.userUniqueId }?.run { totalPoints.toDecimalFormat() }
                                    ?: pointsValue)
                        }"
                    if (poolUsers?.find { it.userUniqueId == player.userUniqueId }?.jaxRank != null) {
                        rootLayout.findViewById<View>(R.id.me)
                            .findViewById<TextView>(R.id.tvJaxRank_me).visibility =
                            View.VISIBLE
                    } else {
                        rootLayout.findViewById<View>(R.id.me)
                            .findViewById<TextView>(R.id.tvJaxRank_me).visibility =
                            View.GONE
                    }
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(R.id.tvJaxRank_me).text =
                        " | ${poolUsers?.find { it.userUniqueId == player.userUniqueId }?.jaxLbPts?.let { it.toInt() }}"
                    rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(
                        R.id.tvJaxRank_me
                    )
                        .setTextColor(Color.parseColor("#FFBA00"))
                } else {
                    // Outside pools the points text is the same, the rank text is hidden and any
                    // compound drawables are cleared from the points view.
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(R.id.totalPoints_me)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(R.id.totalPoints_me).text =
                        "${if (gameFragment.getGameType().contains("Points") && gameFragment.isCash && gameFragment.getGameType() != "Tournaments Game") "\u20b9" else ""}${
                            player.inPlayAmt?.let { it.toDecimalFormat() }
                                ?: (poolUsers?.find { it.userUniqueId == player.userUniqueId }?.run { totalPoints.toDecimalFormat() }
                                    ?: pointsValue)
                        }"
                    rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(R.id.tvJaxRank_me).visibility =
                        View.GONE
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(R.id.totalPoints_me)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // Rejoin badge: hidden when rejoinCount is null or 0. It shows R for 1 and the count
            // followed by R for anything else; for example, 3 gives 3R.
            if ((player.rejoinCount == null || player.rejoinCount != 0) && player.rejoinCount != null) {
                rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(R.id.r_icon_tv_me).text =
                    if (player.rejoinCount == null || player.rejoinCount != 1) {
                        "${player.rejoinCount}R"
                    } else {
                        "R"
                    }
                rootLayout.findViewById<View>(R.id.me)
                    .findViewById<TextView>(R.id.r_icon_tv_me).visibility = View.VISIBLE
            } else {
                rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(R.id.r_icon_tv_me).visibility =
                    View.GONE
            }
            // Pools only: the cast requires that any game type containing Pools comes from a
            // PoolsGameFragment. A badge appears when the points fall in a band chosen by the pool
            // type; for example, in a 201 pool, 180 lies in 176..200. Types not listed use
            // 81..100.
            if (gameFragment.getGameType().contains("Pools")) {
                val c_icon_range = when ((gameFragment as PoolsGameFragment).poolTypeString) {
                    "201" -> {
                        176..200
                    }

                    "151" -> {
                        126..150
                    }

                    "51" -> {
                        41..50
                    }

                    else -> {
                        81..100
                    }
                }
                val cProbabilityRangeStart = c_icon_range.first
                val cProbabilityRangeStop = c_icon_range.last
                // The points are parsed back from the text just written. 180 or 180.0 gives 180,
                // while a currency prefix or non-numeric text such as "-" gives null and hides the
                // badge.
                val userPoints =
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(
                            R.id.totalPoints_me
                        ).text.toString().toDoubleOrNull()?.toInt()
                if (userPoints != null && userPoints in (cProbabilityRangeStart..cProbabilityRangeStop)) {
                    rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(
                        R.id.c_icon_tv_me
                    ).visibility = View.VISIBLE
                } else {
                    rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(
                        R.id.c_icon_tv_me
                    ).visibility = View.GONE
                }
            }
            // Tournament seats: the points text gets a trailing separator, and the rank text turns
            // visible and shows skill points for the pools and ko formats. For pools, tv_rank_me
            // is cleared when skill points are null or empty. Any exception here is only logged,
            // so the rest of the seat still draws.
            try {
                if (gameFragment.getGameType() == "Tournaments Game") {
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(R.id.totalPoints_me).text =
                        "${if (gameFragment.getGameType().contains("Points") && gameFragment.isCash && gameFragment.getGameType() != "Tournaments Game") "\u20b9" else ""}${
                            player.inPlayAmt?.let { it.toDecimalFormat() }
                                ?: (poolUsers?.find { it.userUniqueId == player.userUniqueId }?.run { totalPoints.toDecimalFormat() }
                                    ?: pointsValue)
                        }  |  "

                    rootLayout.findViewById<View>(R.id.me).findViewById<TextView>(R.id.tvJaxRank_me).visibility =
                        View.VISIBLE
                    rootLayout.findViewById<View>(R.id.me)
                        .findViewById<TextView>(R.id.tvJaxRank_me)
                        .setTextColor(Color.parseColor("#FFBA00"))

                    if (tourneyGameType == "pools" || tourneyGameType == "ko") {
                        val text = player.inplayAmounts?.skillPoints
                        if (text != null) {
                            rootLayout.findViewById<View>(R.id.me)
                                .findViewById<TextView>(R.id.tvJaxRank_me).text = text


                        }
                    }
                    if (tourneyGameType == "pools") {
                        log(
                            "customlog1",
                            "player=$player, skillpoints=${player.inplayAmounts?.skillPoints}"
                        )
                        rootLayout.findViewById<View>(R.id.me)
                            .findViewById<TextView>(R.id.tv_skillPoints_me).text =
                            ""

                        val skillPointsValue = player.inplayAmounts?.skillPoints
                        if (skillPointsValue != null) {
                            rootLayout.findViewById<View>(R.id.me)
                                .findViewById<TextView>(R.id.tv_skillPoints_me).text =
                                " | ${skillPointsValue}P"
                        }

                        // Clear the rank when skill points are not available
                        if (player.inplayAmounts?.skillPoints.isNullOrEmpty()) {
                            rootLayout.findViewById<View>(R.id.me)
                                .findViewById<TextView>(R.id.tv_rank_me).text = ""
                        }
                        rootLayout.findViewById<View>(R.id.me)
                            .findViewById<TextView>(R.id.tv_skillPoints_me).visibility = View.GONE
                    }
                }
            } catch (ex: Exception) {
                log("exception", ex.message.toString())
            }
            if (selectedTheme?.dp != null && selectedTheme?.dp?.myDPDrawable != null) {
            }
            // Show countdown: any running width animator and pending mainHandler2 messages are
            // cleared first. A countdown toward showTime is then started with no grace deadline
            // and stored in the me view's showTimer tag, where stopTimers, refreshPlayers and
            // resetPlayerTimer look for it. Finally the action buttons and meme chat area are
            // revealed.
            if (showTime != 0L && !player.inWatchMode && player.status == "ACTIVE") {
                animatorMain?.end()
                mainHandler2.removeCallbacksAndMessages(null)
                rootLayout.findViewById<View>(R.id.me).setTag(
                    R.id.showTimer, animate(
                        showTime,
                        0L,
                        rectangularTimer = rootLayout.findViewById(R.id.rectangularTimer_me),
                        countDownTimer = listOf(rootLayout.findViewById<TextView>(R.id.countDown_me)),
                        isUserTurn = false,
                        isGraceTimer = false,
                        turnIndicationBorder = rootLayout.findViewById(R.id.turnIndicationBorderMe),
                        fv = rootLayout,
                        isRejoin = true,
                        s = player.userUniqueId
                    )
                )
                rootLayout.findViewById<ConstraintLayout>(R.id.cl_buttons).visibility =
                    View.VISIBLE
                rootLayout.findViewById<FrameLayout>(R.id.memeChatFragment).visibility =
                    View.VISIBLE
            }
            // The me panel's bar is emptied on every draw, after the optional show countdown has
            // been started.
            rootLayout.findViewById<View>(R.id.me)
                .findViewById<RectangularProgressView>(R.id.rectangularTimer_me).progress = 0f
        } else {
            // Opponent panel: reused from playerViews when present, otherwise inflated with no
            // parent, added to rootLayout and registered under the player's id. Both the inner and
            // outer try blocks print and swallow failures, which can leave a panel partly updated.
            try {
                val view =
                    playerViews[player.userUniqueId] ?: LayoutInflater.from(context)
                        .inflate(
                            R.layout.new_player_oppo,
                            null
                        ).also {
                            rootLayout.addView(it)
                            playerViews[player.userUniqueId!!] =
                                it
                        }

                try {
                    // A panel that sits in opponentViewCl with every expected child view stays
                    // where it is. Any other panel is removed from its current parent and added to
                    // rootLayout.
                    if (!(view.parent != null && (view.parent as View).id == R.id.opponentViewCl && view.findViewById<ImageView>(
                            R.id.crown
                        ) != null && view.findViewById<CircleImageView>(
                            R.id.iv_userProfile
                        ) != null && view.findViewById<TextView>(
                            R.id.dealer
                        ) != null && view.findViewById<TextView>(
                            R.id.totalPoints
                        ) != null && view.findViewById<RelativeLayout>(
                            R.id.mainLL
                        ) != null && view.findViewById<AppCompatImageView>(
                            R.id.activeIndicator
                        ) != null && view.findViewById<TextView>(
                            R.id.dealer
                        ) != null && view.findViewById<TextView>(
                            R.id.name
                        ) != null && view.findViewById<AnimateArcView>(
                            R.id.animateView
                        ) != null
                    )) {
                        (view.parent as ViewGroup).removeView(view)
                        rootLayout.addView(view)
                    }
                } catch (e: Exception) {
                    e.printTrace()
                }

                // playerviewDisplay hides both the panel and its mainLL. position!! requires every
                // opponent Player to have a position; its first two elements become the panel's x
                // and y.
                view.visibility = (if (playerviewDisplay) View.GONE else View.VISIBLE)
                view.x = player.position!!.first
                view.y = player.position!!.second
                try {
                    view.findViewById<AppCompatImageView>(R.id.tossIndicationView).visibility =
                        View.GONE
                    view.findViewById<LottieAnimationView>(R.id.thumpsUpAnim).visibility =
                        View.GONE
                } catch (e: Exception) {

                }

                view.findViewById<RectangularProgressView>(R.id.rectangularTimer).progress =
                    0f
                // Without real profile pictures, the panel shows dummy_profile, and further down
                // the name reads Player instead of the user name.
                if (showUserProfilePic) {
                    view.findViewById<CircleImageView>(R.id.iv_userProfile)
                        .loadImage(player.userProfilePic, R.drawable.user_game)
                } else {
                    view.findViewById<CircleImageView>(R.id.iv_userProfile)
                        .loadImage(R.drawable.dummy_profile)
                }
                view.widthHeight(125, 58)
                try {
                    view.findViewById<RelativeLayout>(R.id.mainLL).alpha = 1.0f
                    view.findViewById<RelativeLayout>(R.id.mainLL).visibility =
                        if (playerviewDisplay) View.GONE else View.VISIBLE
                    view.findViewById<ImageView>(R.id.crown).visibility =
                        if (player.status == "WINNER" || player.status == "VALID_SHOW") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    view.findViewById<TextView>(R.id.dealer).visibility =
                        if (dealerUser == player.userUniqueId) {
                            if (isQuitGame) {
                                view.findViewById<TextView>(R.id.dealer).alpha = 1.0f
                            }
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // Jax Club specific view setup
                    if (isJaxClub) {
                        // Show jax club specific information
                        view.findViewById<TextView>(R.id.totalPoints).text =
                            "${poolUsers?.find { it.userUniqueId == player.userUniqueId }?.getFormattedJaxPoints()?.let { it.toDecimalFormat() }
                                ?: "-"}  |  "

                        // The points text ends with a separator because the visible rank text
                        // follows it, as #rank or #- when there is no rank.
                        view.findViewById<TextView>(R.id.totalPoints)
                            .setTextColor(Color.parseColor("#FFBA00"))
                        view.findViewById<TextView>(R.id.tvJaxRank).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvJaxRank).text =
                            "#${
                                poolUsers?.find { it.userUniqueId == player.userUniqueId }?.jaxRank?.let {
                                    it.toDecimalFormat()
                                } ?: "-"
                            }"
                        view.findViewById<TextView>(R.id.tvJaxPoints).text =
                            poolUsers?.find { it.userUniqueId == player.userUniqueId }?.getFormattedJaxPoints()
                                ?: "-"
                        view.findViewById<TextView>(R.id.tvSkillPoints).text =
                            poolUsers?.find { it.userUniqueId == player.userUniqueId }?.getFormattedSkillTotal()
                                ?: "-"
                        view.findViewById<TextView>(R.id.tvLBWinnings).text =
                            "${view.context.resources.getString(R.string.ruppe)}${
                                poolUsers?.find { it.userUniqueId == player.userUniqueId }?.getFormattedLBWinnings()
                                    ?: "-"
                            }"
                        // Only Jax Club panels get this tap handler, which runs
                        // DrawPlayerScaleAction on the panel. It is set again on each redraw.
                        view.findViewById<RelativeLayout>(R.id.mainLL).onOneClick {
                            DrawPlayerScaleAction(view).invoke()
                        }
                    } else {
                        // Regular pools/points display
                        if (gameFragment.getGameType().contains("Pools")) {
                            view.findViewById<TextView>(R.id.totalPoints)
                                .setTextColor(Color.parseColor("#FFFFFF"))
                            view.findViewById<TextView>(R.id.totalPoints).text =
                                "${if (gameFragment.getGameType().contains("Points") && gameFragment.isCash && gameFragment.getGameType() != "Tournaments Game") "\u20b9" else ""}${
                                    player.inPlayAmt?.let { it.toDecimalFormat() }
                                        ?: (poolUsers?.find { it.userUniqueId == player.userUniqueId }?.run { totalPoints.toDecimalFormat() }
                                            ?: pointsValue)
                                }"

                            if (poolUsers?.find { it.userUniqueId == player.userUniqueId }?.jaxRank != null) {
                                view.findViewById<TextView>(R.id.tvJaxRank).visibility =
                                    View.VISIBLE
                            } else {
                                view.findViewById<TextView>(R.id.tvJaxRank).visibility =
                                    View.GONE
                            }
                            // The local panel shows jaxLbPts in this slot, but the opponent panel
                            // shows the jaxRank itself after a separator.
                            view.findViewById<TextView>(R.id.tvJaxRank).text =
                                " | #${poolUsers?.find { it.userUniqueId == player.userUniqueId }?.jaxRank}"
                        } else {
                            view.findViewById<TextView>(R.id.totalPoints)
                                .setTextColor(Color.parseColor("#FFFFFF"))
                            view.findViewById<TextView>(R.id.totalPoints).text =
                                "${if (gameFragment.getGameType().contains("Points") && gameFragment.isCash && gameFragment.getGameType() != "Tournaments Game") "\u20b9" else ""}${
                                    player.inPlayAmt?.let { it.toDecimalFormat() }
                                        ?: (poolUsers?.find { it.userUniqueId == player.userUniqueId }?.run { totalPoints.toDecimalFormat() }
                                            ?: pointsValue)
                                }"

                            view.findViewById<TextView>(R.id.totalPoints)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            view.findViewById<TextView>(R.id.tvJaxRank).visibility =
                                View.GONE
                        }
                    }
                    if ((player.rejoinCount == null || player.rejoinCount != 0) && player.rejoinCount != null) {
                        view.findViewById<TextView>(R.id.r_icon_tv).text =
                            if (player.rejoinCount == null || player.rejoinCount != 1) {
                                "${player.rejoinCount}R"
                            } else {
                                "R"
                            }
                        view.findViewById<TextView>(R.id.r_icon_tv).visibility = View.VISIBLE
                    } else {
                        view.findViewById<TextView>(R.id.r_icon_tv).visibility = View.GONE
                    }
                    // Same pool band and PoolsGameFragment cast as the local panel.
                    if (gameFragment.getGameType().contains("Pools")) {
                        val c_icon_range = when ((gameFragment as PoolsGameFragment).poolTypeString) {
                            "201" -> {
                                176..200
                            }

                            "151" -> {
                                126..150
                            }

                            "51" -> {
                                41..50
                            }

                            else -> {
                                81..100
                            }
                        }
                        val cProbabilityRangeStart = c_icon_range.first
                        val cProbabilityRangeStop = c_icon_range.last
                        // Unlike the local panel, this uses toInt(), which throws on text that
                        // isn't a plain integer, such as 180.0, a prefixed value or "-". The catch
                        // around this block then skips every later step for the panel, including
                        // the name, the drop state and the tag.
                        val userPoints =
                            view.findViewById<TextView>(R.id.totalPoints).text.toString()
                                .toInt()
                        if (userPoints in (cProbabilityRangeStart..cProbabilityRangeStop)) {
                            view.findViewById<TextView>(R.id.c_icon_tv).visibility =
                                View.VISIBLE
                        } else {
                            view.findViewById<TextView>(R.id.c_icon_tv).visibility = View.GONE
                        }
                    }
                    try {
                        // When groupId equals the empty string and the game type is Tournaments
                        // Game, the points text gets a trailing separator. The rank text is made
                        // visible and, for the pools and ko formats, holds skill points. Failures
                        // are logged and drawing continues.
                        if (gameFragment.viewModel.groupId == "" && gameFragment.getGameType() == "Tournaments Game") {
                            view.findViewById<TextView>(R.id.totalPoints).text =
                                "${if (gameFragment.getGameType().contains("Points") && gameFragment.isCash && gameFragment.getGameType() != "Tournaments Game") "\u20b9" else ""}${
                                    player.inPlayAmt?.let { it.toDecimalFormat() }
                                        ?: (poolUsers?.find { it.userUniqueId == player.userUniqueId }?.run { totalPoints.toDecimalFormat() }
                                            ?: pointsValue)
                                }  |  "

                            log("customlog4", "format=$tourneyGameType")

                            view.findViewById<TextView>(R.id.tvJaxRank).visibility =
                                View.VISIBLE
                            view.findViewById<TextView>(R.id.tvJaxRank)
                                .setTextColor(Color.parseColor("#FFBA00"))

                            if (tourneyGameType == "pools" || tourneyGameType == "ko") {
                                val text = player.inplayAmounts?.skillPoints
                                if (text != null) {
                                    view.findViewById<TextView>(R.id.tvJaxRank).text = text

                                }
                            }

                        }
                    } catch (ex: Exception) {
                        log("exception", ex.message.toString())
                    }
                    if (showUserProfilePic) {
                        view.findViewById<TextView>(R.id.name).text = player.userName
                    } else {
                        view.findViewById<TextView>(R.id.name).text = "Player"
                    }


                    // Handle dropped state based on player status
                    if ((player.status?.contains("DROP") != true || player.status == "AUTO_DROP" || player.status == "AUTO_DROP_AND_GO")
                        && player.status != "INACTIVE" && player.status != "LEAVE_TABLE"
                    ) {
                        // Reached when the status has no DROP, or is AUTO_DROP or
                        // AUTO_DROP_AND_GO, and is neither INACTIVE nor LEAVE_TABLE; a null status
                        // also lands here. A user in inActiveUsers or with INVALID_SHOW gets the
                        // wrong_show mark and dimmed points. Anyone else gets the active indicator
                        // and full opacity.
                        if (vm.inActiveUsers.contains(player.userUniqueId) || player.status == "INVALID_SHOW") {
                            view.findViewById<AppCompatImageView>(R.id.image_dropped).apply {
                                visibility = View.VISIBLE
                                setImageResource(R.drawable.wrong_show)
                            }
                            view.findViewById<AppCompatImageView>(R.id.activeIndicator).visibility =
                                View.GONE
                            view.findViewById<RelativeLayout>(R.id.points_other).alpha =
                                0.5f
                            view.findViewById<RelativeLayout>(R.id.rl_username_oppo).alpha =
                                0.9f
                        } else {
                            view.findViewById<AppCompatImageView>(R.id.image_dropped).visibility =
                                View.GONE
                            view.findViewById<AppCompatImageView>(R.id.activeIndicator).visibility =
                                View.VISIBLE
                            view.findViewById<RelativeLayout>(R.id.points_other).alpha =
                                1.0f
                            view.findViewById<RelativeLayout>(R.id.rl_username_oppo).alpha =
                                1.0f
                        }
                    } else {
                        // Manual drops such as DROP or MIDDLE_DROP, as well as INACTIVE and
                        // LEAVE_TABLE, show img_drop, hide the active indicator and dim the
                        // points.
                        view.findViewById<AppCompatImageView>(R.id.image_dropped).apply {
                            visibility = View.VISIBLE
                            setImageResource(R.drawable.img_drop)
                        }
                        view.findViewById<AppCompatImageView>(R.id.activeIndicator).visibility =
                            View.GONE
                        view.findViewById<RelativeLayout>(R.id.points_other).alpha =
                            0.5f
                        view.findViewById<RelativeLayout>(R.id.rl_username_oppo).alpha = 0.9f
                    }
                    // The user id goes into the tag last, so an exception earlier in this block
                    // leaves the tag unchanged.
                    view.tag = player.userUniqueId

                } catch (ex: Exception) {
                    ex.printTrace()
                }
            } catch (ex: Exception) {
                ex.printTrace()
            }
        }
    }

    /**
     * Replaces the player set and redraws it. Every known panel is hidden first, so a user missing
     * from the new list stays hidden while each listed seat is shown again (unless
     * playerviewDisplay). players is rebuilt before any draw, so lookups during drawing see the
     * new set. userUniqueId!! requires every player to have an id.
     */
    fun drawPlayers(
        players: List<Player>,
        dealerUser: String?,
        playerviewDisplay: Boolean,
        isQuitGame: Boolean = false,
        tourneyGameType: String = "",
        showPlayerList: Boolean = false,
        showUserProfilePic: Boolean = true
    ) {
        if (dealerUser != null) {
            this.dealerUser = dealerUser
        }
        playerViews.onEach {
            it.value.visibility = View.GONE
        }

        this.players.clear()
        players.onEach {
            this.players[it.userUniqueId!!] = it
        }
        players.onEach {
            drawPlayer(it, playerviewDisplay, isQuitGame, tourneyGameType, false, showUserProfilePic)
        }
        drawPreviewPlayers()
    }




    /**
     * Registers the preview dots and shows those that fit the player count. The left and right
     * dots appear from 3 players, the two centre-side dots from 5, and the centre dot only for an
     * even count. For example, 2 players show the centre dot, 3 show left and right, and 6 show
     * all five. Nothing happens without a previewView.
     */
    private fun drawPreviewPlayers() {
        val playersCount = players.size
        gameFragment.previewView?.let { previewView ->
            playerDotViews.add(previewView.findViewById(R.id.leftCenterPlayerDot))
            playerDotViews.add(previewView.findViewById(R.id.leftPlayerDot))
            playerDotViews.add(previewView.findViewById(R.id.centerPlayerDot))
            playerDotViews.add(previewView.findViewById(R.id.rightPlayerDot))
            playerDotViews.add(previewView.findViewById(R.id.rightCenterPlayerDot))
            playerDotViews.add(previewView.findViewById(R.id.playerDot))
            previewView.findViewById<View>(R.id.leftCenterPlayerDot).visibility =
                if (playersCount >= 5) View.VISIBLE else View.GONE
            previewView.findViewById<View>(R.id.leftPlayerDot).visibility =
                if (playersCount >= 3) View.VISIBLE else View.GONE
            previewView.findViewById<View>(R.id.centerPlayerDot).visibility =
                if (playersCount and 1 == 1) View.GONE else View.VISIBLE
            previewView.findViewById<View>(R.id.rightPlayerDot).visibility =
                if (playersCount >= 3) View.VISIBLE else View.GONE
            previewView.findViewById<View>(R.id.rightCenterPlayerDot).visibility =
                if (playersCount >= 5) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets every opponent panel to full opacity and leaves the local panel unchanged.
     */
    fun blur() {
        val enumration = this.playerViews
        enumration.forEach { (key, value) ->
            if (key != userId) {
                value.alpha = 1f
            }
        }
    }

    /**
     * Stops all timers, then releases graceTimeSound. Call it only once the seats are no longer in
     * use, because animate and stopTimers both access the released player.
     */
    fun destroy() {
        stopTimers()
        graceTimeSound?.release()
    }

    /**
     * Makes every panel fully transparent, including the local one; removeBlur restores them.
     */
    fun fullBlur() {
        val enumration = this.playerViews
        enumration.forEach { (_, value) ->
            value.alpha = 0f
        }
    }

    /**
     * Returns x, y and the position key used for preview dots, or null for an unknown user or one
     * without a position.
     */
    fun getPlayerPosition(userId: String): Triple<Float, Float, String>? {
        return players[userId]?.position
    }

    fun getPlayerStatus(userId: String): String? {
        return players[userId]?.status
    }

    /**
     * Redraws every stored player without changing the set. Unless refresh is true, all countdowns
     * are stopped first, including each panel's show countdown. Draws use false for
     * playerviewDisplay and isQuitGame, and a show countdown can start again when showTime is set.
     * The poolUsers setter relies on this stop before it re-assigns playerTurn.
     */
    fun refreshPlayers(
        tourneyGameType: String = "",
        showPlayerList: Boolean = false,
        showUserProfilePic: Boolean = true,
        refresh: Boolean = false
    ){
        if (!refresh) {
            stopTimers()
            playerViews.forEach { (_, value) ->
                if (value.getTag(R.id.showTimer) !=
                    null
                ) {
                    (value.getTag(R.id.showTimer) as CustomCountDownTimer).stop()
                }
            }
        }
            players.forEach {player->
                drawPlayer(
                    player.value,
                    false,
                    false,
                    tourneyGameType,
                    showPlayerList,
                    showUserProfilePic
                )

            }
            drawPreviewPlayers()

    }

    /**
     * Restores full opacity on every panel and makes visible those whose id is still in players. A
     * failure on one panel is ignored.
     */
    fun removeBlur() {
        playerViews.forEach { (key, value) ->
            try {
                value.alpha = 1f
                if (players[key] != null) {
                    value.visibility = View.VISIBLE
                }
            } catch (e: Exception) {

            }
        }
    }

    fun removeCutCards() {
        cutCards.forEach {
            rootLayout.removeView(it)
        }
        cutCards.clear()
    }

    /**
     * Stops that user's show countdown, if any, and empties the progress bar that matches a local
     * or opponent panel. Unknown ids are ignored, and animateTimer keeps running.
     */
    fun resetPlayerTimer(userId: String) {
        playerViews[userId]?.let { view ->
            view.getTag(R.id.showTimer)?.let {
                (it as CustomCountDownTimer).stop()
            }
            if (this.userId == userId) {
                view.findViewById<RectangularProgressView>(R.id.rectangularTimer_me)?.progress = 0f
            } else {
                view.findViewById<RectangularProgressView>(R.id.rectangularTimer)?.progress = 0f
            }
        }
    }

    /**
     * Places each player's toss card near their seat and marks the winner named by playerTurn.
     * When the local user won, message is sent at once, and tapping their card removes all cut
     * cards and calls callback. When another user won, their name is reported after the loop.
     * Players without a tossCard get no card.
     */
    fun showCutCard(
        origin: Pair<Float, Float>,
        playerTurn: String,
        message: (String) -> Unit,
        callback: () -> Unit
    ) {
        players.forEach { (_, value) ->
            if (!value.tossCard.isNullOrEmpty()) {
                val view = rootLayout.createCard(
                    Card.fromShortForm(value.tossCard!!),
                    cardWidth,
                    cardHeight,
                    if (value.position == null) {
                        // Without a position, the card is centred horizontally, 72.dpToPx() plus
                        // one card height above the bottom. With a position, it is centred under a
                        // 125.dpToPx() seat width and placed 62.dpToPx() below the seat's y. For
                        // example, a 250 px seat width, a 60 px card and x = 100 give x = 195.
                        Pair(
                            (rootLayout.width - cardWidth) / 2f,
                            rootLayout.height.toFloat() - 72.dpToPx() - cardHeight
                        )
                    } else {
                        Pair(
                            (125.dpToPx() - cardWidth) / 2f + value.position!!.first,
                            value.position!!.second + 62.dpToPx()
                        )
                    }
                )
                // The raised z keeps the card above sibling views that have a lower z.
                view.z = 55f
                if (playerTurn == value.userUniqueId && playerTurn == userId) {
                    message("${view.context.getString(R.string.you)} ${view.context.getString(R.string.won_cut_the_card)}")
                    view.findViewById<ImageView>(R.id.cardIv).onOneClick {
                        if (playerTurn == value.userUniqueId) {
                            removeCutCards()
                            callback()
                        }
                    }
                }
                // The winner's panel shows the toss indicator and the thumbs-up animation. Only
                // the thumbs-up is hidden again, by the block given to timeOut(4000L); the
                // indicator stays until drawPlayer next draws that seat.
                if (playerTurn == value.userUniqueId) {
                    if (playerTurn == userId) {
                        playerViews[playerTurn]!!.findViewById<AppCompatImageView>(R.id.tossIndicationViewMe).visibility =
                            View.VISIBLE
                        playerViews[playerTurn]!!.findViewById<LottieAnimationView>(R.id.thumpsUpAnimMe).visibility =
                            View.VISIBLE
                    } else {
                        playerViews[playerTurn]!!.findViewById<AppCompatImageView>(R.id.tossIndicationView).visibility =
                            View.VISIBLE
                        playerViews[playerTurn]!!.findViewById<LottieAnimationView>(R.id.thumpsUpAnim).visibility =
                            View.VISIBLE
                    }
                }
                timeOut(4000L) {
                    if (playerTurn == value.userUniqueId) {
                        playerViews[playerTurn]?.findViewById<LottieAnimationView>(
                            if (playerTurn == userId) R.id.thumpsUpAnimMe else R.id.thumpsUpAnim
                        )?.visibility = View.GONE
                    }
                }
                cutCards.add(view)
            }
        }
        // If the winner has no Player entry, the !! throws and the exception is swallowed, so no
        // message is sent.
        if (playerTurn != userId) {
            try {
                message("${players[playerTurn]!!.userName} ${context.getString(R.string.won_cut_the_card)}")
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Fetches the game's discards and fills each panel's discard strip with the cards that player
     * discarded. player1UniqueId chooses the panel that uses the _me view ids and is passed to the
     * adapter as active. showCards decides whether strips are shown at all. Nothing changes when
     * the response is unsuccessful or discardsData has no keys.
     */
    fun showDiscardCardList(player1UniqueId: String=vm.userId,showCards: Boolean = false){
        try {
            vm.getGameDiscards() { response  ->
                if (response?.success == true) {
                    // discardsData is a JSON object whose values are discard entries. They are
                    // gathered, in the order keys() returns, into one array that is then filtered
                    // for each panel by discardedBy.
                    val jsonObj = response.info["discardsData"].asJsonObject
                    val keyList =  jsonObj.keys()
                    val myArray: JsonArray = JsonArray()
                    if (keyList.isNotEmpty()){
                        keyList.forEach {
                            myArray?.add(jsonObj[it])
                        }

                        // Every registered panel is processed, including panels drawPlayers left
                        // hidden.
                        playerViews.forEach {
                            val setList = ArrayList<UserCardList>()


                            // Fields are read with asString and asBoolean, so each matching entry
                            // is expected to hold card, pickedBy, gameState and eventType as
                            // strings and cardPicked as a boolean.
                            myArray.forEach { cardInfo ->

                                if (cardInfo["discardedBy"].asString == (it.key)) {
                                    val card = cardInfo["card"].asString
                                    val cardPicked = cardInfo["cardPicked"].asBoolean
                                    val pickedBy = cardInfo["pickedBy"].asString
                                    val gameState = cardInfo["gameState"].asString
                                    val eventType = cardInfo["eventType"].asString
                                    setList?.add(
                                        UserCardList(
                                            cardName = card,
                                            cardPicked = cardPicked,
                                            pickedBy = pickedBy,
                                            gameState = gameState,
                                            eventType = eventType
                                        )
                                    )
                                }


                            }
                            // With showCards off, the strip is hidden. For a drop or middle_drop
                            // status, the drop icon and container show but the list is hidden.
                            // Otherwise, a non-empty list shows the list and hides the icon, and
                            // an empty list hides the container. Other lowercased statuses, such
                            // as auto_drop, follow the active rule.
                            if (it.key == player1UniqueId) {
                                if (showCards) {
                                    val playerStatus = players[it.key]?.status?.lowercase()

                                    if (playerStatus == "drop" ||
                                        playerStatus == "middle_drop"
                                    ) {
                                        // Never show cards for dropped players
                                        it.value.findViewById<AppCompatImageView>(R.id.iv_drop_me).visibility = View.VISIBLE
                                        it.value.findViewById<ConstraintLayout>(R.id.discardCardCl_me).visibility = View.VISIBLE
                                        it.value.findViewById<RecyclerView>(R.id.discardCardRv_me).visibility = View.GONE
                                    } else {
                                        // Active players
                                        if (setList != null) {
                                            if (setList.isNotEmpty()) {
                                                it.value.findViewById<ConstraintLayout>(R.id.discardCardCl_me).visibility = View.VISIBLE
                                                it.value.findViewById<RecyclerView>(R.id.discardCardRv_me).visibility = View.VISIBLE
                                                it.value.findViewById<AppCompatImageView>(R.id.iv_drop_me).visibility = View.GONE
                                            } else {
                                                it.value.findViewById<ConstraintLayout>(R.id.discardCardCl_me).visibility = View.GONE
                                            }
                                        }
                                    }
                                } else {
                                    // Cards hidden unless requested
                                    it.value.findViewById<ConstraintLayout>(R.id.discardCardCl_me).visibility = View.GONE
                                }


                            } else {
                                // Opponent panels follow the same rules, using the view ids
                                // without the _me suffix.
                                if (showCards) {


                                    // Check player status only when cards are shown
                                    val playerStatus = players[it.key]?.status?.lowercase()

                                    if (playerStatus == "drop" ||
                                        playerStatus == "middle_drop"
                                    ) {
                                        // Never show cards for dropped players
                                        it.value.findViewById<AppCompatImageView>(R.id.iv_drop).visibility = View.VISIBLE

                                        it.value.findViewById<ConstraintLayout>(R.id.discardCardCl).visibility = View.VISIBLE
                                        it.value.findViewById<RecyclerView>(R.id.discardCardRv).visibility = View.GONE
                                    }  else {
                                        // Active players
                                        if (setList != null) {
                                            if (setList.isNotEmpty()) {
                                                it.value.findViewById<ConstraintLayout>(R.id.discardCardCl).visibility = View.VISIBLE
                                                it.value.findViewById<RecyclerView>(R.id.discardCardRv).visibility = View.VISIBLE
                                                it.value.findViewById<AppCompatImageView>(R.id.iv_drop).visibility = View.GONE
                                            } else {
                                                it.value.findViewById<ConstraintLayout>(R.id.discardCardCl).visibility = View.GONE
                                            }
                                        }
                                    }
                                } else {
                                    // Cards hidden unless requested
                                    it.value.findViewById<ConstraintLayout>(R.id.discardCardCl).visibility = View.GONE

                                }

                            }


                            // toSet drops entries equal under UserCardList's equals and keeps
                            // first-seen order. The copy gives the adapter its own ArrayList.
                            val jokerArray = setList.toSet().toList()

                            val mList = jokerArray.let { ArrayList(it) }

                            // A new adapter is built on every call. Its playerStatus is active for
                            // player1UniqueId, and otherwise the lowercased status, defaulting to
                            // active.
                            val adapterV3 = DiscardCardNewInnerAdapter(
                                mList,
                                gameFragment.childFragmentManager,
                                context,
                                OpenedDeckFragmentNew(),

                                playerStatus = if (it.key == player1UniqueId) "active" else players[it.key]?.status?.lowercase()?: "active",
                                fromPlayerView = true
                            )


                            it.value.findViewById<RecyclerView>(if (it.key == player1UniqueId) R.id.discardCardRv_me else R.id.discardCardRv)?.layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            it.value.findViewById<RecyclerView>(if (it.key == player1UniqueId) R.id.discardCardRv_me else R.id.discardCardRv)?.adapter = adapterV3
                            // All existing decorations are removed first, so repeated calls leave
                            // OverlapDecoration(-40) as the only decoration instead of stacking
                            // overlaps.
                            while (it.value.findViewById<RecyclerView>(if (it.key == player1UniqueId) R.id.discardCardRv_me else R.id.discardCardRv).itemDecorationCount > 0) { it.value.findViewById<RecyclerView>(if (it.key == player1UniqueId) R.id.discardCardRv_me else R.id.discardCardRv).removeItemDecorationAt(0) }

                            it.value.findViewById<RecyclerView>(if (it.key == player1UniqueId) R.id.discardCardRv_me else R.id.discardCardRv)?.addItemDecoration(OverlapDecoration(-40))

                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Empties the progress bar on every panel. It tries both the local and the opponent view ids
     * and ignores failures, so it works across both panel types.
     */
    fun stopRectangularTimers() {
        try {
            playerViews.forEach { (_, value) ->
                try {
                    value.findViewById<RectangularProgressView>(R.id.rectangularTimer_me)?.progress =
                        0f
                } catch (e: Exception) {

                }
                try {
                    value.findViewById<RectangularProgressView>(R.id.rectangularTimer)?.progress =
                        0f
                } catch (e: Exception) {

                }

            }
        } catch (e: Exception) {

        }
    }

    /**
     * Halts all countdown state: each panel's show countdown, both animate timers and the width
     * animator. It then empties every progress bar and pauses the grace sound. Unlike the
     * playerTurn setter, it doesn't remove pending mainHandler2 messages.
     */
    fun stopTimers() {
        playerViews.forEach { (_, value) ->
            if (value.getTag(R.id.showTimer) !=
                null
            ) {
                (value.getTag(R.id.showTimer) as CustomCountDownTimer).stop()
            }
        }
        animateTimer?.stop()
        animateTimerSubmitCase?.stop()

        animatorMain?.end() // If any animation is running, end it
        // Stop any running timers
        stopRectangularTimers()
        if (graceTimeSound != null && graceTimeSound.isPlaying) {
            graceTimeSound.pause()
        }
    }

    /**
     * Stores the two colours in startColor and endColor; nothing is redrawn here.
     */
    fun theme(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
    }


    /**
     * Seat position keys. The playerTurn setter uses BOTTOM_CENTER for the local player when
     * matching preview dot tags.
     */
    companion object {
        const val BOTTOM_CENTER = "bottomCenter"
        const val CENTER_TOP = "centerTop"
        const val LEFT_TOP = "leftTop"
        const val LEFT_CENTER = "leftCenter"
        const val LEFT_CENTER_TWO = "leftCenter2"
        const val RIGHT_TOP = "rightTop"
        const val LEFT_TOP_CENTER = "leftTopCenter"
        const val RIGHT_TOP_CENTER = "rightTopCenter"
        const val RIGHT_CENTER_TWO = "rightCenter2"
        const val RIGHT_CENTER = "rightCenter"
    }
}
