/*
 * Singleton () -> Unit; calling invoke changes no state whatsoever.
 */
package com.quareren.rummy.ui.game.view

object NoOpAction8: () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
