/*
 * Does nothing when invoked; it fills a slot that requires a no-argument callback.
 */
package com.quareren.rummy.ui.game.view

internal object NoOpAction56 : () -> Unit {
    override fun invoke() {}
}
