/*
 * Invokes the optional callback with null, or does nothing if it is absent.
 */
package com.quareren.rummy.ui.game.viewModel

class LeaveTableCallbackLambda(
	private val callback: ((response: Any?) -> Unit)?,
) : Function0<Unit> {

	override fun invoke() {
		callback?.invoke(null)
	}
}
