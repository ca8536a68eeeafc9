/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package com.quareren.rummy.ui.game.view

object EmptyActionA : () -> Unit {
    override fun invoke() {}
}
