/*
 * Replays a recorded rummy game on screen. Game details come in through the arguments, and the
 * view model is asked for either one game summary or the whole game list. The fragment then lays
 * out the seats and a fixed pool of card views, places the point-of-view hand in groups, and
 * animates picks, discards and shows as the replay moves. calculateDimens sets the card sizes and
 * fills the pool, so it must run before arrangeCards and the animations, which read those sizes.
 * The turn strip, overlay views and open deck are kept in step with the view model's turn state.
 */
package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.dpToPxFloat
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.putJson
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.adapter.NewLeaderboardAdapter
import com.quareren.rummy.ui.game.model.GameSummary
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.viewModel.cardFaceShortForm
import com.quareren.rummy.ui.game.model.LeaderboardGameInfo
import com.quareren.rummy.ui.game.model.themes
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameReplayViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.utils.loadImage
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import java.util.Locale
import com.quareren.rummy.extensions.viewModel

class ReplayGameFragment : BaseFragment() {

    /**
     * Maps the lowercased game format to its leaderboard label. A format missing from this map
     * makes the `!!` in leaderboardGameInfo throw on first use.
     */
    private val formatToleaderboardFormat = mapOf(
        "points" to "Points",
        "pools" to "Pools",
        "deals" to "Deals",
        "korummy" to "KO",
        "rummytournament" to "Tournaments"
    )


    /**
     * Filled in onCreate from the "gameDetails" argument. Read for "gameFormat" and "gameId".
     */
    lateinit var gameDetails: JsonObject

    /**
     * Has the same shape as the value calculateDimens returns: seat count to a list of (x, y,
     * anchor name) seats.
     */
    lateinit var playersPositions: Map<Int, List<Triple<Float, Float, String>>>

    var gameId = ""


    /**
     * Grey for unselected turn labels and gold for the selected one, used by createTurnsUI and
     * selectTurn.
     */
    val inActiveTurnColor = Color.parseColor("#afafaf")
    val activeTurnColor = Color.parseColor("#d7bb00")

    val vm: GameReplayViewModel by viewModel()
    /**
     * Child fragment placed in cardsDistributionArea; it plays the dealing animation in
     * onSummaryTossDelay.
     */
    val cardsDistributionFragment: CardsDistributionFragment by lazy {
        CardsDistributionFragment()
    }
    /**
     * Lazy because it reads vm.format, which is only set in onViewCreated. The adapters below
     * first touch it after that point.
     */
    private val leaderboardGameInfo by lazy {
        LeaderboardGameInfo(formatToleaderboardFormat[vm.format]!!, activity as BaseActivity)
    }
    /**
     * Both leaderboard lists share one info object. The theme is read when each adapter is first
     * built, which happens after selectedTheme is assigned in onViewCreated.
     */
    val leaderboardAdapter1 by lazy {
        NewLeaderboardAdapter(
            leaderboardGameInfo
        ).apply {
            setTheme(
                selectedTheme
            )
        }
    }
    val leaderboardAdapter2 by lazy {
        NewLeaderboardAdapter(
            leaderboardGameInfo
        ).apply {
            setTheme(
                selectedTheme
            )
        }
    }
    /**
     * Zero until calculateDimens runs. Nearly every layout and animation method scales by these.
     */
    var cardHeight: Int = 0
    var cardWidth = 0
    var isCash = true
    /**
     * Seat rows are spaced from this 24 dp margin. calculateDimens shadows it with a value 8 dp
     * smaller.
     */
    val topMargin = dpToPx(24).toFloat()
    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    val playAreaPadding by lazy { resources.getDimensionPixelSize(R.dimen.play_area_padding) }
    val unit = dpToPx(5)
    val unit2 = unit * 2
    /**
     * Horizontal step between overlapping cards, set to half a card width, so each card shows its
     * left half.
     */
    var cardDistance = 0
    /**
     * Per-group lists of pooled views, rebuilt on each arrangeCards call.
     */
    val cardViews = mutableListOf<MutableList<View>>()
    /**
     * Pool of 15 card views created once by calculateDimens and reused for every hand.
     */
    val cardViewsFlat = mutableListOf<View>()

