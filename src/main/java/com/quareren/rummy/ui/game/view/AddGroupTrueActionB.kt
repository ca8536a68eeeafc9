/*
 * Each invocation asks the fragment's view model to add a group, passing true.
 */
package com.quareren.rummy.ui.game.view

internal class AddGroupTrueActionB(val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }
}
