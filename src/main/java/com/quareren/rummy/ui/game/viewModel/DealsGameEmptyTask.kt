/*
 * Holds the event name, parsing exception, request and raw ack arguments; SendEventTask posts it
 * when a reply cannot be parsed.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class DealsGameEmptyTask(private val eventName:String,private val ex:Exception,private val request:JsonObject
                         ,private val args:Array<out Any>,private val model:SocketIOViewModel):()->Unit{
    override fun invoke() {
    }
}
