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
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.ui.game.model.PoolUsers
import com.quareren.rummy.ui.game.model.ReconnectGame
import io.socket.client.Ack
import kotlin.jvm.internal.Ref
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf

/**
 * The pools table (51 / 101 / 201 points pools): the points table's play, plus the pool it belongs
 * to (poolId, the pool's users and their totals) and the pool's plan leaderboard.
 */
class PoolsGameViewModel(socketIO: SocketIoInstance) : PointsGameViewModel(socketIO) {

    var poolId: String = ""
    val _poolUsers = MutableInstantLiveData<List<PoolUsers>>()
    val poolUsers: InstantLiveData<List<PoolUsers>> = _poolUsers

    override fun onTableJoined(table: JoinTable) {
        table.info.tableDetails.poolId?.let { poolId = it }
    }

    override fun onGameRestored(info: ReconnectGame.Info) {
        info.tableDetails.poolId?.let { poolId = it }
        info.poolUsers?.let { _poolUsers.data = it }
    }

    override fun onTablePlayers(anyModel: AnyModel) {
        // poolUsers is replaced on every successful event, before the seats are redrawn.
        if (anyModel.success && anyModel.info["poolUsers"] != null && !anyModel.info["poolUsers"].isJsonNull) {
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
            if (it.success) callback?.invoke(it.info)
        }
    }

    /**
     * Sends [data] under [eventName] and hands the acknowledged response to [callback].
     */
    fun letsRejoin(data: Any?, eventName : String, clearEvent: Runnable, isAckledge : Ref.BooleanRef, callback: ((data: Any?) -> Unit)?) {
        val t = "sending event name: $eventName"

        fun emittingEventAction () {
            val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }
            val request = jsonObjectOf( "token" to loginInfo?.let { it["token"].string },"data" to data.toJsonTree(),"accept_language" to retrieveString("ENGLISH") )
            // the login token is kept out of the logs
            val requestLog = request.deepCopy().apply { remove("token") }.toJson()

            logUnlimited("${socketIO.socket.id()}, SocketIo, $eventName", requestLog)

            // Replies to getGameDiscards are never sent to serverLogger; gameId is passed as an
            // empty string when the request has none.
            if (hasTableId(request) && eventName != "getGameDiscards") serverLogger(t+" value: "+request["data"],request["data"]["tableId"].string,if(hasGameId(request)) request["data"]["gameId"].string else "")

            socketIO.socket.emit(eventName, request.toJson(), Ack {
                // The acknowledgement ends the pending state: the event leaves eventsInProgress,
                // the pending clearEvent is cancelled on socketHandler, and isAckledge tells the
                // caller a reply came.
                eventsInProgress.remove(eventName)
                socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true

                if (hasTableId(request) && eventName != "getGameDiscards") serverLogger("acknowledged event name: $eventName",request["data"]["tableId"].string,if(hasGameId(request)) request["data"]["gameId"].string else "")

                try {
                    // When not in the store and neither activity is running, the reply is dropped
                    // and callback is never called.
                    if(!isStore && currentActivity?.isRunning != true && activity?.isRunning != true) return@Ack

                    val tag = "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName"

                    // An acknowledgement with no arguments still calls callback with null.
                    if (it.isEmpty()) {
                        runOnMain { callback?.invoke(null) }

                        logUnlimited(tag, requestLog)

                    } else if (it[0] != null) {
                        logUnlimited(tag, try { it[0].toString() } catch (e: Exception) { e.printTrace(); "null" })

                        try {
                            // If the reply does not parse as AnyModel, the failure is only printed
                            // and callback is not called.
                            val r = gson.fromJson<AnyModel>(it[0].toString())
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
                            e.printTrace()
                            runOnMain { }
                        }

                    }
                } catch (e: Exception) {
                    e.printTrace()
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain { }
                }
            })
        }

        // The nested function runs once, straight away.
        emittingEventAction()
    }

    override fun pickCard(from: String, callback: (Card) -> Unit) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id,
            "event" to "pickCard",
            "pickFrom" to from
        )
        emit<AnyModel>("gameAction", data) { model ->
            if (model != null) {
                if (model.success) {
                    val picked = model.info["userPickedCard"].string
                    // Picking from the open pile clears the opened card; it is set again from
                    // previousOpennedCard below.
                    if (from == "open") _openedCard.data = null
                    locallyUpdatedPickedCard = from to picked
                    afterPick(from, picked)
                    callback.invoke(Card.fromShortForm(picked))
                    // Meld groups are applied 500 ms after the picked card has been passed to
                    // callback.
                    socketIO.socketHandler.postDelayed({
                        cardGroups.data = model.info["meldCards"].array.map { group ->
                            group.array.map { card -> Card.fromShortForm(card.string) }.toMutableList()
                        }.toMutableList()
                    }, 500)

                    val discardCards = model.info["discardCards"].array
                    // With an empty discard pile, previousOpennedCard keeps its last value.
                    if (discardCards.size() > 0)
                        previousOpennedCard = Card.fromShortForm(discardCards.last().string)
                    if (from == "open") _openedCard.data = previousOpennedCard

                } else _showMsg.data = model.description
            }
        }
    }

}
