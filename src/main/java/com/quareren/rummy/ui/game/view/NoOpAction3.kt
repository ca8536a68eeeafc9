/*
 * Empty callback, like NoOpAction, whose invoke does nothing.
 */
package com.quareren.rummy.ui.game.view

internal object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
