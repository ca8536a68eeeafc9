/*
 * Function object that, when invoked, calls the optional callback with null.
 */
package com.quareren.rummy.ui.game.viewModel

internal class NullCallbackAction34(private val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() { callback?.invoke(null) }
}
