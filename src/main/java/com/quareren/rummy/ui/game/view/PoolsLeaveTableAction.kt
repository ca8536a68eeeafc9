/*
 * Leaves the table via the view model; its callback finishes the fragment.
 */
package com.quareren.rummy.ui.game.view

class PoolsLeaveTableAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.leaveTable {
            fragment.finish()
        }
    }
}
