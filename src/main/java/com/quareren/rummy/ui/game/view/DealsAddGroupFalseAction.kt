package com.quareren.rummy.ui.game.view

internal class DealsAddGroupFalseAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        // Asks the view model to add a group, passing false, unlike the other group buttons' actions.
        dealsFragment.viewModel.addGroup(false)
    }
}
