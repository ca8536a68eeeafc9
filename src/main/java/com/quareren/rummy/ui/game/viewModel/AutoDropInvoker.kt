/*
 * Runs a callback with a stored result. If the callback throws, it prints the trace and posts an
 * AutoDropCallbackFailed with the same event, request, result and model to the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class AutoDropInvoker(private val callback: (Any?) -> Unit,private val r:Any?,private val eventName: String,private val request: JsonObject,
                      private val model: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
        try{
            callback.invoke(r)
        }catch(e:Exception){printTrace(e)
            // Only Exception subclasses are caught here, so an Error raised by the callback still
            // propagates.
            runOnMain(AutoDropCallbackFailed(eventName,e,request,r,model))
        }
    }
}
