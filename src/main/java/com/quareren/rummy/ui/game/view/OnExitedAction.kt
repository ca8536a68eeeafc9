/*
 * Forwards each invocation to the game fragment's onExited.
 */
package com.quareren.rummy.ui.game.view

class OnExitedAction(private val fragment: TournamentsGameFragment) :
    Function0<Unit> {

    override fun invoke() = fragment.onExited()
}
