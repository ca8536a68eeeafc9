/*
 * Function object that calls addGroup(true) on the game fragment's view model.
 */
package com.quareren.rummy.ui.game.view

internal class AddGroupTrueActionA(val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }
}
