/*
 * Receives the player's active games and decides how to resume the table with the given id. An
 * unknown table shows a game-ended alert, a known one is restored, and an unsuccessful response
 * shows a not-active alert. Both alerts finish the game screen through their callbacks.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.ActiveGames

internal class ActiveGamesResultHandler(private val viewModel: KOGameViewModel, private val tableId: String)
    : ((ActiveGames) -> Unit) {

    override fun invoke(activeGames: ActiveGames) {

        if (activeGames.success) {

            val game = activeGames.info.firstOrNull { it._id == tableId }

            if (game == null) {
                // The ended alert is skipped for Jax club tables. With no fragment, the condition
                // holds but the safe call shows nothing.
                if (viewModel.gameFragment == null || viewModel.gameFragment?.isJaxClub == false) {
                    viewModel.gameFragment?.gameAlert(viewModel.getString(R.string.game_ended),
                            viewModel.getString(R.string.game_you_looking_no_longer_exists),
                            viewModel.getString(R.string.ok), "", callback =
                    KOActiveGamesEndedCallback(viewModel)
                    )
                }
                return
            }

            // Watch-mode games are restored with getGameState and others with reconnectGame; a
            // missing gameId becomes an empty string.
            viewModel.restoreGameState(when {
                game.inWatchMode -> "getGameState"
                else -> "reconnectGame"
            }, game._id, game.gameId ?: "")

        } else {
            viewModel.gameFragment?.gameAlert(viewModel.getString(R.string.game_update),
                    viewModel.getString(R.string.you_are_not_active_in_table),
                    viewModel.getString(R.string.ok), "", callback =
            KOActiveGamesNotActiveCallback(viewModel))
        }
    }
}
