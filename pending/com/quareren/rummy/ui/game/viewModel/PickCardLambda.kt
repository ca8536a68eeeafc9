/*
 * Sends a pickCard request to the game server over the socket and routes the reply back to the
 * caller as a Card. Invoking the lambda only schedules PickCardRunnable on the model's background
 * executor, while emitPickCard performs the emit itself. The model's eventsInProgress set is
 * shared with other actions: the "gameAction" key is held from the emit until either the ack
 * arrives or a 7000 ms delayed runnable fires, so a second game action in that window is dropped.
 * Each ack is handed through runOnMain to one of the PickCard action classes, chosen by whether
 * the reply is empty, parses as a Card, or throws.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOClearEventRunnable
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree

/**
 * Builds and emits the `pickCard` game action on a background thread when invoked.
 */
internal class PickCardLambda(private val model: TournamentsGameViewModel,
                              private val from: String,
                              private val callback: (Card) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only hands off to the background executor, so the calling thread does no socket work.
        model.executeOnBackground(PickCardRunnable(model, from, callback))
    }

    companion object{
        fun emitPickCard(model: TournamentsGameViewModel, from: String, callback: (Card) -> Unit) {
            // userId is sent under both the userId and userUniqueId keys, and gameId is read from
            // the current game details.
            val data = jsonObject("tableId" to model.tableId,
                "userId" to model.userId,
                "userUniqueId" to model.userId,
                "gameId" to model.gameInfo.gameDetails._id,
                "event" to "pickCard",
                "pickFrom" to from)

            // The success and empty-reply paths below report through this wrapper, not through
            // callback directly.
            val updateCallback: ((Card?) -> Unit)? = PickCardUpdateCallback(model, from, callback)

            model.socketIO.connect()

            // Set.add returns false when the key is already present, so while another game action
            // awaits its ack this call returns silently and the callback never fires.
            if (!model.eventsInProgress.add("gameAction")) return
            val clearEvent = SocketIOClearEventRunnable(model, "gameAction")
            // Fallback release: the ack cancels this runnable, so it runs only when no ack arrives
            // within 7000 ms.
            model.socketIO.socketHandler.postDelayed(clearEvent, 7000)
            var isAckledge = false

            model.executeOnBackground {
                // The token is null when no loginInfo is stored or it has no token field.
                val request = jsonObject(
                    "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.asString,
                    "data" to data.toJsonTree(),
                    "accept_language" to retrieveString("ENGLISH")
                )
                // The logged copy drops the token, while request keeps it for the emit.
                logUnlimited("${model.socketIO.socket.id()}, SocketIo, gameAction",
                    request.deepCopy().apply { remove("token") }.toJson())
                if (model.hasTableId(request) && "gameAction" != "getGameDiscards") {
                    serverLogger("sending event name: gameAction value: ${request["data"]}",
                        request["data"]["tableId"].asString, if (model.hasGameId(request)) request["data"]["gameId"].asString else "")
                }
                model.socketIO.socket.emit("gameAction", request.toJson(), object : Ack {
                    override fun call(vararg args: Any?) {
                        // Releases the key and cancels the timeout before any early return below,
                        // so later actions are unblocked even when the reply is ignored.
                        model.eventsInProgress.remove("gameAction")
                        model.socketIO.socketHandler.removeCallbacks(clearEvent)
                        isAckledge = true
                        if (model.hasTableId(request) && "gameAction" != "getGameDiscards") {
                            serverLogger("acknowledged event name: gameAction",
                                request["data"]["tableId"].asString, if (model.hasGameId(request)) request["data"]["gameId"].asString else "")
                        }
                        try {
                            // Replies are dropped unless the model is in store mode or an activity
                            // is still running.
                            if (!model.isStore && !(currentActivity?.isRunning() == true || model.activity?.isRunning() == true)) return
                            // An ack with no arguments is reported as a null card.
                            if (args.isEmpty()) {
                                runOnMain(PickCardNullResponseAction(updateCallback))
                                logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, gameAction",
                                    request.deepCopy().apply { remove("token") }.toJson())
                                return
                            }
                            if (args[0] == null) return
                            logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, gameAction",
                                try { args[0].toString() } catch (e: Exception) { printTrace(e); "null" })
                            run {
                                try {
                                    run {
                                        // A reply that is not valid Card JSON throws here and goes
                                        // to the parse-error action instead of the callback.
                                        val result : Any? = gson.fromJson<Card>(args[0].toString())
                                        updateCallback?.let {
                                            runOnMain(PickCardSuccessAction(it, result, "gameAction", request, model))
                                        }
                                    }
                                } catch (e: Exception) {
                                    printTrace(e)
                                    runOnMain(PickCardParseErrorAction("gameAction", e, request, args, model))
                                }
                            }
                        } catch (e: Exception) {
                            // Any other failure while handling the reply is logged to the server
                            // and reported through the call-error action.
                            serverLogger("sending event " + e.frameCrash())
                            runOnMain(PickCardCallErrorAction("gameAction", e, request, args, model))
                        }
                    }
                })
            }

        }
    }
}
