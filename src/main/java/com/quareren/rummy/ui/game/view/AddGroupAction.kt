/*
 * Invoking it asks the fragment's view model to add a group, passing true.
 */
package com.quareren.rummy.ui.game.view

internal class AddGroupAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }

}
