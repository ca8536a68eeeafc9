/*
 * No-op callback that accepts a String and ignores it.
 */
package com.quareren.rummy.ui.game.view

object KOGameFragmentOnViewCreated58 : (String) -> Unit {
    override fun invoke(value: String) {
        // empty
    }
}
