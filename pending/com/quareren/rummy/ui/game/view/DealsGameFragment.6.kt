package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.parseAsHtml
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.google.gson.JsonArray
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.SettingsItemType
import java.util.ArrayList
import kotlin.Triple
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class DealsGameFragment : GameFragment<DealsGameViewModel>(), PackageAdapter.ItemClicked {
    lateinit var gameInfoFragment: GameInfoFragment
    var countDownPlayAgainTimer: CountDownTimer? = null
    /**
     * One leaderboard fragment is created on first use and reused for every later update.
     */
    val leaderboardFragment: NewLeaderboardFragment by lazy { NewLeaderboardFragment() }
    var cardFromOpen: Card? = null
    var gameFormat = ""
    var controlBtnVisibilityHandler: Handler? = null
    var showAnimInProgress = false
    val jaxPointsJson = JSONObject()
    /**
     * Enabled buttons use full opacity and disabled ones use half, as set by these two values.
     */
    var activeButtonAlpha = 1f
    var inActiveButtonAlpha = 0.5f

    fun drawPlayers(players: List<Player>, fromLeaderboard: Boolean) {

        try {
            // Nothing is drawn until the user's own table details are known.
            val userPlayer = viewModel.userTableDetails ?: return

            val opponentPlayers = players.filterNot { it == userPlayer }

            // Assign positions for opponents based on count and order
            var currentPlayer = userPlayer

            opponentPlayers.indices.forEach { index ->
                currentPlayer = currentPlayer.next(players)
                // Seats come from a table keyed by opponent count, then by index. If no entry
                // exists, the fallback is bottom-center: x = (rootLayout width - 60dp) / 2. With a
                // 1080px width at density 3 (60dp = 180px), x is (1080 - 180) / 2 = 450f. That
                // centers a 60dp-wide view.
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
                dealerUserId = try {
                    // If the dealer lookup throws, an empty dealer id is passed so the players are
                    // still drawn.
                    viewModel.getGameInfo().gameDetails.getDealerUser()
                } catch (_: Exception) {
                    ""
                },
                fromLeaderboard = requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE,
                drawOwn = fromLeaderboard,
                isGameStarted = viewModel.isGameStarted()
            )
        } catch (e: Exception) {
            // Any failure here is only traced, which leaves the player views as they were.
            e.printTrace()
        }
    }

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

    fun enableDiscardBtnNew(isInPlayMode: Boolean) {
        // In play mode the discard button turns into Cancel and sort and drop are hidden. The
        // other branch does not make them visible again.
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

    fun enablePickOpenClosedCardButtons() {
        // Deck and open-card buttons are enabled only if the MuteOpenClose setting is true
        // (default true) and the hand holds exactly 13 cards. With any other count, such as 14,
        // nothing changes here.
        if (SettingsItemType.MuteOpenClose.type.retrieveBoolean(true) && viewModel.flattedCard.size == 13) {
            setOpenDeckClickIsEnabled(true)
            requireView().findViewById<TextView>(R.id.showBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.deck_button, requireContext().theme)
            requireView().findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
            requireView().findViewById<TextView>(R.id.showBtnNew).text =
                "<font color='#FFFFFF' size='12'>${getString(R.string.deck)}</font>".parseAsHtml()
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true

            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.open_card_bg, requireContext().theme)
            requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha
            // For a non-joker card this template keeps a %s placeholder, which is filled with an
            // <img> tag below. The joker text has no placeholder.
            val textHtml = when {
                cardFromOpen != null -> {
                    // A joker is matched by either face value, "joker" or "JO".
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
                        // The icon becomes the img source, and the ImageGetter parses that source
                        // with toInt() as a drawable resource id. So the icon must be a decimal
                        // resource id.
                        val img = String.format("<img src=\"%s\"/>", cardFromOpen!!.icon)
                        // Resolves the card icon of the <img> tag to a drawable
                        Html.fromHtml(textHtml.format(img), Html.ImageGetter { source ->
                            ResourcesCompat.getDrawable(resources, source.toInt(), requireContext().theme)
                                ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
                        }, null)
                    }
                }

                else -> {
                    // With no open card, the plain "Open" label is set here, and null makes the
                    // later assignment a no-op.
                    requireView().findViewById<TextView>(R.id.discardBtnNew).text = textHtml
                    null
                }
            }
            cardTxt?.let {
                requireView().findViewById<TextView>(R.id.discardBtnNew).text = it
            }
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
        }
    }

    fun enableShowBtnNew() {
        // The label is reset to Show only when showTv is not in the confirm-show or submit state.
        // In those states the current label is kept.
        if (requireView().findViewById<TextView>(R.id.showTv).text != "${getString(R.string.confirm)}\n${getString(R.string.show)}"
            && requireView().findViewById<TextView>(R.id.showTv).text != getString(R.string.submit)
        ) {
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        }
        requireView().findViewById<TextView>(R.id.showBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
    }

    fun enableSortBtnNew() {
        // In the confirm-show state, sort is disabled and its background and alpha are left
        // unchanged.
        if (requireView().findViewById<TextView>(R.id.showTv).text == "${getString(R.string.confirm)}\n${getString(R.string.show)}") {
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
        } else {
            requireView().findViewById<TextView>(R.id.sortBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
            requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
        }
    }

    fun fetchAndShowNoOfTurns(fromLeaderboard: Boolean) {
        if (fromLeaderboard) {
            // Leaderboard players are refreshed before the once-per-game check, so they update
            // even when the discards fetch is skipped.
            leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value

            /* Fetch the discards only once per game id */
            if (viewModel.getGetGameDiscardsCalledForLeaderboard()
                    .contains(viewModel.getGameInfo().gameDetails.get_id())
            ) {
                "SocketIo, LeaderboardRefresh2".log(viewModel.leaderboardPlayers.value)
                return
            } else {
                viewModel.getGetGameDiscardsCalledForLeaderboard()
                    .add(viewModel.getGameInfo().gameDetails.get_id())
            }
        }
        // The user id is read once, before the asynchronous discards request.
        val userUniqueId = "USER_ID".retrieveString()
        try {
            viewModel.getGameDiscards {
                if (it?.success == true) {
                    // discardsData is an object keyed by id. Its values are copied into
                    // cardInfoList in key order.
                    val cardsDiscards = it.info["discardsData"].asJsonObject
                    val idList = cardsDiscards.keys()
                    val cardInfoList = JsonArray()
                    // With no discards, neither the card details nor the leaderboard players are
                    // reassigned.
                    if (idList.isEmpty()) {
                        // No discards to show
                    } else {
                        for (id in idList) {
                            cardInfoList.add(cardsDiscards[id])
                        }

                        val playerAllCardDetailsList: ArrayList<PlayerCardAllDetails> = ArrayList()
                        val playerUserUniqueId = userUniqueId

                        var maxCardTurns = 0
                        viewModel.players.value!!.forEachIndexed { index, player ->

                            /* Collect the user's discarded and picked cards */
                            if (player.userUniqueId == playerUserUniqueId) {
                                val cardDiscards: ArrayList<UserCardList> = ArrayList()
                                val cardStack: ArrayList<UserCardList> = ArrayList()
                                cardInfoList.forEach { cardInfo ->
                                    when {
                                        // The branches are checked in order, so a card discarded
                                        // by this player counts as a discard even if they also
                                        // picked it. Each card lands in at most one list.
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
                                        // The same ordering applies per player: the discarder
                                        // check wins over the picker check.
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

                                // The event is sent once for each player in the loop, not once per
                                // call.
                                Constants.FirebaseCustomGameEvents.LEADERBOARD.event.customGameFirebaseEvent()

                            }
                        }

                        // Entries are added only when fromLeaderboard is true, so any other call
                        // assigns an empty list here.
                        leaderboardFragment.playerAllCardDetails = playerAllCardDetailsList
                        leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
                    }
                } else {
                    // An unsuccessful response only refreshes the leaderboard players and leaves
                    // the card details as they were.
                    leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
                }
            }
        } catch (e: Exception) {
            e.printTrace()
            // If the request call throws, the leaderboard players are still refreshed.
            leaderboardFragment.leaderboardPlayers = viewModel.leaderboardPlayers.value
        }
    }

}
