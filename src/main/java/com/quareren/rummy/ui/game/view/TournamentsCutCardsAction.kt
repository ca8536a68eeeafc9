package com.quareren.rummy.ui.game.view

internal class TournamentsCutCardsAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        // Adapts viewModel.cutCards to a no-argument callback.
        fragment.viewModel.cutCards()
    }
}
