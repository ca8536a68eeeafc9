/*
 * Connects a GameViewModel to the game socket and turns each server command into view-model state
 * plus UI events. connect() builds or reuses a GameClient and hands it four callbacks.
 * onSocketConnected sends the join line, the two failure callbacks only post a status event and
 * log, and onGameCommand dispatches each (command, payload) pair by name. Most branches write
 * fields on the shared viewModel first and only then call addEvent, so listeners read the updated
 * fields. gameId gains a round suffix on start or refresh and loses it again when a reconnect
 * rejoins.
 */
package com.quareren.rummy.game.viewmodel

import com.quareren.rummy.common.network.socket.GameClient
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.common.utils.extensions.padSingleDigit
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.getAppString
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.common.utils.extensions.toShortenedString
import com.quareren.rummy.game.data.ActiveTurn
import com.quareren.rummy.game.data.AutoRebuyCountResponse
import com.quareren.rummy.game.data.CardPicksDrops
import com.quareren.rummy.game.data.GameInfo
import com.quareren.rummy.game.data.JoinResponse
import com.quareren.rummy.game.data.PlayerDiscards
import com.quareren.rummy.game.data.PlayerToss
import com.quareren.rummy.game.data.PricePerRound
import com.quareren.rummy.game.data.RejoinResponse
import com.quareren.rummy.game.data.ResetRebuyCountResponse
import com.quareren.rummy.game.data.ResetRebuyResponse
import com.quareren.rummy.game.data.ResultItem
import com.quareren.rummy.game.data.ResultResponse
import com.quareren.rummy.game.data.SplitPlayer
import com.quareren.rummy.game.data.StartResponse
import com.quareren.rummy.game.data.ZeroCommissionResponse
import com.quareren.rummy.game.data.ZeroCommissionResultResponse
import com.quareren.rummy.lobby.data.LbMember

/**
 * Holds no state of its own; every read and write goes through the GameViewModel passed in,
 * including the gameClient it creates and reuses.
 */
class ConnectToGameCoroutine(private val viewModel: GameViewModel) {

    /**
     * Posts the connecting status, then creates a GameClient on first use or reuses the existing
     * one, and calls run() on it. Creating a client requires joinTable with a tcpPort and a host.
     * If either is null, the !! throws NullPointerException before any socket work. The four
     * callbacks are bound method references, so GameClient reports connection, commands,
     * disconnection and errors back into this instance.
     */
    fun connect() {
        viewModel.addEvent("gameSocketStatus", "connecting")
        // Clears the attempts-reached flag so a reused client can try again; while gameClient is
        // still null, the safe call does nothing.
        viewModel.gameClient?.reconnectionAttemptsReached = false
        if (viewModel.gameClient == null) {
            serverLogger("game client new instance")
            viewModel.gameClient = GameClient(viewModel.joinTable?.tcpPort!!, viewModel.joinTable?.host!!, ::onSocketConnected, ::onGameCommand, ::onSocketDisconnected, ::onSocketError)
            viewModel.gameClient?.run()
        } else {
            serverLogger("game client existing instance", viewModel.gameId)
            // Reuse keeps the same client object, so fields set earlier by join or refresh
            // (gameId, configId) and its isReconnecting flag carry over into onSocketConnected.
            viewModel.gameClient?.run()
        }
    }

    /**
     * Runs when GameClient reports a connection: it drops queued events, announces connected and
     * sends one join line. All three join forms share the layout
     * join#session:configId:flag:id:latitude:longitude:accuracy, with the session id from user
     * strings and the location values from app strings.
     */
    private fun onSocketConnected() {
        // Clearing the queue first drops events queued before this connection, including the
        // connecting status from connect(), so the UI receives connected rather than stale
        // entries.
        viewModel.eventQueue.clear()
        viewModel.acknowledgeEventProcessed()
        viewModel.addEvent("gameSocketStatus", "connected")
        serverLogger("Game socket connected isReconnecting: ${viewModel.gameClient?.isReconnecting!!} joinTable?.gameId: ${viewModel.joinTable?.gameId} gameId: ${viewModel.gameId}", viewModel.gameId)
        // isReconnecting must be non-null or the !! throws. It is read here, before it is reset,
        // so this branch sees the client's reconnect state from the drop that led here.
        if (viewModel.gameClient?.isReconnecting!!) {
            // rejoin with the game id without its round suffix
            viewModel.sendMessage("join#${getUserString("SOCKET_SESSION_ID")}:${viewModel.joinTable?.id}:true:${viewModel.gameId.split("-")[0]}:${getAppString("LATITUDE")}:${getAppString("LONGITUDE")}:${getAppString("ACCURACY")}")
        } else if (viewModel.joinTable?.gameId!!.isNotEmpty()) {
            // Reached only when the client is not reconnecting. joinTable.gameId is sent as is
            // with flag true; start and refresh store it without the round suffix. A null
            // joinTable.gameId throws on the !! above.
            viewModel.sendMessage("join#${getUserString("SOCKET_SESSION_ID")}:${viewModel.joinTable?.id}:true:${viewModel.joinTable?.gameId}:${getAppString("LATITUDE")}:${getAppString("LONGITUDE")}:${getAppString("ACCURACY")}")
        } else {
            // With an empty game id, the flag is false and the fourth field carries betAmountId
            // instead of a game id.
            viewModel.sendMessage("join#${getUserString("SOCKET_SESSION_ID")}:${viewModel.joinTable?.id}:false:${viewModel.joinTable?.betAmountId}:${getAppString("LATITUDE")}:${getAppString("LONGITUDE")}:${getAppString("ACCURACY")}")
        }
        // Reset only after the join line is sent, since the branch above reads it; shouldReconnect
        // is set true only once a connection has succeeded.
        viewModel.gameClient?.isReconnecting = false
        viewModel.gameClient?.shouldReconnect = true
    }

