/*
 * Turns an optional one-argument callback into an action that calls it with null.
 */
package com.quareren.rummy.ui.game.viewModel

class PickCardNullCallback(private val callback: ((Any?) -> Unit)?) :
    () -> Unit {
    override fun invoke() {
        callback?.let { it(null) }
    }
}
