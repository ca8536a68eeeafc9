package com.quareren.rummy.ui.game.view

class LeaveTableAction3(private val fragment: PoolsGameFragment) : () -> Unit {
    /**
     * The fragment finishes only inside the callback passed to leaveTable.
     */
    override fun invoke() {
        fragment.viewModel.leaveTable {
            fragment.finish()
        }
    }
}
