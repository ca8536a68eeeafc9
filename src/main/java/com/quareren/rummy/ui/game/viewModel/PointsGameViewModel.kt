package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.livedata.InstantLiveData
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.JoinTable
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf

/**
 * Reads [json] as T; a JSON primitive is first read as a serialized JSON string.
 */
private inline fun <reified T : Any> lenient(json: JsonElement): T = try {
    getGson().fromJson<T>(if (!json.isJsonObject && !json.isJsonArray) json.string.toJsonTree() else json)
} catch (e: Exception) {
    getGson().fromJson<T>(json)
}

/**
 * The points-rummy table (one deal per game, played for the plan's point value). It joins the
 * table over the points game socket, follows the table's `tablePlayers`, `gameEvent` and
 * `serverEvent` events, and sends the player's moves (`gameAction` pick / discard, `dropGame`,
 * `declareShow` / `submitCards`). The hand itself (grouping, validation, points) is GameViewModel's.
 * PoolsGameViewModel builds on it.
 */
open class PointsGameViewModel(socketIO: SocketIoInstance) : GameViewModel(socketIO) {

    var refTxnId: String = ""
    var previousOpennedCard: Card? = null
    var openedCards = listOf<String>()
    var showSubmitted: Boolean = false
    var reconnectResponse: ReconnectGame? = null
    /** The last pick made on this device (from, card) before the server's groups arrive. */
    var locallyUpdatedPickedCard: Pair<String, String>? = null

    val _openedCard = MutableInstantLiveData<Card>()
    val openedCard: InstantLiveData<Card> = _openedCard
    val _cutCards = MutableInstantLiveData<Pair<String, String>>()
    val cutCards: InstantLiveData<Pair<String, String>> = _cutCards
    val _showMsg = MutableInstantLiveData<String>()
    val showMsg: InstantLiveData<String> = _showMsg
    val _opponentCardPicked = MutableInstantLiveData<Pair<String, String>>()
    val opponentCardPicked: InstantLiveData<Pair<String, String>> = _opponentCardPicked
    val _opponentDiscardedCard = MutableInstantLiveData<Pair<String, String>>()
    val opponentDiscardedCard: InstantLiveData<Pair<String, String>> = _opponentDiscardedCard
    val _newGameDetails = MutableInstantLiveData<JsonElement>()
    val newGameDetails: InstantLiveData<JsonElement> = _newGameDetails

    override var tableId: String = ""
        set(value) {
            field = value
            // Once the game has ended, the id is still stored but no socket handlers are attached.
            if (gameEnded.value != null) return
            on<AnyModel>("tablePlayers") { onTablePlayers(it) }
            on<AnyModel>("gameEvent") { onGameEvent(it) }
            on<JsonElement>("serverEvent") { _showMsg.data = it.toString() }
        }

    override fun addCardFromDeck(card: Card) {
        cardGroups.data?.apply {
            // The picked card joins the last group.
            (this[size - 1] as MutableList<Card>).add(card)
            selectedCards.clear()
            cardGroups.data = getValidGroups()
        }
    }

