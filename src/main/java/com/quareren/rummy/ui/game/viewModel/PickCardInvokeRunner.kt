/*
 * Delivers a parsed pick-card result to its callback as a no-argument action, so the whole call
 * can be scheduled as a unit.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class PickCardInvokeRunner(
	private val callback: (AnyModel?) -> Unit,
	private val r: AnyModel,
	private val eventName: String,
	private val request: JsonObject,
	private val viewModel: SocketIOViewModel
) : () -> Unit {
	override fun invoke() {
		// An exception thrown by the callback stops here: its trace is printed and a
		// PickCardInvokeFallback carrying the same event, request and result goes to runOnMain.
		try {
			callback.invoke(r)
		} catch (ex: Exception) {
			ex.printTrace()
			runOnMain(PickCardInvokeFallback(eventName, ex, request, r, viewModel))
		}
	}
}
