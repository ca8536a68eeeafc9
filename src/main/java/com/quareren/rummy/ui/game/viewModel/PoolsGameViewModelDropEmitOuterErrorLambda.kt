/*
 * Holds an event name, exception, request, raw items and view model as a zero-argument function
 * whose invoke runs execute.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import kotlin.jvm.internal.Lambda

class PoolsGameViewModelDropEmitOuterErrorLambda(val eventName: String, val ex: Exception, val request: JsonObject, val items: Array<out Any?>, val viewModel: SocketIOViewModel) : Lambda<Unit>(0),
  () -> Unit {
  fun execute() {}

  override fun invoke() {
    execute();
  }
}
