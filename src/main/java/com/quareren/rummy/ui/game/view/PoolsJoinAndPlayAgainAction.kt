/*
 * Wraps the fragment's joinAndPlayAgain as a no-argument callback, such as the game-ended Play
 * Again button.
 */
package com.quareren.rummy.ui.game.view

internal class PoolsJoinAndPlayAgainAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke(): Unit = invokeBody()

    private fun invokeBody() {
        fragment.joinAndPlayAgain()
    }
}
