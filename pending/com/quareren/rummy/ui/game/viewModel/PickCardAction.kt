/*
 * Sends a pick-card request for the pile in from over the model's socket. invoke builds the
 * payload on a background task and connects the socket. If no "gameAction" is already recorded in
 * model.eventsInProgress, it adds one and schedules a SocketIOClearEvent 7000 ms later. A second
 * background task then adds the stored token and language to the payload, logs it and emits it.
 * That in-flight set is shared with every other sender on the model, so a second pick while one is
 * pending sends nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.*
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOClearEvent
import com.quareren.rummy.extensions.*
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Sends a "pickCard" game action for the pile in from, and hands the ack to PickCardAckCallback,
 * which passes the reply to PickCardResponseCallback, which also gets from and the callback.
 */
internal class PickCardAction(
    private val model: PointsGameViewModel,
    private val from: String,
    private val callback: (Card) -> Unit
) : (() -> Unit) {

     override fun invoke() {
         model.executeOnBackground {
        // pickFrom carries the pile named by from, and gameId is read from the model's current
        // game details when this runs.
        val params = jsonObject(
            "tableId" to model.tableId,
            "userId" to model.userId,
            "userUniqueId" to model.userId,
            "gameId" to model.gameInfo.gameDetails._id,
            "event" to "pickCard",
            "pickFrom" to from
        )
        // The response callback is built before the in-flight check, so it is created even when
        // nothing is sent.
        val ack = PickCardResponseCallback(model, from, callback)
        model.socketIO.connect()
        val eventName = "gameAction"
        // an event already in flight is not sent again
        if (model.eventsInProgress.add(eventName)) {
            // The same clearEvent instance is both posted with the 7000 ms delay and handed to
            // PickCardAckCallback.
            val clearEvent = SocketIOClearEvent(model, eventName)
            model.socketIO.socketHandler.postDelayed(clearEvent, 7000L)
            // Starts false; the one BooleanRef object is passed to PickCardAckCallback for the ack
            // side to use.
            val isAckledge = BooleanRef()
            model.executeOnBackground(Runnable {
                // With no stored loginInfo, the token field is null.
                val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
                    ?.let { gson.fromJson<JsonElement>(it) }
                val request = jsonObject(
                    "token" to loginInfo?.let { it["token"].string },
                    "data" to params.toJsonTree(),
                    "accept_language" to "ENGLISH".retrieveString(),
                )
                // Logs a deep copy without the token, so the emitted request still carries it.
                logUnlimited(
                    model.socketIO.socket.id() + ", SocketIo, " + eventName,
                    request.deepCopy().apply { remove("token") }.toJson()
                )
                // eventName is always "gameAction" here, so only the tableId check decides; gameId
                // falls back to "".
                if (model.hasTableId(request) && eventName != "getGameDiscards") {
                    serverLogger(
                        "sending event name: $eventName value: ${request["data"]}",
                        request["data"]["tableId"].string,
                        if (model.hasGameId(request)) request["data"]["gameId"].string
                        else ""
                    )
                }
                model.socketIO.socket.emit(
                    eventName,
                    request.toJson(),
                    PickCardAckCallback(model, eventName, clearEvent, isAckledge, request, ack)
                )
            })
        }
         }

    }
}
