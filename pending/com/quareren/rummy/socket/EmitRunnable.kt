package com.quareren.rummy.socket

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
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
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

/**
 * Sends one event with the stored login token and the payload, then handles the acknowledgement; a
 * null callback means parsed replies are not delivered.
 */
class EmitRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val acknowledged: Ref.BooleanRef,
    private val callback: ((Any) -> Unit)?
) : Runnable {

    override fun run() {
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginJson: JsonElement? = loginInfo?.let {
            val type: Type = object : TypeToken<JsonElement>() {}.type
            val rawType: Type = if (type is ParameterizedType && type.isWildcard()) type.rawType else type.removeTypeWildcards()
            val parsed: JsonElement = gson.fromJson(it, rawType)
            parsed
        }
        // The token stays null when no "loginInfo" string is stored.
        val saveLoginInfoToken = if (loginJson != null) ((loginJson)["token"]).string else null

        val request = jsonObject("token" to saveLoginInfoToken,
                "data" to data.toJsonTree(),
                "accept_language" to "ENGLISH".retrieveString())

        "${model.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request.toJson())

        // "getGameDiscards" is never sent to the server logger, neither here nor on
        // acknowledgement.
        if (model.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                (request["data"])["tableId"],
                if (model.hasGameId(request)) (request["data"])["gameId"] as Any else ""
            )

        model.socketIO.socket.emit(eventName, request.toJson(), object : io.socket.client.Ack {
            override fun call(os: Array<out Any?>) {

                // These run before the activity check below, so even a dropped reply releases the
                // event and cancels the pending clearEvent.
                model.eventsInProgress.remove(eventName)
                model.socketIO.socketHandler.removeCallbacks(clearEvent)

                acknowledged.element = true

                if (model.hasTableId(request) && eventName != "getGameDiscards")
                    serverLogger(
                        "acknowledged event name: $eventName",
                        (request["data"])["tableId"],
                        if (model.hasGameId(request)) (request["data"])["gameId"] as Any else ""
                    )

                try {
                    // Responses are dropped unless this is a store model or an activity is still running
                    if (!model.isStore && currentActivity?.isRunning() != true && model.activity?.isRunning() != true) {
                        return
                    }
                    // An empty acknowledgement still runs emitOnMainTask with the callback; a null
                    // first element is logged nowhere and goes no further.
                    if (os.isEmpty()) {
                        runOnMain(emitOnMainTask(callback))
                        "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                            request.toJson()
                        )
                    } else {
                        if (os[0] != null) {
                            "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                                try {
                                    // A failing toString is logged as "null" rather than aborting
                                    // the reply.
                                    os[0].toString()
                                } catch (e: Exception) {
                                    e.printTrace()
                                    "null"
                                }
                            )
                            try {
                                val type: Type = object : TypeToken<Any>() {}.type
                                val rawType: Type = if (type is ParameterizedType && type.isWildcard()) type.rawType else type.removeTypeWildcards()
                                val result: Any = gson.fromJson(os[0].toString(), rawType)
                                if (callback != null) {
                                    runOnMain(doOnMainTask(callback, result, eventName, request, model))
                                }
                            } catch (e: Exception) {
                                // A failed parse goes to TaskR1; other failures in this block
                                // reach TaskR2 after server logging.
                                e.printTrace()
                                runOnMain(TaskR1(eventName, e, request, os, model))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    serverLogger("sending event ${frameCrash(e)}")
                    runOnMain(TaskR2(eventName, e, request, os, model))
                }
            }
        })
    }

}
