/*
 * Completes a socket.io acknowledgement for one sent event and turns its first argument into a
 * typed result. It first closes the event on the view model: it removes the event from
 * eventsInProgress, drops the pending clearEvent post and sets the shared isAckledge flag. The
 * payload is handled only for the store or a running activity. It is then parsed with Gson into
 * the Type held in type and handed to callback on the main thread. No arguments or a parse failure
 * give the callback null, and a null first argument gives no call at all.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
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

class PointsTypedAckCallback<T : Any>(
    val model: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    /** T's full type (the caller's `object : TypeToken<T>() {}.type`): T itself is erased here. */
    val type: Type,
    val callback: ((T?) -> Unit)?
) : Ack {
    override fun call(vararg os: Any?) {
        // These three steps run before any check, so the event is closed even when the response is
        // later ignored.
        model.eventsInProgress.remove(eventName)
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        // The BooleanRef is shared by reference, so any holder of the same object sees that the
        // ack arrived.
        isAckledge.element=true
        // Only requests with a table id are reported, and getGameDiscards is skipped; gameId is
        // sent as an empty string when the request lacks one.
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
                    // With no payload the request is logged instead, from a deep copy, so removing
                    // token leaves the caller's request intact.
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",request.deepCopy().apply { remove("token") }.toJson())
                } else if (os[0] != null) {
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",try {
                        os[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })
                    try {
                        val tClass=type
                        // A parameterized type for which isList holds is reduced to its rawType,
                        // which drops its type arguments before Gson sees it; any other type goes
                        // through unwrap.
                        val tListClass= when(val newClass=tClass){
                            is ParameterizedType->{
                                if (newClass.isList()) newClass.rawType else {
                                    newClass.unwrap()
                                }
                            }
                            else->newClass.unwrap()
                        }
                        val jsonStr=os[0]?.toString()
                        val obj:T=gson.fromJson(jsonStr,tListClass)
                        if (callback!=null) {
                            runOnMain {
                                // A callback exception is only traced here, so a failing callback
                                // is not followed by a second call with null from the catch below.
                                try {
                                    callback.invoke(obj)
                                }catch (e:Exception){
                                    e.printTrace()
                                    runOnMain {
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A parse failure gives the callback null.
                        e.printTrace()
                        runOnMain {
                            callback?.invoke(null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors outside parsing, such as from logging or socket.id, are sent to the server
            // log through frameCrash.
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain {
            }
        }
    }
}