    override fun joinTable(tableId: String) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userUniqueId" to userId,
            "refTxnId" to refTxnId,
            "userId" to userId
        )
        emit<JoinTable>("joinTable", data) { table ->
            if (table == null || !table.success) {
                // A failed join falls back to reconnecting with the table of the launching intent.
                getActiveGames(gameFragment?.intent?.get("tableId")?.string ?: tableId)
            } else {
                onTableJoined(table)
                userTableDetails = table.info.userTableDetails
                amountType = table.info.userTableDetails.amountType
                if (table.info.userTableDetails.inWatchMode) {
                    restoreGameState("getGameState", tableId, table.info.tableDetails.gameId)
                } else {
                    _tableDetails.data = table.info.tableDetails
                    _players.data = table.info.tableUsers
                    if (table.info.gameTrigger != null) _gameTrigger.data = table.info.gameTrigger
                    runOnMain {
                        // Status 1 means the table is closed: the player is told and the table closes.
                        if (table.info.tableDetails.status == "1") {
                            gameFragment?.gameAlert(
                                getString(R.string.table_closed), getString(R.string.please_try_again_later),
                                getString(R.string.ok), ""
                            ) { _, _ -> gameFragment?.finish() }
                        }
                    }
                    // Set last, so the table's event handlers attach once its details are known.
                    this.tableId = tableId
                }
            }
        }
    }

    /** Called with every successful join, before the table's handlers attach. */
    open fun onTableJoined(table: JoinTable) {}

    override fun leaveTable(callback: () -> Unit) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "refTxnId" to refTxnId,
            "userUniqueId" to userId
        )
        if (isGameStarted()) data.addProperty("gameId", gameInfo.gameDetails._id)
        // The callback runs for any answer, so the table closes even when the leave failed.
        emit<AnyModel>("leaveTable", data) { callback() }
    }

    override fun getActiveGames(category: String) {
        restoreGameState("reconnectGame", category, "")
    }

    /**
     * "reconnectGame" (empty gameId) or "getGameState": restores the table, its players, the
     * running game and then the user's cards.
     */
    fun restoreGameState(eventName: String, tableId: String, gameId: String) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "gameId" to gameId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        emit<ReconnectGame>(eventName, data) { response ->
            if (response?.success != true) return@emit
            reconnectResponse = response
            val info = response.info
            onGameRestored(info)
            userTableDetails = info.userTableDetails
            _tableDetails.data = info.tableDetails
            _players.data = info.tableUsers
            this.tableId = tableId
            val details = info.gameDetails
            if (details != null && details._id.isNotEmpty() && details.openJoker.isNotEmpty()) {
                gameUid = details._id
                gameInfo = GameInfo(details, info.tableUsers, info.inplayAmounts, info.rejoinCounts)
                jokerCard = Card.fromShortForm(details.openJoker)
                openedCards = details.discardCards ?: listOf(details.openCard)
                if (details.openCard.isNotEmpty()) _openedCard.data = Card.fromShortForm(details.openCard)
                getMyCards()
            }
        }
    }

    /** Called with every restored state, before the common fields are applied. */
    open fun onGameRestored(info: ReconnectGame.Info) {}

    fun getMyCards() {
        if (!isGameStarted()) {
            getActiveGames(tableId)
            return
        }
        // A watching user has no cards to fetch.
        if (userTableDetails?.inWatchMode == true) {
            _onCardsReceived.data = false
            return
        }
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id
        )
        emit<AnyModel>("getUserGameCards", data) {
            if (it != null && it.success) {
                val details = it.info["userContestDetails"]
                _onCardsReceived.data = true
                // The whole hand arrives as one group; any earlier grouping is replaced.
                cardGroups.data = mutableListOf(
                    details["userCards"].array.map { card -> Card.fromShortForm(card.string) }.toMutableList()
                )
                _playerTurn.data = PlayerTurn(
                    openedCards,
                    _openedCard.data?.shortForm,
                    details["playerTimer"].asLong,
                    details["playerGraceTimer"].asLong,
                    gameInfo.gameDetails.playerTurn,
                    null,
                    "",
                    try { details["turnCount"].asInt } catch (e: Exception) { 0 },
                    try { details["maxPlayerTurnTime"].asInt } catch (e: Exception) { 40 },
                    try { details["maxGraceTime"].asInt } catch (e: Exception) { 16 }
                )
            } else {
                gameFragment?.showSnack(it?.description ?: getString(R.string.err_in_fetching_user_cards))
            }
        }
    }

    open fun pickCard(from: String, callback: (Card) -> Unit) {
        gameFragment?.apply { context?.vibrate(50) {} }
        // The current grouping is synced first, so the server answers with the latest groups.
        syncCards {
            val data = jsonObjectOf(
                "tableId" to tableId,
                "userId" to userId,
                "userUniqueId" to userId,
                "gameId" to gameInfo.gameDetails._id,
                "event" to "pickCard",
                "pickFrom" to from
            )
            emit<AnyModel>("gameAction", data) { response ->
                if (response?.success == true) {
                    val card = getGson().fromJson<Card>(response.info["card"])
                    // A pick from the open pile uncovers the card below it.
                    if (from == "open") _openedCard.data = previousOpennedCard
                    locallyUpdatedPickedCard = from to card.shortForm
                    afterPick(from, card.shortForm)
                    callback(card)
                } else response?.description?.let { gameFragment?.showSnack(it) }
            }
        }
    }

    /** Discards [card] from the hand; [onDiscarded] gets the answer's success. */
    fun discardCard(card: Card, onDiscarded: ((Boolean) -> Unit)? = null) {
        gameFragment?.apply { context?.vibrate(50) {} }
        val groups = cardGroups.data?.map { group -> group.filter { it != card }.toMutableList() } ?: return
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id,
            "event" to "discardCard",
            "discardCard" to card.shortForm,
            "meldCards" to groups.map { group -> group.map { it.shortForm } }.toJsonTree()
        )
        emit<AnyModel>("gameAction", data) { response ->
            val success = response?.success == true
            if (success) {
                selectedCards.clear()
                cardGroups.data = groups.filter { it.isNotEmpty() }
                _openedCard.data = card
                afterDiscard(card.shortForm)
            } else response?.description?.let { gameFragment?.showSnack(it) }
            onDiscarded?.invoke(success)
        }
    }

    fun drop() {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id
        )
        emit<AnyModel>("dropGame", data) {
            if (it?.success != true) gameFragment?.showSnack(it?.description ?: getString(R.string.err_in_drop_game))
            else _dropEnabled.data = Droptype.DROPPED to true
        }
    }

    /**
     * Declares with [showCard] on the show slot ("declareShow"), or, after another player's show,
     * submits the melds ("submitCards").
     */
    fun show(showCard: Card?, submit: Boolean) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id,
            "meldCards" to getValidGroups().map { group -> group.map { it.shortForm } }.toJsonTree(),
            "discardCard" to (showCard?.shortForm ?: "")
        )
        emit<AnyModel>(if (submit) "submitCards" else "declareShow", data) {
            if (it?.success == true) {
                showSubmitted = true
                _show.data = Pair("", true)
            } else it?.description?.let { msg -> gameFragment?.showSnack(msg) }
        }
    }

    /** The seats of the table: players, inactive users and this user's drop state. */
    open fun onTablePlayers(anyModel: AnyModel) {
        serverLogger("receiving event name: tablePlayers value: $anyModel", tableId, gameUid)
        if (!anyModel.success) {
            // Players stay as they were; only the description is shown.
            _showMsg.data = anyModel.description
            return
        }
        try {
            if (anyModel.info["inActiveUsers"] != null && !anyModel.info["inActiveUsers"].isJsonNull &&
                anyModel.info["inActiveUsers"].array.size() != 0
            ) {
                inActiveUsers = lenient(anyModel.info["inActiveUsers"])
            }
            val playerList = lenient<MutableList<Player>>(anyModel.info["tableUsers"])
            for (player in playerList) {
                // A player not on the leaderboard keeps -1 points.
                player.points = _leaderboardPlayers.data?.find { it.userUniqueId == player.userUniqueId }?.totalPoints ?: -1
                if (isGameStarted()) {
                    player.rejoinCount = gameInfo.rejoinCounts?.find { it.userUniqueId == player.userUniqueId }?.joins ?: 0
                }
            }
            _players.data = playerList
            when (playerList.find { it.userUniqueId == userId }?.status) {
                "DROP" -> gameFragment?.let {
                    // DROPPED is sent once per table fragment.
                    if (!it.userAlreadyDropped) {
                        _dropEnabled.data = Droptype.DROPPED to true
                        it.userAlreadyDropped = true
                    }
                }
                "INVALID_SHOW" -> _dropEnabled.data = Droptype.WRONG_SHOW to true
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    /** Sub-events of `gameEvent`; subclasses handle theirs first and pass the rest here. */
    open fun onGameEvent(model: AnyModel) {
        if (!model.success) return
        val data = model.info["data"]
        try {
            when (model.info["event"].string) {
                "gameTrigger" -> {
                    winningFireworksLD.data = Pair(8, null)
                    isNewGameTriggered = false
                    val trigger = lenient<GameTrigger>(data["gameDetails"])
                    _gameTrigger.data = trigger
                    // joinGame seats the user in the triggered game; its answer only switches gameUid.
                    executeOnBackground {
                        socketIO.emitWithAck(
                            "joinGame", jsonObjectOf(
                                "tableId" to tableId,
                                "userId" to userId,
                                "userUniqueId" to userId,
                                "gameId" to trigger._id
                            )
                        ) { gameUid = trigger._id }
                    }
                    _players.data?.forEach { it.points = -1 }
                    _players.notify()
                }
                "gameStart" -> {
                    gameInfo = lenient(data)
                    val details = gameInfo.gameDetails
                    if (details.playerTurn.isNotEmpty() && details.openCard.isNotEmpty() && details.openJoker.isNotEmpty()) {
                        gameUid = details._id
                        showSubmitted = false
                        gameInfo.usersDetails.find { it.userUniqueId == userId }?.let { userTableDetails = it }
                        _players.data = gameInfo.usersDetails.onEach { it.points = -1 }
                        jokerCard = Card.fromShortForm(details.openJoker)
                        previousOpennedCard = null
                        openedCards = details.discardCards ?: listOf(details.openCard)
                        _openedCard.data = Card.fromShortForm(details.openCard)
                        _cutCards.data = Pair(if (details.tossEnabled) "SHOW" else "HIDE", details.playerTurn)
                        getMyCards()
                    } else getActiveGames(tableId)
                }
                "playerTurn" -> {
                    openedCards = lenient(data["discardCards"])
                    val playerTurn = lenient<PlayerTurn>(data)
                    _playerTurn.data = playerTurn
                    // The card under the top discard, shown again when an opponent picks from open.
                    previousOpennedCard = try {
                        Card.fromShortForm(playerTurn.discardCards[playerTurn.discardCards.size - 2])
                    } catch (e: Exception) {
                        null
                    }
                }
                "playerAction" -> {
                    val playerTurn = data["playerTurn"].string
                    if (playerTurn == userId) return
                    val action = data.obj
                    if (action["actionType"].string == "pickCard") {
                        _opponentCardPicked.data = Pair(playerTurn, action["pickFrom"].string)
                        if (action["pickFrom"].string == "open") _openedCard.data = previousOpennedCard
                    } else {
                        openedCards = lenient(action["discardCards"])
                        val showCard = if (action.has("showCard")) action["showCard"].string else ""
                        if (showCard.isEmpty()) {
                            _opponentDiscardedCard.data = Pair(playerTurn, action["discardCard"].string)
                            _openedCard.data = Card.fromShortForm(action["discardCard"].string)
                        } else _opponentShowCard.data = Pair(playerTurn, showCard)
                    }
                }
                "gameCutCards" -> _cutCards.data?.let { _cutCards.data = "HIDE" to it.second }
                "showDeclared" -> {
                    val user = data["userDetails"]
                    if (user["userUniqueId"].string != userId && !showSubmitted) {
                        _show.data = Pair("<font color='yellow'>${user["userName"].string} </font>" + getString(R.string.arrange_cards2), false)
                    }
                }
                "gameStatus" -> {
                    if (data["status"].string == "CANCELLED" || data["status"].string == "DROPPED") {
                        gameFragment?.gameAlert(
                            title = data["title"].string, message = data["description"].string,
                            buttonText = getString(R.string.ok), negativeText = ""
                        ) { _, _ -> gameFragment?.finish() }
                    }
                }
                "leaderboard" -> updateLeaderBoard(data)
                "endGame" -> {
                    _show.data = Pair("endGame", true)
                    updateLeaderBoard(data)
                    if (tableId == data["tableId"].string) {
                        val winners = data["winningUsers"].array
                        val me = winners.find { it["userUniqueId"].string == userId }
                        if (me != null) winningFireworksLD.data = Pair(0, null)
                        _gameEnded.data = if (me != null) getString(R.string.hurry_won)
                        else winners.firstOrNull()?.let { getString(R.string.congrats_to) + " " + it["userName"].string } ?: ""
                    }
                }
                "newGame" -> {
                    isNewGameTriggered = true
                    _dropEnabled.data = Pair(Droptype.NOT_DROPPED, false)
                    _newGameDetails.data = data["tableDetails"]
                    _show.data = Pair("", true)
                }
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    /** Players' scores of the finished round: `leaderboardDetails` of the event. */
    open fun updateLeaderBoard(data: JsonElement) {
        try {
            val leaderboard = lenient<List<LeaderboardPlayer>>(data["leaderboardDetails"])
            _leaderboardPlayers.data = leaderboard
            // Status is copied onto the seated players by userUniqueId.
            _players.data?.forEach { player ->
                leaderboard.find { it.userUniqueId == player.userUniqueId }?.let { player.status = it.status }
            }
            _players.notify()
        } catch (e: Exception) {
            e.printTrace()
        }
    }
}
