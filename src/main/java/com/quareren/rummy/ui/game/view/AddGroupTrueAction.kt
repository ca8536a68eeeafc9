package com.quareren.rummy.ui.game.view

class AddGroupTrueAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    /**
     * Passes true to addGroup, the same as GroupDockAction and GroupBtnLeftAction.
     */
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }
}
