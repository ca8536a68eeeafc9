/*
 * Handles the server's acknowledgement of an event emitted by DropRunnable, which shares
 * clearEvent and the isAckled flag with it. Each call first clears the pending-event bookkeeping,
 * then routes the reply to main-thread handlers: an empty reply goes to DropAckOnMain, and a
 * non-null reply is parsed with Gson for DropAckResultOnMain. Failures go to DropAckErrorOnMain or
 * DropAckSendErrorOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import kotlin.jvm.internal.Ref

class DropAckListener(
        private val socketViewModel: SocketIOViewModel,
        private val eventName: String,
        private val clearEvent: Runnable,
        private val isAckled: Ref.BooleanRef,
        private val request: JsonObject,
        private val callback: ((Any?) -> Unit)?) : Ack {

    override fun call(vararg os: Any?) {
        // Bookkeeping runs before any early return, so the event stops being in progress, its
        // clearEvent is cancelled and isAckled is set even when no screen is running.
        socketViewModel.eventsInProgress.remove(eventName)
        socketViewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckled.element = true

        // getGameDiscards is never server-logged, and gameId is logged as an empty string when the
        // request lacks one.
        if (socketViewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("acknowledged event name: $eventName",
                    request["data"]["tableId"].string,
                    if (socketViewModel.hasGameId(request)) request["data"]["gameId"].string else "")
        }

        try {

            // Outside the store, the reply is dropped unless either the current activity or the
            // view model's own activity is running.
            if (!socketViewModel.isStore) {
                val currentActivity = currentActivity

                if (currentActivity == null || !currentActivity.isRunning()) {
                    val activity = socketViewModel.activity
                    if (activity == null || !activity.isRunning()) {
                        return
                    }
                }
            }

            if (os.isEmpty()) {

                runOnMain(DropAckOnMain(callback))

                // the login token is left out of the log
                val loggedRequest = JsonObject().apply {
                    request.entrySet().filter { it.key != "token" }.forEach { add(it.key, it.value) }
                }

                logUnlimited(socketViewModel.socketIO.name + ", " + socketViewModel.socketIO.socket.id()
                        + ", SocketIo:" + "response, " + eventName, loggedRequest.toJson())

            } else if (os[0] != null) {

                // This branch is reached only for a non-null first argument; a null one ends the
                // call without logging or callback.
                val any: Any? //Any is "equivalent" to Java Object

                logUnlimited(socketViewModel.socketIO.name + ", " + socketViewModel.socketIO.socket.id()
                        + ", SocketIo:" + "response, " + eventName,
                        try { os[0]!!.toString() } catch (e: Exception) { printTrace(e); "null" })

                try {
                    // Parsing uses DropAckTypeToken's type. The callback is scheduled only if one
                    // was given, and a parse failure goes to DropAckErrorOnMain instead.
                    any = getGson().fromJson<Any>(os[0].toString(), DropAckTypeToken().type)

                    callback?.let { cb -> runOnMain(DropAckResultOnMain(cb, any, eventName, request, socketViewModel)) }

                } catch (e: Exception) {
                    printTrace(e)
                    runOnMain(DropAckErrorOnMain(eventName, e, request, os, socketViewModel))
                }
            }

        } catch (e: Exception) {
            // Catches failures elsewhere in the body, including in logging, and reports them both
            // to the server log and to DropAckSendErrorOnMain.
            printTrace(e)
            serverLogger("sending event " + e.frameCrash())
            runOnMain(DropAckSendErrorOnMain(eventName, e, request, os, socketViewModel))
        }
    }
}
