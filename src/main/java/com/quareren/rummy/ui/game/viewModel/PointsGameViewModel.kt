package com.quareren.rummy.ui.game.viewModel

import android.view.View
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.livedata.InstantLiveData
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.JoinTable
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.PoolLeaderboard
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.quareren.rummy.ui.game.view.PointsTableFragment
import kotlin.jvm.internal.Ref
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
 * table over the points game socket and follows the table's `tablePlayers`, `gameEvent`
 * (PointsGameViewModelOnEvent), `serverEvent` (ServerEventHandler), `waitingTable`, `newTable` and
 * `waitingCancelled` events; it sends the player's moves (`gameAction` pick / discard, `dropGame`,
 * `autoDropGame`, `declareShow` / `submitCards`, `gameCutCards`) and restores a table with
 * `reconnectGame` / `getGameState` (PointsRestoreGameStateCallback). The hand itself (grouping,
 * validation, points) is GameViewModel's. PoolsGameViewModel builds on it.
 */
open class PointsGameViewModel(socketIO: SocketIoInstance) : GameViewModel(socketIO) {

    var refTxnId: String = ""
    var planId: String = ""
    var joinId: String = ""
    var previousOpennedCard: Card? = null
    var openedCards = listOf<String>()
    var showSubmitted: Boolean = false
    var shownByUserUniqueId: String = ""
    var isEnabledOpenDeck: Boolean = false
    var reconnectResponse: ReconnectGame? = null
    /** The last pick made on this device (from, card) before the server's groups arrive. */
    var locallyUpdatedPickedCard: Pair<String, String>? = null

    val _openedCard = MutableInstantLiveData<Card>()
    val openedCard: InstantLiveData<Card> = _openedCard
    val _cutCards = MutableInstantLiveData<Pair<String, String>>()
    val cutCards: InstantLiveData<Pair<String, String>> = _cutCards
    val _showMsg = MutableInstantLiveData<String>()
    val showMsg: MutableInstantLiveData<String> = _showMsg
    val _opponentCardPicked = MutableInstantLiveData<Pair<String, String>>()
    val opponentCardPicked: InstantLiveData<Pair<String, String>> = _opponentCardPicked
    val _opponentDiscardedCard = MutableInstantLiveData<Pair<String, String>>()
    val opponentDiscardedCard: InstantLiveData<Pair<String, String>> = _opponentDiscardedCard
    val _newGameDetails = MutableInstantLiveData<JsonElement>()
    val newGameDetails: InstantLiveData<JsonElement> = _newGameDetails
    /** The card the server discarded for this user (timeout), read by the next playerTurn. */
    val _systemPickAndDiscardedCard = MutableInstantLiveData<Card>()
    /** (group, index, card) of the card the server discarded from the hand. */
    val _discardCardAt = MutableInstantLiveData<Triple<Int, Int, Card>>()
    val discardCardAt: InstantLiveData<Triple<Int, Int, Card>> = _discardCardAt
    /** Seconds left to submit after another player's show. */
    val _showTime = MutableInstantLiveData<Long>()
    val showTime: InstantLiveData<Long> = _showTime
    val _isWatchMode = MutableInstantLiveData(false)
    val isWatchMode: InstantLiveData<Boolean> = _isWatchMode
    val isLastGame = MutableInstantLiveData(false)
    /** The card this user last discarded. */
    val discardCardFromUser = MutableInstantLiveData(Card("", ""))
    val _poolLeaderboard = MutableInstantLiveData<PoolLeaderboard.Info>()
    val poolLeaderboard: InstantLiveData<PoolLeaderboard.Info> = _poolLeaderboard

    /** The table screen, when it is a points or pools table. */
    val pointsFragment: PointsTableFragment<*>?
        get() = gameFragment as? PointsTableFragment<*>

    override var tableId: String = ""
        set(value) {
            field = value
            // Once the game has ended, the id is still stored but no socket handlers are attached.
            if (gameEnded.value != null) return
            executeOnBackground(PointsTablePlayersSubscribeRunnable(this, "tablePlayers", this))
            executeOnBackground(PointsGameEventSubscribeRunnable(this, "gameEvent", this))
            executeOnBackground(PointsGameSocketSubscribe(this, "serverEvent", this))
            executeOnBackground(WaitingTableRegistration(this, "waitingTable", this))
            executeOnBackground(NewTableRegistration(this, "newTable", this))
            executeOnBackground(WaitingCancelledRegistration(this, "waitingCancelled", this))
        }

    override fun addCardFromDeck(card: Card) {
        cardGroups.data?.apply {
            // The picked card joins the last group.
            (this[size - 1] as MutableList<Card>).add(card)
            selectedCards.clear()
            cardGroups.data = getValidGroups()
        }
    }

