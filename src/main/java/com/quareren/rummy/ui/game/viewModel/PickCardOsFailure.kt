/*
 * Bundles an event name, caught exception, request and raw argument array into a no-argument
 * action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class PickCardOsFailure(
	private val eventName: String,
	private val ex: Exception,
	private val request: JsonObject,
	private val it: Array<out Any?>,
	private val viewModel: SocketIOViewModel
) : () -> Unit {
	override fun invoke() {
	}
}
