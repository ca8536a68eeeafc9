/*
 * Abstract base fragment for one rummy table. It lazily builds a typed game view model bound to
 * the socket and observes that model's live data to drive the screen: network-speed changes, meme
 * and chat bubbles, turn and drop labels, win fireworks, analytics at game end, and a heartbeat
 * sound. `calculateDimens` must run first, because it stores the play area, sizes the cards,
 * builds a pool of 15 reusable card views and returns the opponent seat positions. `arrangeCards`,
 * the drop-collapse animations and the drop card all reuse that pool. Socket callbacks join or
 * re-sync the table, and `timeOut` to `timeOut5` schedule delayed work on five separate handlers.
 * `clearAllTimers` cancels only the first handler's work.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.store

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.github.salomonbrys.kotson.bool
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.ContainerFragment
import com.quareren.rummy.components.PartialDialog
import com.quareren.rummy.extensions.and
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.dip
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.dpToPxFloat
import com.quareren.rummy.extensions.isActive
import com.quareren.rummy.extensions.isActivityRunning
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.marginLeftRaw
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.popupTags
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GamePreferencesViewModel
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.MultiGamePreferencesViewModel
import com.quareren.rummy.ui.game.viewModel.SetTypes
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.ui.jacks_club.view.JaxLeaderboardRightSheet
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.refer_earn.viewModel.ReferAndEarnViewModel
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBLeftSheetFragment
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail
import com.quareren.rummy.utils.BranchHelper
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory
import com.quareren.rummy.utils.loadGifFromUrlAndPlayOnce
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject
import com.quareren.rummy.extensions.sharedViewModel
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.extensions.notify
import kotlin.reflect.KClass

/**
 * Subclasses pass in the socket and the view-model class, and `T` is created from that class. As
 * the socket's connection listener, this fragment receives `connectionAvailable`,
 * `connectionUnavailable` and `reconnected`, and each of them joins or re-fetches the table
 * described by `intent`.
 */
