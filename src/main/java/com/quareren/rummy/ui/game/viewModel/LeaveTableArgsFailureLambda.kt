package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

/**
 * Holds the event, request, raw args and exception for a leave-table reply that failed to parse.
 */
class LeaveTableArgsFailureLambda(
	private val eventName: String,
	private val ex: Exception,
	private val request: JsonObject,
	val args: Array<Any?>,
	private val viewModel: SocketIOViewModel
) :
    Function0<Unit> {

	// A response that cannot be parsed is not reported further.
	override fun invoke() {
	}
}
