/*
 * Posted by PoolsGameViewModelGetMyCardsInvokeLambda when the callback throws, carrying the event
 * name, exception, request and the delivered value r.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import kotlin.jvm.internal.Lambda

class PoolsGameViewModelGetMyCardsCallbackErrorLambda(val eventName: String, val ex: Exception, val request: JsonObject, val r: Any?, val viewModel: SocketIOViewModel) : Lambda<Unit>(0),
  () -> Unit {
  fun execute() {}

  override fun invoke() {
    execute();
  }
}
