/*
 * Asks the view model to leave the table and passes it a GamePreferencesFinishAction for the same
 * fragment.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel

internal class GamePreferencesLeaveAction(private val fragment: DealsGameFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.viewModel.leaveTable(GamePreferencesFinishAction(fragment))
    }

}
