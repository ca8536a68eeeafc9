/*
 * Turns one server event, wrapped in an AnyModel, into state changes on a PoolsGameViewModel: the
 * name under info["event"] picks a branch, and the payload under info["data"] is parsed into model
 * objects or read field by field. Every branch runs inside vm.apply, so it reads and writes the
 * view model's fields and LiveData holders directly. Several branches depend on state left by
 * earlier events: gameInfo from gameStart is read by gameComplete, rejoinedUsers from
 * rejoinedUsers is read by newGame, and previousOpennedCard from playerTurn is read by
 * playerAction. Payload parts that may come either as JSON or as a JSON-encoded string are first
 * parsed from their text and then, if that fails, read as the raw element. Delayed work is posted
 * on socketIO.socketHandler, so the order of its effects against later events depends on those
 * delays.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.double
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.int
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.set
import com.github.salomonbrys.kotson.string
import com.google.gson.Gson
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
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
import com.quareren.rummy.ui.game.model.JoinGameResponse
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.RejoinCountUser
import com.quareren.rummy.ui.game.model.RejoinedUsers
import com.quareren.rummy.ui.game.model.SplitRequest
import com.quareren.rummy.ui.game.view.PoolsGameFragment
import com.quareren.rummy.utils.Constants
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Handles the socket events received by a [PoolsGameViewModel].
 */
