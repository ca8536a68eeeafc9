package com.quareren.rummy.ui.game.viewModel

import android.annotation.SuppressLint
import android.util.Log
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson

@Suppress("MagicNumber")
@SuppressLint("CheckResult")
class TournamentsGameViewModel(
    tableId: String,
    gameId: String,
    entryFee: Int
) : BaseGameViewModel(
    tableId,
    gameId,
    entryFee
) {

    /**
     * True when no player in the message holds this seat; an empty player list makes every seat
     * free.
     */
    private fun seatFree(
        seatNo: Int, waitingTableMessage: WaitingTableMessage
    ): Boolean {
        return waitingTableMessage.players.any {
            it.seatNo == seatNo
        }.not()
    }


    /**
     * Seat numbers run from 1 to 6, and the search order in tourStart follows this list.
     */
    private fun everySeatNo(): List<Int> {

        return listOf(1, 2, 3, 4, 5, 6)
    }

    init {
        log("TournamentsGameViewModelInitInvoke", "entered")

        // Every raw handler below ignores an empty argument list. A payload that does not start
        // with "{" is only logged and never parsed. waitingTable is logged only and changes no
        // state.
        socketIO.setupEvent("waitingTable", Runnable {
            socketIO.socket.off("waitingTable")
            socketIO.socket.on("waitingTable") { args ->
                val logsDisabled = false
                if (args.size == 0) return@on
                val serverMessage = args[0].toString()
                if (logsDisabled.not()) {
                    log("SocketIo, waitingTable", serverMessage)
                }
                if (serverMessage.startsWith("{")) {
                    val serverEvent = getGson().fromJson<AnyModel>(serverMessage)
                    try {
                        logUnlimited("${socketIO.socket.id()}, SocketIo, waitingTable", serverEvent.toJson())
                        runOnMain {
                            serverLogger("receiving event name: waitingTable value: $serverEvent", tableId, gameUid)
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain { e.logM("receiving event in socket view model ") }
                    }
                }
            }
        })

        on("GAME_PRIZE") {
            val anyModel = it.fromJson<AnyModel>()
            val rankDetails = anyModel.info.getAsJsonObject("prize").getAsJsonObject("rankDetails")
            val rankArray = arrayListOf<RankDetail>()
            // Keys look like "r21": lowercasing and removing every "r" gives "21". Only the
            // ordinal suffix is kept in rank, not the number.
            rankDetails.getAsJsonObject(tournamentId).keySet().map { key ->
                var rank = key.toLowerCase().replace("r", "")
                // A value starting with "1" always gets "TH", so "11", "12" and "13" are "TH". So
                // is "1" itself. "2" gives "ND" and "21" gives "ST".
                rank = if (rank.endsWith("1") and rank.startsWith("1").not()) {
                    "ST"
                } else if (rank.endsWith("2") and rank.startsWith("1").not()) {
                    "ND"
                } else if (rank.endsWith("3") and rank.startsWith("1").not()) {
                    "RD"
                } else "TH"
                // The prize block is keyed by the current tournamentId. If that key is absent, the
                // lookup fails before any rank is added.
                val rankDetail = rankDetails.getAsJsonObject(tournamentId).getAsJsonObject(key)
                rankArray.add(
                    RankDetail(
                        rank, rankDetail.get("r").asString ?: "", "TournamentsGameViewModel",
                        rankDetail.get("d").asString ?: "", rankDetail.get("i").asString ?: "", "",
                        rankDetail.get("p").asString ?: ""
                    )
                )
            }
            // The whole list is replaced, in the key order of the JSON object.
            prizeDistributionAll.set(rankArray)
        }


        socketIO.setupEvent("refillInplay", Runnable {
            socketIO.socket.off("refillInplay")
            socketIO.socket.on("refillInplay") { args ->
                val logsDisabled = false
                if (args.size == 0) return@on
                val serverMessage = args[0].toString()
                if (logsDisabled.not()) {
                    log("SocketIo, refillInplay", serverMessage)
                }
                if (serverMessage.startsWith("{")) {
                    val serverEvent = getGson().fromJson<AnyModel>(serverMessage)
                    try {
                        logUnlimited("${socketIO.socket.id()}, SocketIo, refillInplay", serverEvent.toJson())
                        runOnMain {
                            serverLogger("receiving event name: refillInplay value: $serverEvent", tableId, gameUid)
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain { e.logM("receiving event in socket view model ") }
                    }
                }
            }
        })

        on("endRound") {
            runOnMain {
                serverLogger("receiving event name: endRound value: $it", tableId, gameUid)
            }

            val anyModel = it.fromJson<AnyModel>()
            // Events carrying an error message leave the score and show state untouched.
            if (anyModel.error.isNotEmpty()) {
                return@on
            }

            val endRoundMessage = anyModel.info.get("data").fromJson<EndRoundMessage>()

            // Resetting to 0 before setting the real score means a repeat of the same score still
            // counts as a new set. A score that is not numeric ends up as 0.0.
            playerWinScore.set(0)
            playerWinScore.set(endRoundMessage.score.toDoubleOrNull() ?: 0.0)

            if (isGameStarted) {
                clearShowData()
            }

            // The pending entry is matched by this event's serialized JSON.
            waitingForNetworkCount.remove(anyModel.toJson())
        }

        on("dropped") {
            runOnMain {
                serverLogger("receiving event name: dropped value: $it", tableId, gameUid)
            }

            val anyModel = it.fromJson<AnyModel>()
            if (anyModel.error.isNotEmpty()) {
                return@on
            }

            runOnMain {
                serverLogger("receiving event name: dropped value: $it", tableId, gameUid)
            }

            // Show data is cleared only while a game is running, as in endRound.
            if (isGameStarted) {
                clearShowData()
            }
        }

        socketIO.setupEvent("discardPickCard", Runnable {
            socketIO.socket.off("discardPickCard")
            socketIO.socket.on("discardPickCard") { args ->
                val logsDisabled = false
                if (args.isEmpty()) return@on
                val serverMessage = args[0].toString()
                if (!logsDisabled) {
                    log("SocketIo, discardPickCard", serverMessage)
                }

                if (serverMessage.startsWith("{")) {
                    val serverEvent = serverMessage.fromJson<AnyModel>()
                    try {
                        logUnlimited("${socketIO.socket.id()}, SocketIo, discardPickCard", serverEvent.toJson())

                        runOnMain {
                            serverLogger("receiving event name: discardPickCard value: $serverEvent", tableId, gameUid)
                            // The card positions are taken from the cards the player holds.
                            // Nothing happens before the game has started.
                            if (serverEvent.success and isGameStarted) {

                                _discardCardAt.data = null
                                val shortForm = serverEvent.info.get("data").get("discardCard").asString
                                // return@forEachIndexed only ends the current iteration. A later
                                // group holding the same card overwrites the result, so this keeps
                                // the last group with the card, at its last position there.
                                cardGroups.data.forEachIndexed { index, cardGroup ->
                                    val cardIndex = cardGroup.indexOfLast {
                                        it.shortForm == shortForm
                                    }
                                    if (cardIndex != -1) {
                                        val card = cardGroup[cardIndex]
                                        _discardCardAt.data = Triple(index, cardIndex, card)
                                        return@forEachIndexed
                                    }
                                }
                                // After 500 ms, myTable is read at run time, not when the event
                                // arrived. Only a non-empty refillUser triggers the refillinplay
                                // emit followed by the dialog "over" emit.
                                socketIO.socketHandler.postDelayed(object : Runnable {
                                    override fun run() {
                                        run {
                                            val text =
                                                "discardPickCard, refillUser: ${myTable.refillUser}, refillUserTimer: ${myTable.refillUserTimer}"
                                            serverLogger(text, tableId, gameUid)
                                            if (myTable.refillUser.isNotEmpty()) {
                                                val gson = JsonObject().apply {
                                                    addProperty("tableId", tableId)
                                                    addProperty("refillUserId", myTable.refillUser)
                                                }
                                                serverLogger("refillinplay emit gson: $gson", tableId, gameUid)

                                                emit("refillinplay", gson)
                                                val dialogGson = JsonObject().apply {
                                                    addProperty("dialog", "over")
                                                }

                                                emit("dialog", dialogGson)

                                            }
                                        }

                                    }
                                }, 500)
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain {
                            e.logM("receiving event in socket view model ")
                        }
                    }

                }
            }
        })

        on("gameGraph") {
            try {
                logUnlimited("$gameUid,gameGraph", it)
                runOnMain {
                    serverLogger("receiving event name: gameGraph value: $it", tableId, gameUid)

                    var listPoints = 0
                    var max = 0
                    // Each name becomes its first two letters in upper case, joined with ", ". A
                    // name shorter than two characters throws here, and the catch below handles
                    // it.
                    val playerNames = it.fromJson<AnyModel>().info.get("playerNames").fromJson<JsonArray>().map {
                        it.asString
                    }.also {
                        // listPoints is the number of player names. It becomes the third
                        // ScoreGraph value.
                        listPoints = it?.size ?: 0
                        max = listPoints - 1

                    }.joinToString { it.substring(0, 2).toUpperCase() }
                    val listScors = java.util.ArrayList<ArrayList<Double>>()
                    listScors.add(java.util.ArrayList())
                    listScors.add(java.util.ArrayList())

                    it.fromJson<AnyModel>().info.get("data").fromJson<JsonArray>()
                        .forEachIndexed { index, jsonElement ->
                            jsonElement.asJsonObject.get("graph").fromJson<JsonArray>().forEach {
                                // Series alternate between two lists: entries 0, 2, 4 feed list 0
                                // and entries 1, 3, 5 feed list 1. Every point is divided by 80,
                                // so 40 becomes 0.5.
                                listScors[index % 2].add(it.asDouble / 80.0)
                            }
                        }




                    winLossGraph.data = ScoreGraph(
                        playerNames,
                        listScors,
                        listPoints.toDouble()
                    )
                }
            } catch (e: Exception) {
                runOnMain {
                    e.printTrace()
                    e.logM("receiving event in socket view model ")
                }
            }
        }


        socketIO.setupEvent("Newpoint", Runnable {
            socketIO.socket.off("Newpoint")
            socketIO.socket.on("Newpoint") { args ->
                val disableLog = false
                if (args.isEmpty()) return@on
                val serverMessage = args[0].toString()
                if (!disableLog) {
                    log("SocketIo, Newpoint", serverMessage)
                }
                if (serverMessage.startsWith("{")) {
                    try {
                        val serverEvent = serverMessage.fromJson<AnyModel>()
                        logUnlimited("${socketIO.socket.id()}, SocketIo, Newpoint", serverEvent.toJson())
                        runOnMain {
                            serverLogger("receiving event name: Newpoint value: $serverEvent", tableId, gameUid)

                        }
                    } catch (e: Exception) {

                        e.printTrace()
                        runOnMain { e.logM("receiving event in socket view model ") }
                    }
                }
            }
        })

        on("tourStart") {
            try {
                logUnlimited("$uniqueUserId: ,tourStart", it)
                runOnMain {
                    serverLogger("receiving event name: tourStart value: $it", tableId, gameUid)
                }
                val waitingTableMessage = it.fromJson<WaitingTableMessage>()
                // A room with no gameRoomId only updates the waiting count. The seat layout is
                // rebuilt only for a player who is here before the game starts.
                if (waitingTableMessage.roomId.isNotEmpty() and waitingTableMessage.gameRoomId.isEmpty()) {

                    runOnMain {
                        waitingPlayersCountLD.value = waitingTableMessage.playCount
                    }
                } else if (youAreHere.get() and isGameStarted.not() and waitingTableMessage.roomId.isNotEmpty()) {
                    // Counts only real players; seat placeholders have an empty userId.
                    val length = waitingTableMessage.players.count {
                        it.userId.isEmpty().not()
                    }
                    // This is the lowest seat from 1 to 6 that is free in the message stored from
                    // the previous tourStart, not the one just received. It falls back to 6 when
                    // all six are taken. It requires a stored message with a player list.
                    val freeSeatNo = everySeatNo().map {
                        if (this.waitingTableMessage?.players?.any { player -> player.seatNo == it.toInt() }?.not()!!)
                            it.toInt()
                        else
                            0
                    }.find { it != 0 }.let { if (it == null) 6 else it }
                    // Gives "inPlayAmount6" for a six-player table and "inPlayAmount-1" otherwise.
                    // It is only logged.
                    val inPlay = "inPlayAmount${if (waitingTableMessage.playerCount == 6) waitingTableMessage.playerCount else -1}"
                    log("selected inPlay", inPlay)
                    // This is taken from the list as received, before the reorder below. With no
                    // real players the index is -1 and the catch handles it.
                    val player = waitingTableMessage.players[length - 1]

                    val sortedPlayers = mutableListOf<WaitingTableMessage.Player>()
                    sortedPlayers.addAll(waitingTableMessage.players)
                    sortedPlayers.sortBy {
                        it.seatNo
                    }

                    var seatNo123456 = 0
                    val freeSeats = java.util.ArrayList<WaitingTableMessage.Player>()
                    // Seats are visited as (5 - it) % 6 + 1, which gives 5, 4, 3, 2, 1. For it =
                    // 6, Kotlin's % keeps the dividend's sign, so i is -1 and the seat is 0. An
                    // occupied seat takes the next player in ascending seat order; a free seat
                    // gets an empty placeholder carrying that seat number.
                    mutableListOf(1, 2, 3, 4, 5, 6).forEach {
                        val i = (5 - it) % 6
                        if (seatFree(i + 1, waitingTableMessage).not()) {
                            freeSeats.add(sortedPlayers[seatNo123456++])
                        } else {
                            val player = WaitingTableMessage.Player()
                            player.seatNo = i + 1
                            freeSeats.add(player)
                        }
                    }

                    // The incoming message's list is rewritten in place to the six-entry layout
                    // before it is stored.
                    waitingTableMessage.players.clear()
                    waitingTableMessage.players.addAll(freeSeats)


                    // This reads the stored message before the next line replaces it, so the seat
                    // comes from the previous tourStart.
                    this@TournamentsGameViewModel.seatNo.set(this.waitingTableMessage?.players?.find { it.userId == this.user?._id }?.seatNo)
                    this@TournamentsGameViewModel.waitingTableMessage = waitingTableMessage
                    this@TournamentsGameViewModel.player = player
                    this@TournamentsGameViewModel.freeSeatNo = freeSeatNo
                    // The list is copied so sorting by playCount in ascending order does not
                    // reorder the message's own list.
                    val similarGames = java.util.ArrayList(waitingTableMessage.similarGames ?: emptyList())

                    similarGames.sortBy {
                        it.playCount
                    }


                    runOnMain {
                        waitingPlayersCountLD.value = waitingTableMessage.players.count { it.userId.isEmpty().not() }
                    }
                    getWaitingPlayerCount()
                }
                if (youAreHere.get() and isGameStarted.not()) {
                    val tableType = "${waitingTableMessage.players.count {
                        it.userId.isEmpty().not()
                    }}"
                }
            } catch (e: Exception) {
                e.printTrace()
                runOnMain { e.logM("receiving event in socket view model ") }
            }

        }

        socketIO.setupEvent("discardCard", Runnable {
            socketIO.socket.off("discardCard")
            socketIO.socket.on("discardCard") { args ->
                val logsDisabled = false
                if (args.isEmpty()) return@on
                val serverMessage = args[0].toString()
                if (logsDisabled.not()) {
                    log("SocketIo, discardCard", serverMessage)
                }
                if (serverMessage.startsWith("{")) {
                    val serverEvent = getGson().fromJson<AnyModel>(serverMessage)
                    try {
                        logUnlimited("${socketIO.socket.id()}, SocketIo, discardCard", serverEvent.toJson())
                        runOnMain {
                            serverLogger("receiving event name: serverEvent value: $serverEvent", tableId, gameUid)
                            // The channelId must equal the current game's _id. Discards from other
                            // channels are ignored.
                            if (serverEvent.success && isGameStarted &&
                                serverEvent.info.get("channelId").asString == gameInfo.gameDetails._id
                            ) {

                                _discardCardAt.data = null
                                val shortForm = serverEvent.info.get("data").get("discardCard").asString
                                val cardGroupList = cardGroups.data!!
                                // search from the last group backwards and stop at the first match
                                for (index in cardGroupList.size - 1 downTo 0) {
                                    val cardGroup = cardGroupList[index]
                                    val cardIndex = cardGroup.indexOfLast {
                                        it.shortForm == shortForm
                                    }
                                    if (cardIndex != -1) {
                                        val card = cardGroup[cardIndex]
                                        _discardCardAt.data = Triple(index, cardIndex, card)
                                        break
                                    }
                                }
                                // The discard position is cleared after 500 ms, so observers see
                                // it only briefly.
                                socketIO.socketHandler.postDelayed({
                                    _discardCardAt.data = null
                                }, 500)
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain {
                            e.logM("receiving event in socket view model ")
                        }
                    }
                }
            }
        })

        socketIO.setupEvent("gameStart", Runnable {
            socketIO.socket.off("gameStart")
            socketIO.socket.on("gameStart") { args ->
                val logsDisabled = false
                if (args.isEmpty()) return@on
                val serverMessage = args[0].toString()
                if (logsDisabled.not()) {
                    log("SocketIo, gameStart", serverMessage)
                }
                if (serverMessage.startsWith("{")) {
                    val serverEvent = serverMessage.fromJson<AnyModel>()
                    try {
                        logUnlimited("${socketIO.socket.id()}, SocketIo, gameStart", serverEvent.toJson())

                        runOnMain {
                            serverLogger("receiving event name: gameStart value: $serverEvent", tableId, gameUid)
                            // Only a successful start for a player who is here reaches
                            // handleGameStart.
                            if (serverEvent.success and youAreHere.get()) {
                                handleGameStart(serverEvent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain {
                            e.logM("receiving event in socket view model ")
                        }
                    }
                }
            }
        })

        socketIO.setupEvent("pickCard", Runnable {
            socketIO.socket.off("pickCard")
            socketIO.socket.on("pickCard") { args ->
                val logsDisabled = false
                if (args.isEmpty()) return@on
                val serverMessage = args[0].toString()
                if (logsDisabled.not()) {
                    log("SocketIo, pickCard", serverMessage)
                }
                if (serverMessage.startsWith("{")) {
                    val serverEvent = serverMessage.fromJson<AnyModel>()
                    try {
                        logUnlimited("${socketIO.socket.id()}, SocketIo, pickCard", serverEvent.toJson())
                        runOnMain {
                            serverLogger("receiving event name: pickCard value: $serverEvent", tableId, gameUid)
                            if (serverEvent.success and isGameStarted) {
                                _pickedCardAt.data = null
                                val shortForm = serverEvent.info.get("data").get("pickCard").asString
                                // As in discardPickCard, a later matching group overwrites the
                                // result: this keeps the last group holding the card, at its first
                                // position there.
                                cardGroups.data.forEachIndexed { index, cardGroup ->
                                    val cardIndex = cardGroup.indexOfFirst {
                                        it.shortForm == shortForm
                                    }
                                    if (cardIndex != -1) {
                                        val card = cardGroup[cardIndex]
                                        _pickedCardAt.data = Triple(index, cardIndex, card)
                                        return@forEachIndexed
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain {
                            e.logM("receiving event in socket view model ")
                        }
                    }
                }
            }
        })

        socketIO.setupEvent("dealer", Runnable {
            socketIO.socket.off("dealer")
            socketIO.socket.on("dealer") { args ->
                val logsDisabled = false
                if (args.isEmpty()) return@on
                val serverMessage = args[0].toString()
                if (logsDisabled.not()) {
                    log("SocketIo, dealer", serverMessage)
                }
                if (serverMessage.startsWith("{")) {
                    val serverEvent = serverMessage.fromJson<AnyModel>()
                    try {
                        logUnlimited("${socketIO.socket.id()}, SocketIo, dealer", serverEvent.toJson())

                        runOnMain {
                            serverLogger("receiving event name: dealer value: $serverEvent", tableId, gameUid)
                            // Any missing step in the path yields null, which never equals
                            // gameUid, so the event is dropped.
                            val dealerGameId = serverEvent.info.getAsJsonObject("data")?.get("gameId")?.asString
                            Log.i("gameId", "$dealerGameId $gameUid")
                            if (dealerGameId == gameUid) {
                                _dealActionEvent.data = serverEvent
                                // The deal event is cleared after 5 seconds.
                                socketIO.socketHandler.postDelayed(object : Runnable {
                                    override fun run() {
                                        _dealActionEvent.data = null
                                    }
                                }, 5000)
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain {
                            e.logM("receiving event in socket view model ")
                        }
                    }

                }
            }
        })


    }











    /**
     * Logs the current leaderboard, then calls notify() on it.
     */
    private class LeaderboardRefreshAction(private val viewModel: TournamentsGameViewModel) : () -> Unit {
        override fun invoke() {
            log("SocketIo, LeaderboardRefresh: cc", viewModel._leaderboardPlayers.value)
            viewModel._leaderboardPlayers.notify()
        }
    }

    private class ClearShowDataAction(private val viewModel: TournamentsGameViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.clearShowData()
        }
    }

    private object PlayShowSoundAction : () -> Unit {
        override fun invoke() {
            playAudio(R.raw.show_2)
        }
    }

    /**
     * -1 in _showTime marks that no show timer is running.
     */
    fun clearShowData() {
        _groupSet.notify()
        _showTime.data = -1L
    }

    private class ShowTimeUpdater(
        private val viewModel: TournamentsGameViewModel,
        private val anyModel: AnyModel
    ) : Runnable {
        override fun run() {
            // Reads info.data.eventTimer when run, not when created. A missing field throws at
            // that point.
            viewModel._showTime.data = anyModel.info.get("data").get("eventTimer").asLong
        }
    }
}