abstract class GameFragment<T : GameViewModel>(val socketIO: SocketIoInstance,
                                               private val gameViewModel: KClass<T>) : ContainerFragment(),
    SocketIoInstance.SocketConnectionChangeListener {

    lateinit var parentView: FrameLayout
    /**
     * Host layout for meme bubbles, chat bubbles, fireworks and every `PartialDialog` built below,
     * so it must be set before any of these appear.
     */
    lateinit var mainLayout: ViewGroup
    lateinit var playerViews: PlayerViewsNew
    /**
     * Table description JSON. It must be assigned before `onViewCreated`, which reads it directly,
     * as do the lazy flags below and the socket callbacks; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var intent: JsonObject
    /**
     * Same shape as `calculateDimens`'s result: each key equals the number of `(x, y, seat name)`
     * triples in its list.
     */
    lateinit var opponentPositions: Map<Int, List<Triple<Float, Float, String>>>

    /**
     * Five independent handlers let groups of delayed work be cancelled apart. `clearAllTimers`
     * empties only `gameHandler`, so work posted through `timeOut2`…`timeOut5` still runs after a
     * game ends. Each `Handler()` binds to the looper of the thread that builds the fragment.
     */
    private val gameHandler = Handler()
    private val gameHandler2 = Handler()
    private val gameHandler3 = Handler()
    private val gameHandler4 = Handler()
    private val gameHandler5 = Handler()

    /**
     * Created on first use and looped until paused or stopped. `gameTrigger` and `onCardsReceived`
     * pause it, `gameEnded` stops it, and `onDestroy` stops and releases it.
     */
    val heartBeatSound: MediaPlayer by lazy {
        MediaPlayer.create(context, R.raw.single_heart_beat).apply {
            isLooping = true
        }
    }

    /**
     * Derives the label from the view-model class name, for example `PointsGameViewModel` →
     * `PointsGame` → `Points Game`. The string checks elsewhere, such as `Tournaments Game` and
     * `contains("Points")`, depend on this exact format. `!!` throws for a class with no simple
     * name.
     */
    fun getGameType(): String {
        return gameViewModel.simpleName!!
            .replace("ViewModel", "")
            .replace("Game", " Game")
    }

    private val walletViewModel: WalletViewModel by store()
    private val homeViewModel: HomeViewModel by store()
    /**
     * True when the fragment was restored from saved state. `connectionAvailable` then fetches
     * active games instead of sending a fresh join.
     */
    var isActivityRecreated = false
    private lateinit var playArea: ViewGroup
    var openDeckClickIsEnabled = false
    /**
     * One-at-a-time lock for meme and chat bubbles: while true, new chat messages are ignored.
     */
    var checkMeme = false
    var submitCase = false
    var droppedByUserClick = false

    var userAlreadyDropped = false

    /**
     * The single face-down card shown after a drop collapse. Each `addDropCard` replaces it, and
     * the `isInitialized` checks let removal run before the first one exists.
     */
    lateinit var cardViewDrop: View
    var cardToShowView: View? = null
    /**
     * Its `counter` TextView shows the turn, dropped or submit label set by the observers in
     * `onViewCreated`; when null, those updates are skipped.
     */
    var previewView: View? = null
    var isCardsDistributionAnimShown = false

    val gamePreferencesViewModel: GamePreferencesViewModel by viewModel()
    val multiGamePreferencesViewModel: MultiGamePreferencesViewModel by sharedViewModel()
    val offersViewModel: OffersViewModel by viewModel()
    val gameActivity: MultiTableGameActivity by lazy { activity as MultiTableGameActivity }
    val memeChatFragment by lazy { MemeChatFragment() }
    val memeFragment by lazy { MemeFragment() }
    val settingsNewFragment by lazy { SettingsFragment() }

    /**
     * True when `planDetails` is absent, and otherwise true only when its mode is `REAL`. When
     * false, group set-type labels are created and shown under card groups.
     */
    val isCash: Boolean by lazy {
        if (intent.has("planDetails")) {
            intent["planDetails"]["mode"].string == "REAL"
        } else {
            true
        }
    }
    var selectedMemeFilter = ""
    /**
     * Every assignment is mirrored into the shared `multiGamePreferencesViewModel`, so its
     * `planId` stays equal to this fragment's.
     */
    var planId = ""
        set(value) {
            field = value
            multiGamePreferencesViewModel.planId = value
        }
    var leaderboardId = ""

    /**
     * Gives an empty string when the key is absent or JSON null, or when reading it as a string
     * throws; the result is fixed after the first read.
     */
    val jaxConfigId: String by lazy {
        try {
            if (intent["clubConfigId"] != null && !intent["clubConfigId"].isJsonNull) {
                intent["clubConfigId"].string
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same lookup rules as `jaxConfigId`: absent, null or unreadable gives an empty string.
     */
    val purchaseId: String by lazy {
        try {
            if (intent["purchaseId"] != null && !intent["purchaseId"].isJsonNull) {
                intent["purchaseId"].string
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * False when the key is absent or null, or when the value cannot be read as a boolean.
     */
    val isJaxClub: Boolean by lazy {
        try {
            if (intent["isJaxClub"] != null && !intent["isJaxClub"].isJsonNull) {
                intent["isJaxClub"].bool
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Falls back to `JAX` for an absent, null or unreadable value.
     */
    val jaxType: String by lazy {
        try {
            if (intent["jaxType"] != null && !intent["jaxType"].isJsonNull) {
                intent["jaxType"].string
            } else {
                "JAX"
            }
        } catch (e: Exception) {
            "JAX"
        }
    }

    /**
     * Looked up once, on first access (the leaderboard click handlers), and reused for the rest of
     * the fragment's life.
     */
    val jaxStatus by lazy {
        jaxViewModel.getJaxStatus(jaxConfigId)
    }
    var isGoldMember = false
    var isTickets = false
    var leastCountValueBE: Int = 80
    var turnCountValueBE: Int = 1
    var rakePercentage: Int = 10

    /**
     * Created on first access, which is the first line of `onCreate`. It is scoped to this
     * fragment through a factory that passes in the socket. The activity, this fragment and the
     * context are written into the model before it is returned. The cast throws if the host
     * activity is not a `BaseActivity`.
     */
    val viewModel: T by lazy {
        val model = ViewModelProvider(this@GameFragment, ViewModelWithArgumentsFactory(socketIO)).get(gameViewModel.java)
        model.activity = activity as BaseActivity
        model.gameFragment = this@GameFragment
        model.context = context
        model
    }

    val themesViewModel: ThemesViewModel by sharedViewModel()

    /**
     * These three timers are held so that `clearAllTimers` can cancel them at game end and when
     * the view is destroyed.
     */
    internal var gameTriggerTimer: CountDownTimer? = null
    internal var newGameTimer: CountDownTimer? = null
    internal var tableDetailsTimer: CountDownTimer? = null
    abstract fun onSpeedChanged(speedChange: Pair<GameViewModel.SpeedChangeType, String>)
    abstract fun openMemeFromLeaderboard()
    abstract fun openChatFromLeaderboard()
    abstract fun onBackPressed()

    /**
     * Undoes the meme dimming unless our user has dropped, because a dropped user's collapsed hand
     * keeps its overlay. It also closes any open leaderboard sheet.
     */
    open fun hidePopupsOnMyTurn() {
        if (!viewModel.isOurUserDropped) {
            brightenCardsAfterMemePlay()
        }

        jaxLeaderboardRightSheet?.dismiss()
    }


    /**
     * `restartGame` is optional and defaults to null.
     */
    abstract fun joinAndPlayAgain(restartGame: (() -> Unit)? = null)

    val transparentBlackColor = Color.parseColor("#79000000")
    /**
     * Fully transparent; used to clear the auto-drop layout's background after the collapse.
     */
    val transparentColor = Color.parseColor("#00000000")
    val playAreaPadding by lazy { resources.getDimensionPixelSize(R.dimen.play_area_padding) }
    /**
     * Base spacing of 5 dp in pixels. `unit2` and `groupDistance` are both 10 dp and feed the
     * card-width and layout formulas.
     */
    val unit = 5.dpToPx()
    val unit2 = unit * 2
    val groupDistance = unit2
    /**
     * `cardWidth`, `cardHeight`, `playWidth` and `cardDistance` stay 0 until `calculateDimens`
     * runs.
     */
    var cardWidth: Int = 0
    var cardHeight: Int = 0
    /**
     * Views per group, rebuilt by every `arrangeCards`; entries point into `cardViewsFlat`.
     */
    val cardViews = mutableListOf<MutableList<View>>()
    /**
     * Pool of 15 card views created once by `calculateDimens`. `arrangeCards` fills them in order
     * and hides and parks the spare ones.
     */
    val cardViewsFlat = mutableListOf<View>()
    /**
     * Set-type labels indexed by group, added six at a time by `calculateDimens` for non-cash
     * tables only.
     */
    val groupTitles = mutableListOf<TextView>()
    val meldViews = mutableListOf<View>()
    var groupLeft: Int = 0
    var discardLeft: Int = 0
    var playWidth: Int = 0
    var cardDistance: Int = 0
    var speed = GameViewModel.SpeedChangeType.NONETWORK
    var currentTurnCount: Int = 0
    private val referralViewModel: ReferAndEarnViewModel by viewModel()
    var jaxLeaderboardRightSheet: JaxLeaderboardRightSheet? = null
    var specialLBLeftSheetFragment: SpecialLBLeftSheetFragment? = null

    /**
     * Read from the shared preferences view model on every access, so it always reflects the
     * current setting.
     */
    val playSound: Boolean
        get() = multiGamePreferencesViewModel.playSound

    /**
     * Registers the network, chat and drop observers. It also routes system back presses to the
     * abstract `onBackPressed` while this fragment is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActivityRecreated = savedInstanceState != null

        // Only a change of speed type is logged to the server, but every non-null update,
        // including a new label for the same type, goes to `onSpeedChanged`.
        viewModel.networkSpeed.observe {
            if (it != null) {
                if (it.first != speed) {
                    serverLogger("${it.first}, ${it.second}", intent["tableId"]?.string)
                    speed = it.first
                }
                onSpeedChanged(it)
            }
        }
        // A message is drawn only when the leaderboard overlay is hidden, mute-chat is off for the
        // current settings filter, and no bubble is already showing.
        viewModel.chatMessage.observe { msg ->
            if (msg != null) {
                // The mute-chat setting is read under a key made of the stored settings filter
                // (default `REGULAR`), an underscore and the `MUTECHAT` type.
                if (requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility != View.VISIBLE &&
                    !retrieveBoolean(
                        retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type) + "_" + SettingsItemType.MUTECHAT.type,
                        false
                    ) && !checkMeme
                ) {
                    try {
                        var isMemeAvailable = false

                        // A missing field anywhere in the type path throws and is caught, so the
                        // message falls through to the text-bubble branch.
                        try {
                            isMemeAvailable =
                                msg.info["messageDetails"]["data"]["message"]["type"].string == "meme"
                        } catch (e: Exception) {
                            e.printTrace()
                        }
                        // checkMeme acts as a one-at-a-time lock and is released by the 4000 ms
                        // timeout that removes the bubble, or at once when no bubble is shown.
                        checkMeme = true
                        // Meme branch: an animated image bubble that plays once, with no text.
                        if (isMemeAvailable) {

                            val userUniqueId: String = msg.info["messageDetails"]["data"]["userUniqueId"].string

                            val memeUrl: String = msg.info["messageDetails"]["data"]["message"]["img"].string

                            val utilView = playerViews.playerViews[userUniqueId]

                            // A message from another user who has no seat view cannot be placed,
                            // so it is dropped and the lock released.
                            if (userUniqueId != viewModel.userId && utilView == null) {
                                checkMeme = false
                                return@observe
                            }
                            // Our own bubble is anchored near the bottom centre. For example, with
                            // a 2000 px wide screen and 3 px per dp, x = 1000 − 168 = 832. Other
                            // players' bubbles sit 6 px right of their seat view.
                            val xy = if (userUniqueId == viewModel.userId) {
                                val x = (GameDimens.deviceWidth / 2f) - 56.dpToPx()
                                val y = GameDimens.deviceHeight.toFloat() - 58.dpToPx()
                                x to y
                            } else {
                                val x = utilView!!.x + 6
                                val y = utilView.y
                                x to y
                            }
                            val memeView = LayoutInflater.from(context).inflate(R.layout.meme_circular_layout, null)
                            mainLayout.addView(memeView)
                            memeView.x = xy.first
                            memeView.y = xy.second
                            // z 80 puts the bubble above hand cards (z up to 26), the drop card
                            // (40) and set labels (50), but below the fireworks (100).
                            memeView.z = 80f
                            memeView.padding(0)
                            memeView.widthHeight(116, 50)
                            memeView.findViewById<ImageView>(R.id.meme_circular_iv).apply {
                                // The GIF removes its own view when the single play ends; the 4000
                                // ms timeout below removes it too if it is still there.
                                loadGifFromUrlAndPlayOnce(memeUrl) {
                                    mainLayout.removeView(memeView)
                                }
                                adjustViewBounds = true
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }

                            // Our own meme dims our cards while it shows; the timeout brightens
                            // them and releases the lock.
                            if (userUniqueId == viewModel.userId) {
                                dullCardsOnMemePlay()
                                timeOut4(4000) {
                                    mainLayout.removeView(memeView)
                                    brightenCardsAfterMemePlay()
                                    checkMeme = false
                                }
                            } else {
                                timeOut4(4000) {
                                    mainLayout.removeView(memeView)
                                    checkMeme = false
                                }
                            }
                        } else {
                            // Text branch: an avatar bubble from `img` plus a speech bubble
                            // holding `description`.
                            val userUniqueId: String = msg.info["messageDetails"]["data"]["userUniqueId"].string

                            val text: String = msg.info["messageDetails"]["data"]["message"]["description"].string

                            val memeUrl: String = msg.info["messageDetails"]["data"]["message"]["img"].string

                            val utilView = playerViews.playerViews[userUniqueId]

                            if (userUniqueId != viewModel.userId && utilView == null) {
                                checkMeme = false
                                return@observe
                            }
                            // Our own avatar sits 59 dp left of centre and 56 dp above the bottom
                            // edge; others sit exactly on their seat view.
                            val xy = if (userUniqueId == viewModel.userId) {
                                val x = (GameDimens.deviceWidth / 2f) - 59.dpToPx()
                                val y = GameDimens.deviceHeight.toFloat() - 56.dpToPx()
                                x to y
                            } else {
                                val x = utilView!!.x
                                val y = utilView.y
                                x to y
                            }
                            val memeView = LayoutInflater.from(context).inflate(R.layout.meme_circular_layout2, null)
                            mainLayout.addView(memeView)
                            memeView.x = xy.first
                            memeView.y = xy.second
                            memeView.z = 80f
                            memeView.padding(0)
                            memeView.widthHeight(50, 50)
                            memeView.findViewById<ImageView>(R.id.meme_circular_iv).apply {
                                adjustViewBounds = true
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            Glide.with(requireContext())
                                .load(memeUrl)
                                .into(memeView.findViewById<ImageView>(R.id.meme_circular_iv))
                            // Seats within 100 dp of the left edge get the right-pointing layout
                            // so the bubble opens inward; all others get the left-pointing one.
                            val chatView = if (xy.first < mainLayout.dip(100)) {
                                LayoutInflater.from(context)
                                    .inflate(R.layout.chat_message_layout_right, null)
                            } else {
                                LayoutInflater.from(context)
                                    .inflate(R.layout.chat_message_layout_left, null)
                            }
                            mainLayout.addView(chatView)
                            // Right-side bubble: 10 dp right of and 18 dp above the avatar.
                            // Left-side bubble: 197 dp to the left, so the 200 dp wide bubble ends
                            // about 3 dp past the avatar's x.
                            if (xy.first < chatView.dip(100)) {
                                chatView.x = xy.first + chatView.dip(10)
                                chatView.y = xy.second - chatView.dip(18)
                            } else {
                                chatView.x = xy.first - chatView.dip(197)
                                chatView.y = xy.second - chatView.dip(10)
                            }
                            chatView.z = 81f
                            chatView.widthHeight(200, 50)
                            chatView.findViewById<TextView>(R.id.chat_tv1).text = text
                            // Both views are removed after 4000 ms on `gameHandler4`, which
                            // `clearAllTimers` does not empty, so a bubble still clears after the
                            // game ends.
                            if (userUniqueId == viewModel.userId) {
                                dullCardsOnMemePlay()
                                timeOut4(4000) {
                                    mainLayout.removeView(memeView)
                                    mainLayout.removeView(chatView)
                                    brightenCardsAfterMemePlay()
                                    checkMeme = false
                                }
                            } else {
                                timeOut4(4000) {
                                    mainLayout.removeView(memeView)
                                    mainLayout.removeView(chatView)
                                    checkMeme = false
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // Any failure in building the bubble releases the lock, so later messages
                        // are not blocked.
                        checkMeme = false
                        e.printTrace()
                    }
                }
            }
        }

        // Logs the dropped user's id; a message without `data.userUniqueId` throws and is caught.
        viewModel.droppedUser.observe {
            if (it != null) {
                try {
                    log("user_dropped", it.info["data"]["userUniqueId"].string)
                    val userUniqueId: String = it.info["data"]["userUniqueId"].string
                    val utilView = playerViews.playerViews[userUniqueId]

                } catch (e: Exception) {
                    e.printTrace()
                }
            }
        }
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@GameFragment.onBackPressed()
            }
        })
    }

    /**
     * Wires socket connection, profile, theme, end-of-game, turn-label, fireworks, leaderboard and
     * heartbeat handling. `intent` must already be set.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // A spectator gets a placeholder player record flagged as watching, with no meld cards.
        if (intent.has("inWatchMode") && intent["inWatchMode"].bool) {
            viewModel.userTableDetails =
                Player(
                    inWatchMode = true,
                    meldCards = arrayListOf()
                )
        }

        // Setup tables never register for socket events or open the socket here.
        if (intent["type"].string != "setup") {
            socketIO.addSocketChangeListener(this)
            // The table is joined from connectionAvailable, so the socket is opened here (or, when
            // it is already open, the join starts at once).
            if (socketIO.socket.connected()) connectionAvailable() else socketIO.connect()
        }

        // Fills our avatar and name and records club membership from the profile.
        profileViewModel.userProfileInfo.observe(viewLifecycleOwner) { info ->
            requireView().findViewById<CircleImageView>(R.id.iv_userProfile_me).loadImage(info.profile_pic_path)
            requireView().findViewById<TextView>(R.id.myName).text = info.username
            isGoldMember = info.is_jax_club_member
        }
        // Re-emits the current players so the seat views redraw with the new theme.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner) { theme ->
            if (theme != null) {
                viewModel.players.notify()
            }
        }

        // Sends gameplay analytics, then always cancels timers and stops the heartbeat, even when
        // the analytics step throws.
        viewModel.gameEnded.observe {
            try {
                // Setup and waiting screens send no gameplay analytics.
                if (this !is SetupGameFragment && this !is WaitingGameFragment) {
                    // Points games report `minBuyIn` and other types report `entryFee`; a missing
                    // `planDetails` throws and skips only the analytics.
                    val amount = if (getGameType().contains("Points")) {
                        intent["planDetails"].obj["minBuyIn"].string
                    } else {
                        intent["planDetails"].obj["entryFee"].string
                    }

                    // Win status is the status of our row in the leaderboard, matched by the
                    // stored `USER_ID`, or an empty string when there is no leaderboard or no row.
                    val leaderboardPlayers = viewModel.leaderboardPlayers.value
                    val status = if (leaderboardPlayers != null) {
                        val player = leaderboardPlayers.firstOrNull { it.userUniqueId == retrieveString("USER_ID") }
                        if (player != null) player.status else ""
                    } else {
                        ""
                    }

                    val profileInfo = profileViewModel.userProfileInfo.value
                    // The first finished game sends the first-gameplay event and marks the cached
                    // profile as played, so later games in the same session send the regular
                    // event.
                    if (profileInfo != null && !profileInfo.gamePlayed) {
                        BranchHelper().addEvent(
                            Constants.CommonEvents.JAX_FIRSTGAMEPLAY,
                            "GameType".and(getGameType()),
                            "GameAmount".and(if (amount.isNotEmpty()) amount else ""),
                            "WinStatus".and(status)
                        )
                        profileViewModel.userProfileInfo.value?.gamePlayed = true
                    } else {
                        BranchHelper().addEvent(
                            Constants.CommonEvents.JAX_GAMEPLAY,
                            "GameType".and(getGameType()),
                            "GameAmount".and(if (amount.isNotEmpty()) amount else ""),
                            "WinStatus".and(status)
                        )
                    }

                }
            } catch (e: Exception) {
                e.printTrace()
            }

            clearAllTimers()
            if (heartBeatSound.isPlaying) {
                heartBeatSound.stop()
            }
        }
        // Label precedence: our turn shows "your turn"; otherwise an active DROPPED state shows
        // "dropped"; otherwise a pending show (`second == false`) shows "submit"; else the label
        // is cleared.
        viewModel.playerTurn.observe {
            if (it != null && it.playerTurn == viewModel.userId) {
                previewView?.findViewById<TextView>(R.id.counter)?.setText(R.string.your_turn)
            } else {
                val dropLive = viewModel.dropEnabled.value
                val show = viewModel.show.value
                if (dropLive != null && dropLive.second && dropLive.first == Droptype.DROPPED) {
                    previewView?.findViewById<TextView>(R.id.counter)?.setText(R.string.dropped)
                } else if (show != null && !show.second) {
                    previewView?.findViewById<TextView>(R.id.counter)?.setText(R.string.submit)
                } else {
                    previewView?.findViewById<TextView>(R.id.counter)?.text = ""
                }
            }
        }

        // Keeps the "dropped" label when the drop state changes outside a turn change.
        viewModel.dropEnabled.observe {
            if (it != null && it.second && it.first == Droptype.DROPPED) {
                previewView?.findViewById<TextView>(R.id.counter)?.setText(R.string.dropped)
            }
        }

        // `second == true` clears the label, and false shows "submit".
        viewModel.show.observe {
            if (it != null) {
                if (it.second) {
                    previewView?.findViewById<TextView>(R.id.counter)?.text = ""
                } else {
                    previewView?.findViewById<TextView>(R.id.counter)?.setText(R.string.submit)
                }
            }
        }

        // A first value of 0 means show fireworks and any other value means hide and cancel them.
        // Errors are ignored, so a layout without the fireworks views simply shows nothing.
        viewModel.winningFireworksLD.observe {
            if (it != null) {
                try {
                    if (it.first == 0) {
                        val players = it.second
                        // A null player list shows fireworks unconditionally.
                        if (players == null) {
                            mainLayout.findViewById<View>(R.id.fireworks).apply {
                                z = 100f
                                visibility = View.VISIBLE
                            }
                            mainLayout.findViewById<LottieAnimationView>(R.id.fireworks1).playAnimation()
                            mainLayout.findViewById<LottieAnimationView>(R.id.fireworks2).playAnimation()
                        } else {
                            // Tournaments count a win as table rank 1; other games count a status
                            // containing `WINNER` or equal to `VALID_SHOW`.
                            val winnerFound = players.any { player ->
                                if (getGameType() == "Tournaments Game") {
                                    player.userUniqueId == viewModel.userId && player.inPlayAmount?.tableRank == 1
                                } else {
                                    player.userUniqueId == viewModel.userId && (player.status
                                        .contains("WINNER") || player.status == "VALID_SHOW")
                                }
                            }

                            if (winnerFound) {
                                mainLayout.findViewById<View>(R.id.fireworks).apply {
                                    z = 100f
                                    visibility = View.VISIBLE
                                }
                                mainLayout.findViewById<LottieAnimationView>(R.id.fireworks1).playAnimation()
                                mainLayout.findViewById<LottieAnimationView>(R.id.fireworks2).playAnimation()
                            }
                        }
                    } else {
                        // Hidden with `GONE` and both animations cancelled, so nothing keeps
                        // playing off screen.
                        mainLayout.findViewById<View>(R.id.fireworks).apply {
                            visibility = View.GONE
                        }
                        mainLayout.findViewById<LottieAnimationView>(R.id.fireworks1).cancelAnimation()
                        mainLayout.findViewById<LottieAnimationView>(R.id.fireworks2).cancelAnimation()
                    }
                } catch (e: Exception) {

                }
            }
        }

        // Closing is done by clicking the close button, so the button's own click handler runs the
        // close logic.
        viewModel.closeLeaderboard.observe {
            if (it != null && it) {
                val b = mainLayout.findViewById<View>(R.id.closeShow)
                b.performClicked()
            }
        }
        // On non-cash tables, set-type labels are hidden once our user is in the DROPPED state.
        viewModel.dropEnabled.observe {
            if (!isCash) {
                if (it != null && it.second && it.first == Droptype.DROPPED) {
                    groupTitles.forEach { it.alpha = 0f }
                }
            }
        }

        // Opens the club leaderboard sheet with the club config, status image and type, plan and
        // leaderboard ids. The try covers layouts without this button; a missing `planDetails`
        // throws inside the click instead.
        try {
            requireView().findViewById<TextView>(R.id.jax_lb_icon).onOneClick {
                val bottomSheetFragment = JaxLeaderboardRightSheet()
                bottomSheetFragment.clubConfigId = jaxConfigId
                bottomSheetFragment.jax_type_img = jaxStatus?.jax_type_img ?: ""
                bottomSheetFragment.jax_type = jaxStatus?.jax_type.toString()
                bottomSheetFragment.winning_configuration = jaxStatus?.winning_configuration ?: ""
                bottomSheetFragment.game_type = getGameType()
                bottomSheetFragment.plan_id = planId
                val entryFee = intent["planDetails"].obj["entryFee"].string
                bottomSheetFragment.plan_amount = if (entryFee.isNotEmpty()) entryFee else ""
                bottomSheetFragment.leaderboard_id = if (leaderboardId.isNotEmpty()) leaderboardId else ""
                jaxLeaderboardRightSheet = bottomSheetFragment
                jaxLeaderboardRightSheet!!.show(childFragmentManager)
            }
        } catch (e: Exception) {

        }


        // The pools-layout button builds the same sheet but passes no `leaderboard_id`.
        try {
            requireView().findViewById<AppCompatImageView>(R.id.jax_lb_icon_pools).onOneClick {
                val bottomSheetFragment = JaxLeaderboardRightSheet()
                bottomSheetFragment.clubConfigId = jaxConfigId
                bottomSheetFragment.jax_type_img = jaxStatus?.jax_type_img ?: ""
                bottomSheetFragment.jax_type = jaxStatus?.jax_type.toString()
                bottomSheetFragment.winning_configuration = jaxStatus?.winning_configuration ?: ""
                bottomSheetFragment.game_type = getGameType()
                bottomSheetFragment.plan_id = planId
                val entryFee = intent["planDetails"].obj["entryFee"].string
                bottomSheetFragment.plan_amount = if (entryFee.isNotEmpty()) entryFee else ""
                jaxLeaderboardRightSheet = bottomSheetFragment
                jaxLeaderboardRightSheet!!.show(childFragmentManager)
            }
        } catch (e: Exception) {

        }

        // A game trigger refreshes profile details and pauses the heartbeat.
        viewModel.gameTrigger.observe {
            profileViewModel.getUserProfileDetailsInfo(false)
            if (heartBeatSound.isPlaying) {
                heartBeatSound.pause()
            }
        }

        // Special-tournament ranks are fetched on every deal except in the tournaments fragment.
        viewModel.onCardsReceived.observe {
            if (this !is TournamentsGameFragment) {
                viewModel.getSpecialTournamentUserRanks()
            }
            if (heartBeatSound.isPlaying) {
                heartBeatSound.pause()
            }
        }

        // The special leaderboard sheet only stays open while a setup game is active
        lobbyViewModel.activeGames.observe(viewLifecycleOwner) { games ->
            if (games.none { it["type"].string == "setup" }) {
                // Dismissed only when none of the active games is of type `setup`.
                specialLBLeftSheetFragment?.dismiss()
            }
        }
    }

    fun winnerPopupAlert(winAmount: String) {
    }

    /**
     * A drop event is recorded when the game never started. The activity closes the table by
     * `uid`, passing a plan id taken from `intent.planId`, else `planDetails.planId`, else an
     * empty string.
     */
    open fun finish() {
        if (!viewModel.isGameStarted()) {
            BranchHelper().addEvent(Constants.CommonEvents.JAX_GAMEDROP)
        }
        val planIdValue = intent["planId"]?.nullString
            ?: if (intent.has("planDetails")) {
                intent["planDetails"]["planId"].nullString ?: ""
            } else {
                ""
            }
        gameActivity.closeGame(intent["uid"].string, true, planIdValue)
    }

    /**
     * Collapses the hand into one face-down card after a drop. Each pool card's x is saved in pool
     * order, all cards slide to the centre over 800 ms under a dim overlay, and the closed card
     * appears once they arrive.
     */
    fun animateCardOnDrop_collapse() {
        cardViewsExpanded = false
        cardViewsFlatXCoordinate = ArrayList()
        cardViewsFlat.forEach { card1 ->
            cardViewsFlatXCoordinate.add(card1.x)
            cardCollapsing = true
            card1.z = 30f

            (card1.findViewById<ImageView>(R.id.cardIv)).foreground = ResourcesCompat.getDrawable(
                card1.context.resources,
                R.drawable.transparent_rectangle1,
                card1.context.theme
            )
            // Target x centres a card in `rootLayout`, shifted 6 dp left; `addDropCard` uses the
            // same formula, so the closed card covers the stack exactly.
            card1.animate().setDuration(800)
                .x(requireView().findViewById<RelativeLayout>(R.id.rootLayout).width / 2f - cardWidth / 2 - 6.dpToPx())
                .withEndAction {
                    cardCollapsing = false
                }
        }
        // Posted on `gameHandler`, so a `clearAllTimers` within the 800 ms cancels the closed
        // card. A `Card` with an empty suite resolves to the drawable named by its face value
        // alone.
        timeOut(800) {
            addDropCard(Card("closed_card", ""))
            requireView().findViewById<ConstraintLayout>(R.id.autoDropEnablelayout).setBackgroundColor(transparentColor)
        }
    }

    /**
     * Reverses the collapse: the closed card is removed (its message set to "dropped") and each
     * pool card returns to its saved x by index. The pool order must therefore be unchanged since
     * the collapse, and nothing moves when no collapse was recorded.
     */
    fun animateCardOnDrop_expand() {
        cardViewsExpanded = true
        removeDropCard(true)
        if (cardViewsFlatXCoordinate.isNotEmpty()) {
            cardViewsFlat.forEachIndexed { position, card1 ->
                card1.z = 30f
                (card1.findViewById<ImageView>(R.id.cardIv)).foreground = ResourcesCompat.getDrawable(
                    card1.context.resources,
                    R.drawable.transparent_rectangle1,
                    card1.context.theme
                )
                val animator = card1.animate()
                animator.setDuration(800)
                animator.x(cardViewsFlatXCoordinate[position])
                // The end action sets x again, so each card ends at its saved spot.
                animator.withEndActionSafe {
                    card1.x = cardViewsFlatXCoordinate[position]
                }
                animator.start()
            }
        }

    }

    /**
     * Adds one blank pool card aligned to the bottom of the play area. Only `calculateDimens`
     * calls it, after `playArea` is set; the cast needs `FrameLayout` layout parameters on the new
     * view.
     */
    private fun addEmptyCard() {
        val cardLayout = cardViewsFlat
        val card = playArea.createCard(null, cardWidth, cardHeight, null)
        card.layoutParams = (card.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.BOTTOM
        }
        cardLayout.add(card)
    }

    /**
     * Animates a temporary copy of `card` from `(x, y)` to one step right of the last pool card on
     * the hand's row, then removes it after 500 ms. Because `arrangeCards` parks the spare pool
     * cards at the last placed card's x, the target is the next free slot.
     */
    fun addCardToLast(card: Card, index: Int, x: Float, y: Float) {
        activity?.runOnUiThread {

            val cardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
            playArea.addView(cardView)

            cardView.findViewById<ImageView>(R.id.cardIv).apply {
                // Drawable name is `suite_faceValue`, or `faceValue` alone when the suite is
                // empty; a name with no matching drawable gives resource id 0.
                setImageResource(
                    resources.getIdentifier(
                        if (card.suite.isEmpty()) card.faceValue else "${card.suite}_${card.faceValue}",
                        "drawable", this.context.packageName
                    )
                )
                widthHeightRaw(cardWidth, cardHeight)
            }

            cardView.z = 30f
            cardView.x = x
            cardView.y = y
            cardView.animate().setDuration(500).x(cardViewsFlat.last().x + cardDistance)
                .y((GameDimens.height - cardHeight).toFloat())
                .apply {
                    start()
                }

            // A fresh handler is used here, so `clearAllTimers` does not cancel this removal.
            Handler().postDelayed({
                playArea.removeView(cardView)
            }, 500)
        }

    }

    /**
     * Shows `card` as the single collapsed card, replacing any previous one. It sits at the centre
     * x and at the height of the first pool card, above the hand at z 40, and tapping it expands
     * the hand again.
     */
    fun addDropCard(card: Card) {
        activity?.runOnUiThread {
            try {
                if (::cardViewDrop.isInitialized)
                    playArea.removeView(cardViewDrop)
            } catch (e: Exception) {
                e.printTrace()
            }

            // A new view is inflated each time, and the field always points at the one on screen.
            cardViewDrop = LayoutInflater.from(context).inflate(R.layout.card_layout2, null)
            playArea.addView(cardViewDrop)
            cardViewDrop.findViewById<ImageView>(R.id.cardIv).apply {
                setImageResource(
                    resources.getIdentifier(
                        if (card.suite.isEmpty()) card.faceValue else "${card.suite}_${card.faceValue}",
                        "drawable", this.context.packageName
                    )
                )
                widthHeightRaw(cardWidth, cardHeight)
            }

            cardViewDrop.apply {
                z = 40f

                x = requireView().findViewById<RelativeLayout>(R.id.rootLayout).width / 2f - cardWidth / 2 - 6.dpToPx()
                y = cardViewsFlat[0].y
            }
            requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.tap_to_view)
            cardViewDrop.onOneClick {
                animateCardOnDrop_expand()
            }

        }
    }

    /**
     * Removes the collapsed card if one was ever made; `winner == true` also sets the message to
     * "dropped". Runs on the UI thread, and failures are only logged.
     */
    fun removeDropCard(winner: Boolean = false) {
        activity?.runOnUiThread {
            try {
                if (winner)
                    requireView().findViewById<TextView>(R.id.dropMessage).text = getString(R.string.dropped)
                if (::cardViewDrop.isInitialized)
                    playArea.removeView(cardViewDrop)
            } catch (e: Exception) {
                e.printTrace()
            }
        }
    }

    /**
     * Adds one hidden, single-line, white, centred set-type label to `playArea` and to
     * `groupTitles`. `arrangeCards` later sets its text, width, background and left margin.
     */
    private fun addSetType() {
        val gTitle = TextView(context)

        playArea.addView(gTitle)
        gTitle.apply {
            z = 50f
            groupTitles.add(gTitle)
            alpha = 0f
            maxLines = 1
            // The view already has layout parameters after `addView`; the cast expects
            // `FrameLayout` ones.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.BOTTOM
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            setTextColor(Color.WHITE)
            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, resources.getInteger(R.integer.group_type).toFloat())
        }
    }

    /**
     * Lays the groups onto the pool views in flat order: each card gets its image, position, z and
     * tags, then each valid group gets its label and the spare views are parked. Requires
     * `calculateDimens` first, at least one group, no more than 15 cards, and at most 6 labelled
     * groups.
     */
    fun arrangeCards(
        cardGroups: List<List<Card>>,
        listener: CardTouchListener?,
        changed: Boolean,
        callback: (Int) -> Unit
    ) {
        meldViews.forEach { playArea.removeView(it) }
        meldViews.clear()
        groupTitles.forEach { it.alpha = 0f }
        val groupCount = cardGroups.size
        cardViews.clear()
        // Total hand width if every card took half a card width (`cardDistance`).
        val cardsWidth = viewModel.flattedCard.size * cardWidth / 2
        val lastGroupIndex = groupCount - 1
        // Centres the hand. Example: `playWidth` 1000, card 100 (step 50), group gap 30, 13 cards
        // in 4 groups, padding 20: (1000 − (50 + 30) × 3 − 650 − 20) / 2 = 45. A negative result
        // is clamped to 0, left-aligning an oversized hand.
        var startX = (playWidth - ((cardWidth / 2 + groupDistance) * lastGroupIndex + cardsWidth) - playAreaPadding) / 2
        if (startX < 0) {
            startX = 0
        }
        var flatIndex = 0
        var cardX = 0
        cardGroups.forEachIndexed { groupIndex, group ->
            cardViews.add(ArrayList())
            // Each later group is shifted by the gap plus half a card. With the numbers above,
            // group 1 starts 80 px further right, so its card at flat index 5 lands at 80 + 45 + 5
            // × 50 = 375.
            val groupOffset = (groupDistance + cardWidth - cardDistance) * groupIndex
            group.forEachIndexed { cardIndex, card ->
                val cardView = cardViewsFlat[flatIndex]
                cardViews[groupIndex].add(cardView)
                // Cards stay invisible while the drop state is DROP_AND_GO.
                cardView.alpha = if (viewModel.dropEnabled.value?.first == Droptype.DROP_AND_GO) 0f else 1f
                cardX = groupOffset + startX + flatIndex * cardDistance
                cardView.findViewById<ImageView>(R.id.cardIv).apply {
                    setImageResource(
                        resources.getIdentifier(
                            if (card.suite.isEmpty()) card.faceValue else "${card.suite}_${card.faceValue}",
                            "drawable", this.context.packageName
                        )
                    )
                    widthHeightRaw(cardWidth, cardHeight)
                }
                cardView.marginBottom(0)
                // z grows with flat index, so each card overlaps the one before it.
                cardView.z = flatIndex + 12f
                cardView.x = cardX.toFloat()
                cardView.widthHeightRaw(cardWidth, cardHeight)
                // Card index, group index and short form are stored as view tags so each view can
                // be mapped back to its card after rearranging.
                cardView.setTag(R.id.cardIndex, cardIndex)
                cardView.setTag(R.id.groupIndex, groupIndex)
                cardView.setTag(R.id.cardValue, card.shortForm)
                cardView.setOnTouchListener(listener)
                flatIndex++
            }
            // Labels appear only on non-cash tables, when our user has not dropped, for groups of
            // 3 to 12 cards whose validation is not `NOTHING`; both `groupValidations` and
            // `groupTitles` are indexed by group.
            if (viewModel.dropEnabled.value?.first != Droptype.DROPPED && !isCash && group.size in 3..12) {
                val type = viewModel.groupValidations[groupIndex]
                if (type != SetTypes.NOTHING) {
                    val gTitle = groupTitles[groupIndex]
                    gTitle.alpha = 1f
                    gTitle.layoutParams = (gTitle.layoutParams as FrameLayout.LayoutParams).apply {
                        // Spans the overlapped group: 3 cards at step 50 give 4 × 50 = 200, which
                        // is two steps plus the full last card.
                        width = (group.size + 1) * cardDistance
                    }
                    gTitle.text = type.type
                    if (type == SetTypes.INVALID_SEQUENCE) {
                        gTitle.setBackgroundResource(R.drawable.red_set_bg)
                    } else {
                        gTitle.setBackgroundResource(R.drawable.green_set_bg)
                    }
                    // Left edge of the group's first card: its flat index (`flatIndex −
                    // group.size`) times the step, plus the group offset and `startX`.
                    gTitle.marginLeftRaw((flatIndex - group.size) * cardDistance + groupOffset + startX)
                }
            }
        }
        // Unused card slots are parked, hidden, behind the last placed card
        val lastGroupSize = cardGroups[lastGroupIndex].size
        // The pool holds 15 views; a deal with more cards would index past it.
        for (index in flatIndex until 15) {
            val cardView = cardViewsFlat[index]
            cardView.setTag(R.id.cardIndex, lastGroupSize - 1)
            cardView.setTag(R.id.groupIndex, lastGroupIndex)
            cardView.z = 0f
            cardView.x = cardX.toFloat()
            cardView.alpha = 0f
        }
        // With fewer than 15 cards, the last position is the parked slot, which equals the last
        // placed card's x.
        viewModel.firstCardPosition = cardViewsFlat.first().x
        viewModel.lastCardPosition = cardViewsFlat.last().x
        // The callback receives the x of the first free slot, which is the parked position. When
        // all 15 slots are used, the index is out of range and the last card's x is used instead.
        activity?.runOnUiThread {
            val x = try {
                cardViewsFlat[flatIndex].x
            } catch (e: Exception) {
                cardViewsFlat[flatIndex - 1].x
            }
            callback(x.toInt())
        }
    }

    var cardCollapsing = false
    var autoDropPopup: PartialDialog? = null

    var cardViewsExpanded = true
    var autoDropLayoutClickedFlag = false

    var cardViewsFlatXCoordinate: ArrayList<Float> = ArrayList()
    /**
     * Hides cards and labels without removing them, so the pool can be reused by the next
     * `arrangeCards`.
     */
    fun clearCards() {
        meldViews.forEach { playArea.removeView(it) }
        meldViews.clear()
        groupTitles.forEach { it.alpha = 0f }
        cardViewsFlat.forEach { it.alpha = 0f }
    }

    /**
     * Stores `playArea`, derives the card geometry from `GameDimens`, creates the card pool on
     * first call, adds set labels for non-cash tables and returns seat positions keyed by opponent
     * count. It must run before `arrangeCards` or any drop-card method.
     */
    fun calculateDimens(playArea: ViewGroup, heightLimit: Float): Map<Int, List<Triple<Float, Float, String>>> {
        this.playArea = playArea

        // `heightLimit` minus 8 dp; it sets the y of the top seats and of the second-row side
        // seats.
        val gActionBarHeight = heightLimit - 8.dpToPxFloat()
        playWidth = GameDimens.width - 10.dpToPx()
        // Sized so that 14 half-overlapping cards and 5 group gaps fit, then enlarged 1.5×, less 8
        // dp. Example at 3 px/dp with width 2000: `playWidth` 1970, (1970 − 60 − 150) / 14 = 125
        // (integer division), × 1.5 − 24 = 163.5 → `cardWidth` 163, `cardDistance` 81,
        // `cardHeight` 233.
        cardWidth = ((playWidth - (unit2 * 2) - (groupDistance * 5)) / 14 * 1.5 - 8.dpToPx()).toInt()
        cardDistance = cardWidth / 2
        cardHeight = (cardWidth * 1.43).toInt()

        val width = GameDimens.deviceWidth
        val height = GameDimens.deviceHeight
        // Side seats are inset 10 dp plus half a card; `verticalMargin` (125 dp) is the span
        // allowed for a seat's width.
        val horizontalMargin = unit2.toFloat() + cardWidth / 2
        val verticalMargin = 125.dpToPx().toFloat()

        // Each seat is an `(x, y, name)` triple. The two centre seats sit 20 dp above the play
        // area's vertical middle, and the top seats all share `topQuarterMargin`.
        val pos = Triple(
            horizontalMargin,
            (GameDimens.height / 2f) - (unit2 * 2),
            "leftCenter"
        )

        val halfVerticalMargin = gActionBarHeight * 3
        val leftCenter2Position = horizontalMargin * 1.5f
        val pos1 = Triple(leftCenter2Position, halfVerticalMargin, "leftCenter2")
        val topQuarterMargin = gActionBarHeight / 1.5f
        val pos2 = Triple(verticalMargin * 0.8f + horizontalMargin - unit, topQuarterMargin, "leftTop")
        val pos3 = Triple((width - verticalMargin) / 2f, topQuarterMargin, "centerTop")
        val pos4 =
            Triple(width - (verticalMargin * 1.85f + horizontalMargin) + unit2, topQuarterMargin, "rightTop")
        val pos5 = Triple(width - (horizontalMargin + verticalMargin), (GameDimens.height / 2f) - (unit2 * 2), "rightCenter")
        val pos6 = Triple(width - (leftCenter2Position + verticalMargin), halfVerticalMargin, "rightCenter2")

        // Splits the space between the left and right second-row seats, after two seat widths,
        // into three equal gaps so that `pos7` and `pos8` are evenly spaced.
        val topGap = (pos6.first - (pos1.first + verticalMargin) - (verticalMargin * 2)) / 3
        val pos7 = Triple(
            pos1.first + verticalMargin + topGap,
            topQuarterMargin, "leftTopCenter"
        )
        val pos8 = Triple(
            (verticalMargin + topGap) * 2 + pos1.first,
            topQuarterMargin, "rightTopCenter"
        )

        // The pool is created only when empty, so later calls keep the existing 15 views.
        if (cardViewsFlat.isEmpty()) {
            repeat(15) {
                addEmptyCard()
            }
        }

        if (!isCash) {
            repeat(6) { addSetType() }
        }

        // Seats are listed right to left for 1, 2, 3 and 5 opponents; four opponents use the
        // second-row side seats with the two evenly spaced top seats between them.
        return mapOf(
            1 to listOf(pos3),
            2 to listOf(pos4, pos2),
            3 to listOf(pos4, pos3, pos2),
            4 to listOf(pos6, pos8, pos7, pos1),
            5 to listOf(pos5, pos4, pos3, pos2, pos)
        )
    }

    /**
     * A delay of 0 runs the callback immediately and returns true; otherwise it posts on
     * `gameHandler` and returns the post result. Exceptions from the callback are caught and
     * logged. This is the only delay cancelled by `clearAllTimers`.
     */
    fun timeOut(l: Long, callback: () -> Unit): Boolean {
        return if (l == 0L) {
            callback()
            true
        } else
            gameHandler.postDelayed({
                try {
                    callback()
                } catch (e: Exception) {
                    e.printTrace()
                }
            }, l)
    }

    /**
     * Same as `timeOut` but on its own handler, never cleared here, and with no immediate path for
     * 0.
     */
    fun timeOut2(l: Long, callback: () -> Unit): Boolean {
        return gameHandler2.postDelayed({
            try {
                callback()
            } catch (e: Exception) {
                e.printTrace()
            }
        }, l)
    }

    fun timeOut3(l: Long, callback: () -> Unit): Boolean {
        return gameHandler3.postDelayed({
            try {
                callback()
            } catch (e: Exception) {
                e.printTrace()
            }
        }, l)
    }

    /**
     * Used for bubble removal, so cleanup is not lost when game timers are cleared.
     */
    fun timeOut4(l: Long, callback: () -> Unit): Boolean {
        return gameHandler4.postDelayed({
            try {
                callback()
            } catch (e: Exception) {
                e.printTrace()
            }
        }, l)
    }

    fun timeOut5(l: Long, callback: () -> Unit): Boolean {
        return gameHandler5.postDelayed({
            try {
                callback()
            } catch (e: Exception) {
                e.printTrace()
            }
        }, l)
    }

    fun getGameTriggerTimer(): CountDownTimer? {
        return gameTriggerTimer
    }

    fun setGameTriggerTimer(timer: CountDownTimer?) {
        gameTriggerTimer = timer
    }

    fun getNewGameTimer(): CountDownTimer? {
        return newGameTimer
    }

    fun setNewGameTimer(timer: CountDownTimer?) {
        newGameTimer = timer
    }

    fun getTableDetailsTimer(): CountDownTimer? {
        return tableDetailsTimer
    }

    fun setTableDetailsTimer(timer: CountDownTimer?) {
        tableDetailsTimer = timer
    }

    /**
     * Cancels the three countdown timers and all pending `timeOut` work, which includes alert
     * auto-dismissals, the drop-card reveal and the join watchdog. Work on handlers 2 to 5 is left
     * alone.
     */
    fun clearAllTimers() {
        tableDetailsTimer?.cancel()
        gameTriggerTimer?.cancel()
        newGameTimer?.cancel()
        gameHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Re-syncs table state after a socket reconnect by fetching active games.
     */
    override fun reconnected() {
        log("reconnection", intent)
        serverLogger("reconnected $intent", intent["tableId"]?.string)
        // Tournaments always re-fetch, using an empty id when `tableId` is missing; other games
        // re-fetch only when `tableId` exists and the user is not watching.
        if (getGameType() == "Tournaments Game") {
            viewModel.getActiveGames(if (intent.has("tableId")) intent["tableId"].string else "")
        } else {
            if (intent.has("tableId")) {
                if (intent.has("inWatchMode")) {

                    if (intent["inWatchMode"].asBoolean) {

                        return
                    }
                }
                viewModel.getActiveGames(intent["tableId"].string)

            }
        }

    }

    /**
     * Re-syncs only after a pause has occurred. 100 ms later it runs a full connect when no table
     * is known yet, otherwise `reconnected`. The flag is never reset, so every later resume
     * re-syncs.
     */
    override fun onResume() {
        super.onResume()
        if (isAlreadyPaused) {

            timeOut(100) {
                log("GameFFFF", "resetGame")
                if (viewModel.tableId.isEmpty()) {
                    connectionAvailable()
                } else {
                    reconnected()
                }
            }

        }
        log("")
    }

    override fun onPause() {
        super.onPause()
        isAlreadyPaused = true
    }

    /**
     * Set by `onPause`; false only until the first pause.
     */
    private var isAlreadyPaused = false

    /**
     * Lifts every card to z 30 and lays a translucent overlay on its image, used while our meme
     * shows and during the drop collapse.
     */
    fun dullCardsOnMemePlay() {
        cardViewsFlat.forEach { card1 ->
            card1.z = 30f
            (card1.findViewById<ImageView>(R.id.cardIv)).foreground = ResourcesCompat.getDrawable(
                card1.context.resources,
                R.drawable.transparent_rectangle1,
                card1.context.theme
            )
        }
    }

    /**
     * Clears the overlay and sets every card to z 0, replacing the per-index z that `arrangeCards`
     * assigns.
     */
    fun brightenCardsAfterMemePlay() {
        cardViewsFlat.forEach { card1 ->
            card1.z = 0f
            (card1.findViewById<ImageView>(R.id.cardIv)).foreground = null
        }
    }

    /**
     * Builds a `PartialDialog` inside `mainLayout` on the main thread. `callback` gets true for
     * the positive button and false for the negative one; with `hide` true the dialog closes
     * before the callback, and otherwise the caller must dismiss it.
     */
    fun gameAlert(
        title: String,
        message: String,
        buttonText: String = getString(R.string.yes),
        negativeText: String = "",
        timeout: Long = -1L,
        hide: Boolean = false,
        imageUrl: String? = null,
        note: String = "",
        canceledOutSide: Boolean = false,
        dialog: ((PartialDialog) -> Unit)? = null,
        callback: (Boolean, PartialDialog) -> Unit
    ) {
        try {
            runOnMain {
                // Nothing is shown once the activity has stopped running or the fragment is no
                // longer active.
                if (!isActivityRunning() || !isActive()) {
                    return@runOnMain
                }
                val dialogView = LayoutInflater.from(context).inflate(R.layout.game_alert_layout, null)
                val alert = PartialDialog(mainLayout)
                alert.view = dialogView
                alert.cancelable = canceledOutSide
                // The `dialog` hook runs before content and buttons are set, so callers can store
                // or configure the dialog.
                dialog?.invoke(alert)
                dialogView.findViewById<TextView>(R.id.title).text = title
                dialogView.findViewById<TextView>(R.id.message).text = message
                dialogView.findViewById<TextView>(R.id.note).apply {
                    text = note
                    visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
                }
                val positiveButton = dialogView.findViewById<TextView>(R.id.pos_btn)
                positiveButton.text = buttonText
                positiveButton.onOneClick {
                    if (hide) {
                        alert.dismiss()
                    }
                    callback(true, alert)
                }
                val negativeButton = dialogView.findViewById<TextView>(R.id.neg_btn)
                negativeButton.text = negativeText
                // An empty `negativeText` (the default) hides the negative button, and an empty
                // `note` hides the note.
                negativeButton.visibility = if (negativeText.isEmpty()) View.GONE else View.VISIBLE
                negativeButton.onOneClick {
                    if (hide) {
                        alert.dismiss()
                    }
                    callback(false, alert)
                }
                try {
                    alert.show()
                } catch (e: Exception) {
                    e.printTrace()
                }
                // Only a positive timeout auto-dismisses; the default −1 and 0 leave the dialog
                // open. The dismissal is posted via `timeOut`, so `clearAllTimers` cancels it.
                if (timeout > 0) {
                    timeOut(timeout) {
                        alert.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    /**
     * Non-cancelable status dialog with a success or failure icon. Its single button only calls
     * `callback(true, …)` and does not close the dialog, so the callback must dismiss it unless a
     * positive `timeout` does.
     */
    fun successFailureGameAlert(
        isSuccess: Boolean,
        message: String,
        timeout: Long = -1L,
        dialog: ((PartialDialog) -> Unit)? = null,
        callback: (Boolean, PartialDialog) -> Unit
    ) {
        try {
            runOnMain {
                if (!isActivityRunning() || !isActive()) {
                    return@runOnMain
                }
                val dialogView = LayoutInflater.from(context).inflate(R.layout.success_failure_alert_layout, null)
                val alert = PartialDialog(mainLayout)
                alert.view = dialogView
                alert.cancelable = false
                dialog?.invoke(alert)
                dialogView.findViewById<ImageView>(R.id.status_icon)
                    .setImageResource(if (isSuccess) R.drawable.ic_success else R.drawable.ic_failure)
                dialogView.findViewById<TextView>(R.id.message).text = message
                dialogView.findViewById<TextView>(R.id.pos_btn).onOneClick {
                    callback(true, alert)
                }
                try {
                    alert.show()
                } catch (e: Exception) {
                    e.printTrace()
                }
                if (timeout > 0) {
                    timeOut(timeout) {
                        alert.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    /**
     * In-game subscription offer. Its texts are filled from `subscription` after it is shown; Pay
     * calls `callback(true)`, Close calls `callback(false)`, and the close icon only dismisses.
     */
    fun packagePurchase(
        subscription: SubscriptionPackageDetail,
        dialog: ((PartialDialog) -> Unit)? = null,
        callback: (Boolean, PartialDialog) -> Unit
    ) {
        try {
            runOnMain {
                if (isActivityRunning() && isActive()) {
                    // Skipped when this fragment's tag is listed in `popupTags`.
                    if (tag != null && popupTags.contains(tag)) {
                        return@runOnMain
                    }
                    val dialogView = LayoutInflater.from(context).inflate(R.layout.ingame_purchase_popup, null)
                    val purchaseDialog = PartialDialog(mainLayout)
                    purchaseDialog.view = dialogView
                    purchaseDialog.cancelable = false
                    purchaseDialog.onDismiss = {
                        log("packagePurchase", "dismiss")
                    }
                    purchaseDialog.onCancel = {
                        log("packagePurchase", "cancel")
                    }
                    dialog?.invoke(purchaseDialog)
                    // Activity and fragment state are checked again just before showing.
                    if (isActivityRunning() && isActive()) {
                        try {
                            purchaseDialog.show()
                        } catch (e: Exception) {
                            e.printTrace()
                        }
                        dialogView.findViewById<TextView>(R.id.tvZeroPercentText).text =
                            "Get upto \u20b9${subscription.rakeSavings.convertTorounded()} in Zero Commission Savings"
                        dialogView.findViewById<TextView>(R.id.game_count).text = subscription.maxGameLimit.toString()
                        dialogView.findViewById<TextView>(R.id.tvMaxGamesValue).text =
                            "Max ${subscription.maxGameLimit} Games"
                        // A validity of 3 or less is shown in hours, so 2 becomes "48 Hours";
                        // longer validity is shown in days, so 7 becomes "7 Days".
                        if (subscription.validity <= 3) {
                            dialogView.findViewById<TextView>(R.id.tvMaxTimeIcon).text =
                                (subscription.validity * 24).toString()
                            dialogView.findViewById<TextView>(R.id.tvMaxTimeValue).text =
                                "${subscription.validity * 24} Hours"
                        } else {
                            dialogView.findViewById<TextView>(R.id.tvMaxTimeIcon).text =
                                subscription.validity.toString()
                            dialogView.findViewById<TextView>(R.id.tvMaxTimeValue).text =
                                "${subscription.validity} Days"
                        }
                        dialogView.findViewById<TextView>(R.id.tvCashbackValue).text =
                            "Cashback (Loss Protection) TnC Apply"
                        dialogView.findViewById<TextView>(R.id.neg_btn).text = "Close"
                        dialogView.findViewById<TextView>(R.id.pos_btn).text =
                            "Pay \u20b9${subscription.discountPrice.convertTorounded()}"
                        dialogView.findViewById<AppCompatImageView>(R.id.close).onOneClick {
                            purchaseDialog.dismiss()
                        }
                        dialogView.findViewById<TextView>(R.id.pos_btn).onOneClick {
                            callback(true, purchaseDialog)
                        }
                        dialogView.findViewById<TextView>(R.id.neg_btn).onOneClick {
                            callback(false, purchaseDialog)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    /**
     * Discards the fragment-scoped view models, cancels timers and destroys the seat views if they
     * were created. Failures are logged so `super` is always reached.
     */
    override fun onDestroyView() {
        try {
            viewModelStore.clear()
            clearAllTimers()
            try {
                if (::playerViews.isInitialized)
                    playerViews.destroy()
            } catch (e: Exception) {
                e.printTrace()
            }
        } catch (e: Exception) {
            e.printTrace()
        }
        super.onDestroyView()
    }

    /**
     * Releases the heartbeat player, closes the socket and unregisters this listener. Errors from
     * stopping or releasing are ignored so the socket is still closed.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            // playerViews may never have been set; the catch covers that.
            playerViews.destroy()
        } catch (e: Exception) {

        }
        try {
            heartBeatSound.stop()
            heartBeatSound.release()
        } catch (e: Exception) {

        }
        socketIO.disconnect()
        socketIO.removeSocketChangeListener(this)
    }

    /**
     * Sets the socket's `uid` for the table type, then joins, fetches or re-syncs, and finally
     * starts a 3-second watchdog.
     */
    override fun connectionAvailable() {

        try {
            // `points` uses `tableId`, `tourney` uses the tournament id, and every other type uses
            // `planDetails.poolId`.
            socketIO.uid = when (intent["type"].string) {
                "points" -> intent["tableId"]
                "tourney" -> intent["tournamentInfo"]["tournamentId"]
                else -> intent["planDetails"]["poolId"]
            }.string
            serverLogger("connectionAvailable ${socketIO.uid}", intent["tableId"]?.string)
            log("timetaken", "connectionAvailable")
            if (viewModel.tableId.isEmpty()) {
                log("timetaken", "viewModel.tableId.isEmpty()")
                serverLogger("connectionAvailable viewModel.tableId.isEmpty()", intent["tableId"]?.string)

                // A fresh join happens only on a first creation that is not flagged
                // `alreadyJoined`; otherwise the table's active games are fetched. Either way, a
                // missing `tableId` sends nothing.
                if (!isActivityRecreated && !(this.intent.has("alreadyJoined") && this.intent["alreadyJoined"].asBoolean)) {

                    if (this.intent.has("tableId")) {
                        log("timetaken", "isActivityRecreated else")
                        serverLogger("isActivityRecreated else", intent["tableId"]?.string)
                        viewModel.joinTable(intent["tableId"].string)
                    }
                } else {

                    log("timetaken", "isActivityRecreated || intent.has(\"alreadyJoined\")")
                    serverLogger("connectionAvailable isActivityRecreated || intent.has(\"alreadyJoined\")", intent["tableId"]?.string)
                    if (this.intent.has("tableId")) {
                        log("timetaken", "intent.has(\"tableId\")")
                        serverLogger("intent.has(\"tableId\")", intent["tableId"]?.string)
                        viewModel.getActiveGames(intent["tableId"].string)
                    }
                }
            } else {
                // A known table id means the table was already joined, so it re-syncs instead.
                log("timetaken", "viewModel.tableId.isEmpty() else")
                serverLogger("viewModel.tableId.isEmpty() else", intent["tableId"]?.string)
                reconnected()
            }

        } catch (e: Exception) {
            // Any error while reading the intent or joining falls back to a re-sync.
            log("timetaken", intent["type"].string)
            serverLogger("exception", intent["tableId"]?.string)
            reconnected()
            e.printTrace()
        }
        // If players or card groups are still empty after 3 s, it re-syncs. This runs on
        // `gameHandler`, so `clearAllTimers` cancels it.
        timeOut(3_000) {
            if (viewModel.players.value.isNullOrEmpty() || viewModel.cardGroups.value.isNullOrEmpty()) {
                log("timetaken", "viewModel.players null")
                serverLogger("viewModel.players null", intent["tableId"]?.string)
                reconnected()
            }
        }
        runOnMain {
            viewModel.notifyNetworkAvailable()
        }
    }

    /**
     * The reason is not passed on; the view model is only told there is no network, on the main
     * thread.
     */
    override fun connectionUnavailable(reason: String) {
        runOnMain {
            viewModel.notifyNoNetwork()
        }
    }

    /**
     * Points a player is expected to earn. The three drop statuses read `Drop`, `MIDDLE_DROP`
     * reads `Middle Drop`, and otherwise the first player-count range containing `totalPlayers` is
     * used. For example, keys "2-4" = 10 and "5-6" = 20 with 5 players give 20. No `points`
     * object, or no matching range, gives 0.
     */
    fun getExpectedPoints(totalPlayers: Int, jaxPointsJson: JSONObject, status: String? = null): Int {
        if (jaxPointsJson.has("points")) {
            val pointsObject = jaxPointsJson.getJSONObject("points")
            when (status) {
                "DROP_AND_GO", "DROP", "AUTO_DROP" -> return pointsObject.get("Drop").toString().toInt()
            }
            // A non-numeric value or range bound throws `NumberFormatException` to the caller.
            if (status == "MIDDLE_DROP") return pointsObject.get("Middle Drop").toString().toInt()

            // Remaining keys are player-count ranges such as "2-4" or a single count
            val categories = pointsObject.keys().asSequence()
                .filter { it != "Drop" && it != "Middle Drop" }
                .map { it to pointsObject.get(it).toString().toInt() }
                .toList()
            return categories.find {
                // "2-4" splits to 2..4, and a single key such as "6" becomes 6..6. When ranges
                // overlap, the first key in the object's iteration order wins.
                val range = it.first.split("-").map { num -> num.toInt() }
                val from = range.first()
                val to = if (range.size > 1) range.last() else from

                totalPlayers in from..to
            }?.second ?: 0
        }
        return 0
    }

    /**
     * Computes its result exactly as `getExpectedPoints` does, with the same status keys, range
     * matching and 0 fallbacks.
     */
    fun getExpectedPoolTournamentPoints(totalPlayers: Int, jaxPointsJson: JSONObject, status: String? = null): Int {
        if (jaxPointsJson.has("points")) {
            val pointsObject = jaxPointsJson.getJSONObject("points")
            when (status) {
                "DROP_AND_GO", "DROP", "AUTO_DROP" -> return pointsObject.get("Drop").toString().toInt()
            }
            if (status == "MIDDLE_DROP") return pointsObject.get("Middle Drop").toString().toInt()

            // Remaining keys are player-count ranges such as "2-4" or a single count
            val categories = pointsObject.keys().asSequence()
                .filter { it != "Drop" && it != "Middle Drop" }
                .map { it to pointsObject.get(it).toString().toInt() }
                .toList()
            return categories.find {
                val range = it.first.split("-").map { num -> num.toInt() }
                val from = range.first()
                val to = if (range.size > 1) range.last() else from

                totalPlayers in from..to
            }?.second ?: 0
        }
        return 0
    }
}
