/*
 * Asks the view model to add a group, passing true when invoked.
 */
package com.quareren.rummy.ui.game.view

internal class DealsAddGroupTrueAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        dealsFragment.viewModel.addGroup(true)
    }
}
