/*
 * Handles an ActiveGames reply for one table. A successful reply that lists the table restores its
 * state. A successful reply without the table, or a failed reply, shows an alert whose button
 * closes the game fragment.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.ActiveGames

internal class ActiveGamesResultCallback(
    private val model: DealsGameViewModel,
    private val tableId: String,
) : (ActiveGames) -> Unit {
    override fun invoke(it: ActiveGames) {
        if (it.success) {
            it.info.find {
                it._id == tableId
            }
                ?.let {
                    // Watch-mode entries are restored through getGameState and all others through
                    // reconnectGame; a missing gameId is passed as an empty string.
                    model.restoreGameState(if (it.inWatchMode) "getGameState" else "reconnectGame", it._id, it.gameId ?: "")
                }
                ?: model.gameFragment?.gameAlert(
                    model.context!!.getString(R.string.game_ended),
                    model.context!!.getString(R.string.game_you_looking_no_longer_exists),
                    model.context!!.getString(R.string.ok),
                    "", callback = ActiveGamesDismissCallback(model)
                )
        } else {
            // Both alerts read strings through model.context!!, so a null context throws here.
            model.gameFragment?.gameAlert(
                model.context!!.getString(R.string.game_update),
                model.context!!.getString(R.string.you_are_not_active_in_table),
                model.context!!.getString(R.string.ok),
                "", callback = ActiveGamesNotActiveCallback(model)
            )
        }
    }
}
