/*
 * Task that calls the optional callback with null, doing nothing when it is absent.
 */
package com.quareren.rummy.ui.game.viewModel

internal class CutCardsNotify(
    private val callback: ((Any?) -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        callback?.invoke(null)
    }

}
