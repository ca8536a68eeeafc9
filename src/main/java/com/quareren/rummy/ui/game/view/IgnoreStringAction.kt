/*
 * Singleton string callback that does nothing, for callers needing a handler.
 */
package com.quareren.rummy.ui.game.view

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) {}
}
