package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel

/**
 * Asks the view model to leave the table, with OnExitedAction as its callback.
 */
class TournamentsLeaveTableAction(private val fragment: TournamentsGameFragment) :
    Function0<Unit> {

    override fun invoke() =
        fragment.viewModel.leaveTable(OnExitedAction(
            fragment
        ))
}
