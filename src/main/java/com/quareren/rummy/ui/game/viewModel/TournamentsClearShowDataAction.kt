package com.quareren.rummy.ui.game.viewModel

/**
 * Wraps clearShowData as a () -> Unit so it can be passed as a callback.
 */
internal class TournamentsClearShowDataAction(private val viewModel: TournamentsGameViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.clearShowData()
  }
}
