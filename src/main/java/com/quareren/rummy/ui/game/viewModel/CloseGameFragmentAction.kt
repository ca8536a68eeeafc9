/*
 * Finishes the view model's game fragment, or does nothing when none is set.
 */
package com.quareren.rummy.ui.game.viewModel

internal class CloseGameFragmentAction(private val viewModel: TournamentsGameViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.gameFragment?.finish()
  }
}
