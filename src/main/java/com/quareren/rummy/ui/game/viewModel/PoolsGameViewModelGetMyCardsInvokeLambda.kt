/*
 * Runs callback with the parsed value r. If the callback throws, the exception is traced and a
 * PoolsGameViewModelGetMyCardsCallbackErrorLambda with the same event, request, value and view
 * model goes to runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import kotlin.jvm.internal.Lambda

class PoolsGameViewModelGetMyCardsInvokeLambda(val callback: (Any?) -> Unit, val r: Any?, val eventName: String, val request: JsonObject,
  val viewModel: SocketIOViewModel) : Lambda<Unit>(0), () -> Unit {
  fun execute() {
    try {
      callback.invoke(r)
    } catch (e: Exception) {
      e.printTrace()
      runOnMain(PoolsGameViewModelGetMyCardsCallbackErrorLambda(eventName, e, request, r, viewModel))
    }
  }

  override fun invoke() {
    execute();
  }
}
