/*
 * Bundles the event name, caught exception, request, result and view model into the no-argument
 * action that PickCardInvokeRunner passes to runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel

internal class PickCardInvokeFallback(
	private val eventName: String,
	private val ex: Exception,
	private val request: JsonObject,
	private val r: AnyModel,
	private val viewModel: SocketIOViewModel
) : () -> Unit {
	override fun invoke() {
	}
}
