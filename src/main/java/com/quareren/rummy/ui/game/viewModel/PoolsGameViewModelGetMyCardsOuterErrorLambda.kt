/*
 * Zero-argument function holding an event name, exception, request, response items and view model;
 * invoke forwards to execute.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import kotlin.jvm.internal.Lambda

class PoolsGameViewModelGetMyCardsOuterErrorLambda(val eventName: String, val ex: Exception, val request: JsonObject, val items: Array<out Any?>, val viewModel: SocketIOViewModel) : Lambda<Unit>(0),
  () -> Unit {
  fun execute() {}

  override fun invoke() {
    execute();
  }
}
