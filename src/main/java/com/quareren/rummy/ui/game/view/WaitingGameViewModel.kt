/*
 * Keeps a player's waiting screen in step with the server over a shared socket. The init block
 * registers two push handlers. "newTable" asks the lobby view model to replace the current game
 * with a points or a tourney table, chosen by isPoints. "waitingCancelled" shows an alert whose
 * button closes the game fragment. joinWaitingTable and cancelWaitingTable emit requests that
 * carry the stored login token. An eventsInProgress entry stops a second send of the same event
 * until its acknowledgement arrives or seven seconds pass. The inherited table operations are
 * overridden to do nothing, and tableId is fixed to an empty string.
 */
package com.quareren.rummy.ui.game.view

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf

/**
 * Game view model used while the player waits to be seated at a table.
 */
class WaitingGameViewModel(socketIO: SocketIoInstance) : GameViewModel(socketIO) {

    /**
     * Read only when a "newTable" push is handled, so it must be set before the server seats the
     * player. True builds a "points" payload and false builds a "tourney" payload.
     */
    var isPoints: Boolean = true

    init {

        // Socket listeners are registered from executeOnBackground instead of on the caller's
        // thread.
        executeOnBackground {
            // In socket.io, off(event) removes every listener for that event on this socket, so
            // only the handler below stays registered. Without it, each new instance sharing the
            // socket would add another listener, and one push would call replaceGame several
            // times.
            socketIO.socket.off("newTable")
            socketIO.socket.on("newTable") { args ->
                if (args.isNotEmpty()) {
                    // Only the first argument is read. Anything that does not start with "{" is
                    // logged and then dropped with no reply or error.
                    val response = args[0].toString()
                    logUnlimited("SocketIo, " + "newTable", response)
                    if (response.startsWith("{")) {
                        // The server payload sits under info["data"] in the parsed model.
                        val jsonObjectResponse = gson.fromJson<AnyModel>(response)
                        try {
                            logUnlimited(
                                "${socketIO.socket.id()}, SocketIo, " + "newTable",
                                jsonObjectResponse.toJson()
                            )
                            // Socket callbacks run off the main thread, so the lobby and fragment
                            // calls are moved to the main thread.
                            runOnMain {
                                val info = jsonObjectResponse.info["data"]
                                runOnMain {
                                    if (isPoints) {
                                        // The game to replace comes from the "uid" extra of the
                                        // fragment's intent. isFree is true for any plan mode
                                        // other than "REAL", so "REAL" gives false and any other
                                        // value, such as "FREE", gives true. noAutoOpen is always
                                        // sent as true for the points table.
                                        activity?.lobbyViewModel?.replaceGame(
                                            gameFragment!!.intent.get(
                                                "uid"
                                            )!!
                                                .string, jsonObjectOf(
                                                "type" to "points",
                                                "tableId" to info["tableId"],
                                                "planDetails" to
                                                        info["planDetails"],
                                                "configDetails" to
                                                        info["configDetails"],
                                                "isFree" to
                                                        (info["planDetails"]["mode"].string != "REAL"),
                                                "noAutoOpen" to true
                                            )
                                        )
                                    } else {

                                        // A tourney replacement passes only the type and the
                                        // tournamentInfo object. Table, plan and config details
                                        // are not forwarded.
                                        activity?.lobbyViewModel?.replaceGame(
                                            gameFragment!!.intent.get(
                                                "uid"
                                            )!!
                                                .string, jsonObjectOf(
                                                "type" to "tourney",
                                                "tournamentInfo" to info["tournamentInfo"]
                                            )
                                        )
                                    }


                                }
                            }

                        } catch (e: Exception) {
                            // Failures are printed locally and also sent to the server log with
                            // the crash frame, on the main thread.
                            e.printTrace()
                            runOnMain {
                                serverLogger("receiving event in socket view model " + e.frameCrash())

                            }
                        }

                    }

                }

            }

        }
        executeOnBackground {
            socketIO.socket.off("waitingCancelled")
            // Registered the same way as "newTable", so it also replaces any earlier
            // "waitingCancelled" listener on this socket.
            socketIO.socket.on("waitingCancelled") { args ->
                if (args.isNotEmpty()) {
                    val response = args[0].toString()
                    logUnlimited("SocketIo, " + "waitingCancelled", response)
                    if (response.startsWith("{")) {
                        // The alert text is read from info["data"]["title"] and
                        // info["data"]["description"].
                        val jsonObjectResponse = gson.fromJson<AnyModel>(response)
                        try {
                            logUnlimited(
                                "${socketIO.socket.id()}, SocketIo, " + "waitingCancelled",
                                jsonObjectResponse.toJson()
                            )
                            runOnMain {
                                runOnMain {

                                    // Shows one button labelled OK, and the second label is empty.
                                    // Pressing OK dismisses the dialog and finishes the game
                                    // fragment, which ends the waiting screen.
                                    gameFragment?.gameAlert(
                                        jsonObjectResponse.info["data"]["title"].string,
                                        jsonObjectResponse.info["data"]["description"].string,
                                        getString(R.string.ok),
                                        "",
                                        callback = { _, dialog ->
                                            dialog.dismiss()
                                            gameFragment?.finish()
                                        })


                                }
                            }

                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain {
                                serverLogger("receiving event in socket view model " + e.frameCrash())

                            }
                        }

                    }

                }

            }

        }
    }

