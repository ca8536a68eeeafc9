/*
 * Extends the points table's view model for pool tables. It keeps the pool id from the table join,
 * the pool's users from table-player events, and the state for split offers and rejoin offers.
 * Socket events and API replies are published through instant LiveData pairs that the fragment
 * observes. The rejoin lists in rejoinedUsers and the deadline in rejoineTill are combined by
 * rejoin() into badges on the leaderboard players, and callers then notify. letsRejoin wraps a
 * payload with the stored login token, emits it, and sends the acknowledged reply to a callback on
 * the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import com.quareren.rummy.livedata.InstantLiveData
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.JoinTable
import com.quareren.rummy.R
import com.quareren.rummy.components.PartialDialog
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PoolLeaderboard
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.RejoinUser
import com.quareren.rummy.ui.game.model.RejoinedUsers
import com.quareren.rummy.ui.game.model.SplitRequest
import com.quareren.rummy.ui.game.model.SplitUser
import com.quareren.rummy.ui.game.view.PoolsGameFragment
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.ui.game.model.PoolUsers
import io.socket.client.Ack
import kotlin.jvm.internal.Ref
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf

/**
 * The pools table (51 / 101 / 201 points pools): the points table's play, plus the pool it belongs
 * to (poolId, the pool's users and their totals) and the pool's plan leaderboard.
 */
class PoolsGameViewModel(socketIO: SocketIoInstance) : PointsGameViewModel(socketIO) {

    /**
     * Stays empty until onTableJoined finds a poolId in the table details, and is sent with
     * poolLeaderboard and tableRejoin.
     */
    var poolId: String = ""
    val _poolUsers = MutableInstantLiveData<List<PoolUsers>>()
    val poolUsers: InstantLiveData<List<PoolUsers>> = _poolUsers

    var leaderboardDisplayed = false
    var previousShowMsg: Pair<String, Boolean>? = null
    var splitUsers: MutableList<SplitUser> = mutableListOf()
    /**
     * The three lists read by rejoin(). The `!!` there holds because a badge status is non-null
     * only when one of these lists matched, which requires this object to be non-null.
     */
    var rejoinedUsers: RejoinedUsers? = null
    /**
     * Copied from the rejoin offer's playerTimer, in milliseconds as compared with
     * System.currentTimeMillis, and stamped onto every RejoinUser badge.
     */
    var rejoineTill = 0L
    /**
     * Once set, rejoin() gives this user's own row no badge; nothing shown here resets it.
     */
    var iAmNotEligibleForRejoin = false
    /** The alert the table's events opened; the next game's trigger closes it. */
    var dialog: PartialDialog? = null
    /** The game the table shows; gameComplete copies its totals onto the leaderboard. */
    val focusedGameId: String
        get() = gameUid

    /**
     * Each private mutable is exposed read-only beside it; split() and rejoinUser() write the
     * offers.
     */
    val _rejoin = MutableInstantLiveData<Rejoin>()
    val rejoin: InstantLiveData<Rejoin> = _rejoin
    val _splitRequest = MutableInstantLiveData<SplitRequest>()
    val splitRequest: InstantLiveData<SplitRequest> = _splitRequest
    val _split = MutableInstantLiveData<String>()
    val split: InstantLiveData<String> = _split

    /** The pool's points limit: a player whose total reaches it is eliminated. */
    val poolType: Int
        get() = (gameFragment as? PoolsGameFragment)?.poolTypeString?.toIntOrNull() ?: 0

    /** After the points table's handlers attach, the pool's game events get their own. */
    override var tableId: String
        get() = super.tableId
        set(value) {
            super.tableId = value
            // super sets the id first. A table whose game already ended gets no pool event
            // handler.
            if (gameEnded.value != null) return
            executeOnBackground(PoolsGameEventRunnable(this, "gameEvent", this))
        }

    override fun getActiveGames(category: String) {
        // The active-games reply is handled together with the requested category.
        apiServicesGamePools.getActiveGames(jsonObjectOf("userId" to userId)).execute(activity) {
            PoolsGameViewModelGetActiveGamesCallback(this, category).invoke(it)
        }
    }

