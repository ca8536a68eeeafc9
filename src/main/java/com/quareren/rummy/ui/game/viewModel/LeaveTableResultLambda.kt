/*
 * Passes a result to its callback. If the callback throws an Exception, the trace is printed and a
 * LeaveTableResultFailureLambda with the same context goes to runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class LeaveTableResultLambda(
	private val callback: (response: Any?) -> Unit,
	val result: Any?,
	private val eventName: String,
	private val request: JsonObject,
	private val viewModel: SocketIOViewModel
) : Function0<Unit> {

	override fun invoke() {
		// Only Exception is caught, so an Error thrown by the callback still reaches the caller.
		try {
			callback(result)
		} catch (ex: Exception) {
			ex.printTrace()
			runOnMain(LeaveTableResultFailureLambda(eventName, ex, request, result, viewModel))
		}
	}
}
