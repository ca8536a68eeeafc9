/*
 * Handles a socket.io ack whose payload is decoded as BaseModel. The event is first marked done on
 * the view model, its clearEvent post is withdrawn and the shared isAckledge flag is set to true,
 * all regardless of app state. The reply is processed only when the model is the store or some
 * activity is running. The first argument is then parsed with Gson and passed to callback on the
 * main thread. The callback gets null when the reply has no arguments or fails to parse, and no
 * call happens when the first argument is null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import gsontypes.isList
import gsontypes.unwrap
import io.socket.client.Ack
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref

class PointsTypedBaseModelAckCallback(
    val model: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((BaseModel?) -> Unit)?
) : Ack {
    override fun call(vararg os: Any?) {
        // All three steps happen before the try, so a later exception cannot leave the event
        // marked as in progress.
        model.eventsInProgress.remove(eventName)
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element=true
        if (model.hasTableId(request) && eventName!="getGameDiscards") {
            // The server log entry carries tableId, plus gameId or an empty string, from the
            // request's data object.
            serverLogger("acknowledged event name: $eventName",request["data"].asJsonObject["tableId"].asString, if (model.hasGameId(request)) request["data"].asJsonObject["gameId"].asString else "")
        }
        try {
            // The response is only handled for the store or while an activity is running
            if (model.isStore || currentActivity?.isRunning() == true
                || model.activity?.isRunning() == true
            ) {
                if (os.isEmpty()) {
                    runOnMain {
                        callback?.invoke(null)
                    }
                    // Logged from a copy, so the caller's request keeps its token field.
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",request.deepCopy().apply { remove("token") }.toJson())
                } else if (os[0] != null) {
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",try {
                        os[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })
                    try {
                        // BaseModel is named without type arguments, so the token yields a plain
                        // class and only the else branch below can run.
                        val tClass=object : TypeToken<BaseModel>(){}.type
                        val tListClass= when(val newClass=tClass){
                            is ParameterizedType->{
                                if (newClass.isList()) newClass.rawType else {
                                    newClass.unwrap()
                                }
                            }
                            else->newClass.unwrap()
                        }
                        val jsonStr=os[0]?.toString()
                        // A JSON null payload makes fromJson return null, which fails this
                        // non-null declaration. The catch below then passes null to the callback.
                        val obj:BaseModel=gson.fromJson(jsonStr,tListClass)
                        if (callback!=null) {
                            runOnMain {
                                try {
                                    // Caught here, so a throwing callback is traced without a
                                    // second, null invocation from the catch below.
                                    callback.invoke(obj)
                                }catch (e:Exception){
                                    e.printTrace()
                                    runOnMain {
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Parse errors are traced, and the callback receives null.
                        e.printTrace()
                        runOnMain {
                            callback?.invoke(null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Anything thrown outside the parse block, for example by logging, is reported through
            // serverLogger, and the callback is not called.
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain {
            }
        }
    }
}
