/*
 * Calls the view model's addGroup with true, as GroupBtnLeftAction does.
 */
package com.quareren.rummy.ui.game.view

class GroupDockAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }
}