    val groupDistance = unit2
    var playWidth = 0
    var playerViewsMap = mutableMapOf<String, View>()

    val playerWidth = dpToPx(125).toFloat()
    val playerHeight = dpToPx(58).toFloat()


    /**
     * Number of the highlighted turn label. selectTurn compares against it to restyle only on a
     * change.
     */
    var activeTurn: Int = 1


    var groupLeft = 0
    var discardLeft = 0
    /**
     * Mirrors the auto turn switch.
     */
    var autoTurn = false

    /**
     * Chooses between vm.getGameSummary (one game id) and vm.getGames (the full details) in
     * onViewCreated.
     */
    var singleGame = false;


    companion object {
        /**
         * Details are stored as JSON under "gameDetails" and read back by onCreate.
         */
        @JvmStatic
        fun newInstance(gameDetails: JsonObject, singleGame: Boolean) =
            ReplayGameFragment().apply {
                arguments = Bundle().apply {
                    putJson("gameDetails", gameDetails)
                    putBoolean("singleGame", singleGame)
                }
            }
    }

    /**
     * A missing "gameDetails" argument makes the `!!` throw here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString("gameDetails")!!.toJsonTree()
            // The details may arrive as a JSON string that itself holds the object
            gameDetails = try {
                // A primitive tree holds the JSON as a string, so its text is parsed a second
                // time. An object or array is used as is.
                getGson().fromJson<JsonObject>(
                    if (!json.isJsonObject && !json.isJsonArray) json.string.toJsonTree() else json
                )
            } catch (e: Exception) {
                // If that conversion throws, the raw tree is converted directly.
                getGson().fromJson<JsonObject>(json)
            }
            singleGame = it.getBoolean("singleGame")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_game_replay, null, false)
        return view;
    }

    /**
     * Builds the screen. It stacks the overlays, applies the theme, sets the format, starts
     * loading, attaches the child fragment and leaderboard lists, and defers view-model
     * observation until the root is rendered.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stacking order: dropper layer below leaderboard, which is below the turn strip and top
        // panel. The distribution overlay at 99 sits above all of them.
        requireView().findViewById<TextView>(R.id.dropperLayer).z = 10F
        requireView().findViewById<View>(R.id.leaderboardView).z = 11F
        requireView().findViewById<HorizontalScrollView>(R.id.turnsControlScroll).z = 12F
        requireView().findViewById<LinearLayout>(R.id.topPanel).z = 12F

        // Shares a replay address made from a two-letter code for the format and the game id
        // through the system chooser. An unknown format leaves the code segment empty.
        requireView().findViewById<ImageView>(R.id.shareGameLink).onOneClick {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://www.dev.games.example/replay/${when (vm.format) {
                    "points" -> "pt"
                    "deals" -> "bo"
                    "pools" -> "po"
                    "rummytournament" -> "to"
                    "korummy" -> "ko"
                    else -> ""
                }
                }/${gameDetails["gameId"].asString}"
            )
            sendIntent.type = "text/plain"
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
        // Turning auto turn on or off passes vm.playerTurn to notify and clears overlays. Turning
        // it off also redraws the point-of-view hand from its meld cards with no animation.
        requireView().findViewById<SwitchCompat>(R.id.autoTurnCB)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                autoTurn = isChecked
                notify(vm.playerTurn)
                resetViews()
                if (!autoTurn) {
                    vm.cardGroups.setData(
                        Pair(
                            vm.currentPointOfViewPlayer.meldCards,
                            GameReplayViewModel.CardsAnim.NONE
                        )
                    )
                }
            }
        requireView().findViewById<ImageView>(R.id.close).onOneClick {
            if (activity != null) activity?.finish()
        }

        // The theme key joins the stored settings filter type with the selected-theme item type.
        // It falls back to "new_black_gold".
        var selectedThemeName = retrieveString(
            "${retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type)}_${SettingsItemType.SELECTEDTHEME.type}",
            "new_black_gold"
        )!!
        // Some stored names are mapped onto names in themes, for example "rc" becomes
        // "new_blue_green".
        selectedThemeName = when (selectedThemeName) {
            "black" -> "new_black_gold"
            "rc" -> "new_blue_green"
            "dark_blue", "blue" -> "new_blue"
            "ace23" -> {
                "new_red"
            }
            else -> selectedThemeName
        }
        // An unknown name gives index -1, which selects themes[1]. If that index does not exist
        // either, themes[0] is used.
        val themeIndex = themes.indexOfFirst { it.name == selectedThemeName }
        selectedTheme =
            themes.getOrNull(if (themeIndex == -1) 1 else themeIndex) ?: themes[0]
        selectedTheme?.let {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                .setBackgroundResource(it.bg)

            requireView().findViewById<ImageView>(R.id.ivTable).loadImage(it.table)
            requireView().findViewById<HorizontalScrollView>(R.id.turnsControlScroll)
                .setBackgroundColor(it.leaderboard.header2)
        }
        requireView().findViewById<View>(R.id.leaderboardView)
            .findViewById<ImageView>(R.id.iv_chatLeaderboard).visibility = View.GONE
        // Must be set before the leaderboard adapters are built and before the share button is
        // used, since both read vm.format.
        vm.format = gameDetails["gameFormat"].asString.lowercase(Locale.getDefault())
        if (singleGame) {
            vm.getGameSummary(gameDetails["gameId"].asString)
        } else {
            vm.getGames(gameDetails)
        }

        requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).z = 99F
        replaceChildFragment(cardsDistributionFragment, R.id.cardsDistributionArea)

        // Clearing the item animator stops change animations when leaderboard rows update.
        requireView().findViewById<View>(R.id.leaderboardView).findViewById<RecyclerView>(R.id.leaderboard_rv1).apply {
            adapter = leaderboardAdapter1
        }.itemAnimator = null
        requireView().findViewById<View>(R.id.leaderboardView).findViewById<RecyclerView>(R.id.leaderboard_rv2).apply {
            adapter = leaderboardAdapter2
        }.itemAnimator = null

        // Waits until the root layout reports it is rendered before running
        // ReplayObserveViewModelAction with this fragment on the view.
        requireView().findViewById<RelativeLayout>(R.id.rootLayout).onRendered {
            ReplayObserveViewModelAction(this)(requireView())
        }

        vm.endGame.observe(viewLifecycleOwner) {}
        // Each open-card change redraws the open deck image.
        vm.openCardLD.observe(viewLifecycleOwner) { refreshOpenDeck() }


    }


    /**
     * Runs once the summary is shown (after the toss pause): the table comes back and the
     * point-of-view hand is dealt with the dealing animation. Without an open card nothing is
     * dealt; the view model shows the hand itself a few seconds after loading.
     */
    fun onSummaryTossDelay(summary: GameSummary) {
        // The callback can arrive after the view is destroyed, so it stops there.
        if (view == null) return
        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
        val openCard = vm.openCard ?: return
        // The dealt cards are the point-of-view player's meld groups flattened into one list,
        // sized by the current card dimensions.
        cardsDistributionFragment.startAnim(
            cardWidth, cardHeight, cardDistance, GameDimens.height, GameDimens.width,
            vm.currentPointOfViewPlayer.meldCards.flatten().toMutableList(), vm.jokerCard, openCard
        )
    }

