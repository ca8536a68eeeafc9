/*
 * Holds the event name, exception, request, raw arguments and view model from a failed call, but
 * invoking it does nothing with them.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class LeaveTableCallFailureLambda(
	private val eventName: String,
	private val ex: Exception,
	private val request: JsonObject,
	val args: Array<Any?>,
	private val viewModel: SocketIOViewModel
) :
    Function0<Unit> {

	// A failed acknowledgement is not reported further.
	override fun invoke() {
	}
}