    /** "reconnectGame" or "getGameState": restores the pool table (PoolsRestoreGameStateCallback). */
    override fun restoreGameState(eventName: String, tableId: String, gameId: String, inWatchMode: Boolean) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "gameId" to gameId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        // The callback receives the event name and tableId, so one class serves both the reconnect
        // and the state request.
        emit(eventName, data, callback = PoolsRestoreGameStateCallback(this, eventName, tableId))
    }

    override fun leaveTable(callback: () -> Unit) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "refTxnId" to refTxnId,
            "userUniqueId" to userId
        )
        // gameId is included only once the game has started.
        if (isGameStarted()) data.addProperty("gameId", gameInfo.gameDetails._id)
        // The caller's callback is run through PoolsLeaveTableCallback, not directly.
        emit("leaveTable", data, callback = PoolsLeaveTableCallback(callback, this))
    }

    fun dismissDialog() {
        dialog?.dismiss()
        // Nulling the field makes a second call a no-op.
        dialog = null
    }

    /** Without the toss, the cut cards stay hidden and the dealt hand is fetched straight away. */
    fun startGame() {
        PointsGameShowCutCardsAction(this, "HIDE" to gameInfo.gameDetails.playerTurn)()
    }

    /**
     * Clears the per-hand state. cardGroups becomes one empty group, not an empty list.
     */
    fun resetGame() {
        showSubmitted = false
        cardGroups.data = mutableListOf(ArrayList())
        isuserFirstTurnCompleted = false
        previousOpennedCard = null
        _dropEnabled.data = null
        _show.data = null
        cardForShow = null
        selectedCards.clear()
        _opponentShowCard.data = null
    }

    override fun getPoolLeaderboard(callback: ((PoolLeaderboard.Info) -> Unit)?) {
        // Before the game starts this returns without a request, and callback is never invoked.
        if (!isGameStarted()) return
        val data = jsonObjectOf(
            "tableId" to tableId,
            "gameId" to gameInfo.gameDetails._id,
            "poolId" to poolId
        )
        // A null reply and a failed reply each give a snack. On success the pool users are updated
        // first, and then either the callback or the LiveData receives the info, never both.
        emit<PoolLeaderboard>("poolLeaderboard", data) { leaderboard ->
            if (leaderboard == null) gameFragment?.showSnack(getString(R.string.err_in_getting_leaderboard))
            else if (leaderboard.success) {
                PoolsPoolUsersCallback(this).invoke(leaderboard.info)
                if (callback == null) _poolLeaderboard.data = leaderboard.info else callback(leaderboard.info)
            } else gameFragment?.showSnack(leaderboard.description)
        }
    }

    /** The split offer: the shares go onto the leaderboard, and the offer is made to a user in the split. */
    fun split(request: SplitRequest) {
        // Players are matched by userUniqueId, and players absent from the request keep any
        // earlier splitUser.
        _leaderboardPlayers.value?.forEach { player ->
            request.splitUsers.firstOrNull { it.userUniqueId == player.userUniqueId }?.let { player.splitUser = it }
        }
        // The players are changed in place, so observers need an explicit notify.
        _leaderboardPlayers.notify()
        // Only a user listed in the split is asked to respond.
        if (request.splitUsers.any { it.userUniqueId == userId }) _splitRequest.data = request
    }

    fun confirmSplit(status: String, callback: () -> Unit) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "status" to status,
            "gameId" to gameInfo.gameDetails._id
        )
        // The callback runs only on a successful reply; a null reply shows the rejoin error text.
        emit<AnyModel>("confirmSplit", data) { model ->
            if (model == null) gameFragment?.showSnack(getString(R.string.err_in_rejoin))
            else if (model.success) callback()
            else gameFragment?.showSnack(model.description)
        }
    }

    /** Only players named in rejoinUsers get the rejoin offer; everyone else waits. */
    fun rejoinUser(rejoin: Rejoin) {
        // Stored before the branch, so badges built later carry the deadline on both paths.
        rejoineTill = rejoin.playerTimer
        if (rejoin.rejoinUsers.indexOfFirst { it.userUniqueId == userId } != -1) {
            _rejoin.data = rejoin
        } else {
            // Integer division of milliseconds: a timer 30,000 ms ahead shows 30, and 29,999 ms
            // shows 29.
            _showMsg.data = getString(R.string.waiting_for_players_to_join) + " " +
                    (rejoin.playerTimer - System.currentTimeMillis()) / 1000 + " " + getString(R.string.secs)
        }
    }

    /** Sets each leaderboard player's rejoin badge from [rejoinedUsers]; callers notify. */
    fun rejoin(list: List<LeaderboardPlayer>) {
        for (player in list) {
            // The order of the branches decides ties. An id found in both waitingUsers and
            // droppedUsers shows "WAITING".
            val status = when {
                player.userUniqueId == userId && iAmNotEligibleForRejoin -> null
                rejoinedUsers?.waitingUsers?.contains(player.userUniqueId) == true -> "WAITING"
                rejoinedUsers?.rejoinedUsers?.contains(player.userUniqueId) == true -> "ACCEPT"
                rejoinedUsers?.droppedUsers?.contains(player.userUniqueId) == true -> "DECLINE"
                else -> null
            }
            player.rejoinUser = status?.let {
                RejoinUser(player.userUniqueId, player.seatNo, it, rejoinedUsers!!.totalPoints, player.userName, player.userUniqueId, rejoineTill)
            }
            // This user's own decline also ends their game.
            if (status == "DECLINE" && player.userUniqueId == userId) _gameEnded.data = getString(R.string.you_are_eliminated)
        }
    }

    /** Rejoins the pool for the plan's entry ([status]: the amount type offered). */
    fun conformRejoin(status: String, onComplete: () -> Unit) {
        apiServicesGamePools.tableRejoin(
            jsonObjectOf(
                "tableId" to tableId,
                "planId" to (gameFragment?.planId ?: ""),
                "poolId" to poolId,
                "amountType" to if (status != "Tokens") "Cash" else "Tokens"
            )
        ).execute(activity) {
            // When the activity has stopped, neither onComplete nor the error snack runs. On
            // failure, onComplete still runs before the snack.
            if (activity.isRunning()) {
                onComplete()
                if (!it.success) gameFragment?.showSnack(it.description)
            }
        }
    }

    /** This user can't pay the rejoin: their own badge is cleared. */
    fun markNotRejoinEligible() {
        iAmNotEligibleForRejoin = true
        // Recomputes every badge in place so the flag takes effect, then notifies.
        _leaderboardPlayers.value?.let { rejoin(it) }
        _leaderboardPlayers.notify()
    }

    fun rejectRejoin() {
        _gameEnded.data = getString(R.string.you_rejected_rejoin)
    }

    fun markEliminated() {
        _gameEnded.data = getString(R.string.you_are_eliminated)
    }

    override fun onTableJoined(table: JoinTable) {
        // A null poolId leaves the previous value.
        table.info.tableDetails.poolId?.let { poolId = it }
    }

    override fun onTablePlayers(anyModel: AnyModel) {
        // poolUsers is replaced on every successful event, before the seats are redrawn.
        if (anyModel.success && anyModel.info["poolUsers"] != null && !anyModel.info["poolUsers"].isJsonNull) {
            // A parse failure is printed and leaves the previous pool users. The parent's handling
            // runs in every case.
            try {
                _poolUsers.data = gson.fromJson<List<PoolUsers>>(anyModel.info["poolUsers"])
            } catch (e: Exception) {
                e.printTrace()
            }
        }
        super.onTablePlayers(anyModel)
    }

    fun planLeaderBoard(planId: String, callback: ((List<LeaderboardInfo>) -> Unit)? = null) {
        apiServicesGamePools.planLeaderBoard(jsonObjectOf("planId" to planId)).execute(activity) {
            // Failed replies are ignored, and the callback is not invoked.
            if (it.success) callback?.invoke(it.info)
        }
    }

    /**
     * Sends [data] under [eventName] and hands the acknowledged response to [callback].
     */
    fun letsRejoin(data: Any?, eventName : String, clearEvent: Runnable, isAckledge : Ref.BooleanRef, callback: ((data: Any?) -> Unit)?) {
        // Prefix for the server log entry of the outgoing event.
        val t = "sending event name: $eventName"

        fun emittingEventAction () {
            // The token is null when no login info is stored, or when its token is JSON null.
            val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }
            // The server receives the payload wrapped with the token and a language string.
            val request = jsonObjectOf( "token" to loginInfo?.asJsonObject?.get("token")?.takeUnless { it.isJsonNull }?.string,"data" to data.toJsonTree(),"accept_language" to retrieveString("ENGLISH") )
            // the login token is kept out of the logs
            val requestLog = request.deepCopy().apply { remove("token") }.toJson()

            logUnlimited("${socketIO.socket.id()}, SocketIo, $eventName", requestLog)

            // Server logging happens only for requests that carry a tableId and are not
            // getGameDiscards; a missing gameId is logged as an empty string.
            if (hasTableId(request) && eventName != "getGameDiscards") serverLogger(t+" value: "+request["data"],request["data"]["tableId"].string,if(hasGameId(request)) request["data"]["gameId"].string else "")

            // The ack clears the event's in-progress mark and cancels the pending clearEvent
            // runnable. It then sets isAckledge so the caller can tell the reply arrived.
            socketIO.socket.emit(eventName, request.toJson(), Ack {
                eventsInProgress.remove(eventName)
                socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true

                if (hasTableId(request) && eventName != "getGameDiscards") serverLogger("acknowledged event name: $eventName",request["data"]["tableId"].string,if(hasGameId(request)) request["data"]["gameId"].string else "")

                try {
                    // When not in store mode and neither activity is running, the reply is dropped
                    // and the callback never runs.
                    if(!isStore && currentActivity?.isRunning != true && activity?.isRunning != true) return@Ack

                    val tag = "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName"

                    // An empty ack still reaches the callback, with null, and the request is
                    // logged under the response tag.
                    if (it.isEmpty()) {
                        runOnMain { callback?.invoke(null) }

                        logUnlimited(tag, requestLog)

                    } else if (it[0] != null) {
                        // A null first element skips this branch, so the callback is not called at
                        // all.
                        logUnlimited(tag, try { it[0].toString() } catch (e: Exception) { e.printTrace(); "null" })

                        try {
                            // If the reply does not parse as AnyModel, the failure is printed
                            // and callback gets null.
                            val r = gson.fromJson<AnyModel>(it[0].toString())
                            // The callback runs on the main thread, and an exception it throws is
                            // printed rather than propagated.
                            callback?.let {
                                runOnMain {
                                    try {
                                        it.invoke(r)
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        // error handler is empty
                                        runOnMain { }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A reply that can't be parsed also ends in callback(null).
                            e.printTrace()
                            runOnMain { callback?.invoke(null) }
                        }

                    }
                } catch (e: Exception) {
                    // Anything thrown elsewhere in the ack handler is printed and reported to the
                    // server log.
                    e.printTrace()
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain { }
                }
            })
        }

        // The local function runs immediately, once per call.
        emittingEventAction()
    }
}
