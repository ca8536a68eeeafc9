/*
 * Behaves exactly like AddGroupAction: invoking it calls the view model's addGroup(true).
 */
package com.quareren.rummy.ui.game.view

internal class AddGroupSecondAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }

}
