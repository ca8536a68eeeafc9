/*
 * Callback that does nothing, for callers that require some action to be passed.
 */
package com.quareren.rummy.ui.game.view

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
