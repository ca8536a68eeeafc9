/*
 * Handles the active-games answer for one table. On success it restores the game whose _id equals
 * tableId, or alerts that the game ended if none matches. On failure it alerts that the player is
 * not active, and both alerts finish the fragment through their dialog lambdas.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.ActiveGames
import kotlin.jvm.internal.Lambda

internal class PoolsGameViewModelGetActiveGamesCallback(val viewModel: PoolsGameViewModel, val tableId: String) : Lambda<Unit>(1),
  (ActiveGames) -> Unit {
  override fun invoke(activeGames: ActiveGames) {
    if (activeGames.success) {
      val game = activeGames.info.firstOrNull { it._id == tableId }
      if (game == null) {
        viewModel.gameFragment?.gameAlert(
            viewModel.getString(R.string.game_ended),
            viewModel.getString(R.string.game_you_looking_no_longer_exists),
            viewModel.getString(R.string.ok), "", callback = PoolsGameViewModelGetActiveGamesEndedLambda(viewModel))
        return
      }
      // For example, an entry with inWatchMode true is restored through getGameState, otherwise
      // through reconnectGame; a null gameId is passed as an empty string.
      viewModel.restoreGameState(if (game.inWatchMode) "getGameState" else "reconnectGame", game._id, game.gameId ?: "")
    } else viewModel.gameFragment?.gameAlert(
            viewModel.getString(R.string.game_update),
            viewModel.getString(R.string.you_are_not_active_in_table),
            viewModel.getString(R.string.ok), "", callback = PoolsGameViewModelGetActiveGamesNotActiveLambda(viewModel))
  }
}
