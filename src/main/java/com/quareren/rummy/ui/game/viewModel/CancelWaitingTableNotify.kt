/*
 * Main-thread task calling the optional callback with null for an empty acknowledgement.
 */
package com.quareren.rummy.ui.game.viewModel

internal class CancelWaitingTableNotify(
    private val callback: ((Any?) -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        callback?.invoke(null)
    }

}
