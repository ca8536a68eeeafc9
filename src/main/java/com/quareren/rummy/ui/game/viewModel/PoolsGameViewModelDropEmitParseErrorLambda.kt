/*
 * Posted by PoolsGameViewModelDropEmitAckCallback when a response fails to parse, holding the
 * event name, exception, request and raw response items.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import kotlin.jvm.internal.Lambda

class PoolsGameViewModelDropEmitParseErrorLambda(val eventName: String, val ex: Exception, val request: JsonObject, val items: Array<out Any?>, val viewModel: SocketIOViewModel) : Lambda<Unit>(0),
  () -> Unit {
  fun execute() {}

  override fun invoke() {
    execute();
  }
}