    /** The joker card of this deal, named in a short message. */
    fun onJokerInfoClick() {
        // The short form's "T" is shown as "10".
        showToast("Joker: ${cardFaceShortForm(vm.jokerCard.faceValue).replace("T", "10")} ${vm.jokerCard.suite}")
    }

    /** A tapped seat becomes the point of view while auto turn is off. */
    fun onPlayerClick(player: Player) = AutoTurnSwitchAction(this, player)()

    /** The raised discarded card flies to the open deck. */
    fun onDiscardHighlight(cardView: View, cardLocation: Pair<Int, Int>) = ReplayAnimateCardToOpenDeck(cardView, this, cardLocation)()

    /** The raised card declared for show gets the show animation. */
    fun onShowHighlight(cardView: View, cardLocation: Pair<Int, Int>) = AnimateShowCardAction(cardView, this, cardLocation)()

    /**
     * Called with the dropped image once its drop animation ends; RemoveViewFromRootLayoutA takes
     * it from there.
     */
    fun onDropAnimDone(imageView: ImageView) = RemoveViewFromRootLayoutA(this, imageView)()

    /**
     * Same hand-off for the invalid-show image, through RemoveViewFromRootLayoutB.
     */
    fun onInvalidShowDone(imageView: ImageView) = RemoveViewFromRootLayoutB(this, imageView)()

