/*
 * Calls callback with null for an ack with no values; a null callback is skipped.
 */
package com.quareren.rummy.ui.game.viewModel

class KOGameViewModelAutoDropEmitCallback(
    val callback: ((Any?) -> Unit)?): (() -> Unit) {
    override fun invoke() {
        this.callback?.invoke(null)
    }
}
