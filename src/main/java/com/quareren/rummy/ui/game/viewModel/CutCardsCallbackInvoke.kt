/*
 * Passes null to the callback; does nothing when callback is null.
 */
package com.quareren.rummy.ui.game.viewModel

class cutCardsCallbackInvoke( val callback: ((Any?) -> Unit)?) : () -> Unit {

    override fun invoke() {
            callback?.invoke(null)

    }
}
