/*
 * Sends one Socket.IO event with an acknowledgement and routes its reply. run wraps the payload in
 * a JSON envelope with the saved login token and a language string, logs it without the token, and
 * emits it. The ack handler clears the event's in-progress and pending-clear state and sets
 * isAckledge. It then delivers the parsed reply to callback on the main thread, or posts a
 * DealsGame task object when parsing, the callback or the handling fails.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.JoinGameResponse
import json.toJsonObject
import kotlin.jvm.internal.Ref

/**
 * clearEvent and isAckledge are shared with the caller: the ack cancels clearEvent on
 * socketHandler and sets the flag, so code outside this task can see that the event was
 * acknowledged.
 */
class SendEventTask(private val data:Any, private val model:SocketIOViewModel,
                    private val eventName:String, private val clearEvent:Runnable, private val isAckledge:Ref.BooleanRef
                    , private val callback: ((Any?) -> Unit)?):Runnable{
    override fun run() {
        // The token comes from the "token" field of the loginInfo JSON in shared preferences; with
        // no saved loginInfo the chain yields null.
        val request = arrayOf(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { getGson().fromJson<JsonElement>(it) }?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        ).toJsonObject()
        // The login token is left out of logged requests
        val requestForLog = request.deepCopy().apply { remove("token") }.toJson()
        logUnlimited("${model.socketIO.socket.id()}, SocketIo, $eventName", requestForLog)
        // Server-side logging needs a tableId in the payload and skips getGameDiscards; gameId is
        // added when present, else an empty string.
        if( model.hasTableId(request)&&eventName!="getGameDiscards")
            serverLogger("sending event name: $eventName value: ${request["data"]}",request["data"].obj["tableId"].string,
                if(model.hasGameId(request)){request["data"].obj["gameId"].string}else{""})
        model.socketIO.socket.emit(eventName,request.toJson(),object:Ack{
            override fun call(os: Array<out Any>) {
                // Any reply ends the wait: the event leaves eventsInProgress and the posted
                // clearEvent runnable is cancelled before it can run.
                model.eventsInProgress.remove(eventName)
                model.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element=true
                if( model.hasTableId(request)&&eventName!="getGameDiscards"){
                    serverLogger("acknowledged event name: $eventName",
                        request["data"].obj["tableId"].string,
                        if(model.hasGameId(request)){request["data"].obj["gameId"].string}else{""})
                }
                try{
                    // Responses are only handled while the store or an activity is active
                    if(model.isStore||(currentActivity?.isRunning()==true)||(model.activity?.isRunning()==true)) {
                        // With no ack arguments the callback gets null and the request is logged
                        // in place of a reply; a null first argument matches neither branch, so
                        // the callback is not called.
                        if (!os.isNotEmpty()) {
                            runOnMain { callback?.invoke(null) }
                            logUnlimited(
                                "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                                requestForLog
                            )
                        }
                        else if(os[0]!=null){
                            // Text form of the reply, used only for logging; "null" is logged if
                            // it cannot be built.
                            val response =
                                try {
                                    "${os[0]}"
                                } catch (e: Exception) {
                                    printTrace(e)
                                    "null"
                                }
                            logUnlimited(
                                "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                                response
                            )
                            try {
                                // Every reply is parsed as JoinGameResponse whatever the event; a
                                // parse failure posts DealsGameEmptyTask with the raw arguments
                                // instead of calling callback.
                                val res = getGson().fromJson<JoinGameResponse>("${os[0]}")
                                callback?.let { cb ->
                                    runOnMain {
                                        try {
                                            cb(res)
                                        } catch (e: Exception) {
                                            printTrace(e)
                                            // A throw from the callback is caught inside the
                                            // main-thread block, so it never reaches the outer
                                            // catch and is posted as DealsGameErrorTask with the
                                            // parsed reply.
                                            runOnMain(
                                                DealsGameErrorTask(
                                                    eventName,
                                                    e,
                                                    request,
                                                    res,
                                                    model
                                                )
                                            )
                                        }
                                    }
                                }
                            }catch (e:Exception){
                                printTrace(e)
                                runOnMain(DealsGameEmptyTask(eventName,e,request,os,model))
                            }
                        }
                    }
                }catch (e:Exception){
                    // Any other failure while handling the reply is logged to the server and
                    // passed to DealsGameOuterErrorTask.
                    printTrace(e)
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain(DealsGameOuterErrorTask(eventName,e,request,os,model))
                }
            }
        })
    }
}
