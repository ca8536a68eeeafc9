/*
 * Socket listener that logs an incoming payload and, when it is a JSON object, parses it into an
 * AnyModel and posts a ServerEventHandler to the main thread. Failures while logging or posting
 * are printed and reported through a ServerEventErrorHandler, also on the main thread. The
 * dissableLog flag suppresses only the first raw log line.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.emitter.Emitter
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import text.StringBuilders

class PointsGameSocketEventListener(private val dissableLog:Boolean, private val event:String, private val socketModel: SocketIOViewModel, private val eventName:String, private val viewModel: PointsGameViewModel):Emitter.Listener{

    override fun call(vararg args: Any) {
        // Calls with no arguments are ignored entirely.
        if(args.isNotEmpty()){
            val dataStr=args[0].toString()
            if(!dissableLog)
                StringBuilders.appendAndLog(StringBuilder("SocketIo, "), event, dataStr)
            // Payloads not starting with an opening brace, such as arrays or plain strings, are
            // logged but never dispatched.
            if (dataStr.startsWith("{", false)) {
                val t1 = gson.fromJson<AnyModel>(dataStr)
                // Only the socket-id log and the two runOnMain posts sit inside this try.
                try{
                    ("${socketModel.socketIO.socket.id()}, SocketIo, "+eventName).logUnlimited(t1.toJson())
                    runOnMain(ServerEventHandler(t1, viewModel))
                }catch(jsone:Exception){
                    jsone.printTrace()
                    // The error handler gets the parsed model and event name so it can report
                    // which event failed.
                    runOnMain(ServerEventErrorHandler(jsone, eventName, t1, socketModel))
                }
            }
        }
    }

}
