package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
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
import json.JsonFactory
import io.socket.client.Ack as AckCallback
import kotlin.jvm.internal.Ref

/**
 * Sends one socket event with the stored login token, the payload and a language field, then
 * handles the server's acknowledgement.
 */
class SendEventRunnable(private val data: Any?, private val model: SocketIOViewModel, private val eventName: String,
                        private val clearEvent: Runnable, private val isAcknowledged: Ref.BooleanRef,
                        private val callback: ((Any?) -> Unit)?) : Runnable {
    override fun run() {
        // The token is null when no login info is stored or when the stored info has no "token"
        // field.
        val request = JsonFactory.jsonObjectOf("token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
            gson.fromJson<JsonElement>(it)
        }?.get("token")?.string, "data" to data.toJsonTree(),"accept_language" to retrieveString("ENGLISH"))
        // The log gets a copy with the token removed, so the token never reaches the log, while
        // the emitted request keeps it.
        logUnlimited(model.socketIO.socket.id() + ", SocketIo, " + eventName, request.deepCopy().apply { remove("token") }.toJson())

        // getGameDiscards is never server-logged, and gameId is sent as "" when the request has
        // none.
        if(model.hasTableId(request) && eventName!="getGameDiscards"){
            serverLogger("sending event name: $eventName value: ${request["data"]}",request["data"]["tableId"],if(model.hasGameId(request)){request["data"]["gameId"]}else{""})
        }
        model.socketIO.socket.emit(eventName,request.toJson(),object : AckCallback {
            override fun call(vararg args: Any?){
                // On ack the event stops counting as in progress, any pending clearEvent post is
                // cancelled, and isAcknowledged is set.
                model.eventsInProgress.remove(eventName)
                model.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAcknowledged.element = true
                if(model.hasTableId(request) && eventName!="getGameDiscards"){
                    serverLogger("acknowledged event name: $eventName",request["data"]["tableId"],if(model.hasGameId(request)){request["data"]["gameId"]}else{""})
                }
                try{
                    // With no store and no running activity, the response is dropped and the
                    // callback is never called.
                    if (!model.isStore && !((currentActivity?.isRunning == true) || (model.activity?.isRunning == true))) return

                    if (args.isEmpty()){
                        runOnMain(EmptyResponseRunnable(callback))
                        logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())
                    }else{
                        // A null first argument dispatches nothing, so the callback is not called.
                        if (args[0]!=null){
                            logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",try{"${args[0]}"}catch(e:Exception){printTrace(e);"null"})
                            try{
                                val response = gson.fromJson<Any>(args[0].toString())
                                // With a null callback the parsed response is discarded.
                                callback?.let{runOnMain(ResponseRunnable(it,response,eventName,request,model))}
                            }catch(e:Exception){
                                printTrace(e)
                                runOnMain(ParseErrorRunnable(eventName,e,request,args,model))
                            }
                        }
                    }
                }catch(e:Exception){
                    // Any failure while dispatching is server-logged and handed to
                    // CallErrorRunnable on the main thread.
                    serverLogger("sending event ${frameCrash(e)}")
                    runOnMain(CallErrorRunnable(eventName,e,request,args,model))
                }

            }
        })

    }
}