    /**
     * Adds one blank, bottom-aligned card view to the play area and to the pool.
     */
    private fun addEmptyCard() {
        var cardView = requireView().findViewById<FrameLayout>(R.id.playArea).createCard(null,cardWidth,cardHeight)
            .apply {
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.BOTTOM
                this.layoutParams = layoutParams
            }
        cardViewsFlat += cardView
    }

    // Sizes the cards and returns the seat positions for each table size
    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST")
    fun calculateDimens() =
        GameDimens.run {
            // Local copy, 8 dp smaller than the field, used for seat rows only.
            val topMargin = topMargin - dpToPxFloat(8)

            playWidth = width - dpToPx(10)

            // With 1 px per dp and width 1000: playWidth 990, then 990 - 20 - 50 = 920. Integer
            // division by 14 gives 65, times 1.5 is 97.5, minus 10 gives cardWidth 87. That makes
            // cardDistance 43 and cardHeight 124.
            cardWidth = ((playWidth - unit2 * 2 - groupDistance * 5) / 14 * 1.5 - dpToPx(10)).toInt()

            cardDistance = cardWidth / 2
            cardHeight = (cardWidth * 1.43).toInt()
            // The dropped or invalid-show banner is as tall as a card.
            requireView().findViewById<TextView>(R.id.dropperLayer).widthHeightRaw(height = cardHeight)

            // These locals shadow GameDimens width and height. That is why the centre-row seats
            // below name GameDimens.height explicitly.
            val width = deviceWidth
            val height = deviceHeight - dpToPx(15)
            // Each seat is (x, y, anchor name). The left-side seats are offset from the left edge
            // by half a card plus 10 dp.
            val player1X = unit2.toFloat() + cardWidth / 2
            val player1Y = (GameDimens.height / 2F) - unit2 * 2
            val player1 = Triple(player1X, player1Y, "leftCenter")
            val player2X = player1X * 1.5F
            val player2Y = topMargin * 3
            val player2 = Triple(player2X, player2Y, "leftCenter2")
            val player3X = player1X + (playerWidth * .8F) - unit
            val player3Y = topMargin / 1.5F
            val player3 = Triple(player3X, player3Y, "leftTop")
            // Centred horizontally: (device width - seat width) / 2.
            val player4X = ((width - playerWidth) / 2F)

            val player4 = Triple(player4X, player3Y, "centerTop")
            // The bottom seat sits one seat height plus the margin above the bottom of the device
            // height, which is reduced by 15 dp.
            val player5 = Triple(((width - playerWidth) / 2F), height - playerHeight - topMargin, "bottomCenter")
            val player6X = width - (player1X + playerWidth * 1.85F) + unit2
            val player6 = Triple(player6X, player3Y, "rightTop")
            val player7X = width - (player1X + playerWidth)
            val player7Y = (GameDimens.height / 2F) - unit2 * 2
            val player7 = Triple(player7X, player7Y, "rightCenter")
            val player8 = Triple(width - (player2X + playerWidth), player2Y, "rightCenter2")
            // Splits the space between seat 2's right edge and seat 8's left edge, minus two seat
            // widths, into three equal gaps. Seats 9 and 10 are then placed with one gap between
            // each pair.
            val player9X = (player8.first - (player2.first + playerWidth) - (playerWidth * 2)) / 3F
            val player9 = Triple(player2.first + playerWidth + player9X, player3Y, "leftTopCenter")
            val player10 = Triple(player2.first + (playerWidth + player9X) * 2, player3Y, "rightTopCenter")
            // The pool is built only on the first call. Its 15 views match the 15 slots
            // arrangeCards fills.
            if(cardViewsFlat.isEmpty()) {
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
                addEmptyCard()
            }
            // Seat lists exist only for 2 to 6 players. The bottom centre seat comes first in each
            // list.
            mapOf(
                2 to listOf(
                    player5,
                    player4
                ), 3 to listOf(
                    player5,
                    player6,
                    player3,

                    ),
                4 to listOf(
                    player5,
                    player6,
                    player4, player3,
                ),
                5 to listOf(
                    player5, player8,
                    player10,
                    player9,
                    player2,
                ),
                6 to listOf(
                    player5,
                    player7,
                    player6,
                    player4, player3, player1,
                )
            )
        }