class PoolsGameViewModelEventLambda(private val anyModel: Any, private val vm: PoolsGameViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Runs the whole dispatch synchronously on the calling thread, apart from the work that is
     * explicitly posted, run through runOnMain, or run through executeOnBackground.
     */
    override fun invoke() {
        vm.apply {
            // The `as` cast throws ClassCastException when anyModel is not an AnyModel. An event
            // whose success flag is false is dropped before its name is even read.
            val data = anyModel as AnyModel
            if (!data.success)
                return

            // The when has no else branch, so any event name not matched below is silently
            // ignored.
            when (data.info["event"].string) {
                "gameTrigger" -> {
                    serverLogger(
                        "receiving event name: gameTrigger",
                        tableId, gameUid
                    )

                    // Any dialog still open from the previous game is closed through runOnMain
                    // before the join for the triggered game starts.
                    runOnMain {
                        dismissDialog()
                    }
                    // The second element of the pair is null, so no leaderboard list travels with
                    // this value; endGame later sends 0 together with the parsed list.
                    winningFireworksLD.data = 8 to null
                    // Cleared here and set to true by newGame, so the flag tells which of the two
                    // events arrived last.
                    isNewGameTriggered = false

                    val gameDetails = data.info["data"]["gameDetails"]
                    // A primitive gameDetails, meaning a JSON-encoded string, is parsed from its
                    // text into a tree first. If that parse or the mapping throws, the raw element
                    // is handed to Gson as it is.
                    val res = try {
                        gson.fromJson<GameTrigger>(
                            if (!gameDetails.isJsonObject && !gameDetails.isJsonArray) gameDetails.string.toJsonTree() else gameDetails
                        )
                    } catch (e: Exception) {
                        gson.fromJson<GameTrigger>(gameDetails)
                    }

                    // The same userId is sent under both userId and userUniqueId. The game id
                    // comes from the parsed trigger, so a failed parse above stops the join before
                    // anything is sent.
                    val listArg = jsonObject(
                        "tableId" to tableId,
                        "userId" to userId,
                        "userUniqueId" to userId,
                        "gameId" to res._id,
                    )

                    // The callback logs the game id and applies the joinGame answer.
                    val callBackListener = { r: Any? ->
                        log("SocketIo, joinGame", "${res._id}")
                        JoinGameResponseCallback(vm, res).invoke(r?.let { gson.fromJson<JoinGameResponse>(gson.toJsonTree(it)) })
                    }
                    // The socket connection is requested before the join is queued, so letsRejoin
                    // has a connection to use.
                    socketIO.connect()

                    // The join is only queued when add returns true for "joinGame". The entry then
                    // acts as an in-flight marker that keeps repeated triggers from sending
                    // parallel joins until clearEvent removes it.
                    if (eventsInProgress.add("joinGame")) {
                        val clearEvent =
                            Runnable { eventsInProgress.remove("joinGame") }
                        // The marker is removed after 7000 ms even if nothing else clears it.
                        // clearEvent is also handed to letsRejoin, so both paths run the same
                        // removal.
                        socketIO.socketHandler.postDelayed(clearEvent, 7000L)
                        // BooleanRef is a mutable boolean box that starts as false. It is passed
                        // by reference to letsRejoin together with the listener that turns the
                        // answer into a JoinGameResponse.
                        val send_res = Ref.BooleanRef()
                        executeOnBackground {
                            letsRejoin(listArg, "joinGame", clearEvent, send_res, callBackListener)
                        }
                    }
                }

                "leaderboard" -> {
                    if (!data.success)
                        return

                    serverLogger(
                        "receiving event name: leaderboard",
                        tableId, gameUid
                    )

                    // Set before the payload is parsed, so the flag is already true even if the
                    // parse below throws.
                    leaderboardDisplayed = true

                    val res_2 = data.info["data"]["leaderboardDetails"]
                    // a string payload is read as JSON first, the raw element is the fallback
                    val res = try {
                        gson.fromJson<List<LeaderboardPlayer>>(
                            if (!res_2.isJsonObject && !res_2.isJsonArray) res_2.string.toJsonTree() else res_2
                        )
                    } catch (e: Exception) {
                        gson.fromJson<List<LeaderboardPlayer>>(res_2)
                    }

                    // The whole data object goes to updateLeaderBoard, not only the list parsed
                    // above.
                    updateLeaderBoard(data.info["data"])
                    try {
                        // For the local user's own row: if that row is DROP while some player
                        // already has VALID_SHOW and another is still ACTIVE, the leaderboard
                        // fragment shows the waiting text. For example, rows [me: DROP, A:
                        // VALID_SHOW, B: ACTIVE] switch the message, and [me: DROP, A: VALID_SHOW]
                        // do not.
                        res.firstOrNull { it.userUniqueId == userId }?.apply {
                            if (status == "DROP" &&
                                res.isNotEmpty() &&
                                res.any { it.status == "VALID_SHOW" } &&
                                res.isNotEmpty() && res.any { it.status == "ACTIVE" }
                            ) {
                                (gameFragment as PoolsGameFragment).leaderboardFragment.leaderboardMsgText =
                                    getString(R.string.waiting_for_other_player_s_to_submit)
                            }
                        }
                    } catch (e: Exception) {
                        // The cast to PoolsGameFragment throws when gameFragment is null or of
                        // another type. The catch only logs it, so the status copy below still
                        // runs.
                        e.printTrace()
                    }

                    // Each player's status is overwritten in place from the leaderboard row with
                    // the same userUniqueId. Players without a matching row keep their old status.
                    _players.data?.forEach { player ->
                        res.firstOrNull { it.userUniqueId == player.userUniqueId }?.apply {
                            player.status = this.status
                        }
                    }
                    // The list is changed in place rather than replaced, so observers are told
                    // through notify().
                    _players.notify()
                }

                "newGame" -> {
                    serverLogger(
                        "receiving event name: newGame",
                        tableId, gameUid
                    )

                    runOnMain { dismissDialog() }
                    isNewGameTriggered = true

                    // New table details are only published while no game-end message is set. A
                    // player who has already been told the game ended does not get the next table.
                    if (_gameEnded.value == null)
                        _newGameDetails.data = data.info["data"]["tableDetails"]

                    // Split offers from the previous game are discarded.
                    splitUsers = mutableListOf()
                    // The leaderboard JSON inside data.info is changed in place: rows for users
                    // listed as dropped or rejoined in the stored rejoinedUsers get totalPoints
                    // -2. This has to run before updateLeaderBoard below, which reads the same
                    // tree. A null rejoinedUsers leaves every row as it is.
                    data.info["data"]["leaderboardDetails"].array.forEach {
                        if (rejoinedUsers?.droppedUsers?.contains(it["userUniqueId"].string) == true) {
                            it["totalPoints"] = -2
                        } else if (rejoinedUsers?.rejoinedUsers?.contains(it["userUniqueId"].string) == true) {
                            it["totalPoints"] = -2
                        } else if (rejoinedUsers?.waitingUsers?.contains(it["userUniqueId"].string) == true) {
                        }
                    }

                    log("SocketIo, LeaderboardRefresh", "newGame")
                    updateLeaderBoard(data.info["data"])

                    // The local user counts as eliminated when their poolUsers row has totalPoints
                    // at or above poolType. For example, 104 points in a 101 pool qualifies, and
                    // 100 does not.
                    val isEliminated =
                        data.info["data"]["poolUsers"].array.firstOrNull { it["userUniqueId"].string == userId && it["totalPoints"].int >= poolType }

                    if (isEliminated != null) {
                        // In Tokens games, elimination always ends the game for this user.
                        if (amountType == "Tokens") {
                            _gameEnded.data = getString(R.string.you_are_eliminated)
                        } else {
                            // For other amount types, the ACTIVE players decide. A single ACTIVE
                            // player ends the game outright.
                            val activeUsers =
                                data.info["data"]["poolUsers"].array.filter { it["status"].string == "ACTIVE" }

                            if (activeUsers.size == 1) {
                                _gameEnded.data = getString(R.string.you_are_eliminated)
                            } else {
                                // With no ACTIVE players, maxPoint falls back to 0. In that case
                                // only a poolType outside 101, 201 and 51 sets the game-end
                                // message.
                                val maxPoint =
                                    activeUsers.maxOfOrNull { it["totalPoints"].int } ?: 0
                                // The top ACTIVE score is checked against a per-pool threshold.
                                // For example, in a 101 pool a leader at 85 sets the eliminated
                                // message, while a leader at 60 leaves _gameEnded unchanged and
                                // the user stays at the table.
                                when (poolType) {
                                    101 -> {
                                        if (maxPoint >= 80) {
                                            _gameEnded.data = getString(R.string.you_are_eliminated)
                                        }
                                    }
                                    201 -> {
                                        if (maxPoint >= 175) {
                                            _gameEnded.data = getString(R.string.you_are_eliminated)
                                        }
                                    }
                                    51 -> {
                                        if (maxPoint >= 40) {
                                            _gameEnded.data = getString(R.string.you_are_eliminated)
                                        }
                                    }
                                    else -> {
                                        _gameEnded.data = getString(R.string.you_are_eliminated)
                                    }
                                }
                            }
                        }
                    }

                    // A second notification is sent 2000 ms later, so observers refresh again
                    // after the changes made by this branch.
                    socketIO.socketHandler.postDelayed({
                        _leaderboardPlayers.notify()
                    }, 2000L)

                    // Any split shown for the previous game is cleared before the new one starts.
                    _split.data = null

                    // The pool leaderboard is fetched with an empty callback, so nothing here
                    // waits on the result.
                    getPoolLeaderboard { }
                }

                "playerTurn" -> {
                    val discardCards = data.info["data"]["discardCards"]
                    // The element type comes from the declared type of openedCards. The
                    // string-or-tree fallback works the same way as for the other payloads.
                    openedCards = try {
                        gson.fromJson(
                            if (!discardCards.isJsonObject && !discardCards.isJsonArray) discardCards.string.toJsonTree() else discardCards
                        )
                    } catch (e: Exception) {
                        gson.fromJson(discardCards)
                    }
                    val turnJson = data.info["data"]
                    // PlayerTurn is parsed from the whole data object, which is the same source as
                    // discardCards above.
                    val res = try {
                        gson.fromJson<PlayerTurn>(
                            if (!turnJson.isJsonObject && !turnJson.isJsonArray) turnJson.string.toJsonTree() else turnJson
                        )
                    } catch (e: Exception) {
                        gson.fromJson<PlayerTurn>(turnJson)
                    }
                    serverLogger(
                        "receiving event name: playerTurn user: ${res.userName}",
                        tableId, gameUid
                    )
                    _playerTurn.data = res

                    // The sound and notification only fire when it is the local user's turn and
                    // the app is in the background. openedCards must be non-empty here, because
                    // last() throws on an empty list.
                    if (res.playerTurn == userId && !MyApplication.isInForeground) {
                        log("playerTurnLog", "flag2, background")
                        playAudio2(R.raw.turn_sound)
                        currentActivity?.showHighPriorityNotification(
                            "\uD83D\uDCE2 Alert - It's your turn!",
                            "Make a move now!",
                            "", Card.fromShortForm(openedCards.last())
                        )
                    }

                    // Holds the card just under the top of the discard pile. For example, discards
                    // [7H, KS, 2D] give KS. With fewer than two discards the index is out of range
                    // and the value becomes null. playerAction restores this card when an opponent
                    // picks from the open pile.
                    previousOpennedCard = try {
                        Card.fromShortForm(res.discardCards[res.discardCards.size - 2])
                    } catch (e: Exception) {
                        null
                    }

                    // After 500 ms, the player whose turn it is is removed from inActiveUsers.
                    // minus returns a new collection without that id instead of changing the old
                    // one.
                    socketIO.socketHandler.postDelayed({
                        inActiveUsers = inActiveUsers - res.playerTurn
                    }, 500L)
                }

                "gameStart" -> {
                    val gameJson = data.info["data"]
                    gameInfo = try {
                        gson.fromJson<GameInfo>(
                            if (!gameJson.isJsonObject && !gameJson.isJsonArray) gameJson.string.toJsonTree() else gameJson
                        )
                    } catch (e: Exception) {
                        gson.fromJson<GameInfo>(gameJson)
                    }
                    serverLogger(
                        "receiving event name: gameStart value: $gameInfo",
                        tableId, gameUid
                    )
                    // If any of turn, open card or joker is empty, the start is treated as
                    // incomplete. Active games for the table are fetched instead, and none of the
                    // state below is touched.
                    if (gameInfo.gameDetails.playerTurn.isEmpty() ||
                        gameInfo.gameDetails.openCard.isEmpty() ||
                        gameInfo.gameDetails.openJoker.isEmpty()
                    ) {
                        getActiveGames(tableId)
                    } else {
                        // postValue is used for these two holders, so their updates are delivered
                        // later on the main thread rather than right away.
                        currentDealCount.postValue(gameInfo.gameDetails.currentDeal)
                        onReconnect.postValue("")
                        // Seeing the local user among the seated players switches off watch mode
                        // and stores their record.
                        gameInfo.usersDetails.firstOrNull { it.userUniqueId == userId }?.let {
                            userTableDetails = it
                            _isWatchMode.data = false
                        }
                        // A null or empty list becomes a new empty ArrayList. Otherwise the
                        // existing list is cast and used as it is.
                        val rejoinCounts =
                            if (gameInfo.rejoinCounts.isNullOrEmpty()) arrayListOf() else gameInfo.rejoinCounts as ArrayList<RejoinCountUser>
                        inActiveUsers = mutableListOf()
                        // Every seated player's points are reset to -1. rejoinCount is copied from
                        // the first rejoinCounts row with the same userUniqueId, and players
                        // without a row keep their current count.
                        _players.data = gameInfo.usersDetails.toMutableList().onEach {
                            it.points = -1
                            rejoinCounts.filter { v -> v.userUniqueId == it.userUniqueId }
                                .run {
                                    if (isNotEmpty()) it.rejoinCount = this[0].joins
                                }
                        }.apply {
                            // userTableDetails must be set by now, either from this event or from
                            // earlier, because !! throws otherwise. A watch-mode record is
                            // appended to the player list.
                            if (userTableDetails!!.inWatchMode) {
                                add(userTableDetails!!)
                            }
                        }

                        jokerCard = Card.fromShortForm(gameInfo.gameDetails.openJoker)

                        // The previous-card memory is cleared for the new deal. A missing discard
                        // list is replaced by a one-card list holding the open card.
                        previousOpennedCard = null
                        openedCards = gameInfo.gameDetails.discardCards ?: arrayListOf(gameInfo.gameDetails.openCard)
                        _openedCard.data = Card.fromShortForm(gameInfo.gameDetails.openCard)

                        // With toss enabled, the "SHOW" pair is stored for gameCutCards to read,
                        // and startGame is not called here. Without toss, startGame runs on the
                        // main thread right away.
                        if (gameInfo.gameDetails.tossEnabled) {
                            _cutCards.data = "SHOW" to gameInfo.gameDetails.playerTurn
                        } else {
                            runOnMain {
                                startGame()
                            }
                        }
                    }
                }

                "gameCutCards" -> {
                    // Does nothing unless gameStart stored a cut-cards pair. A null pointsFragment
                    // also skips the display.
                    _cutCards.data?.let { cutCards ->
                        serverLogger(
                            "receiving event name: gameStart value: $cutCards",
                            tableId, gameUid
                        )
                        runOnMain {
                            pointsFragment?.showCutCards(cutCards)
                        }
                    }
                }

                "splitRequest" -> {
                    val requestJson = data.info["data"]
                    val res = try {
                        gson.fromJson<SplitRequest>(
                            if (!requestJson.isJsonObject && !requestJson.isJsonArray) requestJson.string.toJsonTree() else requestJson
                        )
                    } catch (e: Exception) {
                        gson.fromJson<SplitRequest>(requestJson)
                    }

                    serverLogger(
                        "receiving event name: splitRequest value: ${Gson().toJson(data.info["data"])}",
                        tableId, gameUid
                    )

                    // Each split entry is changed in place by apply, so res.splitUsers ends up
                    // holding the same adjusted objects. Every entry gets the grace timer as till.
                    // For the local user in Tickets or Tokens games, winningsPerJoin is subtracted
                    // with a floor at zero: for example, 150 minus 50 gives 100, and 30 minus 50
                    // gives 0.0.
                    splitUsers = res.splitUsers.map { sp ->
                        sp.apply {
                            till = res.playerGraceTimer
                            splitAmount =
                                if (userUniqueId == vm.userId && (amountType == "Tickets" || amountType == "Tokens")) {
                                    val amount = splitAmount - winningsPerJoin
                                    if (amount < 0.0)
                                        0.0
                                    else
                                        amount
                                } else {
                                    splitAmount
                                }
                        }
                    }.toMutableList()

                    // No split prompt is raised when the local user's adjusted amount is exactly
                    // 0.0. It is also skipped when the local user is not in the split list at all.
                    if (!splitUsers.any { it.splitAmount == 0.0 && it.userUniqueId == userId }) {
                        val index = res.splitUsers.indexOfFirst {
                            it.userUniqueId == userId
                        }

                        if (index != -1) {
                            // For each leaderboard player, the matching split entry is attached.
                            // These are the objects already adjusted above, and re-setting till on
                            // them changes nothing.
                            _leaderboardPlayers.value?.forEach { player ->
                                res.splitUsers.map { sp ->
                                    sp.apply {
                                        till = res.playerGraceTimer
                                    }
                                }.firstOrNull { it.userUniqueId == player.userUniqueId }
                                    ?.apply {
                                        player.splitUser = this
                                    }
                            }
                            _leaderboardPlayers.notify()

                            // The published request carries the adjusted amounts, because its
                            // entries are the same objects changed above.
                            _splitRequest.data = res
                        }
                    }
                }

                "split" -> {
                    val requestJson = data.info["data"]
                    val res = try {
                        gson.fromJson<SplitRequest>(
                            if (!requestJson.isJsonObject && !requestJson.isJsonArray) requestJson.string.toJsonTree() else requestJson
                        )
                    } catch (e: Exception) {
                        gson.fromJson<SplitRequest>(requestJson)
                    }

                    serverLogger(
                        "receiving event name: split value: ${
                            Gson().toJson(data.info["data"])
                        }",
                        tableId, gameUid
                    )
                    // Everything below runs delayEvent seconds later; for example, a delayEvent of
                    // 3 gives 3000 ms.
                    socketIO.socketHandler.postDelayed({
                        _leaderboardPlayers.value?.forEach { player ->
                            res.splitUsers.firstOrNull { it.userUniqueId == player.userUniqueId }
                                ?.apply {
                                    // Leaderboard rows get a data-class copy with the amount
                                    // reduced once. The copy has to be taken before the in-place
                                    // update below, or the local user's amount would be reduced
                                    // twice.
                                    player.splitUser = this.copy(
                                        splitAmount = if (userUniqueId == vm.userId && (amountType == "Tickets" || amountType == "Tokens")) {
                                            val amount = splitAmount - winningsPerJoin
                                            if (amount < 0.0)
                                                0.0
                                            else
                                                amount
                                        } else {
                                            splitAmount
                                        }
                                    )
                                }
                        }
                        _leaderboardPlayers.notify()

                        // The split entries themselves are then marked isSplit and reduced in
                        // place. As a result, the copies and splitUsers end up with the same
                        // amount.
                        splitUsers = res.splitUsers.map { sp ->
                            sp.apply {
                                isSplit = true
                                splitAmount =
                                    if (userUniqueId == vm.userId && (amountType == "Tickets" || amountType == "Tokens")) {
                                        val amount = splitAmount - winningsPerJoin
                                        if (amount < 0.0)
                                            0.0
                                        else
                                            amount
                                    } else {
                                        splitAmount
                                    }
                            }
                        }.toMutableList()
                        // The next-game UI is only prepared when the fragment is attached and is a
                        // PoolsGameFragment.
                        if (gameFragment?.isAdded == true)
                            (gameFragment as? PoolsGameFragment)?.setReadyForNextGameUI()
                    }, res.delayEvent.toLong() * 1000)
                }

                "eliminated" -> {
                    serverLogger(
                        "receiving event name: eliminated",
                        tableId, gameUid
                    )
                    // Elimination only ends the game when the event is for this table.
                    if (tableId == data.info["data"]["tableId"].string)
                        _gameEnded.data = getString(R.string.you_are_eliminated)
                }

                "userMessage" -> {
                    serverLogger(
                        "receiving event name: userMessage",
                        tableId, gameUid
                    )
                }

                "playerAction" -> {
                    // This local userId is the acting player. Inside vm.apply, this.userId below
                    // is the view model's own user.
                    val userId = data.info["data"]["playerTurn"].string

                    serverLogger(
                        "receiving event name: playerAction user: ${data.info["data"]["userName"].string} action: ${data.info["data"]}",
                        tableId, gameUid
                    )

                    if (userId == this.userId) {
                        val res = data.info["data"].obj
                        // For the local user, only a system discard is acted on: status ACTIVE
                        // with 13 cards in hand publishes the discarded card. Every other action
                        // by the local user is ignored because of the return.
                        if (
                            res["actionType"].string == "discardCard" &&
                            res.has("actionBy") && res["actionBy"].string == "system" &&
                            res["status"].string == "ACTIVE" &&
                            flattedCard.size == 13
                        ) {
                            _systemPickAndDiscardedCard.data = Card.fromShortForm(
                                res["discardCard"].string
                            )
                        }
                        return
                    }

                    val actionType = data.info["data"]["actionType"].string
                    // When an opponent picks from the open pile, the shown open card goes back to
                    // the card that was under it. That card was recorded by the last playerTurn
                    // and may be null.
                    if (actionType == "pickCard") {
                        _opponentCardPicked.data = userId to data.info["data"]["pickFrom"].string
                        if (data.info["data"]["pickFrom"].string == "open") {
                            _openedCard.data = previousOpennedCard
                        }
                        return
                    }

                    val discardCards = data.info["data"]["discardCards"]
                    // A non-empty showCard means the opponent placed a show; otherwise the move is
                    // a plain discard. Both paths refresh openedCards from the same discardCards
                    // payload.
                    if (data.info["data"]["showCard"].string.isNotEmpty()) {
                        _opponentShowCard.data = userId to data.info["data"]["showCard"].string
                        openedCards = try {
                            gson.fromJson(
                                if (!discardCards.isJsonObject && !discardCards.isJsonArray) discardCards.string.toJsonTree() else discardCards
                            )
                        } catch (e: Exception) {
                            gson.fromJson(discardCards)
                        }
                    } else {
                        _opponentDiscardedCard.data = userId to data.info["data"]["discardCard"].string
                        openedCards = try {
                            gson.fromJson(
                                if (!discardCards.isJsonObject && !discardCards.isJsonArray) discardCards.string.toJsonTree() else discardCards
                            )
                        } catch (e: Exception) {
                            gson.fromJson(discardCards)
                        }
                    }
                }

                "rejoin" -> {
                    val rejoinJson = data.info["data"]
                    val res = try {
                        gson.fromJson<Rejoin>(
                            if (!rejoinJson.isJsonObject && !rejoinJson.isJsonArray) rejoinJson.string.toJsonTree() else rejoinJson
                        )
                    } catch (e: Exception) {
                        gson.fromJson<Rejoin>(rejoinJson)
                    }
                    serverLogger(
                        "receiving event name: rejoin value: ${Gson().toJson(data.info["data"])}",
                        tableId, gameUid
                    )
                    // The rejoin deadline is stored at once, but the rejoin offer is only
                    // published after delayEvent seconds; for example, 5 gives 5000 ms.
                    rejoineTill = res.playerTimer
                    socketIO.socketHandler.postDelayed({
                        _rejoin.data = res
                    }, res.delayEvent * 1000L)
                }

                "rejoinedUsers" -> {
                    val rejoinedJson = data.info["data"]
                    // Stored for later use: newGame reads these lists to mark leaderboard rows.
                    rejoinedUsers = try {
                        gson.fromJson<RejoinedUsers>(
                            if (!rejoinedJson.isJsonObject && !rejoinedJson.isJsonArray) rejoinedJson.string.toJsonTree() else rejoinedJson
                        )
                    } catch (e: Exception) {
                        gson.fromJson<RejoinedUsers>(rejoinedJson)
                    }
                    serverLogger(
                        "receiving event name: rejoinedUsers value: ${
                            Gson().toJson(data.info["data"])
                        }",
                        tableId, gameUid
                    )

                    // Without a current leaderboard, rejoin is skipped and only the notification
                    // is sent.
                    _leaderboardPlayers.value?.let { rejoin(it) }
                    _leaderboardPlayers.notify()
                }

                "gameStatus" -> {
                    val status = data.info["data"]["status"].string

                    serverLogger(
                        "receiving event name: gameStatus value: $status",
                        tableId, gameUid
                    )

                    when (status) {
                        "DROPPED" -> {
                            // A drop only counts for this table. It publishes the server's
                            // description as the game-end message and marks the drop type as
                            // DROPPED.
                            if (tableId == data.info["data"]["tableId"].string) {
                                _gameEnded.data = data.info["data"]["description"].string
                                _dropEnabled.data = Droptype.DROPPED to true
                            }
                        }

                        "CANCELLED" -> {
                            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.COULDNT_FIND_OPPONENT.event)
                            // The created dialog is stored in vm.dialog, and pressing OK calls
                            // dismissDialog.
                            gameFragment?.gameAlert(
                                data.info["data"]["title"].string,
                                data.info["data"]["description"].string,
                                getString(R.string.ok),
                                "", dialog = { vm.dialog = it }
                            ) { _, _ ->
                                dismissDialog()
                            }
                            // The game is reset after 5000 ms whether or not the alert was
                            // answered.
                            timeOut3(5000L) {
                                resetGame()
                            }
                        }
                    }
                }

                "showDeclared" -> {
                    // The leaderboard refresh waits 2800 ms. showSubmitted is checked when the
                    // refresh runs, not now, so submitting within that window skips it.
                    socketIO.socketHandler.postDelayed(
                        {
                            if (!showSubmitted) {
                                updateLeaderBoard(data.info["data"])
                            }
                        }, 2800
                    )

                    serverLogger(
                        "receiving event name: showDeclared user: ${data.info["data"]["userDetails"]["userName"].string}",
                        tableId, gameUid
                    )
                    // Watchers only get an empty message flagged true, and nothing else in this
                    // branch runs. !! throws when the watch-mode value was never set.
                    if (_isWatchMode.data!!) {
                        _show.data = "" to true
                        return
                    }
                    // A show by the local user, or any show after the local user has already
                    // submitted, changes nothing here.
                    if (userId != data.info["data"]["userDetails"]["userUniqueId"].string) {
                        if (!showSubmitted) {
                            val userName = data.info["data"]["userDetails"]["userName"].string
                            shownByUserUniqueId =
                                data.info["data"]["userDetails"]["userUniqueId"].string
                            // A player who already dropped or made a wrong show is only told that
                            // a show was placed. Everyone else is told to arrange their cards.
                            // Either message is also kept in previousShowMsg.
                            if (dropEnabled.value?.first == Droptype.DROPPED || dropEnabled.value?.first == Droptype.WRONG_SHOW) {
                                _show.data =
                                    "<font color='yellow'>$userName </font>${getString(R.string.has_placed_show)}" to false
                                previousShowMsg =
                                    "<font color='yellow'>$userName </font>${getString(R.string.has_placed_show)}" to false
                            } else {
                                if (!MyApplication.isInForeground) {
                                    log("playerTurnLog", "flag3, background")
                                    // The show sound is paused after 1000 ms. A null player from
                                    // playAudio2 skips the pause.
                                    val sound2 = playAudio2(R.raw.show_1)
                                    timeOut3(1000) {
                                        sound2?.pause()
                                    }
                                    currentActivity?.showHighPriorityNotification("\uD83D\uDCE2 Alert - $userName placed show",
                                        "Make your melds & submit cards.")
                                }
                                _show.data =
                                    "<font color='yellow'>$userName </font>${getString(R.string.arrange_cards2)}" to false

                                previousShowMsg =
                                    "<font color='yellow'>$userName </font>${getString(R.string.arrange_cards2)}" to false
                            }
                        }
                    }
                }


                "gameComplete" -> {
                    serverLogger(
                        "receiving event name: gameComplete",
                        tableId, gameUid
                    )

                    // After 2000 ms, winner flags and points are applied, but only when watch mode
                    // is exactly false; a null value skips them. Both read gameInfo as stored by
                    // gameStart, not this payload.
                    socketIO.socketHandler.postDelayed({
                        if (isWatchMode.value == false) {
                            _leaderboardPlayers.value?.forEach { p ->
                                p.winnerStatus =
                                    if (gameInfo.gameDetails.winningUsers.any { it.userUniqueId == p.userUniqueId }) "WINNER" else "LOST"
                            }
                            _leaderboardPlayers.notify()

                            // Points are only copied when the stored game is the focused one. Each
                            // leaderboard row takes the points of the seated player with the same
                            // userUniqueId.
                            if (gameInfo.gameDetails._id == focusedGameId) {
                                _leaderboardPlayers.value?.forEach { player ->
                                    gameInfo.usersDetails.find { it.userUniqueId == player.userUniqueId }
                                        ?.apply {
                                            player.totalPoints = points
                                        }
                                }
                                _leaderboardPlayers.notify()
                            }
                        }
                    }, 2000L)

                    // This immediate refresh happens before the delayed winner update above.
                    updateLeaderBoard(data.info["data"])
                    _leaderboardPlayers.notify()


                }

                "endGame" -> {
                    serverLogger(
                        "receiving event name: endGame",
                        tableId, gameUid
                    )

                    // The leaderboard list is sent with the fireworks value 0, in contrast to
                    // gameTrigger's null.
                    _show.data = "endGame" to true
                    updateLeaderBoard(data.info["data"])
                    val leaderboardJson = data.info["data"]["leaderboardDetails"]
                    winningFireworksLD.data =
                        0 to try {
                            gson.fromJson<List<LeaderboardPlayer>>(
                                if (!leaderboardJson.isJsonObject && !leaderboardJson.isJsonArray) leaderboardJson.string.toJsonTree() else leaderboardJson
                            )
                        } catch (e: Exception) {
                            gson.fromJson<List<LeaderboardPlayer>>(leaderboardJson)
                        }

                    try {
                        val userObj =
                            data.info["data"]["winningUsers"].array.firstOrNull { it["userUniqueId"].string == userId }

                        // When the local user did not win, the message names the first winner. An
                        // empty winners array throws on [0], and the outer catch then shows the
                        // generic game-completed alert.
                        val msg =
                            if (userObj == null) {
                                val u = data.info["data"]["winningUsers"].array[0]
                                u["userName"].string + getString(R.string.has_won_u_eleminated)
                            } else {
                                try {
                                    // Ticket games subtract winningsPerJoin from the shown amount
                                    // with no floor; for example, 250 minus 50 shows 200. A
                                    // failing popup is only logged, and the message is still
                                    // built.
                                    gameFragment?.winnerPopupAlert(
                                        if (amountType == "Tickets") (userObj["winningAmount"].double - winningsPerJoin).toDecimalFormat() else
                                            userObj["winningAmount"].double.toDecimalFormat()
                                    )
                                } catch (e: Exception) {
                                    e.printTrace()
                                }
                                // More than one winner selects the split-pool message; a single
                                // winner selects the won message.
                                if (data.info["data"]["winningUsers"].array.size() > 1) {
                                    getString(R.string.pool_spilled)
                                } else {
                                    getString(R.string.hurry_won)
                                }
                            }

                        try {
                            // The message is only set for this table. If it is still set 2000 ms
                            // later, watch mode is switched off and observers are notified.
                            if (tableId == data.info["data"]["tableId"].string) {
                                _gameEnded.data = msg
                                socketIO.socketHandler.postDelayed({
                                    if (_gameEnded.value != null) {
                                        isWatchMode.value = false
                                        isWatchMode.notify()
                                    }
                                }, 2000)
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                        }
                    } catch (e: Exception) {
                        // Any failure while reading the winners falls back to a plain
                        // game-completed alert. Its dialog is stored in vm.dialog, and OK calls
                        // dismissDialog.
                        e.printTrace()
                        gameFragment?.gameAlert(
                            getString(R.string.game_completed),
                            getString(R.string.game_completed),
                            getString(R.string.ok),
                            "", dialog = { vm.dialog = it }
                        ) { _, _ ->
                            dismissDialog()
                        }
                    }
                }

            }
        }
    }
}
