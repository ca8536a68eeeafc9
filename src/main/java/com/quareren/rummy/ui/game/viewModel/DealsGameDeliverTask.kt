/*
 * Main-thread task that hands a reply to a callback; if the callback throws, the trace is printed
 * and a DealsGameErrorTask with the same event, request, reply and model is posted.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class DealsGameDeliverTask(private val callback: (Any?) -> Unit, private val response:Any?, private val eventName:String, private val request:JsonObject, private val model:SocketIOViewModel):()->Unit{
    override fun invoke() {
        try {
            callback(response)
        }catch (e:Exception){
            printTrace(e)
            runOnMain(DealsGameErrorTask(eventName,e,request,response,model))
        }
    }
}
