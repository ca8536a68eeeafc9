/*
 * No-op callback taking no arguments; invoking it does nothing.
 */
package com.quareren.rummy.ui.game.view

object KOGameFragmentOnViewCreated62_1 : () -> Unit {
    override fun invoke() {
        // empty
    }
}
