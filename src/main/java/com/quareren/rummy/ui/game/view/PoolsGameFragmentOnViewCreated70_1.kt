/*
 * A callback whose body is empty: invoking it does nothing.
 */
package com.quareren.rummy.ui.game.view

internal object PoolsGameFragmentOnViewCreated70_1 : () -> Unit {
    override fun invoke(): Unit = invokeBody()

    private fun invokeBody() {
    }
}
