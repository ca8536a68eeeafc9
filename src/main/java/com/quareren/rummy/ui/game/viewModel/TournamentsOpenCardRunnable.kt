package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PlayerTurn

/**
 * A null openCard or an unparsable short form both post null.
 */
internal class TournamentsOpenCardRunnable(private val viewModel: TournamentsGameViewModel, private val playerTurn: PlayerTurn) : Runnable {
  override fun run() {
    viewModel._openedCard.data = (try {
      Card.fromShortForm(playerTurn.openCard!!)
    } catch (e: Exception) {
      null
    })
  }
}
