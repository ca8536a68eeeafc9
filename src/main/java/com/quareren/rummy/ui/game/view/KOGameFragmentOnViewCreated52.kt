/*
 * No-op callback taking no arguments; invoking it does nothing.
 */
package com.quareren.rummy.ui.game.view

object KOGameFragmentOnViewCreated52 : () -> Unit {
    override fun invoke() {
        // empty
    }
}
