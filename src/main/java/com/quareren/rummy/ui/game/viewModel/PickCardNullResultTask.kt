/*
 * Calls the optional callback with null, and does nothing when no callback is given.
 */
package com.quareren.rummy.ui.game.viewModel

class PickCardNullResultTask(
    private val callback: ((Any?) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        callback?.invoke(null)
    }
}
