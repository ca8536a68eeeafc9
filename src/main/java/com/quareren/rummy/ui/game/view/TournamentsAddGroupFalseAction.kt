package com.quareren.rummy.ui.game.view

/**
 * The only add-group action here that passes false to addGroup.
 */
internal class TournamentsAddGroupFalseAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(false)
    }

}
