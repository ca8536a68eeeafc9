/*
 * Shows the given TournamentPointsFragment through the game fragment's child fragment manager,
 * with the tag "TournamentPointsFragment".
 */
package com.quareren.rummy.ui.game.view

internal class ShowPointsAction(private val gameInfoFragment: TournamentPointsFragment, private val fragment: TournamentsGameFragment) :
    () -> Unit {

    override fun invoke() {
        gameInfoFragment.show(
            fragment.childFragmentManager,
            "TournamentPointsFragment"
        )
    }
}