    /**
     * An error only posts a gameSocketStatus event and logs; nothing here touches the client or
     * retries. localizedMessage may be null, and string concatenation then inserts the text null.
     */
    private fun onSocketError(e: Exception) {
        viewModel.addEvent("gameSocketStatus", "disconnected: " + e.localizedMessage)
        serverLogger("Game socket disconnected: " + e.localizedMessage, viewModel.gameId)
    }

    /**
     * Posts the bare disconnected status, which differs from the error status only by having no
     * message suffix.
     */
    private fun onSocketDisconnected() {
        viewModel.addEvent("gameSocketStatus", "disconnected")
        serverLogger("Game socket disconnected", viewModel.gameId)
    }

    /** Handles a command received on the game socket on the main thread. */
    private fun onGameCommand(itemPair: Pair<*, *>) {
        runOnMain {
            // Ping commands are left out of the server log; every other command name is logged
            // with the current gameId.
            if (itemPair.first != "ping") {
                serverLogger("received command in game viewmodel: ${itemPair.first}", viewModel.gameId)
            }
            // The command name must be a String or the cast throws ClassCastException. Names with
            // no branch fall through without effect because this when has no else. Each branch
            // casts the payload to the type it expects for that command.
            when (itemPair.first as String) {
                "skillpointslab" -> {
                    // The prize pool shown is the second value of the first slab; an empty list
                    // makes first() throw NoSuchElementException.
                    viewModel.prizePool = (itemPair.second as MutableList<Pair<Double, Double>>).first().second.toDecimalFormat().toString()
                    viewModel.addEvent("prizePool", viewModel.prizePool)
                    // Each slab keeps its first value and turns its second into display text:
                    // 2500.0 goes through toShortenedString because it is at least 1000, while
                    // 500.0 goes through toDecimalFormat.
                    viewModel.skillPointSlabs = (itemPair.second as MutableList<Pair<Double, Double>>).map { it -> Pair(it.first, if (it.second >= 1000) it.second.toShortenedString() else it.second.toDecimalFormat()) }.toMutableList()
                }
                "join" -> {
                    // The join ack's gameId has no round suffix; start and refresh later replace
                    // it with gameId-roundId.
                    viewModel.gameId = (itemPair.second as JoinResponse).gameId
                    viewModel.addEvent("gameId", viewModel.gameId)
                    viewModel.playerList = (itemPair.second as JoinResponse).players
                    viewModel.getPlayerStatus()
                    // Copies gameId and configId into the client before starting its ping
                    // scheduler; refresh repeats these three steps.
                    viewModel.gameClient?.gameId = viewModel.gameId
                    viewModel.gameClient?.configId = viewModel.joinTable!!.id
                    viewModel.gameClient?.startPingScheduler()
                }
                "ps" -> {
                    // ps only updates the pre-start timer; g below does the same and also sends an
                    // acknowledgement at one value.
                    viewModel.gameState = "waiting"
                    viewModel.psTimer = itemPair.second as String
                    viewModel.addEvent("psTimer", viewModel.psTimer)
                }
                "g" -> {
                    viewModel.gameState = "waiting"
                    viewModel.psTimer = itemPair.second as String
                    // prestartack is sent only when the timer string is exactly 5, with round 0.
                    // For gameId 1234 and config id 7 the line is prestartack#1234-0:7. Any other
                    // value only updates the timer.
                    if (viewModel.psTimer == "5") {
                        viewModel.sendMessage(
                            "prestartack#" + viewModel.gameId + "-" + 0 + ":" + viewModel.joinTable?.id
                        )
                    }
                    viewModel.addEvent("psTimer", viewModel.psTimer)
                }
                "start" -> {
                    viewModel.gameState = "start"
                    // Clearing here drops events still queued from before this round, so only the
                    // new round's events follow.
                    viewModel.eventQueue.clear()
                    // Builds the round-suffixed id: gameId 1234 with roundId 2 gives 1234-2, which
                    // the view model and client use. joinTable keeps 1234, the form the join line
                    // needs.
                    viewModel.gameId = (itemPair.second as StartResponse).gameId + "-" + (itemPair.second as StartResponse).roundId
                    viewModel.addEvent("gameId", viewModel.gameId)
                    viewModel.joinTable!!.gameId = (itemPair.second as StartResponse).gameId
                    viewModel.gameClient?.gameId = viewModel.gameId
                    viewModel.playerList = (itemPair.second as StartResponse).players
                    viewModel.getPlayerStatus()
                    viewModel.totalRoundsCount = ((itemPair.second as StartResponse).totalRoundsCount.toDouble().toDecimalFormat()).padSingleDigit()
                    viewModel.roundsCount = ((itemPair.second as StartResponse).roundsCount.toDouble().toDecimalFormat()).padSingleDigit()
                    viewModel.addEvent("roundsCount", viewModel.roundsCount)
                    viewModel.addEvent("totalRoundsCount", viewModel.totalRoundsCount)
                    viewModel.turnCount = (itemPair.second as StartResponse).turnCount
                    viewModel.addEvent("turnCount", viewModel.turnCount)
                    // A new round starts with empty per-player discards and a pile holding only
                    // the open card, which is added below after the clear.
                    viewModel.playerDiscards.clear()
                    viewModel.cards = (itemPair.second as StartResponse).cards
                    viewModel.jokerCard = (itemPair.second as StartResponse).joker
                    viewModel.openCard = (itemPair.second as StartResponse).openCard
                    viewModel.dealer = (itemPair.second as StartResponse).dealer
                    viewModel.dropEnabled = (itemPair.second as StartResponse).isDropEnabled
                    viewModel.maxAllowedDrop = (itemPair.second as StartResponse).maxDropAllowed
                    viewModel.discardedCards.clear()
                    viewModel.discardedCards.add((itemPair.second as StartResponse).openCard)

                    // Leaderboard games show a numeric prize formatted, so 1500 is formatted and
                    // text that does not parse as a Double becomes TBA. Other games store the raw
                    // string in both prizePool and prizePoolNew and post no prizePool event.
                    if (viewModel.gameInfo.isLeaderboard) {
                        if ((itemPair.second as StartResponse).prizePool.toDoubleOrNull() != null) {
                            viewModel.prizePool = ((itemPair.second as StartResponse).prizePool.toDouble()).toDecimalFormat()
                            viewModel.addEvent("prizePool", viewModel.prizePool)
                        }
                        else {
                            viewModel.prizePool = "TBA"
                            viewModel.addEvent("prizePool", viewModel.prizePool)
                        }
                    }
                    else {
                        viewModel.prizePool = (itemPair.second as StartResponse).prizePool
                        viewModel.prizePoolNew = (itemPair.second as StartResponse).prizePool
                    }

                    // At start, activePlayerTotalTime takes the same value as activePlayerTime
                    // because the payload carries one time value.
                    viewModel.activeTurn = ActiveTurn().apply {
                        from = "start"
                        activePlayer = (itemPair.second as StartResponse).activePlayer
                        activePlayerTime = (itemPair.second as StartResponse).activePlayerTime
                        activePlayerTotalTime = (itemPair.second as StartResponse).activePlayerTime
                    }
                    viewModel.activeTurnPlayer = (itemPair.second as StartResponse).activePlayer

                    // Uses whatever gameInfo holds at this moment for subscriptionId and
                    // isLeaderboard.
                    viewModel.getRoundWiseSkillPoints(viewModel.gameInfo.subscriptionId, viewModel.gameInfo.isLeaderboard)

                    // startResponse and dealer are posted last, after every field above is set, so
                    // handlers reading the view model see the new round.
                    viewModel.addEvent("startResponse", itemPair.second as StartResponse)
                    viewModel.addEvent("dealer", viewModel.dealer)
                }
                "refresh" -> {
                    // Rebuilds the same round state as start from a StartResponse, but leaves
                    // eventQueue, discardedCards and playerDiscards untouched. Like join, it sets
                    // configId and starts the ping scheduler.
                    viewModel.gameState = "refresh"
                    viewModel.gameId = (itemPair.second as StartResponse).gameId + "-" + (itemPair.second as StartResponse).roundId
                    viewModel.addEvent("gameId", viewModel.gameId)
                    viewModel.joinTable!!.gameId = (itemPair.second as StartResponse).gameId
                    viewModel.gameClient?.gameId = viewModel.gameId
                    viewModel.gameClient?.configId = viewModel.joinTable!!.id
                    viewModel.gameClient?.startPingScheduler()
                    viewModel.playerList = (itemPair.second as StartResponse).players
                    viewModel.getPlayerStatus()
                    viewModel.totalRoundsCount = ((itemPair.second as StartResponse).totalRoundsCount.toDouble().toDecimalFormat()).padSingleDigit()
                    viewModel.roundsCount = ((itemPair.second as StartResponse).roundsCount.toDouble().toDecimalFormat()).padSingleDigit()
                    viewModel.addEvent("roundsCount", viewModel.roundsCount)
                    viewModel.addEvent("totalRoundsCount", viewModel.totalRoundsCount)
                    viewModel.turnCount = (itemPair.second as StartResponse).turnCount
                    viewModel.addEvent("turnCount", viewModel.turnCount)
                    viewModel.cards = (itemPair.second as StartResponse).cards
                    viewModel.jokerCard = (itemPair.second as StartResponse).joker
                    viewModel.openCard = (itemPair.second as StartResponse).openCard
                    viewModel.dropEnabled = (itemPair.second as StartResponse).isDropEnabled
                    viewModel.maxAllowedDrop = (itemPair.second as StartResponse).maxDropAllowed
                    viewModel.dealer = (itemPair.second as StartResponse).dealer

                    if (viewModel.gameInfo.isLeaderboard) {
                        if ((itemPair.second as StartResponse).prizePool.toDoubleOrNull() != null) {
                            viewModel.prizePool = ((itemPair.second as StartResponse).prizePool.toDouble()).toDecimalFormat()
                            viewModel.addEvent("prizePool", viewModel.prizePool)
                        }
                        else {
                            viewModel.prizePool = "TBA"
                            viewModel.addEvent("prizePool", viewModel.prizePool)
                        }
                    }
                    else {
                        viewModel.prizePool = (itemPair.second as StartResponse).prizePool
                        viewModel.prizePoolNew = (itemPair.second as StartResponse).prizePool
                    }

                    // Unlike start, the turn is tagged showTimer, and handleOurPlayerTurn is
                    // called before the response event is posted.
                    viewModel.activeTurn = ActiveTurn().apply {
                        from = "showTimer"
                        activePlayer = (itemPair.second as StartResponse).activePlayer
                        activePlayerTime = (itemPair.second as StartResponse).activePlayerTime
                        activePlayerTotalTime = (itemPair.second as StartResponse).activePlayerTime
                    }
                    viewModel.activeTurnPlayer = (itemPair.second as StartResponse).activePlayer

                    viewModel.handleOurPlayerTurn()

                    viewModel.getRoundWiseSkillPoints(viewModel.gameInfo.subscriptionId, viewModel.gameInfo.isLeaderboard)

                    // refreshResponse is posted instead of startResponse, so listeners can tell a
                    // resumed round from a new one.
                    viewModel.addEvent("refreshResponse", itemPair.second as StartResponse)
                    viewModel.addEvent("dealer", viewModel.dealer)
                }
                "deckack" -> {
                    // Clears selected cards and calls sendPlayerDiscards before posting the card
                    // string from the payload.
                    viewModel.gameState = "playing"
                    viewModel.selectedCards.clear()
                    viewModel.sendPlayerDiscards()
                    viewModel.addEvent("deckack", itemPair.second as String)
                }
                "joined" -> {
                    // Appends the new players to playerList without checking for names already
                    // present, then recomputes player status.
                    val responseArray = itemPair.second as JoinResponse
                    viewModel.playerList.addAll(responseArray.players)
                    viewModel.getPlayerStatus()
                }
                "rejoin" -> {
                    // Attaches each RejoinResponse to the result row with the same playerName;
                    // entries with no match are skipped. The copied list holds the same row
                    // objects, so rows change in place before the list is reassigned.
                    val list = (itemPair.second as MutableList<RejoinResponse>)
                    val existingList = viewModel.resultResponse.players.toMutableList()
                    list.forEach {
                        // firstOrNull gives null when no row matches, and indexOf(null) then
                        // returns -1, which the check below skips.
                        val item =existingList.firstOrNull { it1 -> it1.playerName ==  it.playerName}
                        val index = existingList.indexOf(item)
                        if (index != -1) {
                            existingList[index].rejoinResponse = it

                        }
                    }
                    viewModel.resultResponse.players = existingList
                    viewModel.addEvent("result", viewModel.resultResponse)
                }
                "rejoined" -> {
                    // The payload pairs a player name with a game count. The count is stored as
                    // text through toString, and that row's rejoin status becomes accepted. An
                    // unknown name changes nothing and posts no event.
                    val rejoined = itemPair.second as Pair<*, *>
                    val list = viewModel.resultResponse.players.toMutableList()

                    val item = list.firstOrNull { it.playerName == rejoined.first }

                    val index = list.indexOf(item)

                    if (index != -1) {
                        list[index].gameCount = rejoined.second.toString()
                        list[index].rejoinResponse.playerStatus = "accepted"
                        viewModel.resultResponse.players = list
                        viewModel.addEvent("result", viewModel.resultResponse)
                    }
                }
                "rejoinreject" -> {
                    // Uses the same lookup as rejoined, but only marks the row's rejoin status as
                    // rejected.
                    val playerName = itemPair.second as String
                    val list = viewModel.resultResponse.players.toMutableList()

                    val item = list.firstOrNull { it.playerName == playerName }

                    val index = list.indexOf(item)

                    if (index != -1) {
                        list[index].rejoinResponse.playerStatus = "rejected"
                        viewModel.resultResponse.players = list
                        viewModel.addEvent("result", viewModel.resultResponse)
                    }
                }
                "discardack" -> {
                    // Puts the card on the pile and sets and handles the next turn; only then does
                    // openCard become the discarded card.
                    viewModel.gameState = "playing"
                    viewModel.discardedCards.add((itemPair.second as CardPicksDrops).discardCard)

                    viewModel.activeTurn = ActiveTurn().apply {
                        from = "discardack"
                        activePlayer = (itemPair.second as CardPicksDrops).activePlayer
                        activePlayerTime = (itemPair.second as CardPicksDrops).activePlayerTime
                        // Unlike start, the total time comes from the separate totalActiveTime
                        // field.
                        activePlayerTotalTime = (itemPair.second as CardPicksDrops).totalActiveTime
                    }
                    viewModel.activeTurnPlayer = (itemPair.second as CardPicksDrops).activePlayer

                    viewModel.handleOurPlayerTurn()

                    viewModel.openCard = (itemPair.second as CardPicksDrops).discardCard
                    viewModel.addEvent("discardack", itemPair.second as CardPicksDrops)
                    // turnCount is stored through toString before its event is posted.
                    viewModel.turnCount = (itemPair.second as CardPicksDrops).turnCount.toString()
                    viewModel.addEvent("turnCount", viewModel.turnCount)
                }
                "discard" -> {
                    // Here openCard is set before handleOurPlayerTurn. State updates and
                    // sendPlayerDiscards always run; the discard event is posted only when a
                    // callback is registered.
                    viewModel.gameState = "playing"
                    viewModel.discardedCards.add((itemPair.second as CardPicksDrops).discardCard)
                    viewModel.openCard = (itemPair.second as CardPicksDrops).discardCard

                    viewModel.activeTurn = ActiveTurn().apply {
                        from = "discard"
                        activePlayer = (itemPair.second as CardPicksDrops).activePlayer
                        activePlayerTime = (itemPair.second as CardPicksDrops).activePlayerTime
                        activePlayerTotalTime = (itemPair.second as CardPicksDrops).totalActiveTime
                    }
                    viewModel.activeTurnPlayer = (itemPair.second as CardPicksDrops).activePlayer

                    viewModel.handleOurPlayerTurn()

                    viewModel.sendPlayerDiscards()
                    if (viewModel.callback != null) {
                        viewModel.addEvent("discard", itemPair.second as CardPicksDrops)
                    }
                    viewModel.turnCount = (itemPair.second as CardPicksDrops).turnCount.toString()
                    viewModel.addEvent("turnCount", viewModel.turnCount)
                }
                "nextactive" -> {
                    // Only moves the turn to the next player; the pile, open card and hand stay
                    // unchanged.
                    viewModel.gameState = "playing"

                    viewModel.activeTurn = ActiveTurn().apply {
                        from = "showTimer"
                        activePlayer = (itemPair.second as CardPicksDrops).activePlayer
                        activePlayerTime = (itemPair.second as CardPicksDrops).activePlayerTime
                        activePlayerTotalTime = (itemPair.second as CardPicksDrops).totalActiveTime
                    }
                    viewModel.activeTurnPlayer = (itemPair.second as CardPicksDrops).activePlayer

                    viewModel.handleOurPlayerTurn()

                    viewModel.turnCount = (itemPair.second as CardPicksDrops).turnCount.toString()
                    viewModel.addEvent("nextactive", itemPair.second as CardPicksDrops)
                    viewModel.addEvent("turnCount", viewModel.turnCount)
                }
                "dropped" -> {
                    viewModel.gameState = "playing"
                    // Only this player's own playerStatus becomes drop; the list entry of
                    // whichever player dropped is updated by name below.
                    if ((itemPair.second as CardPicksDrops).discardPlayerName == viewModel.playerName) {
                        viewModel.playerStatus = "drop"
                    }

                    viewModel.updatePlayerStatus((itemPair.second as CardPicksDrops).discardPlayerName, "drop")

                    viewModel.activeTurn = ActiveTurn().apply {
                        from = "showTimer"
                        activePlayer = (itemPair.second as CardPicksDrops).activePlayer
                        activePlayerTime = (itemPair.second as CardPicksDrops).activePlayerTime
                        activePlayerTotalTime = (itemPair.second as CardPicksDrops).totalActiveTime
                    }
                    viewModel.activeTurnPlayer = (itemPair.second as CardPicksDrops).activePlayer

                    viewModel.handleOurPlayerTurn()

                    viewModel.turnCount = (itemPair.second as CardPicksDrops).turnCount.toString()
                    viewModel.addEvent("dropped", itemPair.second as CardPicksDrops)
                    viewModel.addEvent("turnCount", viewModel.turnCount)
                }
                "openack" -> {
                    viewModel.gameState = "playing"
                    viewModel.selectedCards.clear()
                    // Removes the first matching card string from the pile. When the pile is left
                    // empty, the open card is cleared to an empty string.
                    viewModel.discardedCards.remove(itemPair.second as String)
                    if (viewModel.discardedCards.isEmpty()) {
                        viewModel.openCard = ""
                    }
                    viewModel.sendPlayerDiscards()
                    viewModel.addEvent("openack", itemPair.second as String)
                }
                "open" -> {
                    viewModel.gameState = "playing"
                    // The payload pair's second element is the card removed. The open event is
                    // posted only when a callback is registered.
                    viewModel.discardedCards.remove((itemPair.second as Pair<*, *>).second)
                    if (viewModel.discardedCards.isEmpty()) {
                        viewModel.openCard = ""
                    }
                    viewModel.sendPlayerDiscards()
                    if (viewModel.callback != null) {
                        viewModel.addEvent("open", itemPair.second as Pair<*, *>)
                    }
                }
                "opendenied" -> {
                    // Posts an empty payload; no state changes.
                    viewModel.addEvent("opendenied", "")
                }
                "show" -> {
                    viewModel.gameState = "show"
                    // Stores the show card from the payload's discardCard; showack below takes it
                    // as a plain string instead.
                    viewModel.showCardS = (itemPair.second as CardPicksDrops).discardCard
                    viewModel.addEvent("show", itemPair.second as CardPicksDrops)
                }
                "showintr" -> {
                    viewModel.gameState = "show"
                    viewModel.addEvent("showintr", itemPair.second as String)
                }
                "wrongshow" -> {
                    viewModel.gameState = "playing"
                    // The payload is colon-separated with the player name first, so p1:x gives p1.
                    // That player's list entry becomes drop, and the local playerStatus becomes
                    // wrong_show only when p1 is this player.
                    val split = (itemPair.second as String).split(":")
                    if (split.first() == viewModel.playerName) {
                        viewModel.playerStatus = "wrong_show"
                    }
                    viewModel.updatePlayerStatus(split.first(), "drop")
                    viewModel.addEvent("wrongshow", itemPair.second as String)
                }
                "showack" -> {
                    viewModel.gameState = "show"
                    viewModel.showCardS = (itemPair.second as String)
                    viewModel.addEvent("showack", itemPair.second as String)
                }
                "waiting" -> {
                    viewModel.addEvent("waiting", "")
                }
                "eliminated" -> {
                    // Elimination reuses the gameend event with the payload lost, so both end
                    // paths reach the same listener.
                    viewModel.addEvent("gameend", "lost")
                }
                "gameend" -> {
                    viewModel.gameState = "result"
                    viewModel.addEvent("gameend", itemPair.second as String)
                }
                "resultadd" -> {
                    viewModel.gameState = "result"
                    // Replaces the named player's whole result row with the new ResultItem; an
                    // unknown name changes nothing and posts no event.
                    val list = viewModel.resultResponse.players.toMutableList()
                    val item = list.firstOrNull {
                        it.playerName == (itemPair.second as ResultItem).playerName
                    }
                    val index = list.indexOf(item)
                    if (index != -1) {
                        list[index] = (itemPair.second as ResultItem)
                        viewModel.resultResponse.players = list
                        viewModel.addEvent("result", viewModel.resultResponse)
                    }
                }
                "result" -> {
                    viewModel.gameState = "result"
                    // Replaces resultResponse and passes its players through processPlayers before
                    // posting. Later commands such as rejoin, split, payouts and boosters edit
                    // this object's rows. The dealer is cleared here.
                    viewModel.resultResponse = (itemPair.second as ResultResponse)
                    viewModel.resultResponse.players = viewModel.processPlayers(viewModel.resultResponse.players)
                    viewModel.dealer = ""
                    viewModel.addEvent("result", viewModel.resultResponse)
                }
                "resultend" -> {
                    viewModel.gameState = "result"
                    val remainingTime = itemPair.second as String

                    serverLogger("game type: ${viewModel.gameInfo.gameType}", viewModel.gameId)

                    // Only non-pool games start the countdown, using remainingTime parsed with
                    // toLong, which throws on non-numeric text. resetGame(true) runs for every
                    // game type before resultend is posted.
                    if (viewModel.gameInfo.gameType != "pool") {
                        serverLogger("points game starting count down timer", viewModel.gameId)
                        viewModel.startCountdown(remainingTime.toLong())
                    }

                    viewModel.resetGame(true)
                    viewModel.addEvent("resultend", remainingTime)
                }
                "ping" -> {
                    // as binds tighter than +, so the payload is cast to SpeedChangeType first and
                    // then appended as text.
                    viewModel.addEvent("gameSocketStatus", "speed:" + itemPair.second as GameClient.SpeedChangeType)
                }
                "turntimer" -> {
                    viewModel.gameState = "playing"

                    // The payload is a Triple of strings: player, activePlayerTime and
                    // activePlayerTotalTime. Values such as 30 and 45 become ints through toInt,
                    // and non-numeric text throws NumberFormatException.
                    viewModel.activeTurn = ActiveTurn().apply {
                        from = "showTimer"
                        activePlayer = (itemPair.second as Triple<*, *, *>).first as String
                        activePlayerTime = ((itemPair.second as Triple<*, *, *>).second as String).toInt()
                        activePlayerTotalTime = ((itemPair.second as Triple<*, *, *>).third as String).toInt()
                    }
                    viewModel.activeTurnPlayer = (itemPair.second as Triple<*, *, *>).first as String

                    if (viewModel.callback != null) {
                        viewModel.addEvent("turntimer", itemPair.second as Triple<*, *, *>)
                    }
                }
                "leaderboardprize" -> {
                    if (viewModel.gameInfo.isLeaderboard) {
                        viewModel.prizePool = (itemPair.second as String).toDouble().toDecimalFormat().toString()
                        viewModel.addEvent("prizePool", viewModel.prizePool)
                    }
                }
                "meme" -> {
                    viewModel.addEvent("meme", itemPair.second as String)
                }
                "updateskillpoints" -> {
                    viewModel.gameState = "result"
                    // Each pair maps a name to skill points. filter(...)[0] requires every name to
                    // exist among the result rows, or IndexOutOfBoundsException is thrown. Rows
                    // are updated in place.
                    val list = (itemPair.second as MutableList<Pair<String, Double>>)
                    val existingList = viewModel.resultResponse.players.toMutableList()
                    list.forEach {
                        val item = existingList.filter { it1 -> it1.playerName == it.first }[0]
                        item.skillPoints = it.second.toDecimalFormat()
                    }
                    viewModel.resultResponse.players = existingList
                    viewModel.addEvent("result", viewModel.resultResponse)
                }
                "splitrejecta" -> {
                    val list = viewModel.resultResponse.players.toMutableList()

                    // Marks the named player's split as rejected; splitaccepta below does the same
                    // with accepted. Unknown names change nothing.
                    val item = list.firstOrNull { it.playerName == (itemPair.second as String) }

                    val index = list.indexOf(item)

                    if (index != -1) {
                        list[index].splitPlayer.playerStatus = "rejected"
                        viewModel.resultResponse.players = list
                        viewModel.addEvent("result", viewModel.resultResponse)
                    }
                }
                "autorebuycount" -> {
                    // Stores the count and the amount as numbers, then posts the raw response for
                    // display.
                    viewModel.autoReBuyCount = (itemPair.second as AutoRebuyCountResponse).rebuyCount.toInt()
                    viewModel.autoReBuyAmountNew = (itemPair.second as AutoRebuyCountResponse).rebuyAmount.toDouble()
                    viewModel.addEvent("autorebuycount", itemPair.second as AutoRebuyCountResponse)
                }
                "rebuydenied" -> {
                    viewModel.addEvent("rebuydenied", itemPair.second as String)
                }
                "rebuysuccess" -> {
                    viewModel.addEvent("rebuysuccess", "")
                }
                "payouts" -> {
                    // Sets winningAmount per named player; each name must already be a result row
                    // for the [0] index to succeed.
                    val list = (itemPair.second as MutableList<Pair<String, Double>>)
                    val existingList = viewModel.resultResponse.players.toMutableList()
                    list.forEach { pair ->
                        val existingItems = existingList.filter { it.playerName == pair.first }
                        existingItems[0].winningAmount = pair.second
                    }
                    viewModel.resultResponse.players = existingList
                    viewModel.addEvent("result", viewModel.resultResponse)
                }
                "nomorerounds" -> {
                    viewModel.addEvent("nomorerounds", "")
                }
                "deck" -> {
                    viewModel.gameState = "playing"
                    if (viewModel.callback != null) {
                        viewModel.addEvent("deck", itemPair.second as String)
                    }
                }
                "splitaccepta" -> {
                    val list = viewModel.resultResponse.players.toMutableList()

                    val item = list.firstOrNull { it.playerName == (itemPair.second as String) }

                    val index = list.indexOf(item)

                    if (index != -1) {
                        list[index].splitPlayer.playerStatus = "accepted"
                        viewModel.resultResponse.players = list
                        viewModel.addEvent("result", viewModel.resultResponse)
                    }
                }
                "split" -> {
                    val list = viewModel.resultResponse.players.toMutableList()
                    // Each SplitPlayer is attached to the row with the same name; a name with no
                    // row throws at [0].
                    for (i in itemPair.second as MutableList<SplitPlayer>) {
                        val item = list.filter { it.playerName == i.playerName }[0]
                        item.splitPlayer = i
                    }
                    viewModel.resultResponse.players = list
                    viewModel.addEvent("result", viewModel.resultResponse)
                }
                "gameinfo" -> {
                    viewModel.totalRoundsCount = (viewModel.gameInfo.rounds.toDouble().toDecimalFormat()).padSingleDigit()
                    viewModel.addEvent("totalRoundsCount", viewModel.totalRoundsCount)
                    // Replaces gameInfo, which start and refresh read for isLeaderboard and
                    // subscriptionId, and resultend reads for gameType.
                    viewModel.gameInfo = (itemPair.second as GameInfo)
                    viewModel.addEvent("gameInfo", viewModel.gameInfo)
                }
                "totalskillpoints" -> {
                    viewModel.gameState = "result"
                    // Sets only the total on the existing resultResponse; the player rows stay as
                    // they are.
                    viewModel.resultResponse.totalSkillPoints = itemPair.second as String
                    viewModel.addEvent("result", viewModel.resultResponse)
                }
                "boosters" -> {
                    viewModel.gameState = "result"

                    val list = viewModel.resultResponse.players.toMutableList()
                    val item = list.filter {
                        it.playerName == (itemPair.second as Pair<*, *>).first
                    }

                    // The payload is a (name, Double) pair. The first matching row gets the
                    // boosters value. A missing name throws at [0], and a non-Double second
                    // element throws on the cast.
                    item[0].boosters = (itemPair.second as Pair<*, *>).second as Double

                    viewModel.resultResponse.players = list
                    viewModel.addEvent("result", viewModel.resultResponse)
                }
                "autorebuyenabled" -> {
                    // The generic Triple cast is unchecked at runtime, so elements that are not
                    // Booleans fail only where they are read.
                    viewModel.autoReBuyStatus = (itemPair.second as Triple<Boolean, Boolean, Boolean>)
                    viewModel.addEvent("autorebuyenabled", itemPair.second as Triple<Boolean, Boolean, Boolean>)
                }
                "resetrebuy" -> {
                    viewModel.addEvent("resetrebuy", itemPair.second as ResetRebuyResponse)
                }
                "resetrebuycount" -> {
                    viewModel.addEvent("resetrebuycount", itemPair.second as ResetRebuyCountResponse)
                }
                "left" -> {
                    // Removes every entry with that name, so duplicates added by joined are all
                    // removed.
                    val list = viewModel.playerList.toMutableList()
                    val playerName = itemPair.second as String
                    list.removeAll {
                        it.playerName == playerName
                    }
                    viewModel.playerList = list
                    viewModel.getPlayerStatus()
                    viewModel.addEvent("leftResponse", itemPair.second as String)
                }
                "noplayersleft" -> {
                    viewModel.addEvent("noplayersleft", "")
                }
                "zeropercentcommission" -> {
                    viewModel.addEvent("zeropercentcommission", itemPair.second as ZeroCommissionResponse)
                }
                "zeropercentcommissionresult" -> {
                    viewModel.addEvent("zeropercentcommissionresult", itemPair.second as ZeroCommissionResultResponse)
                }
                "toss" -> {
                    viewModel.tossResponse = (itemPair.second as PlayerToss)
                    viewModel.addEvent("tossResponse", viewModel.tossResponse)
                }
                "discards" -> {
                    // clear empties the old list object before a new list replaces the field. The
                    // payload is split on commas, so a,b gives [a, b], and an empty payload gives
                    // a list with one empty string.
                    viewModel.discardedCards.clear()
                    viewModel.discardedCards = (itemPair.second.toString().split(",")).toMutableList()
                }
                "priceperround" -> {
                    // The rebuy amount and slab multipliers are stored without posting an event.
                    viewModel.autoReBuyAmount = (itemPair.second as PricePerRound).rebuyInAmount
                    viewModel.minSlabsMultiplier = (itemPair.second as PricePerRound).minSlabRebuyMultiplier
                    viewModel.maxSlabsMultiplier = (itemPair.second as PricePerRound).maxSlabRebuyMultiplier
                    viewModel.partialSlabsMultiplier = (itemPair.second as PricePerRound).partialSlabRebuyMultiplier
                }
                "count" -> {
                    viewModel.addEvent("count", itemPair.second as String)
                }
                "close" -> {
                    viewModel.addEvent("closeGame", "")
                }
                "autorebuysuccess" -> {
                    viewModel.addEvent("autorebuysuccess", itemPair.second as String)
                }
                "rebuyenabled" -> {
                    viewModel.addEvent("rebuyenabled", itemPair.second as String)
                }
                "playerdiscards" -> {
                    viewModel.playerDiscards.clear()
                    // clear empties the previous list object before the field takes the payload
                    // list itself.
                    viewModel.playerDiscards = itemPair.second as MutableList<PlayerDiscards>
                    viewModel.addEvent("playerDiscards", viewModel.playerDiscards)
                }
                "leaderboardranks" -> {
                    viewModel.lbMembers.clear()

                    // Rows with the signed-in user name go first, then all others in their given
                    // order, so [x, me, y] becomes [me, x, y].
                    val withUserAtFirst = arrayListOf<LbMember>()
                    withUserAtFirst += (itemPair.second as MutableList<LbMember>).filter { it.userName ==  getUserString("USER_NAME") }
                    withUserAtFirst += (itemPair.second as MutableList<LbMember>).filter { it.userName !=  getUserString("USER_NAME") }

                    // lbMembers was cleared above, so it ends up holding exactly the reordered
                    // list before updateRanks runs.
                    viewModel.lbMembers += withUserAtFirst
                    viewModel.updateRanks()
                }
            }
        }
    }
}
