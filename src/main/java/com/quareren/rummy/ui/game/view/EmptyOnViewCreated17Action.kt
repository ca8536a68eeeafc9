/*
 * A shared no-argument callback whose invoke body is empty, so calling it has no effect.
 */
package com.quareren.rummy.ui.game.view

internal object EmptyOnViewCreated17Action: () -> Unit {
    override fun invoke() { }
}
