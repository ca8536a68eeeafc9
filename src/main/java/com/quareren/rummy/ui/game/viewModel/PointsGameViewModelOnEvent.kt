/*
 * Applies one socket message to a PointsGameViewModel: a failed message is dropped, and otherwise
 * the "event" name picks a branch that decodes the "data" payload and updates the view model's
 * observable holders, card fields and table fragment controls. Payloads may arrive as JSON trees
 * or as strings holding JSON, so each decode turns a primitive into a tree with toJsonTree first.
 * Several branches share state. playerTurn saves the card under the top of the discard pile, and
 * playerAction shows it when an opponent picks from the open pile. playerAction records a system
 * discard that the delayed playerTurn check then reads. gameStart stores the cut-card pair that
 * gameCutCards shows and that leaderboard and newGame switch to HIDE.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.view.PointsTableFragment
import com.quareren.rummy.utils.Constants
import io.socket.client.Ack
import kotlin.jvm.internal.Lambda

/**
 * Handles a game event received for [PointsGameViewModel] and updates its state.
 */
class PointsGameViewModelOnEvent(private val event: Any, private val viewModel: PointsGameViewModel) : Lambda<Unit>(0), () -> Unit {
    /**
     * Runs the whole update synchronously on the calling thread; only the work handed to
     * runOnMain, socketHandler or executeOnBackground runs elsewhere.
     */
    override fun invoke() {

        // The event must be an AnyModel; any other type makes this cast throw before any state is
        // touched.
        val model = event as AnyModel
        // Unsuccessful messages leave every field unchanged.
        if (!model.success)
            return

        with(viewModel) {
            // Event names not listed below fall through and change nothing.
            when (model.info["event"].string) {
                "playerTurn" -> {

                    // discardCards is the full open pile as short-form card strings, with the
                    // newest card last.
                    val discardElement = model.info["data"]["discardCards"]
                    // If decoding the converted tree throws, the catch decodes the original
                    // element as it came.
                    openedCards = try {
                        gson.fromJson<List<String>>(if (!discardElement.isJsonObject && !discardElement.isJsonArray) discardElement.string.toJsonTree() else discardElement)
                    } catch (e: Exception) {
                        gson.fromJson<List<String>>(discardElement)
                    }
                    val turnElement = model.info["data"]
                    val data = try {
                        gson.fromJson<PlayerTurn>(if (!turnElement.isJsonObject && !turnElement.isJsonArray) turnElement.string.toJsonTree() else turnElement)
                    } catch (e: Exception) {
                        gson.fromJson<PlayerTurn>(turnElement)
                    }
                    serverLogger("receiving event name: playerTurn user: ${data.userName}", tableId, gameUid)
                    _playerTurn.data = data
                    // A turn alert is raised only when the turn is this user's and the app is in
                    // the background; the notification shows the first card of the pile just
                    // decoded.
                    if (data.playerTurn == userId && !MyApplication.isInForeground) {
                        log("playerTurnLog", "flag2, background")
                        playAudio2(R.raw.turn_sound)
                        currentActivity?.let {
                            it.showHighPriorityNotification("\uD83D\uDCE2 Alert - It's your turn!", "Make a move now!", "", Card.fromShortForm(openedCards.first()))
                        }
                    }
                    // Keeps the card one below the top of the pile, so it can be shown again if an
                    // opponent takes the top card. For a pile [a, b, c] the index is 3 - 2 = 1,
                    // giving b; with one card the index is -1, which throws, and the saved card
                    // becomes null.
                    try {
                        val openedCard =
                            Card.fromShortForm(data.discardCards[data.discardCards.size - 2])
                        previousOpennedCard = openedCard
                    } catch (e: java.lang.Exception) {
                        previousOpennedCard = null
                        e.printTrace()
                    }
                    // The checks below run 500 ms later on socketHandler, so they see the hand,
                    // the drop state and the recorded system discard as they are then, not at
                    // receipt.
                    socketIO.socketHandler.postDelayed({
                        log("playerTurnLog", "flag flag4, game started handler-1")
                        // For a disconnected turn the delayed block does nothing, and the controls
                        // keep their current state.
                        if (!data.disconnected) {
                            log("playerTurnLog", "flag flag5, game started handler-1")
                            // Controls stay enabled only for this user's turn while the user has
                            // neither dropped nor made a wrong show.
                            if (data.playerTurn == userId && (dropEnabled.value?.first != Droptype.DROPPED && dropEnabled.value?.first != Droptype.WRONG_SHOW)) {
                                log("playerTurnLog", "flag flag6, game started handler-1")
                                // Fourteen cards means the hand already holds the card picked this
                                // turn, so the open deck and show controls are turned back on.
                                if (flattedCard.size == 14) {
                                    log("playerTurnLog", "flag3, game started handler-1, ${flattedCard.map { it.shortForm }}")
                                    isEnabledOpenDeck = true
                                    pointsFragment?.setEnableOpenDeck(true)
                                    pointsFragment?.setEnableShow(true)
                                    log("playerAction", "1, it time to pick a card but it is already picked")
                                }
                                // Thirteen cards means no card has been picked yet this turn.
                                if (flattedCard.size == 13) {
                                    log("playerTurnLog", "flag flag7, game started handler-1")
                                    // getOrElse returns "" instead of throwing when the pile has
                                    // fewer than two cards, because the index size - 2 is then out
                                    // of range.
                                    log("playerTurnLog", "flag flag8, game started handler-1, ${_systemPickAndDiscardedCard.data}, ${data.discardCards.getOrElse(data.discardCards.size - 2) { "" }}")
                                    // If the card under the top of the pile is the one the system
                                    // discarded for this user, the system has already played the
                                    // turn, so the open deck is disabled and the recorded card is
                                    // cleared.
                                    if (data.discardCards.getOrElse(data.discardCards.size - 2) { "" } == _systemPickAndDiscardedCard.data?.shortForm) {
                                        log("playerTurnLog", "flag4, game started handler-1")
                                        isEnabledOpenDeck = false
                                        pointsFragment?.setEnableOpenDeck(false)
                                        _systemPickAndDiscardedCard.data = null
                                    } else {
                                        log("playerTurnLog", "flag5, game started handler-1")
                                        // Discarding is blocked while the pick below is requested.
                                        pointsFragment?.setEnableDiscard(false)
                                        // A card under the top that equals the literal
                                        // "discardCard" leads to a pick from the closed deck, and
                                        // any other value to a pick from the open deck.
                                        if (data.discardCards.getOrElse(data.discardCards.size - 2) { "" } == "discardCard" || data.discardCards.getOrElse(data.discardCards.size - 2) { "" } == _systemPickAndDiscardedCard.data?.shortForm) {
                                            playerAction("pickCard:close")
                                        } else {
                                            log("open_deck_on", "2")
                                            playerAction("pickCard:open")
                                            log("playerAction", "3, it time to pick a card but it is already picked")
                                        }
                                    }
                                }
                            } else {
                                // On an opponent's turn, or after a drop or wrong show, every
                                // table control is disabled and any recorded system discard is
                                // forgotten.
                                log("playerTurnLog", "flag6, game started handler-1")
                                isEnabledOpenDeck = false
                                pointsFragment?.setEnableOpenDeck(false)
                                pointsFragment?.setEnableShow(false)
                                pointsFragment?.setEnableDiscard(false)
                                _systemPickAndDiscardedCard.data = null
                            }
                        }
                    }, 500)
                }
                "playerAction" -> {
                    // In playerAction payloads, playerTurn names the user who acted.
                    val showingUser = model.info["data"]["playerTurn"].string
                    serverLogger("receiving event name: playerAction user: ${model.info["data"]["userName"].string} action: ${model.info["data"]}", tableId, gameUid)
                    if (showingUser == userId) {
                        val currentAction = model.info["data"].obj
                        // A discard the system made for this user while ACTIVE is recorded only
                        // once card groups are loaded and the hand holds 13 cards; the delayed
                        // playerTurn check compares it with the pile.
                        if (currentAction["actionType"].string == "discardCard" && currentAction.has("actionBy") && currentAction["actionBy"].string == "system" && currentAction["status"].string == "ACTIVE" && cardGroups.data != null) {
                            if (flattedCard.size == 13) {
                                // The string is parsed with Card.fromShortForm before it is
                                // stored.
                                _systemPickAndDiscardedCard.data = Card.fromShortForm(currentAction["discardCard"].string)
                            }
                        }
                    } else {
                        // An opponent's pick is published as a user-to-source pair, such as user
                        // to "open".
                        if (model.info["data"]["actionType"].string == "pickCard") {
                            _opponentCardPicked.data = showingUser to model.info["data"]["pickFrom"].string
                            // Taking the top open card exposes the card beneath it, which is the
                            // one playerTurn saved in previousOpennedCard.
                            if (model.info["data"]["pickFrom"].string == "open") {
                                _openedCard.data = previousOpennedCard
                                log("opponent_pick_card", model.info["data"]["userPickedCard"].string)
                            }
                        } else if (model.info["data"]["showCard"].string.isEmpty()) {
                            // An empty showCard marks a plain discard: the discard is published
                            // and openedCards is replaced by the pile the server sent.
                            _opponentDiscardedCard.data = showingUser to model.info["data"]["discardCard"].string
                            val data = model.info["data"]["discardCards"]
                            val mOpenedCardsV1 = try {
                                gson.fromJson<List<String>>(if (!data.isJsonObject && !data.isJsonArray) data.string.toJsonTree() else data)
                            } catch (e: Exception) {
                                gson.fromJson<List<String>>(data)
                            }
                            openedCards = mOpenedCardsV1
                        } else {
                            // A non-empty showCard is published as the card the opponent placed
                            // for show, and the pile is refreshed the same way.
                            _opponentShowCard.data = showingUser to model.info["data"]["showCard"].string
                            val element = model.info["data"]["discardCards"]
                            val mOpenedCardsV1 = try {
                                gson.fromJson<List<String>>(if (!element.isJsonObject && !element.isJsonArray) element.string.toJsonTree() else element)
                            } catch (e: Exception) {
                                gson.fromJson<List<String>>(element)
                            }
                            openedCards = mOpenedCardsV1
                        }
                    }
                }
                "gameStart" -> {
                    // gameStart carries the complete table snapshot as a GameInfo.
                    val gameStartElement = model.info["data"]
                    gameInfo = try {
                        gson.fromJson<GameInfo>(if (!gameStartElement.isJsonObject && !gameStartElement.isJsonArray) gameStartElement.string.toJsonTree() else gameStartElement)
                    } catch (e: Exception) {
                        gson.fromJson<GameInfo>(gameStartElement)
                    }
                    serverLogger("receiving event name: gameStart value: $gameInfo", tableId, gameUid)
                    // The board is set up only when the turn holder, open card and open joker are
                    // all present; otherwise the active game for the table is requested again
                    // through getActiveGames.
                    if (
                        gameInfo.gameDetails.playerTurn.isNotEmpty() &&
                        gameInfo.gameDetails.openCard.isNotEmpty() &&
                        gameInfo.gameDetails.openJoker.isNotEmpty()
                    ) {
                        onReconnect.postValue("")
                        // Finding this user among usersDetails means they are seated, so their
                        // details are replaced and watch mode ends.
                        val newUserTableDetails = viewModel.gameInfo.usersDetails.find { it.userUniqueId == viewModel.userId }
                        if (newUserTableDetails != null) {
                            userTableDetails = newUserTableDetails
                            _isWatchMode.data = false
                        }
                        inActiveUsers = mutableListOf()
                        // Only seated players are listed. Each one's points start at -1, and its
                        // in-play amount is matched by userUniqueId; it is null when inplayAmounts
                        // is missing or holds no match.
                        val playersList = gameInfo.usersDetails
                            .filter { !it.inWatchMode }
                            .toMutableList()
                            .onEach { player ->
                                player.points = -1
                                player.inPlayAmt = gameInfo.inplayAmounts?.find { it.userUniqueId == player.userUniqueId }?.inPlayAmount
                                player.inplayAmounts = gameInfo.inplayAmounts?.find { it.userUniqueId == player.userUniqueId }
                            }
                        // A watching user is still appended, with points -1, so their own entry
                        // appears in the player list.
                        if (userTableDetails!!.inWatchMode) {
                            userTableDetails!!.points = -1
                            playersList.add(userTableDetails!!)
                        }
                        _players.data = playersList
                        jokerCard = Card.fromShortForm(gameInfo.gameDetails.openJoker)
                        previousOpennedCard = null
                        // Without a server pile, the open card alone starts the pile: for example
                        // null discardCards with openCard x gives [x].
                        openedCards = gameInfo.gameDetails.discardCards ?: listOf(gameInfo.gameDetails.openCard)
                        _openedCard.data = Card.fromShortForm(gameInfo.gameDetails.openCard)
                        // tossEnabled chooses SHOW or HIDE for the cut cards, paired with the user
                        // who plays first; gameCutCards reads this pair later.
                        if (gameInfo.gameDetails.tossEnabled) {
                            _cutCards.data = "SHOW" to gameInfo.gameDetails.playerTurn
                        } else {
                            _cutCards.data = "HIDE" to gameInfo.gameDetails.playerTurn
                        }
                    } else {
                        viewModel.getActiveGames(tableId)
                    }
                }
                "gameCutCards" -> {
                    // If no gameStart has stored a pair yet, no cut cards are shown.
                    val openedCardPair = _cutCards.data
                    if (openedCardPair != null) {
                        serverLogger("receiving event name: gameStart value: $openedCardPair", tableId, gameUid)
                        // Fragment calls are moved to the main thread because this handler may run
                        // elsewhere.
                        runOnMain {
                            pointsFragment?.showCutCards(openedCardPair)
                        }
                    }
                }
                "gameTrigger" -> {
                    serverLogger("receiving event name: gameTrigger", tableId, gameUid)
                    runOnMain {
                        pointsFragment?.cancelCountdown(2)
                    }
                    winningFireworksLD.data = 8 to null

                    // This flag is cleared here and set again only by the newGame branch.
                    isNewGameTriggered = false
                    // The game to join comes from data.gameDetails; its _id becomes gameId in the
                    // join payload.
                    val triggerElement = model.info["data"]["gameDetails"]
                    val gt = try {
                        gson.fromJson<GameTrigger>(if (!triggerElement.isJsonObject && !triggerElement.isJsonArray) triggerElement.string.toJsonTree() else triggerElement)
                    } catch (e: Exception) {
                        gson.fromJson<GameTrigger>(triggerElement)
                    }

                    val info = jsonObject(
                        "tableId" to tableId,
                        "userId" to userId,
                        "userUniqueId" to userId,
                        "gameId" to gt._id
                    )
                    // The socket is connected before joinGame is emitted on it.
                    socketIO.connect()
                    // Joins the triggered game; the pending event is cleared again after a timeout
                    if (eventsInProgress.add("joinGame")) {
                        // Adding to eventsInProgress fails while a join is pending, so repeated
                        // triggers inside the window send no second joinGame. The entry is removed
                        // after 7000 ms or on the first acknowledgement, whichever comes first.
                        val clearEvent = Runnable { eventsInProgress.remove("joinGame") }
                        socketIO.socketHandler.postDelayed(clearEvent, 7000L)
                        var acknowledged = false
                        executeOnBackground {
                            socketIO.socket.emit("joinGame", info, Ack {
                                // The acknowledged flag makes only the first acknowledgement
                                // cancel the timeout and remove the pending entry.
                                if (!acknowledged) {
                                    acknowledged = true
                                    socketIO.socketHandler.removeCallbacks(clearEvent)
                                    eventsInProgress.remove("joinGame")
                                }
                            })
                        }
                    }

                    // The parsed trigger is published before the player list is rebuilt.
                    _gameTrigger.data = gt
                    // When the trigger carries tablePlayers, the data is wrapped in a new AnyModel
                    // marked successful, as this handler also requires of its own input, and
                    // handed to onTablePlayers.
                    if (model.info["data"].obj.has("tablePlayers")) {
                        val tablePlayersEvent = AnyModel(model.info["data"]).apply {
                            success = true
                        }
                        onTablePlayers(tablePlayersEvent)
                    } else {
                        // Without tablePlayers, the current players keep their seats, but their
                        // points reset to -1 and observers are notified of the change in place.
                        _players.data?.forEach { it.points = -1 }
                        _players.notify()
                    }

                }
                "gameStatus" -> {
                    val data = model.info["data"]["status"].string
                    serverLogger("receiving event name: gameStatus value: $data", tableId, gameUid)

                    when (data) {
                        "DROPPED" -> {
                            val tableId = model.info["data"]["tableId"].string
                            // The local tableId hides the view model's field; this.tableId is the
                            // view model's own, so drops from other tables are ignored.
                            if (tableId == this.tableId) {
                                _gameEnded.data = model.info["data"]["description"].string
                                _dropEnabled.data = Droptype.DROPPED to true
                                userTableDetails?.status = "DROP"
                                // Processes are released 2000 ms after the drop is published.
                                socketIO.socketHandler.postDelayed({ releaseProcesses() }, 2000L)
                            }
                        }
                        "CANCELLED" -> {
                            // Removes the three socket listeners before the plan is cleared and
                            // the alert is shown.
                            socketIO.socket.off("serverEvent")
                            socketIO.socket.off("tablePlayers")
                            socketIO.socket.off("gameEvent")
                            try {
                                // An error from removePlanId is ignored so the cancellation can
                                // still continue.
                                removePlanId(planId)
                            } catch (ignored: Exception) {}
                            try {
                                // The alert and the automatic back navigation happen only when the
                                // message's channelId matches this table.
                                if (tableId == model.info["channelId"].string) {
                                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.COULDNT_FIND_OPPONENT.event)
                                    gameFragment?.gameAlert(
                                        model.info["data"]["title"].string,
                                        model.info["data"]["description"].string,
                                        getString(R.string.ok),
                                        ""
                                    ) { _, _ ->
                                    }
                                    try {
                                        // Leaves the game screen 5000 ms after the alert is shown.
                                        timeOut3(5000L) {
                                            gameFragment?.onBackPressed()
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printTrace()
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                e.printTrace()
                            }
                        }
                    }
                }
                "showDeclared" -> {
                    // The show-time runnable is scheduled 2800 ms ahead before any early return
                    // below, so it runs even for watchers.
                    socketIO.socketHandler.postDelayed(PointsGameShowTimeRunnable(viewModel, model), 2800)
                    serverLogger("receiving event name: showDeclared user: ${model.info["data"]["userDetails"]["userName"].string}", tableId, gameUid)

                    // Watchers only receive a neutral show state and see no alert.
                    if (_isWatchMode.data!!) {
                        _show.data = "" to true
                        return
                    }
                    // The show prompt applies only to another user's show, while this user has not
                    // submitted and is not watching.
                    if (userId != model.info["data"]["userDetails"]["userUniqueId"].string && !showSubmitted && (_isWatchMode.data != null && _isWatchMode.data == false)) {
                        val userName = model.info["data"]["userDetails"]["userName"].string
                        shownByUserUniqueId = model.info["data"]["userDetails"]["userUniqueId"].string
                        // A player still in the hand is asked to arrange cards; one who dropped or
                        // made a wrong show only sees that a show was placed.
                        if (dropEnabled.value?.first != Droptype.DROPPED && dropEnabled.value?.first != Droptype.WRONG_SHOW) {
                            // Sound and a notification are used only while the app is in the
                            // background.
                            if (!MyApplication.isInForeground) {
                                log("playerTurnLog", "flag3, background")
                                playAudio2(R.raw.show_1)
                                timeOut3(1000L) {}
                                currentActivity?.let {
                                    it.showHighPriorityNotification(
                                        "\uD83D\uDCE2 Alert - ${userName} placed show",
                                        "Make your melds & submit cards."
                                    )
                                }
                            }
                            // The message is HTML with the user's name shown in yellow; false
                            // marks it as not a terminal show state.
                            _show.data = "<font color='yellow'>${userName} </font>${getString(R.string.arrange_cards2)}" to false
                        } else
                            _show.data = "<font color='yellow'>${userName} </font>${getString(R.string.has_placed_show)}" to false
                    }
                }
                "endGame" -> {
                    serverLogger("receiving event name: endGame", tableId, gameUid)
                    // The "endGame" marker with true tells the show observer that the game is
                    // over.
                    _show.data = "endGame" to true
                    // Leaderboard observers are notified again with their current list.
                    _leaderboardPlayers.notify()
                    _gameEnded.data = getString(R.string.game_cancelled_join_another_table)
                }
                "leaderboard" -> {
                    serverLogger("receiving event name: leaderboard", tableId, gameUid)
                    // A user who chose drop and go leaves without showing the leaderboard;
                    // releaseProcesses runs on the main thread.
                    if (getMe()?.status == Droptype.DROP_AND_GO.type) {
                        runOnMain {
                            releaseProcesses()
                        }
                        return
                    }
                    // Hides any cut cards that are still showing and keeps the paired user.
                    if (_cutCards.data != null && _cutCards.data!!.first == "SHOW") {
                        _cutCards.data = "HIDE" to _cutCards.data!!.second
                    }
                    val data = model.info["data"]
                    val leaderboardList = try {
                        gson.fromJson<List<LeaderboardPlayer>>(if (!data.isJsonObject && !data.isJsonArray) data.string.toJsonTree() else data)
                    } catch (e: Exception) {
                        gson.fromJson<List<LeaderboardPlayer>>(data)
                    }
                    logUnlimited("leaderboard issue", "leaderboard issue: ${model.info["data"]}")
                    _leaderboardPlayers.data = leaderboardList
                    try {
                        // This user is told to wait when they dropped while one player has a valid
                        // show and another is still active. A failed lookup or fragment cast is
                        // caught and passed to printTrace.
                        leaderboardList.find { it.userUniqueId == userId }?.let { leaderboardPlayer ->
                            if (leaderboardPlayer.status == "DROP" && leaderboardList.any { it.status == "VALID_SHOW" }
                                && leaderboardList.any { it.status == "ACTIVE" }
                            ) {
                                (gameFragment as PointsTableFragment<*>).leaderboardFragment.leaderboardMsgText = getString(R.string.waiting_for_other_player_s_to_submit)
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                }
                "newGame" -> {
                    serverLogger("receiving event name: newGame", tableId, gameUid)
                    runOnMain {
                        // The current turn timer and countdown are stopped on the main thread
                        // before the next game is prepared.
                        pointsFragment?.hideCurrentPlayerTimer()
                        pointsFragment?.cancelCountdown(0)
                    }
                    // The newGame branch sets this flag, and the gameTrigger branch clears it.
                    isNewGameTriggered = true
                    if (_cutCards.data != null && _cutCards.data!!.first == "SHOW") {
                        _cutCards.data = "HIDE" to _cutCards.data!!.second
                    }
                    // The drop state is reset so the user can drop again in the next game.
                    _dropEnabled.data = Droptype.NOT_DROPPED to false
                    // Next-game table details are published only if the current game has not ended
                    // for this user.
                    if (_gameEnded.value == null)
                        _newGameDetails.data = model.info["data"]["tableDetails"]
                    val element = model.info["data"]["leaderboardDetails"]
                    val leaderboardList = try {
                        gson.fromJson<List<LeaderboardPlayer>>(if (!element.isJsonObject && !element.isJsonArray) element.string.toJsonTree() else element)
                    } catch (e: Exception) {
                        gson.fromJson<List<LeaderboardPlayer>>(element)
                    }
                    _leaderboardPlayers.data = leaderboardList
                    // The leaderboard from the new game payload is also passed to the fireworks
                    // holder.
                    winningFireworksLD.data = 0 to leaderboardList
                    // If the game ended for this user, the end state is shown and processes are
                    // released after 2000 ms instead of preparing the next game.
                    if (_gameEnded.value != null) {
                        _show.data = "endGame" to true
                        socketIO.socketHandler.postDelayed({
                            releaseProcesses()
                        }, 2000)
                        return
                    }
                    // "" with true closes the show state for the next game.
                    _show.data = "" to true
                }
            }
            // Unit is the value of the with block; invoke ignores it.
            Unit
        }

    }

}
