/*
 * Carries the event name, exception, request, result and view model after a result callback
 * throws. LeaveTableResultLambda hands it to runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class LeaveTableResultFailureLambda(
	private val eventName: String,
	private val ex: Exception,
	private val request: JsonObject,
	val result: Any?,
	private val viewModel: SocketIOViewModel
) : Function0<Unit> {

	// A failing callback is not reported further.
	override fun invoke() {
	}
}
