/*
 * No-argument function that calls the wrapped callback with null, if set.
 */
package com.quareren.rummy.ui.game.viewModel

class DealsGameClearCallback(val callback: ((Any?) -> Unit)?):()->Unit{
    override fun invoke() {
        callback?.invoke(null)
    }
}
