package com.quareren.rummy.ui.game.view

class AddGroupTrueAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    /**
     * Passes true to addGroup, the same as AddGroupTrueAction2 and AddGroupTrueAction3.
     */
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }
}