    /**
     * A temporary card flies from the closed or open deck to the current turn player's seat. Over
     * 300 ms it shrinks to half scale and half opacity, then it is removed. The current turn
     * player must have a position, or the `!!` throws.
     */
    fun otherUsersPickedCard(card: Card, deck: String) {
        val cardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
        cardView.z = 102F
        requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(cardView)
        val locInScreen = intArrayOf(0, 0)
        // A pick from "deck" shows a card back at the closed deck's position. Any other deck value
        // shows the card face at the open deck's window location.
        if (deck == "deck") {
            cardView.findViewById<ImageView>(R.id.cardIv).apply {
                setImageResource(R.drawable.closed_card)
                widthHeightRaw(cardWidth, cardHeight)
            }
            locInScreen[0] = requireView().findViewById<FrameLayout>(R.id.closedDeck).x.toInt() + playAreaPadding + cardDistance
            locInScreen[1] = (requireView().findViewById<FrameLayout>(R.id.closedDeck).y + topMargin).toInt()
        } else {
            cardView.findViewById<ImageView>(R.id.cardIv)
                .apply {
                    // Drawable names are "<suite>_<faceValue>", or only the face value when the
                    // suite is empty.
                    setImageResource(
                        resources.getIdentifier(
                            card.suite + if(card.suite.isEmpty()) card.faceValue else '_' + card.faceValue,
                            "drawable", requireContext().packageName
                        )
                    )
                    widthHeightRaw(cardWidth, cardHeight)
                }
            requireView().findViewById<LinearLayout>(R.id.openDeck).getLocationInWindow(locInScreen)
        }
        cardView.x = locInScreen[0].toFloat()
        cardView.y = locInScreen[1].toFloat()
        cardView.animate().run {
            x(vm.currentTurnPlayer.position!!.first)
            y(vm.currentTurnPlayer.position!!.second)
            scaleX(0.5f)
            scaleY(0.5f)
            alpha(0.5f)
            setDuration(300)
            start()
        }
        timeOut(300){
            requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
        }

    }

