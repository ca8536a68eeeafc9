/*
 * Function object that calls the given fragment's onExited when invoked.
 */
package com.quareren.rummy.ui.game.view

internal class TournamentExitCallback(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.onExited()
    }
}
