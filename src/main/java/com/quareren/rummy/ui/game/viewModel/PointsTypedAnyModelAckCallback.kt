/*
 * Acknowledgement handler for socket.io events whose reply is read as AnyModel. Calling it ends
 * the event's tracking on the view model, cancels the queued clearEvent runnable and flags
 * isAckledge. Then, when the model is the store or an activity is running, it parses the first
 * reply argument and delivers the model to callback on the main thread. An empty argument list or
 * a failed parse delivers null, and a null first argument skips the callback.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel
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
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

class PointsTypedAnyModelAckCallback(
    val model: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((AnyModel?) -> Unit)?
) : Ack {
    override fun call(vararg os: Any?) {
        // Tracking is cleared before the running check, so a reply that is ignored still ends the
        // event.
        model.eventsInProgress.remove(eventName)
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element =true
        // getGameDiscards acks are not sent to the server log; tableId and, when present, gameId
        // come from the request's data object.
        if (model.hasTableId(request) && eventName!="getGameDiscards") {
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
                    // The token field is removed from a deep copy, so the request object itself
                    // keeps it.
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",request.deepCopy().apply { remove("token") }.toJson())
                } else if (os[0] != null) {
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",try {
                        os[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })
                    try {
                        // AnyModel takes no type arguments, so this Type is a plain class and the
                        // when below always takes the else branch through unwrap.
                        val tClass:Type=object : TypeToken<AnyModel>(){}.type
                        val tListClass:Type= when(val newClass:Type=tClass){
                            is ParameterizedType->{
                                if (newClass.isList()) newClass.rawType else {
                                    newClass.unwrap()
                                }
                            }
                            else->{
                                newClass.unwrap()

                            }
                        }
                        // os[0] is non-null in this branch, so the safe call always yields its
                        // string form.
                        val jsonStr=os[0]?.toString()
                        // If the payload is JSON null, the non-null declaration fails and the
                        // catch below delivers null to the callback.
                        val obj:AnyModel=gson.fromJson(jsonStr,tListClass)
                        if (callback!=null) {
                            runOnMain {
                                try {
                                    // Exceptions from the callback are traced inside this block,
                                    // so they do not cause a further null delivery.
                                    callback.invoke(obj)
                                }catch (e:Exception){
                                    e.printTrace()
                                    runOnMain {
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain {
                            callback?.invoke(null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in logging or socket lookup land here and are reported with frameCrash, and
            // the callback is not called.
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain {
            }
        }
    }
}