    /**
     * Lays the pooled views out as the given groups. It calls back with the x of the first unused
     * slot and shows the dropped or invalid-show banner when the point-of-view player's status
     * calls for it. The hand must fit in 14 cards, because slot cardCounter is read after the last
     * card, and cardGroups must not be empty.
     */
    @SuppressLint("SetTextI18n")
    fun arrangeCards(
        cardGroups: List<List<Card>>,
        animType: GameReplayViewModel.CardsAnim,
        callback: (Int) -> Unit,
    ) {
        val showCard = cardGroups.size
        cardViews.clear()
        // Each card adds half a width, because the cards overlap. The count comes from
        // vm.flattedCard, not from cardGroups.
        val cardsTotalWidth = cardWidth * vm.flattedCard.size / 2

        // Each gap between groups costs half a card plus groupDistance.
        val paddingWidth = ((showCard - 1) * (cardWidth / 2 + 0 + groupDistance))


        // Centres the hand. With playWidth 990, cardWidth 87, 13 cards in 4 groups and padding 20:
        // total 565, gaps 3 × 53 = 159, so (990 - 724 - 20) / 2 = 123. A negative result is
        // clamped to 0.
        var groupLeft = (playWidth - (paddingWidth + cardsTotalWidth) - playAreaPadding) / 2

        if (groupLeft < 0) groupLeft = 0
        var cardCounter = 0
        var left = 0
        cardGroups.forEachIndexed { groupNo, cards ->


            cardViews.add(mutableListOf())
            // Despite its name, this is a horizontal shift per group: groupNo × (groupDistance +
            // cardWidth - cardDistance). With the numbers above, that is 54 px per group.
            val groupTop = groupNo * (groupDistance + cardWidth - cardDistance)
            var counter = 0
            cards.forEach { card ->
                val cardView = cardViewsFlat[cardCounter]
                cardViews[groupNo].add(cardView)
                cardView.alpha = 1f
                // Example: the sixth card overall (index 5), in group 1, sits at 54 + 123 + 5 × 43
                // = 392.
                left = groupTop + groupLeft + cardCounter * cardDistance

                cardView.findViewById<ImageView>(R.id.cardIv).apply {
                    setImageResource(
                        resources.getIdentifier(
                            card.suite + if(card.suite.isEmpty()) card.faceValue else '_' + card.faceValue,
                            "drawable", context.packageName
                        )
                    )
                    widthHeightRaw(cardWidth, cardHeight)
                }
                cardView.marginBottom(0)
                // Later cards get a higher z, so each overlaps the one before it.
                cardView.z = (cardCounter+12).toFloat()
                // MOTION slides to the new x over 500 ms. Any other type places the card at once.
                if(animType == GameReplayViewModel.CardsAnim.MOTION) {
                    cardView.animate().run {
                        x(left.toFloat())
                        duration = 500
                        start()
                    }
                }
                else{
                    cardView.x = left.toFloat()
                }
                cardView.widthHeightRaw(cardWidth, cardHeight)
                // The tags record the card's position within its group and its group number for
                // code that reads them back.
                cardView.setTag(R.id.cardIndex, counter)
                cardView.setTag(R.id.groupIndex, groupNo)

                counter++
                cardCounter++
            }
        }
        val theCard = cardGroups[showCard-1].size

        // The spare card slots are hidden behind the last card of the last group
        (cardCounter until 15).forEach { index ->
            val cardView = cardViewsFlat[index]
            // Spare slots are tagged as the last card of the last group, drawn below everything
            // and made invisible.
            cardView.setTag(R.id.cardIndex, theCard - 1)
            cardView.setTag(R.id.groupIndex, showCard - 1)
            cardView.z = 0F
            cardView.x = left.toFloat()
            cardView.alpha = 0F
        }
        // The first spare slot was placed at the last real card's left, so the callback receives
        // that x.
        activity?.runOnUiThread { callback(cardViewsFlat[cardCounter].x.toInt()) }
        vm.currentPointOfViewPlayer.apply {
            // Reads as (starts with "DROP" and is not "AUTO_DROP") or "INVALID_SHOW". In that case
            // a banner covers the pool from the first to the last view plus one card width.
            if(status.startsWith("DROP") && status != "AUTO_DROP" || status == "INVALID_SHOW") {

                requireView().findViewById<TextView>(R.id.dropperLayer).apply {
                    visibility = View.VISIBLE
                    widthHeightRaw((cardViewsFlat.last().x - cardViewsFlat.first().x + cardWidth).toInt())
                    x = cardViewsFlat.first().x + dpToPx(10)
                    text = getString(if (status == "INVALID_SHOW") R.string.placed_wrong_show else R.string.dropped)
                }
            }
            else requireView().findViewById<TextView>(R.id.dropperLayer).visibility = View.GONE
        }

    }


    /**
     * A temporary card starts at the given point and slides over 500 ms to one card step right of
     * the last pooled view. It is removed after 1 s.
     */
    fun addCardToLast(card: Card, cardLeft: Float, cardTop: Float) {
        activity?.runOnUiThread {
            val cardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null).apply {
                requireView().findViewById<FrameLayout>(R.id.playArea).addView(this)
            }
            cardView.findViewById<ImageView>(R.id.cardIv).apply {
                setImageResource(
                    resources.getIdentifier(
                        card.suite + if(card.suite.isEmpty()) card.faceValue else '_' + card.faceValue,
                        "drawable", context.packageName
                    )
                )

                widthHeightRaw(cardWidth, cardHeight)
            }
            cardView.z = 30f
            cardView.x = cardLeft
            cardView.y = cardTop
            cardView.animate().run {
                duration = 500
                x(cardViewsFlat[cardViewsFlat.size - 1].x + cardDistance)
                y(cardViewsFlat.last().y)
            }.start()
            timeOut(1000){
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardView)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun createTurnsUI(turnCount: Int) {
        requireView().findViewById<HorizontalScrollView>(R.id.turnsControlScroll).visibility = if(turnCount > 1) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.turnsControl).run {
            removeAllViews()
            (1..turnCount).forEach { i ->
                TextView(context).apply {
                    text = "Turn-$i"
                    tag = "Turn$i"
                    if (i == vm.turnCount) {

                        activeTurn = vm.turnCount
                        setTextColor(activeTurnColor)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                    }
                    else{
                        setTextColor(inActiveTurnColor)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                    }
                    padding(left = dpToPx(20), right = dpToPx(20))
                    // Tapping a label clears overlays, makes the view model jump to that turn and
                    // moves the highlight.
                    onOneClick {
                        resetViews()
                        vm.jumpToTurn(i)
                        selectTurn(i)
                    }
                }.run { addView(this) }
                if (i != turnCount) {
                    TextView(context).apply {
                        text = "|"
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        setTextColor(inActiveTurnColor)


                    }
                        .run {
                            addView(this)
                        }
                }
            }
        }
    }

