/*
 * Zero-argument callback that calls leaveTable on the fragment's view model, passing an
 * ExitAfterLeaveAction as the callback that calls the fragment's onExited.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

class LeaveTableAction(
    private val fragment: KOGameFragment,
) : (() -> Unit) {

    override fun invoke() {
        fragment.viewModel.leaveTable(ExitAfterLeaveAction(fragment))
    }
}