    /** Moves the selected cards into a new group, placed first or last (at most 6 groups). */
    fun addGroup(atStart: Boolean) {
        executeOnBackground {
            try {
                val data = cardGroups.data
                if (data != null && selectedCards.isNotEmpty()) {
                    val groups = gson.fromJson<List<MutableList<Card>>>(data.toJson())
                    // All selected cards are read before any is removed, so the indices stay valid.
                    val picked = selectedCards.map { it.groupIndex to groups[it.groupIndex][it.cardIndex] }
                    picked.forEach { (group, card) -> groups[group].remove(card) }
                    val newGroups = groups.filter { it.isNotEmpty() }.toMutableList()
                    val sortedGroup = picked.map { it.second }.sortedWith(compareBy<Card>({ it.suite }, { it.faceValue })).toMutableList()
                    if (atStart) newGroups.add(0, sortedGroup) else newGroups.add(sortedGroup)
                    if (newGroups.size > 6) {
                        runOnMain {
                            gameFragment?.gameAlert(
                                getString(R.string.oops), getString(R.string.cannot_create_more_than_6_groups),
                                getString(R.string.ok), "", callback = AddGroupDialogAction(this)
                            )
                        }
                    } else {
                        selectedCards.clear()
                        cardGroups.data = newGroups
                        cardGroups.notify()
                    }
                }
                syncCards()
            } catch (e: Exception) {
                sortCards()
                cardGroups.notify()
            }
        }
    }

    fun autoDrop(isEnable: Boolean) {
        val data = jsonObjectOf(
            "gameId" to gameInfo.gameDetails._id,
            "tableId" to tableId,
            "autoDrop" to isEnable,
            "userId" to userId,
            "userUniqueId" to userId
        )
        emit("autoDropGame", data, callback = DropAndGoResultCallback(this, isEnable))
    }