    /**
     * Hides the leaderboard and removes the invalid-show, drop and show-card overlays.
     * findViewWithTag returns the first match only, so each call removes at most one view per tag.
     */
    fun resetViews(){
        requireView().findViewById<View>(R.id.leaderboardView).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rootLayout)
            .findViewWithTag<View>("INVALID_SHOW")?.also {
                requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(
                    it
                )
            }
        requireView().findViewById<RelativeLayout>(R.id.rootLayout)
            .findViewWithTag<View>("DROP")?.also {
                requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(
                    it
                )
            }
        requireView().findViewById<RelativeLayout>(R.id.rootLayout)
            .findViewWithTag<View>("showCard")?.also {
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(
                    it
                )
            }
    }

    @SuppressLint("SetTextI18n")
    fun selectTurn(activeTurn: Int) {
        if(this.activeTurn != activeTurn) {

            val newTurn =
                requireView().findViewById<LinearLayout>(R.id.turnsControl) .findViewWithTag<TextView>("Turn$activeTurn")
            val oldTurn =
                requireView().findViewById<LinearLayout>(R.id.turnsControl) .findViewWithTag<TextView>("Turn${this.activeTurn}")
                oldTurn?.run {
                    setTextColor(inActiveTurnColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                }
            newTurn?.run{
                        setTextColor(activeTurnColor)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                    }
            this.activeTurn = activeTurn
        }
    }

    fun refreshOpenDeck() {
        if (vm.openCard == null) {

            // Resource id 0 clears the open deck image when there is no open card.
            requireView().findViewById<ImageView>(R.id.openDeckCard).setImageResource(0)
        } else {
            requireView().findViewById<ImageView>(R.id.openDeckCard).setImageResource(
                resources.getIdentifier(
                    vm.openCard!!.suite + if(vm.openCard!!.suite.isEmpty()) vm.openCard!!.faceValue else '_' + vm.openCard!!.faceValue,
                    "drawable", context!!.packageName
                )
            )
        }
    }

    /**
     * Creates a card at the show area's size and tags it "showCard" so resetViews can remove it.
     * Over 500 ms it moves toward the centre at double scale with an overshoot, turning -25° when
     * meldedAt is null and 20° otherwise. It is removed after 1 s.
     */
    fun animateShow(meldedAt: Pair<Float, Float>?, card: Card?) {
        val cardView = requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
            card,
            requireView().findViewById<FrameLayout>(R.id.showArea).width,
            requireView().findViewById<FrameLayout>(R.id.showArea).height,meldedAt)
        cardView.tag = "showCard"
        cardView.z = 9999F
        cardView.animate().run {
            x((GameDimens.width - cardWidth) / 2F)
            y((GameDimens.height - cardHeight) / 2F)
            scaleX(2f)
            scaleY(2f)
            setInterpolator(OvershootInterpolator())
            if (meldedAt == null) rotationBy(-25F) else rotationBy(20f)
            duration = 500
            start()
        }
        timeOut(1000){
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                .findViewWithTag<View>("showCard")?.also {
                    requireView().findViewById<FrameLayout>(R.id.playArea).removeView(
                        it
                    )
                }
        }
    }


}
