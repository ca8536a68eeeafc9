/*
 * Sends the player's discard to the server as the "userDiscardState" socket event and handles its
 * acknowledgement. The request bundles the discarded card, the current card groups, the player's
 * and system-calculated points, and the turn and pick state. The view model's eventsInProgress set
 * lets only one such event be in flight at a time. The guard is released by the ack or by a
 * 7-second timer, whichever comes first, and the ack cancels the timer. The emit runs through
 * executeOnBackground, and each follow-up notifier is posted with runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

internal class AfterDiscardLambda(private val card : String,private  val viewModel : GameViewModel) : () -> Unit {
    override fun invoke() {
        val EVENT = "userDiscardState"
        // Throws if cardGroups has no data. Each group becomes a mutable list of short forms so
        // that the shown card can be appended to the last group: groups [[A,B],[C]] with
        // cardForShow D send [[A,B],[C,D]]. last() throws if there are no groups while cardForShow
        // is set.
        val userCards = viewModel.cardGroups.data!!.map { group -> group.map { it.shortForm }.toMutableList() }
        viewModel.cardForShow?.let { userCards.last().add(it.shortForm) }
        val discardRequest = jsonObject(
            "discardCard" to card,
            "userCards" to userCards.toJsonTree(),
            "userCount" to viewModel.points,
            "actualCount" to viewModel.systemCalculatedPoints
        )
        val request = jsonObject(
            "userUniqueId" to viewModel.userId,
            "userId" to viewModel.userId,
            "gameId" to viewModel.gameInfo.gameDetails._id,
            "tableId" to viewModel.tableId,
            "turnCount" to (viewModel.playerTurn.value?.turnCount ?: 0),  // Providing default value
            "pick" to viewModel.stateAtPick,
            "discard" to discardRequest
        )
        // connect is called even when the guard below skips sending.
        viewModel.socketIO.connect()
        // add returns false if the event is already in the set, so a repeated discard inside the
        // guard window is dropped without being sent or reported.
        if (viewModel.eventsInProgress.add(EVENT)) {
            val CLEAR_EVENT = Runnable { viewModel.eventsInProgress.remove(EVENT) }
            // Releases the guard after 7000 ms if no ack arrives, so a later discard is not
            // blocked forever.
            viewModel.socketIO.socketHandler.postDelayed(CLEAR_EVENT,7000)
            val acknowledged = Ref.BooleanRef()
            // Stays null here, so the ResultNotifier branch never runs and CallbackNotifier
            // invokes nothing.
            val callback : ((Any?) -> Unit)? = null
            viewModel.executeOnBackground {
                // The token is read from the stored "loginInfo" JSON. It is null when the
                // preference is missing, the JSON has no token, or the token is JSON null.
                val json = jsonObject(
                    "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.asJsonObject?.get("token")?.takeUnless { it.isJsonNull }?.string,
                    "data" to request.toJsonTree(),
                    "accept_language" to retrieveString("ENGLISH"))
                // The login token is left out of the logged copy of the request
                logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $EVENT", json.deepCopy().apply { remove("token") }.toJson())
                // EVENT is never "getGameDiscards" here, so only hasTableId decides whether the
                // send is logged to the server. gameId is logged as an empty string when hasGameId
                // fails.
                if (viewModel.hasTableId(json) && EVENT != "getGameDiscards") {
                    serverLogger("sending event name: $EVENT value: ${json["data"]}",
                        json["data"]["tableId"].string,
                        if (viewModel.hasGameId(json)) json["data"]["gameId"].string else "")
                }
                viewModel.socketIO.socket.emit(EVENT, json.toJson(), Ack { res ->
                    viewModel.eventsInProgress.remove(EVENT)
                    viewModel.socketIO.socketHandler.removeCallbacks(CLEAR_EVENT)
                    acknowledged.element = true
                    if (viewModel.hasTableId(json) && EVENT != "getGameDiscards") {
                        serverLogger("acknowledged event name: $EVENT",
                            json["data"]["tableId"].string,
                            if (viewModel.hasGameId(json)) json["data"]["gameId"].string else "")
                    }
                    try {
                        // The response is only handled while the store or an activity is running
                        when {
                            // This when has no else branch, so the response is dropped when
                            // neither the store nor an activity is running.
                            viewModel.isStore || currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true -> {
                                when {
                                    // An empty ack array posts CallbackNotifier, and the request,
                                    // not a response, is logged.
                                    res.isEmpty() -> {
                                        runOnMain(CallbackNotifier(callback))
                                        logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $EVENT",json.deepCopy().apply { remove("token") }.toJson())
                                    }
                                    // A non-empty response whose first element is null matches no
                                    // branch and is ignored.
                                    res[0] != null -> {
                                        // If toString throws, the trace is printed and "null" is
                                        // logged in its place.
                                        logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $EVENT",try{res[0].toString()}catch (ex : Exception){ex.printTrace();"null"})
                                        try {
                                            // A response that Gson cannot parse as AnyModel goes
                                            // to AfterDiscardFailure on the main thread.
                                            val result = gson.fromJson<AnyModel>(res[0].toString())
                                            if(callback != null) runOnMain(ResultNotifier(callback,result,EVENT,json,viewModel))
                                        } catch (ex : Exception){
                                            ex.printTrace()
                                            runOnMain(
                                                AfterDiscardFailure(EVENT,ex,json,res,viewModel))
                                        }
                                    }
                                }
                            }
                        }

                    } catch (ex : Exception){
                        // Catches failures outside the parse step, such as in logging or the
                        // running checks, and posts AfterDiscardFailureFallback.
                        serverLogger("sending event ${ex.frameCrash()}")
                        runOnMain(AfterDiscardFailureFallback(EVENT,ex,json,res,viewModel))
                    }
                })
            }
        }

    }
}
