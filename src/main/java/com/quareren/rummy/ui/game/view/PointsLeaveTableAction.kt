package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.PointsGameViewModel

internal class PointsLeaveTableAction(
    private val fragment: PointsGameFragment
) : () -> Unit {
    /**
     * A player whose status is DROP_AND_GO cancels the waiting table instead of leaving. A null me
     * takes the leaveTable path.
     */
    override fun invoke() {
        if (fragment.viewModel.getMe()?.status == "DROP_AND_GO") fragment.viewModel.cancelWaitingTable() else fragment.viewModel.leaveTable(
            ExitFragmentAction(fragment)
        )
    }
}