    fun cutCards() {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id
        )
        emit<AnyModel>("gameCutCards", data)
    }

    /** A drop-and-go player waiting for a new table gives up the wait; the table closes. */
    fun cancelWaitingTable() {
        val data = jsonObjectOf(
            "joinId" to joinId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        emit<AnyModel>("cancelWaitingTable", data) {
            if (it != null && it.success) gameFragment?.finish()
            else activity?.showSnack(it?.description ?: getString(R.string.err_in_leaving_table))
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
                    restoreGameState("getGameState", tableId, table.info.tableDetails.gameId, true)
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
        emit("leaveTable", data, callback = LeaveTableCallback(callback, this))
    }

    override fun getActiveGames(category: String) {
        restoreGameState("reconnectGame", category, "")
    }

    /** The table menu's scoreboard: the games played at the table and each seat's points in them (poolLeaderboard). */
    open fun getPoolLeaderboard(callback: ((PoolLeaderboard.Info) -> Unit)? = null) {
        if (!isGameStarted()) return
        emit<PoolLeaderboard>("poolLeaderboard", jsonObjectOf("tableId" to tableId, "gameId" to gameInfo.gameDetails._id)) { leaderboard ->
            if (leaderboard == null) gameFragment?.showSnack(getString(R.string.err_in_getting_leaderboard))
            else if (!leaderboard.success) gameFragment?.showSnack(leaderboard.description)
            else if (callback == null) _poolLeaderboard.data = leaderboard.info else callback(leaderboard.info)
        }
    }

    /**
     * "reconnectGame" (empty gameId) or "getGameState" (a watcher's table): the answer restores the
     * table, its players, the running game, the hand and the show state
     * (PointsRestoreGameStateCallback).
     */
    open fun restoreGameState(eventName: String, tableId: String, gameId: String, inWatchMode: Boolean = false) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "gameId" to gameId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        emit<ReconnectGame>(eventName, data) { response ->
            if (response?.success == true) onGameRestored(response.info)
            PointsRestoreGameStateCallback(this, Ref.BooleanRef().apply { element = inWatchMode }, eventName, tableId)(response)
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

    /** Picks from "open" or "deck"; PickCardResponseCallback applies the answer. */
    open fun pickCard(from: String, callback: (Card) -> Unit) {
        gameFragment?.apply { context?.vibrate(50) {} }
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id,
            "event" to "pickCard",
            "pickFrom" to from
        )
        emit("gameAction", data, callback = PickCardResponseCallback(this, from, callback))
    }

    /**
     * Discards the one selected card ([cardToDiscard] wins over the selection) from a 14-card hand;
     * DiscardResultCallback applies the answer to a copy of the groups.
     */
    fun discardCard(cardToDiscard: SelectedCard? = null, onDiscarded: ((Pair<View, Card>) -> Unit)? = null) {
        gameFragment?.apply { context?.vibrate(50) {} }
        executeOnBackground {
            val cards = cardGroups.data ?: return@executeOnBackground
            if (selectedCards.size != 1 || flattedCard.size != 14) return@executeOnBackground
            val selected = cardToDiscard ?: selectedCards[0]
            val groups = gson.fromJson<MutableList<MutableList<Card>>>(cards.toJson())
            val card = groups[selected.groupIndex].removeAt(selected.cardIndex)
            val data = jsonObjectOf(
                "tableId" to tableId,
                "userId" to userId,
                "userUniqueId" to userId,
                "gameId" to gameInfo.gameDetails._id,
                "event" to "discardCard",
                "discardCard" to card.shortForm,
                "meldCards" to groups.map { group -> group.map { it.shortForm } }.filter { it.isNotEmpty() }.toJsonTree()
            )
            emit("gameAction", data, callback = DiscardResultCallback(onDiscarded, selected, card, this, groups.filter { it.isNotEmpty() }))
        }
    }

    /** Drops out of the game; [dropAndGo] also leaves the table for a new one. */
    fun drop(dropAndGo: Boolean = false) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "dropAndGo" to dropAndGo,
            "gameId" to gameInfo.gameDetails._id
        )
        emit("dropGame", data, callback = DropResultCallback(this, dropAndGo))
    }

    /**
     * [type] is the show button's label: "submit" sends "submitCards" (after another player's show),
     * else "declareShow" with the selected card (or cardForShow) on the show slot.
     * PointsGameViewModelShowCallback applies the answer and hands the show card to [callback].
     */
    fun show(type: String, callback: (Pair<Float, Float>?, Card) -> Unit) {
        executeOnBackground {
            val cards = cardGroups.data ?: return@executeOnBackground
            val groups = gson.fromJson<MutableList<MutableList<Card>>>(cards.toJson())
            val removedCard = Ref.ObjectRef<Card>()
            val data = jsonObjectOf(
                "tableId" to tableId,
                "userId" to userId,
                "userUniqueId" to userId,
                "gameId" to gameInfo.gameDetails._id
            )
            if (selectedCards.size == 1 && flattedCard.size == 14) {
                val selected = selectedCards[0]
                removedCard.element = groups[selected.groupIndex].removeAt(selected.cardIndex)
                data.addProperty("discardCard", removedCard.element!!.shortForm)
            } else if (type == getString(R.string.confirm) + "\n" + getString(R.string.show)) {
                if (cardForShow == null) return@executeOnBackground
                data.addProperty("discardCard", cardForShow!!.shortForm)
            }
            data.add("meldCards", groups.map { group -> group.map { it.shortForm } }.toJsonTree())
            emit(
                if (type == getString(R.string.submit)) "submitCards" else "declareShow", data,
                callback = PointsGameViewModelShowCallback(type, this, removedCard, callback)
            )
        }
    }

    /** Moves a card within the hand; [callback] gets the (group, index) it landed on. */
    fun shiftCardInGroups(fromGroup: Int, fromIndex: Int, toGroup: Int, toIndex: Int, callback: (Pair<Int, Int>) -> Unit) {
        executeOnBackground {
            if (fromGroup == toGroup && fromIndex == toIndex) {
                callback(Pair(toGroup, toIndex))
                return@executeOnBackground
            }
            var usedIndex = toIndex
            (cardGroups.data as List<MutableList<Card>>?)?.let { data ->
                val card = data[fromGroup].removeAt(fromIndex)
                try {
                    data[toGroup].add(toIndex, card)
                } catch (e: Exception) {
                    usedIndex = toIndex - 1
                    data[toGroup].add(usedIndex, card)
                }
            }
            selectedCards.clear()
            val groups = getValidGroups()
            if (cardGroups.value?.size == groups.size) cardGroups.notify() else cardGroups.data = groups
            syncCards()
            socketIO.socketHandler.postDelayed({ callback(Pair(toGroup, usedIndex)) }, 60L)
        }
    }

    /**
     * The pick a turn allows after the server played for this user: "pickCard:open" opens the open
     * deck too, "pickCard:close" leaves the closed deck only.
     */
    fun playerAction(action: String) {
        isEnabledOpenDeck = action == "pickCard:open"
        pointsFragment?.setEnableOpenDeck(isEnabledOpenDeck)
    }

    /** The table is let go: its socket events are no longer followed and its timers stop. */
    fun releaseProcesses() {
        PointsGameDetachListenersRunnable(this).run()
        gameFragment?.clearAllTimers()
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
