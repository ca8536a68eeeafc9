/*
 * Wraps an optional result callback as a no-argument action that calls it with null; a null
 * callback makes it a no-op.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel

internal class PickCardCallbackRunner(private val callback: ((AnyModel?) -> Unit)?) : () -> Unit {
	override fun invoke() {
		callback?.invoke(null)
	}
}
