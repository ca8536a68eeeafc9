package com.quareren.rummy.ui.game.view

/**
 * Each call sets the fragment's autoDropLayoutClickedFlag to false.
 */
class TournamentsClearAutoDropFlagAction(private val fragment: TournamentsGameFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.autoDropLayoutClickedFlag = false
    }
}
