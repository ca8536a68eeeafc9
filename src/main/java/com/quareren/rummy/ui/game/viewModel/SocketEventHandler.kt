/*
 * Applies one server message for a tournament rummy table to the shared TournamentsGameViewModel.
 * handleEvent casts the event to AnyModel, ignores it unless success is true, and branches on the
 * "event" string in info; any other name has no effect. Each branch parses its part of
 * info["data"] with gson into game models, writes the results into the view model's observable
 * holders and plain fields, and logs the event with serverLogger. Some branches defer work with
 * socketHandler.postDelayed or timeOut3, or hand it to other handlers and runnables built on the
 * same view model, so later events see the state earlier ones left.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.playAudio2
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showHighPriorityNotification
import com.quareren.rummy.extensions.timeOut3
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.InplayAmount
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.RejoinedUsers
import com.quareren.rummy.ui.game.view.TournamentsGameFragment
import com.quareren.rummy.utils.Constants
import kotlin.jvm.internal.Ref

/**
 * Handles a socket event received by a tournament game.
 */
class SocketEventHandler(private val event: Any, private val viewModel: TournamentsGameViewModel) :
    Function0<Unit> {

    /**
     * Function0 entry point, so a SocketEventHandler instance can be passed wherever a () -> Unit
     * callback is expected; all the work happens in handleEvent.
     */
    override fun invoke() {
        handleEvent()
    }

    /**
     * Routes the message by its "event" name. Nothing is returned; every result is a write into
     * the view model. Early returns inside a branch only end that branch.
     */
    private fun handleEvent() {
        // The cast has no type check, so an event of any other type throws ClassCastException here
        // before anything is read.
        val model = event as AnyModel
        // Messages with success false are dropped without logging or any state change.
        if (model.success) {
            when (model.info["event"].string) {
                "leaderboard" -> {
                    serverLogger(
                        "receiving event name: leaderboard",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // A new leaderboard closes an open cut-cards display: a ("SHOW", x) pair
                    // becomes ("HIDE", x) and keeps the same second value, and any other state is
                    // left as it is.
                    val oldCutCards = viewModel._cutCards.data
                    if (oldCutCards != null) {
                        if (oldCutCards.first == "SHOW")
                            viewModel._cutCards.data = "HIDE" to oldCutCards.second
                    }
                    // This parse pattern recurs in every branch. If the element is a JSON
                    // primitive, its string is parsed as JSON text with toJsonTree first. An
                    // object or array is passed to gson as it is. If either path throws, gson is
                    // tried once more on the raw element.
                    val leaderboard = model.info["data"].let {
                        try {
                            gson.fromJson<List<LeaderboardPlayer>>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<List<LeaderboardPlayer>>(it)
                        }
                    }
                    val inplayAmountArr = model.info["inplayAmounts"].let {
                        try {
                            gson.fromJson<List<InplayAmount>>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<List<InplayAmount>>(it)
                        }
                    }
                    // Attaches each player's InplayAmount by matching userUniqueId. Players with
                    // no matching entry keep the inPlayAmount they were parsed with.
                    leaderboard.forEach { lb ->
                        inplayAmountArr.find { it.userUniqueId == lb.userUniqueId }?.let { inplayAmount ->
                            lb.inPlayAmount = inplayAmount
                        }
                    }
                    // The waiting message appears only when the local user's status is DROP, at
                    // least one player has VALID_SHOW and at least one is still ACTIVE. The try
                    // also catches a failed cast of gameFragment, so a different fragment type
                    // skips the message and the branch carries on.
                    try {
                        leaderboard.find { it.userUniqueId == viewModel.userId }?.let { player ->
                            if (player.status == "DROP") {
                                val hasValidShow = leaderboard.any { it.status == "VALID_SHOW" }
                                if (hasValidShow) {
                                    val hasActive = leaderboard.any { it.status == "ACTIVE" }
                                    if (hasActive) {
                                        (viewModel.gameFragment as TournamentsGameFragment).leaderboardFragment.leaderboardMsgText = (
                                            viewModel.getString(R.string.waiting_for_other_player_s_to_submit)
                                        )
                                    }
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printTrace()
                    }
                    // rejoin runs before the leaderboard is published, so observers of
                    // _leaderboardPlayers get the list after rejoin has handled it.
                    viewModel.rejoin(leaderboard)
                    viewModel._leaderboardPlayers.data = leaderboard
                    //updating users props
                    viewModel._players.data?.forEach {
                        // Leaderboard rows are matched to seated players by the row's _id against
                        // the player's userUniqueId. Players with no matching row keep their
                        // previous status.
                        val selectedPlayer = leaderboard.firstOrNull { ld ->
                            ld._id == it.userUniqueId
                        }
                        if (selectedPlayer != null) {
                            it.status = selectedPlayer.status
                        }
                    }
                    // The player objects were changed in place, so observers are notified
                    // explicitly rather than by assigning a new list.
                    viewModel._players.notify()
                }
                "endGame" -> {
                    // Game-end handling is delegated in full to EndGameEventHandler, which gets
                    // the same view model and message.
                    EndGameEventHandler(viewModel, model).invoke()
                }
                "gameTrigger" -> {
                    serverLogger(
                        "receiving event name: gameTrigger",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // Clears the show banner, drop state, discard pile, user table details and
                    // remembered open card on the main thread before the next game is joined.
                    runOnMain {
                        viewModel._show.data = null
                        viewModel._dropEnabled.data = null
                        viewModel.openedCards = emptyList()
                        viewModel.userTableDetails = null
                        viewModel.previousOpennedCard = null
                    }
                    viewModel.winningFireworksLD.data = View.GONE to null
                    viewModel.isNewGameTriggered = false
                    val gameDetails = model.info["data"]["gameDetails"].let {
                        try {
                            gson.fromJson<GameTrigger>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<GameTrigger>(it)
                        }
                    }
                    // Join payload for the triggered game. The local userId is sent both as userId
                    // and as userUniqueId, and gameId comes from the parsed GameTrigger.
                    val data = jsonObject(
                        "tableId" to viewModel.tableId,
                        "userId" to viewModel.userId,
                        "userUniqueId" to viewModel.userId,
                        "gameId" to gameDetails._id
                    )
                    // connect is called before the joinGame emit, so the emit goes out on the
                    // connected socket.
                    viewModel.socketIO.connect()
                    viewModel.emit<AnyModel>("joinGame", data)
                    viewModel._gameTrigger.data = gameDetails
                    // Every seated player's points are reset to -1 for the new game, and observers
                    // are notified once after the loop.
                    viewModel._players.data?.forEach {
                        it.points = -1
                    }
                    viewModel._players.notify()
                }
                "rejoin" -> {
                    serverLogger(
                        "receiving event name: rejoin",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    val rejoinTill = model.info["data"].let {
                        try {
                            gson.fromJson<Rejoin>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<Rejoin>(it)
                        }
                    }
                    // Stores the rejoin deadline from playerTimer. delayEvent is in seconds and is
                    // multiplied by 1000 for postDelayed, so a delayEvent of 5 schedules 5000 ms
                    // ahead.
                    viewModel.rejoineTill = rejoinTill.playerTimer
                    viewModel.socketIO.socketHandler.postDelayed(
                        {
                        },
                        rejoinTill.delayEvent.toLong() * 1_000L
                    )
                }
                "eliminated" -> {
                    serverLogger(
                        "receiving event name: eliminated",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // The elimination banner is shown only when the message's tableId is this
                    // table's; events for other tables are logged and otherwise ignored.
                    if (viewModel.tableId == model.info["data"]["tableId"].string) {
                        viewModel._gameEnded.data =
                            viewModel.getString(R.string.you_are_eliminated)
                    }
                }
                "playerAction" -> {
                    // playerTurn in this payload identifies the player who acted, not the next
                    // player.
                    val userUniqueId = model.info["data"]["playerTurn"].string
                    serverLogger(
                        "receiving event name: playerAction user: ${model.info["data"]["userName"].string} action: ${
                            model.info["data"]
                        }", viewModel.tableId, viewModel.gameUid
                    )
                    // Actions by the local user are handled only for the system auto-discard case,
                    // and the branch then returns. Their own picks and discards never update the
                    // opponent holders below.
                    if (userUniqueId == viewModel.userId) {
                        //handle auto picking of system
                        val payload = model.info["data"].obj
                        // Matches an automatic discard made by the server while the local user is
                        // still ACTIVE. has("actionBy") is checked before actionBy is read.
                        if (
                            payload["actionType"].string == "discardCard"
                            && payload.has("actionBy")
                            && payload["actionBy"].string == "system"
                            && payload["status"].string == "ACTIVE"
                        ) {
                            val groups = viewModel.cardGroups.data
                            groups?.let {

                                // A hand of exactly 13 cards means the local user had not picked
                                // this turn, so the discarded card is published for the UI. Any
                                // other size, or null card groups, publishes nothing.
                                if (viewModel.flattedCard.size == 13) {
                                    //player has 13th card , indicates no pick before now
                                    val discardCard = payload["discardCard"].string
                                    viewModel._systemPickAndDiscardedCard.data =
                                        Card.fromShortForm(discardCard)
                                }
                            }
                        }
                        return
                    }
                    // An opponent pick publishes who picked and from where. A pick from "open"
                    // shows previousOpennedCard again, which the playerTurn branch set to the card
                    // below the top of the pile.
                    if (model.info["data"]["actionType"].string == "pickCard") {
                        //handle pick card
                        viewModel._opponentCardPicked.data = userUniqueId to
                                model.info["data"]["pickFrom"].string
                        if (model.info["data"]["pickFrom"].string == "open") {
                            viewModel._openedCard.data = viewModel.previousOpennedCard
                        }
                        return
                    }
                    //handle discard or show card
                    if (model.info["data"]["showCard"].string.isEmpty()) {
                        //handle discard card
                        viewModel._opponentDiscardedCard.data =
                            userUniqueId to model.info["data"]["discardCard"].string
                        viewModel.openedCards =
                            model.info["data"]["discardCards"].let {
                                try {
                                    gson.fromJson(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                                } catch (e: Exception) {
                                    gson.fromJson<List<String>>(it)
                                }
                            }
                        return
                    }
                    //handle show card
                    viewModel._opponentShowCard.data =
                        userUniqueId to model.info["data"]["showCard"].string
                    viewModel.openedCards =
                        model.info["data"]["discardCards"].let {
                            try {
                                gson.fromJson(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                            } catch (e: Exception) {
                                gson.fromJson<List<String>>(it)
                            }
                        }
                }
                "rejoinedUsers" -> {
                    serverLogger(
                        "receiving event name: rejoinedUsers",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // Stores the rejoined, dropped and waiting user lists. The newGame branch
                    // reads them to mark totalPoints on leaderboard rows.
                    viewModel.rejoinedUsers = model.info["data"].let {
                        try {
                            gson.fromJson<RejoinedUsers>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<RejoinedUsers>(it)
                        }
                    }
                    // Any leaderboard already shown is passed through rejoin again so it reflects
                    // the new lists. Observers are notified even when no leaderboard exists yet.
                    val oldLeaderBoardPlayers: List<LeaderboardPlayer>? =
                        viewModel._leaderboardPlayers.value
                    if (oldLeaderBoardPlayers != null) {
                        viewModel.rejoin(oldLeaderBoardPlayers)
                    }
                    viewModel._leaderboardPlayers.notify()
                }
                "gameComplete" -> {
                    serverLogger(
                        "receiving event name: gameComplete",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // Marks the game complete and sets the show holder to an empty message with
                    // true, then notifies leaderboard observers again.
                    viewModel._gameComplete.data = true
                    viewModel._show.data = "" to true
                    viewModel._leaderboardPlayers.notify()
                }
                "showDeclared" -> {
                    // ShowDeclaredDelayed is scheduled 2800 ms ahead before any return path below,
                    // so it runs for watchers, for the declarer and for the other players.
                    viewModel.socketIO.socketHandler.postDelayed(
                        ShowDeclaredDelayed(viewModel, model),
                        2800
                    )

                    serverLogger(
                        "receiving event name: showDeclared user: ${model.info["data"]["userDetails"]["userName"].string}",
                        viewModel.tableId, viewModel.gameUid
                    )
                    // A watcher only gets the empty show state; none of the checks below apply.
                    if (viewModel._isWatchMode.data!!) {
                        viewModel._show.data =
                            "" to true
                        return
                    }
                    // The declaring user gets no prompt from this branch. Others are prompted only
                    // if they have not submitted a show and watch mode is explicitly false.
                    if (viewModel.userId != model.info["data"]["userDetails"]["userUniqueId"].string) {
                        //Check if user has not declared the show
                        if (!viewModel.showSubmitted && viewModel._isWatchMode.data != null && viewModel._isWatchMode.data == false) {
                            val showDeclaredPlayer = model.info["data"]["userDetails"]["userName"].string
                            // Records who declared the show, for use by code outside this branch.
                            viewModel.shownByUserUniqueId = model.info["data"]["userDetails"]["userUniqueId"].string
                            // Players still in the hand (neither DROPPED nor WRONG_SHOW) are asked
                            // to arrange and submit cards. Dropped or wrong-show players are only
                            // told that the show was placed.
                            if (viewModel.dropEnabled.value?.first != Droptype.DROPPED && viewModel.dropEnabled.value?.first != Droptype.WRONG_SHOW) {
                                // When the app is in the background, a sound plays and a
                                // high-priority notification names the declaring player.
                                if (!MyApplication.isInForeground) {
                                    log("playerTurnLog", "flag3, background")
                                    playAudio2(R.raw.show_1)
                                    timeOut3(1000) {
                                    }
                                    currentActivity?.showHighPriorityNotification(
                                        "📢 Alert - $showDeclaredPlayer placed show",
                                        "Make your melds & submit cards."
                                    )
                                }
                                // The message starts with an HTML font tag that colours the
                                // declaring player's name yellow, followed by the localized text.
                                // The second value, false, goes with it in the pair.
                                viewModel._show.data =
                                    "<font color='yellow'>$showDeclaredPlayer </font>" + viewModel.getString(R.string.arrange_cards2) to false
                            } else {
                                viewModel._show.data =
                                    "<font color='yellow'>$showDeclaredPlayer </font>" + viewModel.getString(R.string.has_placed_show) to false
                            }
                        }
                    }
                }
                "gameStatus" -> {
                    val data = model.info["data"]["status"].string
                    serverLogger(
                        "receiving event name: gameStatus value: $data",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // A DROPPED status acts only when its tableId is this table's. The description
                    // becomes the game-ended text, and the drop state is set to DROPPED with true.
                    if (data == "DROPPED") {
                        if (model.info["data"]["tableId"].string == viewModel.tableId) {
                            viewModel._gameEnded.data =
                                model.info["data"]["description"].string
                            viewModel._dropEnabled.data =
                                Droptype.DROPPED to true
                            // 2000 ms later, the per-game state is cleared: show, drop state,
                            // discard pile, table and config details, open cards, rejoin lists,
                            // ante and deal count. Players are then notified.
                            viewModel.socketIO.socketHandler.postDelayed(
                                {
                                    viewModel._show.data = null
                                    viewModel._dropEnabled.data = null
                                    viewModel.openedCards = emptyList()
                                    viewModel.userTableDetails = null
                                    viewModel.configDetails = null
                                    viewModel.userTableDetails = null
                                    viewModel.previousOpennedCard = null
                                    viewModel.rejoinedUsers = null
                                    viewModel._anteData.data = null
                                    viewModel.currentDealCount.data = null

                                    viewModel._players.notify()

                                }, 2000
                            )
                        }
                    } else if (data == "CANCELLED") {
                        // A cancelled table logs a COULDNT_FIND_OPPONENT event and shows an alert
                        // with only an OK button. Closing it runs
                        // TournamentsCancelledFinishCallback.
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.COULDNT_FIND_OPPONENT.event)
                        (viewModel.gameFragment)?.gameAlert(
                            model.info["data"]["title"].string,
                            model.info["data"]["description"].string,
                            viewModel.getString(R.string.ok),
                            "",
                            callback = TournamentsCancelledFinishCallback(viewModel)

                        )
                        // TournamentsCancelledUnsubscribeRunnable runs after timeOut3(5000)
                        // whether or not the alert was closed.
                        timeOut3(5000) {
                            TournamentsCancelledUnsubscribeRunnable(viewModel).run()
                        }
                    }
                }
                "gameCutCards" -> {
                    // Cut cards are revealed only if a gameStart has already stored a cut-cards
                    // pair. The pair is handed to RevealCutCardsAction on the main thread.
                    viewModel._cutCards.data?.let {
                        serverLogger(
                            "receiving event name: gameStart value: $it",
                            viewModel.tableId,
                            viewModel.gameUid
                        )
                        runOnMain(RevealCutCardsAction(viewModel, it))
                    }
                }
                "gameStart" -> {
                    // The parsed GameInfo replaces viewModel.gameInfo before validation, so it is
                    // stored even when the check below fails.
                    viewModel.gameInfo = model.info["data"].let {
                        try {
                            gson.fromJson<GameInfo>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<GameInfo>(it)
                        }
                    }
                    serverLogger(
                        "receiving event name: gameStart value: ${viewModel.gameInfo}",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // The start is applied only when the turn, open card and open joker are all
                    // non-empty. Otherwise the branch falls back to getActiveGames for this table.
                    if (viewModel.gameInfo.gameDetails.playerTurn.isNotEmpty()
                        && viewModel.gameInfo.gameDetails.openCard.isNotEmpty()
                        && viewModel.gameInfo.gameDetails.openJoker.isNotEmpty()
                    ) {
                        // These holders are set with postValue, while the rest of the branch uses
                        // .data.
                        viewModel.currentDealCount.postValue(viewModel.gameInfo.gameDetails.currentDeal)
                        //setting ante
                        viewModel._anteData.postValue(Pair(viewModel.gameInfo.gameDetails, true))
                        viewModel.onReconnect.postValue("")

                        //setup userTable data
                        viewModel.gameInfo.usersDetails.find {
                            it.userUniqueId == viewModel.userId
                        }?.let {
                            viewModel.userTableDetails = it
                            viewModel._isWatchMode.data = false
                        }
                        viewModel.inActiveUsers = listOf()

                        // Seated players are those not in watch mode. Each gets points -1 and its
                        // in-play amount looked up by userUniqueId. inPlayAmt stays null when no
                        // amount matches or inplayAmounts is null.
                        val newPlayers = viewModel.gameInfo.usersDetails.filter { !it.inWatchMode }
                            .map { playerDetails ->
                                playerDetails.points = -1
                                playerDetails.inPlayAmt =
                                    viewModel.gameInfo.inplayAmounts?.find { inplay ->
                                        inplay.userUniqueId == playerDetails.userUniqueId
                                    }?.inPlayAmount?.let {
                                        // Only the local user in a points game with a non-zero
                                        // conversionPointValue sees a rupee figure. For example,
                                        // an amount of 40 with conversion 0.5 becomes 40 followed
                                        // by ₹ and toDecimalFormat(20.0) in parentheses. Everyone
                                        // else sees the raw amount.
                                        if (playerDetails.userUniqueId == viewModel.userId && viewModel.configDetails?.isPoints == true) {
                                            if (viewModel.configDetails!!.conversionPointValue != 0.0) {
                                                "$it(₹${toDecimalFormat(it.toDouble() * viewModel.configDetails!!.conversionPointValue)})"
                                            } else {
                                                it
                                            }
                                        } else {
                                            it
                                        }
                                    }
                                playerDetails.inplayAmounts =
                                    viewModel.gameInfo.inplayAmounts?.find { inplay ->
                                        inplay.userUniqueId == playerDetails.userUniqueId
                                    }
                                playerDetails
                            }.toMutableList()

                        //append the local user when in watch mode
                        val localTableDetails = viewModel.userTableDetails
                        // A local user in watch mode was filtered out above, so their table
                        // details are added at the end of the list with points -1.
                        if (localTableDetails?.inWatchMode == true) {
                            localTableDetails.points = -1
                            newPlayers += localTableDetails
                        }
                        viewModel._players.data = newPlayers

                        viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                        viewModel.previousOpennedCard = null
                        // When the server sends no discard pile, the pile starts as just the open
                        // card.
                        viewModel.openedCards =
                            viewModel.gameInfo.gameDetails.discardCards
                                ?: listOf(viewModel.gameInfo.gameDetails.openCard)
                        viewModel._openedCard.data =
                            Card.fromShortForm(viewModel.gameInfo.gameDetails.openCard)

                        // With toss enabled the cut cards are shown, otherwise they are hidden.
                        // Both pairs carry the first player's id for the gameCutCards branch.
                        if (viewModel.gameInfo.gameDetails.tossEnabled) {
                            viewModel._cutCards.data =
                                "SHOW" to viewModel.gameInfo.gameDetails.playerTurn
                        } else {
                            viewModel._cutCards.data =
                                "HIDE" to viewModel.gameInfo.gameDetails.playerTurn
                        }
                    } else {
                        viewModel.getActiveGames(viewModel.tableId)
                    }
                }
                "newGame" -> {
                    serverLogger(
                        "receiving event name: newGame",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    runOnMain {
                    }
                    // Setting isNewGameTriggered to true here undoes the false set by gameTrigger.
                    viewModel.isNewGameTriggered = true
                    val tableDetails = viewModel._cutCards.data
                    if (tableDetails != null) {
                        if (tableDetails.first == "SHOW") {
                            viewModel._cutCards.data = "HIDE" to tableDetails.second
                        }
                    }
                    // Every new game starts with the drop state NOT_DROPPED and false.
                    viewModel._dropEnabled.data = Droptype.NOT_DROPPED to false
                    // The new table details are published only if no game-ended text existed
                    // before this event. Eliminations detected further down do not block them.
                    if (viewModel._gameEnded.value == null) {
                        viewModel._newGameDetails.data = model.info["data"]["tableDetails"]
                    }

                    // The JSON rows are edited in place before they are parsed, so dropped or
                    // rejoined users get totalPoints -2 in the parsed leaderboard.
                    model.info["data"]["leaderboardDetails"].array.forEach {
                        //set -2 for placement for dropped users
                        if (viewModel.rejoinedUsers?.droppedUsers?.contains(it["userUniqueId"].string) == true) {
                            it.asJsonObject.run {
                                this.addProperty("totalPoints", -2)
                            }
                        } else if (viewModel.rejoinedUsers?.rejoinedUsers?.contains(it["userUniqueId"].string) == true) {
                            //set -2 for placement for rejoined users
                            it.asJsonObject.run {
                                this.addProperty("totalPoints", -2)
                            }
                        } else {
                            viewModel.rejoinedUsers?.waitingUsers?.contains(it["userUniqueId"].string)
                        }
                    }

                    val leaderboard = model.info["data"]["leaderboardDetails"].let {
                        try {
                            gson.fromJson<List<LeaderboardPlayer>>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<List<LeaderboardPlayer>>(it)
                        }
                    }
                    val inplayAmountArr =
                        model.info["data"]["inplayAmounts"].let {
                            try {
                                gson.fromJson<List<InplayAmount>>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                            } catch (e: Exception) {
                                gson.fromJson<List<InplayAmount>>(it)
                            }
                        }
                    leaderboard.forEach { lb ->
                        inplayAmountArr.find { it.userUniqueId == lb.userUniqueId }?.let { inplayAmount ->
                            lb.inPlayAmount = inplayAmount
                        }
                    }
                    viewModel.rejoin(leaderboard)
                    viewModel._leaderboardPlayers.data = leaderboard
                    // All seated players are reset to ACTIVE for the new game, whatever the
                    // leaderboard says.
                    viewModel._players.value?.forEach { player ->
                        player.status = "ACTIVE"
                    }
                    viewModel._players.notify()
                    //Pools check local user eliminated on new game case
                    with(viewModel.configDetails) {
                        if (this != null) {
                            // In a pools game this applies only when the local user's in-play
                            // amount is at least poolValue. If they are the only ACTIVE entry,
                            // they are eliminated. Otherwise the highest ACTIVE amount is compared
                            // with a threshold.
                            if (this.format == "pools") {
                                val currentPlayer =
                                    inplayAmountArr.find { it.userUniqueId == viewModel.userId && it.inPlayAmount.toDouble() >= this.poolValue.toDouble() }
                                if (currentPlayer != null) {
                                    val roundPlayers = inplayAmountArr.filter {
                                        it.status == "ACTIVE"
                                    }
                                    if (roundPlayers.size == 1) {
                                        viewModel._gameEnded.data =
                                            viewModel.getString(R.string.you_are_eliminated)
                                    } else {
                                        // The threshold is 40 for pool "51", 80 for pool "101",
                                        // and poolValue minus 25 otherwise. For example, pool
                                        // "201" gives 176, so an ACTIVE top amount of 180 sets the
                                        // eliminated text. A non-numeric poolValue outside the two
                                        // listed values would throw in toInt.
                                        val danger = (roundPlayers.maxOfOrNull { it.inPlayAmount.toDouble() } ?: 0.0) >= when (this.poolValue) {
                                            "51" -> {
                                                40
                                            }
                                            "101" -> {
                                                80
                                            }
                                            else -> {
                                                this.poolValue.toInt() - 25
                                            }
                                        }
                                        if (danger) {
                                            viewModel._gameEnded.data =
                                                viewModel.getString(R.string.you_are_eliminated)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Outside pools, a local user whose in-play entry is INACTIVE or ELIMINATED is
                    // shown as eliminated. TournamentsEliminatedUnsubscribeRunnable is posted 2000
                    // ms later.
                    if (viewModel.configDetails?.format != "pools") {
                        val crowdFundPlayer =
                            inplayAmountArr.find { it.userUniqueId == viewModel.userId && (it.status == "INACTIVE" || it.status == "ELIMINATED") }
                        if (crowdFundPlayer != null) {
                            viewModel._gameEnded.data =
                                viewModel.getString(R.string.you_are_eliminated)
                            viewModel.socketIO.socketHandler.postDelayed(
                                TournamentsEliminatedUnsubscribeRunnable(viewModel), 2000
                            )
                        }
                    }
                    // Any game-ended text, from this event or an earlier one, switches the show
                    // holder to "endGame". 2000 ms later the per-game state is cleared and active
                    // games are fetched again. Otherwise the show holder gets the empty message
                    // with true.
                    if (viewModel._gameEnded.value != null) {
                        viewModel._show.data =
                            "endGame" to true

                        viewModel.socketIO.socketHandler.postDelayed(
                            {
                                viewModel._show.data = null
                                viewModel._dropEnabled.data = null
                                viewModel.openedCards = emptyList()
                                viewModel.userTableDetails = null
                                viewModel.configDetails = null
                                viewModel.userTableDetails = null
                                viewModel.previousOpennedCard = null
                                viewModel.rejoinedUsers = null
                                viewModel._anteData.data = null
                                viewModel.currentDealCount.data = null

                                viewModel.getActiveGames(viewModel.tableId)
                            }, 2000
                        )
                    } else {
                        viewModel._show.data = "" to true
                    }

                }
                "playerTurn" -> {
                    // The discard pile is replaced before the turn is handled, so the background
                    // notification below shows the newest discarded card.
                    viewModel.openedCards = model.info["data"]["discardCards"].let {
                        try {
                            gson.fromJson(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<List<String>>(it)
                        }
                    }
                    val playerTurn = model.info["data"].let {
                        try {
                            gson.fromJson<PlayerTurn>(if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it)
                        } catch (e: Exception) {
                            gson.fromJson<PlayerTurn>(it)
                        }
                    }

                    serverLogger(
                        "receiving event name: playerTurn user: ${playerTurn.userName}",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    viewModel._playerTurn.data = playerTurn
                    // The turn alert (sound plus notification with the top open card) fires only
                    // for the local user's turn while the app is in the background.
                    if (playerTurn.playerTurn == viewModel.userId) {
                        if (
                            !MyApplication.isInForeground
                        ) {
                            log("playerTurnLog", "flag2, background")
                            playAudio2(R.raw.turn_sound)
                            currentActivity?.showHighPriorityNotification(
                                "📢 Alert - It's your turn!",
                                "Make a move now!",
                                "",
                                Card.fromShortForm(viewModel.openedCards.last())
                            )
                        }
                    }

                    // Remembers the card below the top of the discard pile for a later pick from
                    // "open". A pile with fewer than two cards gives index -1 or an empty list;
                    // the exception is caught and the value becomes null.
                    viewModel.previousOpennedCard = try {
                        Card.fromShortForm(playerTurn.discardCards[playerTurn.discardCards.size - 2])
                    } catch (e: Exception) {
                        null
                    }
                    // TournamentsOpenCardRunnable runs 500 ms later with the parsed turn, after
                    // the state above has been set.
                    viewModel.socketIO.socketHandler.postDelayed(
                        TournamentsOpenCardRunnable(viewModel, playerTurn),
                        500
                    )

                }
            }
        }
    }


}
