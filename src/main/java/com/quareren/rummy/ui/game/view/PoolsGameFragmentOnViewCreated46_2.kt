/*
 * No-op callback for places that need a () -> Unit.
 */
package com.quareren.rummy.ui.game.view

internal object PoolsGameFragmentOnViewCreated46_2 : () -> Unit {
    override fun invoke() {
        // No action needed.
    }

}