    /**
     * Sends the join request for the given joinId, with the user id in both userId and
     * userUniqueId. The acknowledgement goes through the same parsing path as every emit, but its
     * result is discarded.
     */
    fun joinWaitingTable(joinId: String) {
        // the join result needs no handling here
        var callback: ((AnyModel?) -> Unit)? = {

        }
        val request = jsonObjectOf(
            "joinId" to joinId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        // Asks the socket to connect before emitting, so a dropped connection is re-established
        // for this request.
        socketIO.connect()
        val eventName = "joinWaitingTable"
        // add returns false while "joinWaitingTable" is still pending, and the call then does
        // nothing. For example, an unacknowledged call at 0 s makes a retry at 3 s a no-op, while
        // a retry at 8 s is sent.
        if (eventsInProgress.add(eventName)) {
            // releases the event again when no acknowledgement arrives in time
            val clearEvent = Runnable { eventsInProgress.remove(eventName) }
            // The timer is posted on the socket's handler. It is cancelled in the acknowledgement
            // so that a late timer cannot clear a newer pending entry.
            socketIO.socketHandler.postDelayed(clearEvent, 7000)
            var done = false
            executeOnBackground {
                // The token comes from the "loginInfo" JSON in shared preferences. If nothing is
                // stored, the token is sent as null.
                val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
                    ?.let { gson.fromJson<JsonElement>(it) }
                val message = jsonObjectOf(
                    "token" to loginInfo?.let { it["token"].string },
                    "data" to request.toJsonTree(),
                    "accept_language" to retrieveString("ENGLISH")
                )
                // The log uses a deep copy with the token removed, so the token stays out of the
                // logs while the emitted message keeps it.
                logUnlimited(
                    "${socketIO.socket.id()}, SocketIo, " + eventName,
                    message.deepCopy().apply { remove("token") }.toJson()
                )
                // Only messages whose data carries a table id are mirrored to the server log, with
                // the game id when present or an empty string otherwise.
                if (hasTableId(message) && eventName != "getGameDiscards") {
                    serverLogger(
                        "sending event name: $eventName value: ${message["data"]}",
                        message["data"]["tableId"].string,
                        if (hasGameId(message)) message["data"]["gameId"].string else ""
                    )
                }
                // The message is sent as a single JSON string argument. The trailing lambda
                // handles the server's acknowledgement.
                socketIO.socket.emit(
                    eventName,
                    arrayOf(message.toJson())
                ) { args ->
                    eventsInProgress.remove(eventName)
                    socketIO.socketHandler.removeCallbacks(clearEvent)
                    if (hasTableId(message) && eventName != "getGameDiscards") {
                        serverLogger(
                            "acknowledged event name: $eventName",
                            message["data"]["tableId"].string,
                            if (hasGameId(message)) message["data"]["gameId"].string else ""
                        )
                    }
                    done = true
                    try {
                        // The result is delivered only in a store context or while an activity is
                        // running. Otherwise the acknowledgement is logged and dropped.
                        if (isStore || currentActivity?.isRunning() == true || activity?.isRunning() == true) {

                            // An empty acknowledgement calls the callback with null and logs the
                            // sent message, without the token, in place of a response.
                            if (args.isEmpty()) {
                                runOnMain {
                                    callback?.invoke(null)
                                }
                                logUnlimited(
                                    "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, " + eventName,
                                    message.deepCopy().apply { remove("token") }.toJson()
                                )
                            } else if (args[0] != null) {
                                // If converting the response to a string throws, the log shows
                                // "null" instead.
                                logUnlimited(
                                    "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, " + eventName,
                                    try {
                                        args[0].toString()
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        "null"
                                    }
                                )
                                try {
                                    // A response that cannot be parsed into AnyModel is printed
                                    // and skipped, and the callback is never called.
                                    val requestResult =
                                        gson.fromJson<AnyModel>(args[0].toString())
                                    callback?.let { listener ->
                                        runOnMain {
                                            try {
                                                listener.invoke(requestResult)
                                            } catch (e: Exception) {
                                                e.printTrace()
                                                // no error handler for this event
                                                runOnMain { }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        serverLogger("sending event " + e.frameCrash())
                        runOnMain { }
                    }
                }
            }
        }
    }

    /**
     * Uses the same send, lock and acknowledgement flow as joinWaitingTable, but acts on the
     * result. On success the game fragment is finished. Otherwise a snack shows the server's
     * description or a fallback string.
     */
    fun cancelWaitingTable(joinId: String) {
        var callback: ((AnyModel?) -> Unit)? = {
            if (it != null && it.success) {
                gameFragment?.finish()
            } else {
                // An empty acknowledgement arrives here as null, so it also shows the fallback
                // leaving-table message.
                activity?.showSnack(it?.description ?: getString(R.string.err_in_leaving_table))
            }
        }
        val request = jsonObjectOf(
            "joinId" to joinId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        socketIO.connect()
        // This event has its own entry in eventsInProgress, so a cancel can be sent while a join
        // is still pending.
        val eventName = "cancelWaitingTable"
        if (eventsInProgress.add(eventName)) {
            // releases the event again when no acknowledgement arrives in time
            val clearEvent = Runnable { eventsInProgress.remove(eventName) }
            socketIO.socketHandler.postDelayed(clearEvent, 7000)
            var done = false
            executeOnBackground {
                val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
                    ?.let { gson.fromJson<JsonElement>(it) }
                val message = jsonObjectOf(
                    "token" to loginInfo?.let { it["token"].string },
                    "data" to request.toJsonTree(),
                    "accept_language" to retrieveString("ENGLISH")
                )
                logUnlimited(
                    "${socketIO.socket.id()}, SocketIo, " + eventName,
                    message.deepCopy().apply { remove("token") }.toJson()
                )
                if (hasTableId(message) && eventName != "getGameDiscards") {
                    serverLogger(
                        "sending event name: $eventName value: ${message["data"]}",
                        message["data"]["tableId"].string,
                        if (hasGameId(message)) message["data"]["gameId"].string else ""
                    )
                }
                socketIO.socket.emit(
                    eventName,
                    arrayOf(message.toJson())
                ) { args ->
                    eventsInProgress.remove(eventName)
                    socketIO.socketHandler.removeCallbacks(clearEvent)
                    if (hasTableId(message) && eventName != "getGameDiscards") {
                        serverLogger(
                            "acknowledged event name: $eventName",
                            message["data"]["tableId"].string,
                            if (hasGameId(message)) message["data"]["gameId"].string else ""
                        )
                    }
                    done = true
                    try {
                        // While no activity is running and the context is not a store, the cancel
                        // result is dropped, and neither the finish nor the snack happens.
                        if (isStore || currentActivity?.isRunning() == true || activity?.isRunning() == true) {

                            if (args.isEmpty()) {
                                runOnMain {
                                    callback?.invoke(null)
                                }
                                logUnlimited(
                                    "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, " + eventName,
                                    message.deepCopy().apply { remove("token") }.toJson()
                                )
                            } else if (args[0] != null) {
                                logUnlimited(
                                    "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, " + eventName,
                                    try {
                                        args[0].toString()
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        "null"
                                    }
                                )
                                try {
                                    val requestResult =
                                        gson.fromJson<AnyModel>(args[0].toString())
                                    callback?.let { listener ->
                                        runOnMain {
                                            try {
                                                listener.invoke(requestResult)
                                            } catch (e: Exception) {
                                                e.printTrace()
                                                // no error handler for this event
                                                runOnMain { }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        serverLogger("sending event " + e.frameCrash())
                        runOnMain { }
                    }
                }
            }
        }
    }

    /**
     * Always reads as an empty string, and assigned values are ignored, because the waiting screen
     * has no seated table.
     */
    override var tableId: String
        get() = ""
        set(value) {
        }

    /**
     * Does nothing on the waiting screen.
     */
    override fun getActiveGames(tableId: String) {

    }

    /**
     * Does nothing. Seating happens through joinWaitingTable and the "newTable" push.
     */
    override fun joinTable(tableId: String) {

    }

    /**
     * Does nothing, and the callback is never invoked.
     */
    override fun leaveTable(callback: () -> Unit) {

    }

    /**
     * Does nothing, because no game is in progress while waiting.
     */
    override fun addCardFromDeck(card: Card) {

    }
}
