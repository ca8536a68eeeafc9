package com.quareren.rummy.ui.game.view

/**
 * Passes false to addGroup, unlike the three AddGroupTrueAction variants.
 */
internal class PoolsAddGroupFalseAction(val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(false)
    }
}
