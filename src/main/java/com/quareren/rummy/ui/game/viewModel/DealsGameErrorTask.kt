/*
 * Carries the event, the exception a callback threw, the request and parsed reply; posted after a
 * callback fails.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class DealsGameErrorTask(private val eventName:String,private val ex:Exception,private val request:JsonObject,private val response:Any?,private val model:SocketIOViewModel):()->Unit{
    override fun invoke() {
    }
}
