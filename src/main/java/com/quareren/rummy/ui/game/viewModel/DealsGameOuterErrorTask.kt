/*
 * Carries event, exception, request and raw ack arguments; SendEventTask posts it when reply
 * handling fails outside parsing and callbacks.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class DealsGameOuterErrorTask(private val eventName:String,private val ex:Exception,private val request:JsonObject
                          ,private val args:Array<out Any>,private val model:SocketIOViewModel):()->Unit{
    override fun invoke() {
    }
}
