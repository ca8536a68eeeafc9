/*
 * Calls the view model's addGroup with false, unlike the other group actions, which pass true.
 */
package com.quareren.rummy.ui.game.view

class AddGroupFalseAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(false)
    }
}
