/*
 * Action that only forwards to the fragment's joinAndPlayAgain method.
 */
package com.quareren.rummy.ui.game.view

internal class JoinAgainAction(val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.joinAndPlayAgain()
    }
}
